/*
 * Immutable profile header with a required name and activateSince DateTime, while avatar and every
 * link URL may be null.
 */
package com.lannetor.data.models.bo.profiles

import org.joda.time.DateTime

data class Profile(
    val avatar: String?,
    val name: String,
    val webUrl: String?,
    val facebookUrl: String?,
    val linkedInUrl: String?,
    val twitterUrl: String?,
    val activateSince: DateTime,
)
