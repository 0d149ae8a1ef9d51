/*
 * Shows a two-button confirmation dialog before sign-out.
 */
package com.lannetor.account.views

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.lannetor.R

/**
 * Asks before signing out. The target fragment, an [OnSignOutConfirmation], signs out on confirm.
 */
class SignOutConfirmationFragment : DialogFragment() {

    /**
     * The positive button calls signOut only when the target fragment implements
     * OnSignOutConfirmation; otherwise the tap just closes the dialog. The negative button has no
     * listener and only dismisses.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.sign_out_confirmation_title)
            .setMessage(R.string.sign_out_confirmation_message)
            .setPositiveButton(R.string.sign_out_confirmation_positive) { _, _ ->
                (targetFragment as? OnSignOutConfirmation)?.signOut()
            }
            .setNegativeButton(R.string.sign_out_confirmation_cancel, null)
            .create()
}
