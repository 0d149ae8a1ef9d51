/*
 * Holds a course completion record: title, thumbnail, certificate link, timestamps, required
 * actions and status. It overrides type and id from IncludedBaseDto, so it can sit in an included
 * list next to other kinds.
 */
package com.lannetor.data.models.dto.courses

import com.google.gson.annotations.SerializedName
import com.lannetor.data.models.dto.courses.attributes.CourseCompletionRelationshipDto
import com.lannetor.data.models.dto.courses.attributes.RequiredAction
import org.joda.time.DateTime

/**
 * Gson sets fields by reflection, so a missing key leaves even a non-null property null. createdAt
 * and expiresAt need a registered Joda DateTime adapter, while issuedAt, expiryDate and revokeDate
 * stay raw strings.
 */
data class CourseCompletionIncludedDto(
    @SerializedName("type")
    override val type: IncludedType,
    @SerializedName("id")
    override val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("thumbnail")
    val thumbnail: String,
    @SerializedName("certificate_url")
    val certificateUrl: String?,
    @SerializedName("created_at")
    val createdAt: DateTime,
    @SerializedName("expires_at")
    val expiresAt: DateTime?,
    @SerializedName("relationships")
    val relationships: CourseCompletionRelationshipDto,
    @SerializedName("required_actions")
    val requiredActions: List<RequiredAction>,
    @SerializedName("provider")
    val provider: String,
    @SerializedName("issued_at")
    val issuedAt: String?,
    @SerializedName("expiry_date")
    val expiryDate: String?,
    @SerializedName("revoke_date")
    val revokeDate: String?,
    @SerializedName("status")
    val status: String
) : IncludedBaseDto
