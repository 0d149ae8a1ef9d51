/*
 * A TextView that treats every text it receives as HTML. setText hands the string to fromHtml,
 * which rewrites tags through replaceTagsToCustom and parses the result with a TextViewTagHandler.
 * makeTextViewResizable cuts a laid-out view down to a number of lines and adds a suffix.
 * listOfHtmlTexts splits markup into top-level <p> and <ul> chunks.
 */
package com.lannetor.course.views.textviewhtml

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import android.util.Log
import android.view.ViewTreeObserver
import android.widget.TextView

class TextViewHTML : TextView {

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
        // toString drops any spans on the incoming text, and null or blank text becomes an empty
        // Spanned.
        super.setText(fromHtml(text?.toString()), type)
        invalidate()
    }

    fun fromHtml(html: String?): Spanned {
        if (html.isNullOrBlank()) return SpannableString("")
        val htmlTagHandler = TextViewTagHandler(context)
        val modifiedHtml = TextViewTagHandler.replaceTagsToCustom(html)
        // FROM_HTML_MODE_COMPACT needs API 24. Older devices use the overload without flags, which
        // behaves like legacy mode and leaves wider gaps between block elements.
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

    fun makeTextViewResizable(
        tv: TextViewHTML, description: String, maxLine: Int,
        expandText: String
    ) {
        // The original text is stored in tag only on the first call, so later calls keep the
        // untruncated value there.
        if (tv.tag == null) {
            tv.tag = tv.text
        }
        val vto = tv.viewTreeObserver
        vto.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val obs = tv.viewTreeObserver

                // The listener removes itself at once, so the truncation runs on the next layout
                // pass only.
                obs.removeGlobalOnLayoutListener(this)
                // Runs when the text has at least maxLine lines, so text that fills exactly
                // maxLine lines still gets expandText appended. A maxLine of 0 or less does
                // nothing.
                if (maxLine > 0 && tv.lineCount >= maxLine) {
                    try {
                        // Cuts at the end of zero-based line maxLine - 1. For maxLine 3 that is
                        // the end of the third line. An out-of-range line or cut falls into the
                        // catch.
                        val lineEndIndex = tv.layout.getLineEnd(maxLine - 1)
                        val text = tv.text.subSequence(0, lineEndIndex)
                        val str = "$text$expandText"
                        // This goes through the overridden setText, so the cut plain text plus
                        // expandText is parsed as HTML again, and any markup in expandText is
                        // rendered.
                        tv.setText(str, BufferType.NORMAL)
                    } catch (e: java.lang.Exception) {
                        Log.w("TextViewHTML", "makeTextViewResizable failed", e)
                        // The fallback description is also parsed as HTML through the overridden
                        // setText.
                        tv.text = description
                    }
                }
            }
        })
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

            // A closing tag found first has no opening tag before it in the remaining text, so it
            // is skipped. For example, "</p><p>a</p>" yields only "<p>a</p>".
            val (startTagIndex, tag) = firstTagIndex
            if (tag.startsWith("</")) {
                text = text.substring(startTagIndex + tag.length)
                continue
            }

            // Opening tags are only <p> or <ul>, so anything else pairs with </ul>. A missing
            // closer makes the chunk run to the end of the text.
            val closingTag = if (text.substring(startTagIndex).startsWith("<p>")) "</p>" else "</ul>"

            val closingTagIndex = text.indexOf(closingTag, startTagIndex)
            val endTagIndex = if (closingTagIndex < 0) text.length else closingTagIndex + closingTag.length
            val tagContent = text.substring(startTagIndex, endTagIndex)
            result.add(tagContent)

            // Ottieni la parte rimanente della stringa
            text = text.substring(endTagIndex)
        }

        return result
    }
}
