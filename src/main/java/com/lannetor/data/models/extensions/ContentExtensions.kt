/*
 * Maps each kind of lesson step content from the API into the row type stored for it. Every row is
 * placed by courseId, lessonIndex, stepIndex and index, all passed in by the caller; the mappers
 * copy the DTO fields and add that position. List text, flash cards and hot spots are flattened
 * into JSON strings with Gson. Other nested values, such as gallery images and tab content, are
 * passed on unchanged. Quiz questions sort their feedback by type, and quiz answers take an extra
 * questionIndex. One mapper builds an image content value with a chosen layout and zeroed
 * position.
 */
package com.lannetor.data.models.extensions

import com.google.gson.Gson
import com.lannetor.data.models.bo.courses.lessons.steps.content.ImageContent
import com.lannetor.data.models.dto.courses.attributes.ImageDto
import com.lannetor.data.models.dto.courses.lessons.quizzes.QuizAnswerDto
import com.lannetor.data.models.dto.courses.lessons.quizzes.QuizFeedbackGeneralDto
import com.lannetor.data.models.dto.courses.lessons.quizzes.QuizFeedbackResultDto
import com.lannetor.data.models.dto.courses.lessons.quizzes.QuizFeedbackType
import com.lannetor.data.models.dto.courses.lessons.quizzes.QuizQuestionDto
import com.lannetor.data.models.dto.courses.lessons.steps.AttachmentContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.AudioContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.DividerContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.Embedded360ContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.FlashCardContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.GalleryContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.HotSpotContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.ImageContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.ImageLayout
import com.lannetor.data.models.dto.courses.lessons.steps.ListContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.QuoteContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.TabsContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.TextContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.VideoContentDto
import com.lannetor.data.models.entities.courses.AudioContentEntity
import com.lannetor.data.models.entities.courses.GalleryContentEntity
import com.lannetor.data.models.entities.courses.ListContentEntity
import com.lannetor.data.models.entities.courses.steps.content.AttachmentContentEntity
import com.lannetor.data.models.entities.courses.steps.content.DividerContentEntity
import com.lannetor.data.models.entities.courses.steps.content.Embedded360ContentEntity
import com.lannetor.data.models.entities.courses.steps.content.FlashCardContentEntity
import com.lannetor.data.models.entities.courses.steps.content.HostSpotContentEntity
import com.lannetor.data.models.entities.courses.steps.content.ImageContentEntity
import com.lannetor.data.models.entities.courses.steps.content.QuoteContentEntity
import com.lannetor.data.models.entities.courses.steps.content.TabsContentEntity
import com.lannetor.data.models.entities.courses.steps.content.TextContentEntity
import com.lannetor.data.models.entities.courses.steps.content.UnknownContentsEntity
import com.lannetor.data.models.entities.courses.steps.content.VideoContentEntity
import com.lannetor.data.models.entities.courses.steps.quizzez.QuizAnswerEntity
import com.lannetor.data.models.entities.courses.steps.quizzez.QuizQuestionEntity

/**
 * None of the four position values is derived here; the same set is passed to every mapper in this
 * file, and only text is copied from the DTO.
 */
fun TextContentDto.toTextContentEntity(courseId: Int, lessonIndex:Int, stepIndex: Int, index: Int): TextContentEntity =
    TextContentEntity(
        courseId = courseId,
        lessonIndex = lessonIndex,
        stepIndex = stepIndex,
        index = index,
        text = text
    )

/**
 * Quote text and its author are kept as two separate fields.
 */
fun QuoteContentDto.toQuoteContentEntity(courseId: Int, lessonIndex:Int, stepIndex: Int, index: Int): QuoteContentEntity =
    QuoteContentEntity(
        courseId = courseId,
        lessonIndex = lessonIndex,
        stepIndex = stepIndex,
        index = index,
        text = text,
        author = author
    )

/**
 * The DTO's id, not a url field, is what ends up in url; layout, width, height and caption are
 * copied as they are.
 */
fun ImageContentDto.toImageContentEntity(courseId: Int, lessonIndex:Int, stepIndex: Int, index: Int): ImageContentEntity =
    ImageContentEntity(
        courseId = courseId,
        lessonIndex = lessonIndex,
        stepIndex = stepIndex,
        index = index,
        url = id,
        layout = layout,
        width = width,
        height = height,
        caption = caption
    )

/**
 * duration always starts at 0L here, because the DTO has no duration.
 */
fun VideoContentDto.toVideoContentEntity(courseId: Int, lessonIndex:Int, stepIndex: Int, index: Int): VideoContentEntity =
    VideoContentEntity(
        courseId = courseId,
        lessonIndex = lessonIndex,
        stepIndex = stepIndex,
        index = index,
        url = id,
        seek = seek,
        layout = layout,
        caption = caption,
        duration = 0L,
        fileName = fileName,
        subtitles = subtitles,
        subTitlesEnabled = subTitlesEnabled
    )

/**
 * This is not an extension: it takes no DTO and stores only the position, so a content block of
 * unknown kind still holds its place in the step.
 */
fun toUnknownContentsEntity(courseId: Int, lessonIndex:Int, stepIndex: Int, index: Int): UnknownContentsEntity =
    UnknownContentsEntity(
        courseId = courseId,
        lessonIndex = lessonIndex,
        stepIndex = stepIndex,
        index = index
    )

/**
 * Only the divider's type is copied.
 */
fun DividerContentDto.toDividerContentEntity(courseId: Int, lessonIndex:Int, stepIndex: Int, index: Int): DividerContentEntity =
    DividerContentEntity(
        courseId = courseId,
        lessonIndex = lessonIndex,
        stepIndex = stepIndex,
        index = index,
        dividerType = dividerType
    )

fun ListContentDto.toListContentEntity(courseId: Int, lessonIndex:Int, stepIndex: Int, index: Int): ListContentEntity {
    // A new Gson instance turns the list items into one JSON string, because the entity holds text
    // as a single value; reading it back needs the same element type.
    val listText = Gson().toJson(this.text)
    // style is stored under the name listType.
    return ListContentEntity(
        courseId = courseId,
        lessonIndex = lessonIndex,
        stepIndex = stepIndex,
        index = index,
        text = listText,
        listType = this.style
    )
}

/**
 * The audio's text and url are copied unchanged.
 */
fun AudioContentDto.toAudioContentEntity(courseId: Int, lessonIndex:Int, stepIndex: Int, index: Int): AudioContentEntity =
    AudioContentEntity(
        courseId = courseId,
        lessonIndex = lessonIndex,
        stepIndex = stepIndex,
        index = index,
        text = text,
        url = url
    )

/**
 * images is handed to the entity as it is, not turned into JSON as list text and flash cards are.
 */
fun GalleryContentDto.toGalleryContentEntity(courseId: Int, lessonIndex:Int, stepIndex: Int, index: Int): GalleryContentEntity =
    GalleryContentEntity(
        courseId = courseId,
        lessonIndex = lessonIndex,
        stepIndex = stepIndex,
        index = index,
        images = this.images
    )

/**
 * Tab content is passed on without serialization, like gallery images.
 */
fun TabsContentDto.toTabsContentEntity(courseId: Int, lessonIndex:Int, stepIndex: Int, index: Int): TabsContentEntity =
    TabsContentEntity(
        courseId = courseId,
        lessonIndex = lessonIndex,
        stepIndex = stepIndex,
        index = index,
        content = content
    )

/**
 * The url, file name and file size are copied so the attachment can be described without opening
 * it.
 */
fun AttachmentContentDto.toAttachmentContentEntity(courseId: Int, lessonIndex:Int, stepIndex: Int, index: Int): AttachmentContentEntity =
    AttachmentContentEntity(
        courseId = courseId,
        lessonIndex = lessonIndex,
        stepIndex = stepIndex,
        index = index,
        url = url,
        fileName = fileName,
        fileSize = fileSize
    )

fun FlashCardContentDto.toFlashCardContentEntity(courseId: Int, lessonIndex:Int, stepIndex: Int, index: Int): FlashCardContentEntity {
    // The flash cards become one JSON string with Gson, the same way as list text.
    val data = Gson().toJson(this.flashCards)
    return FlashCardContentEntity(
        courseId = courseId,
        lessonIndex = lessonIndex,
        stepIndex = stepIndex,
        index = index,
        flashCards = data
    )
}

/**
 * The whole DTO, not a single field, is serialized into hotSpots, so every field of it ends up in
 * that one JSON string.
 */
fun HotSpotContentDto.toHotSpotContentEntity(courseId: Int, lessonIndex:Int, stepIndex: Int, index: Int): HostSpotContentEntity =
    HostSpotContentEntity(
        courseId = courseId,
        lessonIndex = lessonIndex,
        stepIndex = stepIndex,
        index = index,
        hotSpots = Gson().toJson(this)
    )

fun QuizQuestionDto.toQuizQuestionEntity(courseId: Int, lessonIndex:Int, stepIndex: Int, index: Int): QuizQuestionEntity {
    // Each feedback field is filled only when feedback's type equals the lowercased GENERAL or
    // RESULT value, and the object is then cast to the matching subclass. A null feedback, or any
    // other type, leaves that field null. The cast relies on the type string agreeing with the
    // object's class; a mismatch throws ClassCastException.
    val feedbackGeneral = this.feedback?.takeIf { it.type == QuizFeedbackType.GENERAL.toLowerCase() }
        ?.let { it as QuizFeedbackGeneralDto }
    val feedbackResult = this.feedback?.takeIf { it.type == QuizFeedbackType.RESULT.toLowerCase() }
        ?.let { it as QuizFeedbackResultDto }
    return QuizQuestionEntity(
        courseId = courseId,
        lessonIndex = lessonIndex,
        stepIndex = stepIndex,
        index = index,
        type = this.type,
        text = this.text,
        quizQuestionId = this.quizQuestionId,
        image = this.image,
        generalFeedback = feedbackGeneral,
        resultFeedback = feedbackResult
    )
}

/**
 * questionIndex ties the answer to its question, so an answer row is placed by five values rather
 * than four; index is the answer's position among that question's answers.
 */
fun QuizAnswerDto.toQuizAnswerEntity(
    courseId: Int,
    lessonIndex:Int,
    stepIndex: Int,
    questionIndex: Int,
    index: Int
): QuizAnswerEntity =
    QuizAnswerEntity(
        courseId = courseId,
        lessonIndex = lessonIndex,
        stepIndex = stepIndex,
        questionIndex = questionIndex,
        index = index,
        text = text,
        correct = correct
    )

/**
 * The result is a display value, not a stored row. All four position fields are 0 and caption is
 * null, so only url, width, height and the given layout carry over.
 */
fun ImageDto.toScaledImageContent(layout: ImageLayout): ImageContent =
    ImageContent(
        courseId = 0,
        lessonIndex = 0,
        stepIndex = 0,
        index = 0,
        url = this.url,
        width = width,
        height = height,
        layout = layout,
        caption = null
    )

/**
 * The url and s3Key are both kept, and layout is copied as given.
 */
fun Embedded360ContentDto.toEmbedded360ContentEntity(courseId: Int, lessonIndex:Int, stepIndex: Int, index: Int): Embedded360ContentEntity =
    Embedded360ContentEntity(
        courseId = courseId,
        lessonIndex = lessonIndex,
        stepIndex = stepIndex,
        index = index,
        url = url,
        s3Key = s3Key,
        layout = layout
    )
