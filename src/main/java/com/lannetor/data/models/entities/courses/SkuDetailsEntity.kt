/*
 * Holds a purchasable item's price and text fields and makes it Parcelable by hand: writeToParcel
 * writes the seven fields in a fixed order, and CREATOR reads them back in that same order.
 */
package com.lannetor.data.models.entities.courses

import android.os.Parcel
import android.os.Parcelable

data class SkuDetailsEntity(
    val sku: String,
    val price: String,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String,
    val title: String?,
    val description: String?,
    val type: String
) : Parcelable {

    /**
     * This order must match createFromParcel exactly, because a Parcel has no field names and
     * swapping two writes would shift every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(sku)
        writeString(price)
        writeLong(priceAmountMicros)
        writeString(priceCurrencyCode)
        writeString(title)
        writeString(description)
        writeString(type)
    }

    companion object {
        const val SKU_MICROS: Long = 1000000

        @JvmField
        val CREATOR: Parcelable.Creator<SkuDetailsEntity> = object : Parcelable.Creator<SkuDetailsEntity> {
            override fun createFromParcel(parcel: Parcel): SkuDetailsEntity =
                with(parcel) {
                    // The non-null fields use !!, so this throws if one of their strings reads
                    // back as null; title and description may stay null.
                    SkuDetailsEntity(
                        sku = readString()!!,
                        price = readString()!!,
                        priceAmountMicros = readLong(),
                        priceCurrencyCode = readString()!!,
                        title = readString(),
                        description = readString(),
                        type = readString()!!
                    )
                }

            override fun newArray(size: Int): Array<SkuDetailsEntity?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
}
