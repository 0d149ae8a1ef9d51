/*
 * Opens a PdfRenderer over the given descriptor when the adapter is built, and renders a page into
 * a new white bitmap each time a holder is bound. The bitmap is as wide as the display and keeps
 * the page's aspect ratio. After clear() the closed flag makes the item count zero and binding a
 * no-op, so neither method reaches the closed renderer.
 */
package com.lannetor.course.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lannetor.R

/**
 * One page of the PDF per item, rendered by PdfRenderer at the screen's width. The descriptor
 * stays the caller's to close; [clear] closes the renderer.
 */
class PDFAdapter(
    fileDescriptor: ParcelFileDescriptor,
    private val context: Context
) : RecyclerView.Adapter<PDFAdapter.PageHolder>() {

    private val renderer = PdfRenderer(fileDescriptor)
    private var closed = false

    class PageHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PageHolder(LayoutInflater.from(context).inflate(R.layout.pdf_page_item, parent, false) as ImageView)

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        if (closed) return
        /**
         * use closes the page after rendering; PdfRenderer allows only one open page at a time, so
         * the next bind would fail if it stayed open.
         */
        renderer.openPage(position).use { page ->
            val width = context.resources.displayMetrics.widthPixels
            // Example: display width 1080 and a 612 × 792 page give 1080 × 792 / 612 = 1397 in
            // integer division; coerceAtLeast avoids dividing by zero.
            val height = width * page.height / page.width.coerceAtLeast(1)
            val bitmap = Bitmap.createBitmap(width, height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            // The page is drawn over white so transparent areas show as paper.
            bitmap.eraseColor(Color.WHITE)
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            holder.image.setImageBitmap(bitmap)
        }
    }

    override fun getItemCount() = if (closed) 0 else renderer.pageCount

    /**
     * Repeated calls do nothing after the first.
     */
    fun clear() {
        if (!closed) {
            closed = true
            renderer.close()
        }
    }
}
