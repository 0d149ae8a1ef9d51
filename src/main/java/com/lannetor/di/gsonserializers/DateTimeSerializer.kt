/*
 * Gson adapter for Joda DateTime. It writes a value as a JSON string through toIsoString and reads
 * it back by parsing the string with toDate.
 */
package com.lannetor.di.gsonserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.lannetor.extensions.toDate
import com.lannetor.extensions.toIsoString
import java.lang.reflect.Type
import org.joda.time.DateTime

object DateTimeSerializer : JsonSerializer<DateTime>, JsonDeserializer<DateTime> {
    /**
     * A JSON object or array element fails in asString instead of producing a date, and any error
     * from toDate reaches the caller.
     */
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        tType: Type,
        ctx: JsonDeserializationContext
    ): DateTime = json.asString.toDate()

    override fun serialize(src: DateTime, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(toIsoString(src))
}
