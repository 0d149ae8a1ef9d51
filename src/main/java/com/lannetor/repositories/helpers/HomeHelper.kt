/*
 * Requests the Home feed. On a response, it rewrites the user's stored Home data on the diskIo
 * executor and then reports success; without a response it reports an Error built from the status.
 */
package com.lannetor.repositories.helpers

import com.lannetor.data.db.LannetorDb
import com.lannetor.data.models.entities.groups.GroupEntity
import com.lannetor.network.webservice.Webservice
import com.lannetor.repositories.Error
import com.lannetor.repositories.mappers.CourseCatalogResponseMapper
import com.lannetor.utils.preferences.PreferencesManager
import java.util.concurrent.Executor

internal fun fetchHomeRemoteData(
    db: LannetorDb,
    webservice: Webservice,
    diskIo: Executor,
    preferences: PreferencesManager,
    userId: Int,
    checkCache: Boolean,
    limit: Int,
    callback: (Error?) -> Unit
) {
    webservice.getHomeData(checkCache, limit) { dto, status ->
        if (dto != null) {
            diskIo.execute {
                // Rows saved earlier under the user's bookmarks URL are deleted before the new
                // feed is stored.
                val bookmarksUrl = preferences.getBookmarksUrl(userId)
                if (bookmarksUrl != null) {
                    db.groupCoursesDao().deleteForUrl(bookmarksUrl, userId)
                }
                val mapper = CourseCatalogResponseMapper(userId, GroupEntity.Source.HOME, db)
                mapper.map(dto)
                // The feed replaces the user's stored Home groups.
                mapper.data.saveToDb(db, userId) { it.groupsDao().delete(userId, GroupEntity.Source.HOME) }
                // On success the callback runs on the diskIo thread, after the save; on failure it
                // runs on the thread that delivered the response.
                callback.invoke(null)
            }
        } else {
            callback.invoke(Error(status))
        }
    }
}
