/*
 * allTopics hands back the DAO's LiveData directly, so callers observe whatever the DAO provides.
 * fetchRemote asks the web service for topics. On success it maps and saves on diskIo and then
 * reports null. On failure it reports an Error from the status without touching storage.
 */
package com.lannetor.repositories

import androidx.lifecycle.LiveData

import com.lannetor.data.db.LannetorDb
import com.lannetor.data.models.bo.courses.Topic
import com.lannetor.network.webservice.Webservice
import com.lannetor.repositories.mappers.TopicsResponseMapper

import java.util.concurrent.Executor

class SeeAllTopicsRepositoryImpl(
    private val db: LannetorDb, private val webservice: Webservice,
    private val diskIo: Executor
) : SeeAllTopicsRepository {

    override fun allTopics(): LiveData<List<Topic>> {
        return db.topicsDao().allTopics
    }

    override fun fetchRemote(userId: Int, callback: (Error?) -> Unit) {
        webservice.getAllTopicsData { responseDto, status ->
            if (responseDto != null) {
                diskIo.execute {
                    TopicsResponseMapper().apply {
                        map(responseDto)
                        data.saveToDb(db, userId)
                    }
                    // Success is reported only after saveToDb has finished, on the diskIo thread.
                    callback(null)
                }
            } else {
                callback(Error(status))
            }
        }
    }
}
