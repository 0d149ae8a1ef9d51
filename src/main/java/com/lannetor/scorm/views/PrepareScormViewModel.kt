package com.lannetor.scorm.views

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lannetor.data.models.SessionHolder
import com.lannetor.data.models.bo.courses.Course
import com.lannetor.repositories.CourseRepository
import com.lannetor.scorm.data.ScormRepository
import kotlinx.coroutines.launch
import java.io.IOException

/**
 * Prepares a SCORM course once: [page] then holds the page to load, or [failed] turns true.
 */
class PrepareScormViewModel(
    private val scormRepository: ScormRepository,
    private val courseRepository: CourseRepository,
    private val sessionHolder: SessionHolder
) : ViewModel() {

    private val _page = MutableLiveData<String>()
    val page: LiveData<String> = _page

    private val _failed = MutableLiveData(false)
    val failed: LiveData<Boolean> = _failed

    var courseId = 0
        private set

    lateinit var course: LiveData<Course?>
        private set

    fun prepare(courseId: Int) {
        if (this.courseId == courseId) return
        this.courseId = courseId
        course = courseRepository.getCourse(sessionHolder.getUserId(), courseId, withContent = false)
        viewModelScope.launch {
            try {
                _page.value = scormRepository.prepare(courseId)
            } catch (e: IOException) {
                _failed.value = true
            }
        }
    }

    /**
     * Called by the player page (on the WebView's bridge thread) with its runtime data.
     */
    fun saveResult(runtimeXml: String) = scormRepository.saveProgress(courseId, runtimeXml)
}
