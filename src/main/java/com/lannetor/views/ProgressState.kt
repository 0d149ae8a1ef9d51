/*
 * Models a download's three states; only Downloading carries a progress value.
 */
package com.lannetor.views

sealed class ProgressState {
    object NotDownloaded : ProgressState()
    data class Downloading(val progress: Float) : ProgressState()
    object Downloaded : ProgressState()
}
