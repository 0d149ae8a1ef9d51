/*
 * Lists the kinds of cached content, each mapped to the subdirectory name under the app files
 * directory that holds it.
 */
package com.lannetor.cache

enum class CacheType(val directoryName: String) {
    PII_CAPTURES("pii_captures"),
    QUIZ_CAPTURES("quiz_captures"),
    VIDEO("videos"),
    IMAGE("images"),
    AUDIO("audio"),
    CERTIFICATE("certificate"),
    SCORM_PLAYER("scorm_player"),
    SCORM_COURSE("scorm_course"),
    PDF("pdf"),
    EMBEDDED360("embedded_360"),
    SUBTITLE("subtitle")
}
