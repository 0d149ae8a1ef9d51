/*
 * Bundles the settings for one alert dialog into an immutable object that is made only through its
 * nested Builder. Builder starts with every field null except isCancellable, which is false. Each
 * setter assigns one field and returns the same Builder through apply, so calls can be chained,
 * and build copies the current values into a new DialogParam.
 */
package com.lannetor.utils

import android.content.Context

class DialogParam private constructor(
    val context: Context?, val drawableResInt: Int?,
    val title: String?, val message: String?,
    val positiveButtonText: String?, val isCancellable: Boolean,
    val negativeButtonText: String?, val positiveButtonSpan: String? = null
) {

    /**
     * As a data class, two builders with equal fields compare equal, and build may be called more
     * than once, each call taking the values held at that moment.
     */
    data class Builder(
        var context: Context? = null,
        var title: String? = null,
        var message: String? = null,
        var drawableResInt: Int? = null,
        var isCancellable: Boolean = false,
        var positiveButtonText: String? = null,
        var negativeButtonText: String? = null,
        var positiveButtonSpan: String? = null
    ) {

        fun context(context: Context) = apply { this.context = context }

        /**
         * Only this setter accepts null, so it is the one that can clear a value already set.
         */
        fun drawableResInt(drawableResInt: Int?) =
            apply { this.drawableResInt = drawableResInt }

        fun title(title: String) = apply { this.title = title }

        fun message(message: String) = apply { this.message = message }

        fun positiveButtonText(positiveButtonText: String) =
            apply { this.positiveButtonText = positiveButtonText }

        fun isCancellable(isCancellable: Boolean) =
            apply { this.isCancellable = isCancellable }

        fun negativeButtonText(negativeButtonText: String) =
            apply { this.negativeButtonText = negativeButtonText }

        fun positiveButtonSpan(positiveButtonSpan: String) =
            apply { this.positiveButtonSpan = positiveButtonSpan }

        /**
         * Arguments are positional and must follow the constructor order, where isCancellable sits
         * between positiveButtonText and negativeButtonText.
         */
        fun build() = DialogParam(
            context,
            drawableResInt,
            title,
            message,
            positiveButtonText,
            isCancellable,
            negativeButtonText,
            positiveButtonSpan
        )
    }
}
