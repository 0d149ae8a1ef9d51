package com.lannetor.repositories

import com.lannetor.data.models.entities.progresses.QuizWebCamEntity

/** The webcam captures taken during proctored quizzes (QuizWebCam table). */
interface QuizWebCamRepository {

    /** Captures whose image has no uploaded id yet; read on the calling thread. */
    fun getCapturesToUpload(): List<QuizWebCamEntity>
}
