// Stand-in for eu.okatrych.rightsheet.RightSheetBehavior (not served): a sheet docked to the
// right edge of a CoordinatorLayout. Setting `state` slides it fully in (expanded), half in or
// out of view (collapsed, hidden) and tells the callbacks; there are no drag gestures or
// animation. Layouts name it through @string/right_sheet_behavior.
package eu.okatrych.rightsheet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import java.lang.ref.WeakReference

/**
 * Positions the sheet by moving its left edge so that all, half or none of its width shows at the
 * parent's right edge. Layout records the view and the parent width; each later change of state
 * moves it again and reports onSlide before onStateChanged.
 */
class RightSheetBehavior<V : View> : CoordinatorLayout.Behavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    abstract class RightSheetCallback {
        abstract fun onStateChanged(rightSheet: View, newState: Int)
        abstract fun onSlide(rightSheet: View, slideOffset: Float)
    }

    private val callbacks = mutableListOf<RightSheetCallback>()
    private var sheet: WeakReference<V>? = null
    private var parentWidth = 0

    var state = STATE_COLLAPSED
        set(value) {
            if (field == value) return
            field = value
            val view = sheet?.get() ?: return
            settle(view)
            callbacks.toList().forEach { it.onStateChanged(view, value) }
        }

    fun addRightSheetCallback(callback: RightSheetCallback) {
        callbacks.add(callback)
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        parent.onLayoutChild(child, layoutDirection)
        sheet = WeakReference(child)
        parentWidth = parent.width
        settle(child)
        return true
    }

    private fun settle(view: V) {
        if (parentWidth == 0) return
        val shown = when (state) {
            STATE_EXPANDED -> view.width
            STATE_HALF_EXPANDED -> view.width / 2
            else -> 0
        }
        view.offsetLeftAndRight(parentWidth - shown - view.left)
        val offset = if (view.width == 0) 0f else shown.toFloat() / view.width
        callbacks.toList().forEach { it.onSlide(view, offset) }
    }

    companion object {
        const val STATE_DRAGGING = 1
        const val STATE_SETTLING = 2
        const val STATE_EXPANDED = 3
        const val STATE_COLLAPSED = 4
        const val STATE_HIDDEN = 5
        const val STATE_HALF_EXPANDED = 6

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <V : View> from(view: V): RightSheetBehavior<V> {
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            return params.behavior as? RightSheetBehavior<V>
                ?: throw IllegalArgumentException("The view is not associated with RightSheetBehavior")
        }
    }
}
