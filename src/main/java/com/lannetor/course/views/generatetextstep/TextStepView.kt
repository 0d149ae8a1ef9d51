/*
 * Builds the vertical layout for a text lesson step: a progress line, the step title, the supplied
 * content views in list order, and then a bottom spacer. The work is posted to the view's message
 * queue, so the children appear only after the constructor returns and the queued runnable runs.
 */
package com.lannetor.course.views.generatetextstep

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.lannetor.R
import com.lannetor.data.models.bo.courses.lessons.steps.TextStep
import com.lannetor.extensions.dimension

class TextStepView(
  context: Context,
  views: List<View>,
  val step: TextStep,
  val currentLessonStep: Int,
  val totalLessonSteps: Int
) : LinearLayout(context) {

  init {
    post {
      removeAllViews()
      orientation = VERTICAL
      addView(getMetaTextView())
      addView(getTitleTextView())
      val spacer = View(context, null, 0, R.style.StepTextSpacer).apply {
        minimumHeight = context.dimension(R.dimen.text_step_footer_padding)
      }
      views.forEach {
        removeView(it)
        if (indexOfChild(it) == -1) addView(it)
      }
      addView(spacer)
    }
  }

  private fun getTitleTextView() = TextView(context, null, 0, R.style.StepTextTitleTheme).apply {
    text = step.title
  }

  private fun getMetaTextView() = TextView(context, null, 0, R.style.TextStepMetaDataTheme).apply {
    // currentLessonStep is zero-based, so index 0 of 5 steps is shown with the numbers 1 and 5.
    text = this.context.getString(
      R.string.lesson_step_meta_text,
      currentLessonStep + 1,
      totalLessonSteps
    )
  }

}
