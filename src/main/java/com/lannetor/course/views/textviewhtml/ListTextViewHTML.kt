/*
 * Renders HTML-formatted text. When an off-screen bitmap exists it draws through that bitmap, and
 * otherwise it draws straight onto the view's canvas. Each setText turns the incoming text into a
 * String and parses it with fromHtml, so spans already on the input are replaced by the parsed
 * ones. onSizeChanged keeps a bitmap the size of the view, and onDraw clears it, lets TextView
 * draw into it and copies it at the origin.
 */
package com.lannetor.course.views.textviewhtml

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import android.widget.TextView

class ListTextViewHTML : TextView {

    /**
     * Only the four-float clipRect overload is overridden. It returns true without clipping, so
     * TextView drawing that uses this call is not cut to the clip bounds while rendering into the
     * bitmap.
     */
    private class NonClippableCanvas(val bitmap: Bitmap) : Canvas(bitmap) {
        override fun clipRect(left: Float, top: Float, right: Float, bottom: Float): Boolean = true
    }

    private var rttCanvas: NonClippableCanvas? = null
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(fromHtml(text?.toString()), type)
        invalidate()
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Rebuilds only when the size really changed and both sides are positive, recycling the
        // previous bitmap first. Any Throwable during creation, such as running out of memory,
        // leaves rttCanvas null, and onDraw then draws directly.
        if ((width != oldw || height != oldh) && width > 0 && height > 0) {
            rttCanvas?.bitmap?.recycle()
            try {
                rttCanvas = Bitmap.createBitmap(
                    width, height,
                    Bitmap.Config.ARGB_8888
                )?.let { NonClippableCanvas(it) }
            } catch (e: Throwable) {
                rttCanvas?.bitmap?.recycle()
                rttCanvas = null
            }
        }
        super.onSizeChanged(width, height, oldw, oldh)
    }

    fun fromHtml(html: String?): Spanned {
        if (html.isNullOrBlank()) return SpannableString("")
        val htmlTagHandler = TextViewTagHandler(context)
        val modifiedHtml = TextViewTagHandler.replaceTagsToCustom(html)
        val newHtml = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(
                "<body>${modifiedHtml}</body>",
                Html.FROM_HTML_MODE_COMPACT,
                /* imageGetter = */ null,
                htmlTagHandler
            )
        } else {
            Html.fromHtml(
                "<body>${modifiedHtml}</body>", /* imageGetter = */null,
                htmlTagHandler
            )
        }
        return newHtml

    }

    override fun onDraw(canvas: Canvas) {
        val localRttCanvas = rttCanvas
        if (localRttCanvas != null) {
            // Clears the reused bitmap to fully transparent so the previous frame's text does not
            // show through.
            localRttCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            super.onDraw(localRttCanvas)
            canvas.drawBitmap(localRttCanvas.bitmap, 0f, 0f, null) // Copy the off-screen render onto the real canvas
        } else {
            super.onDraw(canvas)
        }
    }

    fun listOfHtmlTexts(input: String): List<String> {
        val tags = listOf("<p>", "</p>", "<ul>", "</ul>")
        var text = input
        val result = arrayListOf<String>()

        while (text.isNotEmpty()) {
            // Trova la prima occorrenza di un tag
            val firstTagIndex = tags.mapNotNull { tag ->
                val index = text.indexOf(tag)
                if (index >= 0) Pair(index, tag) else null
            }.minByOrNull { it.first }

            if (firstTagIndex == null) {
                // Nessun tag trovato, esci dal loop
                break
            }
            val startTagIndex = firstTagIndex.first
            if (firstTagIndex.second.startsWith("</")) {
                text = text.substring(startTagIndex + firstTagIndex.second.length)
                continue
            }

            // Opening tags are only <p> or <ul>, so anything not starting with <p> pairs with
            // </ul>. For example, "a<p>x</p><ul><li>y</li></ul>" gives "<p>x</p>" and then
            // "<ul><li>y</li></ul>". The leading "a" and any text after the last tag are dropped.
            val closingTag = if (text.substring(startTagIndex).startsWith("<p>")) "</p>" else "</ul>"

            val closingTagIndex = text.indexOf(closingTag, startTagIndex)
            // With no closing tag, the chunk runs to the end of the text. The first closer wins,
            // so "<ul><ul></ul></ul>" yields "<ul><ul></ul>", and the leftover "</ul>" is then
            // skipped as a closing tag.
            val endTagIndex = if (closingTagIndex < 0) text.length else closingTagIndex + closingTag.length
            val tagContent = text.substring(startTagIndex, endTagIndex)
            result.add(tagContent)

            // Ottieni la parte rimanente della stringa
            text = text.substring(endTagIndex)
        }

        return result
    }
}
