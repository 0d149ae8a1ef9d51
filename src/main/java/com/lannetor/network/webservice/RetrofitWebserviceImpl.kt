/*
 * Adapts the LannetorApi Retrofit calls to the Webservice interface in two styles. Asynchronous
 * methods hand a body and a Status to a callback, while blocking methods run the call on the
 * calling thread and return a plain value or flag. Many async reads go through enqueue, which can
 * ask WebCacheManager first and answer with a not-modified status without touching the network.
 * Other async calls, such as writes, login and profile lookups, build a RetrofitCallback from the
 * callback alone. Calls that need a user token build a "Token ..." header from SessionHolder, and
 * blocking methods turn an IOException into null or false.
 */
package com.lannetor.network.webservice

import com.google.gson.JsonObject
import com.lannetor.cache.WebCacheManager
import com.lannetor.data.models.SessionHolder
import com.lannetor.data.models.dto.CourseIdObject
import com.lannetor.data.models.dto.account.ChangePasswordDto
import com.lannetor.data.models.dto.account.EditEmailDto
import com.lannetor.data.models.dto.account.EditUserNameDto
import com.lannetor.data.models.dto.account.IDPDiscoveryRequestDto
import com.lannetor.data.models.dto.account.LoginDataResponseDto
import com.lannetor.data.models.dto.account.LoginRequestDto
import com.lannetor.data.models.dto.account.NewUserDto
import com.lannetor.data.models.dto.account.UserResponseDto
import com.lannetor.data.models.dto.certificates.CourseCompletionsResponseDto
import com.lannetor.data.models.dto.courses.CourseCatalogResponseDto
import com.lannetor.data.models.dto.courses.CourseLibraryCoursesResponseDto
import com.lannetor.data.models.dto.courses.CourseLibraryResponseDto
import com.lannetor.data.models.dto.courses.CourseSessionBodyDto
import com.lannetor.data.models.dto.courses.FeaturedCoursesResponseDto
import com.lannetor.data.models.dto.courses.FullCourseResponseDto
import com.lannetor.data.models.dto.courses.PlainConfigurationDto
import com.lannetor.data.models.dto.courses.QuizScoresBodyDto
import com.lannetor.data.models.dto.courses.SeeAllApiResponseDto
import com.lannetor.data.models.dto.courses.TopicsResponseDto
import com.lannetor.data.models.dto.courses.bookmarks.BookmarkCreationRequestDto
import com.lannetor.data.models.dto.courses.bookmarks.BookmarkCreationResponseDto
import com.lannetor.data.models.dto.courses.bookmarks.BookmarksListResponseDto
import com.lannetor.data.models.dto.courses.lessons.quizzes.QuizAttemptsRequestDto
import com.lannetor.data.models.dto.courses.lessons.quizzes.QuizAttemptsResponseDto
import com.lannetor.data.models.dto.courses.progress.BackendCourseProgressDto
import com.lannetor.data.models.dto.courses.progress.CourseProgressResponseDto
import com.lannetor.data.models.dto.onboarding.OnboardingQuestionsDto
import com.lannetor.data.models.dto.profile.ProfileResponseDto
import com.lannetor.data.models.dto.purchases.CreatePaymentRequest
import com.lannetor.data.models.dto.purchases.CreatePaymentResponseDto
import com.lannetor.data.models.dto.search.SearchResponseDto
import com.lannetor.data.models.dto.settings.SettingsDataResponse
import com.lannetor.data.models.dto.verification.PersonalVerificationBodyDto
import com.lannetor.data.models.dto.verification.PersonalVerificationDto
import com.lannetor.network.HttpErrorCodes
import com.lannetor.network.OmniAuth
import com.lannetor.network.RetrofitCallback
import com.lannetor.network.LannetorApi
import com.lannetor.network.Status
import com.lannetor.scorm.data.CourseZipDto
import com.lannetor.scorm.data.ScormPlayerConfigurationDto
import java.io.IOException
import retrofit2.Call

/**
 * All three dependencies come from the constructor; sessionHolder is the single source for every
 * user-scoped token header built below.
 */
internal class RetrofitWebserviceImpl(
    private val api: LannetorApi,
    private val cache: WebCacheManager,
    private val sessionHolder: SessionHolder
) : Webservice {

    /**
     * Built once and reused for every cache short-circuit in enqueue, so each callback served from
     * the cache gets this same Status object with the NOT_MODIFIED code.
     */
    private val cachedStatus = Status(true, HttpErrorCodes.NOT_MODIFIED.code)

    /**
     * Common path for cache-aware reads. When checkCache is true and the cache reports the call as
     * not expired, the callback runs at once on the calling thread with a null body, and no
     * request is sent. Otherwise the call is enqueued with a RetrofitCallback that also holds the
     * cache manager, even when checkCache is false. For example, getHomeData(true, 10, cb) inside
     * the freshness window calls cb(null, cachedStatus) before returning.
     */
    private fun <T : Any> enqueue(
        call: Call<T>,
        callback: (T?, Status) -> Unit,
        checkCache: Boolean = true,
    ) {
        // checkCache is tested first, so checkIfExpired is never consulted when the caller
        // disables the cache.
        if (checkCache && cache.checkIfExpired(call).not()) {
            // data hasn't expired, return null data with a not-modified status
            callback(null, cachedStatus)
        } else {
            // data could have expired, make actual call, will synchronise caching
            call.enqueue(RetrofitCallback(callback, cache))
        }
    }

    /**
     * The caller chooses whether a fresh cache entry may short-circuit the request.
     */
    override fun getHomeData(
        checkCache: Boolean,
        limit: Int,
        callback: (CourseCatalogResponseDto?, Status) -> Unit,
    ) = enqueue(api.getHomeData(limit), callback, checkCache)

    override fun getHomeCourseLibraries(
        checkCache: Boolean,
        limit: Int,
        callback: (CourseLibraryResponseDto?, Status) -> Unit
    ) = enqueue(api.getHomeCourseLibraries(limit), callback, checkCache)

    /**
     * Sent directly rather than through enqueue, so the RetrofitCallback is built without the
     * cache manager.
     */
    override fun addBookmark(
        courseId: Int,
        callback: (BookmarkCreationResponseDto?, Status) -> Unit,
    ) = api.addBookmark(BookmarkCreationRequestDto.create(courseId)).enqueue(RetrofitCallback(callback))

    override fun removeBookmarks(
        bookmarkId: Int,
        callback: (Unit?, Status) -> Unit,
    ) = api.removeBookmarks(bookmarkId).enqueue(RetrofitCallback(callback))

    /**
     * checkCache is false, so the request always reaches the network; the response still goes to a
     * cache-aware RetrofitCallback.
     */
    override fun getBookmarksData(
        callback: (BookmarksListResponseDto?, Status) -> Unit,
    ) = enqueue(api.getBookmarksList(), callback, checkCache = false)

    override fun getExploreData(
        limit: Int,
        callback: (CourseCatalogResponseDto?, Status) -> Unit,
    ) = enqueue(api.getExploreData(limit), callback, checkCache = false)

    override fun getFeaturedCoursesData(
        callback: (FeaturedCoursesResponseDto?, Status) -> Unit,
    ) = enqueue(api.getFeaturedCoursesData(), callback, checkCache = false)

    override fun getAllTopicsData(
        callback: (TopicsResponseDto?, Status) -> Unit,
    ) = enqueue(api.getTopicsData(), callback, checkCache = false)

    override fun getAllGroupData(
        url: String,
        callback: (SeeAllApiResponseDto?, Status) -> Unit,
    ) = enqueue(api.getExploreSeeAllData(url), callback, checkCache = false)

    /**
     * The numeric userId is turned into a string for the session lookup in getUserToken, which
     * supplies the authorization header.
     */
    override fun getCoursesInProgressSeeAllData(
        url: String,
        userId: Int,
        callback: (SeeAllApiResponseDto?, Status) -> Unit
    ) = enqueue(api.getCoursesInProgressSeeAllData(url, getUserToken(userId.toString())), callback, checkCache = false)

    override fun search(
        query: String,
        callback: (SearchResponseDto?, Status) -> Unit,
    ) = enqueue(api.search(query), callback, checkCache = false)

    /**
     * useCache is passed through as enqueue's checkCache flag.
     */
    override fun getCourse(
        courseId: Int,
        useCache: Boolean,
        callback: (FullCourseResponseDto?, Status) -> Unit,
    ) = enqueue(api.getCourse(courseId), callback, useCache)

    override fun getCourseCompletions(
        useCache: Boolean,
        callback: (CourseCompletionsResponseDto?, Status) -> Unit,
    ) = enqueue(api.getCertificatesData(), callback, useCache)

    /**
     * Slug lookups never take the cache short-circuit.
     */
    override fun getCourseViaSlug(courseSlug: String, callback: (FullCourseResponseDto?, Status) -> Unit) {
        enqueue(api.getCourseViaSlug(courseSlug), callback, false)
    }

    override fun getSettings(
        callback: (SettingsDataResponse?, Status) -> Unit,
    ) = enqueue(api.getSettings(), callback, checkCache = false)

    override fun getUser(
        callback: (UserResponseDto?, Status) -> Unit,
    ) = enqueue(api.getUser(), callback, checkCache = false)

    /**
     * The header is built from the caller-supplied sessionToken, not from SessionHolder.
     */
    override fun getUserFromSSO(
        sessionToken: String,
        callback: (UserResponseDto?, Status) -> Unit,
    ) = enqueue(api.getUserFromSSO("Token $sessionToken"), callback, checkCache = false)

    /**
     * Like login and createAccount below, sent directly with a callback-only RetrofitCallback and
     * no cache check.
     */
    override fun idpDiscovery(
        request: IDPDiscoveryRequestDto,
        callback: (LoginDataResponseDto?, Status) -> Unit,
    ) = api.idpDiscovery(request).enqueue(RetrofitCallback(callback))

    override fun login(
        request: LoginRequestDto,
        callback: (LoginDataResponseDto?, Status) -> Unit,
    ) = api.login(request).enqueue(RetrofitCallback(callback))

    override fun createAccount(
        user: NewUserDto,
        callback: (LoginDataResponseDto?, Status) -> Unit,
    ) = api.createAccount(user).enqueue(RetrofitCallback(callback))

    override fun editUserName(
        editName: EditUserNameDto,
        callback: (UserResponseDto?, Status) -> Unit,
    ) = api.editUserName(editName).enqueue(RetrofitCallback(callback))

    override fun editEmail(
        editName: EditEmailDto,
        callback: (UserResponseDto?, Status) -> Unit,
    ) = api.editEmail(editName).enqueue(RetrofitCallback(callback))

    override fun changePassword(
        changePassword: ChangePasswordDto,
        callback: (UserResponseDto?, Status) -> Unit,
    ) = api.changePassword(changePassword).enqueue(RetrofitCallback(callback))

    override fun omniAuthVerification(
        omniAuth: OmniAuth,
        callback: (LoginDataResponseDto?, Status) -> Unit,
    ) = api.omniAuthVerification(omniAuth).enqueue(RetrofitCallback(callback))

    /**
     * Blocks the calling thread until the response arrives. Returns the body paired with a flag
     * that is true for any status below 400. Retrofit only parses a body for 2xx responses, so a
     * 201 gives (body, true), a 304 gives (null, true) and a 422 gives (null, false).
     */
    override fun createOrUpdateCourseProgress(progress: BackendCourseProgressDto): Pair<CourseProgressResponseDto?, Boolean> {
        return try {
            // Uses the session of the progress owner first and falls back to the session of
            // sessionHolder.getUserId(); this is the same lookup getUserToken performs.
            val token = sessionHolder.getSession(progress.courseProgress.userId)?.token?.value ?: sessionHolder.getSession((sessionHolder.getUserId().toString()))?.token?.value
            val response = api.createOrUpdateCourseProgress(progress, "Token $token").execute()
            Pair(response.body(), response.code() < 400)
        } catch (e: IOException) {
            Pair(null, false)
        }
    }

    /**
     * The pair order is the reverse of createOrUpdateCourseProgress: the success flag comes first,
     * then the body.
     */
    override fun updateCourseProgress(progress: BackendCourseProgressDto, id: Int): Pair<Boolean, CourseProgressResponseDto?> {
        return try {
            val token = sessionHolder.getSession(progress.courseProgress.userId)?.token?.value ?: sessionHolder.getSession((sessionHolder.getUserId().toString()))?.token?.value
            val response = api.updateCourseProgress(progress, id, "Token $token").execute()
            if (response.code() >= 400) {
                // A 404 counts as success with no body. So 200 gives (true, body), 404 gives
                // (true, null) and 500 gives (false, null).
                if (response.code() == HttpErrorCodes.NOT_FOUND.code) {
                    Pair(true, null)
                } else {
                    Pair(false, null)
                }
            } else {
                Pair(true, response.body())
            }
        } catch (e: IOException) {
            Pair(false, null)
        }
    }

    /**
     * Returns true when the record is deleted or already absent. For example, 204 gives true, 404
     * gives true and 403 gives false.
     */
    override fun deleteCourseProgress(progress: BackendCourseProgressDto, id: Int): Boolean {
        return try {
            val token = sessionHolder.getSession(progress.courseProgress.userId)?.token?.value ?: sessionHolder.getSession((sessionHolder.getUserId().toString()))?.token?.value
            api.deleteCourseProgress(id, "Token $token").execute()?.let { response ->
                if (response.code() >= 400 && response.code() != HttpErrorCodes.NOT_FOUND.code) {
                    // This return exits deleteCourseProgress itself, not just the let block, so
                    // the true below is skipped.
                    return false
                }
            }
            true
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Success here means isSuccessful, which is 2xx only, unlike the "below 400" test used
     * elsewhere. A null result covers both an error status and an IOException, so callers cannot
     * tell them apart.
     */
    override fun createCoursePayment(request: CreatePaymentRequest): CreatePaymentResponseDto? {
        return try {
            val response = api.createCoursePayment(request).execute()
            if (response.isSuccessful) {
                response.body()
            } else {
                null
            }
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Same mapping as createCoursePayment: a 2xx response gives its body, and anything else,
     * including an IOException, gives null.
     */
    override fun checkPaymentStatus(paymentId: Int): CreatePaymentResponseDto? {
        return try {
            val response = api.checkPaymentStatus(paymentId).execute()
            if (response.isSuccessful) {
                response.body()
            } else {
                null
            }
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Goes through enqueue with the cache check disabled, so it always hits the network.
     */
    override fun getCoursePayment(
        courseId: Int,
        callback: (CreatePaymentResponseDto?, Status) -> Unit,
    ) = enqueue(api.getCoursePayment(courseId), callback, checkCache = false)

    /**
     * Like getOrganizationProfile, sent directly with no cache check.
     */
    override fun getAuthorProfile(
        authorId: Int,
        callback: (ProfileResponseDto?, Status) -> Unit,
    ) = api.getAuthorProfile(authorId).enqueue(RetrofitCallback(callback))

    override fun getOrganizationProfile(
        organizationId: Int,
        callback: (ProfileResponseDto?, Status) -> Unit,
    ) = api.getOrganizationProfile(organizationId).enqueue(RetrofitCallback(callback))

    /**
     * The token comes from the userId string carried inside the DTO. Any status of 400 or more is
     * a failure here, including 404, unlike deleteCourseProgress.
     */
    override fun createOrUpdateQuizAttempts(
        quizAttemptsDto: QuizAttemptsRequestDto,
    ): Boolean {
        return try {
            api.updateQuizAttempts(quizAttemptsDto, getUserToken(quizAttemptsDto.quizAttemptsDataDto.userId)).execute()?.let { response ->
                if (response.code() >= 400) {
                    return false
                }
            }
            true
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Enqueued directly with no cache check, using the token of the given user or of the fallback
     * session.
     */
    override fun getQuizAttempts(courseId: Int, userId: Int, callback: (QuizAttemptsResponseDto?, Status) -> Unit) {
        api.getQuizAttempts(courseId, getUserToken(userId.toString())).enqueue(RetrofitCallback(callback))
    }

    /**
     * Blocking, and true only for a 2xx response; an IOException gives false.
     */
    override fun createCourseSession(courseSessionBodyDto: CourseSessionBodyDto, userId: Int): Boolean {
        return try {
            val response = api.createCourseSession(courseSessionBodyDto, getUserToken(userId.toString())).execute()
            response.isSuccessful
        } catch (e: IOException) {
            false
        }
    }

    override fun createQuizScores(quizScoresBodyDto: QuizScoresBodyDto, userId: Int): Boolean {
        return try {
            // Same two-step session lookup as getUserToken, written out inline.
            val token = sessionHolder.getSession(userId.toString())?.token?.value ?: sessionHolder.getSession((sessionHolder.getUserId().toString()))?.token?.value
            val response = api.createQuizScores(quizScoresBodyDto, "Token $token").execute()
            response.isSuccessful
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Returns false for any status of 400 or more, so a 404 is reported as a failure here.
     */
    override fun deleteQuizAttempts(courseId: Int, courseStepId: Int, userId: Int): Boolean {
        return try {
            api.deleteQuizAttempts(courseId, courseStepId, getUserToken(userId.toString())).execute()?.let { response ->
                if (response.code() >= 400) {
                    return false
                }
            }
            true
        } catch (e: IOException) {
            false
        }
    }

    /**
     * The callback receives Unit because the call carries no response body.
     */
    override fun submitPersonalVerification(
        personalVerificationBodyDto: PersonalVerificationBodyDto,
        callback: (Unit?, Status) -> Unit
    ) {
        api.submitPersonalVerification(personalVerificationBodyDto).enqueue(RetrofitCallback(callback))
    }

    override fun checkPersonalVerification(callback: (PersonalVerificationDto?, Status) -> Unit) {
        api.checkPersonalVerification().enqueue(RetrofitCallback(callback))
    }

    override fun getOnBoardingQuestions(kind: String, callback: (OnboardingQuestionsDto?, Status) -> Unit) {
        api.getOnBoardingQuestions(kind).enqueue(RetrofitCallback(callback))
    }

    override fun fetchTopics(kind: String, callback: (TopicsResponseDto?, Status) -> Unit) {
        api.fetchTopics(kind).enqueue(RetrofitCallback(callback))
    }

    override fun updateOnBoarding(
        data: Map<String, @JvmSuppressWildcards Any>,
        callback: (UserResponseDto?, Status) -> Unit
    ) {
        api.updateOnBoarding(data).enqueue(RetrofitCallback(callback))
    }

    /**
     * Blocking. The token comes from the userId inside coursesIdObject; a status below 400 returns
     * the body, while a higher status or an IOException returns null.
     */
    override fun scormRegistration(coursesIdObject: CourseIdObject): CourseProgressResponseDto? {
        return try {
            val response = api.scormRegistration(coursesIdObject, getUserToken(coursesIdObject.userId)).execute()
            if (response.code() < 400) {
                response.body()
            } else {
                null
            }
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Forwards the raw JsonObject unchanged and reports the outcome asynchronously with a Unit
     * body.
     */
    override fun scormSyncResults(userId: Int, scormResultsBody: JsonObject, callback: (Unit?, Status) -> Unit) {
        api.scormSyncResults(scormResultsBody, getUserToken(userId.toString())).enqueue(RetrofitCallback(callback))
    }

    /**
     * withoutRegistration is passed straight to the API call alongside the course id and the
     * user's token header; a status below 400 returns the body, and anything else returns null.
     */
    override fun fetchPlayerConfigurationsFromEngine(userId: Int, coursesId: Int, withoutRegistration: Boolean): ScormPlayerConfigurationDto? {
        return try {
            val response = api.fetchPlayerConfigurationsFromEngine(coursesId, withoutRegistration, getUserToken(userId.toString())).execute()
            if (response.code() < 400) {
                response.body()
            } else {
                null
            }
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Returns the body for a status below 400, and null otherwise or on an IOException.
     */
    override fun fetchPlainConfigurationsFromEngine(userId: Int, coursesId: Int): PlainConfigurationDto? {
        return try {
            val response = api.fetchPlainConfigurationsFromEngine().execute()
            if (response.code() < 400) {
                response.body()
            } else {
                null
            }
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Always fetched from the network because the cache check is disabled.
     */
    override fun getCourseLibraryCoursesData(
        url: String,
        callback: (CourseLibraryCoursesResponseDto?, Status) -> Unit
    ) = enqueue(api.getCourseLibraryCoursesData(url), callback, checkCache = false)

    /**
     * Always fetched from the network because the cache check is disabled.
     */
    override fun getCompletedCoursesData(
        callback: (CourseLibraryCoursesResponseDto?, Status) -> Unit
    ) = enqueue(api.getCompletedCoursesData(), callback, checkCache = false)

     /**
      * Builds the authorization value for user-scoped endpoints. It uses the session stored for
      * userId when there is one, and otherwise the session of sessionHolder.getUserId(). For
      * example, with no session for "42" and a current user 7, the header carries the token from
      * session "7".
      */
     private fun getUserToken(userId: String): String {
         val token = sessionHolder.getSession(userId.toString())?.token?.value
             ?: sessionHolder.getSession((sessionHolder.getUserId().toString()))?.token?.value
         return "Token $token"
     }

    /**
     * No token header is sent. A status below 400 returns the body, and a higher status or an
     * IOException returns null.
     */
    override fun fetchScormCourseZip(coursesId: Int): CourseZipDto? {
        return try {
            val response = api.fetchScormCourseZip(coursesId).execute()
            if (response.code() < 400) {
                response.body()
            } else {
                null
            }
        } catch (e: IOException) {
            null
        }
    }

    /**
     * s3Key is passed to the API as given, and results are mapped the same way as in
     * fetchScormCourseZip.
     */
    override fun fetchZipFile(s3Key: String): CourseZipDto? {
        return try {
            val response = api.fetchZipFile(s3Key).execute()
            if (response.code() < 400) {
                response.body()
            } else {
                null
            }
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Enqueued directly; the callback gets a Unit body and the Status of the request.
     */
    override fun deleteUserAccount(callback: (Unit?, Status) -> Unit) {
        api.deleteUserAccount().enqueue(RetrofitCallback(callback))
    }
}
