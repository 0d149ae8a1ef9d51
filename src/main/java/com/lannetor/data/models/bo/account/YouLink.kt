/*
 * Pairs a title resource id with a link resource id.
 */
package com.lannetor.data.models.bo.account

class YouLink(
    val titleRes: Int,
    val linkRes: Int
)
