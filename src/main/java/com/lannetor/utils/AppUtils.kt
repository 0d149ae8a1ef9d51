package com.lannetor.utils

import android.content.res.Resources
import android.os.Build
import com.lannetor.data.models.entities.groups.GroupEntity

/**
 * True under JUnit (Robolectric reports the "robolectric" fingerprint; JUnit is on the class path
 * only in tests).
 */
val isJUnitTest: Boolean by lazy {
    Build.FINGERPRINT == "robolectric" ||
        runCatching { Class.forName("org.junit.Test") }.isSuccess
}

/**
 * How many courses each group asks the server for: Explore shows three rows per group (one course
 * per row on phones, two on tablets); Home asks for up to ten.
 */
fun getCoursesLimit(source: GroupEntity.Source): Int = when (source) {
    GroupEntity.Source.EXPLORE -> EXPLORE_ROWS * if (isTabletScreen()) 2 else 1
    GroupEntity.Source.HOME -> HOME_COURSES_LIMIT
}

private const val EXPLORE_ROWS = 3
private const val HOME_COURSES_LIMIT = 10

private fun isTabletScreen() = Resources.getSystem().configuration.smallestScreenWidthDp >= 600
