/*
 * Holds one flash card's back and front content together with its current flip state, and moves
 * all four values through an Android Parcel. Writing and reading follow one fixed order: back,
 * front, flipped flag, then flip side name.
 */
package com.lannetor.data.models.dto.courses.lessons.steps

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.wajahatkarim3.easyflipview.EasyFlipView
import kotlinx.parcelize.parcelableCreator

data class FlashCardsDto(
    @SerializedName("back")
    val back: FlashCardFrontOrBackContentDto,
    @SerializedName("front")
    val front: FlashCardFrontOrBackContentDto,
    var isFlipped: Boolean = false,
    var flipState: EasyFlipView.FlipState = EasyFlipView.FlipState.FRONT_SIDE
):Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes, so reordering either side misreads every
     * later value; a missing flip side name throws at the `!!`.
     */
    constructor(parcel: Parcel) : this(
        parcelableCreator<FlashCardFrontOrBackContentDto>().createFromParcel(parcel),
        parcelableCreator<FlashCardFrontOrBackContentDto>().createFromParcel(parcel),
        parcel.readInt() != 0,
        EasyFlipView.FlipState.valueOf(parcel.readString()!!)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        back.writeToParcel(parcel, flags)
        front.writeToParcel(parcel, flags)
        // The Boolean is stored as an Int, with 1 for true and 0 for false, and read back by the
        // `!= 0` test.
        parcel.writeInt(if (isFlipped) 1 else 0)
        // The enum's name is written so valueOf can restore the same constant; a name that matches
        // no constant would make valueOf throw.
        parcel.writeString(flipState.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlashCardsDto> {
        override fun createFromParcel(parcel: Parcel): FlashCardsDto {
            return FlashCardsDto(parcel)
        }

        override fun newArray(size: Int): Array<FlashCardsDto?> {
            return arrayOfNulls(size)
        }
    }
}
