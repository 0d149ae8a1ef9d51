/*
 * Offers a choice between the production and staging servers in a non-cancelable alert dialog and
 * reports the choice through ServerSwitchListener. The host sets callback before showing the
 * dialog; the listener both supplies the current server name for the message and receives the
 * selected ServerType.
 */
package com.lannetor.onboarding.login

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.lannetor.R
import com.lannetor.network.ApiUrls

class SwitchServerDialog : DialogFragment() {

    /**
     * If this is null, neither server button reports anything, and the dialog just closes.
     */
    var callback: ServerSwitchListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val message = getString(R.string.switch_dialog_current_server, callback?.getCurrentServer())
        val alertDialog = AlertDialog.Builder(requireContext()).create()
        alertDialog.setTitle(R.string.switch_dialog_title)
        alertDialog.setMessage(message)
        alertDialog.setButton(
            AlertDialog.BUTTON_NEUTRAL,
            getString(R.string.switch_dialog_production)
        ) { _, _ ->
            callback?.onServerSelected(ApiUrls.ServerType.PRODUCTION)
        }
        alertDialog.setButton(
            AlertDialog.BUTTON_NEGATIVE,
            getString(R.string.switch_dialog_staging)
        ) { _, _ ->
            callback?.onServerSelected(ApiUrls.ServerType.STAGING, )
        }
        // The positive button has no action and only closes the dialog.
        alertDialog.setButton(
            AlertDialog.BUTTON_POSITIVE,
            getString(R.string.remove_course_alert_negative)
        ) { _, _ ->

        }
        // Together with isCancelable returning false, outside taps and back presses are ignored,
        // so only a button closes the dialog.
        alertDialog.setCanceledOnTouchOutside(false)

        return alertDialog
    }

    fun show(fragment: Fragment) {
        // Shown in the given fragment's parent manager under the fixed tag "javaClass".
        show(fragment.parentFragmentManager, "javaClass")
    }

    override fun isCancelable(): Boolean = false

    interface ServerSwitchListener {
        fun getCurrentServer(): String
        fun onServerSelected(type: ApiUrls.ServerType)
    }
}
