/*
 * Gson-mapped holder for one optional flag, with a Kotlin default of false.
 */
package com.lannetor.data.models.dto.courses

import com.google.gson.annotations.SerializedName

data class MetaDto(
    @SerializedName("show_assignment_information")
    val showAssignmentInformation: Boolean? = false
)
