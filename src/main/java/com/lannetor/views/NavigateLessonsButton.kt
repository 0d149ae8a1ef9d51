/*
 * A compound button, inflated from its own layout, that shows a title between an up or a down
 * arrow chosen by an XML attribute. The constructor finds the child views and reads the text and
 * direction. It then sets the arrows, background and text margin for that direction and works out
 * the bounce distance. startAnimation bobs the visible arrow until stopAnimator cancels it.
 */
package com.lannetor.views

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannetor.R
import com.lannetor.extensions.toPx
import kotlin.math.roundToInt

class NavigateLessonsButton constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    private var direction: Direction = Direction.UP
    private var animationOffset: Float = 0f
    private var animator: ObjectAnimator? = null

    private val container: ConstraintLayout
    private val upArrow: ImageView
    private val textView: TextView
    private val downArrow: ImageView

    init {
        inflate(context, R.layout.navigate_lessons_button, this)

        container = findViewById(R.id.next_lesson_button_container)
        upArrow = findViewById(R.id.up_arrow)
        textView = findViewById(R.id.navigate_lessons_button_text_view)
        downArrow = findViewById(R.id.down_arrow)

        // No default style attribute or resource is given, so values come only from the XML and
        // the theme. The child views must be found first because initDirection changes them.
        val attrsArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.NavigateLessonsButtonAttributes,
            0,
            0
        )
        // Styleable index 1 holds the text and index 0 the direction code. A missing direction
        // reads as 0, which means UP.
        textView.text = attrsArray.getString(1)
        initDirection(attrsArray.getInt(0, 0))
        attrsArray.recycle()

        initAnimationOffset()
    }

    private fun initDirection(attributeDirection: Int) {
        // Unknown codes fall back to UP: 1 gives DOWN, while 0 or 2 give UP.
        direction = when (attributeDirection) {
            0 -> Direction.UP
            1 -> Direction.DOWN
            else -> Direction.UP
        }
        when (direction) {
            Direction.UP -> {
                upArrow.visibility = View.VISIBLE
                downArrow.visibility = View.GONE
                container.background =
                    context.getDrawable(R.drawable.navigate_lessons_button_background_up)

                // The cast needs the text view to sit directly in a ConstraintLayout. The params
                // are assigned back so the new margin takes effect.
                val layoutParams = textView.layoutParams as LayoutParams
                layoutParams.topMargin = 20.toPx().roundToInt()
                textView.layoutParams = layoutParams
            }
            Direction.DOWN -> {
                upArrow.visibility = View.GONE
                downArrow.visibility = View.VISIBLE
                container.background =
                    context.getDrawable(R.drawable.navigate_lessons_button_background_down)

                val layoutParams = textView.layoutParams as LayoutParams
                layoutParams.bottomMargin = 20.toPx().roundToInt()
                textView.layoutParams = layoutParams
            }
        }
    }

    private fun initAnimationOffset() {
        // Converts 5 dp to pixels with the screen density, for example 10 px at density 2.
        animationOffset = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            5f,
            resources.displayMetrics
        )
    }

    var title: String
        get() {
            return textView.text.toString()
        }
        set(value) {
            textView.text = value
        }

    /**
     * With a single target value, the arrow moves from its current translationY to the offset and
     * back, 800 ms each way. UP pushes the up arrow 5 dp down; DOWN pulls the down arrow 5 dp up.
     */
    fun startAnimation() {
        var offset = animationOffset
        var targetView = upArrow
        if (direction == Direction.DOWN) {
            offset = -animationOffset
            targetView = downArrow
        }

        animator = ObjectAnimator.ofFloat(targetView, "translationY", offset).apply {
            duration = 800
            interpolator = DecelerateInterpolator()
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
        }
        animator?.start()
    }

    /**
     * Cancelling and clearing the reference ends the endless repeat set in startAnimation.
     */
    fun stopAnimator() {
        animator?.cancel()
        animator = null
    }

    enum class Direction(val value: Int) {
        UP(0),
        DOWN(1),
    }

}
