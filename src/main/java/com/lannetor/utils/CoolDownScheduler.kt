/*
 * Manages quiz retry cooldowns. From the attempt count it derives the time before which the next
 * attempt is blocked and how many attempts remain, and stores both through QuizRepository. Later
 * it turns a stored cooldown time into the remaining hours, minutes and seconds.
 * calculateCoolDownTime sets attemptsLeft as a side effect, so it must run before attemptsLeft is
 * read, as updateQuizCoolDownTime does.
 */
package com.lannetor.utils

import android.util.Log
import com.lannetor.repositories.QuizRepository
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.PeriodType

class CoolDownScheduler {
    var attemptsLeft = 0
    /**
     * For 0 or 1 attempts the result lies five minutes in the past, so no wait applies. From 2
     * attempts on, it lies 30 minutes or 12 hours ahead.
     */
    fun calculateCoolDownTime(lastAttemptDateTime:DateTime=DateTime.now(),attempts:Int):DateTime{
        return when(attempts){
            0->{
                attemptsLeft=2
                lastAttemptDateTime.minusMinutes(5)
            }
            1->{
                attemptsLeft=1
                lastAttemptDateTime.minusMinutes(5)
            }
            2->{
                attemptsLeft=0
                lastAttemptDateTime.plusMinutes(30)
            }
            3->{
                attemptsLeft=0
                lastAttemptDateTime.plusHours(12)
            }
            else->{
                attemptsLeft=0
                lastAttemptDateTime.plusHours(12)
            }
        }
    }

    fun updateQuizCoolDownTime(courseStepId:Int,quizRepo: QuizRepository,attempts:Int,userId:Int){
        // Kotlin evaluates arguments left to right, so attemptsLeft is read only after
        // calculateCoolDownTime has updated it.
        quizRepo.updateQuizCoolDownTime(courseStepId,calculateCoolDownTime(attempts = attempts),attemptsLeft,userId)
    }

    fun getCoolDownSchedule(lastCoolDownTime:DateTime,attempts: Int,callback:(CoolDownSchedule)->Unit){
        Log.e("getCoolDownSchedule: ",attempts.toString())
        var duration =0L
        var hour =0
        var min = 0
        var sec = 0
        val nowTime = DateTime.now()
        // Builds a day-time period without milliseconds, and only its hours, minutes and seconds
        // are used below.
        val period = Period(nowTime, lastCoolDownTime, PeriodType.dayTime().withMillisRemoved())

        if(lastCoolDownTime.isAfterNow){
            hour = period.hours
            min = period.minutes
            sec = period.seconds
            // For example, 1 h 2 min 3 s gives 3,723,000 ms. A cooldown already in the past leaves
            // every value at zero.
            duration = (hour*3600*1000+min*60*1000+sec*1000).toLong()
        }
        callback(CoolDownSchedule(duration,hour,min,sec,period))
    }

    /**
     * Does not use attemptsLeft. 0 or 1 attempts give 2, 2 attempts give 1, and any other count
     * gives 0.
     */
    fun getAttemptsLeft(attempts:Int):Int{
        when(attempts){
            0->{
               return 2
            }
            1->{
                return 2
            }
            2->{
                return 1
            }
        }
        return 0
    }

    data class TimerFormat(
        var hours: Int,
        var min: Int,
        var sec: Int,
        val duration:Long
    )

    data class CoolDownSchedule(
        var duration:Long,
        var hours: Int,
        var min: Int,
        var sec: Int,
        val period:Period
    )
}
