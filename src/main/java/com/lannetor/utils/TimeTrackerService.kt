package com.lannetor.utils

import org.joda.time.DateTime

/**
 * Shared clock for how long the user spends on a quiz: the screen that starts the quiz sets the
 * start time, the summary reads it.
 */
interface TimeTrackerService {
    var quizStartTime: DateTime
}
