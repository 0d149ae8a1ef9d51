/*
 * Groups a ProfileType with its Profile and ProfileBio, while courses and topics are nullable, so
 * null needs handling apart from an empty list.
 */
package com.lannetor.data.models.bo.profiles

import com.lannetor.data.models.bo.courses.CourseItem
import com.lannetor.data.models.bo.courses.Topic
import com.lannetor.profile.viewmodel.ProfileType

data class ProfileData(
    val profileType: ProfileType,
    val profile: Profile,
    val bio: ProfileBio,
    val courses: List<CourseItem>?,
    val topics: List<Topic>?
)
