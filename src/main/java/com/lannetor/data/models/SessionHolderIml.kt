/*
 * Backs SessionHolder with PreferencesManager. Tokens are stored per user-id string, a single
 * current user is stored beside them, and every flag check reads that stored user.
 */
package com.lannetor.data.models

import com.lannetor.data.models.dto.account.UserDto
import com.lannetor.utils.preferences.PreferencesManager

class SessionHolderIml(val preferences: PreferencesManager) : SessionHolder {

    override fun saveSession(session: Session) {
        preferences.saveSessionToken(session.token.value, session.user.id.toString())
        preferences.saveUser(session.user)
    }

    /**
     * Returns null unless a non-empty token for the chosen id and a stored user both exist. The
     * user returned is always the single stored user, whatever userId was passed.
     */
    override fun getSession(userId: String?): Session? {
        val token = if (userId == null) {
            preferences.getSessionToken(getUserId().toString())
        } else {
            preferences.getSessionToken(userId)
        }
        val user = preferences.getUser()
        return if (token.isNullOrEmpty() || user == null) null else Session(Token(token), user)
    }

    override fun getUserId(): Int {
        return (preferences.getUser() ?: UserDto.noUser).id
    }

    /**
     * With a userId, only that token is removed. With none, the current user's token and the
     * stored user both go, and getUserId then falls back to UserDto.noUser.
     */
    override fun removeSession(userId: String?) {
        if (userId != null) {
            preferences.removeSessionToken(userId.toString())
        } else {
            preferences.removeSessionToken(getUserId().toString())
            preferences.removeUser()
        }
    }

    override fun isPaidForByEmployer(): Boolean {
        return preferences.getUser()?.paidForByEmployer ?: false
    }

    override fun startOnBoarding(): Boolean {
        return getSession()?.user?.startOnBoarding ?: false
    }

    override fun isSubscriptionActive(): Boolean {
        return preferences.getUser()?.activeSubscription ?: false
    }

    override fun isFreeToEnroll(): Boolean {
        return isPaidForByEmployer() || isSubscriptionActive()
    }

}
