package com.lannetor.di.gsonserializers

import com.google.gson.JsonObject

/**
 * Returns the member as a string, or null when it is missing or JSON null.
 */
fun JsonObject.asStringOrNull(memberName: String): String? {
    val member = get(memberName)
    // Gson returns null for an absent member but JsonNull for an explicit null. Both must be
    // checked before asString.
    return if (member == null || member.isJsonNull) {
        null
    } else {
        member.asString
    }
}
