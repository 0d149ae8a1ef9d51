/*
 * Checks a payment's status with the backend in background work and, once it is paid, consumes the
 * store purchase before reporting the outcome. run() packs the payment id and purchase token into
 * a one-time request that needs a network connection and enqueues it as unique work named after
 * the token. doWork() reads those inputs back, fetches the status and passes it to
 * processStatusResponse(), whose Result tells WorkManager whether to finish or to retry with
 * linear backoff.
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
import com.lannetor.data.models.dto.purchases.CreatePaymentResponseDto
import com.lannetor.data.models.dto.purchases.CreatePaymentResponseDto.PaymentStatus
import com.lannetor.network.webservice.Webservice
import com.lannetor.objects.Logger
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.koin.core.inject

class PurchaseStatusProcessingWorker(context: Context, workerParams: WorkerParameters) : BasePurchaseWorker(context, workerParams) {

    private val webservice: Webservice by inject()

    override fun doWork(): Result {
        val paymentId = inputData.getInt(PAYMENT_ID, -1)
        val purchaseToken = inputData.getString(PURCHASE_TOKEN)

        // Missing inputs throw rather than return a failure; the -1 default for the id marks an
        // absent value.
        if (paymentId < 0 || purchaseToken == null) {
            throw RuntimeException("Worker data is wrong. Payment ID: $paymentId, Token: $purchaseToken")
        }

        // A null response or null data reaches the else branch and is retried.
        val statusResponse = webservice.checkPaymentStatus(paymentId)

        return processStatusResponse(paymentId, purchaseToken, statusResponse?.data)
    }

    private fun processStatusResponse(paymentId: Int, purchaseToken: String, statusResponse: CreatePaymentResponseDto.PaymentStatusResultDto?): Result = when (statusResponse?.status) {
        PaymentStatus.PAID -> {
            // runBlocking lets the suspending consume call run inside the synchronous doWork().
            val purchaseWasConsumed = runBlocking { consumeSync(purchaseToken) }

            if (purchaseWasConsumed) {
                updateStatus(paymentId, statusResponse.status, statusResponse.updatedAt)
                sendPurchaseState(State.PAID)
                Logger.d { "Purchase ${statusResponse.id} was consumed." }

                Result.success()
            } else {
                // When consumption fails, the payment is recorded as PENDING and retried, so the
                // next run fetches the status again and tries to consume once more.
                updateStatus(paymentId, PaymentStatus.PENDING, statusResponse.updatedAt)
                sendPurchaseState(State.PROCESSING)
                Logger.d { "Purchase ${statusResponse.id} wasn't consumed." }

                Result.retry()
            }
        }
        PaymentStatus.CANCELED -> {
            updateStatus(paymentId, statusResponse.status, statusResponse.updatedAt)
            sendPurchaseState(State.CANCELED)
            Logger.d { "Purchase ${statusResponse.id} was canceled." }

            Result.success()
        }
        // No status yet or still pending: check again later
        else -> Result.retry()
    }

    companion object {

        private const val PAYMENT_ID = "payment_id"
        private const val PURCHASE_TOKEN = "purchase_token"
        /**
         * Base delay for linear backoff; WorkManager raises any delay below its minimum backoff to
         * that minimum.
         */
        private const val DELAY_VALUE = 2L

        /**
         * Token "abc" gives "check_purchase_abc", which serves as both the tag and the unique work
         * name.
         */
        private fun getTag(token: String) = "check_purchase_$token"

        fun run(paymentId: Int, purchaseToken: String) {
            val tag = getTag(purchaseToken)

            val data = Data.Builder()
                .putInt(PAYMENT_ID, paymentId)
                .putString(PURCHASE_TOKEN, purchaseToken)
                .build()

            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val purchaseCheckRequest = OneTimeWorkRequest.Builder(PurchaseStatusProcessingWorker::class.java)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.LINEAR, DELAY_VALUE, TimeUnit.SECONDS)
                .setInputData(data)
                .addTag(tag)
                .build()

            val manager = WorkManager.getInstance()

            // REPLACE cancels any queued check for the same token, so only one check per purchase
            // is pending.
            manager.beginUniqueWork(tag, ExistingWorkPolicy.REPLACE, purchaseCheckRequest)
                .enqueue()
        }
    }
}
