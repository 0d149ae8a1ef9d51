/*
 * Holds an identity verification in progress in memory, namely the chosen document and one photo
 * path per capture step, and sends it. Submitting encodes the photos on a new thread and posts
 * them. On success it clears the photos and the capture cache, then refreshes the stored status
 * before calling back. Setting govTypeData clears the photos, so the document must be chosen
 * before they are taken.
 */
package com.lannetor.repositories

import android.content.Context
import com.lannetor.cache.CacheType
import com.lannetor.cache.CacheUtils
import com.lannetor.data.models.GovTypeData
import com.lannetor.data.models.dto.verification.PersonalVerificationBodyDto
import com.lannetor.data.models.dto.verification.PersonalVerificationDto
import com.lannetor.network.HttpErrorCodes
import com.lannetor.network.webservice.Webservice
import com.lannetor.personalverification.NavigationActions
import com.lannetor.utils.preferences.PreferencesManager
import com.lannetor.utils.resizeImage
import com.lannetor.utils.toBase64
import java.io.File
import kotlin.concurrent.thread

class PersonalVerificationRepositoryImpl(
    private val webservice: Webservice,
    private val context: Context,
    private val preferencesManager: PreferencesManager,
) : PersonalVerificationRepository {

    /** A newly chosen document starts the photos over. */
    override var govTypeData: GovTypeData? = null
        set(value) {
            field = value
            photos.clear()
        }
    /**
     * Keyed by capture step. A retake overwrites the earlier path, and the photos are kept after a
     * failed submission so it can be retried.
     */
    private val photos = mutableMapOf<NavigationActions, String>()

    /** A stored status is replaced by the backend's, and dropped when the backend has none. */
    override fun checkPersonalVerification(callback: (verification: PersonalVerificationDto?, error: Error?) -> Unit) {
        webservice.checkPersonalVerification { response, status ->
            when {
                // A successful answer with a body is stored. A 404 removes the stored status and
                // reports neither data nor error. Anything else, including a success without a
                // body, is an error.
                status.isSuccessful && response != null -> {
                    preferencesManager.savePersonalVerification(response)
                    callback(response, null)
                }
                status.rawCode == HttpErrorCodes.NOT_FOUND.code -> {
                    preferencesManager.removePersonalVerification()
                    callback(null, null)
                }
                else -> callback(null, Error(status, status.errorResponse))
            }
        }
    }

    override fun savePhoto(action: NavigationActions, absoluteFilePath: String) {
        // For example, CONFIRM_BACK_ID is stored under BACK_ID, the same key a BACK_ID action uses
        // directly. Any other action is stored as given.
        val step = when (action) {
            NavigationActions.CONFIRM_FRONT_ID -> NavigationActions.FRONT_ID
            NavigationActions.CONFIRM_BACK_ID -> NavigationActions.BACK_ID
            NavigationActions.CONFIRM_SELFIE -> NavigationActions.SELFIE
            else -> action
        }
        photos[step] = absoluteFilePath
    }

    override fun submitPersonalVerification(callback: (error: Error?) -> Unit) {
        val document = govTypeData
        val front = photos[NavigationActions.FRONT_ID]
        val selfie = photos[NavigationActions.SELFIE]
        // The back photo is optional. A missing document, front or selfie fails at once on the
        // caller's thread, without a request.
        if (document == null || front == null || selfie == null) {
            callback(Error(HttpErrorCodes.UNKNOWN_ERROR.code, null, "The document or a photo is missing."))
            return
        }
        // Resizing and encoding read and write the files, so they run off the caller's thread.
        thread {
            // Resizes the file in place before its path is read into Base64.
            fun encoded(path: String) = File(path).run {
                resizeImage()
                absolutePath.toBase64()
            }
            // id_back stays null when no back photo was kept.
            val body = PersonalVerificationBodyDto(
                PersonalVerificationBodyDto.PersonalVerificationContentDto(
                    document_type = document.docType,
                    issuing_country = document.countryIso,
                    id_front = encoded(front),
                    id_back = photos[NavigationActions.BACK_ID]?.let { encoded(it) },
                    user_image = encoded(selfie),
                )
            )
            webservice.submitPersonalVerification(body) { _, status ->
                if (status.isSuccessful) {
                    // Cleared only on success, so a failed attempt keeps its photos and files.
                    photos.clear()
                    CacheUtils.cleanDirectory(context, CacheType.PII_CAPTURES)
                    // The refresh's own result is ignored, so the caller gets null even if it
                    // fails.
                    checkPersonalVerification { _, _ -> callback(null) }
                } else {
                    callback(Error(status, status.errorResponse))
                }
            }
        }
    }
}
