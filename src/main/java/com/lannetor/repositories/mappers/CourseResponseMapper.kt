package com.lannetor.repositories.mappers

import com.lannetor.data.db.LannetorDb
import com.lannetor.data.models.dto.courses.FullCourseResponseDto
import com.lannetor.data.models.dto.courses.lessons.quizzes.QuizAttemptsResponseDto

/**
 * Maps one course (GET course_versions/{id} or courses/{slug}) with its lessons and the user's
 * progress, and the user's quiz attempts.
 */
class CourseResponseMapper(
    private val userId: Int,
    val db: LannetorDb
) : BaseResponseMapper() {

    fun map(response: FullCourseResponseDto) {
        separateIncluded(response.included)

        mapAuthors()
        mapTopics()
        mapOrganizations()
        mapAuthorUsers()
        mapOrganizationUsers()
        mapFlagStates()

        mapCourse(response.data, userId, db)
    }

    fun map(response: QuizAttemptsResponseDto) {
        mapQuizAttempts(response.data, userId)
    }
}
