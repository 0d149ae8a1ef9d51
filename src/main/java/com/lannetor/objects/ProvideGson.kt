/*
 * Builds one shared Gson instance that converts JSON to and from the app's data objects. It sends
 * Joda DateTime values, lesson steps, step content blocks, included items, quiz feedback, payment
 * gateways and payment statuses through custom adapters instead of Gson's default reflection.
 * Types with no registration here use Gson's built-in handling. The instance is created once, the
 * first time ProvideGson is touched, and is then reused. Gson objects do not change after
 * create(), so callers can share this one across threads.
 */
package com.lannetor.objects

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lannetor.data.models.dto.courses.IncludedBaseDto
import com.lannetor.data.models.dto.courses.lessons.quizzes.QuizFeedbackBase
import com.lannetor.data.models.dto.courses.lessons.quizzes.QuizFeedbackGeneralDto
import com.lannetor.data.models.dto.courses.lessons.quizzes.QuizFeedbackResultDto
import com.lannetor.data.models.dto.courses.lessons.steps.AttachmentContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.AudioContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.DividerContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.Embedded360ContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.FlashCardContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.FlashCardFrontOrBackContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.FlashCardsDto
import com.lannetor.data.models.dto.courses.lessons.steps.GalleryContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.HotSpotContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.HotSpotContentMediaDto
import com.lannetor.data.models.dto.courses.lessons.steps.HotSpotDataContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.HotSpotMediaDto
import com.lannetor.data.models.dto.courses.lessons.steps.ImageContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.ListContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.QuizStepDto
import com.lannetor.data.models.dto.courses.lessons.steps.QuoteContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.StepBaseDto
import com.lannetor.data.models.dto.courses.lessons.steps.StepContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.TabsContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.TabsDataContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.TextContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.TextStepDto
import com.lannetor.data.models.dto.courses.lessons.steps.VideoContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.VideoStepDto
import com.lannetor.data.models.dto.purchases.CreatePaymentResponseDto
import com.lannetor.data.models.dto.purchases.PaymentGateway
import com.lannetor.di.gsonserializers.DateTimeSerializer
import com.lannetor.di.gsonserializers.IncludedDeserializer
import com.lannetor.di.gsonserializers.PaymentGatewaySerializer
import com.lannetor.di.gsonserializers.PaymentStatusSerializer.INSTANCE as PaymentStatusSerializer
import com.lannetor.di.gsonserializers.QuizFeedbackDeserializer.INSTANCE as QuizFeedbackDeserializer
import com.lannetor.di.gsonserializers.StepContentDeserializer.INSTANCE as StepContentDeserializer
import com.lannetor.di.gsonserializers.StepDeserializer
import org.joda.time.DateTime

/**
 * A Gson made elsewhere from a plain GsonBuilder would lack every adapter below. The registered
 * types would then be read by reflection alone, so JSON for steps, content, feedback, dates and
 * payments should go through instance.
 */
object ProvideGson {
    /**
     * registerTypeAdapter binds an adapter to the exact class given, not to its subclasses. That
     * is why each concrete step, content and quiz-feedback class is listed beside its base type
     * with the same adapter: asking Gson for TextStepDto or for StepBaseDto reaches
     * StepDeserializer either way. A new subclass therefore needs its own line here, or Gson will
     * read it reflectively. Each class appears only once, so no registration overrides another.
     * The payment status, quiz feedback and step content adapters are referenced through their
     * static INSTANCE field, imported under aliases.
     */
    val instance: Gson = GsonBuilder()
        .registerTypeAdapter(DateTime::class.java, DateTimeSerializer)
        .registerTypeAdapter(StepBaseDto::class.java, StepDeserializer)
        .registerTypeAdapter(TextStepDto::class.java, StepDeserializer)
        .registerTypeAdapter(VideoStepDto::class.java, StepDeserializer)
        .registerTypeAdapter(QuizStepDto::class.java, StepDeserializer)
        .registerTypeAdapter(StepContentDto::class.java, StepContentDeserializer)
        .registerTypeAdapter(TextContentDto::class.java, StepContentDeserializer)
        .registerTypeAdapter(QuoteContentDto::class.java, StepContentDeserializer)
        .registerTypeAdapter(DividerContentDto::class.java, StepContentDeserializer)
        .registerTypeAdapter(ListContentDto::class.java, StepContentDeserializer)
        .registerTypeAdapter(AudioContentDto::class.java, StepContentDeserializer)
        .registerTypeAdapter(GalleryContentDto::class.java, StepContentDeserializer)
        .registerTypeAdapter(ImageContentDto::class.java, StepContentDeserializer)
        .registerTypeAdapter(TabsContentDto::class.java, StepContentDeserializer)
        .registerTypeAdapter(TabsDataContentDto::class.java, StepContentDeserializer)
        .registerTypeAdapter(HotSpotContentDto::class.java, StepContentDeserializer)
        .registerTypeAdapter(HotSpotDataContentDto::class.java, StepContentDeserializer)
        .registerTypeAdapter(HotSpotContentMediaDto::class.java, StepContentDeserializer)
        .registerTypeAdapter(HotSpotMediaDto::class.java, StepContentDeserializer)
        .registerTypeAdapter(AttachmentContentDto::class.java, StepContentDeserializer)
        .registerTypeAdapter(FlashCardContentDto::class.java, StepContentDeserializer)
        .registerTypeAdapter(FlashCardsDto::class.java, StepContentDeserializer)
        .registerTypeAdapter(FlashCardFrontOrBackContentDto::class.java, StepContentDeserializer)
        .registerTypeAdapter(Embedded360ContentDto::class.java, StepContentDeserializer)
        .registerTypeAdapter(VideoContentDto::class.java, StepContentDeserializer)
        .registerTypeAdapter(IncludedBaseDto::class.java, IncludedDeserializer)
        .registerTypeAdapter(QuizFeedbackBase::class.java, QuizFeedbackDeserializer)
        .registerTypeAdapter(QuizFeedbackGeneralDto::class.java, QuizFeedbackDeserializer)
        .registerTypeAdapter(QuizFeedbackResultDto::class.java, QuizFeedbackDeserializer)
        .registerTypeAdapter(PaymentGateway::class.java, PaymentGatewaySerializer)
        .registerTypeAdapter(CreatePaymentResponseDto.PaymentStatus::class.java, PaymentStatusSerializer)
        .create()
}
