package com.lannetor.account.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.lannetor.data.models.SessionHolder
import com.lannetor.data.models.bo.certificates.CertificateEmptyState
import com.lannetor.data.models.bo.courses.CourseCompletion
import com.lannetor.data.models.dto.courses.attributes.RequiredAction
import com.lannetor.repositories.CourseCompletionsRepository
import com.lannetor.repositories.CourseRepository
import com.lannetor.repositories.Error
import com.lannetor.utils.SingleLiveEvent
import com.lannetor.utils.UIThreadGuardian

/**
 * The signed-in user's course completions, read from the database and refreshed from the backend.
 */
class CertificatesViewModel(
    private val sessionHolder: SessionHolder,
    private val courseCompletionsRepository: CourseCompletionsRepository,
    private val courseRepository: CourseRepository,
    private val uiThreadGuardian: UIThreadGuardian
) : ViewModel() {

    /**
     * The completions newest first, the last one marked, or a single empty state when there are
     * none.
     */
    val certificates: LiveData<List<Any>> =
        Transformations.map(courseCompletionsRepository.userCertificates(sessionHolder.getUserId())) { list ->
            if (list.isNullOrEmpty()) {
                listOf(CertificateEmptyState(true))
            } else {
                list.last().isLast = true
                list
            }
        }

    val loading = MutableLiveData(false)
    val error = SingleLiveEvent<Error>()

    fun fetchData() {
        loading.value = true
        courseCompletionsRepository.fetchRemote(sessionHolder.getUserId()) { result ->
            uiThreadGuardian.runOnUiThread(0) {
                loading.value = false
                result?.let { error.value = it }
            }
        }
    }

    fun requiredAction(completion: CourseCompletion): RequiredAction? =
        RequiredAction.getActionOfCompletion(completion)

    /**
     * The certificate may be opened or shared only when the completion has no required action
     * left; until then this is null.
     */
    fun certificateUrl(completion: CourseCompletion): String? =
        if (requiredAction(completion) == null) completion.certificateUrl else null
}
