/*
 * Bundles a list of FlashCardsDto items with the four position ints and parcels them as the ints,
 * a count, then each card in list order. createFromParcel reads the same sequence and hands each
 * card to FlashCardsDto.CREATOR, so both sides rely on that class reading exactly what its
 * writeToParcel wrote.
 */
package com.lannetor.data.models.bo.courses.lessons.steps.content

import android.os.Parcel
import android.os.Parcelable
import com.lannetor.data.models.dto.courses.lessons.steps.FlashCardsDto

data class FlashCardContent(
    override val courseId: Int,
    override val lessonIndex: Int,
    override val stepIndex: Int,
    override val index: Int,
    val flashCards: List<FlashCardsDto>
) : BaseStepContent() {

    companion object CREATOR : Parcelable.Creator<FlashCardContent> {
        override fun createFromParcel(parcel: Parcel): FlashCardContent {
            val courseId = parcel.readInt()
            val lessonIndex = parcel.readInt()
            val stepIndex = parcel.readInt()
            val index = parcel.readInt()
            // The count tells how many cards follow: with 2 cards the next line calls the card
            // creator twice, and with 0 it reads nothing more and gives an empty list.
            val count = parcel.readInt()
            val flashCards = MutableList(count) { FlashCardsDto.CREATOR.createFromParcel(parcel) }
            return FlashCardContent(courseId, lessonIndex, stepIndex, index, flashCards)
        }

        override fun newArray(size: Int): Array<FlashCardContent?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(courseId)
        dest.writeInt(lessonIndex)
        dest.writeInt(stepIndex)
        dest.writeInt(index)
        dest.writeInt(flashCards.size)
        flashCards.forEach { flashCardsDto -> flashCardsDto.writeToParcel(dest, flags) }
    }
}
