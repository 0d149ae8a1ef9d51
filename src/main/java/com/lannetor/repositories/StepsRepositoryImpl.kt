package com.lannetor.repositories

import com.lannetor.data.db.LannetorDb
import com.lannetor.data.models.SessionHolder
import com.lannetor.data.models.StepLocation
import com.lannetor.data.models.extensions.getStepLocation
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
}
