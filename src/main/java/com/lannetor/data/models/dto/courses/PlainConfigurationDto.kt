/*
 * Pairs legacy data text with a course version; Gson uses the property names as keys.
 */
package com.lannetor.data.models.dto.courses

data class PlainConfigurationDto(
    val legacyData: String,
    val courseVersion: Int
)
