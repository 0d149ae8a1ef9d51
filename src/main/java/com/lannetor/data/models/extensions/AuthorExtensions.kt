/*
 * Converts an author included in an API response into the two local shapes it is stored as, and
 * joins an author entity's first and last name with a space for display.
 */
package com.lannetor.data.models.extensions

import com.lannetor.data.models.dto.courses.AuthorIncludedDto
import com.lannetor.data.models.entities.courses.AuthorEntity
import com.lannetor.data.models.entities.courses.UsersEntity

/**
 * The arguments are positional, so their order must match the AuthorEntity constructor; the self
 * link goes last.
 */
fun AuthorIncludedDto.toAuthorEntity(): AuthorEntity =
    AuthorEntity(
        id,
        firstName,
        lastName,
        avatar,
        bio,
        webUrl,
        facebookUrl,
        linkedInUrl,
        twitterUrl,
        activeSince,
        links.self
    )

/**
 * The row id joins the author id and the type name with an underscore, so one userId can have one
 * row per type; for id 7 and type AUTHOR the id is 7_AUTHOR.
 */
fun AuthorIncludedDto.toUsersEntity(): UsersEntity =
    UsersEntity(
        id = "${this.id}_${this.type.name}",
        userId = this.id,
        name = firstName + " " + lastName,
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

fun AuthorEntity.fullName() = "${this.firstName} ${this.lastName}"
