package com.lannetor.utils

import org.joda.time.DateTime

class TimeTrackerServiceImpl : TimeTrackerService {
    override var quizStartTime: DateTime = DateTime.now()
}
