/*
 * Shows an AlertDialog described by a DialogParam and reports the user's choice through a
 * callback: true for the positive button, false for the negative one. When the context is null, no
 * dialog is shown and the callback never runs. When positiveButtonSpan is set, the positive label
 * is built by two chained addSpan calls on positiveButtonText.
 */
package com.lannetor.utils

import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.appcompat.app.AlertDialog

import com.lannetor.R

object DialogsHelper {

    fun showDialog(
        dialogParam: DialogParam, callback: (Boolean) -> Unit
    ) {
        val context = dialogParam.context
        context?.let {
            AlertDialog.Builder(it)
                .setTitle(dialogParam.title)
                .setMessage(dialogParam.message)
                .setCancelable(dialogParam.isCancellable)
                .setPositiveButton(
                    if (dialogParam.positiveButtonSpan == null) {
                        // With no span, the plain text is used, and a null text gives a null
                        // label.
                        dialogParam.positiveButtonText
                    } else {
                        // Highlight the span part of the button text in red and bold
                        val spannableStringPositive =
                            dialogParam.positiveButtonText?.addSpan(
                                `object` = dialogParam.positiveButtonSpan,
                                what = ForegroundColorSpan(
                                    it.resources.getColor(
                                        R.color.red_standard
                                    )
                                )
                            )
                        // The result of this second call becomes the label, and because of the
                        // safe calls it is null whenever positiveButtonText is null.
                        spannableStringPositive?.addSpan(
                            `object` = dialogParam.positiveButtonSpan,
                            span = StyleSpan(Typeface.BOLD)
                        )
                    }
                ) { dialog, _ ->
                    dialog.dismiss()
                    // Dismissing first means the dialog is already closing when the callback runs.
                    // When isCancellable is true and the user cancels by back press or an outside
                    // tap, neither button fires, so the callback is not invoked.
                    callback(true)
                }
                .setNegativeButton(dialogParam.negativeButtonText) { dialog, _ ->
                    dialog.dismiss()
                    callback(false)
                }
                .show()
        }
    }
}
