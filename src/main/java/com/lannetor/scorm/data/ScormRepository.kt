package com.lannetor.scorm.data

import com.lannetor.network.downloader.GroupItem

/**
 * A SCORM course's player and package: registration, configurations, the two zips (player in
 * CacheType.SCORM_PLAYER, package in CacheType.SCORM_COURSE) and the results the player reports.
 */
interface ScormRepository {

    /**
     * Registers the signed-in user, stores the player configurations, downloads what is missing of
     * the two zips and unpacks them. Returns the page to load in the WebView.
     * @throws java.io.IOException when a request, the download or the unpacking fails.
     */
    suspend fun prepare(courseId: Int): String

    /**
     * Stores what the player reported for the course and has it sent to the backend.
     */
    fun saveProgress(courseId: Int, runtimeXml: String)

    /**
     * The player zip and the course zip as items of the course's download group (e.g. to save the
     * course offline); [prepare] then unpacks them without downloading. Blocking: call it off the
     * main thread. Empty when the backend names no zip.
     */
    fun getDownloadItems(courseId: Int): Set<GroupItem>

    /**
     * Deletes the course's zip and unpacked package (the player is shared and stays).
     */
    fun removeCourse(courseId: Int)
}
