/*
 * Holds one spinner entry's title and whether it is marked separated.
 */
package com.lannetor.data.models.bo.account

data class SpinnerOption(
    val title: String,
    val separated: Boolean = false
)
