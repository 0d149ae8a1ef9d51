package com.lannetor.repositories

import com.lannetor.data.models.StepLocation

interface StepsRepository {
    /**
     * Where the stored step with this id sits in its course; null when no course holds it. The
     * callback runs on the disk thread.
     */
    fun getStepLocation(courseStepId: Int, callback: (StepLocation?) -> Unit)
}
