/*
 * Base fragment that gives subclasses the view lifecycle owner, toast helpers and a tablet check.
 * On every onViewCreated it resets the chrome: the action bar is shown, its icon set and the
 * system bars made non-transparent.
 */
package com.lannetor.base

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.lannetor.LannetorApp
import com.lannetor.utils.setActionBarIcon
import com.lannetor.utils.setActionBarVisibility
import com.lannetor.utils.setSystemBarsTransparent

abstract class BaseFragment: Fragment() {

    /**
     * Returns viewLifecycleOwner, which throws if read before the view exists or after it is
     * destroyed.
     */
    fun getOwner(): LifecycleOwner {
        return viewLifecycleOwner
    }

    /** Kotlin callers read the same owner as a property. */
    @get:JvmName("ownerProperty")
    val owner: LifecycleOwner get() = viewLifecycleOwner

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setActionBarVisibility(true)
        setActionBarIcon()
        setSystemBarsTransparent(false)
    }

    fun showMessage(message: String, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(requireContext(), message, duration).show()
    }

    fun showMessage(messageId: Int, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(requireContext(), messageId, duration).show()
    }

    fun isTablet(): Boolean {
        // Delegates to the application singleton.
        return LannetorApp.instance.isTablet()
    }
}
