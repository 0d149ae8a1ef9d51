/*
 * Gson model nesting identity document details under the "personal_verification" key.
 */
package com.lannetor.data.models.dto.verification

import com.google.gson.annotations.SerializedName

data class PersonalVerificationBodyDto(
    @SerializedName(value = "personal_verification")
    val data: PersonalVerificationContentDto
) {
    /**
     * Property names are the JSON keys, since none carry SerializedName; only id_back is nullable.
     */
    data class PersonalVerificationContentDto(
        val document_type: String,
        var issuing_country: String,
        val id_front: String,
        val id_back: String?,
        val user_image: String,
    )
}
