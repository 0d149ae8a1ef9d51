/*
 * A minimal video step entry that holds its position and url, plus a derived file name.
 */
package com.lannetor.cache

data class VideoStepCache(
    override val courseId: Int,
    override val lessonIndex: Int,
    override val stepIndex: Int,

    val url: String
): Cache {
val customFileName
    get() = "$courseId-$lessonIndex-$stepIndex-$url"
}
