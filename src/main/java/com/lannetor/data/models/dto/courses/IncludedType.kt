package com.lannetor.data.models.dto.courses

import com.google.gson.annotations.SerializedName

/**
 * Gson matches JSON on the SerializedName strings, not on constant names.
 */
enum class IncludedType {
    /**
     * Represents a Course Version resource
     */
    @SerializedName("course_version")
    COURSE_VERSION,

    /**
     * Represents a User resource
     */
    @SerializedName("user")
    USER,

    /**
     * Represents an Organization resource
     */
    @SerializedName("organization")
    ORGANIZATION,

    /**
     * Represents a Topic resource object
     */
    @SerializedName("topic")
    TOPIC,

    /**
     * Represents a Category in the Explore section
     */
    @SerializedName("explore_category")
    CATEGORY,

    /**
     * Represents a Flag State resource
     */
    @SerializedName("flagstate")
    FLAGSTATE,

    /**
     * Represents a Completion record of a User attempt to complete a Course
     */
    @SerializedName("course_completion")
    COURSE_COMPLETION,
    /**
     * Lacking SerializedName, Gson maps only the string "UNKNOWN" here, not other unlisted types.
     */
    UNKNOWN
}
