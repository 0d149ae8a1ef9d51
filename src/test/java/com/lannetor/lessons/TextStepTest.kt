package com.lannetor.lessons

import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.Spanned
import android.view.View
import com.lannetor.course.views.textviewhtml.TextViewHTML
import com.lannetor.course.views.textviewhtml.spans.BoldItalicSpan
import com.lannetor.course.views.textviewhtml.spans.BoldSpan
import com.lannetor.course.views.textviewhtml.spans.H1Span
import com.lannetor.course.views.textviewhtml.spans.PSpan
import com.lannetor.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A text step with every content block of the seed, and the rules of its HTML rendering. */
class TextStepTest : AppTest() {

    private fun html(source: String): TextViewHTML = TextViewHTML(app).apply { text = source }

    private fun Spanned.textOf(span: Any) = substring(getSpanStart(span), getSpanEnd(span)).trim()

    /** The texts the view draws, margins (bullets, numbers) included. */
    private fun drawnTexts(view: View): List<String> {
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        view.layout(0, 0, 600, view.measuredHeight)
        val canvas = Canvas(Bitmap.createBitmap(600, view.measuredHeight, Bitmap.Config.ARGB_8888))
        view.draw(canvas)
        val shadow = shadowOf(canvas)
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
        val headingPaint = android.text.TextPaint().also { heading.updateDrawState(it) }
        val paragraphPaint = android.text.TextPaint().also { paragraph.updateDrawState(it) }
        assertTrue(headingPaint.textSize > paragraphPaint.textSize)
    }

    @Test
    fun italicInsideBoldBecomesBoldItalic() {
        val text = html("<p><strong>one <i>two</i> three</strong></p>").text as Spanned
        assertEquals(listOf("two"), text.getSpans(0, text.length, BoldItalicSpan::class.java).map { text.textOf(it) })
        assertEquals(listOf("three"), text.getSpans(0, text.length, BoldSpan::class.java).map { text.textOf(it) })
    }

    @Test
    fun orderedListsAreNumberedAndBulletedListsAreNot() {
        val ordered = drawnTexts(html("<ol><li>Pull</li><li>Aim</li><li>Squeeze</li></ol>"))
        assertTrue(ordered.toString(), ordered.containsAll(listOf("1.", "2.", "3.")))
        val bulleted = drawnTexts(html("<ul><li>Pull</li><li>Aim</li></ul>"))
        assertFalse(bulleted.toString(), bulleted.any { it.matches(Regex("\\d+\\.")) })
    }
}
