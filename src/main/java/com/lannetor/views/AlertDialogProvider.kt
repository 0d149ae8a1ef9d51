/*
 * Builds and immediately shows themed confirmation dialogs for removing a course, stopping a
 * course download and retrying a failed offline download. Each method gives the caller's lambda to
 * the positive button and has the negative button only dismiss the dialog, so the caller's action
 * runs only on confirmation.
 */
package com.lannetor.views

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.lannetor.R

object AlertDialogProvider {

    fun showRemoveCourseAlertDialog(context: Context, courseTitle: String, positiveDelegate: () -> Unit) {

        // The course title fills the format placeholder in the localized message through
        // String.format; the stop-downloading dialog below does the same substitution through
        // getString with an argument.
        AlertDialog.Builder(context, R.style.RemoveCourseAlertDialogTheme)
            .setMessage(String.format(context.getString(R.string.remove_course_alert_message), courseTitle))
            .setTitle(context.getString(R.string.remove_course_alert_title))
            .setPositiveButton(context.getString(R.string.remove_course_alert_positive)) { _, _ ->
                 positiveDelegate()
            }
            .setNegativeButton(context.getString(R.string.remove_course_alert_negative)) { dialog, _ -> dialog?.dismiss() }
            .create()
            .show()
    }

    fun showStopCourseDownloadingAlertDialog(context: Context,
                                             courseTitle: String,
                                             positiveDelegate: () -> Unit) {

        AlertDialog.Builder(context, R.style.RemoveCourseAlertDialogTheme)
            .setMessage(context.getString(R.string.stop_course_downloading_alert_message, courseTitle))
            .setTitle(context.getString(R.string.stop_course_downloading_alert_title))
            .setPositiveButton(context.getString(R.string.stop_course_downloading_alert_positive)) { _, _ ->
                positiveDelegate()
            }
            .setNegativeButton(context.getString(R.string.stop_course_downloading_alert_negative)) { dialog, _ -> dialog?.dismiss() }
            .create()
            .show()
    }

    fun showDownloadingErrorDialog(context: Context,
                                   onRetryClicked: () -> Unit) {

        // Title and message are passed as resource ids directly, while the button labels are
        // resolved through the context first.
        AlertDialog.Builder(context, R.style.RemoveCourseAlertDialogTheme)
            .setTitle(R.string.downloading_offline_error_title)
            .setMessage(R.string.downloading_offline_error_message)
            .setPositiveButton(context.getString(R.string.offline_state_try_again)) { _, _ ->  onRetryClicked() }
            .setNegativeButton(context.getString(R.string.cancel)) { dialog, _ -> dialog?.dismiss() }.create().show()
    }

}
