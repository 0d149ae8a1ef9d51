/*
 * Carries a finished quiz's outcome, its questions and the user's answers between Android
 * components as a Parcelable. writeToParcel flattens the fields in a fixed order, writing a count
 * before each list and the button state by its enum name. Creator.createFromParcel reads them back
 * in exactly that order, so any change to one side must be matched on the other, or later reads
 * will take the wrong values.
 */
package com.lannetor.data.models.bo.quizzes

import android.os.Parcel
import android.os.Parcelable
import com.lannetor.course.quiz.QuizListFragment
import com.lannetor.data.models.bo.courses.lessons.steps.QuizQuestion

data class QuizResult(val isPassed: Boolean,
                      val quizTitle: String,
                      val time: Int,
                      val attempts: Int,
                      val progress: Int,
                      val quizzes: List<QuizQuestion>,
                      val userAnswers: List<List<UserAnswer>>,
                      val buttonState: QuizListFragment.ButtonState) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The Boolean is stored as an int, and the reader treats any non-zero value as true.
    dest.writeInt(if (isPassed) 1 else 0)
    dest.writeString(quizTitle)
    dest.writeInt(time)
    dest.writeInt(attempts)
    dest.writeInt(progress)

    dest.writeInt(quizzes.size)
    quizzes.forEach { it.writeToParcel(dest, flags) }

    // The nested list is written as the outer count, then for each inner list its own count
    // followed by its answers.
    dest.writeInt(userAnswers.size)
    userAnswers.forEach {
      dest.writeInt(it.size)
      it.forEach { it.writeToParcel(dest, flags) }
    }

    dest.writeString(buttonState.name)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<QuizResult> = Creator()
  }

  class Creator : Parcelable.Creator<QuizResult> {
    override fun createFromParcel(source: Parcel): QuizResult {
      val isPassed = source.readInt() != 0
      val quizTitle = source.readString()
      val time = source.readInt()
      val attempts = source.readInt()
      val progress = source.readInt()

      val quizzesSize = source.readInt()
      val quizzes = mutableListOf<QuizQuestion>()
      repeat(quizzesSize) { quizzes += QuizQuestion.CREATOR.createFromParcel(source) }

      val userAnswersSize = source.readInt()
      val userAnswers = mutableListOf<MutableList<UserAnswer>>()
      repeat(userAnswersSize) {
        val list = mutableListOf<UserAnswer>()
        val uaSize = source.readInt()
        repeat(uaSize) { list += UserAnswer.CREATOR.createFromParcel(source) }
        userAnswers += list
      }

      // valueOf throws IllegalArgumentException when the read name matches no ButtonState
      // constant.
      val buttonState = QuizListFragment.ButtonState.valueOf(source.readString())

      return QuizResult(isPassed, quizTitle, time, attempts, progress, quizzes, userAnswers, buttonState)
    }

    override fun newArray(size: Int): Array<QuizResult?> = arrayOfNulls(size)

  }

}
