/*
 * Copies an included flag state DTO's id, name, short name and nation into a flag state entity.
 */
package com.lannetor.data.models.extensions

import com.lannetor.data.models.dto.courses.FlagStateIncludedDto
import com.lannetor.data.models.entities.courses.FlagStateEntity

fun FlagStateIncludedDto.toFlagStateEntity() = FlagStateEntity(
    flagStateId = id,
    name = name,
    shortName = shortName,
    nation = nation
)
