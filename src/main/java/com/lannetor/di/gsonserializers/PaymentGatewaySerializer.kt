/*
 * Gson adapter that maps PaymentGateway to and from its value. When reading, only "google" is
 * recognized.
 */
package com.lannetor.di.gsonserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.lannetor.data.models.dto.purchases.PaymentGateway
import java.lang.reflect.Type

object PaymentGatewaySerializer : JsonSerializer<PaymentGateway>, JsonDeserializer<PaymentGateway> {
    override fun serialize(
        src: PaymentGateway?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement? {
        return JsonPrimitive(src?.value)
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): PaymentGateway? {
        // Matching is exact and case-sensitive. "google" gives GOOGLE, while "Google" or any other
        // string gives null instead of an error, so callers must handle an unknown gateway.
        return when (json?.asString) {
            "google" -> PaymentGateway.GOOGLE
            else -> null
        }
    }
}
