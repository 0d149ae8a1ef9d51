/*
 * Reads the captures not yet uploaded straight from the QuizWebCam DAO, on the caller's thread.
 */
package com.lannetor.repositories

import com.lannetor.data.db.LannetorDb
import com.lannetor.data.models.entities.progresses.QuizWebCamEntity
import java.util.concurrent.Executor

class QuizWebCamRepositoryImpl(
    private val db: LannetorDb,
    private val executor: Executor
) : QuizWebCamRepository {

    override fun getCapturesToUpload(): List<QuizWebCamEntity> = db.quizWebCamDao().getNotUploaded()
}
