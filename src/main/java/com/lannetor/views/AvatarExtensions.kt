/*
 * Loads an avatar URL into a pulsing, circular image view, or shows a static placeholder when
 * there is no URL.
 */
package com.lannetor.views

import androidx.core.content.res.ResourcesCompat
import com.lannetor.R
import com.lannetor.glide.CropOptions
import com.lannetor.views.pulsing.PulsingGroup
import com.lannetor.views.pulsing.PulsingImageView

private const val PULSING_TO_ALPHA = .2f
private const val PULSING_DURATION = 1000L
private const val PULSING_COLOR = R.color.white_standard

fun loadAvatar(
        view: PulsingImageView,
        avatar: String?,
        placeholder: Int,
        onLoadingFail: (PulsingImageView) -> Unit
) {
    // A null avatar skips all pulsing setup and loading, and the caller's placeholder is used only
    // in this branch.
    if (avatar == null) {
        view.setImageResource(placeholder)
    } else {
        view.isCircle = true
        view.setToAlpha(PULSING_TO_ALPHA)
        view.setDuration(PULSING_DURATION)

        view.setColor(ResourcesCompat.getColor(view.resources, PULSING_COLOR, null))
        view.setOnLoadingFail(onLoadingFail)

        // All pulsing settings and the failure callback are applied before this call, and the load
        // uses a circle crop with its own progress drawable as placeholder.
        view.loadOptimized(avatar, PulsingGroup(), CropOptions.CIRCLE, placeholder = R.drawable.empty_state_progress)
    }
}
