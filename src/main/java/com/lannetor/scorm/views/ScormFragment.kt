package com.lannetor.scorm.views

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.lannetor.R
import com.lannetor.utils.applyWebViewSettings
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Plays a SCORM course: the unpacked player page, which loads the course package and reports
 * its runtime data through the "AndroidInterface" object.
 */
class ScormFragment : Fragment(R.layout.fragment_scorm) {

    private val args: ScormFragmentArgs by navArgs()
    private val viewModel: PrepareScormViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val title = view.findViewById<TextView>(R.id.scorm_title)
        val loading = view.findViewById<View>(R.id.scorm_loading)
        val error = view.findViewById<View>(R.id.scorm_error)
        val webView = view.findViewById<WebView>(R.id.scorm_web_view)
        webView.applyWebViewSettings(view as ViewGroup)
        // The player and the package are local files; the package's pages find the player's
        // SCORM API in their parent frame.
        webView.settings.allowFileAccess = true
        @Suppress("DEPRECATION")
        webView.settings.allowFileAccessFromFileURLs = true
        webView.addJavascriptInterface(PlayerInterface(), "AndroidInterface")

        viewModel.prepare(args.courseId)
        viewModel.course.observe(viewLifecycleOwner) { title.text = it?.scormStepTitle ?: it?.title }
        viewModel.page.observe(viewLifecycleOwner) { page ->
            loading.isVisible = false
            if (webView.url != page) webView.loadUrl(page)
        }
        viewModel.failed.observe(viewLifecycleOwner) { failed ->
            error.isVisible = failed
            if (failed) loading.isVisible = false
        }
    }

    private inner class PlayerInterface {
        @JavascriptInterface
        fun onResult(runtimeXml: String) = viewModel.saveResult(runtimeXml)
    }
}
