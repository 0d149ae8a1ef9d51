package com.lannetor.personalverification.viewmodel

import android.app.Activity
import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.view.PreviewView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannetor.cache.CacheType
import com.lannetor.camera.CameraXHandler
import com.lannetor.data.models.GovTypeData
import com.lannetor.personalverification.NavigationActions
import com.lannetor.repositories.PersonalVerificationRepository
import com.lannetor.utils.SingleLiveEvent
import com.lannetor.utils.UIThreadGuardian
import com.lannetor.utils.file

/**
 * The photo steps of the verification: the document choice, the camera, and the confirmed photos,
 * which the repository keeps for the submission.
 */
class PhotoViewModel(
    private val cameraXHandler: CameraXHandler,
    val uiThreadGuardian: UIThreadGuardian,
    private val personalVerificationRepository: PersonalVerificationRepository
) : ViewModel() {

    private val faceDetectedLiveData = MutableLiveData<Boolean>()
    private val photoTakenLiveData = SingleLiveEvent<String>()

    /** Whether a face is in view; only reported on the selfie step. */
    val faceDetected: LiveData<Boolean>
        get() = faceDetectedLiveData

    /** The path of each photo taken. */
    val photoTaken: LiveData<String>
        get() = photoTakenLiveData

    fun chooseDocument(govTypeData: GovTypeData) {
        personalVerificationRepository.govTypeData = govTypeData
    }

    /** Passports have no back side to photograph. */
    fun documentHasBack(): Boolean = personalVerificationRepository.govTypeData?.docType != PASSPORT

    /** The selfie uses the front camera with face detection; the document the back camera. */
    fun setUpCamera(
        activity: Activity,
        owner: LifecycleOwner,
        lifecycle: Lifecycle,
        viewFinder: PreviewView,
        action: NavigationActions
    ) {
        val selfie = action == NavigationActions.SELFIE
        val params = CameraXHandler.Params(
            activity, owner, lifecycle, viewFinder,
            faceDetection = selfie,
            cameraSelector = if (selfie) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
        )
        cameraXHandler.setUpCameraX(params) { detected ->
            uiThreadGuardian.runOnUiThread(0) { faceDetectedLiveData.value = detected }
        }
    }

    fun takePhoto(context: Context, action: NavigationActions) {
        val path = file(context, CacheType.PII_CAPTURES, "${action.name.lowercase()}_${System.currentTimeMillis()}.jpg").absolutePath
        cameraXHandler.takePhoto(CacheType.PII_CAPTURES, path) { photoTakenLiveData.value = it }
    }

    fun turnTorchOnOrOff(checked: Boolean) = cameraXHandler.turnTorchOnOrOff(checked)

    fun confirmPhoto(action: NavigationActions, absoluteFilePath: String) =
        personalVerificationRepository.savePhoto(action, absoluteFilePath)

    fun cleanUpCamera() = cameraXHandler.cleanUp()

    override fun onCleared() {
        cameraXHandler.cleanUp()
    }

    companion object {
        const val PASSPORT = "passport"
    }
}
