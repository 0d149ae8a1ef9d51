/*
 * Fetches an author's or an organization's profile from the webservice and turns the response into
 * a ProfileData. The response holds a main record and a list of included records. Both fetch
 * methods go through deliver. deliver reports a missing response as an Error built from the
 * status. Otherwise it runs map on the executor. map indexes the included records by type and id,
 * then resolves the profile's authored course references against those indexes. Topics are
 * gathered from the included records as well.
 */
package com.lannetor.repositories

import com.lannetor.data.models.bo.profiles.Profile
import com.lannetor.data.models.bo.profiles.ProfileBio
import com.lannetor.data.models.bo.profiles.ProfileData
import com.lannetor.data.models.dto.courses.AuthorIncludedDto
import com.lannetor.data.models.dto.courses.CourseDto
import com.lannetor.data.models.dto.courses.IncludedType
import com.lannetor.data.models.dto.courses.OrganizationIncludedDto
import com.lannetor.data.models.dto.courses.TopicIncludedDto
import com.lannetor.data.models.dto.profile.ProfileResponseDto
import com.lannetor.data.models.extensions.toAuthorEntity
import com.lannetor.data.models.extensions.toCourseItem
import com.lannetor.data.models.extensions.toOrganizationEntity
import com.lannetor.data.models.extensions.toTopic
import com.lannetor.data.models.extensions.toTopicEntity
import com.lannetor.network.Status
import com.lannetor.network.webservice.Webservice
import com.lannetor.profile.viewmodel.ProfileType
import java.util.concurrent.Executor

/**
 * Profiles are not stored: the answer is mapped on the executor and handed to the callback there.
 */
class ProfilesRepositoryImpl(
    private val webservice: Webservice,
    private val executor: Executor
) : ProfilesRepository {

    /**
     * Only the webservice call and the ProfileType differ from fetchOrganizationProfile. Both
     * calls share deliver, so both behave the same on failure.
     */
    override fun fetchAuthorProfile(authorId: Int, callback: (ProfileData?, Error?) -> Unit) {
        webservice.getAuthorProfile(authorId) { response, status ->
            deliver(ProfileType.AUTHOR, response, status, callback)
        }
    }

    override fun fetchOrganizationProfile(organizationId: Int, callback: (ProfileData?, Error?) -> Unit) {
        webservice.getOrganizationProfile(organizationId) { response, status ->
            deliver(ProfileType.ORGANIZATION, response, status, callback)
        }
    }

    private fun deliver(
        type: ProfileType, response: ProfileResponseDto?, status: Status,
        callback: (ProfileData?, Error?) -> Unit
    ) {
        // The two outcomes arrive on different threads. A null response calls back on whatever
        // thread the webservice uses. A non-null response calls back on the executor. Callers must
        // not assume one thread for both.
        if (response == null) {
            callback(null, Error(status))
        } else {
            // Mapping and the callback run as one executor task, so the callback sees a finished
            // ProfileData. An exception thrown in map never reaches the callback.
            executor.execute { callback(map(type, response), null) }
        }
    }

    /**
     * Courses follow the authored_courses order; one whose record or organization is not included
     * is left out. Topics are those included, most popular first.
     */
    private fun map(type: ProfileType, response: ProfileResponseDto): ProfileData {
        val dto = response.data
        // dto.name wins when present. Otherwise the non-null parts are joined with a space.
        // firstName "Ana" and lastName null give "Ana". Both null give an empty string.
        val name = dto.name ?: listOfNotNull(dto.firstName, dto.lastName).joinToString(" ")
        val included = response.included
        // associateBy keeps the last record when two included records of one type share an id.
        val courses = included.filterIsInstance<CourseDto>().associateBy { it.id }
        val organizations = included.filterIsInstance<OrganizationIncludedDto>().associateBy { it.id }
        val authors = included.filterIsInstance<AuthorIncludedDto>().associateBy { it.id }
        val topics = included.filterIsInstance<TopicIncludedDto>()
        val topicsById = topics.associateBy { it.id }
        // Only references of type COURSE_VERSION are looked up, so other reference types never
        // produce a course item.
        val courseItems = dto.relationships.authoredCourses.data
            .filter { it.type == IncludedType.COURSE_VERSION }
            .mapNotNull { ref ->
                val course = courses[ref.id] ?: return@mapNotNull null
                // A course is dropped, not failed, when its organization record is missing. A
                // missing author or topic only shortens that course's lists.
                val organization = organizations[course.relationships.organization.data.id]
                    ?: return@mapNotNull null
                // As in BaseResponseMapper.mapCourse: the server sends no deadline as null.
                @Suppress("SENSELESS_COMPARISON")
                if (course.deadlineDate == null) course.deadlineDate = ""
                // The DTO is changed in place above before mapping, so the empty deadline is what
                // toCourseItem sees.
                course.toCourseItem(
                    organization.toOrganizationEntity(),
                    course.relationships.authors.data.mapNotNull { authors[it.id]?.toAuthorEntity() },
                    course.relationships.topics.data.mapNotNull { topicsById[it.id]?.toTopicEntity() }
                )
            }
        // The topic list holds every included topic, not only those linked to the listed courses.
        return ProfileData(
            type,
            Profile(dto.avatar, name, dto.webUrl, dto.facebookUrl, dto.linkedInUrl, dto.twitterUrl, dto.activeSince),
            ProfileBio(name, dto.bio),
            courseItems,
            topics.sortedByDescending { it.popularity }.map { it.toTopic() }
        )
    }
}
