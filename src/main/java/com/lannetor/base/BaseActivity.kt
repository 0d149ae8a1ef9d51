/*
 * Base activity that colors the system bars and gives subclasses access to the toolbar and support
 * action bar title. onCreate tints the status bar on older versions. setSystemBarsTransparent
 * picks a path by API level to let content draw behind the status and navigation bars, or to undo
 * that. ignoreBackStack is a public flag that setCourseFragmentBackStack writes.
 */
package com.lannetor.base

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import com.lannetor.R

abstract class BaseActivity: AppCompatActivity() {
    /**
     * Public mutable flag; setCourseFragmentBackStack is the only writer shown, and any holder of
     * the activity can read it.
     */
    var ignoreBackStack: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only below API 23 is the status bar recolored at creation, using the bottom navigation
        // background color.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            window.statusBarColor = ResourcesCompat.getColor(resources, R.color.bottomNavigationBackgroundColor, null)
        }
    }

    /**
     * Looked up with findViewById on every read rather than cached, so it reflects the layout
     * currently set.
     */
    val toolbar: Toolbar
        get() = findViewById(R.id.toolbar)

    fun setActionBarVisibility(visible: Boolean) {
        // The safe call makes this a no-op for layouts without R.id.toolbar.
        findViewById<Toolbar>(R.id.toolbar)?.apply {
            visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    fun setTitle(title: String) {
        // No-op when no support action bar has been set.
        supportActionBar?.title = title
    }

    fun setSystemBarsTransparent(isTransparent: Boolean) {
        // API 30+ also swaps bar colors and inset fitting; older versions only toggle
        // FLAG_LAYOUT_NO_LIMITS.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            setTransparentR(isTransparent)
        } else {
            setTransparent(isTransparent)
        }
    }

    @Suppress("DEPRECATION")
    private fun setTransparent(isTransparent: Boolean) {
        if (isTransparent) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            )
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun setTransparentR(isTransparent: Boolean) {
        // Both colors are chosen per branch, then applied together after
        // setDecorFitsSystemWindows.
        val statusBarColor: Int
        val navigationBarColor: Int
        window.apply {
            if (isTransparent) {
                setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                )
                statusBarColor = Color.TRANSPARENT
                navigationBarColor = Color.TRANSPARENT
            } else {
                clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                statusBarColor = getColor(R.color.statusBarColor)
                navigationBarColor = getColor(R.color.bottomNavigationBackgroundColor)
            }
            // Passing false lets content draw behind the system bars; true restores fitting
            // content inside the insets.
            setDecorFitsSystemWindows(!isTransparent)
            // this. is required because inside window.apply the local vals shadow the Window
            // properties of the same name.
            this.statusBarColor = statusBarColor
            this.navigationBarColor = navigationBarColor
        }
    }

    fun setCourseFragmentBackStack(toBackStack: Boolean) {
        ignoreBackStack = toBackStack
    }
}
