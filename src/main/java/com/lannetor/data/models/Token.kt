package com.lannetor.data.models

/**
 * A session token as issued by the backend; sent as "Authorization: Token <value>".
 */
data class Token(val value: String)
