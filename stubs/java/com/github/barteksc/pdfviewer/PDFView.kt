// Stand-in for com.github.barteksc.pdfviewer.PDFView (AndroidPdfViewer): its pdfium renderer is
// native code that cannot load under Robolectric. This view reads the PDF file, counts its pages
// and shows their number; it draws no page.
package com.github.barteksc.pdfviewer

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import java.io.File

class PDFView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    private val label = TextView(context).also { addView(it) }

    /** Pages of the loaded document; 0 until one loads. */
    var pageCount = 0
        private set

    fun fromFile(file: File) = Configurator(file)

    inner class Configurator(private val file: File) {
        fun load() {
            val text = file.readBytes().toString(Charsets.ISO_8859_1)
            require(text.startsWith("%PDF")) { "$file is not a PDF" }
            pageCount = PAGE.findAll(text).count()
            label.text = "$pageCount page(s)"
        }
    }

    private companion object {
        val PAGE = Regex("/Type\\s*/Page(?![s\\w])")
    }
}
