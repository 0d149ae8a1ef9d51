/*
 * Pairs a token with its user. newSession builds one from a login response.
 */
package com.lannetor.data.models

import com.lannetor.data.models.dto.account.LoginResponseDto
import com.lannetor.data.models.dto.account.UserDto

data class Session(val token: Token, val user: UserDto) {

    companion object {
        const val NO_SESSION = -1

        /**
         * A missing session token becomes an empty token, and a null user throws.
         */
        fun newSession(from: LoginResponseDto): Session {
            return Session(Token(from.session?.token ?: ""), from.user!!)
        }
    }

}
