/*
 * User profile record in which only id can be reassigned; avatar, bio and the four URLs are
 * nullable, and activeSince uses Joda DateTime.
 */
package com.lannetor.data.models.entities.courses

import org.joda.time.DateTime

data class UsersEntity(
        var id: String,
        val userId: Int,
        val name: String,
        val type: String,
        val avatar: String?,
        val bio: String?,
        val webUrl: String?,
        val facebookUrl: String?,
        val linkedInUrl: String?,
        val twitterUrl: String?,
        val activeSince: DateTime,
        val link: String
)
