/*
 * Common shape of included resources, each of which exposes its IncludedType and numeric id.
 */
package com.lannetor.data.models.dto.courses

interface IncludedBaseDto {
    val type: IncludedType
    val id: Int
}
