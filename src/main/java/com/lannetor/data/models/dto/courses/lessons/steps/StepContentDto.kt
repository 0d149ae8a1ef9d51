package com.lannetor.data.models.dto.courses.lessons.steps

/**
 * One content element of a text step; StepContentDeserializer picks the subtype from "type".
 */
interface StepContentDto {
    val type: StepContentType
}
