/*
 * Serializes the wrapped progress to a JSON string with the shared Gson instance.
 */
package com.lannetor.data.models.dto.courses.progress

import com.lannetor.objects.ProvideGson

fun BackendCourseProgressDto.serialize(): String {
  return ProvideGson.instance.toJson(this)
}
