/*
 * The contract for saving, reading and removing the session, and for reading the user's
 * subscription and enrollment flags.
 */
package com.lannetor.data.models

interface SessionHolder {

    fun saveSession(session: Session)

    fun getSession(userId: String? = null): Session?

    fun getUserId(): Int

    fun startOnBoarding(): Boolean

    fun removeSession(userId: String? = null)

    fun isSubscriptionActive(): Boolean

    fun isPaidForByEmployer(): Boolean

    fun isFreeToEnroll(): Boolean

}
