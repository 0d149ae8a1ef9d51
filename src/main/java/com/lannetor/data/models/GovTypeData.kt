/*
 * A mutable holder pairing country, countryIso and a document type.
 */
package com.lannetor.data.models

data class GovTypeData(
    var country: String,
    var countryIso: String,
    var docType: String
)
