/*
 * Names three divider styles, each tied by @SerializedName to the JSON string Gson reads.
 */
package com.lannetor.data.models.dto.courses.lessons.steps

import com.google.gson.annotations.SerializedName

enum class DividerType {
    @SerializedName("numbered")
    NUMBERED,

    @SerializedName("alphabetical")
    ALPHABETICAL,

    @SerializedName("line")
    LINE
}
