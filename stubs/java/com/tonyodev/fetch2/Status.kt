// Stand-in for com.tonyodev.fetch2.Status (Fetch2, not served): the state of a download.
package com.tonyodev.fetch2

enum class Status { NONE, QUEUED, DOWNLOADING, PAUSED, COMPLETED, CANCELLED, FAILED, REMOVED, DELETED, ADDED }
