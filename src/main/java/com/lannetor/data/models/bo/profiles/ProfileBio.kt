/*
 * Immutable pairing of a required name with a description that may be null.
 */
package com.lannetor.data.models.bo.profiles

data class ProfileBio(
    val name: String,
    val description: String?,
)
