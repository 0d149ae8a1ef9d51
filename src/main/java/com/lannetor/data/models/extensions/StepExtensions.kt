/*
 * Converts course steps between network DTOs, stored entities and domain step objects, and derives
 * progress records, locations and type icons from them. Entities are keyed by courseId,
 * lessonIndex and step index, and loadTextStep and loadQuizStep use that same key to query the
 * supplied LannetorDb's DAOs and assemble complete steps. Text steps gather their content from
 * many content tables and merge it into one list ordered by each item's index. Quiz steps group
 * stored answers under their question by questionIndex and attach the user's attempt.
 */
package com.lannetor.data.models.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.lannetor.R
import com.lannetor.data.db.LannetorDb
import com.lannetor.data.models.StepLocation
import com.lannetor.data.models.bo.courses.StepItem
import com.lannetor.data.models.bo.courses.lessons.steps.BaseStep
import com.lannetor.data.models.bo.courses.lessons.steps.QuizAnswer
import com.lannetor.data.models.bo.courses.lessons.steps.QuizQuestion
import com.lannetor.data.models.bo.courses.lessons.steps.QuizStep
import com.lannetor.data.models.bo.courses.lessons.steps.TextStep
import com.lannetor.data.models.bo.courses.lessons.steps.VideoStep
import com.lannetor.data.models.bo.courses.lessons.steps.content.BaseStepContent
import com.lannetor.data.models.bo.courses.lessons.steps.content.TextContent
import com.lannetor.data.models.dto.courses.lessons.steps.QuizStepDto
import com.lannetor.data.models.dto.courses.lessons.steps.StepType
import com.lannetor.data.models.dto.courses.lessons.steps.TextStepDto
import com.lannetor.data.models.dto.courses.lessons.steps.VideoStepDto
import com.lannetor.data.models.entities.courses.steps.QuizStepEntity
import com.lannetor.data.models.entities.courses.steps.TextStepEntity
import com.lannetor.data.models.entities.courses.steps.VideoStepEntity
import com.lannetor.data.models.entities.courses.steps.quizzez.QuizQuestionEntity
import com.lannetor.data.models.entities.offline.OfflineCourseEntity
import com.lannetor.data.models.entities.progresses.StepProgressEntity
import com.lannetor.extensions.toDate

/**
 * The caller supplies the step's position because the entity stores it; courseId, lessonIndex and
 * stepIndex together form the key that loadTextStep later uses to find this step's content rows.
 */
fun TextStepDto.toTextStepEntity(
    courseId: Int,
    lessonIndex: Int,
    stepIndex: Int,
): TextStepEntity {
    return TextStepEntity(
        id,
        courseId,
        lessonIndex,
        stepIndex,
        type,
        title,
        duration
    )
}

/**
 * Apart from the DTO's fields, the entity gets fixed starting values, including two timestamps
 * parsed from the epoch string through toDate.
 */
fun QuizStepDto.toQuizStepEntity(
    courseId: Int,
    lessonIndex: Int,
    stepIndex: Int
): QuizStepEntity {
    return QuizStepEntity(
        id,
        courseId,
        lessonIndex,
        stepIndex,
        type,
        title,
        2,
        0,
        "1970-01-01T00:00:00Z".toDate(),
        "1970-01-01T00:00:00Z".toDate(),
        duration,
        settings
    )
}

/**
 * Flattens the nested metadata into columns: the text body comes from metadata.text.text and every
 * video field from metadata.video.
 */
fun VideoStepDto.toVideoStepEntity(courseId: Int, lessonIndex: Int, stepIndex: Int): VideoStepEntity {
    return VideoStepEntity(
        id,
        courseId,
        lessonIndex,
        stepIndex,
        type,
        title,
        duration,
        metadata.text.text,
        metadata.video.url,
        metadata.video.seek,
        metadata.video.layout,
        metadata.video.caption,
        metadata.video.fileName,
        metadata.video.subtitles,
        metadata.video.subTitlesEnabled
    )
}

/**
 * The entity holds no content, so the caller passes it in; loadTextStep builds that list from the
 * content tables.
 */
fun TextStepEntity.toTextStep(content: List<BaseStepContent>): TextStep {
    return TextStep(
        courseStepId,
        courseId,
        lessonIndex,
        index,
        type,
        title,
        duration,
        content
    )
}

fun VideoStepEntity.toVideoStep(): VideoStep {
    return VideoStep(
        courseStepId,
        courseId,
        lessonIndex,
        index,
        type,
        title,
        duration,
        text = text,
        videoUrl = videoUrl,
        layout = layout,
        seek = seek,
        caption = caption,
        fileName = fileName,
        subtitles = subtitles,
        subTitlesEnabled = subTitlesEnabled
    )
}


/**
 * Picks the icon from the wrapped step's type; every type other than TEXT and QUIZ gets the video
 * icon, and the result is nullable because ContextCompat.getDrawable may return null.
 */
fun StepItem.getDrawable(context: Context): Drawable? {
    return when (this.step.type) {
        StepType.TEXT -> ContextCompat.getDrawable(context, R.drawable.ic_text_small)
        StepType.QUIZ -> ContextCompat.getDrawable(context, R.drawable.ic_quiz_small)
        else -> ContextCompat.getDrawable(context, R.drawable.ic_video)
    }
}

fun getDoneDrawable(context: Context): Drawable? {
    return ContextCompat.getDrawable(context, R.drawable.ic_completed_large)
}

/**
 * Copies the step's key into a progress record for the given user, with the two nulls left unset
 * for a new record and courseStepId passed last.
 */
fun BaseStep.toStepProgressEntity(userId: Int, completed: Boolean): StepProgressEntity {
    return StepProgressEntity(
        this.courseId,
        userId,
        lessonIndex,
        index,
        type,
        completed,
        null,
        null,
        this.courseStepId
    )
}

/**
 * Builds one not-completed record per step, in list order; an empty list gives an empty result.
 */
fun List<BaseStep>.generateStepsProgressEntities(userId: Int): List<StepProgressEntity> {
    return this.map { step -> step.toStepProgressEntity(userId, false) }
}

/**
 * Bundles the same key used for entity lookups with courseStepId.
 */
fun BaseStep.getStepLocation(): StepLocation {
    return StepLocation(
        this.courseId,
        this.lessonIndex,
        this.index,
        this.courseStepId
    )
}

/**
 * Queries thirteen content DAOs with the entity's courseId, lessonIndex and index, plus the
 * offline-course record for the course, then merges everything into one index-ordered list.
 */
fun loadTextStep(entity: TextStepEntity, db: LannetorDb): TextStep {
    val contents: MutableList<BaseStepContent> = mutableListOf()
    val textContents: List<TextContent> =
        db.textContentsDao().getStepTextContent(entity.courseId, entity.lessonIndex, entity.index)

    val quotesContents =
        db.quoteContentsDao().getStepQuoteContent(entity.courseId, entity.lessonIndex, entity.index)

    val imageContents =
        db.imageContentsDao().getStepImageContent(entity.courseId, entity.lessonIndex, entity.index)

    val videoContents =
        db.videoContentsDao().getStepVideoContent(entity.courseId, entity.lessonIndex, entity.index)

    val dividerContents =
        db.dividerContentDao().getStepDividerContent(entity.courseId, entity.lessonIndex, entity.index)

    val listContents =
        db.listContentDao().getStepListContent(entity.courseId, entity.lessonIndex, entity.index)

    val audioContents =
        db.audioContentDao().getStepAudioContent(entity.courseId, entity.lessonIndex, entity.index)

    val galleryContents =
        db.galleryContentDao().getStepGalleryContent(entity.courseId, entity.lessonIndex, entity.index)

    val hintsContents =
        db.tabsContentDao().getStepTabContent(entity.courseId, entity.lessonIndex, entity.index)

    val attachmentContents =
        db.attachmentContentDao().getStepAttachmentContent(entity.courseId, entity.lessonIndex, entity.index)

    val flashCardContents =
        db.flashCardContentDao().getStepFlashCardContent(entity.courseId, entity.lessonIndex, entity.index)

    val hotSpotContent =
        db.hotSpotContentDao().getHotSpotContent(entity.courseId, entity.lessonIndex, entity.index)

    val embedded360Content =
        db.embedded360ContentDao().getEmbeddedContent(entity.courseId, entity.lessonIndex, entity.index)

    val offlineCourseData: OfflineCourseEntity? = db.offlineCoursesDao().getOfflineCourseData(entity.courseId)

    // 360 embeds of a downloaded course are flagged as available offline
    if (offlineCourseData != null) {
        embedded360Content.map { item ->
            if (item.courseId == offlineCourseData.courseId) {
                item.offline = true
            }
        }
    }

    // The order of these addAll calls only matters for content items that share an index, because
    // the sort below keeps their relative order.
    contents.run {
        addAll(textContents)
        addAll(quotesContents)
        addAll(imageContents)
        addAll(videoContents)
        addAll(dividerContents)
        addAll(listContents)
        addAll(audioContents)
        addAll(galleryContents)
        addAll(hintsContents)
        addAll(attachmentContents)
        addAll(flashCardContents)
        addAll(hotSpotContent)
        addAll(embedded360Content)
    }

    // sortedWith is stable, so content with indices text 2, quote 0, image 1 comes out quote,
    // image, text; two items both at index 1 keep the order in which they were added above, for
    // example text before quote.
    return entity.toTextStep(content = contents.sortedWith(compareBy { it.index }))
}

/**
 * Answers and questions are loaded by the step's positional key, while the attempt is looked up by
 * courseStepId and userId.
 */
fun loadQuizStep(
    entity: QuizStepEntity,
    db: LannetorDb,
    userId: Int
): QuizStep {
    val quizAnswerResults: List<QuizAnswer> = db.quizAnswersDao().getQuizStepAnswers(
        entity.courseId,
        entity.lessonIndex, entity.index
    )
    val quizQuestions = db.quizQuestionsDao().getQuizStepQuestions(
        entity.courseId,
        entity.lessonIndex, entity.index
    )

    val quizAttempt = db.quizAttempts().getQuizAttempt(entity.courseStepId, userId)
    return entity.toQuizStep(
        mapQuizQuestions(quizQuestions, quizAnswerResults).toMutableList(),
        quizAttempt
    )
}

/**
 * Each question receives only the answers whose questionIndex equals its own index, and the
 * questions are then ordered by index. For example, answers with questionIndex 0, 1, 0 give
 * question 0 two answers and question 1 one answer. The full answer list is scanned once per
 * question.
 */
private fun mapQuizQuestions(
    questions: List<QuizQuestionEntity>,
    answers: List<QuizAnswer>
): List<QuizQuestion> {
    return questions
        .asSequence()
        .map { q ->
            q.toQuizQuestion(mapQuizAnswers(answers, q.index).toMutableList())
        }
        .sortedBy { it.index }
        .toList()
}

/**
 * Answers whose questionIndex matches no loaded question are dropped. The remaining answers are
 * ordered by their own index, so a question with answers at indices 2, 0, 1 returns them as 0, 1,
 * 2.
 */
private fun mapQuizAnswers(answers: List<QuizAnswer>, questionIndex: Int): List<QuizAnswer> {
    return answers
        .filter { it.questionIndex == questionIndex }
        .sortedBy { it.index }
}
