/*
 * Enumerates seven see-all list types, from GROUP to LIBRARY_GROUP.
 */
package com.lannetor.data.models

enum class SeeAllType {
    GROUP,
    TOPIC,
    COURSE_LIBRARY,
    IN_PROGRESS,
    BOOKMARKED,
    COMPLETED,
    LIBRARY_GROUP,
}
