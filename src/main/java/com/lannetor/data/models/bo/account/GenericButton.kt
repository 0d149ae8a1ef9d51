/*
 * Describes one button row: a string resource title, an integer what code, optional value and
 * data, and style flags; only switchTurned and radioButtonTurned can change after construction.
 */
package com.lannetor.data.models.bo.account

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class GenericButton(
    @StringRes val titleRes: Int,
    val what: Int,

    val value: String? = null,
    val data: Any? = null,
    val red: Boolean = false,
    val arrow: Boolean = true,
    val switch: Boolean = false,
    var switchTurned: Boolean = true,
    val radioButton: Boolean = false,
    var radioButtonTurned: Boolean = true,
    val title: String? = null,
    @DrawableRes val imageResId: Int? = null
)
