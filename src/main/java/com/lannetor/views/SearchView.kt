/*
 * Wraps the EditText from search_view_layout and reports what the user types to queryListener,
 * trimmed, with blank input sent as null. Text put in through setText raises a flag so that that
 * change is not reported.
 */
package com.lannetor.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannetor.R

class SearchView(context: Context) : ConstraintLayout(context), TextWatcher {

    val search: EditText

    var queryListener: ((String?)->Unit)? = null

    /**
     * True between setText and the onTextChanged callback it triggers, which clears it and skips
     * reporting.
     */
    private var manualChange = false

    init {
        LayoutInflater.from(context).inflate(R.layout.search_view_layout, this, true)
        search = findViewById(R.id.search)
        search.addTextChangedListener(this)
    }


    fun setText(text: String?) {
        manualChange = true
        search.setText(text)
        if(text != null) {
            // Moves the cursor to the end of the inserted text.
            search.setSelection(text.length)
        }
    }


    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if(manualChange) {
            manualChange = false
            return
        }
        val query = s?.toString()?.trim()
        // Input made only of whitespace trims to empty and is reported as null rather than as an
        // empty string.
        if(query?.isEmpty() == true) {
            queryListener?.invoke(null)
            return
        }

        queryListener?.invoke(query)
    }

    fun requestFocusForSearch() {
        search.requestFocus()
    }

    fun query(): CharSequence = search.text.trim()
}
