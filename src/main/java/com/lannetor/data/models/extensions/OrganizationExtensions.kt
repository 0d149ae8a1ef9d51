/*
 * Maps an included organization DTO into either an organization entity or a users entity, copying
 * the same profile fields and self link into each.
 */
package com.lannetor.data.models.extensions

import com.lannetor.data.models.dto.courses.OrganizationIncludedDto
import com.lannetor.data.models.entities.courses.OrganizationEntity
import com.lannetor.data.models.entities.courses.UsersEntity

fun OrganizationIncludedDto.toOrganizationEntity() = OrganizationEntity(
    organizationId = id,
    name = name,
    avatar = avatar,
    bio = bio,
    webUrl = webUrl,
    facebookUrl = facebookUrl,
    linkedInUrl = linkedInUrl,
    twitterUrl = twitterUrl,
    activeSince = activeSince,
    link = links.self
)

/**
 * The id joins the DTO id and type name, e.g. id 12 with a type named T gives "12_T", so records
 * of different types sharing a numeric id stay distinct.
 */
fun OrganizationIncludedDto.toUsersEntity() = UsersEntity(
    id = "${id}_${type.name}",
    userId = id,
    name = name,
    type = type.name,
    avatar = avatar,
    bio = bio,
    webUrl = webUrl,
    facebookUrl = facebookUrl,
    linkedInUrl = linkedInUrl,
    twitterUrl = twitterUrl,
    activeSince = activeSince,
    link = links.self
)
