package com.lannetor.data.models.bo.account

/**
 * Last row of the You screen: the app version shown as is.
 */
class YouVersion(
    val version: String
)
