package com.lannetor.data.models.dto.courses.lessons.steps

import com.lannetor.data.models.dto.courses.lessons.DurationDto

/**
 * A lesson step as sent by the backend; StepDeserializer picks the subtype from "type".
 */
interface StepBaseDto {
    val id: Int
    val title: String
    val type: StepType
    val duration: DurationDto
}
