/*
 * Holds a card's title resource, what code, optional value and data, and button flag.
 */
package com.lannetor.data.models.bo.account

import androidx.annotation.StringRes

class YouCard(
    @StringRes val titleRes: Int,
    val what: Int,

    val value: String? = null,
    val button: Boolean = true,
    val data: Any? = null,
)
