/*
 * Checks a pending in-app purchase as a one-off WorkManager job until it settles. run stores the
 * user, course, order id, token and SKU as input data and enqueues the job as unique work named
 * after the order, to run once a network connection is available. doWork finds the order in the
 * billing purchase list. While the purchase is pending, it refreshes the local in-app purchase row
 * and retries. Once it is purchased, it hands off to PurchaseCreationWorker; in any other state it
 * broadcasts ERROR. In every outcome except pending, the local row is deleted.
 */
package com.lannetor.purchases

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.android.billingclient.api.Purchase
import com.lannetor.data.db.LannetorDb
import com.lannetor.data.models.extensions.toInAppPurchaseEntity
import com.lannetor.objects.Logger
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.koin.core.KoinComponent

class PendingPurchaseStatusWorker(
        context: Context,
        workerParams: WorkerParameters
) : BasePurchaseWorker(context, workerParams), KoinComponent {

    companion object {

        private const val USER_ID = "user_id"
        private const val COURSE_ID = "course_id"
        private const val PURCHASE_ORDER_ID = "purchase_order_id"
        private const val PURCHASE_TOKEN = "purchase_token"
        private const val PURCHASE_SKU = "purchase_sku"

        /**
         * Linear backoff step in seconds, so retries wait 2, 4, 6 seconds and so on.
         */
        private const val DELAY_VALUE = 2L

        /**
         * Used as both the tag and the unique work name, so each order id has at most one queued
         * check.
         */
        private fun getTag(purchaseOrderId: String): String {
            return "check_purchase_status_$purchaseOrderId"
        }

        fun run(
                userId: Int,
                courseId: Int,
                purchaseOrderId: String,
                purchaseToken: String,
                purchaseSku: String
        ) {
            val tag = getTag(purchaseOrderId)
            val data = Data.Builder()
                    .putInt(USER_ID, userId)
                    .putInt(COURSE_ID, courseId)
                    .putString(PURCHASE_ORDER_ID, purchaseOrderId)
                    .putString(PURCHASE_TOKEN, purchaseToken)
                    .putString(PURCHASE_SKU, purchaseSku)
                    .build()
            val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            val request = OneTimeWorkRequest.Builder(PendingPurchaseStatusWorker::class.java)
                    .apply {
                        this.setConstraints(constraints)
                        this.setInputData(data)
                        this.setBackoffCriteria(BackoffPolicy.LINEAR, DELAY_VALUE, TimeUnit.SECONDS)
                        this.addTag(tag)

                    }.build()

            // REPLACE cancels any check already queued for the same order and starts this request
            // fresh, with its retry count back at zero.
            WorkManager.getInstance().beginUniqueWork(
                    tag,
                    ExistingWorkPolicy.REPLACE,
                    request
            ).enqueue()
        }
    }

    override fun doWork(): Result {
        var workResult: Result = Result.success()
        // workResult is read after runBlocking returns, so only what the callback has assigned by
        // then becomes the job's result; otherwise it stays success.
        runBlocking {
            purchaseManager.getPurchasesList { purchases ->
                if (purchases == null) {
                    Logger.e { "Purchases list is empty or null" }
                    workResult = Result.failure()
                }

                // A missing order id throws out of the callback rather than setting a failure
                // result.
                val purchaseOrderId = inputData.getString(PURCHASE_ORDER_ID)
                        ?: throw RuntimeException("Undefined purchase orderId")
                val purchase = purchases?.firstOrNull { it.orderId == purchaseOrderId }
                val userId = inputData.getInt(USER_ID, -1)
                val courseId = inputData.getInt(COURSE_ID, -1)
                if (purchase == null) {
                    Logger.e { "Purchase $purchaseOrderId is undefined" }
                    deleteEntity(db, userId, courseId)
                    sendPurchaseState(State.ERROR)
                    workResult = Result.failure()
                } else {
                    // Only PURCHASED and PENDING are handled; any other value ends the check as an
                    // error.
                    workResult = when (purchase.purchaseState) {
                        Purchase.PurchaseState.PURCHASED -> {
                            val purchaseToken = inputData.getString(PURCHASE_TOKEN)
                                    ?: throw RuntimeException("Undefined purchase token")
                            val purchaseSku = inputData.getString(PURCHASE_SKU)
                                    ?: throw RuntimeException("Undefined purchase SKU")
                            // Verification moves to a separate worker, and the row is deleted
                            // because the purchase is no longer pending.
                            PurchaseCreationWorker.run(
                                    userId = userId,
                                    courseId = courseId,
                                    purchaseOrderId = purchaseOrderId,
                                    purchaseToken = purchaseToken,
                                    purchaseSku = purchaseSku
                            )
                            Logger.e { "Purchase $purchaseOrderId is purchased. Run verification worker" }
                            deleteEntity(db, userId, courseId)
                            Result.success()
                        }
                        Purchase.PurchaseState.PENDING -> {
                            db.inAppPurchasesDao().insertOrReplace(
                                    purchase.toInAppPurchaseEntity(userId, courseId)
                            )
                            Logger.e { "Purchase $purchaseOrderId is still pending" }
                            // Retry re-runs this same request with the backoff set in run until
                            // the state changes.
                            Result.retry()
                        }
                        else -> {
                            Logger.e { "Purchase $purchaseOrderId has UNSPECIFIED_STATE" }
                            deleteEntity(db, userId, courseId)
                            sendPurchaseState(State.ERROR)
                            Result.failure()
                        }
                    }
                }
            }
        }
        return workResult
    }

    /**
     * Removes the stored in-app purchase for the user and course pair through the db passed in.
     */
    internal fun deleteEntity(
        db: LannetorDb,
        userId: Int,
        courseId: Int
    ) {
        db.inAppPurchasesDao().delete(userId, courseId)
    }
}
