/*
 * Drives MainActivity under Robolectric to a course's text step and checks what the step shows,
 * how its attachments open, and how TextViewHTML turns HTML into spans and drawn text.
 * openTextStep signs in, launches the activity with a course link, moves the course pager to its
 * second page, taps the step and returns the single TextStepView. The tests then search that view
 * tree through views and allViews. The controller and activity fields are set by openTextStep and
 * replaced by recreatedWith, so a rotation can only follow an opened step. The HTML tests build
 * TextViewHTML directly and start no activity.
 */
package com.lannetor.lessons

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.lannetor.MainActivity
import com.lannetor.R
import com.lannetor.course.views.PDFDetailsBottomSheet
import com.lannetor.course.views.TextStepFragment
import com.lannetor.course.views.ZipFileDetailsBottomSheet
import com.lannetor.course.views.generatetextstep.TextStepView
import com.lannetor.course.views.textviewhtml.TextViewHTML
import com.lannetor.course.views.textviewhtml.spans.BoldItalicSpan
import com.lannetor.course.views.textviewhtml.spans.BoldSpan
import com.lannetor.course.views.textviewhtml.spans.H1Span
import com.lannetor.course.views.textviewhtml.spans.PSpan
import com.lannetor.testing.AppTest
import com.lannetor.testing.visibleTexts
import com.lannetor.views.GalleryContentView
import com.lannetor.views.HotSpotDialog
import com.lannetor.views.HotSpotsView
import com.lannetor.views.RipplePulseLayout
import com.lannetor.views.ScaledImageView
import com.lannetor.views.exoplayer.ExoVideoPlayerView
import com.wajahatkarim3.easyflipview.EasyFlipView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.net.URL
import java.util.zip.ZipInputStream

/** A text step with every content block of the seed, its attachments, and the rules of its HTML rendering. */
class TextStepTest : AppTest() {

    /**
     * Kept so recreatedWith can recreate the same activity; as a lateinit it is only usable after
     * openTextStep has run.
     */
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Reassigned after every recreate, because the controller then holds a new activity instance
     * and every lookup must go through it.
     */
    private lateinit var activity: MainActivity

    /**
     * Gathers fragments at every depth, since steps, sheets and dialogs sit in child fragment
     * managers rather than the activity's own.
     */
    private fun fragments(): List<Fragment> {
        // Depth-first with each parent before its children: a fragment A hosting B, which hosts C,
        // gives [A, B, C].
        fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }
        return activity.supportFragmentManager.fragments.flatMap { all(it) }
    }

    /** Opens the course at [slug] from its link and taps its text step [title] in the learning path. */
    private fun openTextStep(slug: String = "fire-safety-on-board", title: String = "The fire triangle"): TextStepView {
        // Signs in before launching, so the activity starts with a session already in place.
        signIn()
        val link = Intent(app, MainActivity::class.java).setData(Uri.parse("https://lannetor.example/courses/$slug"))
        // setup() runs create, start, resume and visible, so the activity is on screen before the
        // waits begin.
        controller = Robolectric.buildActivity(MainActivity::class.java, link).setup()
        activity = controller.get()
        // The lessons tab title showing means the course pager exists before its current item is
        // set.
        waitFor { app.getString(R.string.lessons_tab_title) in activity.visibleTexts() }
        // Index 1 is the pager's second page, where the next wait expects the step's title.
        activity.findViewById<ViewPager2>(R.id.course_pager).currentItem = 1
        // endsWith is used because the shown row text may carry something in front of the title.
        waitFor { activity.visibleTexts().any { it.endsWith(title) } }
        tap(title)
        // The fragment must be resumed, not only added, before its views are searched.
        waitFor { fragments().any { it is TextStepFragment && it.isResumed } }
        idle()
        // single() fails the test if the tree holds no TextStepView or more than one.
        return views<TextStepView>(activity.window.decorView).single()
    }

    /** Recreates the screen, as a rotation does, and returns the shown [T] fragment's view. */
    private inline fun <reified T : Fragment> recreatedWith(): View {
        // Destroys and rebuilds the activity as a configuration change does, so fragments come
        // back from saved state.
        controller.recreate()
        activity = controller.get()
        // Waits for a T fragment to be resumed again in the new activity.
        waitFor { fragments().any { it is T && it.isResumed } }
        // single() fails if the rebuild leaves two such fragments, and requireView throws if the
        // fragment has no view.
        return fragments().filterIsInstance<T>().single().requireView()
    }

    private fun tap(text: String) {
        val found = arrayListOf<View>()
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the given text, ignoring case, so
        // a longer label can match too.
        activity.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // Of the matches, only a shown TextView counts; first throws if there is none.
        val view = found.first { it is TextView && it.isShown }
        (if (view.hasOnClickListeners()) view else view.parent as View).performClick()
    }

    /**
     * Lists root first and then each child's subtree in order; a view that is not a ViewGroup
     * contributes only itself.
     */
    private fun allViews(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { allViews(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Keeps allViews' depth-first order, so first() picks the earliest match in the tree.
     */
    private inline fun <reified T : View> views(root: View): List<T> = allViews(root).filterIsInstance<T>()

    @Test
    fun theSeededTextStepShowsEachContentBlock() {
        val step = openTextStep()
        val texts = activity.visibleTexts()
        listOf(
            "Step 1 of 2", "Most fires at sea start in the engine room.", "Maria Jensen", "The fire triangle",
            "Listen to the fire drill announcement.", "checklist.pdf", "120 KB", "Hose reel", "What does CO2 put out?"
        ).forEach { assertTrue("$it in $texts", it in texts) }
        // Heading and body share one text, with the heading on a line of its own.
        assertTrue(texts.any { it.startsWith("The fire triangle\n") && "oxygen" in it })
        assertTrue(texts.any { "Remove the heat" in it && "Remove the oxygen" in it })
        assertTrue(texts.any { "Classes of fire" in it && "Pull the pin" in it })
        // image, its copies in the gallery, tabs and hotspot
        assertTrue(views<ScaledImageView>(step).size >= 4)
        listOf(ExoVideoPlayerView::class.java, GalleryContentView::class.java, HotSpotsView::class.java, WebView::class.java)
            .forEach { type -> assertTrue(type.simpleName, views<View>(step).any { type.isInstance(it) }) }
        val tabs = views<TabLayout>(step).single()
        // Tab labels are compared in order, not as a set.
        assertEquals(listOf("Water", "Foam"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // The audio block's button starts its player and shows it playing.
        val play = step.findViewById<View>(R.id.audio_play_button)
        play.performClick()
        // The selected state is what marks the player as playing.
        assertTrue(play.isSelected)

        val card = views<EasyFlipView>(step).single()
        card.performClick()
        // After the flip the back's text is shown and the front's question is no longer visible.
        assertTrue("Electrical fires" in activity.visibleTexts())
        assertFalse("What does CO2 put out?" in activity.visibleTexts())

        // A hot spot opens its dialog, which a rotation keeps. Images have no server here, so
        // the load that places the spot is reported by hand.
        val picture = views<ScaledImageView>(views<HotSpotsView>(step).single()).first()
        // The !! fails the test if the view holds no load callback.
        picture.imageLoaded!!.invoke(picture.imageView)
        // Exactly one pulse layout is expected: the single hot spot.
        views<RipplePulseLayout>(step).single().performClick()
        assertEquals("Fuel pump", recreatedWith<HotSpotDialog>().findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun attachmentsOpenTheirSheetsFromTheStep() {
        // Enrolled in Engine Room Watchkeeping: a copy of the user's progress in course 1.
        val progresses = backend.store.list("course_progresses")
        // deepCopy leaves the original progress row as it was; only the copy gets course_id 13.
        progresses.add(progresses[0].asJsonObject.deepCopy().apply { addProperty("course_id", 13) })
        openTextStep("engine-room-watchkeeping", "Taking over the watch")
        // The zip's sheet, kept by a rotation, opens it in the browser.
        tap("engine-logs.zip")
        // The sheet must be resumed before recreating, so that it is part of the saved state.
        waitFor { fragments().any { it is ZipFileDetailsBottomSheet && it.isResumed } }
        val zip = recreatedWith<ZipFileDetailsBottomSheet>()
        assertEquals("engine-logs.zip", zip.findViewById<TextView>(R.id.file_name).text.toString())
        zip.findViewById<View>(R.id.go_to_browser).performClick()
        // nextStartedActivity returns the latest started intent and takes it off the shadow's
        // queue.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // Downloads the archive from the intent's URL and reads only the name of its first entry.
        assertEquals("engine-logs.txt", URL(opened.dataString).openStream().use { ZipInputStream(it).nextEntry }.name)
        // Closing the sheet lets the next tap reach the step beneath it.
        zip.findViewById<View>(R.id.cancel_action).performClick()
        // The PDF's sheet downloads it and hands it to PdfRenderer, which cannot open a file under
        // Robolectric (README): the pages are not drawn here.
        tap("watch-checklist.pdf")
        // A condition that is never true can only end by throwing; it gives the sheet up to 15
        // seconds of work, and the next line requires the throw to come from PdfRenderer.
        val failure = assertThrows(Throwable::class.java) { waitFor(15_000) { false } }
        assertTrue(failure.stackTrace.any { it.className == PdfRenderer::class.java.name })
        assertTrue(fragments().any { it is PDFDetailsBottomSheet && it.isResumed })
        // The download is written under filesDir/pdf before any rendering is tried.
        assertTrue(File(app.filesDir, "pdf/watch-checklist.pdf").readText().startsWith("%PDF"))
        // After a rotation the sheet opens its file again.
        val again = assertThrows(Throwable::class.java) { controller.recreate(); waitFor(15_000) { false } }
        assertTrue(again.stackTrace.any { it.className == PdfRenderer::class.java.name })
    }

    /**
     * Assigning text hands the view its HTML source; reading text back gives the converted result,
     * which the tests cast to Spanned.
     */
    private fun html(source: String): TextViewHTML = TextViewHTML(app).apply { text = source }

    /**
     * Trims the text a span covers, so line breaks added around blocks don't count: a span over
     * "Fire\n" gives "Fire".
     */
    private fun Spanned.textOf(span: Any) = substring(getSpanStart(span), getSpanEnd(span)).trim()

    /** The texts the view draws, margins (bullets, numbers) included. */
    private fun drawnTexts(view: View): List<String> {
        // Exactly 600 px wide with unbounded height, so the view picks its own height; a view
        // measured 0 high would make createBitmap reject the bitmap.
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        view.layout(0, 0, 600, view.measuredHeight)
        val canvas = Canvas(Bitmap.createBitmap(600, view.measuredHeight, Bitmap.Config.ARGB_8888))
        view.draw(canvas)
        val shadow = shadowOf(canvas)
        // Robolectric's shadow canvas records each drawn text; they come back in drawing order.
        return (0 until shadow.textHistoryCount).map { shadow.getDrawnTextEvent(it).text }
    }

    @Test
    fun headingsAreLargerThanParagraphsAndOnTheirOwnLine() {
        val text = html("<h1>Fire</h1><p>Heat and fuel</p>").text as Spanned
        val heading = text.getSpans(0, text.length, H1Span::class.java).single()
        val paragraph = text.getSpans(0, text.length, PSpan::class.java).single()
        assertEquals("Fire", text.textOf(heading))
        assertEquals("Heat and fuel", text.textOf(paragraph))
        assertTrue(text.toString().startsWith("Fire\n"))
        // Applying each span to a fresh paint isolates its size from any other styling.
        val headingPaint = android.text.TextPaint().also { heading.updateDrawState(it) }
        val paragraphPaint = android.text.TextPaint().also { paragraph.updateDrawState(it) }
        assertTrue(headingPaint.textSize > paragraphPaint.textSize)
        // An empty paragraph after plain text adds nothing but whitespace.
        assertEquals("Fire", html("Fire<p></p>").text.toString().trim())
    }

    @Test
    fun italicInsideBoldBecomesBoldItalic() {
        val text = html("<p><strong>one <i>two</i> three</strong></p>").text as Spanned
        assertEquals(listOf("two"), text.getSpans(0, text.length, BoldItalicSpan::class.java).map { text.textOf(it) })
        // The bold is split around the nested italic, so no text carries both kinds of span.
        assertEquals(listOf("one", "three"), text.getSpans(0, text.length, BoldSpan::class.java).map { text.textOf(it) })
        val both = html("<p><strong_italic>both</strong_italic></p>").text as Spanned
        assertEquals(listOf("both"), both.getSpans(0, both.length, BoldItalicSpan::class.java).map { both.textOf(it) })
    }

    @Test
    fun orderedListsAreNumberedAndBulletedListsAreNot() {
        val ordered = drawnTexts(html("<ol><li>Pull</li><li>Aim</li><li>Squeeze</li></ol>"))
        assertTrue(ordered.toString(), ordered.containsAll(listOf("1.", "2.", "3.")))
        val nested = drawnTexts(html("<ol><li>Pull<ol><li>Pin</li></ol></li><li>Aim</li></ol>"))
        // Nested lists start their own count: outer 1, inner 1, then outer 2.
        assertEquals(nested.toString(), listOf("1.", "1.", "2."), nested.filter { it.matches(Regex("\\d+\\.")) })
        val bulleted = drawnTexts(html("<ul><li>Pull</li><li>Aim</li></ul>"))
        // Bullets may be drawn, but no "digits then dot" marker may appear.
        assertFalse(bulleted.toString(), bulleted.any { it.matches(Regex("\\d+\\.")) })
    }
}
