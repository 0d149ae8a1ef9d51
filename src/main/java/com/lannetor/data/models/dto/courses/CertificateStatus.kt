/*
 * Lists certificate states, each carrying its lower-case string value.
 */
package com.lannetor.data.models.dto.courses

enum class CertificateStatus(val status: String) {
    PENDING("pending"),
    ISSUED("issued"),
    EXPIRED("expired"),
    REVOKED("revoked")
}
