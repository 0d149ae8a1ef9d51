/*
 * Gson model of a personal verification record found under the "data" key.
 */
package com.lannetor.data.models.dto.verification

import com.google.gson.annotations.SerializedName

data class PersonalVerificationDto(
    @SerializedName("data")
    val data: PersonalVerificationContentDto
) {
    /**
     * Snake_case properties map to JSON keys by name; dates stay unparsed strings, and codes come
     * with humanized names alongside.
     */
    data class PersonalVerificationContentDto(
        val status: String,
        var document_type: String,
        val issuing_country: String,
        val created_at: String,
        val expiration_date: String,
        val humanized_document_type: String,
        val issuing_country_name: String,
    )
}
