/*
 * Completion states, each carrying a numeric level: 0.0 for not started and 1.0 for completed.
 */
package com.lannetor.data.models.dto.courses.progress

enum class ProgressCompletion(val value: Double) {
  NOT_STARTED(0.0),
  COMPLETED(1.0)
}
