/*
 * Gson deserializer that picks an IncludedBaseDto subtype based on the object's type string.
 * Organization, user and topic objects are built field by field here. Category, course version,
 * flag state and course completion objects are handed to the Gson context with their DTO class.
 * Any other type is logged and returned as an UnknownIncludedStubDto, so an entry with an
 * unrecognized type does not stop the rest of the payload from parsing. The nullOrString helper
 * maps absent and JSON-null members to null.
 */
package com.lannetor.di.gsonserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.lannetor.data.models.dto.courses.AuthorIncludedDto
import com.lannetor.data.models.dto.courses.CourseCatalogDto
import com.lannetor.data.models.dto.courses.CourseCompletionIncludedDto
import com.lannetor.data.models.dto.courses.CourseDto
import com.lannetor.data.models.dto.courses.FlagStateIncludedDto
import com.lannetor.data.models.dto.courses.IncludedBaseDto
import com.lannetor.data.models.dto.courses.IncludedType
import com.lannetor.data.models.dto.courses.LinksDto
import com.lannetor.data.models.dto.courses.OrganizationIncludedDto
import com.lannetor.data.models.dto.courses.TopicCourseVersionDto
import com.lannetor.data.models.dto.courses.TopicIncludedDto
import com.lannetor.data.models.dto.courses.TopicRelationshipsDto
import com.lannetor.data.models.dto.courses.UnknownIncludedStubDto
import com.lannetor.objects.Logger
import java.lang.reflect.Type
import java.util.Locale
import org.joda.time.DateTime

object IncludedDeserializer : JsonDeserializer<IncludedBaseDto> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): IncludedBaseDto {
        // The element must be a JSON object. A null element throws through !!, and a non-object
        // element throws from asJsonObject.
        val jsonObject = json?.asJsonObject!!
        return when {
            // Each branch compares the raw type string with the IncludedType constant's toString
            // lower-cased under Locale.US, which keeps the result independent of the device
            // locale. The check is case-sensitive, so a type such as "Organization" falls through
            // to else. Here id, name, active_since and links.self are required and throw when
            // missing. active_since is parsed by Joda's DateTime string constructor.
            jsonObject["type"].asString == IncludedType.ORGANIZATION.toString()
                .lowercase(Locale.US) ->
                OrganizationIncludedDto(
                    IncludedType.ORGANIZATION,
                    jsonObject["id"].asInt,
                    jsonObject["name"].asString,
                    jsonObject.nullOrString(member = "avatar"),
                    jsonObject.nullOrString(member = "bio"),
                    jsonObject.nullOrString(member = "web_url"),
                    jsonObject.nullOrString(member = "facebook_url"),
                    jsonObject.nullOrString(member = "linkedin_url"),
                    jsonObject.nullOrString(member = "twitter_url"),
                    DateTime(jsonObject["active_since"].asString),
                    LinksDto((jsonObject["links"] as JsonObject)["self"].asString)
                )

            // Same layout as the organization branch, but the name is split into a required
            // first_name and last_name.
            jsonObject["type"].asString == IncludedType.USER.toString().lowercase(Locale.US) ->
                AuthorIncludedDto(
                    IncludedType.USER,
                    jsonObject["id"].asInt,
                    jsonObject["first_name"].asString,
                    jsonObject["last_name"].asString,
                    jsonObject.nullOrString(member = "avatar"),
                    jsonObject.nullOrString(member = "bio"),
                    jsonObject.nullOrString(member = "web_url"),
                    jsonObject.nullOrString(member = "facebook_url"),
                    jsonObject.nullOrString(member = "linkedin_url"),
                    jsonObject.nullOrString(member = "twitter_url"),
                    DateTime(jsonObject["active_since"].asString),
                    LinksDto((jsonObject["links"] as JsonObject)["self"].asString)
                )

            // The link is read from relationships.course_versions.links.self, and each cast throws
            // if a level is missing. popularity must convert to an int.
            jsonObject["type"].asString == IncludedType.TOPIC.toString().lowercase(Locale.US) ->
                TopicIncludedDto(
                    IncludedType.TOPIC,
                    jsonObject["id"].asInt,
                    jsonObject["name"].asString,
                    TopicRelationshipsDto(
                            TopicCourseVersionDto(
                                LinksDto(((((jsonObject["relationships"] as JsonObject)["course_versions"]) as JsonObject)["links"] as JsonObject)["self"].asString)
                            )
                    ),
                    jsonObject["popularity"].asInt
                )

            // The original element is passed to the context, which deserializes it into the
            // concrete DTO class. The context must be non-null.
            jsonObject["type"].asString == IncludedType.CATEGORY.toString()
                .lowercase(Locale.US) -> {
                context!!.deserialize<CourseCatalogDto>(json, CourseCatalogDto::class.java)
            }
            jsonObject["type"].asString == IncludedType.COURSE_VERSION.toString()
                .lowercase(Locale.US) -> {
                context!!.deserialize<CourseDto>(json, CourseDto::class.java)
            }
            jsonObject["type"].asString == IncludedType.FLAGSTATE.toString()
                .lowercase(Locale.US) -> {
                context!!.deserialize<FlagStateIncludedDto>(json, FlagStateIncludedDto::class.java)
            }
            jsonObject["type"].asString == IncludedType.COURSE_COMPLETION.toString().lowercase(Locale.US) -> {
                context!!.deserialize<CourseCompletionIncludedDto>(
                    json,
                    CourseCompletionIncludedDto::class.java
                )
            }
            else -> {
                // Unknown types still need an int id and a type string, otherwise this branch
                // throws before the stub is built.
                val id = jsonObject["id"].asInt
                val rowType = jsonObject["type"].asString
                Logger.e { "Unknown Included: ID: $id Type: $rowType" }
                UnknownIncludedStubDto(
                    IncludedType.UNKNOWN,
                    id,
                    rowType
                )
            }
        }
    }
    /**
     * When handling nullable string values, cast to string will fail.
     */
    private fun JsonObject.nullOrString(member: String): String? {
        // An absent member becomes null through ?.let, but a nested object or array still throws
        // in asString.
        return this[member]?.let { if (it is JsonNull) null else it.asString }
    }
}
