/*
 * Identifies one lesson step's attachment by its URL and file name.
 */
package com.lannetor.cache

internal data class AttachmentCache(
    override val courseId: Int,
    override val lessonIndex: Int,
    override val stepIndex: Int,
    val url: String,
    val fileName: String
) : Cache
