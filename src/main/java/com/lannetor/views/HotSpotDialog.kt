/*
 * Shows a hotspot's title, optional image and HTML text in a fullscreen dialog over a transparent,
 * dimmed window. The spot travels in the fragment arguments and is read back through a getter, so
 * the dialog can be rebuilt from its arguments alone. onCreateView styles the window and inflates
 * the layout. onViewCreated fills the content layout in order and wires the scroll gradient and
 * the close button. onActivityCreated sets the animation and width.
 */
package com.lannetor.views

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView

import com.lannetor.R
import com.lannetor.course.views.textviewhtml.ListTextViewHTML
import com.lannetor.data.models.dto.courses.lessons.steps.HotSpotDataContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.ImageLayout
import com.lannetor.extensions.dimension
import com.lannetor.extensions.toPx
import com.lannetor.glide.ImageLoaderContract
import com.lannetor.utils.onSizeChange
import com.lannetor.views.dialogs.BaseFullscreenDialog

import org.koin.android.ext.android.inject

class HotSpotDialog() : BaseFullscreenDialog() {

    // The arguments keep the spot, since the framework recreates the dialog without them.
    constructor(hotSpotDataContentDto: HotSpotDataContentDto) : this() {
        arguments = bundleOf("hotSpotDataContentDto" to hotSpotDataContentDto)
    }

    /**
     * Re-read from the arguments on each access; requireArguments throws IllegalStateException
     * when no arguments were set, and the !! throws NullPointerException when the key is absent.
     */
    private val hotSpotDataContentDto: HotSpotDataContentDto
        get() = requireArguments().getParcelable("hotSpotDataContentDto")!!

    private var view: View? = null
    private val imageLoader: ImageLoaderContract by inject()
    override fun tag(): String {
        return HotSpotDialog::class.java.name
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.25f)
        return inflater.inflate(R.layout.hot_spot_pop_up_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view = view

        val scrollView = view.findViewById<NestedScrollView>(R.id.nested_scroll)
        scrollView.onSizeChange{
            // Once the size value in it.second reaches 385 converted by toPx, the bottom gradient
            // is shown and a scroll listener keeps it in step with the scroll position.
            if(it.second >= 385.toPx()){
                val gradientView = view.findViewById<View>(R.id.gradient_view)
                gradientView.visibility = View.VISIBLE
                val scrollListener = scrollView.viewTreeObserver
                // Hide the gradient once the content is scrolled to the bottom
                scrollListener.addOnScrollChangedListener {
                    // Remaining scroll distance is the last child's height minus the viewport
                    // height plus the scroll offset, e.g. 900 - (385 + 515) = 0, which hides the
                    // gradient; any other value shows it.
                    val diff = (scrollView.getChildAt(scrollView.childCount - 1).height
                            - (scrollView.height
                            + scrollView.scrollY))
                    view.findViewById<View>(R.id.gradient_view).visibility = if(diff == 0) View.GONE else View.VISIBLE
                }
            }
        }

        view.findViewById<TextView>(R.id.title).text = hotSpotDataContentDto.title

        view.findViewById<View>(R.id.button_close).setOnClickListener {
            dismiss()
        }

        val contentLayout = view.findViewById<LinearLayout>(R.id.content_layout)

        // Missing media, a null layout or any other layout value falls back to the medium style.
        val style = when(hotSpotDataContentDto.media?.hotSpotMedia?.layout){
            ImageLayout.LARGE -> R.style.StepImageLarge
            ImageLayout.MEDIUM -> R.style.StepImageMedium
            ImageLayout.SMALL -> R.style.StepImageSmall
            else -> R.style.StepImageMedium
        }

        val scaledImageView =
            ScaledImageView(requireContext(), style, hotSpotDataContentDto.media?.hotSpotMedia?.toImageContent()).apply {
                imageLoader = this@HotSpotDialog.imageLoader
                layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            }
        // The image view is always built but only added, with its spacer, when the media id is
        // non-null and non-empty.
        if(!hotSpotDataContentDto.media?.hotSpotMedia?.id.isNullOrEmpty()) {
            contentLayout.addView(scaledImageView)
            contentLayout.addView(addSpacerView(R.dimen.text_step_margin_top))
        }

        val textView = ListTextViewHTML(requireContext(), null, 0, R.style.StepTextFlashCardCaption).apply {
            movementMethod = LinkMovementMethod.getInstance()
            // Text containing list items gets fixed padding of 40 left and 60 right, in raw
            // pixels, keeping the existing top and bottom padding.
            if(hotSpotDataContentDto.text?.contains("<li>") == true){
                setPadding(40, paddingTop, 60, paddingBottom)
            }
            text = hotSpotDataContentDto.text
        }

        contentLayout.addView(textView)
        contentLayout.addView(addSpacerView(R.dimen.text_step_margin_top))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The width percentage comes from an integer resource and is applied by the base class's
        // setWidthPercent; the animation style is written into the window's attributes object.
        val width = requireContext().resources.getInteger(R.integer.course_dialog_width_percentage)
        val lp = dialog?.window?.attributes
        lp?.windowAnimations = R.style.DialogAnimation
        setWidthPercent(width)
    }

    /**
     * Spacers take the StepTextSpacer style and a minimum height from the given dimension
     * resource.
     */
    private fun addSpacerView(id: Int): View {
        return View(context, null, 0, R.style.StepTextSpacer).apply {
            minimumHeight = context.dimension(id)
        }
    }
}
