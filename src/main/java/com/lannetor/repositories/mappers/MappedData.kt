/*
 * Collects entity rows from response mappers, one plain mutable collection per table, and writes
 * them in a single database transaction. Mappers add to the collections. merge concatenates
 * several instances into a fresh one. saveToDb writes table by table in a fixed order and finishes
 * with saveProgresses. Progress rows are handled apart from the rest: the keys of courseProgresses
 * decide whose progress is cleared and rewritten. Lesson and step progress rows are written only
 * for courses that pass that choice.
 */
package com.lannetor.repositories.mappers

import com.lannetor.data.db.LannetorDb
import com.lannetor.data.models.entities.courses.AssignedByEntity
import com.lannetor.data.models.entities.courses.AudioContentEntity
import com.lannetor.data.models.entities.courses.AuthorEntity
import com.lannetor.data.models.entities.courses.CourseAuthorEntity
import com.lannetor.data.models.entities.courses.CourseCompletionEntity
import com.lannetor.data.models.entities.courses.CourseCompletionMarkEntity
import com.lannetor.data.models.entities.courses.CourseEntity
import com.lannetor.data.models.entities.courses.CourseFlagStateEntity
import com.lannetor.data.models.entities.courses.CourseLibraryEntity
import com.lannetor.data.models.entities.courses.CourseTopicEntity
import com.lannetor.data.models.entities.courses.FeaturedCourseEntity
import com.lannetor.data.models.entities.courses.FlagStateEntity
import com.lannetor.data.models.entities.courses.GalleryContentEntity
import com.lannetor.data.models.entities.courses.GroupCourseEntity
import com.lannetor.data.models.entities.courses.LessonEntity
import com.lannetor.data.models.entities.courses.ListContentEntity
import com.lannetor.data.models.entities.courses.OrganizationEntity
import com.lannetor.data.models.entities.courses.TopicEntity
import com.lannetor.data.models.entities.courses.UsersEntity
import com.lannetor.data.models.entities.courses.bookmarks.BookmarkEntity
import com.lannetor.data.models.entities.courses.steps.QuizStepEntity
import com.lannetor.data.models.entities.courses.steps.TextStepEntity
import com.lannetor.data.models.entities.courses.steps.VideoStepEntity
import com.lannetor.data.models.entities.courses.steps.content.AttachmentContentEntity
import com.lannetor.data.models.entities.courses.steps.content.DividerContentEntity
import com.lannetor.data.models.entities.courses.steps.content.Embedded360ContentEntity
import com.lannetor.data.models.entities.courses.steps.content.FlashCardContentEntity
import com.lannetor.data.models.entities.courses.steps.content.HostSpotContentEntity
import com.lannetor.data.models.entities.courses.steps.content.ImageContentEntity
import com.lannetor.data.models.entities.courses.steps.content.QuoteContentEntity
import com.lannetor.data.models.entities.courses.steps.content.TabsContentEntity
import com.lannetor.data.models.entities.courses.steps.content.TextContentEntity
import com.lannetor.data.models.entities.courses.steps.content.UnknownContentsEntity
import com.lannetor.data.models.entities.courses.steps.content.VideoContentEntity
import com.lannetor.data.models.entities.courses.steps.quizzez.QuizAnswerEntity
import com.lannetor.data.models.entities.courses.steps.quizzez.QuizAttemptsEntity
import com.lannetor.data.models.entities.courses.steps.quizzez.QuizQuestionEntity
import com.lannetor.data.models.entities.groups.GroupEntity
import com.lannetor.data.models.entities.progresses.CourseProgressEntity
import com.lannetor.data.models.entities.progresses.LessonProgressEntity
import com.lannetor.data.models.entities.progresses.StepProgressEntity

/**
 * The rows a response mapper collected, saved together by [saveToDb].
 */
class MappedData {
    /**
     * These are plain lists, not sets. A row added twice stays twice and is passed twice to the
     * DAO.
     */
    val organizations = mutableListOf<OrganizationEntity>()
    val users = mutableListOf<UsersEntity>()
    /**
     * saveToDb hands this full list both to insertNew and to update, instead of one
     * insertOrReplace.
     */
    val authors = mutableListOf<AuthorEntity>()
    val topics = mutableListOf<TopicEntity>()
    val flagStates = mutableListOf<FlagStateEntity>()
    /**
     * Written after organizations, users, authors, topics and flag states, and before every row
     * keyed by course.
     */
    val courses = mutableListOf<CourseEntity>()
    val courseCompletions = mutableListOf<CourseCompletionMarkEntity>()
    val courseCompletionModels = mutableListOf<CourseCompletionEntity>()
    val courseAuthors = mutableListOf<CourseAuthorEntity>()
    val courseAssignedBy = mutableListOf<AssignedByEntity>()
    val courseTopics = mutableListOf<CourseTopicEntity>()
    val courseFlagStates = mutableListOf<CourseFlagStateEntity>()
    val groups = mutableListOf<GroupEntity>()
    val groupCourses = mutableListOf<GroupCourseEntity>()
    /**
     * The only set here, so equal entries collapse. saveToDb writes it with replace, and only when
     * it is non-empty.
     */
    val featuredCourses = mutableSetOf<FeaturedCourseEntity>()
    val courseLibraries = mutableListOf<CourseLibraryEntity>()
    val bookmarks = mutableListOf<BookmarkEntity>()
    val lessons = mutableListOf<LessonEntity>()
    val textSteps = mutableListOf<TextStepEntity>()
    val videoSteps = mutableListOf<VideoStepEntity>()
    val quizSteps = mutableListOf<QuizStepEntity>()
    val textContents = mutableListOf<TextContentEntity>()
    val quoteContents = mutableListOf<QuoteContentEntity>()
    val imageContents = mutableListOf<ImageContentEntity>()
    val videoContents = mutableListOf<VideoContentEntity>()
    val dividerContent = mutableListOf<DividerContentEntity>()
    val listContent = mutableListOf<ListContentEntity>()
    val audioContent = mutableListOf<AudioContentEntity>()
    val galleryContent = mutableListOf<GalleryContentEntity>()
    val tabsContent = mutableListOf<TabsContentEntity>()
    val attachmentContent = mutableListOf<AttachmentContentEntity>()
    val flashCardContent = mutableListOf<FlashCardContentEntity>()
    /**
     * Written through hotSpotContentDao like the other content lists, in the order shown in
     * saveToDb.
     */
    val hotSpotContent = mutableListOf<HostSpotContentEntity>()
    val embedded360Content = mutableListOf<Embedded360ContentEntity>()
    val unknownContents = mutableListOf<UnknownContentsEntity>()
    val quizQuestions = mutableListOf<QuizQuestionEntity>()
    val quizAnswers = mutableListOf<QuizAnswerEntity>()
    /**
     * Written in saveToDb just before the progress rows.
     */
    val quizAttempts = mutableListOf<QuizAttemptsEntity>()

    /** Course id to its progress in the response; a null value means the response had none. */
    val courseProgresses = mutableMapOf<Int, CourseProgressEntity?>()
    /**
     * Rows for every course a mapper saw. saveProgresses writes only those whose courseId passes
     * its filter.
     */
    val lessonProgresses = mutableListOf<LessonProgressEntity>()
    /**
     * Filtered by courseId the same way as lessonProgresses.
     */
    val stepsProgresses = mutableListOf<StepProgressEntity>()

    /**
     * Writes everything in one transaction, parents before the rows that reference them. [step]
     * runs first inside the same transaction (callers use it to clear rows the response replaces).
     * Featured courses replace the stored ones only when there are any. For each course in
     * [courseProgresses] the stored course, lesson and step progress of [userId] is replaced by the
     * response's (or dropped when it had none), except a progress made offline and not yet sent
     * (no progressId), which is kept.
     */
    fun saveToDb(db: LannetorDb, userId: Int, step: ((LannetorDb) -> Unit)? = null) {
        // Everything below commits or rolls back as one unit, including step and the progress
        // replacement.
        db.runInTransaction {
            // step runs before any insert, so rows it clears are rewritten by the inserts that
            // follow. Running it later would delete rows just written.
            step?.invoke(db)
            db.organizationsDao().insertOrReplace(organizations)
            db.usersDao().insertOrReplace(users)
            // Both calls get the full author list, so every author row goes through insertNew and
            // then update.
            db.authorsDao().insertNew(authors)
            db.authorsDao().update(authors)
            db.topicsDao().insertOrReplace(topics)
            db.flagStatesDao().insertOrReplace(flagStates)
            db.coursesDao().insertOrReplace(courses)
            db.courseCompletionMarksDao().insertOrReplace(courseCompletions)
            db.courseCompletionsDao().insertOrReplace(courseCompletionModels)
            db.courseAuthorsDao().insertOrReplace(courseAuthors)
            db.courseAssignedByDao().insertOrReplace(courseAssignedBy)
            db.courseTopicsDao().insertOrReplace(courseTopics)
            db.courseFlagStatesDao().insertOrReplace(courseFlagStates)
            db.groupsDao().insertOrReplace(groups)
            db.groupCoursesDao().insertOrReplace(groupCourses)
            // An empty set leaves the stored featured courses untouched, so this path cannot clear
            // them. A non-empty set replaces them.
            if (featuredCourses.isNotEmpty()) db.featuredCoursesDao().replace(featuredCourses)
            db.courseLibraryDao().insertOrReplace(courseLibraries)
            db.bookmarksDao().insertOrReplace(bookmarks)
            db.lessonsDao().insertOrReplace(lessons)
            db.textStepsDao().insertOrReplace(textSteps)
            db.videoStepsDao().insertOrReplace(videoSteps)
            db.quizStepsDao().insertOrReplace(quizSteps)
            db.textContentsDao().insertOrReplace(textContents)
            db.quoteContentsDao().insertOrReplace(quoteContents)
            db.imageContentsDao().insertOrReplace(imageContents)
            db.videoContentsDao().insertOrReplace(videoContents)
            db.dividerContentDao().insertOrReplace(dividerContent)
            db.listContentDao().insertOrReplace(listContent)
            db.audioContentDao().insertOrReplace(audioContent)
            db.galleryContentDao().insertOrReplace(galleryContent)
            db.tabsContentDao().insertOrReplace(tabsContent)
            db.attachmentContentDao().insertOrReplace(attachmentContent)
            db.flashCardContentDao().insertOrReplace(flashCardContent)
            db.hotSpotContentDao().insertOrReplace(hotSpotContent)
            db.embedded360ContentDao().insertOrReplace(embedded360Content)
            db.unknownContentsDao().insertOrReplace(unknownContents)
            db.quizQuestionsDao().insertOrReplace(quizQuestions)
            db.quizAnswersDao().insertOrReplace(quizAnswers)
            // Attempt rows are written with the step rows already in place.
            db.quizAttempts().insertOrReplace(quizAttempts)
            // Progress comes last, after the courses are written. It sits in the same transaction,
            // so the offline-progress check sees what step left behind.
            saveProgresses(db, userId)
        }
    }

    private fun saveProgresses(db: LannetorDb, userId: Int) {
        // A course qualifies when the user has no stored progress for it, or a stored one with a
        // progressId. Example: keys 1 and 2, course 1 stored with progressId 7, course 2 stored
        // with progressId null. Only course 1 is cleared and rewritten.
        val courseIds = courseProgresses.keys.filter { courseId ->
            db.coursesProgressDao().getCourseProgressEntity(userId, courseId)
                ?.let { it.progressId != null } ?: true
        }
        // With no qualifying course, no progress DAO call is made at all.
        if (courseIds.isEmpty()) return
        // Lesson and step rows are deleted by course as well, so rows the response no longer lists
        // do not survive.
        db.coursesProgressDao().delete(userId, courseIds)
        db.lessonsProgressDao().delete(userId, courseIds)
        db.stepsProgressDao().delete(userId, courseIds)
        // mapNotNull drops null values. A course whose response had no progress loses its old row
        // above and gets none back.
        db.coursesProgressDao().insertOrReplace(courseIds.mapNotNull { courseProgresses[it] })
        // Lesson and step rows for excluded courses are discarded, so an unsent offline progress
        // keeps its own rows unchanged.
        db.lessonsProgressDao().insertOrReplace(lessonProgresses.filter { it.courseId in courseIds })
        db.stepsProgressDao().insertOrReplace(stepsProgresses.filter { it.courseId in courseIds })
    }

    /**
     * merge builds a new instance and leaves its parts unchanged.
     */
    companion object {
        /** One MappedData holding the rows of all [parts], in order; later progresses win. */
        fun merge(vararg parts: MappedData): MappedData = MappedData().apply {
            // Lists are appended in part order with duplicates kept. With no parts the result is
            // empty, and saving it writes only what step does.
            parts.forEach { part ->
                organizations += part.organizations
                users += part.users
                authors += part.authors
                topics += part.topics
                flagStates += part.flagStates
                courses += part.courses
                courseCompletions += part.courseCompletions
                courseCompletionModels += part.courseCompletionModels
                courseAuthors += part.courseAuthors
                courseAssignedBy += part.courseAssignedBy
                courseTopics += part.courseTopics
                courseFlagStates += part.courseFlagStates
                groups += part.groups
                groupCourses += part.groupCourses
                // Being a set, an entry present in several parts ends up once.
                featuredCourses += part.featuredCourses
                courseLibraries += part.courseLibraries
                bookmarks += part.bookmarks
                lessons += part.lessons
                textSteps += part.textSteps
                videoSteps += part.videoSteps
                quizSteps += part.quizSteps
                textContents += part.textContents
                quoteContents += part.quoteContents
                imageContents += part.imageContents
                videoContents += part.videoContents
                dividerContent += part.dividerContent
                listContent += part.listContent
                audioContent += part.audioContent
                galleryContent += part.galleryContent
                tabsContent += part.tabsContent
                attachmentContent += part.attachmentContent
                flashCardContent += part.flashCardContent
                hotSpotContent += part.hotSpotContent
                embedded360Content += part.embedded360Content
                unknownContents += part.unknownContents
                quizQuestions += part.quizQuestions
                quizAnswers += part.quizAnswers
                quizAttempts += part.quizAttempts
                // Map addition lets a later part's value replace an earlier one, even a null.
                // Example: part A maps course 5 to a progress, part B maps it to null. The result
                // holds null, so saveProgresses deletes course 5's progress.
                courseProgresses += part.courseProgresses
                lessonProgresses += part.lessonProgresses
                stepsProgresses += part.stepsProgresses
            }
        }
    }
}
