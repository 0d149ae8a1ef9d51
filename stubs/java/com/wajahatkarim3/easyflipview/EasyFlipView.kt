// Stand-in for com.wajahatkarim3.easyflipview.EasyFlipView (not served): a card with a back
// side (first child) and a front side (second child), one of which shows at a time; flipping
// swaps them without the animation.
package com.wajahatkarim3.easyflipview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class EasyFlipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    enum class FlipState { FRONT_SIDE, BACK_SIDE }

    var currentFlipState = FlipState.FRONT_SIDE
        private set

    override fun onFinishInflate() {
        super.onFinishInflate()
        showSide()
    }

    fun flipTheView() {
        currentFlipState = if (currentFlipState == FlipState.FRONT_SIDE) FlipState.BACK_SIDE else FlipState.FRONT_SIDE
        showSide()
    }

    private fun showSide() {
        if (childCount < 2) return
        getChildAt(0).visibility = if (currentFlipState == FlipState.BACK_SIDE) View.VISIBLE else View.GONE
        getChildAt(1).visibility = if (currentFlipState == FlipState.FRONT_SIDE) View.VISIBLE else View.GONE
    }
}
