/*
 * Shows one onboarding intro page. The page enum is passed by name through the fragment arguments,
 * and its title and description fill two text views. A looping timer cross-fades four hero images
 * under a Ken Burns pan. The timer is built once per view, started in onResume and cancelled in
 * onPause. Its cycle position lives in locals captured by the timer object, so it carries across
 * pauses.
 */
package com.lannetor.onboarding.intro

import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.lannetor.R
import com.lannetor.utils.HorizontalKenBurnsView

class IntroPageFragment : Fragment() {

    /**
     * Parsed from the arguments in onCreate, before any view callback reads it.
     */
    private lateinit var page: IntroPageAdapter.IntroPage

    lateinit var kenBurnsView: HorizontalKenBurnsView

    /**
     * Null until onViewCreated builds it; onResume and onPause use safe calls, so they do nothing
     * before then.
     */
    var timer: CountDownTimer? = null

    /**
     * Only its size is read, to wrap the cycle position; onTick picks the image ids by literal.
     */
    val images = listOf(
        R.drawable.hero1,
        R.drawable.hero2,
        R.drawable.hero3,
        R.drawable.hero4
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument throws here; a name that matches no IntroPage makes valueOf throw
        // IllegalArgumentException.
        page = arguments?.getString(PAGE_ARG)?.let {
            IntroPageAdapter.IntroPage.valueOf(it)
        } ?: throw RuntimeException("Page is not defined")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_intro_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.title).apply {
            text = page.title
        }
        view.findViewById<TextView>(R.id.description).apply {
            text = page.description
        }

        kenBurnsView = view.findViewById(R.id.ken_burns_view)

        // Index of the image to show next, from 0 to 3; it goes back to its start only when a new
        // view builds a new timer.
        var position = 0

        // Lets the very first tick show hero1 outright, as there is no earlier image to fade from.
        var firstTick = true

        // Cross-fades from the previous hero image to the next one every 6 seconds
        timer = object : CountDownTimer(6000, 6000) {
            // Because the interval equals the total duration, each start yields one tick and then
            // onFinish, which restarts the timer, so this runs once per cycle.
            override fun onTick(millisUntilFinished: Long) {
                try {
                    var transitionImages = ArrayList<Drawable>()
                    when(position){
                        0 -> {
                            when{
                                // Later returns to position 0 fade from hero4, the last image of
                                // the loop, back to hero1.
                                !firstTick ->{
                                    getDrawable(R.drawable.hero4)?.let {
                                        transitionImages.add(it)
                                    }
                                    getDrawable(R.drawable.hero1)?.let {
                                        transitionImages.add(it)
                                    }
                                    startTransition(transitionImages)
                                }else ->{
                                    getDrawable(R.drawable.hero1)?.let {
                                        kenBurnsView.setImageDrawable(it)
                                    }
                                }
                            }
                            firstTick = false
                        }
                        1 -> {
                            getDrawable(R.drawable.hero1)?.let {
                                transitionImages.add(it)
                            }
                            getDrawable(R.drawable.hero2)?.let {
                                transitionImages.add(it)
                            }
                            startTransition(transitionImages)
                        }

                        2 -> {
                            getDrawable(R.drawable.hero2)?.let {
                                transitionImages.add(it)
                            }
                            getDrawable(R.drawable.hero3)?.let {
                                transitionImages.add(it)
                            }
                            startTransition(transitionImages)
                        }

                        3 -> {
                            getDrawable(R.drawable.hero3)?.let {
                                transitionImages.add(it)
                            }
                            getDrawable(R.drawable.hero4)?.let {
                                transitionImages.add(it)
                            }
                            startTransition(transitionImages)
                        }
                    }
                    // Posted so the pan starts after the new drawable has been set; its 6000 ms
                    // matches the timer cycle.
                    kenBurnsView.post { kenBurnsView.burn(6000) }
                    position += 1
                    // Wraps after the last image: from 3, position becomes 4, and 4 + 1 > 4, so it
                    // resets to 0.
                    if(position + 1 > images.size){
                        position = 0
                    }
                }catch (e: Exception){
                    // A failing tick only logs and the timer still restarts; if the throw came
                    // before the increment, the same position is tried again next cycle.
                    e.printStackTrace()
                }
            }
            override fun onFinish() {
                start()
            }
        }

    }

    fun startTransition(mutableDrawablesList: List<Drawable>){
        // Layer 0 is the outgoing image and layer 1 the incoming one; startTransition fades from
        // the first to the second.
        val transitionDrawable = TransitionDrawable(mutableDrawablesList.toTypedArray())
        transitionDrawable.isCrossFadeEnabled =true
        kenBurnsView.setImageDrawable(transitionDrawable)
        // A 500 ms fade; cross-fade mode also fades the first layer out instead of only drawing
        // the second over it.
        transitionDrawable.startTransition(500)
    }

    fun getDrawable(id: Int): Drawable? {
        // Uses the fragment's resources, so the fragment must be attached to a context; the null
        // theme means no theme attributes are resolved.
        return ResourcesCompat.getDrawable(resources, id, null)
    }

    /**
     * Each start ticks at once. The image therefore changes as soon as the fragment resumes,
     * continuing from the saved position.
     */
    override fun onResume() {
        super.onResume()
        timer?.start()
    }

    override fun onPause() {
        super.onPause()
        // Stops the pending cycle so no tick touches the view while paused; onResume starts again
        // from the kept position.
        timer?.cancel()
    }


    companion object {
        private const val PAGE_ARG = "page-arg"

        /**
         * Stores the enum by name, which onCreate turns back into the IntroPage.
         */
        fun newInstance(page: IntroPageAdapter.IntroPage): Fragment {
            val fragment = IntroPageFragment()
            val args = Bundle().apply {
                putString(PAGE_ARG, page.name)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
