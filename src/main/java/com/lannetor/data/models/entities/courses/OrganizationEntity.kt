/*
 * Holds an organization's profile and lets Android pass it between components as a Parcelable.
 * writeToParcel writes every field in declaration order, and the nested Creator, published through
 * the static CREATOR field, rebuilds the object by reading the fields in that same order. Nullable
 * strings go through writeString, which accepts null, and activeSince travels as a Serializable.
 */
package com.lannetor.data.models.entities.courses

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

data class OrganizationEntity(val organizationId: Int, val name: String, val avatar: String?, val bio: String?,
                              val webUrl: String?, val facebookUrl: String?, val linkedInUrl: String?, val twitterUrl: String?,
                              val activeSince: DateTime, val link: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(organizationId)
        parcel.writeString(name)
        parcel.writeString(avatar)
        parcel.writeString(bio)
        parcel.writeString(webUrl)
        parcel.writeString(facebookUrl)
        parcel.writeString(linkedInUrl)
        parcel.writeString(twitterUrl)
        parcel.writeSerializable(activeSince)
        parcel.writeString(link)
    }

    // Reads the fields back in the order writeToParcel wrote them.
    class Creator : Parcelable.Creator<OrganizationEntity> {
        override fun createFromParcel(parcel: Parcel): OrganizationEntity {
            // name and link are non-null, so the !! throws if either reads back null; reordering
            // the fields means changing both methods together.
            return OrganizationEntity(parcel.readInt(), parcel.readString()!!, parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readSerializable() as DateTime, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OrganizationEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrganizationEntity> = Creator()
    }
}
