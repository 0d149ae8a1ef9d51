/*
 * A country's code and name, plus a mutable selected flag.
 */
package com.lannetor.data.models

data class Country (
    val code: String,
    val name: String,
    var selected: Boolean
)
