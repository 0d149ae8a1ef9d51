/*
 * Two shared focus listeners that swap an input's outline drawable: one shows the active outline
 * only while focused, the other sets the active outline on every focus change.
 */
package com.lannetor.views

import android.view.View.OnFocusChangeListener

import com.lannetor.R

class FocusChangeListener {
    companion object{
        val borderThicknessFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
            view.setBackgroundResource(if (hasFocus) R.drawable.edit_text_outline_active else R.drawable.edit_text_outline)

        }

        val errorFocusChangeListener = OnFocusChangeListener { view, _ ->
            view.setBackgroundResource(R.drawable.edit_text_outline_active)
        }
    }
}
