/*
 * A layout that shows an "unavailable" panel with a title, a message and two buttons, and reports
 * which button was tapped through a single-fire event. The panel starts hidden. Callers set the
 * text, may hide the offline-course button, show the panel with setVisibility(true) and call
 * setClickActions before any tap is reported. Each tap hides the panel and emits a pair: (true,
 * false) for try again, (false, true) for offline courses.
 */
package com.lannetor.offline

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannetor.R
import com.lannetor.utils.SingleLiveEvent

class UnavailableModeView(context: Context, attrs: AttributeSet)  : ConstraintLayout(context, attrs) {
    /**
     * Kotlin runs initializers in declaration order, so the layout must be inflated here, before
     * the findViewById properties below look up its views.
     */
    init {
        inflate(context, R.layout.unavailable_layout, this)
    }

    /**
     * The first value means try again and the second means go to offline courses; only one is true
     * per event.
     */
    val callBack = SingleLiveEvent<Pair<Boolean, Boolean>>()

    private val root: ConstraintLayout = findViewById(R.id.unavailable_layout_root)
    private val tryAgainBtn: Button = findViewById(R.id.try_again_button)
    private val toOfflineCourseBtn: Button = findViewById(R.id.to_offline_course_button)
    private val title: TextView = findViewById(R.id.unavailable_title)
    private val message: TextView = findViewById(R.id.unavailable_message)

    fun hideOfflineCourseBtn(hide: Boolean) {
        toOfflineCourseBtn.visibility = if (hide) View.GONE else View.VISIBLE
    }

    /**
     * This runs after root has been found, which is why hiding is a separate init block placed
     * below the view lookups.
     */
    init {
         setVisibility(false)
    }

    fun setVisibility(visible: Boolean) {
        root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setClickActions() {
        tryAgainBtn.setOnClickListener {
            this.root.visibility = View.GONE
            callBack.value = Pair(true, false)
        }
        toOfflineCourseBtn.setOnClickListener {
            this.root.visibility = View.GONE
            callBack.value = Pair(false, true)
        }
    }

    fun setTitleAndMessage(title: String, message: String) {
        this.title.text = title
        this.message.text = message
    }

}
