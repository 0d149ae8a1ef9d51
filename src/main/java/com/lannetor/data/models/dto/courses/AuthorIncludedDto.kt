/*
 * Holds an author record included with course data, keyed by type and id from IncludedBaseDto;
 * each property maps a snake_case JSON key, and avatar, bio and all social URLs may be null.
 */
package com.lannetor.data.models.dto.courses

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

/**
 * Parcelize generates parcel writing and reading for every constructor property, so an author can
 * travel in a Bundle or Intent.
 */
@Parcelize
data class AuthorIncludedDto(
    @SerializedName("type")
    override val type: IncludedType,

    @SerializedName("id")
    override val id: Int,

    @SerializedName("first_name")
    val firstName: String,

    @SerializedName("last_name")
    val lastName: String,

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
) : Parcelable, IncludedBaseDto
