package com.lannetor.utils

import androidx.fragment.app.Fragment
import com.lannetor.course.views.WebCamAccessDialog

/**
 * Asks for webcam access; the callback gets (access granted, reason requested).
 */
fun Fragment.showDialogForWebCam(callback: (Pair<Boolean, Boolean>) -> Unit) {
    WebCamAccessDialog(callback).show(this)
}
