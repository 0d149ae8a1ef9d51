/*
 * Shows quiz answers in a ListView, one recycled row per answer with a letter label and the answer
 * text. When clicks are allowed, the first click marks the quiz answered, strips the listeners
 * from the visible rows and reports the row's position to correctQuestion. Rows bound after that
 * get no listener.
 */
package com.lannetor.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView
import com.lannetor.R
import com.lannetor.data.models.dto.courses.lessons.quizzes.QuizAnswerDto

class QuizAnswerListAdapter(
    context: Context,
    private val answers: ArrayList<QuizAnswerDto>,
    private val allowItemClick: Boolean,
    private val correctQuestion: (answer: Int) -> Unit,
) : BaseAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    private var answered = false

    override fun getCount(): Int {
        return answers.size
    }

    override fun getItem(position: Int): Any {
        return answers[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    private inner class ViewHolder {
        var image: TextView? = null
        var answer: TextView? = null
    }

    /**
     * A new row is inflated and its ViewHolder is stored in the tag; a reused row takes its holder
     * back from the tag.
     */
    override fun getView(position: Int, view: View?, viewGroup: ViewGroup): View {

        var view = view


        val holder: ViewHolder

        if (view == null) {

            view = inflater.inflate(R.layout.quiz_letter_button_layout, viewGroup, false)

            holder = ViewHolder().apply {
                image = view.findViewById(R.id.quiz_radio_button_letter_text_view)
                answer = view.findViewById(R.id.quiz_radio_button_answer_text_view)
            }

            view.tag = holder

        } else {

            holder = view.tag as ViewHolder

        }

        holder.image?.text = indexToLetter(position)
        holder.answer?.text = answers[position].text

        if (allowItemClick) {
            // After an answer, rows bound later get a null listener. This covers rows that were
            // not attached when the visible ones were cleared.
            view?.setOnClickListener(if (answered) null else clickListener(position))
        }


        return view!!

    }

    private fun clickListener(position: Int): View.OnClickListener {
        return View.OnClickListener { view ->
            answered = true
            removeAllClickListeners(view)
            correctQuestion(position)
        }
    }

    // Only one answer may be picked, so every row in the list stops reacting to clicks
    private fun removeAllClickListeners(view: View) {
        // The clicked row's parent must be a ListView, or the cast throws.
        val parent = view.parent as ListView
        (0 until parent.childCount).map { parent.getChildAt(it).setOnClickListener(null) }
    }

    companion object {
        fun indexToLetter(index: Int): String {
            // 0 maps to A and 25 to Z; negative indices and those of 26 or more give an
            // underscore.
            return if (index < 0 || index >= 26) "_" else ('A' + index).toString()
        }
    }

}
