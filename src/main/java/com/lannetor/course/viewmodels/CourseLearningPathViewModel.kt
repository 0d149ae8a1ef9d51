/*
 * Turns a Course into the grouped rows of a learning path list, working on the diskIo executor and
 * publishing the result through lessonsData. Each group is one lesson: a LessonHeader followed by
 * its step rows. Courses with lessons go through processLessons, which pairs each lesson with the
 * progress entry at the same index and hands step rows to processSteps. A SCORM course with no
 * lessons gets one built group, and any other course gets a single LessonEmptyState group. course
 * is only set inside update's background task, so courseId, isWebCamEnabled and getLesson throw
 * until that task has run.
 */
package com.lannetor.course.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannetor.data.models.bo.courses.Course
import com.lannetor.data.models.bo.courses.LessonHeader
import com.lannetor.data.models.bo.courses.StepItem
import com.lannetor.data.models.bo.courses.lessons.Lesson
import com.lannetor.data.models.bo.courses.lessons.LessonEmptyState
import com.lannetor.data.models.bo.courses.lessons.steps.BaseStep
import com.lannetor.data.models.bo.courses.lessons.steps.ScormStep
import com.lannetor.data.models.bo.courses.progress.CourseProgress
import com.lannetor.data.models.bo.courses.progress.LessonProgress
import com.lannetor.data.models.bo.courses.progress.StepProgress
import com.lannetor.data.models.extensions.CourseType
import java.util.Locale
import java.util.concurrent.Executor

/**
 * diskIo runs the list building off the calling thread, and results come back only through
 * postValue.
 */
class CourseLearningPathViewModel constructor(
    private val diskIo: Executor
) : ViewModel() {

    /**
     * Assigned on the diskIo thread inside update, so reading it before the first update has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var course: Course

    /**
     * Each inner list is one lesson group: a LessonHeader first, then StepItem or ScormStep rows,
     * or one LessonEmptyState on its own.
     */
    private val lessonsLiveData = MutableLiveData<List<List<Any>>>()

    val lessonsData: LiveData<List<List<Any>>>
        get() = lessonsLiveData

    val courseId: Int
        get() = course.courseId

    val isWebCamEnabled: Boolean
        get() = course.isWebCamEnabled

    /**
     * Returns at once and builds the rows on diskIo. If two results are posted before the main
     * thread handles them, LiveData delivers only the later one.
     */
    fun update(course: Course) = diskIo.execute {

        // Must be assigned before the rows are built, because the courseId getter used in the
        // SCORM branch reads this.course.
        this.course = course

        val completed = course.completed
        val progress = course.progress

        lessonsLiveData.postValue(
            if (course.lessons.isNullOrEmpty().not()) {
                processLessons(progress, completed)
            } else {
                when (course.kind) {
                    // kind is compared with the lowercased enum name. Locale.ROOT keeps that
                    // lowercasing the same on every device locale.
                    CourseType.SCORM.name.lowercase(Locale.ROOT) -> {
                        listOf(
                            ArrayList<Any>().also { steps ->
                                steps.add(
                                    LessonHeader(
                                        title = course.scormLessonTitle ?: "",
                                        description = course.scormLessonDescription ?: "",
                                        progress = course.progress?.let {
                                            // Built only when course.progress is non-null. The
                                            // header shows 1f for a completed course and 0.1f
                                            // otherwise, so a started SCORM course still shows
                                            // some progress.
                                            LessonProgress(
                                                courseId = courseId,
                                                userId = it.userId,
                                                index = 0,
                                                steps = emptyList(),
                                                progress = if (completed) 1f else 0.1f
                                            )
                                        },
                                        isTrainUrl = course.scormLessonTitle != null
                                    )
                                )

                                steps.addAll(
                                    listOf(
                                        ScormStep(
                                            title = course.scormStepTitle ?: "",
                                            isCompleted = completed
                                        )
                                    )
                                )
                            }
                        )
                    }

                    else -> createEmptyState()
                }
            }
        )
    }

    private fun createEmptyState() = listOf(
        listOf(
            LessonEmptyState()
        )
    )

    /**
     * Builds one group per lesson, in lesson order. A lesson's progress is found by its position
     * in progress.lessons, not by any id.
     */
    private fun processLessons(
        progress: CourseProgress?,
        isCourseCompleted: Boolean
    ) = ArrayList<List<Any>>().also { list ->

        course.lessons?.forEachIndexed { i, lesson ->
            ArrayList<Any>().also { steps ->
                val title = lesson.title
                val description = lesson.description
                val isUrl = course.scormLessonTitle != null

                // Progress is used only when the progress lessons list has entries. A null
                // progress, or an empty progress list, sends every lesson down the no-progress
                // path.
                if ((progress?.lessons?.size ?: 0) > 0) {
                    var processed = false

                    try {
                        // get(i) throws when progress holds fewer lessons than the course. For
                        // example, with 3 lessons and 2 progress entries, the lesson at index 2
                        // throws here and falls through to the no-progress branch.
                        val lessonProgress = progress?.lessons?.get(i)

                        steps.add(
                            LessonHeader(
                                title = title,
                                description = description,
                                progress = lessonProgress,
                                isCompleted = isCourseCompleted,
                                isTrainUrl = isUrl
                            )
                        )

                        steps.addAll(
                            processSteps(
                                lessonIndex = i,
                                steps = lesson.steps,
                                lessonProgress = lessonProgress,
                                isCourseCompleted = isCourseCompleted,
                            )
                        )

                        // Set only after both the header and the step rows have been added.
                        processed = true

                    } catch (e: Exception) {
                        // handled below by adding the lesson without progress
                    }

                    // Reached when the indexed lookup above threw. The lesson is then rebuilt with
                    // null progress.
                    if (processed.not()) {
                        steps.add(
                            LessonHeader(
                                title = title,
                                description = description,
                                progress = null,
                                isCompleted = isCourseCompleted,
                                isTrainUrl = isUrl
                            )
                        )

                        steps.addAll(
                            processSteps(
                                lessonIndex = i,
                                steps = lesson.steps,
                                lessonProgress = null,
                                isCourseCompleted = isCourseCompleted,
                            )
                        )
                    }

                } else {
                    steps.add(
                        LessonHeader(
                            title = title,
                            description = description,
                            progress = null,
                            isCompleted = isCourseCompleted,
                            isTrainUrl = isUrl
                        )
                    )

                    steps.addAll(
                        processSteps(
                            lessonIndex = i,
                            steps = lesson.steps,
                            lessonProgress = null,
                            isCourseCompleted = isCourseCompleted,
                        )
                    )
                }

                list.add(steps)
            }
        }
    }

    /**
     * Produces one StepItem per step, carrying the lesson index and the step index j, and matches
     * step progress by position.
     */
    private fun processSteps(
        lessonIndex: Int,
        steps: List<BaseStep>,
        lessonProgress: LessonProgress?,
        isCourseCompleted: Boolean
    ) : List<StepItem> = ArrayList<StepItem>().also { stepItems ->
        steps.forEachIndexed { j, step ->

            val stepProgressCompleted =
                if (isCourseCompleted) true else if (lessonProgress != null) {
                    // A completed course marks every step completed, whatever the per-step data
                    // says. A missing entry, a null entry or an index past the end counts as not
                    // completed.
                    try {
                        lessonProgress.steps?.get(j)?.completed ?: false
                    } catch (e: Exception) {
                        false
                    }
                } else {
                    false
                }

            // Uses the same positional lookup as above, but keeps the whole entry. It falls back
            // to null when the entry is missing.
            val stepProgress: StepProgress? = if (lessonProgress != null) {
                try {
                    lessonProgress.steps?.get(j)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }

            stepItems.add(
                StepItem(
                    lessonIndex,
                    j,
                    step,
                    stepProgressCompleted,
                    false,
                    stepProgress
                )
            )
        }

        // Flags only the final row of the lesson. An empty steps list leaves nothing to flag.
        stepItems.lastOrNull()?.last = true
    }

    /**
     * Returns null when the course has no lesson list. An index outside that list throws
     * IndexOutOfBoundsException.
     */
    fun getLesson(index: Int) : Lesson? {
        return course.lessons?.get(index)
    }
}
