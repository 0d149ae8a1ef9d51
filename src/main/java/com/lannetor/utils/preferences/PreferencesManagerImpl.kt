/*
 * Implements PreferencesManager on top of one SharedPreferences instance. Simple values go
 * straight through typed get and put calls ending in apply(). Settings, app settings, user and
 * personal verification are stored as Gson JSON in delegated string properties. Their getters turn
 * a missing or empty string into null, and each remove method writes an empty string instead of
 * deleting the entry. The server type is stored as an enum name and read back with valueOf.
 */
package com.lannetor.utils.preferences

import android.content.SharedPreferences

import com.lannetor.data.models.AppSettingsChoices
import com.lannetor.data.models.dto.account.UserDto
import com.lannetor.data.models.dto.settings.SettingsDto
import com.lannetor.data.models.dto.verification.PersonalVerificationDto
import com.lannetor.extensions.string
import com.lannetor.network.ApiUrls
import com.lannetor.objects.ProvideGson

class PreferencesManagerImpl(
    private val preferences: SharedPreferences
) : PreferencesManager {

    companion object {
        private const val BOOKMARKS_URL_KEY = "bookmarked_url"
        private const val OFFLINE_MIGRATION_WAS_DONE = "offline-migration-was-done"
        private const val OFFLINE_MIGRATION_2_WAS_DONE = "offline-migration-2-was-done"

        /**
         * Appends the user ID to the base key so each user has a separate bookmark entry, for
         * example userId 42 gives "bookmarked_url_42".
         */
        fun getBookmarksUrlKey(userId: Int): String {
            return "${BOOKMARKS_URL_KEY}_$userId"
        }
    }

    /**
     * apply() updates the in-memory map at once and writes to disk in the background, so a
     * following getBookmarksUrl already sees the new URL.
     */
    override fun saveBookmarksUrl(url: String, userId: Int) {
        preferences.edit().putString(getBookmarksUrlKey(userId), url).apply()
    }

    override fun getBookmarksUrl(userId: Int): String? {
        return preferences.getString(getBookmarksUrlKey(userId), null)
    }

    override fun saveOfflineMigration(migrated: Boolean) {
        preferences.edit().putBoolean(OFFLINE_MIGRATION_WAS_DONE, migrated).apply()
    }

    override fun getOfflineMigration(): Boolean {
        return preferences.getBoolean(OFFLINE_MIGRATION_WAS_DONE, false)
    }

    override fun saveOfflineMigration2(migrated: Boolean) {
        preferences.edit().putBoolean(OFFLINE_MIGRATION_2_WAS_DONE, migrated).apply()
    }

    override fun getOfflineMigration2(): Boolean {
        return preferences.getBoolean(OFFLINE_MIGRATION_2_WAS_DONE, false)
    }

    override fun saveCacheExpirationTime(key: String, time: Long) {
        preferences.edit().putLong(key, time).apply()
    }

    /**
     * Returns 0L when nothing has been saved under the key.
     */
    override fun getCacheExpirationTime(key: String): Long {
        return preferences.getLong(key, 0L)
    }

    override fun getSettings(): SettingsDto? {
        // isNullOrEmpty covers both an entry that was never written and the empty string that
        // removeSettings writes.
        return if (sharedPrefsSettings.isNullOrEmpty())
            null
        else
            ProvideGson.instance.fromJson(sharedPrefsSettings, SettingsDto::class.java)
    }

    override fun saveSettings(settings: SettingsDto) {
        sharedPrefsSettings = ProvideGson.instance.toJson(settings)
    }

    override fun getAppSettings(): AppSettingsChoices? {
        return if (sharedPrefsAppSettings.isNullOrEmpty())
            null
        else
            ProvideGson.instance.fromJson(
                sharedPrefsAppSettings,
                AppSettingsChoices::class.java
            )
    }

    override fun saveAppSettings(appSettingsChoices: AppSettingsChoices) {
        sharedPrefsAppSettings = ProvideGson.instance.toJson(appSettingsChoices)
    }

    /**
     * Clears only the settings JSON, so app settings stay stored.
     */
    override fun removeSettings() {
        sharedPrefsSettings = ""
    }

    override fun saveUser(user: UserDto) {
        userInSharedPrefs = gson.toJson(user)
    }

    override fun getUser(): UserDto? {
        return if (userInSharedPrefs.isNullOrEmpty())
            null
        else
            gson.fromJson(userInSharedPrefs, UserDto::class.java)
    }

    override fun removeUser() {
        userInSharedPrefs = ""
    }

    override fun getCurrentServerType(): ApiUrls.ServerType {
        // A null stored value falls back to PRODUCTION. A stored string that matches no ServerType
        // name makes valueOf throw IllegalArgumentException.
        return ApiUrls.ServerType.valueOf(currentServer ?: ApiUrls.ServerType.PRODUCTION.name)
    }

    override fun setCurrentServerType(type: ApiUrls.ServerType) {
        currentServer = type.name
    }

    override fun isStaging(): Boolean {
        return getCurrentServerType() == ApiUrls.ServerType.STAGING
    }

    override fun getSessionToken(userId: String): String? {
        // Falls back to the shared "token" key when no per-user token is stored
        return preferences.getString(userId, null) ?: preferences.getString("token", null)
    }

    /**
     * The raw userId is the key itself, with no prefix, and getSessionToken reads it back under
     * the same key.
     */
    override fun saveSessionToken(token: String, userId: String) {
        preferences.edit().putString(userId, token).apply()
    }

    /**
     * Removes only the per-user entry, so a value under the shared "token" key is still returned
     * by getSessionToken.
     */
    override fun removeSessionToken(userId: String) {
        preferences.edit().remove(userId).apply()
    }

    override fun savePersonalVerification(personalVerificationDto: PersonalVerificationDto) {
        sharedPersonalVerification = ProvideGson.instance.toJson(personalVerificationDto)
    }

    override fun getPersonalVerification(): PersonalVerificationDto? {
        return if (sharedPersonalVerification.isNullOrEmpty())
            null
        else
            ProvideGson.instance.fromJson(
                sharedPersonalVerification,
                PersonalVerificationDto::class.java
            )
    }

    override fun removePersonalVerification() {
        sharedPersonalVerification = ""
    }

    /**
     * Location and its sync date use fixed keys, so only one of each is kept, whatever the user.
     */
    override fun saveGeoLocation(location: String) {
        preferences.edit().putString("location", location).apply()
    }

    override fun getGeoLocation(): String? {
        return preferences.getString("location", null)
    }

    override fun saveLastSyncGeoLocationApiDate(date: String) {
        preferences.edit().putString("location_date", date).apply()
    }

    override fun getLastSyncGeoLocationApiDate(): String? {
        return preferences.getString("location_date", null)
    }

    /**
     * Each delegate reads and writes a string entry in preferences, and the getters above treat
     * null and empty as absent.
     */
    private var sharedPrefsSettings: String? by preferences.string()
    private var sharedPrefsAppSettings: String? by preferences.string()
    private var sharedPersonalVerification: String? by preferences.string()
    private var userInSharedPrefs: String? by preferences.string()
    /**
     * The default is the PRODUCTION name, which matches the fallback in getCurrentServerType.
     */
    private var currentServer: String? by preferences.string(ApiUrls.ServerType.PRODUCTION.name)

    /**
     * This is the same ProvideGson.instance the other methods call directly, and only the user
     * methods go through this field.
     */
    private val gson = ProvideGson.instance

}
