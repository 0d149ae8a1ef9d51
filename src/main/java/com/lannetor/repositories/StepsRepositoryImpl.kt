/*
 * Answers step navigation queries from the local database on the executor and calls back on that
 * thread. getStepLocation loads a step by its course step id for the session's user and returns
 * its location. getLessonSteps walks each step index of one lesson with StepLoader. For each step
 * it loads the previous and next steps, crossing into the neighbouring lessons at the edges. Every
 * StepNavData carries both neighbours' locations and titles plus the lesson's step count.
 */
package com.lannetor.repositories

import com.lannetor.data.db.LannetorDb
import com.lannetor.data.models.SessionHolder
import com.lannetor.data.models.StepLocation
import com.lannetor.data.models.bo.courses.lessons.StepNavData
import com.lannetor.data.models.extensions.getStepLocation
import com.lannetor.repositories.helpers.StepLoader
import com.lannetor.repositories.helpers.StepLoaderWithCourseStepId
import java.util.concurrent.Executor

internal class StepsRepositoryImpl(
    private val db: LannetorDb,
    private val executor: Executor,
    private val sessionHolder: SessionHolder
) : StepsRepository {

    override fun getStepLocation(courseStepId: Int, callback: (StepLocation?) -> Unit) {
        executor.execute {
            callback(
                StepLoaderWithCourseStepId(db, courseStepId)
                    .loadStep(sessionHolder.getUserId())
                    ?.getStepLocation()
            )
        }
    }

    override fun getLessonSteps(location: StepLocation, callback: (List<StepNavData>) -> Unit) {
        executor.execute {
            val userId = sessionHolder.getUserId()
            val courseId = location.courseId
            // A StepLoader at step 0 serves here only to read the lesson's step count.
            fun count(lesson: Int) = StepLoader(db, courseId, lesson, 0).getCurrentLessonStepsCount()
            fun loader(lesson: Int, step: Int) = StepLoader(db, courseId, lesson, step)
            val lesson = location.lessonIndex
            val stepsCount = count(lesson)
            // Lesson 0 has no previous lesson, so its first step gets no previous neighbour.
            val previousLessonCount = if (lesson > 0) count(lesson - 1) else 0
            // Indexes with no stored step are skipped. The list can then be shorter than
            // stepsCount, while each entry still carries stepsCount.
            val steps = (0 until stepsCount).mapNotNull { index ->
                val step = loader(lesson, index).loadStep(userId) ?: return@mapNotNull null
                // Neighbours: the step before/after in this lesson, else the last step of the
                // previous lesson / the first step of the next one.
                val previous = when {
                    index > 0 -> loader(lesson, index - 1)
                    previousLessonCount > 0 -> loader(lesson - 1, previousLessonCount - 1)
                    else -> null
                }?.loadStep(userId)
                // In a 3-step lesson, index 2 looks at step 0 of the next lesson. When that load
                // finds nothing, as after the last lesson, next stays null.
                val next = (if (index < stepsCount - 1) loader(lesson, index + 1) else loader(lesson + 1, 0))
                    .loadStep(userId)
                StepNavData(
                    step,
                    previous?.getStepLocation(),
                    next?.getStepLocation(),
                    previous?.title,
                    next?.title,
                    stepsCount
                )
            }
            callback(steps)
        }
    }
}
