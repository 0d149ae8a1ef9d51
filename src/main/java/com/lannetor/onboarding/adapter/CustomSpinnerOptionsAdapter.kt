/*
 * Spinner adapter that draws each option with the same one-line layout, in both the closed field
 * and the dropdown list. A divider is shown under options flagged as separated. Taps go through a
 * click listener on each row view and reach the selectedOption callback as the option paired with
 * its position.
 */
package com.lannetor.onboarding.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.lannetor.R
import com.lannetor.data.models.bo.account.SpinnerOption

class CustomSpinnerOptionsAdapter(context: Context, private val dataList: List<SpinnerOption>, val selectedOption: (Pair<SpinnerOption, Int>) -> Unit) :
    ArrayAdapter<SpinnerOption>(context, R.layout.spinner_item_text, dataList) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, convertView, parent)
    }

    @SuppressLint("MissingInflatedId")
    private fun getCustomView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view is always this same layout, so the ids looked up below are present
        // whether the view is reused or freshly inflated.
        val view = convertView?: LayoutInflater.from(context).inflate(R.layout.spinner_item_text, parent, false)

        val optionText = view.findViewById<TextView>(R.id.spinner_item_title)
        val divider = view.findViewById<View>(R.id.spinner_item_divider)
        optionText.text = dataList[position].title
        divider.visibility = if (dataList[position].separated) View.VISIBLE else View.GONE
        // The listener is set again on every bind, so a recycled row reports the option now at its
        // position and not the one it showed before.
        view.setOnClickListener {
            selectedOption(Pair(dataList[position],position))
        }
        return view
    }

}
