/*
 * Four fixed choices: help center, terms, privacy policy and sign-out.
 */
package com.lannetor.data.models

enum class AboutChoice {
    HELP_CENTER,
    TERMS,
    PRIVACY_POLICY,
    SIGN_OUT
}
