/*
 * Identifies one lesson step's 360 content by its URL and S3 key.
 */
package com.lannetor.cache

data class Embedded360Cache(
    override val courseId: Int,
    override val lessonIndex: Int,
    override val stepIndex: Int,
    val url: String,
    val s3Key: String
) : Cache
