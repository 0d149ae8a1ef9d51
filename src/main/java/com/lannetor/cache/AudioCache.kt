/*
 * Identifies one step's audio; its cached file name joins course, lesson, step and audio ids with
 * dashes.
 */
package com.lannetor.cache

internal data class AudioCache(
    override val courseId: Int,
    override val lessonIndex: Int,
    override val stepIndex: Int,
    val audioId: String
) : Cache {
    fun getFileName() = "$courseId-$lessonIndex-$stepIndex-$audioId"

}
