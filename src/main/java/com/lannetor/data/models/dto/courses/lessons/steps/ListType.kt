/*
 * List marker styles, decoded by Gson from the lowercase JSON values numbered, alphabetical,
 * checkbox and bullet.
 */
package com.lannetor.data.models.dto.courses.lessons.steps

import com.google.gson.annotations.SerializedName

enum class ListType {

    @SerializedName("numbered")
    NUMBERED,

    @SerializedName("alphabetical")
    ALPHABETICAL,

    @SerializedName("checkbox")
    CHECKBOX,

    @SerializedName("bullet")
    BULLET
}
