package com.lannetor.repositories

/**
 * Where a course progress was made; stored lowercased in CoursesProgress.origin ("online" from the
 * backend, "offline" when started on the device).
 */
enum class ProgressOrigin {
    ONLINE,
    OFFLINE
}
