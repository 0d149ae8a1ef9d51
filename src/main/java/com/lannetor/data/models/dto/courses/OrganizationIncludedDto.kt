/*
 * Holds an organization record that Gson reads from JSON and that is also written to and read from
 * an Android Parcel by hand. A Parcel holds values in sequence without keys, so writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order. The nested links
 * object is written into the same parcel right after the date, not as a separate parcelable entry.
 */
package com.lannetor.data.models.dto.courses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.parcelableCreator
import org.joda.time.DateTime

data class OrganizationIncludedDto(
    @SerializedName("type")
    override val type: IncludedType,
    @SerializedName("id")
    override val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("bio")
    val bio: String?,
    @SerializedName("web_url")
    val webUrl: String?,
    @SerializedName("facebook_url")
    val facebookUrl: String?,
    @SerializedName("linkedin_url")
    val linkedInUrl: String?,
    @SerializedName("twitter_url")
    val twitterUrl: String?,
    @SerializedName("active_since")
    val activeSince: DateTime,
    @SerializedName("links")
    val links: LinksDto
) : IncludedBaseDto, Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by its name so that valueOf can rebuild it. Reading throws if the
        // name is null or does not match a constant.
        parcel.writeString(type.name)
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(avatar)
        parcel.writeString(bio)
        parcel.writeString(webUrl)
        parcel.writeString(facebookUrl)
        parcel.writeString(linkedInUrl)
        parcel.writeString(twitterUrl)
        // The DateTime is written with Java serialization and cast back to DateTime when read.
        parcel.writeSerializable(activeSince)
        // Because links are written inline, the reader calls LinksDto's creator directly at this
        // same position in the parcel.
        links.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<OrganizationIncludedDto> {
        override fun createFromParcel(parcel: Parcel) = OrganizationIncludedDto(
            type = IncludedType.valueOf(parcel.readString()!!),
            id = parcel.readInt(),
            name = parcel.readString()!!,
            avatar = parcel.readString(),
            bio = parcel.readString(),
            webUrl = parcel.readString(),
            facebookUrl = parcel.readString(),
            linkedInUrl = parcel.readString(),
            twitterUrl = parcel.readString(),
            activeSince = parcel.readSerializable() as DateTime,
            links = parcelableCreator<LinksDto>().createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<OrganizationIncludedDto>(size)
    }
}
