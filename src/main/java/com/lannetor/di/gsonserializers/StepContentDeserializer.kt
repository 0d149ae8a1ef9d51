/*
 * Builds the StepContentDto subtype for one lesson step from its JSON object, chosen by the "type"
 * field. Each branch reads only the fields that its type needs. Galleries, tabs, flashcards and
 * hotspots also build nested ImageContentDto values. Any exception raised while parsing, such as
 * from a missing key or a value of the wrong JSON kind, is logged with the raw JSON, and the step
 * becomes an UnknownContentDto instead of an error. The layoutTypeFromString extension maps layout
 * strings to ImageLayout for some of the branches.
 */
package com.lannetor.di.gsonserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.lannetor.data.models.dto.courses.lessons.steps.AttachmentContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.AudioContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.DividerContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.Embedded360ContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.FlashCardContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.FlashCardFrontOrBackContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.FlashCardLayout
import com.lannetor.data.models.dto.courses.lessons.steps.FlashCardsDto
import com.lannetor.data.models.dto.courses.lessons.steps.GalleryContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.HotSpotContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.HotSpotContentMediaDto
import com.lannetor.data.models.dto.courses.lessons.steps.HotSpotDataContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.HotSpotMediaDto
import com.lannetor.data.models.dto.courses.lessons.steps.ImageContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.ImageLayout
import com.lannetor.data.models.dto.courses.lessons.steps.ListContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.QuoteContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.StepContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.StepContentType
import com.lannetor.data.models.dto.courses.lessons.steps.SubtitlesDto
import com.lannetor.data.models.dto.courses.lessons.steps.TabsContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.TabsDataContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.TextContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.UnknownContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.VideoContentDto
import com.lannetor.objects.Logger
import java.lang.reflect.Type

enum class StepContentDeserializer : JsonDeserializer<StepContentDto> {
    /**
     * This enum's only constant serves as the single instance. The deserializer keeps no state
     * between calls.
     */
    INSTANCE;

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): StepContentDto {
        // The try wraps every branch. A failure inside one element of a nested array therefore
        // discards the whole step, not just that element.
        return try {
            // A null element throws here, and the catch then turns it into UnknownContentDto.
            val jsonObject = json!!.asJsonObject
            // The safe call makes a missing type key give null. That null falls to the else branch
            // as unknown content instead of throwing.
            val type = jsonObject.get("type")?.asString
            // Each case compares the type with StepContentType's toString in lower case. The JSON
            // type must equal that string exactly, including its case.
            when (type) {
                StepContentType.TEXT.toString().lowercase() -> TextContentDto(
                    text = jsonObject.get("text").asString
                )

                StepContentType.IMAGE.toString().lowercase() -> {
                    // The url field is stored as id. The layout goes through layoutTypeFromString,
                    // so an unrecognized layout becomes LARGE.
                    ImageContentDto(
                        id = jsonObject.get("url").asString,
                        layout = jsonObject.get("layout").asString.layoutTypeFromString(),
                        width = jsonObject.get("width").asInt,
                        height = jsonObject.get("height").asInt,
                        caption = jsonObject.get("caption").asString
                    )
                }

                StepContentType.VIDEO.toString().lowercase() -> {
                    // seek and subtitles_default_visibility must be JSON booleans, and subtitles
                    // must be an array. If any of them is missing, the call throws and the step
                    // becomes unknown.
                    VideoContentDto(
                        id = jsonObject.get("url").asString,
                        seek = jsonObject.get("seek").asBoolean,
                        layout = jsonObject.get("layout").asString.layoutTypeFromString(),
                        caption = jsonObject.get("caption").asString,
                        fileName = jsonObject.get("file_name").asString,
                        subtitles = jsonObject.getAsJsonArray("subtitles").map {
                            // Each subtitle entry maps srclang to srcLang, and the entries keep
                            // the order of the array.
                            SubtitlesDto(
                                url = it.asJsonObject.get("url").asString,
                                label = it.asJsonObject.get("label").asString,
                                srcLang = it.asJsonObject.get("srclang").asString
                            )
                        },
                        subTitlesEnabled = jsonObject.get("subtitles_default_visibility").asBoolean
                    )
                }

                StepContentType.QUOTE.toString().lowercase() -> QuoteContentDto(
                    text = jsonObject.get("text").asString,
                    author = jsonObject.get("author").asString
                )

                StepContentType.DIVIDER.toString().lowercase() -> DividerContentDto(
                    dividerType = jsonObject.get("divider_type").asString
                )

                // Here text is an array of strings, one per list item, unlike the single text
                // string used by the other types.
                StepContentType.LIST.toString().lowercase() -> ListContentDto(
                    text = jsonObject.getAsJsonArray("text").map { it.asString },
                    style = jsonObject.get("style").asString
                )

                StepContentType.AUDIO.toString().lowercase() -> AudioContentDto(
                    text = jsonObject.get("text").asString,
                    url = jsonObject.get("url").asString
                )

                // Gallery images parse layout inline instead of through layoutTypeFromString.
                // large and medium map directly, and any other value becomes SMALL, whereas the
                // extension falls back to LARGE. For example, "tiny" gives SMALL here but LARGE
                // for a plain image step.
                StepContentType.GALLERY.toString().lowercase() -> GalleryContentDto(
                    images = jsonObject.getAsJsonArray("images").map {
                        ImageContentDto(
                            type = StepContentType.IMAGE,
                            layout =  when (it.asJsonObject.get("layout").asString) {
                                "large" -> ImageLayout.LARGE
                                "medium" -> ImageLayout.MEDIUM
                                else -> ImageLayout.SMALL
                            },
                            id = it.asJsonObject.get("url").asString,
                            width = it.asJsonObject.get("width").asInt,
                            height = it.asJsonObject.get("height").asInt,
                            caption = it.asJsonObject.get("caption").asString
                        )
                    },
                    type = StepContentType.GALLERY
                )

                StepContentType.TABS.toString().lowercase() -> TabsContentDto(
                    content = jsonObject.getAsJsonArray("content").map {
                        // Every tab must carry a media object. Its image is parsed like a gallery
                        // image, so an unknown layout becomes SMALL.
                        val media = it.asJsonObject.get("media").asJsonObject
                        TabsDataContentDto(
                            title = it.asJsonObject.get("title").asString,
                            text = it.asJsonObject.get("text").asString,
                            media = ImageContentDto(
                                type = StepContentType.IMAGE,
                                layout =  when (media.get("layout").asString) {
                                    "large" -> ImageLayout.LARGE
                                    "medium" -> ImageLayout.MEDIUM
                                    else -> ImageLayout.SMALL
                                },
                                id = media.get("url").asString,
                                width = media.get("width").asInt,
                                height = media.get("height").asInt,
                                caption = media.get("caption").asString
                            )
                        )
                    },
                    type = StepContentType.TABS
                )

                // file_size is kept as a string. Gson's asString also accepts a JSON number and
                // returns its text.
                StepContentType.ATTACHMENT.toString().lowercase() -> AttachmentContentDto(
                    url = jsonObject.get("url").asString,
                    fileName = jsonObject.get("file_name").asString,
                    fileSize = jsonObject.get("file_size").asString,
                    type = StepContentType.ATTACHMENT
                )

                StepContentType.FLASHCARDS.toString().lowercase() -> {
                    val flashcards = mutableListOf<FlashCardsDto>()
                    // The safe call means a missing flashcards array yields an empty card list
                    // instead of failing. The other array branches throw in that case.
                    jsonObject.getAsJsonArray("flashcards")?.forEach { card ->
                        val back = card.asJsonObject.getAsJsonObject("back")
                        // Each card side needs an image object. A missing or null image throws,
                        // which turns the whole step unknown.
                        val backImage = back.get("image").asJsonObject

                        // A JSON null text is kept as null, but the key must still be present,
                        // because get returns null for a missing key and isJsonNull then throws. A
                        // card layout of "image" gives IMAGE, and "title" or any other value gives
                        // TITLE.
                        val backContent = FlashCardFrontOrBackContentDto(
                            text = if (!back.get("text").isJsonNull) back.get("text").asString else null,
                            image = ImageContentDto(
                                type = StepContentType.IMAGE,
                                layout =  when (backImage.get("layout").asString) {
                                    "large" -> ImageLayout.LARGE
                                    "medium" -> ImageLayout.MEDIUM
                                    else -> ImageLayout.SMALL
                                },
                                id = backImage.get("url").asString,
                                width = backImage.get("width").asInt,
                                height = backImage.get("height").asInt,
                                caption = backImage.get("caption").asString
                            ),
                            layout = when (back.get("layout").asString){
                                "title" -> FlashCardLayout.TITLE
                                "image" -> FlashCardLayout.IMAGE
                                else -> FlashCardLayout.TITLE
                            }
                        )

                        // The front side follows the same rules as the back.
                        val front = card.asJsonObject.getAsJsonObject("front")
                        val frontImage = front.get("image").asJsonObject
                        val frontContent = FlashCardFrontOrBackContentDto(
                            text = if (!front.get("text").isJsonNull) front.get("text").asString else null,
                            image = ImageContentDto(
                                type = StepContentType.IMAGE,
                                layout =  when (frontImage.get("layout").asString) {
                                    "large" -> ImageLayout.LARGE
                                    "medium" -> ImageLayout.MEDIUM
                                    else -> ImageLayout.SMALL
                                },
                                id = frontImage.get("url").asString,
                                width = frontImage.get("width").asInt,
                                height = frontImage.get("height").asInt,
                                caption = frontImage.get("caption").asString
                            ) ,
                            layout = when (front.get("layout").asString){
                                "title" -> FlashCardLayout.TITLE
                                "image" -> FlashCardLayout.IMAGE
                                else -> FlashCardLayout.TITLE
                            }
                        )

                        // Front and back are paired for each card, and the cards keep the order of
                        // the flashcards array.
                        flashcards.add(
                            FlashCardsDto(
                                front = frontContent,
                                back = backContent
                            )
                        )
                    }
                    FlashCardContentDto(
                        flashCards = flashcards,
                        type = StepContentType.FLASHCARDS
                    )
                }

                StepContentType.HOTSPOT.toString().lowercase() -> {
                    // The hotspot's base image uses layoutTypeFromString, so its fallback is
                    // LARGE, unlike gallery and flashcard images.
                    val imageData = jsonObject.getAsJsonObject("image")
                    val image = ImageContentDto(
                        type = StepContentType.IMAGE,
                        id = imageData.get("url").asString,
                        layout = imageData.get("layout").asString.layoutTypeFromString(),
                        width = imageData.get("width").asInt,
                        height = imageData.get("height").asInt,
                        caption = imageData.get("caption").asString
                    )

                    val hotspotData = mutableListOf<HotSpotDataContentDto>()
                    val data = jsonObject.getAsJsonArray("content")
                    // map is used only for its side effect of appending to hotspotData, and its
                    // own result is discarded.
                    data.map { content ->
                        val mediaData = content.asJsonObject.get("media").asJsonObject.get("hotspot_media").asJsonObject
                        hotspotData.add(
                            HotSpotDataContentDto(
                                top = content.asJsonObject.get("top").asString,
                                left = content.asJsonObject.get("left").asString,
                                text = content.asJsonObject.get("text").asString,
                                title = content.asJsonObject.get("title").asString,
                                media = HotSpotContentMediaDto(
                                    type = StepContentType.IMAGE,
                                    hotSpotMedia = HotSpotMediaDto(
                                        type = StepContentType.IMAGE,
                                        id = mediaData.get("url").asString,
                                        layout = mediaData.get("layout").asString.layoutTypeFromString(),
                                        width = mediaData.get("width").asInt,
                                        height = mediaData.get("height").asInt,
                                        caption = mediaData.get("caption").asString,
                                        fileName = mediaData.get("file_name").asString,
                                        editorState = mediaData.get("editor_state").asString
                                    )
                                )
                            )
                        )
                    }

                    HotSpotContentDto(
                        type = StepContentType.HOTSPOT,
                        image = image,
                        content = hotspotData
                    )
                }

                // Here layout stays a raw string rather than an ImageLayout.
                StepContentType.EMBEDDED360.toString().lowercase() -> Embedded360ContentDto(
                    url = jsonObject.get("url").asString,
                    s3Key = jsonObject.get("s3_key").asString,
                    layout = jsonObject.get("layout").asString,
                )

                else -> UnknownContentDto(
                    type = StepContentType.UKNOWN
                )
            }
        } catch (e: Exception) {
            // The error and the original JSON are logged, and callers still receive a
            // StepContentDto rather than an exception.
            Logger.e { "Error Parsing: $e $json" }
            UnknownContentDto(
                type = StepContentType.UKNOWN
            )
        }

    }
}

/**
 * Matches ImageLayout's toString in lower case, so "medium" gives MEDIUM. Any other text,
 * including a different case such as "Medium", falls back to LARGE.
 */
fun String.layoutTypeFromString(): ImageLayout {
  return when (this) {
    ImageLayout.SMALL.toString().lowercase() -> ImageLayout.SMALL
    ImageLayout.MEDIUM.toString().lowercase() -> ImageLayout.MEDIUM
    ImageLayout.LARGE.toString().lowercase() -> ImageLayout.LARGE
    else -> ImageLayout.LARGE
  }
}
