package com.lannetor.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.lannetor.data.models.entities.progresses.QuizWebCamEntity

@Dao
interface QuizWebCamDao : BaseDao<QuizWebCamEntity> {

    /**
     * Records the id the uploaded webcam image got, on every row stored with that image path.
     */
    @Query("UPDATE QuizWebCam SET cloudinaryId = :cloudinaryId WHERE courseId = :courseId AND userId = :userId AND imagePath = :imagePath")
    fun updateCloudinaryId(courseId: Int, userId: Int, imagePath: String, cloudinaryId: String)

    /** Captures whose image has not been uploaded yet. */
    @Query("SELECT * FROM QuizWebCam WHERE cloudinaryId = ''")
    fun getNotUploaded(): List<QuizWebCamEntity>
}
