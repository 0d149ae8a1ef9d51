/*
 * Reports a finished in-app course purchase to the server in the background and acts on the
 * payment status the server returns. The companion's run packs the user, course, order ID, token
 * and SKU into input data and enqueues network-bound unique work named after the order ID. doWork
 * reads these values back, builds a CoursePayment and calls the webservice. processStatusResponse
 * then stores the status, broadcasts a purchase state and, for pending or not-yet-consumed paid
 * payments, starts a separate status-checking worker.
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
import com.lannetor.data.models.dto.purchases.CoursePayment
import com.lannetor.data.models.dto.purchases.CreatePaymentRequest
import com.lannetor.data.models.dto.purchases.CreatePaymentResponseDto
import com.lannetor.data.models.dto.purchases.CreatePaymentResponseDto.PaymentStatus
import com.lannetor.data.models.dto.purchases.PaymentGateway
import com.lannetor.network.webservice.Webservice
import com.lannetor.objects.Logger
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.koin.core.KoinComponent

class PurchaseCreationWorker(
        appContext: Context,
        params: WorkerParameters
) : BasePurchaseWorker(appContext, params), KoinComponent {

    companion object {
        private const val USER_ID = "user_id"
        private const val COURSE_ID = "course_id"
        private const val PURCHASE_ORDER_ID = "purchase_order_id"
        private const val PURCHASE_TOKEN = "purchase_token"
        private const val PURCHASE_SKU = "purchase_sku"

        /**
         * Used with linear backoff, so a retry waits this many seconds times the attempt count.
         * WorkManager raises any backoff below its own minimum up to that minimum.
         */
        private const val DELAY_VALUE = 2L

        /**
         * The tag is also the unique work name, so each order ID has at most one chain of this
         * work.
         */
        private fun getTag(purchaseOrderId: String) = "create_purchase_$purchaseOrderId"

        fun run(userId: Int,
                courseId: Int,
                purchaseOrderId: String,
                purchaseToken: String,
                purchaseSku: String) {
            val tag = getTag(purchaseOrderId)
            val data = Data.Builder()
                    .putInt(USER_ID, userId)
                    .putInt(COURSE_ID, courseId)
                    .putString(PURCHASE_ORDER_ID, purchaseOrderId)
                    .putString(PURCHASE_TOKEN, purchaseToken)
                    .putString(PURCHASE_SKU, purchaseSku)
                    .build()

            val networkConstraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            val request = OneTimeWorkRequest.Builder(PurchaseCreationWorker::class.java)
                    .setConstraints(networkConstraints)
                    .setBackoffCriteria(
                            BackoffPolicy.LINEAR,
                            DELAY_VALUE, TimeUnit.SECONDS
                    )
                    .setInputData(data)
                    .addTag(tag)
                    .build()

            // REPLACE cancels any pending or running work for the same order before enqueuing.
            // Calling run twice for one order leaves only the newest request.
            WorkManager.getInstance()
                    .beginUniqueWork(tag, ExistingWorkPolicy.REPLACE, request)
                    .enqueue()
        }
    }

    private val rootScope = getKoin().rootScope
    /**
     * The webservice is resolved from the Koin root scope on its first use in doWork, not when the
     * worker is built.
     */
    private val webservice: Webservice by lazy { rootScope.get<Webservice>() }

    override fun doWork(): Result {
        val userId = inputData.getInt(USER_ID, -1)
        val courseId = inputData.getInt(COURSE_ID, -1)

        // -1 is the default for a missing key. Throwing inside doWork makes the work fail outright
        // instead of retrying.
        if (userId < 0 || courseId < 0) {
            throw RuntimeException("Worker data is wrong. User ID: $userId, Course ID: $courseId")
        }

        val purchaseToken = inputData.getString(PURCHASE_TOKEN)
                ?: throw RuntimeException("Undefined purchase token")
        // The order ID is sent as the charge identifier and the purchase token as the charge
        // secret.
        val paymentGateway = PaymentGateway.GOOGLE
        val orderId = inputData.getString(PURCHASE_ORDER_ID)
                ?: throw RuntimeException("Undefined purchase order ID")
        val sku = inputData.getString(PURCHASE_SKU)
                ?: throw RuntimeException("Undefined purchase SKU")
        val payment = CoursePayment(
                courseVersionId = courseId,
                payment_gateway = paymentGateway,
                paymentGatewayChargeIdentifier = orderId,
                paymentGatewayChargeSecret = purchaseToken,
                sku = sku
        )

        // This call runs synchronously on the worker thread. A null response or null data falls
        // through to the null branch below.
        val response = webservice.createCoursePayment(CreatePaymentRequest(payment))

        return processStatusResponse(userId, courseId, purchaseToken, response?.data)
    }

    private fun processStatusResponse(
            userId: Int,
            courseId: Int,
            purchaseToken: String,
            response: CreatePaymentResponseDto.PaymentStatusResultDto?
    ): Result {
        // A missing response, data or status returns retry, so WorkManager runs the request again
        // after the linear backoff.
        return when (response?.status) {
            null -> Result.retry()

            // Success ends this worker; polling the pending payment is handed to the
            // status-checking worker.
            PaymentStatus.PENDING -> {
                updateStatus(userId, courseId, response)
                sendPurchaseState(State.PROCESSING)

                Logger.d { "Purchase ${response.id} is pending. Process retry." }

                runStatusCheckingWorker(response.id, purchaseToken)

                Result.success()
            }

            PaymentStatus.CANCELED -> {
                updateStatus(userId, courseId, response)
                sendPurchaseState(State.CANCELED)

                Logger.d { "Purchase ${response.id} was canceled." }

                Result.success()
            }

            PaymentStatus.PAID -> {
                // runBlocking lets the synchronous doWork call the suspending consume and blocks
                // the worker thread until it finishes. The PAID status is stored only after a
                // successful consume.
                val isConsumed = runBlocking {
                    return@runBlocking consumeSync(purchaseToken)
                }
                if (isConsumed) {
                    updateStatus(userId, courseId, response)
                    sendPurchaseState(State.PAID)

                    Logger.d { "Purchase ${response.id} was consumed." }

                    Result.success()
                } else {
                    // Not consumed yet: keep the payment pending and hand it to the status checking worker.
                    updateStatus(userId, courseId, response.copy(status = PaymentStatus.PENDING))

                    Logger.d { "Purchase ${response.id} wasn't consumed." }

                    runStatusCheckingWorker(response.id, purchaseToken)

                    sendPurchaseState(State.PROCESSING)
                    Result.success()
                }
            }
        }
    }

    /**
     * The follow-up worker is keyed by the server's payment ID, not by the store order ID.
     */
    private fun runStatusCheckingWorker(paymentId: Int, purchaseToken: String) {
        PurchaseStatusProcessingWorker.run(paymentId, purchaseToken)
    }
}
