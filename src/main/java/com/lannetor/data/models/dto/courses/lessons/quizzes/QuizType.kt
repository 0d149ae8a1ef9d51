/*
 * Lists the two question kinds, each matched by Gson to its JSON string.
 */
package com.lannetor.data.models.dto.courses.lessons.quizzes

import com.google.gson.annotations.SerializedName

enum class QuizType {
    @SerializedName("single")
    SINGLE,

    @SerializedName("multiple")
    MULTIPLE
}
