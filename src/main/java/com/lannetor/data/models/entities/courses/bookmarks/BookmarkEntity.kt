/*
 * Holds one bookmark tying a course to a user with its creation time, and lets it cross Android
 * Parcels: writeToParcel writes the three ids and then the timestamp, and Creator reads them back
 * in that same order.
 */
package com.lannetor.data.models.entities.courses.bookmarks

import android.os.Parcel
import android.os.Parcelable

import org.joda.time.DateTime

data class BookmarkEntity(
        val bookmarkId: Int,
        val courseId: Int,
        val userId: Int,
        val createdAt: DateTime
) : Parcelable {
    // ----------------- Parcelable Implementation --------------------

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bookmarkId)
        parcel.writeInt(courseId)
        parcel.writeInt(userId)
        parcel.writeSerializable(createdAt)
    }

    /**
     * Parcelable Implementation
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookmarkEntity> = Creator()
    }

    /**
     * Used for Parcels
     */
    class Creator : Parcelable.Creator<BookmarkEntity> {

        override fun createFromParcel(parcel: Parcel): BookmarkEntity {
            // Reads must follow the write order exactly; swapping two int reads would silently mix
            // up the ids.
            return BookmarkEntity(
                    bookmarkId = parcel.readInt(),
                    courseId = parcel.readInt(),
                    userId = parcel.readInt(),
                    createdAt = parcel.readSerializable() as DateTime
            )
        }

        override fun newArray(size: Int): Array<BookmarkEntity?> {
            return arrayOfNulls(size)
        }
    }
}
