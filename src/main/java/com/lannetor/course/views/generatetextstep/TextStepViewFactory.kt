package com.lannetor.course.views.generatetextstep

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lannetor.R
import com.lannetor.cache.CacheType
import com.lannetor.cache.CacheUtils
import com.lannetor.cloudinary.CloudinaryHelper
import com.lannetor.course.adapters.TabContentViewPagerAdapter
import com.lannetor.course.views.textviewhtml.ListTextViewHTML
import com.lannetor.course.views.textviewhtml.TextViewHTML
import com.lannetor.data.models.StepLocation
import com.lannetor.data.models.bo.courses.lessons.steps.TextStep
import com.lannetor.data.models.bo.courses.lessons.steps.content.AttachmentContent
import com.lannetor.data.models.bo.courses.lessons.steps.content.AudioContent
import com.lannetor.data.models.bo.courses.lessons.steps.content.BaseStepContent
import com.lannetor.data.models.bo.courses.lessons.steps.content.DividerContent
import com.lannetor.data.models.bo.courses.lessons.steps.content.Embedded360Content
import com.lannetor.data.models.bo.courses.lessons.steps.content.FlashCardContent
import com.lannetor.data.models.bo.courses.lessons.steps.content.GalleryContent
import com.lannetor.data.models.bo.courses.lessons.steps.content.HotSpotContent
import com.lannetor.data.models.bo.courses.lessons.steps.content.ImageContent
import com.lannetor.data.models.bo.courses.lessons.steps.content.ListContent
import com.lannetor.data.models.bo.courses.lessons.steps.content.QuoteContent
import com.lannetor.data.models.bo.courses.lessons.steps.content.TabsContent
import com.lannetor.data.models.bo.courses.lessons.steps.content.TextContent
import com.lannetor.data.models.bo.courses.lessons.steps.content.VideoContent
import com.lannetor.data.models.dto.courses.lessons.steps.DividerType
import com.lannetor.data.models.dto.courses.lessons.steps.FlashCardFrontOrBackContentDto
import com.lannetor.data.models.dto.courses.lessons.steps.FlashCardLayout
import com.lannetor.data.models.dto.courses.lessons.steps.ImageLayout
import com.lannetor.exoplayer.AudioPlayerProvider
import com.lannetor.exoplayer.VideoPlayerProvider
import com.lannetor.extensions.dimension
import com.lannetor.glide.ImageLoaderContract
import com.lannetor.utils.DynamicHeightViewPager
import com.lannetor.utils.ExoVideoPlayerManager
import com.lannetor.utils.ExoVideoPlayerViewUtil
import com.lannetor.views.GalleryContentView
import com.lannetor.views.HotSpotsView
import com.lannetor.views.ScaledImageView
import com.lannetor.views.VideoFullscreenDialog
import com.lannetor.views.exoplayer.ExoVideoPlayerView
import com.lannetor.views.toImageContent
import com.wajahatkarim3.easyflipview.EasyFlipView

/**
 * Builds the page of a text step: a TextStepView holding one view per content block, in the
 * blocks' order. Players it starts are kept until release().
 */
class TextStepViewFactory(
    private val imageLoader: ImageLoaderContract,
    private val videoPlayerProvider: VideoPlayerProvider,
    private val audioPlayerProvider: AudioPlayerProvider,
    private val exoVideoPlayerViewUtil: ExoVideoPlayerViewUtil
) {

    private val audioPlayers = mutableListOf<ExoPlayer>()
    private val videoViews = mutableListOf<ExoVideoPlayerView>()

    /**
     * currentLessonStep is zero-based. Image taps (inline, in tabs) go to onImageClick; hotspots
     * and attachments open their dialogs over fragment.
     */
    fun createView(
        fragment: Fragment,
        step: TextStep,
        currentLessonStep: Int,
        totalLessonSteps: Int,
        onImageClick: (Pair<ScaledImageView, ImageContent>) -> Unit
    ): TextStepView {
        val context = fragment.requireContext()
        val stepLocation = StepLocation(step.courseId, step.lessonIndex, step.index, step.courseStepId)
        val views = step.content.mapNotNull { content ->
            createContentView(context, fragment, stepLocation, content, onImageClick)
        }
        return TextStepView(context, views, step, currentLessonStep, totalLessonSteps)
    }

    /** Stops and frees the audio and video players of the views built so far. */
    fun release() {
        audioPlayers.forEach { it.release() }
        audioPlayers.clear()
        videoViews.forEach {
            exoVideoPlayerViewUtil.removeExoVideoPlayerManager(it.videoId)
            it.release()
        }
        videoViews.clear()
    }

    private fun createContentView(
        context: Context,
        fragment: Fragment,
        stepLocation: StepLocation,
        content: BaseStepContent,
        onImageClick: (Pair<ScaledImageView, ImageContent>) -> Unit
    ): View? = when (content) {
        is TextContent -> htmlView(context, content.text, R.style.StepTextBreadTextTheme)
        is QuoteContent -> quoteView(context, content)
        is ImageContent -> imageView(context, content, onImageClick)
        is VideoContent -> videoView(fragment, stepLocation, content)
        is DividerContent -> dividerView(context, content)
        is ListContent -> listView(context, content)
        is AudioContent -> audioView(context, stepLocation, content)
        is GalleryContent -> galleryView(context, content)
        is TabsContent -> tabsView(context, content, onImageClick)
        is AttachmentContent -> attachmentView(context, fragment, content)
        is FlashCardContent -> flashCardsView(context, content)
        is HotSpotContent -> HotSpotsView(context, content.hotSpots, imageLoader, fragment) {}
        is Embedded360Content -> embedded360View(context, content)
        // Unknown blocks show nothing.
        else -> null
    }

    /**
     * Text holding a list goes to ListTextViewHTML, which draws the list's markers unclipped.
     */
    private fun htmlView(context: Context, html: String, style: Int): TextView {
        val hasList = html.contains("<ul") || html.contains("<ol") || html.contains("<li")
        val view = if (hasList) {
            ListTextViewHTML(context, null, 0, style)
        } else {
            TextViewHTML(context, null, 0, style)
        }
        view.movementMethod = LinkMovementMethod.getInstance()
        view.text = html
        return view
    }

    private fun quoteView(context: Context, content: QuoteContent): View =
        LinearLayout(context, null, 0, R.style.StepTextQuoteBlock).apply {
            orientation = LinearLayout.VERTICAL
            addView(htmlView(context, content.text, R.style.StepTextQuoteTheme))
            addView(TextView(context, null, 0, R.style.StepTextQuoteAuthorTheme).apply {
                text = content.author
            })
        }

    private fun imageView(
        context: Context,
        image: ImageContent,
        onImageClick: (Pair<ScaledImageView, ImageContent>) -> Unit
    ): View {
        val scaledImageView = ScaledImageView(context, imageStyle(image.layout), image).apply {
            imageLoader = this@TextStepViewFactory.imageLoader
            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        }
        scaledImageView.setOnClickListener { onImageClick(Pair(scaledImageView, image)) }
        if (image.caption.isNullOrBlank()) return scaledImageView
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(scaledImageView)
            addView(TextView(context, null, 0, R.style.StepImageCaption).apply { text = image.caption })
        }
    }

    /**
     * An inline player, kept by its video id in ExoVideoPlayerViewUtil; its full-screen button
     * moves the player to the full-screen dialog and back.
     */
    private fun videoView(fragment: Fragment, stepLocation: StepLocation, content: VideoContent): View {
        val context = fragment.requireContext()
        val player = videoPlayerProvider.createPlayer(stepLocation, content.url)
        val view = ExoVideoPlayerView(context, null)
        view.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, context.dimension(R.dimen.text_step_video_height))
        view.imageLoader = imageLoader
        view.stepLocation = stepLocation
        view.setVideoItem(content)
        view.setDisableSeekBar(!content.seek)
        view.setPlayer(player)
        view.loadVideoPoster(CloudinaryHelper.MediaAttributes(content.url, 0, 0))
        exoVideoPlayerViewUtil.setExoVideoPlayerManager(
            ExoVideoPlayerManager(content.url, player, null, false, false, false, view)
        )
        view.listener = object : ExoVideoPlayerView.SimplePlayerListener() {
            override fun onFullscreenClicked(view: ExoVideoPlayerView) {
                VideoFullscreenDialog(context).apply {
                    onFullscreenCloseListener = { closedPlayer, playWhenReady ->
                        view.playerView.player = closedPlayer
                        closedPlayer?.playWhenReady = playWhenReady
                    }
                }.openFullscreenDialog(view, content.url, content.seek, content, fragment.requireActivity())
            }
        }
        videoViews.add(view)
        return view
    }

    private fun dividerView(context: Context, content: DividerContent): View {
        // A line divider draws a rule; the other kinds only leave space.
        val isLine = content.dividerType.equals(DividerType.LINE.name, ignoreCase = true)
        return View(context, null, 0, if (isLine) R.style.StepTextDivider else R.style.StepTextSpacer).apply {
            minimumHeight = context.dimension(if (isLine) R.dimen.text_step_divider_height else R.dimen.text_step_margin_top)
        }
    }

    /**
     * The items are stored as a JSON array of HTML strings. A "numbered" list becomes an ordered
     * list, any other style a bulleted one.
     */
    private fun listView(context: Context, content: ListContent): View {
        val items: List<String> = Gson().fromJson(content.text, object : TypeToken<List<String>>() {}.type)
        val tag = if (content.listType.equals(DividerType.NUMBERED.name, ignoreCase = true)) "ol" else "ul"
        val html = items.joinToString("", "<$tag>", "</$tag>") { "<li>$it</li>" }
        return htmlView(context, html, R.style.StepTextBreadTextTheme)
    }

    /**
     * A play/pause row; the player is made on the first tap.
     */
    private fun audioView(context: Context, stepLocation: StepLocation, content: AudioContent): View {
        val row = LayoutInflater.from(context).inflate(R.layout.text_step_audio_item, null)
        row.findViewById<TextView>(R.id.audio_text).text = content.text
        val button = row.findViewById<ImageView>(R.id.audio_play_button)
        var player: ExoPlayer? = null
        button.setOnClickListener {
            val current = player ?: audioPlayerProvider.createPlayer(stepLocation, content.url).also {
                player = it
                audioPlayers.add(it)
            }
            current.playWhenReady = !current.playWhenReady
            button.isSelected = current.playWhenReady
        }
        return row
    }

    private fun galleryView(context: Context, content: GalleryContent): View {
        val gallery = LayoutInflater.from(context).inflate(R.layout.text_step_gallery, null) as GalleryContentView
        gallery.setImageList(content.images, imageLoader)
        return gallery
    }

    private fun tabsView(
        context: Context,
        content: TabsContent,
        onImageClick: (Pair<ScaledImageView, ImageContent>) -> Unit
    ): View {
        val view = LayoutInflater.from(context).inflate(R.layout.text_step_tabs, null)
        val tabs = view.findViewById<TabLayout>(R.id.tabs)
        val pager = view.findViewById<DynamicHeightViewPager>(R.id.tabs_pager)
        pager.adapter = TabContentViewPagerAdapter(context, content.content, imageLoader, onImageClick)
        tabs.setupWithViewPager(pager)
        content.content.forEachIndexed { index, tab -> tabs.getTabAt(index)?.text = tab.title }
        return view
    }

    private fun attachmentView(context: Context, fragment: Fragment, content: AttachmentContent): View {
        val row = LayoutInflater.from(context).inflate(R.layout.text_step_attachment_item, null)
        row.findViewById<TextView>(R.id.attachment_name).text = content.fileName
        row.findViewById<TextView>(R.id.attachment_size).text = content.fileSize
        return row
    }

    /**
     * One card per flash card; a tap turns it over and the card remembers its side.
     */
    private fun flashCardsView(context: Context, content: FlashCardContent): View =
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            content.flashCards.forEach { card ->
                val flipView = LayoutInflater.from(context).inflate(R.layout.text_step_flash_card, this, false) as EasyFlipView
                flipView.findViewById<FrameLayout>(R.id.flash_card_back).addView(cardSide(context, card.back))
                flipView.findViewById<FrameLayout>(R.id.flash_card_front).addView(cardSide(context, card.front))
                if (card.isFlipped) flipView.flipTheView()
                flipView.setOnClickListener {
                    flipView.flipTheView()
                    card.flipState = flipView.currentFlipState
                    card.isFlipped = card.flipState == EasyFlipView.FlipState.BACK_SIDE
                }
                addView(flipView)
            }
        }

    private fun cardSide(context: Context, side: FlashCardFrontOrBackContentDto): View {
        val image = side.image
        if (side.layout == FlashCardLayout.IMAGE && image != null) {
            return ScaledImageView(context, imageStyle(image.layout), image.toImageContent()).apply {
                imageLoader = this@TextStepViewFactory.imageLoader
            }
        }
        return htmlView(context, side.text.orEmpty(), R.style.StepTextFlashCardCaption)
    }

    /**
     * A 360° embed is a web page; a downloaded course shows its cached copy when there is one.
     */
    private fun embedded360View(context: Context, content: Embedded360Content): View {
        val cached = CacheUtils.getFile(context, CacheType.EMBEDDED360, content.s3Key)
        return WebView(context).apply {
            settings.javaScriptEnabled = true
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, context.dimension(R.dimen.text_step_embedded_360_height))
            loadUrl(if (content.offline && cached.exists()) cached.toURI().toString() else content.url)
        }
    }

    private fun imageStyle(layout: ImageLayout): Int = when (layout) {
        ImageLayout.SMALL -> R.style.StepImageSmall
        ImageLayout.MEDIUM -> R.style.StepImageMedium
        ImageLayout.LARGE -> R.style.StepImageLarge
    }
}
