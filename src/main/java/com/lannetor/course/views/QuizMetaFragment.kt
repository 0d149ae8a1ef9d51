/*
 * Shows the pre-quiz screen for a lesson step: its title, passing score, question count, attempts
 * left and any cool-down countdown, plus an optional webcam panel that watches for a face. The
 * view model receives the arguments when the fragment attaches, the views are bound in
 * onViewCreated, and the course is observed on each resume. The course, the camera permission and
 * the cool-down ticks each update shared flags, and every change goes through enableDisableButton
 * to decide whether Start Quiz can be pressed. Starting the quiz records an attempt, releases the
 * camera and navigates to the question list.
 */
package com.lannetor.course.views

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController

import com.developer.progressx.ProgressWheel
import com.lannetor.MainActivity
import com.lannetor.R
import com.lannetor.course.QuizCoolDownNotification
import com.lannetor.course.viewmodels.QuizMetaViewModel
import com.lannetor.data.models.bo.courses.Course
import com.lannetor.utils.BackIcons
import com.lannetor.utils.CoolDownScheduler
import com.lannetor.utils.DialogParam
import com.lannetor.utils.DialogsHelper
import com.lannetor.utils.fadeInOutAnimation
import com.lannetor.utils.hideWithAnimation
import com.lannetor.utils.openSettings
import com.lannetor.utils.setActionBarIcon
import com.lannetor.utils.showDialogForWebCam
import com.lannetor.utils.showWithAnimation
import com.lannetor.views.dialogs.FaceNotDetectedDialog

import eu.okatrych.rightsheet.RightSheetBehavior

import java.util.concurrent.TimeUnit

import org.koin.androidx.viewmodel.ext.android.viewModel

class QuizMetaFragment : LessonStepBaseFragment() {
    private val viewModel: QuizMetaViewModel by viewModel()
    private lateinit var tvAttemptsLeft: TextView
    private lateinit var tvAttemptsLeftFooter: TextView
    private lateinit var tvUnlimitedAttempts: TextView
    private lateinit var tvCoolDownHours: TextView
    private lateinit var tvCoolDownMin: TextView
    private lateinit var tvCoolDownMinDots: TextView
    private lateinit var tvCoolDownSecs: TextView
    private lateinit var tvCoolDownSecsDots: TextView
    private lateinit var startQuiz: Button
    private lateinit var coolDownCountDownDescription: TextView
    private lateinit var coolDownCountDownLayout: RelativeLayout
    private lateinit var chronometer: Chronometer
    private lateinit var layoutNoCameraAvailable: RelativeLayout
    private lateinit var webCamLayout: LinearLayout
    private lateinit var viewFinder: PreviewView
    private lateinit var expandCameraToggle: ImageView
    private lateinit var chronoMeterLayout: LinearLayout
    private lateinit var rightSheetBehavior: RightSheetBehavior<View>
    private lateinit var cameraLoadingProgressBar: ProgressWheel
    /**
     * True while a cool-down blocks the quiz; handleTimerLogic sets it on each tick and
     * enableDisableButton reads it.
     */
    private var quizCoolDownActive = false
    private lateinit var parentLayout: View
    private lateinit var faceNotDetectedDialog: FaceNotDetectedDialog
    private var isWebCamEnabled: Boolean = false
    private var course: Course? = null
    /**
     * Starts as true and is only checked when the course has the webcam on; the permission check
     * and the permission and rationale callbacks overwrite it.
     */
    private var permissionsGranted = true
    /**
     * Cleared by runQuiz, so onDestroy turns off the toolbar counter only when the screen closes
     * some other way than by starting the quiz.
     */
    private var destroyBecauseOfBackPressed = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The arguments must reach the view model here, before onViewCreated reads viewModel.step,
        // its titles and its question count.
        arguments?.let {
            viewModel.init(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_quiz_meta, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initPermittedToolbar()
        setActionBarIcon(BackIcons.BACK_CROSS)
        viewModel.queryCourse()
        // Binds every lateinit view, so it must run before startAnimating, prepareWebCamTimer and
        // onResume's webcam layout code touch them.
        setViews(view)
        startAnimating()

        // Built before observe() is called, because the face-detection observer reads isShowing on
        // this dialog.
        faceNotDetectedDialog =
            FaceNotDetectedDialog { callBack ->
                hideDialog()
                // The pair's first flag leaves the screen through the activity's back press, and
                // its second asks for camera permission again, but only while the fragment is
                // still attached.
                if (callBack.first) {
                    requireActivity().onBackPressed()
                }
                if (callBack.second) {
                    if (!isDetached)
                        requestPermission()
                }
            }
        setupNextLessonButton(viewModel.nextStepTitle)
        setupPreviousLessonButton(viewModel.previousStepTitle)
        prepareWebCamTimer()
        (activity as MainActivity).setCourseFragmentBackStack(false)
        observe()
    }

    override fun onResume() {
        super.onResume()
        prepareWebCamLayout()
        // Clearing the old observers first stops each resume from adding another observer, which
        // would otherwise run the block once for each earlier resume.
        viewModel.courseLiveData.removeObservers(owner)
        viewModel.courseLiveData.observe(owner) {
            val courseWasMissing = course == null
            course = it
            isWebCamEnabled = it.isWebCamEnabled
            prepareWebCamLayout()
            enableDisableButton()
            // The reminder needs the course title, so it is set here only on the first course
            // delivery when cool-down text is already present; the coolDownTime observer covers
            // the case where the course arrives before that text.
            if (courseWasMissing && viewModel.coolDownTime.value?.isNotEmpty() == true) {
                reminderNotification()
            }
        }

    }

    private fun prepareWebCamLayout() {
        // With the webcam on, the panel is shown and the permission is checked, which either
        // starts the camera or asks the user; with it off, the panel is hidden and nothing else
        // runs.
        webCamLayout.isVisible = if (isWebCamEnabled) {
            checkIfCameraPermissionGranted()
            true
        } else {
            false
        }
    }

    private fun checkIfCameraPermissionGranted() {
        permissionsGranted = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

        if (!permissionsGranted) {
            showWebcamDialog()
        } else {
            startCamera()
        }
    }


    private fun showWebcamDialog() {
        showDialogForWebCam { callBack ->
            if (callBack.first) {
                chronometer.base = SystemClock.elapsedRealtime()
                chronometer.stop()
                requestPermission()
            } else {
                if (callBack.second) {
                    showWebcamDialogRationale()
                }
            }
            enableDisableButton()

        }
    }

    private fun requestPermission() {
        // On success the camera starts and the button may become enabled. On denial the app
        // settings are opened and a long toast explains why the camera is needed, while
        // permissionsGranted stays false, so a webcam course keeps the button disabled.
        viewModel.permissionsHandler.requestPermission(requireContext()) { success ->
            permissionsGranted = success
            if (success) {
                startCamera()
                enableDisableButton()
            } else {
                requireContext().openSettings()
                Toast.makeText(
                    requireContext(),
                    getString(R.string.camera_denial_message),
                    Toast.LENGTH_LONG
                ).show()
            }

        }
    }

    private fun showWebcamDialogRationale() {
        val dialogParams = DialogParam.Builder().apply {
            context(requireContext())
            title(getString(R.string.web_cam_rationale_dialog_title))
            message(getString(R.string.web_cam_rationale_dialog_message))
            positiveButtonText(getString(R.string.okay))
            negativeButtonText(getString(R.string.dont_allow))
        }.build()
        // A positive answer asks for permission again. A negative one marks permission as missing,
        // which keeps Start Quiz disabled for webcam courses.
        DialogsHelper.showDialog(dialogParams) {
            if (it) {
                requestPermission()
            } else {
                permissionsGranted = false
                enableDisableButton()
            }

        }

    }

    private fun startCamera() {
        cameraLoadingProgressBar.visibility = View.VISIBLE
        layoutNoCameraAvailable.visibility = View.GONE
        (activity as MainActivity).setUpCounterOnToolbar(true, true, false)
        chronometer.base = (activity as MainActivity).chronometer.base
        chronometer.start()
        viewModel.setUpFaceDetector(
            requireActivity(), viewLifecycleOwner, lifecycle,
            viewFinder
        )
        // The spinner is hidden after a fixed delay, whether or not the preview has produced a
        // frame by then.
        viewModel.uiThreadGuardian.runOnUiThread(500) {
            cameraLoadingProgressBar.visibility = View.GONE
        }
    }

    private fun setViews(view: View) {
        parentLayout = view
        view.findViewById<TextView>(R.id.quiz_meta_title_text_view).text = viewModel.step.title
        view.findViewById<TextView>(R.id.quiz_meta_passing_threshold_value).text =
            "${viewModel.step.settings.passingScorePercentage}%"

        val totalNumberOfQuestions = viewModel.totalNumberOfQuestions
        view.findViewById<TextView>(R.id.quiz_meta_questions_header_text_view).text =
            totalNumberOfQuestions.toString()

        // The plural label is used only for more than one question, so a total of 0 or 1 gets the
        // singular label.
        view.findViewById<TextView>(R.id.quiz_meta_questions_footer_text_view).text =
            if (totalNumberOfQuestions > 1) {
                getString(R.string.fragment_quiz_meta_questions)
            } else
                getString(R.string.fragment_quiz_meta_question)

        tvAttemptsLeft = view.findViewById(R.id.quiz_meta_attempts_text_view)
        tvAttemptsLeftFooter = view.findViewById(R.id.quiz_meta_attempts_footer_text_view)
        tvUnlimitedAttempts = view.findViewById(R.id.quiz_meta_unlimited_attempts_text_view)
        tvAttemptsLeft.text = viewModel.step.attemptsLeft.toString()
        startQuiz = view.findViewById<Button>(R.id.quiz_meta_start_quiz_button)
        startQuiz.setOnClickListener(startQuizClickListener)
        tvCoolDownHours = view.findViewById<TextView>(R.id.quiz_meta_countdown_hours)
        tvCoolDownMin = view.findViewById<TextView>(R.id.quiz_meta_countdown_text_min)
        tvCoolDownMinDots = view.findViewById<TextView>(R.id.quiz_meta_countdown_min_dots)
        tvCoolDownSecs = view.findViewById<TextView>(R.id.quiz_meta_countdown_text_secs)
        tvCoolDownSecsDots = view.findViewById<TextView>(R.id.quiz_meta_countdown_secs_dots)
        coolDownCountDownDescription =
            view.findViewById<TextView>(R.id.quiz_meta_cool_down_text_view)
        coolDownCountDownLayout = view.findViewById<RelativeLayout>(R.id.cooldown_layout)
        chronometer = view.findViewById<Chronometer>(R.id.chronometer)
        layoutNoCameraAvailable = view.findViewById<RelativeLayout>(R.id.no_camera_available)
        webCamLayout = view.findViewById<LinearLayout>(R.id.webcam_layout)
        viewFinder = view.findViewById<PreviewView>(R.id.viewFinder)
        // The webcam layout must sit in a layout that supports RightSheetBehavior, or from()
        // cannot attach the behavior to it.
        rightSheetBehavior = RightSheetBehavior.from(webCamLayout)
        expandCameraToggle = view.findViewById<ImageView>(R.id.expand_camera_toggle)
        chronoMeterLayout = view.findViewById<LinearLayout>(R.id.chronometer_layout)
        cameraLoadingProgressBar = view.findViewById<ProgressWheel>(R.id.camera_loading)
        view.findViewById<TextView>(R.id.go_to_settings).setOnClickListener {
            showWebcamDialogRationale()
        }
        setWebCamLayoutToggleListener()
    }

    private fun setWebCamLayoutToggleListener() {
        chronoMeterLayout.showWithAnimation()
        // The toggle and the chronometer row are shown in turn: the toggle while the sheet is
        // collapsed or hidden, and the chronometer row in every other state.
        expandCameraToggle.setOnClickListener {
            rightSheetBehavior.state = RightSheetBehavior.STATE_EXPANDED
            expandCameraToggle.hideWithAnimation()
            chronoMeterLayout.showWithAnimation()
        }
        webCamLayout.setOnClickListener {
            // Tapping the panel switches between expanded and collapsed. Any state other than
            // expanded, including hidden, expands it.
            if (rightSheetBehavior.state == RightSheetBehavior.STATE_EXPANDED) {
                rightSheetBehavior.state = RightSheetBehavior.STATE_COLLAPSED
            } else {
                rightSheetBehavior.state = RightSheetBehavior.STATE_EXPANDED
            }
        }
        rightSheetBehavior.addRightSheetCallback(object : RightSheetBehavior.RightSheetCallback() {
            override fun onStateChanged(rightSheet: View, newState: Int) {
                when (newState) {
                    RightSheetBehavior.STATE_COLLAPSED -> {
                        expandCameraToggle.showWithAnimation()
                        chronoMeterLayout.hideWithAnimation()
                    }
                    RightSheetBehavior.STATE_DRAGGING -> {
                        expandCameraToggle.hideWithAnimation()
                        chronoMeterLayout.showWithAnimation()
                    }
                    RightSheetBehavior.STATE_SETTLING -> {
                        expandCameraToggle.hideWithAnimation()
                        chronoMeterLayout.showWithAnimation()
                    }
                    RightSheetBehavior.STATE_EXPANDED -> {
                        expandCameraToggle.hideWithAnimation()
                        chronoMeterLayout.showWithAnimation()
                    }
                    RightSheetBehavior.STATE_HIDDEN -> {
                        expandCameraToggle.showWithAnimation()
                        chronoMeterLayout.hideWithAnimation()
                    }
                    RightSheetBehavior.STATE_HALF_EXPANDED -> {
                        expandCameraToggle.hideWithAnimation()
                        chronoMeterLayout.showWithAnimation()
                    }
                }
            }

            override fun onSlide(rightSheet: View, slideOffset: Float) {

            }

        })
        // Open the webcam panel shortly after the screen is shown
        viewModel.uiThreadGuardian.runOnUiThread(1000) {
            rightSheetBehavior.state = RightSheetBehavior.STATE_EXPANDED
        }
    }

    private fun prepareWebCamTimer() {
        chronometer.setOnChronometerTickListener {

        }
    }

    private fun startAnimating() {
        tvCoolDownMinDots.fadeInOutAnimation(requireContext())
        tvCoolDownSecsDots.fadeInOutAnimation(requireContext())
    }

    private fun observe() {
        viewModel.currentStepProgress.observe(owner) {
            // The progress value is multiplied by 100 before being handed to the base fragment.
            super.setStepProgress(it * 100)
        }

        viewModel.countDownTimer.observe(owner) {
            // Each countdown tick from the view model redraws the timer and works out the button
            // state again.
            handleTimerLogic(it)
        }

        viewModel.coolDownTime.observe(owner) {
            coolDownCountDownDescription.text = getString(R.string.quiz_attempts_message, it)
            // Needs both non-empty text and a loaded course, since reminderNotification throws
            // when course is null.
            if (it.isNotEmpty() && course != null) {
                reminderNotification()
            }
        }

        viewModel.faceDetectedLiveData.observe(owner) {
            // While the dialog is showing, detection updates are ignored, so only the dialog's own
            // buttons can close it.
            if (!faceNotDetectedDialog.isShowing)
                if (it) {
                    hideDialog()
                } else {
                    showDialog()
                }
        }
    }

    private fun handleTimerLogic(model: CoolDownScheduler.TimerFormat?) {
        // Steps without the cool-down setting skip the countdown entirely, show the
        // unlimited-attempts label and enable the button as far as the course and webcam allow.
        if (viewModel.step.settings.quizCoolDown) {
            // The button is disabled at once and the countdown is shown, before the tick's
            // remaining time is checked below.
            quizCoolDownActive = true
            enableDisableButton()
            coolDownCountDownLayout.visibility = View.VISIBLE
            // The digits come from the total duration, e.g. 5,025,000 ms gives 1 hour, 83 % 60 =
            // 23 minutes and 5,025 % 60 = 45 seconds; a null model counts as 0.
            val hours = TimeUnit.MILLISECONDS.toHours(model?.duration ?: 0)
            val min = TimeUnit.MILLISECONDS.toMinutes(model?.duration ?: 0) % 60
            val sec = TimeUnit.MILLISECONDS.toSeconds(model?.duration ?: 0) % 60
            when {
                // The layout is picked from the model's own hours field, not from the duration.
                // With hours left it shows HH:MM, otherwise MM:SS.
                model?.hours ?: 0 > 0 -> {
                    tvCoolDownHours.text = String.format("%02d", hours)
                    tvCoolDownHours.visibility = View.VISIBLE
                    tvCoolDownMinDots.visibility = View.VISIBLE
                    tvCoolDownSecs.visibility = View.GONE
                    tvCoolDownSecsDots.visibility = View.GONE
                }
                else -> {
                    tvCoolDownHours.visibility = View.GONE
                    tvCoolDownMinDots.visibility = View.GONE
                    tvCoolDownSecs.visibility = View.VISIBLE
                    tvCoolDownSecsDots.visibility = View.VISIBLE
                }
            }

            // Minutes and seconds text is updated on every tick, including parts at 0.
            tvCoolDownMin.text = String.format("%02d", min)

            tvCoolDownSecs.text = String.format("%02d", sec)

            // Any remaining hours, minutes or seconds keep the quiz locked only when no attempts
            // are left; with attempts left the button follows the course and webcam rules.
            if (model?.hours ?: 0 > 0 || model?.min ?: 0 > 0 || model?.sec ?: 0 > 0) {
                quizCoolDownActive = viewModel.step.attemptsLeft == 0
                enableDisableButton()
                tvAttemptsLeft.text = viewModel.step.attemptsLeft.toString()
            } else {
                // Once the countdown is over, the lock is lifted unless a webcam course still
                // lacks camera permission.
                if (course != null) {
                    if (isWebCamEnabled) {
                        if (permissionsGranted) {
                            quizCoolDownActive = false
                            enableDisableButton()
                        }
                    } else {
                        quizCoolDownActive = false
                        enableDisableButton()
                    }
                } else {
                    quizCoolDownActive = false
                    enableDisableButton()
                }
                coolDownCountDownLayout.visibility = View.GONE
                tvAttemptsLeft.text =
                    if ((model?.duration ?: 0) < 0 && !viewModel.fromNotification) viewModel.step.attemptsLeft.toString() else "1"
            }
        } else {
            quizCoolDownActive = false
            enableDisableButton()
            tvAttemptsLeft.visibility = View.GONE
            tvAttemptsLeftFooter.visibility = View.GONE
            tvUnlimitedAttempts.visibility = View.VISIBLE
            coolDownCountDownLayout.visibility = View.GONE
        }
    }

    /**
     * Start Quiz is enabled only when a course is loaded, no cool-down is active and, for webcam
     * courses, camera permission is granted. For example, a loaded webcam course with permission
     * and quizCoolDownActive false gives an enabled button, but without permission it stays
     * disabled.
     */
    private fun enableDisableButton() {
        if (course != null) {
            if (isWebCamEnabled) {
                if (permissionsGranted) {
                    startQuiz.isEnabled = !quizCoolDownActive
                } else {
                    startQuiz.isEnabled = false
                }
            } else {
                startQuiz.isEnabled = !quizCoolDownActive
            }
        } else {
            startQuiz.isEnabled = false
        }

    }

    private val startQuizClickListener = View.OnClickListener {
        runQuiz()
    }

    private fun runQuiz() {
        // Cleared before navigating so that onDestroy keeps the toolbar counter running for the
        // quiz.
        destroyBecauseOfBackPressed = false
        viewModel.updateQuizAttempts()
        // The time is taken before the camera is released and is passed to the quiz list as its
        // start time.
        val currentTimeMillis = System.currentTimeMillis()
        // The camera is released here, before the quiz screen opens.
        viewModel.cleanUpCameraX()
        findNavController().navigate(
            TakeLessonFragmentDirections.actionTakeLessonFragmentToQuizListFragment(
                viewModel.step,
                currentTimeMillis,
                viewModel.courseThumbNail,
                viewModel.nextStep,
                viewModel.previousStep
            )
        )
    }

    override fun setupNextLessonButton(title: String?) {
        // The title is ignored and the next-step button stays hidden on this screen.
        toggleNextLessonButton(false)
    }

    override fun setupPreviousLessonButton(title: String?) {
        // The title is ignored and the previous-step button stays hidden on this screen.
        togglePreviousLessonButton(false)
    }


    private fun reminderNotification() {
        // Does nothing when detached. Otherwise it sets a reminder with the view model's last
        // cool-down time in millis and the step's course step id. It throws if course is still
        // null, which is why both callers check for it first.
        activity?.let {
            QuizCoolDownNotification(it).setReminder(
                "Retry ${viewModel.step.title}",
                "We've unlocked ${viewModel.step.title} in ${(course ?: throw UninitializedPropertyAccessException(
                    "course"
                ))
                    .title}. Want to try again?",
                viewModel.lastCoolDownTime.millis,
                viewModel.step.courseStepId
            )

        }

    }

    override fun onDestroy() {
        super.onDestroy()
        if (destroyBecauseOfBackPressed) {
            (activity as MainActivity).setUpCounterOnToolbar(false, false)
        }
    }

    private fun showDialog() {
        // Returns early only when the dialog is both showing and added; otherwise the camera is
        // released before the dialog is shown.
        if (faceNotDetectedDialog.isShowing && faceNotDetectedDialog.isAdded)
            return
        viewModel.cleanUpCameraX()
        faceNotDetectedDialog.show(this)
    }

    private fun hideDialog() {
        // Dismisses unless the dialog is neither showing nor added, so a dialog that is still
        // being added also gets dismissed.
        if (!faceNotDetectedDialog.isShowing && !faceNotDetectedDialog.isAdded)
            return
        faceNotDetectedDialog.dismiss()
    }
}
