/*
 * Enumerates one learning choice, certificates; no other constants exist.
 */
package com.lannetor.data.models

enum class YouYourLearningChoice {
    CERTIFICATES
}
