/*
 * Converts CreatePaymentResponseDto.PaymentStatus to and from its string value for Gson. serialize
 * writes the status's value as a JSON primitive, and deserialize looks the status back up from the
 * element's string through getByValue. The only enum constant is the shared instance to register.
 */
package com.lannetor.di.gsonserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.lannetor.data.models.dto.purchases.CreatePaymentResponseDto
import java.lang.reflect.Type

enum class PaymentStatusSerializer :
  JsonSerializer<CreatePaymentResponseDto.PaymentStatus>,
  JsonDeserializer<CreatePaymentResponseDto.PaymentStatus> {

  INSTANCE;

  override fun serialize(
    src: CreatePaymentResponseDto.PaymentStatus?,
    typeOfSrc: Type?,
    context: JsonSerializationContext?
  ): JsonElement {
    return JsonPrimitive(src?.value)
  }

  override fun deserialize(
    json: JsonElement?,
    typeOfT: Type?,
    context: JsonDeserializationContext?
  ): CreatePaymentResponseDto.PaymentStatus? {
    // getByValue decides the result for a string that matches no status.
    return CreatePaymentResponseDto.PaymentStatus.getByValue(json?.asString)
  }
}
