/*
 * Declares the app's key-value storage contract for per-user bookmark URLs and session tokens, two
 * offline migration flags, cache expiry times, whole settings, user and verification objects, the
 * selected server type, and the last geolocation with its sync date.
 */
package com.lannetor.utils.preferences

import com.lannetor.data.models.AppSettingsChoices
import com.lannetor.data.models.dto.account.UserDto
import com.lannetor.data.models.dto.settings.SettingsDto
import com.lannetor.data.models.dto.verification.PersonalVerificationDto
import com.lannetor.network.ApiUrls

interface PreferencesManager {

    fun getBookmarksUrl(userId: Int): String?

    fun saveBookmarksUrl(url: String, userId: Int)

    /**
     * Each of the two migration flags has its own save and get pair, and neither one affects the
     * other.
     */
    fun saveOfflineMigration(migrated: Boolean)

    fun getOfflineMigration(): Boolean

    fun saveOfflineMigration2(migrated: Boolean)

    fun getOfflineMigration2(): Boolean

    /**
     * The caller supplies the key, so each cache can keep its own expiry time.
     */
    fun saveCacheExpirationTime(key: String, time: Long)

    fun getCacheExpirationTime(key: String): Long

    fun getSettings(): SettingsDto?

    fun saveSettings(settings: SettingsDto)

    fun getAppSettings(): AppSettingsChoices?

    fun saveAppSettings(appSettingsChoices: AppSettingsChoices)

    fun removeSettings()

    fun saveUser(user: UserDto)

    fun getUser(): UserDto?

    fun removeUser()

    fun getCurrentServerType(): ApiUrls.ServerType

    fun setCurrentServerType(type: ApiUrls.ServerType)

    fun isStaging(): Boolean

    /**
     * Tokens are looked up by user ID, so several accounts can hold tokens at the same time.
     */
    fun getSessionToken(userId: String): String?

    fun saveSessionToken(token: String, userId: String)

    fun removeSessionToken(userId: String)

    fun savePersonalVerification(personalVerificationDto: PersonalVerificationDto)

    fun getPersonalVerification(): PersonalVerificationDto?

    fun removePersonalVerification()

    fun saveGeoLocation(location: String)

    fun getGeoLocation(): String?

    fun saveLastSyncGeoLocationApiDate(date: String)

    fun getLastSyncGeoLocationApiDate(): String?
}
