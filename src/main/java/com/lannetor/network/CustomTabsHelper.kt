/*
 * Opens a URL in a Custom Tab with the link animations and the app's package as referrer, or shows
 * a long toast when no installed app can handle it. goToLannetor and openPolicyLink only pass URLs
 * from string resources to startCustomTab.
 */
package com.lannetor.network

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import com.lannetor.R

/**
 * Opens want link in Custom Tab
 *
 *
 * URLs without "http://" or "https://" are prepended with "http://"
 */
fun startCustomTab(context: Context, url: String) {
    val builder = CustomTabsIntent.Builder()
        .setStartAnimations(context, R.anim.link_in, R.anim.link_out)
        .setExitAnimations(context, R.anim.link_in, R.anim.link_out)
    val customTabsIntent = builder.build()
    customTabsIntent.intent.putExtra(
        Intent.EXTRA_REFERRER,
        Uri.parse("android-app://" + context.packageName)
    )
    // NEW_TASK lets the tab start from a non-Activity context; this assignment replaces any flags
    // already on the intent.
    customTabsIntent.intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    var uri = Uri.parse(url)
    if (!url.startsWith("http://") && !url.startsWith("https://")) {
        uri = Uri.parse("http://$url")
    }
    customTabsIntent.intent.data = uri
    // A null result means no activity matches, and launching anyway would throw
    // ActivityNotFoundException.
    if (customTabsIntent.intent.resolveActivity(context.packageManager) == null) {
        Toast.makeText(
            context,
            "No app is installed to handle this action",
            Toast.LENGTH_LONG
        ).show()
    } else {
        customTabsIntent.launchUrl(context, uri)
    }
}

fun goToLannetor(context: Context) {
    startCustomTab(context, context.getString(R.string.lannetor))
}

fun openPolicyLink(context: Context) {
    startCustomTab(context, context.getString(R.string.terms))
}
