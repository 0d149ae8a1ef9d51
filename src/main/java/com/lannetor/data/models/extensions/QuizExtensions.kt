/*
 * Converts quiz data between database entities, business objects and upload DTOs, and keeps a
 * shown answer set holding a correct answer. Entities are joined with their already built children
 * into QuizQuestion and QuizStep, while scores and question attempts go into entities with the
 * score and selected options stored as strings. The upload path reads those strings back:
 * percentageScore is parsed to a double and selectedOptions is split by createStringArray. No
 * state is shared; the random index comes from the calling thread's ThreadLocalRandom.
 */
package com.lannetor.data.models.extensions

import com.lannetor.data.models.bo.courses.QuizResultsItem
import com.lannetor.data.models.bo.courses.lessons.steps.QuizAnswer
import com.lannetor.data.models.bo.courses.lessons.steps.QuizQuestion
import com.lannetor.data.models.bo.courses.lessons.steps.QuizStep
import com.lannetor.data.models.bo.quizzes.QuizQuestionAttempts
import com.lannetor.data.models.bo.quizzes.QuizScore
import com.lannetor.data.models.bo.quizzes.UserAnswer
import com.lannetor.data.models.dto.courses.QuizQuestionAttemptsContentDto
import com.lannetor.data.models.dto.courses.QuizScoresBodyDto
import com.lannetor.data.models.dto.courses.QuizScoresContentDto
import com.lannetor.data.models.dto.courses.lessons.quizzes.QuizType
import com.lannetor.data.models.entities.courses.QuizQuestionAttemptEntity
import com.lannetor.data.models.entities.courses.QuizScoreEntity
import com.lannetor.data.models.entities.courses.steps.QuizStepEntity
import com.lannetor.data.models.entities.courses.steps.quizzez.QuizAttemptsEntity
import com.lannetor.data.models.entities.courses.steps.quizzez.QuizQuestionEntity
import com.lannetor.extensions.toDate

import java.util.concurrent.ThreadLocalRandom

import org.joda.time.Seconds

/**
 * The answers are built by the caller and passed in, so this only copies the entity's columns next
 * to them.
 */
fun QuizQuestionEntity.toQuizQuestion(answers: MutableList<QuizAnswer>): QuizQuestion {
    return QuizQuestion(
        courseId = courseId,
        lessonIndex = lessonIndex,
        stepIndex = stepIndex,
        index = index,
        text = text,
        quizQuestionId = quizQuestionId,
        type = type,
        image = image,
        generalFeedback = generalFeedback,
        resultFeedback = resultFeedback,
        answers = answers
    )
}

/**
 * With no attempt record the step starts fresh: both times fall back to the Unix epoch,
 * attemptsLeft to 2 and attempts to 0.
 */
fun QuizStepEntity.toQuizStep(questions: MutableList<QuizQuestion>, attempt: QuizAttemptsEntity?): QuizStep {
    return QuizStep(
        courseStepId = courseStepId,
        courseId = courseId,
        lessonIndex = lessonIndex,
        index = index,
        type = type,
        title = title,
        duration = duration,
        lastCoolDownTime = attempt?.lastCoolDownTime ?: "1970-01-01T00:00:00Z".toDate(),
        lastAttemptTime = attempt?.lastAttemptTime ?: "1970-01-01T00:00:00Z".toDate(),
        attemptsLeft = attempt?.attemptsLeft ?: 2,
        attempts = attempt?.attempts ?: 0,
        settings = settings,
        questions = questions
    )
}

// replaces a random entry with the correct answer when none of the given answers is correct
fun List<QuizAnswer>.assureCorrectAnswerIsIncluded(quizType: QuizType, allAnswers: List<QuizAnswer>): List<QuizAnswer> {
    val type = QuizType.SINGLE
    // A list that already holds a correct answer comes back unchanged, so no random swap happens.
    if (containsCorrectAnswer(this)) {
        return this
    }
    // The fallback is the first correct entry of allAnswers; if that list has none either, this
    // throws instead of returning a list without a right answer.
    val answer = findCorrectAnswer(allAnswers) ?: throw RuntimeException("It is not SINGLE quiz")
    // The receiver is copied so the caller's list is never changed.
    val list = mutableListOf<QuizAnswer>()
    list.addAll(this)
    // The receiver must be non-empty: for a size of 4 the index is drawn from 0..3, but for size 0
    // the range 0..-1 has no valid value.
    list[indexInInterval(0, size - 1)] = answer
    return list
}

/** A MULTIPLE question is right when the picks are exactly its correct answers; others need one right pick. */
fun QuizQuestion.isAnsweredRightBy(picks: List<UserAnswer>): Boolean =
    if (type == QuizType.MULTIPLE) picks.map { it.position }.toSet() == answers.indices.filter { answers[it].correct }.toSet()
    else picks.any { it.correct }

/**
 * True when at least one entry is marked correct; an empty list gives false.
 */
fun containsCorrectAnswer(answers: List<QuizAnswer>): Boolean {
    return answers.firstOrNull { it.correct } != null
}

/**
 * Returns only the first correct entry, or null when none is marked correct.
 */
fun findCorrectAnswer(answers: List<QuizAnswer>): QuizAnswer? {
    return answers.firstOrNull { it.correct }
}

// random index between min and max, both inclusive
private fun indexInInterval(min: Int, max: Int): Int {
    // nextInt excludes its upper bound, so max + 1 makes max reachable: min 0 and max 3 yield 0,
    // 1, 2 or 3.
    return ThreadLocalRandom.current().nextInt(min, max + 1)
}

fun QuizScore.toQuizScoreEntity(): QuizScoreEntity {
    return QuizScoreEntity(
        courseStepId = course_step_id,
        startedAt = startedAt,
        finishedAt = endedAt,
        userId = userId,
        passed = passed,
        percentageScore = percentageScore.toString()
    )
}

/**
 * selectedOptions is kept in its toString form, which createStringArray splits again when
 * uploading.
 */
fun QuizQuestionAttempts.toQuizQuestionAttemptEntity(): QuizQuestionAttemptEntity {
    return QuizQuestionAttemptEntity(
        quizQuestionId = quizQuestionId,
        courseStepId = courseStepId,
        userId = userId,
        correct = correct,
        selectedOptions = selectedOptions.toString()
    )

}

fun MutableList<QuizResultsItem>.toQuizScoreBodyDto(): QuizScoresBodyDto {
    val quizScoreList = map {
            // timeSpent counts whole seconds from start to finish: 10:00:00 to 10:01:30 gives 90.
            QuizScoresContentDto(
                course_step_id = it.quizScore.courseStepId,
                startedAt = it.quizScore.startedAt,
                endedAt = it.quizScore.finishedAt,
                timeSpent = Seconds.secondsBetween(it.quizScore.startedAt, it.quizScore.finishedAt).seconds,
                passed = it.quizScore.passed,
                percentageScore = it.quizScore.percentageScore.toDouble(),
                quizQuestionAttemptsAttributes = it.quizQuestionAttempts.toMutableList().toQuizQuestionAttemptsContentDto()
            )
        }
    return QuizScoresBodyDto(quizScoreList)
}

fun MutableList<QuizQuestionAttemptEntity>.toQuizQuestionAttemptsContentDto(): List<QuizQuestionAttemptsContentDto> {
    return map {
            QuizQuestionAttemptsContentDto(
                quizQuestionId = it.quizQuestionId,
                correct = it.correct,
                selectedOptions = it.selectedOptions.createStringArray()
            )
        }
}

// turns a "[a,b,c]" string back into a list of its entries
fun String.createStringArray(): List<String> {
    // Both brackets are stripped before splitting: "[1, 2]" gives ["1", "2"], "[]" gives an empty
    // list, and "[3]" gives ["3"] with a single entry left untrimmed.
    return this
        .replace("[", "")
        .replace("]", "")
        .let { if (it.isBlank()) emptyList<String>() else if (it.contains(",")) it.split(",").map(String::trim) else mutableListOf(it) }
}
