/*
 * Holds one quiz answer, its position and whether it was correct, and writes it to and rebuilds it
 * from an Android Parcel.
 */
package com.lannetor.data.models.bo.quizzes

import android.os.Parcel
import android.os.Parcelable

data class UserAnswer(
    val position: Int,
    val correct: Boolean
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes; any nonzero int becomes true.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(position)
        writeInt((if (correct) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserAnswer> = object : Parcelable.Creator<UserAnswer> {
            override fun createFromParcel(source: Parcel): UserAnswer = UserAnswer(source)
            override fun newArray(size: Int): Array<UserAnswer?> = arrayOfNulls(size)
        }
    }
}
