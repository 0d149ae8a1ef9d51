/*
 * Selects whether ProfileViewModel fetches an author or an organization profile.
 */
package com.lannetor.profile.viewmodel

enum class ProfileType {
    AUTHOR,
    ORGANIZATION
}
