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
    INSTANCE;

    /**
     * Never throws. Any failure (null input, a missing key, a wrong JSON kind, a bad number) is
     * logged and turns the whole step into UnknownContentDto. Callers get a placeholder, not a
     * partial object.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): StepContentDto {
        return try {
            val jsonObject = json!!.asJsonObject
            // A missing or null "type" gives null here, which matches no branch and falls through
            // to UnknownContentDto. Each branch compares against the enum name lowercased, so TEXT
            // matches "text"; Kotlin's lowercase() ignores the device locale.
            val type = jsonObject.get("type")?.asString
            when (type) {
                // get() returns null for an absent key, which throws when dereferenced. asString
                // on a JSON null also throws. Either way the step becomes unknown, so every key
                // read without a null check is required.
                StepContentType.TEXT.toString().lowercase() -> TextContentDto(
                    data = jsonObject.get("text").asString
                )

                StepContentType.IMAGE.toString().lowercase() -> {
                    ImageContentDto(
                        imageUrl = jsonObject.get("url").asString,
                        imageLayout = layoutTypeFromString(jsonObject.get("layout").asString),
                        imageWidth = jsonObject.get("width").asInt,
                        imageHeight = jsonObject.get("height").asInt,
                        imageCaption = jsonObject.get("caption").asString
                    )
                }

                StepContentType.VIDEO.toString().lowercase() -> {
                    VideoContentDto(
                        videoUrl = jsonObject.get("url").asString,
                        seek = jsonObject.get("seek").asBoolean,
                        layout = layoutTypeFromString(jsonObject.get("layout").asString),
                        caption = jsonObject.get("caption").asString,
                        fileName = jsonObject.get("file_name").asString,
                        subtitles = jsonObject.getAsJsonArray("subtitles").map {
                            SubtitlesDto(
                                url = it.asJsonObject.get("url").asString,
                                label = it.asJsonObject.get("label").asString,
                                language = it.asJsonObject.get("srclang").asString
                            )
                        },
                        subtitlesDefaultVisibility = jsonObject.get("subtitles_default_visibility").asBoolean
                    )
                }

                StepContentType.QUOTE.toString().lowercase() -> QuoteContentDto(
                    quote = jsonObject.get("text").asString,
                    citation = jsonObject.get("author").asString
                )

                StepContentType.DIVIDER.toString().lowercase() -> DividerContentDto(
                    dividerType = jsonObject.get("divider_type").asString
                )

                StepContentType.LIST.toString().lowercase() -> ListContentDto(
                    data = jsonObject.getAsJsonArray("text").map { it.asString },
                    listStyle = jsonObject.get("style").asString
                )

                StepContentType.AUDIO.toString().lowercase() -> AudioContentDto(
                    body = jsonObject.get("text").asString,
                    url = jsonObject.get("url").asString
                )

                // Every image must parse, or the whole gallery becomes unknown. Order follows the
                // JSON array.
                StepContentType.GALLERY.toString().lowercase() -> GalleryContentDto(
                    data = jsonObject.getAsJsonArray("images").map {
                        ImageContentDto(
                            type = StepContentType.IMAGE,
                            imageLayout =  when (it.asJsonObject.get("layout").asString) {
                                "large" -> ImageLayout.LARGE
                                "medium" -> ImageLayout.MEDIUM
                                else -> ImageLayout.SMALL
                            },
                            imageUrl = it.asJsonObject.get("url").asString,
                            imageWidth = it.asJsonObject.get("width").asInt,
                            imageHeight = it.asJsonObject.get("height").asInt,
                            imageCaption = it.asJsonObject.get("caption").asString
                        )
                    },
                    type = StepContentType.GALLERY
                )

                StepContentType.TABS.toString().lowercase() -> TabsContentDto(
                    data = jsonObject.getAsJsonArray("content").map {
                        // Each tab must carry a full "media" object, even if only text is shown. A
                        // tab without one fails every tab in this step.
                        val media = it.asJsonObject.get("media").asJsonObject
                        TabsDataContentDto(
                            title = it.asJsonObject.get("title").asString,
                            body = it.asJsonObject.get("text").asString,
                            imageContentDto = ImageContentDto(
                                type = StepContentType.IMAGE,
                                imageLayout =  when (media.get("layout").asString) {
                                    "large" -> ImageLayout.LARGE
                                    "medium" -> ImageLayout.MEDIUM
                                    else -> ImageLayout.SMALL
                                },
                                imageUrl = media.get("url").asString,
                                imageWidth = media.get("width").asInt,
                                imageHeight = media.get("height").asInt,
                                imageCaption = media.get("caption").asString
                            )
                        )
                    },
                    type = StepContentType.TABS
                )

                StepContentType.ATTACHMENT.toString().lowercase() -> AttachmentContentDto(
                    attachmentUrl = jsonObject.get("url").asString,
                    attachmentTitle = jsonObject.get("file_name").asString,
                    attachmentSize = jsonObject.get("file_size").asString,
                    type = StepContentType.ATTACHMENT
                )

                StepContentType.FLASHCARDS.toString().lowercase() -> {
                    val flashcards = mutableListOf<FlashCardsDto>()
                    // Unlike the other array reads, a missing "flashcards" array is tolerated and
                    // gives an empty list instead of an unknown step.
                    jsonObject.getAsJsonArray("flashcards")?.forEach { card ->
                        val back = card.asJsonObject.getAsJsonObject("back")
                        // The image object is read for every card, whatever its layout. A "title"
                        // card without "image" fails the whole step.
                        val backImage = back.get("image").asJsonObject

                        val backContent = FlashCardFrontOrBackContentDto(
                            text = if (!back.get("text").isJsonNull) back.get("text").asString else null,
                            imageContentDto = ImageContentDto(
                                type = StepContentType.IMAGE,
                                imageLayout =  when (backImage.get("layout").asString) {
                                    "large" -> ImageLayout.LARGE
                                    "medium" -> ImageLayout.MEDIUM
                                    else -> ImageLayout.SMALL
                                },
                                imageUrl = backImage.get("url").asString,
                                imageWidth = backImage.get("width").asInt,
                                imageHeight = backImage.get("height").asInt,
                                imageCaption = backImage.get("caption").asString
                            ),
                            layout = when (back.get("layout").asString){
                                "title" -> FlashCardLayout.TITLE
                                "image" -> FlashCardLayout.IMAGE
                                else -> FlashCardLayout.TITLE
                            }
                        )

                        val front = card.asJsonObject.getAsJsonObject("front")
                        // The front side follows the same rules as the back: "image" and "text"
                        // keys are required.
                        val frontImage = front.get("image").asJsonObject
                        val frontContent = FlashCardFrontOrBackContentDto(
                            text = if (!front.get("text").isJsonNull) front.get("text").asString else null,
                            imageContentDto = ImageContentDto(
                                type = StepContentType.IMAGE,
                                imageLayout =  when (frontImage.get("layout").asString) {
                                    "large" -> ImageLayout.LARGE
                                    "medium" -> ImageLayout.MEDIUM
                                    else -> ImageLayout.SMALL
                                },
                                imageUrl = frontImage.get("url").asString,
                                imageWidth = frontImage.get("width").asInt,
                                imageHeight = frontImage.get("height").asInt,
                                imageCaption = frontImage.get("caption").asString
                            ) ,
                            layout = when (front.get("layout").asString){
                                "title" -> FlashCardLayout.TITLE
                                "image" -> FlashCardLayout.IMAGE
                                else -> FlashCardLayout.TITLE
                            }
                        )

                        // Only cards that carry a "back" object with an "image" object are added;
                        // each side's "text" key must be present, even when it is JSON null.
                        flashcards.add(
                            FlashCardsDto(
                                front = backContent,
                                back = frontContent
                            )
                        )
                    }
                    FlashCardContentDto(
                        data = flashcards,
                        type = StepContentType.FLASHCARDS
                    )
                }

                StepContentType.HOTSPOT.toString().lowercase() -> {
                    // The background image object is required. getAsJsonObject returns null when
                    // it is absent, and the step becomes unknown.
                    val imageData = jsonObject.getAsJsonObject("image")
                    val image = ImageContentDto(
                        type = StepContentType.IMAGE,
                        imageUrl = imageData.get("url").asString,
                        imageLayout = layoutTypeFromString(imageData.get("layout").asString),
                        imageWidth = imageData.get("width").asInt,
                        imageHeight = imageData.get("height").asInt,
                        imageCaption = imageData.get("caption").asString
                    )

                    // Entries are appended in array order, so hotspot order matches the JSON.
                    val hotspotData = mutableListOf<HotSpotDataContentDto>()
                    val data = jsonObject.getAsJsonArray("content")
                    // map is used only to append to hotspotData. Its returned list is discarded.
                    data.map { content ->
                        val mediaData = content.asJsonObject.get("media").asJsonObject.get("hotspot_media").asJsonObject
                        hotspotData.add(
                            HotSpotDataContentDto(
                                top = content.asJsonObject.get("top").asString,
                                left = content.asJsonObject.get("left").asString,
                                title = content.asJsonObject.get("text").asString,
                                description = content.asJsonObject.get("title").asString,
                                hotSpotContentMediaDto = HotSpotContentMediaDto(
                                    type = StepContentType.IMAGE,
                                    hotSpotMediaDto = HotSpotMediaDto(
                                        type = StepContentType.IMAGE,
                                        url = mediaData.get("url").asString,
                                        layout = layoutTypeFromString(mediaData.get("layout").asString),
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
                        imageContentDto = image,
                        data = hotspotData
                    )
                }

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
            // The message holds the exception and the full JSON element, so large steps produce
            // long log lines.
            Logger.e { "Error Parsing: $e $json" }
            UnknownContentDto(
                type = StepContentType.UKNOWN
            )
        }

    }
}
