/*
 * Turns stored course, group and progress rows into the objects shown in course lists and on the
 * course screen. processGroupsData and processCourses build maps keyed by course id (completion
 * marks, course progress, step progress, main topics) and pass them to processCourseItems. That
 * function writes completion, topic order, progress and time left onto each CourseItem in place.
 * processCourseData instead builds one full Course from many separate DAO lookups, and none of the
 * functions writes to the database.
 */
package com.lannetor.repositories.helpers

import com.lannetor.data.db.LannetorDb
import com.lannetor.data.models.bo.courses.Course
import com.lannetor.data.models.bo.courses.CourseItem
import com.lannetor.data.models.bo.courses.CourseLibraryItem
import com.lannetor.data.models.bo.courses.GroupItem
import com.lannetor.data.models.entities.courses.CourseCompletionMarkEntity
import com.lannetor.data.models.entities.courses.CourseEntity
import com.lannetor.data.models.entities.courses.CourseTopicEntity
import com.lannetor.data.models.entities.courses.OrganizationEntity
import com.lannetor.data.models.entities.groups.GroupEntity
import com.lannetor.data.models.entities.progresses.CourseProgressEntity
import com.lannetor.data.models.entities.progresses.StepProgressEntity
import com.lannetor.data.models.extensions.calcProgress
import com.lannetor.data.models.extensions.toGroupItem

/**
 * Builds one GroupItem per group with its courses, then may insert a Libraries group holding
 * courseLibraries. Step progress is read once for all courses that have progress rows, while
 * courses, completions and main topics are queried again for each group.
 */
internal fun processGroupsData(
    db: LannetorDb,
    userId: Int,
    groups: List<GroupEntity>,
    progresses: List<CourseProgressEntity>,
    courseLibraries: List<CourseLibraryItem>,
    skipCourseLibraries: Boolean
): List<GroupItem> {
    // With no groups the function returns before the insertion, so no Libraries group appears
    // either.
    if (groups.isEmpty()) return emptyList()

    val progressesMap: MutableMap<Int, CourseProgressEntity> = LinkedHashMap()

    val uniqueCoursesIds = mutableSetOf<Int>()
    for (progress in progresses) {
        // If two progress rows share a course id, the later one replaces the earlier, and the id
        // set keeps a single entry.
        progressesMap[progress.courseId] = progress
        uniqueCoursesIds.add(progress.courseId)
    }

    val stepsMap: Map<Int, List<StepProgressEntity>> = getStepsMap(
        db,
        userId,
        uniqueCoursesIds.toList()
    )

    return groups.map { group: GroupEntity ->
        val groupItem = group.toGroupItem()
        val groupCoursesIds = group.coursesIds
        val coursesForGroup: List<CourseItem> = db.coursesDao().getCourses(groupCoursesIds)
        val mainTopicsMap = getMainTopics(db, groupCoursesIds)
        processCourseItems(
            coursesForGroup,
            getCompletions(db, userId, groupCoursesIds.toList()),
            progressesMap,
            stepsMap,
            mainTopicsMap
        )
        // keep the order in which the group lists its courses
        groupItem.courses = coursesForGroup
            .sortedBy { groupCoursesIds.indexOf(it.courseId) }
        groupItem.showAssignmentInformation = group.showAssignmentInformation
        groupItem
    }
        .toMutableList()
        .also {
            if (!skipCourseLibraries) {
                // With three or more groups, Libraries goes to index 2, after the first two; with
                // one or two groups it goes to the front. For example, five groups become six,
                // with Libraries third.
                val shouldAddToMiddle = it.size >= 3
                val addIndex = if (shouldAddToMiddle) 2 else 0
                val libraries = GroupItem(
                    "Libraries",
                    userId,
                    2,
                    GroupEntity.Source.HOME,
                    null,
                    "You don't have any Libraries yet. Your organization can build libraries for you to discover new courses sorted into categories.",
                    "",
                    true,
                    courseLibraries,
                    false,
                    true
                )
                it.add(addIndex, libraries)
            }
        }
}

/**
 * Queries each kind of data once over all the ids, fills the items in place and returns the same
 * list instance it was given.
 */
internal fun processCourses(db: LannetorDb, userId: Int, courses: List<CourseItem>): List<CourseItem> {
    if (courses.isEmpty()) return emptyList()

    val coursesIds = courses.map { it.courseId }

    val completionsMap: Map<Int, CourseCompletionMarkEntity> = getCompletions(
        db,
        userId,
        coursesIds
    )
    val progressesMap: Map<Int, CourseProgressEntity> = getProgresses(
        db,
        userId,
        coursesIds
    )
    val stepsMap: Map<Int, List<StepProgressEntity>> = getStepsMap(db, userId, coursesIds)
    val mainTopicsMap: Map<Int, CourseTopicEntity> = getMainTopics(db, coursesIds.toList())

    processCourseItems(courses, completionsMap, progressesMap, stepsMap, mainTopicsMap)

    return courses
}

/**
 * Builds a full Course for one entity from separate lookups. Lesson and step progress are loaded
 * only when a progress row is passed in.
 */
internal fun processCourseData(
    db: LannetorDb,
    userId: Int,
    course: CourseEntity,
    progress: CourseProgressEntity?,
    withContent: Boolean,
    isOffline: Boolean
): Course {
    val courseId = course.courseId
    val completionMark = db.courseCompletionMarksDao().getCompletion(userId, courseId)
    // A course without a completion mark counts as not completed.
    val isCompleted = if (completionMark != null) completionMark.isCompleted else false
    val organization: OrganizationEntity? =
        db.organizationsDao().getOrganization(course.organizationId)
    val authors =
        db.authorsDao().getAuthors(courseId)
    val topics = db.topicsDao().getCourseTopics(courseId)
    val flagStates =
        db.flagStatesDao().getCourseFlagStates(courseId)
    var topicsWithMain = topics
    val lastCompletion = db.courseCompletionsDao().getLastCourseCompletionModel(userId, courseId)

    val mainTopic = db.courseTopicsDao().getMainTopicsForCourse(courseId)
    if (mainTopic != null) {
        // move the main topic to the front
        topicsWithMain =
            topics.sortedWith { t1, t2 ->
                val t1Value = if (t1.topicId == mainTopic.topicId) Int.MIN_VALUE else Int.MAX_VALUE
                // The main topic maps to Int.MIN_VALUE and every other topic to Int.MAX_VALUE, so
                // the main topic sorts first, and the stable sort keeps the rest in order. Topics
                // [A, M, B] with main M become [M, A, B].
                val t2Value = if (t2.topicId != mainTopic.topicId) Int.MAX_VALUE else Int.MIN_VALUE
                compareValues(t1Value, t2Value)
            }
        topicsWithMain.firstOrNull()?.isMain = true
    }

    val lessonsLoader = LessonsLoader()
    val lessons = lessonsLoader.loadLessons(db, courseId, withContent, userId)

    // Without a progress row, courseProgress stays null.
    val courseProgress = progress?.let { loadProgress(db, it, courseId, userId) }

    // Store details are looked up only when the price has a Google product id.
    val skuDetails = course.price.googleProductId?.let {
        db.skuDetailsDao().getSkuDetails(it)
    }

    val bookmark = db.bookmarksDao().getBookmarkForCourse(userId, courseId)

    return Course(
        courseId,
        course.title,
        course.description,
        course.image,
        lessons,
        isCompleted,
        courseProgress,
        organization!!,
        authors,
        topicsWithMain,
        flagStates,
        lastCompletion,
        course.duration,
        course.reference,
        course.intendedFor,
        course.language,
        course.price,
        course.isWebCamEnabled,
        course.rating,
        skuDetails,
        course.url,
        isOffline,
        course.paymentRequired,
        course.kind,
        course.scormStepTitle,
        course.scormLessonTitle,
        course.scormLessonDescription,
        bookmark,
        course.hideStepDuration
    )
}

/**
 * Keys completion marks by course id; for duplicate ids the last row wins, and courses without a
 * mark get no key.
 */
private fun getCompletions(db: LannetorDb, userId: Int, coursesIds: List<Int>) =
    mutableMapOf<Int, CourseCompletionMarkEntity>().apply {
        db.courseCompletionMarksDao()
            .getCompletions(userId, coursesIds)
            .map { it.courseId to it }
            .let { putAll(it) }
    }

private fun getProgresses(db: LannetorDb, userId: Int, coursesIds: List<Int>) =
    mutableMapOf<Int, CourseProgressEntity>().apply {
        db.coursesProgressDao()
            .getCourseProgresses(userId, coursesIds)
            .map { it.courseId to it }
            .let { putAll(it) }
    }

/**
 * Groups step progress rows by course id, in the order the DAO returns them. Duplicate ids are
 * queried once, and a course with no step rows gets no key rather than an empty list.
 */
internal fun getStepsMap(db: LannetorDb, userId: Int, coursesIds: List<Int>) =
    mutableMapOf<Int, MutableList<StepProgressEntity>>().apply {
        db.stepsProgressDao()
            .getStepsProgressForCourses(userId, coursesIds.toSet())
            .forEach { step ->
                val list = get(step.courseId) ?: mutableListOf<StepProgressEntity>().also {
                    this[step.courseId] = it
                }
                list.add(step)
            }
    }

private fun getMainTopics(db: LannetorDb, coursesIds: List<Int>) =
    db.courseTopicsDao().getMainTopicsForCourses(coursesIds)
        .map { it.courseId to it }
        .toMap()

/**
 * Changes each CourseItem in place. completed is always set, to false when there is no mark, while
 * topics, progress and leftTime change only when matching entries exist.
 */
private fun processCourseItems(
    courses: List<CourseItem>,
    completionsMap: Map<Int, CourseCompletionMarkEntity>,
    progressesMap: Map<Int, CourseProgressEntity>,
    stepsMap: Map<Int, List<StepProgressEntity>>,
    mainTopicsMap: Map<Int, CourseTopicEntity>
) {
    for (course in courses) {
        val courseCompletionMarkEntity = completionsMap[course.courseId]
        course.completed =
            if (courseCompletionMarkEntity != null) courseCompletionMarkEntity.isCompleted else false

        mainTopicsMap[course.courseId]?.let { mainTopic ->
            val topics = course.topics
            if (topics.size > 1) {
                // Uses the same stable comparator as processCourseData, but sorts the item's own
                // list in place, sets no main flag and skips lists of fewer than two topics.
                topics.sortWith { t1, t2 ->
                    val t1Value = if (t1.topicId == mainTopic.topicId) Int.MIN_VALUE else Int.MAX_VALUE
                    val t2Value = if (t2.topicId != mainTopic.topicId) Int.MAX_VALUE else Int.MIN_VALUE
                    compareValues(t1Value, t2Value)
                }
            }
        }

        val progressEntity = progressesMap[course.courseId]
        if (progressEntity != null) {
            if (progressEntity.scormRegistrationId != null) {
                // A row with a scormRegistrationId fixes progress at 0.1, leaves leftTime
                // untouched and ignores step rows.
                course.progress = .1f
            } else {
                course.leftTime = progressEntity.timeLeftInTraining?.printable
                val steps = stepsMap[course.courseId]
                // With a progress row but no step rows, leftTime is still updated while progress
                // keeps its previous value.
                if (steps != null) {
                    course.progress = steps.calcProgress()
                }
            }
        }
    }
}
