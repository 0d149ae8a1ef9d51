/*
 * Two content kinds, which Gson reads and writes as "video" and "image".
 */
package com.lannetor.data.models

import com.google.gson.annotations.SerializedName

enum class ContentType {
    @SerializedName("video")
    VIDEO,
    @SerializedName("image")
    IMAGE
}
