/*
 * Data holder carrying a single flag that says whether a sync failed.
 */
package com.lannetor.workers

data class SyncFailedEvent(val failed: Boolean)
