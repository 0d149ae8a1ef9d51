/*
 * Turns course HTML into styled text for the platform's Html converter. replaceTagsToCustom first
 * renames the standard tags to custom names, so the converter hands them to handleTag instead of
 * styling them itself. For each opening tag, handleTag leaves a zero-length marker span at the end
 * of the output. On the matching closing tag it finds the newest open marker of the same span
 * class, removes it and sets a span again over the text written since, adding line breaks around
 * paragraph-style spans. Overlapping bold and italic are split so the shared part gets a
 * bold-italic span. The handler remembers the last closed tag, so a paragraph right after a
 * headline is built differently and one instance carries state from tag to tag.
 */
package com.lannetor.course.views.textviewhtml

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.ParagraphStyle
import android.util.Range
import androidx.core.content.res.ResourcesCompat
import com.lannetor.R
import com.lannetor.LannetorApp
import com.lannetor.course.views.textviewhtml.spans.BoldItalicSpan
import com.lannetor.course.views.textviewhtml.spans.BoldSpan
import com.lannetor.course.views.textviewhtml.spans.H1Span
import com.lannetor.course.views.textviewhtml.spans.H2Span
import com.lannetor.course.views.textviewhtml.spans.H3Span
import com.lannetor.course.views.textviewhtml.spans.ItalicSpan
import com.lannetor.course.views.textviewhtml.spans.LISpan
import com.lannetor.course.views.textviewhtml.spans.LinkSpan
import com.lannetor.course.views.textviewhtml.spans.ListSpan
import com.lannetor.course.views.textviewhtml.spans.OLSpan
import com.lannetor.course.views.textviewhtml.spans.PSpan
import com.lannetor.course.views.textviewhtml.spans.ULSpan
import com.lannetor.objects.Logger
import java.util.Locale
import org.xml.sax.XMLReader

class TextViewTagHandler(val context: Context) : Html.TagHandler {

    /**
     * Typefaces are loaded once per handler and shared by every span it creates; semibold Graphik
     * serves headlines, bold and list items.
     */
    private val graphik =
        ResourcesCompat.getFont(context, R.font.graphik_semibold)!!
    private val graphikItalic =
        ResourcesCompat.getFont(context, R.font.graphik_italic)!!
    private val tiempos =
        ResourcesCompat.getFont(context, R.font.tiempos_text_regular)!!
    private val tiemposBold =
        ResourcesCompat.getFont(context, R.font.tiempos_text_semibold)!!
    private val tiemposItalic =
        ResourcesCompat.getFont(context, R.font.tiempos_text_regular_italic)!!
    private val tiemposBoldItalic =
        ResourcesCompat.getFont(context, R.font.tiempos_text_semibold_italic)!!

    /**
     * Pixel size passed to paragraph and list-item spans.
     */
    private val paragraphTextSize =
        context.resources.getDimensionPixelSize(R.dimen.text_step_paragraph_text_size).toFloat()

    /**
     * Lower-cased name of the most recently closed tag that wrote text, such as "headline1"; read
     * when a paragraph span is created.
     */
    private var previousTag: String = ""

    /**
     * Pairs each source tag (htmlTag) with the custom name (value) that is written into the markup
     * and matched in getSpan.
     */
    enum class Tag(val value: String) {
        H1("headline1"),
        H2("headline2"),
        H3("headline3"),
        P("paragraph"),
        STRONG("bold"),
        ITALIC("italic"),
        STRONG_ITALIC("strongitalic"),
        LI("listitem"),
        UL("unorderedlist"),
        OL("orderedlist"),
        A("externallink")
        ;
        val htmlTag: String
            get() {
                return when (this) {
                    H1 -> "h1"
                    H2 -> "h2"
                    H3 -> "h3"
                    P -> "p"
                    STRONG -> "strong"
                    ITALIC -> "i"
                    // Not a standard HTML tag; the markup must already use this name for
                    // bold-italic text.
                    STRONG_ITALIC -> "strong_italic"
                    LI -> "li"
                    UL -> "ul"
                    OL -> "ol"
                    A -> "a"
                }
            }
    }

    companion object {
        /**
         * "<p>Hi <strong>you</strong></p>" becomes "<paragraph>Hi <bold>you</bold></paragraph>";
         * opening tags keep their attributes because only the name after "<" is replaced.
         */
        fun replaceTagsToCustom(html: String): String {
            var htmlCustom = html
            for (tag in Tag.values()) {
                // \b keeps "<strong" from renaming the start of "<strong_italic".
                htmlCustom = htmlCustom.replace(Regex("<${tag.htmlTag}\\b"), "<${tag.value}")
                    .replace("</${tag.htmlTag}>", "</${tag.value}>", false)
            }
            // Paragraphs holding only a non-breaking space are dropped after renaming, so they
            // produce no paragraph span.
            return if (htmlCustom.contains("<paragraph>&nbsp;</paragraph>")) {
                htmlCustom.replace("<paragraph>&nbsp;</paragraph>", "", false)
            } else {
                htmlCustom
            }
        }
    }

    // Reads an attribute of the element being parsed through the parser's internal fields;
    // attribute data is stored in groups of five entries (name at +1, value at +4).
    private fun getAttribute(attr: String, parser: XMLReader, defaultAttr: String = ""): String {
        return try {
            val elementField = parser.javaClass.getDeclaredField("theNewElement")
            elementField.isAccessible = true
            val element = elementField[parser]
            val attsField = element.javaClass.getDeclaredField("theAtts")
            attsField.isAccessible = true
            val attributes = attsField[element]
            val attributesDataField = attributes.javaClass.getDeclaredField("data")
            attributesDataField.isAccessible = true
            val data = attributesDataField[attributes] as Array<String>
            val attributesLengthField = attributes.javaClass.getDeclaredField("length")
            attributesLengthField.isAccessible = true
            val len = attributesLengthField[attributes] as Int
            // With two attributes, the second one's name is at data[6] and its value at data[9].
            for (i in 0 until len) {
                if (attr == data[i * 5 + 1]) {
                    return data[i * 5 + 4]
                }
            }
            defaultAttr
        } catch (e: NullPointerException) {
            Logger.e { "TextViewTagHandler $e" }
            defaultAttr
        }
    }

    override fun handleTag(
        isOpening: Boolean,
        tag: String?,
        output: Editable?,
        xmlReader: XMLReader?,
    ) {
        // Tags that getSpan doesn't know give null and are ignored on both opening and closing.
        if (output == null || tag.isNullOrBlank()) return

        // A closing tag also builds a fresh span, used only for its class to find the open marker.
        val span = getSpan(tag, xmlReader) ?: return

        if (isOpening) {
            markSpanStart(span, output)
        } else {
            // The newest zero-length marker of this class is the innermost open tag of that kind,
            // so nested tags of one kind close inside out; if no span of that class exists, the
            // closing tag is dropped.
            val last = getLast(output, span::class.java) ?: return
            val spanRange = getSpanRange(last, output)
            output.removeSpan(last)

            // Paragraph-style spans must start on a new line: if the text before the marker
            // doesn't end in "\n", one is inserted at the marker and the range shifts by one, so
            // 5..12 becomes 6..13.
            val range =
                if (spanRange.lower > 0 && isMissingNewline(last, spanRange.lower, output)) {
                    output.insert(spanRange.lower, "\n")
                    Range(spanRange.lower + 1, spanRange.upper + 1)
                } else {
                    spanRange
                }

            // An element that wrote no text leaves no span, and previousTag stays unchanged.
            if (range.lower == range.upper) {
                return
            }

            // range.upper equals the output length here, so this checks the last character and
            // ends the paragraph with a line break.
            if (isMissingNewline(last, range.upper, output)) {
                output.append("\n")
            }

            if (last.canCompound()) {
                output.compoundSpanFromIntersecting(range.lower, last)
            } else {
                // The span runs to the current length, so it also covers a line break appended
                // just above.
                output.setSpan(
                    last,
                    range.lower,
                    output.length, Spanned.SPAN_MARK_MARK
                )
            }

            addSpaceBefore(output, span)

            previousTag = tag.lowercase(Locale.getDefault())
        }
    }

    private fun addSpaceBefore(
        output: Editable,
        span: CharacterStyle,
    ) {
        // On tablets, closing a ListSpan appends an extra line after it.
        if (span is ListSpan && LannetorApp.instance.isTablet()) {
            output.appendLine()
        }
    }

    private fun getSpan(tag: String, xmlReader: XMLReader?): CharacterStyle? {
        // Matched against the custom names that replaceTagsToCustom writes, not the original HTML
        // tags.
        return when (tag.lowercase(Locale.US)) {
            Tag.H1.value -> H1Span(graphik)
            Tag.H2.value -> H2Span(graphik)
            Tag.H3.value -> H3Span(graphik)
            // The flag is true when the last closed tag was a headline, e.g. previousTag
            // "headline2".
            Tag.P.value -> PSpan(
                tiempos,
                paragraphTextSize,
                previousTag.startsWith("headline")
            )

            Tag.STRONG.value -> BoldSpan(graphik)
            Tag.ITALIC.value -> ItalicSpan(graphikItalic)
            Tag.STRONG_ITALIC.value -> BoldItalicSpan(tiemposBoldItalic)
            Tag.LI.value -> LISpan(graphik, paragraphTextSize)
            Tag.UL.value -> ULSpan(null)
            Tag.OL.value -> OLSpan(null)
            // The href is read from the parser at the tag being handled; xmlReader must be
            // non-null for links.
            Tag.A.value -> LinkSpan(
                context,
                getAttribute("href", xmlReader!!, "")
            )

            else -> null
        }
    }

    /**
     * Start comes from the open marker and end is the current length, so the range covers
     * everything appended since the opening tag.
     */
    private fun getSpanRange(span: Any, output: Editable): Range<Int> {
        val end = output.length
        val start = output.getSpanStart(span)
        return Range(start, end)
    }

    private fun markSpanStart(span: Any, output: Editable) {
        val len = output.length
        // A zero-length SPAN_MARK_MARK span keeps both ends in place as text is appended, so it
        // stays zero-length and getLast can tell it apart from finished spans.
        output.setSpan(span, len, len, Spanned.SPAN_MARK_MARK)
    }

    /**
     * Only bold and italic are merged; a BoldItalicSpan never takes part in a split.
     */
    private fun Any.canCompound() = this is BoldSpan || this is ItalicSpan

    /**
     * Only ParagraphStyle spans require line breaks; character styles never do.
     */
    private fun isMissingNewline(span: Any?, at: Int, text: Editable): Boolean =
        when (span is ParagraphStyle) {
            true -> !hasNewLine(text, at)
            else -> false
        }

    /**
     * Position 0 counts as lacking a break; handleTag avoids inserting there by checking lower > 0
     * first.
     */
    private fun hasNewLine(output: Editable, location: Int) =
        location > 0 && output[location - 1] == '\n'

    /**
     * Where a closing bold or italic overlaps other bold or italic spans, each overlap gets a
     * BoldItalicSpan and the original style is applied to the parts outside the overlaps. Bold
     * over 0..10 with italic at 3..6 gives bold at 0..3, BoldItalic at 3..6 and bold at 6..10.
     */
    private fun Editable.compoundSpanFromIntersecting(location: Int, span: Any) {
        // Open markers are returned too, but being zero-length they are skipped by the loop's
        // filter.
        val collidingSpanRanges: List<Range<Int>> = getSpans(location, this.length, Any::class.java)
            .asSequence()
            .filter { it != span && it.canCompound() }
            .map { Range(getSpanStart(it), getSpanEnd(it)) }
            .toList()

        var processingRange = Range(location, this.length)

        for (range in collidingSpanRanges
            .asSequence()
            .filter { it.lower < it.upper }) {
            // processingRange is the part of the closing span not yet styled; it moves past each
            // overlap in turn.
            val intersectedRange = range.intersect(processingRange)
            if (processingRange.lower < intersectedRange.lower) {
                // The gap before an overlap gets a new span in the closing span's own style.
                setSpan(
                    if (span is BoldSpan) BoldSpan(graphik) else ItalicSpan(graphikItalic),
                    processingRange.lower,
                    intersectedRange.lower,
                    Spanned.SPAN_MARK_MARK
                )
            }
            setSpan(
                BoldItalicSpan(tiemposBoldItalic),
                intersectedRange.lower,
                intersectedRange.upper,
                Spanned.SPAN_MARK_MARK
            )
            processingRange = Range(intersectedRange.upper, processingRange.upper)
        }
        // The closing span object itself covers whatever remains after the last overlap.
        if (processingRange.lower < processingRange.upper) {
            setSpan(
                span,
                processingRange.lower,
                processingRange.upper,
                Spanned.SPAN_MARK_MARK
            )
        }
    }

    private fun <T> getLast(text: Spanned, kind: Class<T>): Any? {
        val spans = text.getSpans(0, text.length, kind)
        if (spans.isEmpty()) {
            return null
        }
        // Picks the last span in getSpans order whose start equals its end, that is, a marker left
        // by markSpanStart and not yet closed.
        return spans.last {
            text.getSpanFlags(it) == Spanned.SPAN_MARK_MARK &&
                text.getSpanStart(it) == text.getSpanEnd(it)
        }
    }

}
