/*
 * Lists course providers, each carrying its lowercase string identifier.
 */
package com.lannetor.data.models.dto.courses

enum class Provider(val provider: String) {
    LANNETOR("lannetor"),
    EXTERNAL("external")
}
