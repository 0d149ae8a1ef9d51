/*
 * Shows one downloaded attachment by copying the title, url and fileSize extras from the launching
 * intent into a Bundle and handing it to a viewer fragment in container_body. A title ending in
 * ".zip" goes to ZipFileFragment, and any other title goes to PDFViewerFragment. The toolbar's up
 * arrow is sent through onBackPressed, which reads the fragment back stack to decide between
 * closing the activity and popping one fragment.
 */
package com.lannetor.course.views

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.lannetor.R
import com.lannetor.base.BaseActivity
import com.lannetor.utils.addFragment

class AttachmentDetailsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_attachment_details)
        setupActionBar()
        val bundle = Bundle()
        // getStringExtra returns null for a missing extra, so the bundle may carry null values and
        // the fragments receive them as they are.
        bundle.putString("title", intent.getStringExtra("title"))
        bundle.putString("url", intent.getStringExtra("url"))
        bundle.putString("fileSize", intent.getStringExtra("fileSize"))
        val title = intent.getStringExtra("title")

        // The null check guards endsWith, and the match is case-sensitive: "notes.zip" opens the
        // zip viewer, but "notes.ZIP" or a null title opens the PDF viewer.
        if (title != null && title.endsWith(".zip")) {
            val zipFragment = ZipFileFragment()
            zipFragment.arguments = bundle
            addFragment(this, R.id.container_body, this, zipFragment, ZipFileFragment().tag.toString(), true)
        } else {
            val downloadFragment = PDFViewerFragment()
            downloadFragment.arguments = bundle
            addFragment(this, R.id.container_body, this, downloadFragment, PDFViewerFragment().tag.toString(), true)
        }
    }

    private fun setupActionBar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        // The up arrow enabled here is handled in onOptionsItemSelected.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Sends the up arrow through the same back logic as the hardware back key.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onBackPressed() {
        // With one entry the activity closes with a slide animation instead of popping. With more
        // than one, only the top fragment is popped. With none, default back handling runs.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finishAfterTransition()
            overridePendingTransition(R.anim.slide_up, R.anim.slide_down)
        } else if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else super.onBackPressed()
    }
}
