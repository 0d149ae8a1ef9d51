/*
 * Carries a price from JSON, with the amount in cents and a preformatted printable string, and
 * parcels it for passing between Android components. Reading mirrors writeToParcel field for
 * field, so the two must stay in the same order.
 */
package com.lannetor.data.models.dto.courses.attributes

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lannetor.data.models.Currency

data class PriceDto(
        @SerializedName("currency")
        val currency: Currency?,

        @SerializedName("currency_symbol")
        val currencySymbol: String,

        @SerializedName("amount_cents")
        val amountCents: Int,

        @SerializedName("printable")
        val printable: String,

        @SerializedName("apple_product_id")
        val appleProductId: String?,

        @SerializedName("google_product_id")
        val googleProductId: String?
) : Parcelable {
    /**
     * A leading int flags whether a currency follows: 0 gives null and anything else reads the
     * enum name, so a written 1 followed by the name round-trips.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) Currency.valueOf(parcel.readString()!!) else null,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        currency?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)

        parcel.writeString(currencySymbol)
        parcel.writeInt(amountCents)
        parcel.writeString(printable)
        // writeString accepts null here, and the constructor reads these two back without a
        // non-null assertion.
        parcel.writeString(appleProductId)
        parcel.writeString(googleProductId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PriceDto> {
            override fun createFromParcel(parcel: Parcel) = PriceDto(parcel)
            override fun newArray(size: Int) = arrayOfNulls<PriceDto>(size)
        }
    }
}
