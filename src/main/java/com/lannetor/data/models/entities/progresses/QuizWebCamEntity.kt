/*
 * Records a quiz question's webcam image for a user, course and step.
 */
package com.lannetor.data.models.entities.progresses

data class QuizWebCamEntity(
    var quizQuestionId: Int,
    var courseStepId: Int,
    var courseId: Int,
    var userId: Int,
    var imagePath: String,
    var cloudinaryId: String
)
