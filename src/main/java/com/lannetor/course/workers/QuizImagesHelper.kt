/*
 * Handles quiz webcam captures: it clears cached capture files by prefix, and it uploads a capture
 * to Cloudinary and then stores the returned public id in the local database against course, user
 * and file path. Cache cleanup and the database write both run on diskIo, not on the calling or
 * callback thread. A caller-supplied CountDownLatch is counted down after the database write on
 * success, or on upload error, so a waiting caller can follow each upload.
 */
package com.lannetor.course.workers

import android.content.Context
import android.util.Log
import com.cloudinary.android.callback.ErrorInfo
import com.cloudinary.android.callback.UploadCallback
import com.cloudinary.android.policy.UploadPolicy
import com.lannetor.cache.CacheType
import com.lannetor.cache.CacheUtils
import com.lannetor.cloudinary.CloudinaryHelper
import com.lannetor.data.db.LannetorDb
import com.lannetor.utils.deleteImage
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor

class QuizImagesHelper(
    private val context: Context,
    private val diskIo: Executor,
    private val cloudinary: CloudinaryHelper,
    private val db: LannetorDb,
) {

    /**
     * Returns at once and the cleanup runs later on diskIo. An IOException is only logged, so the
     * caller learns of neither completion nor failure.
     */
    fun cleanImages(prefix: String) {
        diskIo.execute {
            try {
                CacheUtils.cleanCacheDirectory(context, CacheType.QUIZ_CAPTURES, prefix)
            } catch (e: java.io.IOException) {
                Log.e("QuizImagesHelper", "Couldn't clean quiz captures $prefix", e)
            }
        }
    }

    /**
     * Each call counts countDownLatch down by at most one: after the id is stored on success, or
     * when the upload errors.
     */
    fun uploadImageToCloudinary(
        userId: Int,
        courseId: Int,
        imagePath: String,
        countDownLatch: CountDownLatch,
    ) {
        cloudinary.mediaManager.upload(imagePath)
            .preprocess(CloudinaryHelper.preprocessImage())
            .callback(object : UploadCallback {
                override fun onSuccess(requestId: String?, resultData: MutableMap<Any?, Any?>?) {
                    if (resultData != null) {
                        val publicId = parseCloudinaryUploadResponse(resultData)
                        publicId?.let {
                            // The write is moved off the callback thread. The latch is counted
                            // down only after it, so a caller woken by the latch finds the id
                            // already stored.
                            diskIo.execute {
                                db.quizWebCamDao().updateCloudinaryId(
                                    courseId,
                                    userId,
                                    imagePath,
                                    publicId,
                                )
                                countDownLatch.countDown()
                                Log.e("startWork: startCPSync", "image upload done")
                            }
                        }
                        // The local file is deleted as soon as a successful result arrives. This
                        // does not wait for the database update queued above.
                        deleteImage(imagePath)
                    }
                }

                // The latch is still counted down here so a waiting caller is not held by a failed
                // upload. No Cloudinary id is written for this path.
                override fun onError(requestId: String?, error: ErrorInfo?) {
                    countDownLatch.countDown()
                }

                override fun onStart(requestId: String?) {
                }

                override fun onProgress(requestId: String?, bytes: Long, totalBytes: Long) {
                }

                override fun onReschedule(requestId: String?, error: ErrorInfo?) {
                }
            })
            .policy(UploadPolicy.Builder().maxRetries(10).build())
            .startNow(context)
    }

    /**
     * Any missing or non-String public_id entry yields null.
     */
    private fun parseCloudinaryUploadResponse(response: MutableMap<Any?, Any?>): String? {
        return response["public_id"] as? String
    }

}
