/*
 * Shows the first author's avatar, or the organization's avatar when the author list is empty; a
 * null avatar URL loads nothing and leaves the avatar as it was.
 */
package com.lannetor.views

import com.lannetor.data.models.entities.courses.AuthorEntity
import com.lannetor.data.models.entities.courses.OrganizationEntity

fun ImageProgressView.showAvatar(authors: List<AuthorEntity>, organization: OrganizationEntity) {
    if (authors.isEmpty()) {
        organization
            .avatar
            ?.let {
                loadAuthorAvatar(it)
            }
    } else {
        authors
            .first()
            .avatar
            ?.let {
                loadAuthorAvatar(it)
            }
    }
}
