/*
 * Author profile that Android can pass through a Parcel. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order, because Parcel data carries
 * no field names and a mismatch would shift every later value.
 */
package com.lannetor.data.models.entities.courses

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

data class AuthorEntity(
    val authorId: Int,
    val firstName: String,
    val lastName: String,
    val avatar: String?,
    val bio: String?,
    val webUrl: String?,
    val facebookUrl: String?,
    val linkedInUrl: String?,
    val twitterUrl: String?,
    val activeSince: DateTime,
    val links: String

) : Parcelable {

    /**
     * The nullable profile links may be written as null. activeSince goes through Java
     * serialization, which works because Joda DateTime is Serializable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(authorId)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(avatar)
        parcel.writeString(bio)
        parcel.writeString(webUrl)
        parcel.writeString(facebookUrl)
        parcel.writeString(linkedInUrl)
        parcel.writeString(twitterUrl)
        parcel.writeSerializable(activeSince)
        parcel.writeString(links)
    }

    /**
     * Returns 0 because no file descriptors are among the contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AuthorEntity> {
        /**
         * firstName, lastName and links are forced non-null with !!, so a parcel holding null in
         * those positions throws a NullPointerException when read.
         */
        override fun createFromParcel(parcel: Parcel): AuthorEntity {
            return AuthorEntity(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as DateTime,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AuthorEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthorEntity> = Creator()
    }
}
