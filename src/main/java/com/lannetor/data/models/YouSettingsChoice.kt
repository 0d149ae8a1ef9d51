/*
 * Enumerates the single settings choice, profile and account.
 */
package com.lannetor.data.models

enum class YouSettingsChoice {
    PROFILE_AND_ACCOUNT
}
