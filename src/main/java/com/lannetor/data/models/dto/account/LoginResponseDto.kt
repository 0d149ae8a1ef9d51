/*
 * Models a login outcome: an optional session and user, identity-provider flags, and server
 * messages; email is matched by its field name.
 */
package com.lannetor.data.models.dto.account

import com.google.gson.annotations.SerializedName

/**
 * Not every parameter has a default, so Gson builds this without its constructor, Kotlin defaults
 * don't apply, and absent keys stay null.
 */
data class LoginResponseDto(
    @SerializedName("session")
    val session: SessionResponseDto?,
    @SerializedName("user")
    val user: UserDto?,
    @SerializedName("idp_forced")
    val idpForced: Boolean? = false,
    @SerializedName("idp_disconnected")
    val idpDisconnected: Boolean? = false,
    @SerializedName("sso_email_not_found")
    val ssoEmailNotFound: Boolean? = false,
    @SerializedName("idp_id")
    val idpId: String? = null,
    @SerializedName("main_message")
    val mainMessage: String? = null,
    @SerializedName("add_on_message")
    val addOnMessage: String? = null,
    val email: String? = null
)
