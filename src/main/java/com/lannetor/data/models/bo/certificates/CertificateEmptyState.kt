/*
 * Carries one mutable flag, isLast, for a certificate empty-state item.
 */
package com.lannetor.data.models.bo.certificates

data class CertificateEmptyState(var isLast: Boolean)
