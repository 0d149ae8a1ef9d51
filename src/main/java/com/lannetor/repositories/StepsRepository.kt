package com.lannetor.repositories

import com.lannetor.data.models.StepLocation
import com.lannetor.data.models.bo.courses.lessons.StepNavData

interface StepsRepository {
    /**
     * Where the stored step with this id sits in its course; null when no course holds it. The
     * callback runs on the disk thread.
     */
    fun getStepLocation(courseStepId: Int, callback: (StepLocation?) -> Unit)

    /**
     * The steps of the lesson holding [location], in order, each with its neighbours across
     * lessons. The callback runs on the disk thread.
     */
    fun getLessonSteps(location: StepLocation, callback: (List<StepNavData>) -> Unit)
}
