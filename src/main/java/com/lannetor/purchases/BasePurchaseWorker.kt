/*
 * Base for WorkManager workers that track a course purchase. It lazily pulls PurchasesManager and
 * LannetorDb from Koin's root scope and writes payment status rows through
 * coursePaymentStatusesDao. It also turns the callback-based consume into a suspend call and
 * reports progress with an app-wide broadcast.
 */
package com.lannetor.purchases

import android.content.Context
import android.content.Intent
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.lannetor.data.db.LannetorDb
import com.lannetor.data.models.dto.purchases.CreatePaymentResponseDto
import com.lannetor.data.models.extensions.toPaymentStatusEntity
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.joda.time.DateTime
import org.koin.core.KoinComponent
import org.koin.core.scope.Scope

abstract class BasePurchaseWorker(context: Context, workerParams: WorkerParameters) :
        Worker(context, workerParams), KoinComponent {

    companion object {
        const val ACTION = "com.lannetor.purchases.status"
        /**
         * Extra key holding the State name, such as "PAID", in each broadcast sent with ACTION.
         */
        const val PURCHASE_STATE = "status"
    }

    enum class State {
        NONE,
        PROCESSING,
        PAID,
        CANCELED,
        ERROR
    }

    protected val purchaseManager: PurchasesManager by lazy {
        rootScope.get<PurchasesManager>()
    }

    protected val db: LannetorDb by lazy {
        rootScope.get<LannetorDb>()
    }

    /**
     * The lazy delegates above read this only on first access, so it is already set even though it
     * is declared after them.
     */
    private val rootScope: Scope = getKoin().rootScope

    /**
     * Inserts or replaces the whole status row for the user and course, built from the server
     * response.
     */
    protected fun updateStatus(
            userId: Int,
            courseId: Int,
            status: CreatePaymentResponseDto.PaymentStatusResultDto
    ) {
        db.coursePaymentStatusesDao().insertOrReplace(
                status.toPaymentStatusEntity(userId, courseId)
        )
    }

    protected fun updateStatus(
            paymentId: Int,
            status: CreatePaymentResponseDto.PaymentStatus,
            updatedAt: DateTime
    ) {
        db.coursePaymentStatusesDao().update(
                paymentId = paymentId,
                status = status,
                updatedAt = updatedAt
        )
    }

    protected suspend fun consumeSync(purchaseToken: String): Boolean {
        // Suspends the caller until consumePurchase reports back, then resumes with its success
        // flag.
        return suspendCoroutine {
            purchaseManager.consumePurchase(purchaseToken) { isSuccessful ->
                it.resume(isSuccessful)
            }
        }
    }

    protected fun sendPurchaseState(state: State) {
        val intent = Intent()
        intent.action = ACTION
        intent.putExtra(PURCHASE_STATE, state.name)
        applicationContext.sendBroadcast(intent)
    }
}
