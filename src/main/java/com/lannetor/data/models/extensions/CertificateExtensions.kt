/*
 * Builds a certificate file name from the completion id, such as certificate-42.pdf.
 */
package com.lannetor.data.models.extensions

import com.lannetor.data.models.bo.courses.CourseCompletion

fun CourseCompletion.getFileName(extension: String = "pdf") = "certificate-${this.courseCompletionId}.$extension"
