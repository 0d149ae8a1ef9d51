package com.lannetor.views.exoplayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lannetor.R
import com.lannetor.data.models.bo.courses.lessons.steps.content.VideoContent
import com.lannetor.data.models.dto.courses.lessons.steps.SubtitlesDto

/** Lists the captions of a video; tapping one hands it on and closes the sheet. */
class SelectCaptionsBottomSheet(
    private val videoContent: VideoContent?,
    private val selectedCaption: SubtitlesDto?,
    private val onSelected: (SubtitlesDto) -> Unit
) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        list.addView(TextView(requireContext()).apply { setText(R.string.select_captions_title) })
        videoContent?.subtitles.orEmpty().forEach { caption ->
            list.addView(TextView(requireContext()).apply {
                text = if (caption == selectedCaption) "✓ ${caption.label}" else caption.label
                setPadding(0, 24, 0, 24)
                setOnClickListener {
                    onSelected(caption)
                    dismiss()
                }
            })
        }
        return list
    }
}
