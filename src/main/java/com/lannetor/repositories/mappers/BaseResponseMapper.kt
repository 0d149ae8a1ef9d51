/*
 * Converts a parsed course response into database entities, which it collects in one shared
 * MappedData accumulator. A subclass first calls separateIncluded to index the response's
 * side-loaded records by id. It then calls mapCourse for each course and the organization, topic,
 * author and flag-state helpers, all of which read that index. mapCourse passes each course to
 * private helpers for authors, assigners, topics, flag states, completions, lessons with their
 * steps and contents, and progress. Each helper adds rows keyed by course id and list positions.
 * Progress mapping is also exposed on the companion so callers can use it without a mapper
 * instance.
 */
package com.lannetor.repositories.mappers

import com.lannetor.data.db.LannetorDb
import com.lannetor.data.models.dto.courses.AuthorIncludedDto
import com.lannetor.data.models.dto.courses.CourseCompletionIncludedDto
import com.lannetor.data.models.dto.courses.CourseDto
import com.lannetor.data.models.dto.courses.FlagStateIncludedDto
import com.lannetor.data.models.dto.courses.IncludedBaseDto
import com.lannetor.data.models.dto.courses.OrganizationIncludedDto
import com.lannetor.data.models.dto.courses.TopicIncludedDto
import com.lannetor.data.models.dto.courses.attributes.CourseRelationshipContentDto
import com.lannetor.data.models.dto.courses.attributes.CourseRelationshipsDto
import com.lannetor.data.models.dto.courses.lessons.LessonDto
import com.lannetor.data.models.dto.courses.lessons.quizzes.QuizAttemptsDto
import com.lannetor.data.models.dto.courses.lessons.steps.AttachmentContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.AudioContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.DividerContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.Embedded360ContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.FlashCardContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.GalleryContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.HotSpotContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.ImageContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.ListContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.QuizStepDto
import com.lannetor.data.models.dto.courses.lessons.steps.QuoteContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.TabsContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.TextContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.TextStepDto
import com.lannetor.data.models.dto.courses.lessons.steps.UnknownContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.VideoContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.VideoStepDto
import com.lannetor.data.models.dto.courses.progress.CourseProgressDto
import com.lannetor.data.models.entities.courses.AssignedByEntity
import com.lannetor.data.models.entities.courses.CourseAuthorEntity
import com.lannetor.data.models.entities.courses.CourseCompletionMarkEntity
import com.lannetor.data.models.entities.courses.CourseFlagStateEntity
import com.lannetor.data.models.entities.courses.CourseTopicEntity
import com.lannetor.data.models.entities.courses.GroupCourseEntity
import com.lannetor.data.models.entities.courses.steps.quizzez.QuizAttemptsEntity
import com.lannetor.data.models.entities.progresses.CourseProgressEntity
import com.lannetor.data.models.entities.progresses.LessonProgressEntity
import com.lannetor.data.models.entities.progresses.StepProgressEntity
import com.lannetor.data.models.extensions.toAuthorEntity
import com.lannetor.data.models.extensions.toUsersEntity
import com.lannetor.data.models.extensions.toTextContentEntity
import com.lannetor.data.models.extensions.toQuoteContentEntity
import com.lannetor.data.models.extensions.toImageContentEntity
import com.lannetor.data.models.extensions.toVideoContentEntity
import com.lannetor.data.models.extensions.toDividerContentEntity
import com.lannetor.data.models.extensions.toListContentEntity
import com.lannetor.data.models.extensions.toAudioContentEntity
import com.lannetor.data.models.extensions.toGalleryContentEntity
import com.lannetor.data.models.extensions.toTabsContentEntity
import com.lannetor.data.models.extensions.toAttachmentContentEntity
import com.lannetor.data.models.extensions.toFlashCardContentEntity
import com.lannetor.data.models.extensions.toHotSpotContentEntity
import com.lannetor.data.models.extensions.toEmbedded360ContentEntity
import com.lannetor.data.models.extensions.toUnknownContentsEntity
import com.lannetor.data.models.extensions.toQuizQuestionEntity
import com.lannetor.data.models.extensions.toQuizAnswerEntity
import com.lannetor.data.models.extensions.toCourseEntity
import com.lannetor.data.models.extensions.toCourseCompletionEntity
import com.lannetor.data.models.extensions.toOrganizationEntity
import com.lannetor.data.models.extensions.toFlagStateEntity
import com.lannetor.data.models.extensions.toLessonEntity
import com.lannetor.data.models.extensions.toGroupCourseEntity
import com.lannetor.data.models.extensions.toTopicEntity
import com.lannetor.data.models.extensions.toTextStepEntity
import com.lannetor.data.models.extensions.toVideoStepEntity
import com.lannetor.data.models.extensions.toQuizStepEntity
import com.lannetor.data.models.extensions.toCourseProgressEntity
import com.lannetor.data.models.extensions.toStepProgressEntity
import com.lannetor.extensions.toDate

import kotlin.Triple

/**
 * Instances keep state: included is replaced by each separateIncluded call, while data only grows,
 * because nothing here removes entries from it.
 */
abstract class BaseResponseMapper {

    /**
     * Reading this before separateIncluded has run throws UninitializedPropertyAccessException, so
     * every method that uses it depends on that call happening first.
     */
    protected lateinit var included: Included

    /**
     * Lookup tables keyed by record id, one per included type; if two records of the same type
     * share an id, the one seen last wins.
     */
    class Included(
        val courses: Map<Int, CourseDto>,
        val topics: Map<Int, TopicIncludedDto>,
        val authors: Map<Int, AuthorIncludedDto>,
        val organizations: Map<Int, OrganizationIncludedDto>,
        val flagStates: Map<Int, FlagStateIncludedDto>,
        val courseCompletions: Map<Int, CourseCompletionIncludedDto>
    )

    /**
     * Created once per mapper; every map method adds to its collections, so mapping the same
     * response twice yields duplicate list entries.
     */
    val data = MappedData()

    /**
     * Sorts a mixed list into typed maps by runtime type. Any subtype not matched by the when is
     * dropped without error. Ids only need to be unique per type: a CourseDto with id 5 and a
     * TopicIncludedDto with id 5 land in courses[5] and topics[5] side by side.
     */
    protected fun separateIncluded(includedRaw: List<IncludedBaseDto>) {
        val courses = mutableMapOf<Int, CourseDto>()
        val topics = mutableMapOf<Int, TopicIncludedDto>()
        val authors = mutableMapOf<Int, AuthorIncludedDto>()
        val organizations = mutableMapOf<Int, OrganizationIncludedDto>()
        val flagStates = mutableMapOf<Int, FlagStateIncludedDto>()
        val courseCompletions = mutableMapOf<Int, CourseCompletionIncludedDto>()

        /**
         * The when is used as a statement, so it needs no else branch, and unmatched records
         * simply fall through.
         */
        includedRaw.forEach { included ->
            when (included) {
                is CourseDto -> courses[included.id] = included
                is TopicIncludedDto -> topics[included.id] = included
                is AuthorIncludedDto -> authors[included.id] = included
                is OrganizationIncludedDto -> organizations[included.id] = included
                is FlagStateIncludedDto -> flagStates[included.id] = included
                is CourseCompletionIncludedDto -> courseCompletions[included.id] = included
            }
        }

        /**
         * Assigned only after every map is filled, so a new call fully replaces the previous index
         * rather than merging into it.
         */
        this.included = Included(
            courses,
            topics,
            authors,
            organizations,
            flagStates,
            courseCompletions
        )
    }

    /**
     * Maps one course and everything hanging off it. This needs separateIncluded to have run
     * first, because mapCourseTopics and mapCourseCompletions look records up in included.
     */
    protected fun mapCourse(courseDto: CourseDto, userId: Int, db: LannetorDb) {
        val courseId = courseDto.id
        // This changes the caller's DTO in place, so toCourseEntity below never sees a null
        // deadline.
        if (courseDto.deadlineDate == null) {
            courseDto.deadlineDate = ""
        }
        // No course entity is emitted when an offline copy exists for this id. The completion
        // mark, relationships, lessons and progress below are still mapped either way.
        if(db.offlineCoursesDao().getOfflineCourseData(courseDto.id) == null) {
            data.courses.add(courseDto.toCourseEntity())
        }
        // A completion mark is added for every course, keyed by course and user, taken straight
        // from the course's own completed flag.
        data.courseCompletions.add(CourseCompletionMarkEntity(courseId, userId, courseDto.completed))
        mapCourseAuthors(courseDto.relationships.authors.data, courseId)
        mapCourseAssignedBy(courseDto.relationships.assignedBy.data, courseId)
        mapCourseTopics(courseDto.relationships, courseId, userId)
        mapCourseFlagStates(courseDto.relationships, courseId)
        mapCourseCompletions(courseDto.relationships, userId)
        // When the course carries no lessons, no lesson, step, content or quiz rows are produced
        // for it.
        courseDto.lessons?.let {
            mapLessons(it, courseId, userId)
        }
        // Runs even when progress is missing, so the course still gets an entry in
        // courseProgresses (a null one).
        mapProgress(courseDto.courseProgress, courseId, userId)
    }

    /**
     * Like the helpers below, this converts every indexed record, not just those referenced by a
     * mapped course; calling it twice adds every record twice.
     */
    protected fun mapOrganizations() = data.organizations.addAll(
        included.organizations.values.map { it.toOrganizationEntity() }
    )

    /**
     * Organization records feed the users list as well as the organizations list, so users ends up
     * mixing organizations and authors once mapAuthorUsers also runs.
     */
    protected fun mapOrganizationUsers() = data.users.addAll(
        included.organizations.values.map { it.toUsersEntity() }
    )

    protected fun mapAuthorUsers() = data.users.addAll(
        included.authors.values.map { it.toUsersEntity() }
    )

    protected fun mapTopics() = data.topics.addAll(
        included.topics.values.map { it.toTopicEntity() }
    )

    protected fun mapAuthors() = data.authors.addAll(
        included.authors.values.map { it.toAuthorEntity() }
    )

    protected fun mapFlagStates() {
        data.flagStates.addAll(
            included.flagStates.values.map { it.toFlagStateEntity() }
        )
    }

    /**
     * A completion id produces a row only if that record is present in included; missing ids are
     * skipped silently, and a null relationship or null data list maps nothing.
     */
    private fun mapCourseCompletions(relationships: CourseRelationshipsDto, userId: Int) {
        relationships.courseCompletions?.data?.forEach {
            included.courseCompletions[it.id]?.let { courseCompletion ->
                data.courseCompletionModels.add(courseCompletion.toCourseCompletionEntity(userId))
            }
        }
    }

    /**
     * The row id joins the related id, its type name and the course id with underscores. For
     * example, related id 7 with type name X in course 12 gives "7_X_12". The index keeps the
     * server's ordering.
     */
    private fun mapCourseAssignedBy(assignedBy: List<CourseRelationshipContentDto>, courseId: Int) {
        data.courseAssignedBy.addAll(
            assignedBy.mapIndexed { index, assignedByDto ->
                AssignedByEntity(
                    "${assignedByDto.id}_${assignedByDto.type.name}_$courseId",
                    courseId,
                    assignedByDto.id,
                    index,
                    assignedByDto.type.name
                )
            }
        )
    }

    /**
     * Each author row stores its position in the relationship list, which preserves the author
     * order for the course.
     */
    private fun mapCourseAuthors(authors: List<CourseRelationshipContentDto>, courseId: Int) {
        data.courseAuthors.addAll(
            authors.mapIndexed { index, authorDto ->
                CourseAuthorEntity(courseId, authorDto.id, index)
            }
        )
    }

    /**
     * Builds two lists from the same topic relationship list and adds both only after the loop
     * finishes.
     */
    private fun mapCourseTopics(relationships: CourseRelationshipsDto, courseId: Int, userId: Int) {

        // Null when the course has no primary topic; in that case no topic row is marked primary.
        val primaryTopicId = relationships.primaryTopic.data?.id

        val courseTopicList = mutableListOf<CourseTopicEntity>()
        val groupCoursesList = mutableListOf<GroupCourseEntity>()

        // Every related topic gets a CourseTopicEntity whether or not it was side-loaded. The last
        // flag is true only for the topic whose id matches the primary topic.
        relationships.topics.data.forEachIndexed { index, topic ->
            courseTopicList.add(
                CourseTopicEntity(
                    courseId,
                    topic.id,
                    index,
                    primaryTopicId != null && topic.id == primaryTopicId
                )
            )
            // Group course rows exist only for topics found in included, but they keep the topic's
            // original position. If topics at positions 0, 1 and 2 are related and only 1 is
            // missing, the group rows get indexes 0 and 2.
            included.topics[topic.id]?.let { includedTopic ->
                groupCoursesList.add(
                    includedTopic.toGroupCourseEntity(userId, courseId, index)
                )
            }
        }
        data.courseTopics.addAll(courseTopicList)
        data.groupCourses.addAll(groupCoursesList)
    }

    /**
     * A null flag-state relationship or null data list adds nothing; otherwise each row records
     * its position in the list.
     */
    private fun mapCourseFlagStates(relationships: CourseRelationshipsDto, courseId: Int) {
        val courseFlagStates = mutableListOf<CourseFlagStateEntity>()
        relationships.flagStates?.data?.forEachIndexed { index, flagState ->
            courseFlagStates.add(CourseFlagStateEntity(courseId, flagState.id, index))
        }
        data.courseFlagStates.addAll(courseFlagStates)
    }

    /**
     * Delegates to the companion function and splits its Triple across three collections.
     */
    private fun mapProgress(
        progress: CourseProgressDto?,
        courseId: Int,
        userId: Int
    ) {
        if(progress != null) {
            val progressData = BaseResponseMapper.mapProgressDto(progress, courseId, userId)
            // courseProgresses is keyed by course id, so mapping the same course again replaces
            // its entry instead of adding another.
            data.courseProgresses[courseId] = progressData.first
            data.lessonProgresses.addAll(progressData.second)
            data.stepsProgresses.addAll(progressData.third)
        } else {
            // An explicit null is stored so the course is still present as a key when it has no
            // progress.
            data.courseProgresses[courseId] = null
        }
    }

    /**
     * Lessons and steps are identified by their list positions, not by ids. For example, the
     * second step of the first lesson is passed as lessonIndex 0, stepsIndex 1.
     */
    private fun mapLessons(
        lessons: List<LessonDto>,
        courseId: Int,
        userId: Int
    ) {
        lessons.forEachIndexed { lessonIndex, lesson ->
            data.lessons.add(lesson.toLessonEntity(courseId, lessonIndex))
            // Only text, video and quiz steps are mapped; a step of any other type is skipped
            // without error.
            lesson.steps.forEachIndexed { stepsIndex, step ->
                when (step) {
                    is TextStepDto -> mapTextStep(courseId, lessonIndex, stepsIndex, step)
                    is VideoStepDto -> mapVideoStep(courseId, lessonIndex, stepsIndex, step)
                    is QuizStepDto -> mapQuizStep(courseId, lessonIndex, stepsIndex, step, userId)
                }
            }
        }
    }

    /**
     * Each content row is keyed by course, lesson position, step position and its position within
     * the step. Every content type goes into its own list.
     */
    private fun mapTextStep(
        courseId: Int,
        lessonIndex: Int,
        stepsIndex: Int,
        textStep: TextStepDto
    ) {
        data.textSteps.add(textStep.toTextStepEntity(courseId, lessonIndex, stepsIndex))
        // Content items of a type not listed in the when are dropped without error.
        textStep.content.forEachIndexed { index, item ->
            when (item) {
                is TextContentDto -> data.textContents.add(
                    item.toTextContentEntity(
                        courseId,
                        lessonIndex,
                        stepsIndex,
                        index
                    )
                )

                is QuoteContentDto -> data.quoteContents.add(
                    item.toQuoteContentEntity(
                        courseId,
                        lessonIndex,
                        stepsIndex,
                        index
                    )
                )

                is ImageContentDto -> data.imageContents.add(
                    item.toImageContentEntity(
                        courseId,
                        lessonIndex,
                        stepsIndex,
                        index
                    )
                )

                is VideoContentDto -> data.videoContents.add(
                    item.toVideoContentEntity(
                        courseId,
                        lessonIndex,
                        stepsIndex,
                        index
                    )
                )

                is DividerContentDto -> data.dividerContent.add(
                    item.toDividerContentEntity(
                        courseId,
                        lessonIndex,
                        stepsIndex,
                        index
                    )
                )

                is ListContentDto -> data.listContent.add(
                    item.toListContentEntity(
                        courseId,
                        lessonIndex,
                        stepsIndex,
                        index
                    )
                )

                is AudioContentDto -> data.audioContent.add(
                    item.toAudioContentEntity(
                        courseId,
                        lessonIndex,
                        stepsIndex,
                        index
                    )
                )

                is GalleryContentDto -> data.galleryContent.add(
                    item.toGalleryContentEntity(
                        courseId,
                        lessonIndex,
                        stepsIndex,
                        index
                    )
                )

                is TabsContentDto -> data.tabsContent.add(
                    item.toTabsContentEntity(
                        courseId,
                        lessonIndex,
                        stepsIndex,
                        index
                    )
                )

                is AttachmentContentDto -> data.attachmentContent.add(
                    item.toAttachmentContentEntity(
                        courseId,
                        lessonIndex,
                        stepsIndex,
                        index
                    )
                )

                is FlashCardContentDto -> data.flashCardContent.add(
                    item.toFlashCardContentEntity(
                        courseId,
                        lessonIndex,
                        stepsIndex,
                        index
                    )
                )

                is HotSpotContentDto -> data.hotSpotContent.add(
                    item.toHotSpotContentEntity(
                        courseId,
                        lessonIndex,
                        stepsIndex,
                        index
                    )
                )

                is Embedded360ContentDto -> data.embedded360Content.add(
                    item.toEmbedded360ContentEntity(
                        courseId,
                        lessonIndex,
                        stepsIndex,
                        index
                    )
                )

                is UnknownContentDto -> data.unknownContents.add(
                    toUnknownContentsEntity(courseId, lessonIndex, stepsIndex, index)
                )
            }
        }
    }

    /**
     * A video step carries no nested content here, so it becomes a single row.
     */
    private fun mapVideoStep(
        courseId: Int,
        lessonIndex: Int,
        stepsIndex: Int,
        videoStep: VideoStepDto
    ) {
        data.videoSteps.add(videoStep.toVideoStepEntity(courseId, lessonIndex, stepsIndex))
    }

    /**
     * Besides the step row, this seeds a quiz-attempt record and flattens questions and answers by
     * position.
     */
    private fun mapQuizStep(
        courseId: Int,
        lessonIndex: Int,
        stepsIndex: Int,
        quizStep: QuizStepDto,
        userId: Int
    ) {
        data.quizSteps.add(quizStep.toQuizStepEntity(courseId, lessonIndex, stepsIndex))
        // The attempt id is the step id followed directly by the user id as text, so step 12 and
        // user 3 give "123". Both dates are set to the Unix epoch. mapQuizAttempts builds ids the
        // same way, so both methods can add records with the same id for one step and user.
        data.quizAttempts.add(
            QuizAttemptsEntity(
                "${quizStep.id}${userId}",
                quizStep.id,
                2,
                0,
                "1970-01-01T00:00:00Z".toDate(),
                "1970-01-01T00:00:00Z".toDate(),
                userId
            )
        )
        // Questions are keyed by their position within the step. Answers are keyed additionally by
        // the position of their question.
        quizStep.questions.forEachIndexed { questionIndex, quizQuestion ->
            data.quizQuestions.add(
                quizQuestion.toQuizQuestionEntity(
                    courseId,
                    lessonIndex,
                    stepsIndex,
                    questionIndex
                )
            )
            quizQuestion.answers.forEachIndexed { answerIndex, quizAnswer ->
                data.quizAnswers.add(
                    quizAnswer.toQuizAnswerEntity(
                        courseId,
                        lessonIndex,
                        stepsIndex,
                        questionIndex,
                        answerIndex
                    )
                )
            }
        }
    }

    /**
     * Adds one attempt record per DTO, with the attempt count and last attempt time taken from the
     * server. It uses 0 where mapQuizStep passes 2, and keeps the same id format as mapQuizStep.
     */
    protected fun mapQuizAttempts(quizAttemptsDto: List<QuizAttemptsDto>, userId: Int) {
        quizAttemptsDto.forEach { quiz ->
            data.quizAttempts.add(
                QuizAttemptsEntity(
                    "${quiz.courseStepId}${userId}",
                    quiz.courseStepId,
                    0,
                    quiz.attempts,
                    "1970-01-01T00:00:00Z".toDate(),
                    quiz.lastAttempts,
                    userId
                )
            )
        }
    }

    companion object {
        /**
         * Works only on its arguments and never touches an instance's data, so it can be used
         * outside a mapping pass. Lesson progress rows carry just course, user and lesson
         * position. For example, lessons with 3 and 1 steps give 2 lesson rows and 4 step rows,
         * indexed (0,0), (0,1), (0,2) and (1,0).
         */
        fun mapProgressDto(
            progressDto: CourseProgressDto,
            courseId: Int,
            userId: Int
        ): Triple<CourseProgressEntity, List<LessonProgressEntity>, List<StepProgressEntity>> {

            // The course-level entity comes from the DTO itself; userId is applied only to the
            // lesson and step rows.
            val courseProgress = progressDto.toCourseProgressEntity(courseId)
            val lessonProgressList = mutableListOf<LessonProgressEntity>()
            val stepsProgressesList = mutableListOf<StepProgressEntity>()

            progressDto.lessons.forEachIndexed { lessonIndex, lesson ->
                lessonProgressList.add(LessonProgressEntity(courseId, userId, lessonIndex))

                lesson.steps.forEachIndexed { stepsIndex, step ->
                    stepsProgressesList.add(
                        step.toStepProgressEntity(
                            courseId,
                            userId,
                            lessonIndex,
                            stepsIndex
                        )
                    )
                }
            }

            // Order matters to callers: first the course progress, then the lesson rows, then the
            // step rows, as mapProgress unpacks them.
            return Triple(
                courseProgress,
                lessonProgressList,
                stepsProgressesList
            )
        }
    }
}
