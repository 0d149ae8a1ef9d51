package com.lannetor.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Offers the link to other apps through the system share sheet, with title as subject.
 */
fun Activity.shareLink(link: String, title: String?) {
    val send = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, link)
        title?.let { putExtra(Intent.EXTRA_SUBJECT, it) }
    }
    startActivity(Intent.createChooser(send, title))
}

@JvmName("shareLinkFrom")
fun shareLink(activity: Activity, link: String, title: String?) = activity.shareLink(link, title)

/**
 * An intent that opens the app at the screen for uri, as the manifest's deep link filters route
 * it (e.g. "lannetor://certificates", "https://<host>/courses/<slug>"), in a new task. args go
 * along as the "bundle" extra. A missing uri, or one no screen of the app takes, opens the app at
 * its start.
 */
fun getDeepLinkIntent(context: Context, uri: String?, args: Bundle? = null): Intent {
    val deepLink = uri?.takeIf { it.isNotBlank() }?.let {
        Intent(Intent.ACTION_VIEW, Uri.parse(it)).setPackage(context.packageName)
    }
    val intent = deepLink?.takeIf { it.resolveActivity(context.packageManager) != null }
        ?: context.packageManager.getLaunchIntentForPackage(context.packageName)
        ?: Intent().setPackage(context.packageName)
    args?.let { intent.putExtra("bundle", it) }
    return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
}

/**
 * Opens the system settings page of this app (e.g. to grant a denied permission).
 */
fun Context.openSettings() {
    startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}

/**
 * Adds fragment into containerId of activity, on the back stack under tag when asked.
 */
@Suppress("UNUSED_PARAMETER")
fun addFragment(
    context: Context,
    @IdRes containerId: Int,
    activity: FragmentActivity,
    fragment: Fragment,
    tag: String,
    addToBackStack: Boolean
) {
    activity.supportFragmentManager.beginTransaction().apply {
        add(containerId, fragment, tag)
        if (addToBackStack) addToBackStack(tag)
    }.commit()
}

/**
 * The activity this context belongs to, looking through wrappers (e.g. a themed view context).
 */
internal fun Context.findActivity(): FragmentActivity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is FragmentActivity) return context
        context = context.baseContext
    }
    return null
}

fun Context.getFragmentManager(): FragmentManager? = findActivity()?.supportFragmentManager
