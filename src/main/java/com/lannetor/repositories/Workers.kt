package com.lannetor.repositories

/**
 * Workers whose last result is kept in the WorkerStatus table, stored under the enum name.
 */
enum class Workers {
    SyncWorker,
    CourseSessionWorker,
    QuizAttemptsWorker,
    ReviewWorker
}
