/*
 * Two currencies, which Gson serializes as lowercase "eur" and "usd".
 */
package com.lannetor.data.models

import com.google.gson.annotations.SerializedName

enum class Currency {
    @SerializedName("eur")
    EUR,

    @SerializedName("usd")
    USD
}
