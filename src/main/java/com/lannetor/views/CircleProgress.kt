/*
 * Draws a circular progress ring configured from XML attributes. It draws a filled inner circle, a
 * finished arc proportional to progress over max, and an unfinished arc covering the rest of the
 * turn. It can also draw centered progress text, bottom text and a centered image. The constructor
 * copies the CircleProgress styleable into the backing properties and then builds the paints.
 * Every setter calls invalidate, which is overridden to rebuild all paints before requesting a
 * redraw, so the paints always follow the current fields.
 */
package com.lannetor.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.lannetor.R
import com.lannetor.extensions.sp2px
import com.lannetor.extensions.toPx
import com.lannetor.extensions.trimDecimal
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class CircleProgress(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * 进度条最大值
     */
    private var max = 0
        set(max) {
            // Non-positive values are ignored and the previous max stays; before attributes are
            // read it is 0.
            if (max > 0) {
                field = max
                invalidate()
            }
        }

    /**
     * 当前进度
     */
    var progress = 0f
        set(progress) {
            field = progress
            // Values above max wrap around by remainder: with max 100, 250 becomes 50, while
            // exactly 100 stays 100 and draws a full ring.
            if (field > max) {
                field %= max
            }
            invalidate()
        }


    /**
     * Colors, widths and text settings reach the paints only through initPainters, which runs from
     * the overridden invalidate.
     */
    private var finishedStrokeColor = 0
        set(finishedStrokeColor) {
            field = finishedStrokeColor
            invalidate()
        }

    private var unfinishedStrokeColor = 0
        set(unfinishedStrokeColor) {
            field = unfinishedStrokeColor
            invalidate()
        }
    private var finishedStrokeWidth = 0f
        set(finishedStrokeWidth) {
            field = finishedStrokeWidth
            invalidate()
        }
    private var unfinishedStrokeWidth = 0f
        set(unfinishedStrokeWidth) {
            field = unfinishedStrokeWidth
            invalidate()
        }


    // 下面的文字属性
    /**
     * 是否显示中间进度
     */
    private var showText = false
    /**
     * Text-related fields affect drawing only when showText is true, because the text paints are
     * built only then.
     */
    private var textColor = 0
        set(textColor) {
            field = textColor
            invalidate()
        }
    private var textSize = sp2px(18)
        set(textSize) {
            field = textSize
            invalidate()
        }
    /**
     * 中间进度文字前缀
     */
    private var prefixText = ""
        set(prefixText) {
            field = prefixText
            invalidate()
        }
    /**
     * 中间进度文字后缀
     */
    private var suffixText = "%"
        set(suffixText) {
            field = suffixText
            invalidate()
        }
    /**
     * 设置进度文字，如果为空则显示默认的进度
     */
    private var text: String? = null
        set(text) {
            field = text
            invalidate()
        }
    /**
     * 圆环的起始角度
     */
    private var startingDegree = 0
        set(startingDegree) {
            field = startingDegree
            invalidate()
        }
    // 底部提示属性
    /**
     * 底部提示文字的大小
     */
    private var innerBottomTextSize = 0f
        set(innerBottomTextSize) {
            field = innerBottomTextSize
            invalidate()
        }

    /**
     * 底部提示文字的颜色
     */
    private var innerBottomTextColor = 0
        set(innerBottomTextColor) {
            field = innerBottomTextColor
            invalidate()
        }

    /**
     * 底部提示文字
     */
    private var innerBottomText: String? = null
        set(innerBottomText) {
            field = innerBottomText
            invalidate()
        }

    // 内部的百分比，使用以下参数：showText,textColor,textSize,textShowDecimal
    /**
     * 是否显示内部进度的小数
     */
    private var textShowDecimal = false
        set(textShowDecimal) {
            field = textShowDecimal
            invalidate()
        }

    /**
     * 圆心的背景色
     */
    private var innerBackgroundColor = 0
        set(innerBackgroundColor) {
            field = innerBackgroundColor
            invalidate()
        }

    /**
     * Drawable resource id of the centered image; 0 means no image is drawn.
     */
    private var attributeResourceId = 0

    /**
     * 用于进度条的绘制
     */
    private lateinit var finishedPaint: Paint
    private lateinit var unfinishedPaint: Paint
    /**
     * 用于圆形背景色绘制
     */
    private lateinit var innerCirclePaint: Paint
    /**
     * 用于绘制圆中间的百分比
     */
    private lateinit var textPaint: Paint
    /**
     * 底部文字画笔
     */
    private lateinit var innerBottomTextPaint: Paint

    /**
     * 用于绘制进度条和圆背景色弧线的矩形
     */
    private val finishedOuterRect = RectF()
    private val unfinishedOuterRect = RectF()

    /**
     * Set in onMeasure to about a quarter of the measured height; onDraw subtracts it from the
     * height to place the bottom text.
     */
    private var innerBottomTextHeight = 0f

    /**
     * 获取当前进度的角度
     */
    private val progressAngle: Float
        get() = progress / max * 360f

    // 一些默认值
    private val minSize = toPx(100).toInt()
    private val defaultStrokeWidth = toPx(10)
    /**
     * These defaults apply when the matching XML attribute is absent.
     */
    private val defaultFinishedColor = Color.rgb(66, 145, 241)
    private val defaultUnfinishedColor = Color.rgb(204, 204, 204)
    private val defaultTextColor = Color.rgb(66, 145, 241)
    private val defaultInnerBottomTextColor = Color.rgb(66, 145, 241)
    private val defaultMax = 100
    private val defaultTextSize = sp2px(18)
    private val defaultInnerBottomTextSize = sp2px(18)

    /**
     * Attributes are read before initPainters so the paints start with the configured colors and
     * widths; the TypedArray is recycled once it is no longer needed.
     */
    init {
        // 自定义的属性
        val attributes = context.theme.obtainStyledAttributes(attrs,
                R.styleable.CircleProgress, 0, 0)
        initByAttributes(attributes)
        attributes.recycle()

        initPainters()
    }

    private fun initPainters() {
        // textPaint and innerBottomTextPaint are assigned only here when showText is true, and
        // onDraw reads them only inside its own showText check, so they stay uninitialized
        // otherwise.
        if (showText) {
            val font = ResourcesCompat.getFont(context, R.font.graphik_regular)

            textPaint = TextPaint().apply {
                color = textColor
                textSize = this@CircleProgress.textSize
                typeface = font
                isAntiAlias = true
            }

            innerBottomTextPaint = TextPaint().apply {
                color = innerBottomTextColor
                textSize = this@CircleProgress.innerBottomTextSize
                typeface = font
                isAntiAlias = true
            }

        }

        finishedPaint = Paint().apply {
            color = finishedStrokeColor
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = finishedStrokeWidth
        }


        unfinishedPaint = Paint().apply {
            color = unfinishedStrokeColor
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = unfinishedStrokeWidth
        }

        innerCirclePaint = Paint().apply {
            color = innerBackgroundColor
            isAntiAlias = true
        }

    }

    /**
     * 初始化属性参数值，设置一些默认值
     */
    private fun initByAttributes(attributes: TypedArray) {
        // 进度条显示属性
        finishedStrokeColor = attributes.getColor(R.styleable.CircleProgress_finishColor, defaultFinishedColor)
        unfinishedStrokeColor = attributes.getColor(R.styleable.CircleProgress_unfinishedStrokeColor, defaultUnfinishedColor)
        // showText is read before the text attributes because it decides whether they are read at
        // all; until this line it is false, so invalidate calls from earlier setters skip the text
        // paints.
        showText = attributes.getBoolean(R.styleable.CircleProgress_showText, true)
        attributeResourceId = attributes.getResourceId(R.styleable.CircleProgress_centerImage, 0)
        // max is assigned before progress so the progress setter wraps against the configured max
        // rather than the initial 0.
        max = attributes.getInt(R.styleable.CircleProgress_max, defaultMax)
        progress = attributes.getFloat(R.styleable.CircleProgress_progress, 0f)

        finishedStrokeWidth = attributes.getDimension(R.styleable.CircleProgress_finishedStrokeWidth, defaultStrokeWidth)
        unfinishedStrokeWidth = attributes.getDimension(R.styleable.CircleProgress_unfinishedStrokeWidth, defaultStrokeWidth)

        // 进度条中间的文字显示属性
        if (showText) {
            // Prefix, suffix and text keep their defaults when the attribute is missing.
            if (null != attributes.getString(R.styleable.CircleProgress_progressValuePrefix)) {
                prefixText = attributes.getString(R.styleable.CircleProgress_progressValuePrefix)
            }
            if (null != attributes.getString(R.styleable.CircleProgress_progressValueSuffix)) {
                suffixText = attributes.getString(R.styleable.CircleProgress_progressValueSuffix)
            }
            if (null != attributes.getString(R.styleable.CircleProgress_text)) {
                text = attributes.getString(R.styleable.CircleProgress_text)
            }
            textColor = attributes.getColor(R.styleable.CircleProgress_progressValueTextColor, defaultTextColor)
            textSize = attributes.getDimension(R.styleable.CircleProgress_progressValueTextSize, defaultTextSize)
            innerBottomTextSize = attributes.getDimension(R.styleable.CircleProgress_progressInnerBottomTextSize, defaultInnerBottomTextSize)
            innerBottomTextColor = attributes.getColor(R.styleable.CircleProgress_progressBottomTextColor, defaultInnerBottomTextColor)
            innerBottomText = attributes.getString(R.styleable.CircleProgress_progressBottomText)
            textShowDecimal = attributes.getBoolean(R.styleable.CircleProgress_progressValueShowDecimal, defaultTextShowDecimal)
        }
        // The three bottom-text attributes are read here whatever showText is, so they are always
        // set, though onDraw draws the bottom text only when showText is true.
        innerBottomTextSize = attributes.getDimension(R.styleable.CircleProgress_progressInnerBottomTextSize, defaultInnerBottomTextSize)
        innerBottomTextColor = attributes.getColor(R.styleable.CircleProgress_progressBottomTextColor, defaultInnerBottomTextColor)
        innerBottomText = attributes.getString(R.styleable.CircleProgress_progressBottomText)

        startingDegree = attributes.getInt(R.styleable.CircleProgress_startingDegree, defaultStartingDegree)
        innerBackgroundColor = attributes.getColor(R.styleable.CircleProgress_innerBackgroundColor, defaultInnerBackgroundColor)

    }

    /**
     * Every setter ends here, so each property change rebuilds all paints; during attribute
     * parsing this runs once per assignment.
     */
    override fun invalidate() {
        initPainters()
        super.invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(measure(widthMeasureSpec), measure(heightMeasureSpec))

        // Integer arithmetic: a height of 200 gives 200 - 150 = 50, and 201 gives 201 - 150 = 51,
        // so the value is a quarter of the height rounded up.
        innerBottomTextHeight = (measuredHeight - measuredHeight * 3 / 4).toFloat()
    }

    private fun measure(measureSpec: Int): Int {
        var result: Int
        val mode = View.MeasureSpec.getMode(measureSpec)
        val size = View.MeasureSpec.getSize(measureSpec)
        // EXACTLY uses the given size, AT_MOST caps minSize by the given size, and any other mode
        // returns minSize; for example, AT_MOST 80 with a minSize of 300 gives 80.
        if (mode == View.MeasureSpec.EXACTLY) {
            result = size
        } else {
            result = minSize
            if (mode == View.MeasureSpec.AT_MOST) {
                result = min(result, size)
            }
        }
        return result
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Only horizontal sizes come from the width and vertical positions use the height, so a
        // non-square view draws an oval ring.
        val viewSize = width.toFloat()
        // 画笔的大小 取最大粗细
        val delta = max(finishedStrokeWidth, unfinishedStrokeWidth)

        // Both rects are inset by the thicker stroke on every side; with a thicker stroke of 10 on
        // a 200x200 view, each rect spans 10 to 190.
        finishedOuterRect.set(delta, delta, viewSize - delta, height - delta)
        unfinishedOuterRect.set(delta, delta, viewSize - delta, height - delta)

        // With width 200, a finished stroke of 10 and an unfinished stroke of 6, the radius is
        // (200 - 6 + 4) / 2 = 99.
        val innerCircleRadius = (viewSize - minOf(finishedStrokeWidth, unfinishedStrokeWidth) + abs(finishedStrokeWidth - unfinishedStrokeWidth)) / 2F

        canvas.drawCircle(viewSize / 2F, height / 2F, innerCircleRadius, innerCirclePaint)

        // The finished arc starts at startingDegree and sweeps progress / max * 360 degrees, so 25
        // of 100 sweeps 90. The unfinished arc starts where the finished arc ends and sweeps the
        // remainder, so together they always make a full turn.
        canvas.drawArc(finishedOuterRect, startingDegree.toFloat(), progressAngle, false, finishedPaint)

        canvas.drawArc(unfinishedOuterRect, startingDegree.toFloat() + progressAngle,360 - progressAngle, false, unfinishedPaint)

        if (showText) {
            // The local copy shadows the property, and a null text falls back to the prefix, the
            // trimDecimal result and the suffix joined together.
            var text = text
            if (null == text) {
                text = prefixText + trimDecimal(progress, textShowDecimal) + suffixText
            }

            if (!TextUtils.isEmpty(text)) {
                // descent + ascent is negative because ascent lies above the baseline; with ascent
                // -14, descent 4 and height 200, the baseline lands at (200 + 10) / 2 = 105, which
                // centers the glyphs vertically.
                val textHeight = textPaint.descent() + textPaint.ascent()
                val textX = (width - textPaint.measureText(text)) / 2.0f
                val textY = (height - textHeight) / 2.0f
                canvas.drawText(text, textX, textY, textPaint)
            }

            if (!TextUtils.isEmpty(innerBottomText)) {
                // The bottom paint's size is reapplied on every draw, but its baseline uses
                // textPaint metrics; with height 200 and a metric sum of -10, the baseline is 200
                // - 50 + 5 = 155.
                innerBottomTextPaint.textSize = innerBottomTextSize
                val innerBottomTextBaseline = height - innerBottomTextHeight - (textPaint.descent() + textPaint.ascent()) / 2
                innerBottomText?.let {
                    val bottomTextStart = (width - innerBottomTextPaint.measureText(innerBottomText)) / 2.0f
                    canvas.drawText(it, bottomTextStart, innerBottomTextBaseline, innerBottomTextPaint)
                }
            }

        }

        // The image resource is decoded on every draw and centered in the view.
        if (attributeResourceId != 0) {
            val bitmap = BitmapFactory.decodeResource(resources, attributeResourceId)
            canvas.drawBitmap(bitmap, (width - bitmap.width) / 2.0f, (height - bitmap.height) / 2.0f, null)
        }
    }

    /**
     * Fallback values for the attributes whose defaults are not instance fields.
     */
    companion object {
        // 自定义常量
        private const val defaultStartingDegree = 0
        private val defaultInnerBackgroundColor = Color.TRANSPARENT
        private const val defaultTextShowDecimal = false
    }
}
