/*
 * Declares the backend operations for accounts, onboarding, topics, settings, course catalogs,
 * SCORM content and progress, sessions, payments, personal verification, quiz results and
 * bookmarks. Two calling styles coexist. Most operations report through a callback that takes a
 * nullable response and a Status. SCORM engine, progress, session, quiz score and payment creation
 * calls instead return their result directly, as a nullable DTO, a Boolean or a Pair. Several
 * reads take a checkCache or useCache flag alongside their other arguments.
 */
package com.lannetor.network.webservice

import com.google.gson.JsonObject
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
import com.lannetor.network.OmniAuth
import com.lannetor.network.Status
import com.lannetor.scorm.data.CourseZipDto
import com.lannetor.scorm.data.ScormPlayerConfigurationDto

/**
 * Callback functions pass the response, null on failure or a cache hit, together with a Status
 * that tells the outcome. Functions with a return type hand back their result (null on failure)
 * directly, so the caller waits until it is ready.
 */
interface Webservice {

    /**
     *The auth functions
     * */

    fun login(
        request: LoginRequestDto,
        callback: (LoginDataResponseDto?, Status) -> Unit,
    )

    /**
     * Takes no user id, unlike getCoursesInProgressSeeAllData or getQuizAttempts, which pass one
     * explicitly.
     */
    fun getUser(callback: (UserResponseDto?, Status) -> Unit)

    /**
     * Answers go as a map of String keys to Any values rather than a typed DTO, so the keys and
     * value types are not checked at compile time.
     */
    fun updateOnBoarding(
        data: Map<String, Any>,
        callback: (UserResponseDto?, Status) -> Unit,
    )

    /**
     * Yields LoginDataResponseDto like login, not UserResponseDto, so a new account produces the
     * same response type as a sign-in.
     */
    fun createAccount(
        user: NewUserDto,
        callback: (LoginDataResponseDto?, Status) -> Unit,
    )

    /**
     * Name, password and email edits all answer with UserResponseDto.
     */
    fun editUserName(
        editName: EditUserNameDto,
        callback: (UserResponseDto?, Status) -> Unit
    )

    /**
     * Shares the LoginDataResponseDto callback type with login and idpDiscovery.
     */
    fun omniAuthVerification(
        omniAuth: OmniAuth,
        callback: (LoginDataResponseDto?, Status) -> Unit
    )

    /**
     * Takes a session token string and yields a UserResponseDto, not login data.
     */
    fun getUserFromSSO(
        sessionToken: String,
        callback: (UserResponseDto?, Status) -> Unit
    )

    fun idpDiscovery(
        request: IDPDiscoveryRequestDto,
        callback: (LoginDataResponseDto?, Status) -> Unit
    )

    fun changePassword(
        changePassword: ChangePasswordDto,
        callback: (UserResponseDto?, Status) -> Unit
    )

    fun editEmail(
        editName: EditEmailDto,
        callback: (UserResponseDto?, Status) -> Unit
    )

    /**
     * The response type is Unit?, so only the Status carries the outcome. The same holds for
     * scormSyncResults, submitPersonalVerification and removeBookmarks.
     */
    fun deleteUserAccount(callback: (Unit?, Status) -> Unit)

    /**
     * It will fetch all the onboarding questions
     */

    fun getOnBoardingQuestions(kind : String,callback: (OnboardingQuestionsDto?, Status) -> Unit)

    /**
     *The topics functions
     * */
    fun fetchTopics(kind : String,callback: (TopicsResponseDto?, Status) -> Unit)
    /**
     * Unlike fetchTopics, this call takes no kind argument.
     */
    fun getAllTopicsData(callback: (TopicsResponseDto?, Status) -> Unit)

    /**
     *The settings functions
     * */
    fun getSettings(callback: (SettingsDataResponse?, Status) -> Unit)

    /**
     *The courses functions
     * */
     fun getOrganizationProfile(
        organizationId: Int,
        callback: (response: ProfileResponseDto?, status: Status) -> Unit
    )

     /**
      * Shares ProfileResponseDto with getOrganizationProfile; the two differ only in which id they
      * take.
      */
     fun getAuthorProfile(
        authorId: Int,
        callback: (response: ProfileResponseDto?, status: Status) -> Unit
    )

    /**
     * The caller supplies the URL, as in getAllGroupData and getCourseLibraryCoursesData; this
     * call also takes a userId.
     */
    fun getCoursesInProgressSeeAllData(
        url: String,
        userId: Int,
        callback: (response: SeeAllApiResponseDto?, status: Status) -> Unit
    )

    fun getAllGroupData(
        url: String,
        callback: (response: SeeAllApiResponseDto?, status: Status) -> Unit
    )

    fun getCourseLibraryCoursesData(
        url: String,
        callback: (response: CourseLibraryCoursesResponseDto?, status: Status) -> Unit
    )

    /**
     * Reuses CourseLibraryCoursesResponseDto but takes no URL.
     */
    fun getCompletedCoursesData(callback: (response: CourseLibraryCoursesResponseDto?, status: Status) -> Unit)
    /**
     * checkCache and limit appear here and on getHomeData, while getExploreData takes a limit with
     * no cache flag.
     */
    fun getHomeCourseLibraries(
        checkCache: Boolean,
        limit: Int,
        callback: (response: CourseLibraryResponseDto?, status: Status) -> Unit)
    fun getFeaturedCoursesData(callback: (response: FeaturedCoursesResponseDto?, status: Status) -> Unit)
     fun getHomeData(
        checkCache: Boolean,
        limit: Int,
        callback: (response: CourseCatalogResponseDto?, status: Status) -> Unit
    )
    fun getExploreData(
        limit: Int,
        callback: (response: CourseCatalogResponseDto?, status: Status) -> Unit
    )
     /**
      * The cache flag is named useCache here and in getCourse, but checkCache in the home calls.
      */
     fun getCourseCompletions(
         useCache : Boolean,
         callback: (response: CourseCompletionsResponseDto?, status: Status) -> Unit
    )
    /**
     * Looks a course up by id; getCourseViaSlug yields the same FullCourseResponseDto looked up by
     * slug.
     */
    fun getCourse(
        courseId: Int,
        useCache: Boolean,
        callback: (response: FullCourseResponseDto?, status: Status) -> Unit
    )

     fun search(
         query: String,
         callback: (response: SearchResponseDto?, status: Status) -> Unit
    )

     fun scormRegistration(
         coursesIdObject: CourseIdObject
    ): CourseProgressResponseDto?

    fun fetchPlainConfigurationsFromEngine(userId: Int, coursesId: Int): PlainConfigurationDto?

    fun fetchPlayerConfigurationsFromEngine(
        userId: Int,
        coursesId: Int,
        withoutRegistration: Boolean
    ): ScormPlayerConfigurationDto?

    fun fetchScormCourseZip(coursesId: Int): CourseZipDto?

    fun fetchZipFile(s3Key: String): CourseZipDto?

     fun scormSyncResults(userId: Int, scormResultsBody: JsonObject, callback: (response: Unit?, status: Status) -> Unit)
    /**
     * The Pair has the Boolean first and the response second. createOrUpdateCourseProgress
     * reverses this order, so switching between the two calls means flipping the destructuring.
     */
    fun updateCourseProgress(
        progress: BackendCourseProgressDto,
        id: Int
    ): Pair<Boolean, CourseProgressResponseDto?>

    /**
     * Takes no id, unlike updateCourseProgress and deleteCourseProgress.
     */
    fun createOrUpdateCourseProgress(
        progress: BackendCourseProgressDto
    ): Pair<CourseProgressResponseDto?, Boolean>

    /**
     * Needs both the progress DTO and an id, and reports only a Boolean.
     */
    fun deleteCourseProgress(
        progress: BackendCourseProgressDto,
        id: Int
    ): Boolean

    /**
     *The session functions
     * */
     fun createCourseSession(courseSessionBodyDto: CourseSessionBodyDto, userId: Int): Boolean

    /**
     *The payment functions
     * */
     fun getCoursePayment(
        courseId: Int,
        callback: (CreatePaymentResponseDto?, Status) -> Unit
    )

     /**
      * Creation and the status check return directly, while getCoursePayment uses a callback; all
      * three share CreatePaymentResponseDto.
      */
     fun createCoursePayment(
         request: CreatePaymentRequest
    ): CreatePaymentResponseDto?

     fun checkPaymentStatus(
         paymentId: Int
    ): CreatePaymentResponseDto?

    /**
     * The personal verification requests
     * */

    fun submitPersonalVerification(
        personalVerificationBodyDto: PersonalVerificationBodyDto,
        callback: (response: Unit?, status: Status) -> Unit
    )
    /**
     * Pairs with submitPersonalVerification: the submit call yields only a Status, while this
     * check returns a PersonalVerificationDto.
     */
    fun checkPersonalVerification(callback: (response: PersonalVerificationDto?, status: Status) -> Unit)

    /**
     *The scorm results functions
     * */

    fun getQuizAttempts(
        courseId: Int,
        userId: Int,
        callback: (QuizAttemptsResponseDto?, Status) -> Unit
    )

    /**
     * Returns a Boolean rather than a response, and the userId is passed separately from the body.
     */
    fun createQuizScores(
        quizScoresBodyDto: QuizScoresBodyDto,
        userId: Int
    ): Boolean

    /**
     * Deletion is scoped by course, course step and user ids.
     */
    fun deleteQuizAttempts(courseId: Int, courseStepId: Int, userId: Int): Boolean
    /**
     * Unlike getQuizAttempts and deleteQuizAttempts, this call takes no separate userId argument.
     */
    fun createOrUpdateQuizAttempts(quizAttemptsDto: QuizAttemptsRequestDto): Boolean

    /**
     * Adding takes a courseId, but removeBookmarks takes a bookmarkId, so removal needs a bookmark
     * id rather than the course id used to add it.
     */
    fun addBookmark(courseId: Int, callback: (response: BookmarkCreationResponseDto?, status: Status) -> Unit)
    fun getBookmarksData(callback: (response: BookmarksListResponseDto?, status: Status) -> Unit)
    fun removeBookmarks(bookmarkId: Int, callback: (response: Unit?, status: Status) -> Unit)

    fun getCourseViaSlug(courseSlug: String, callback: (response: FullCourseResponseDto?, status: Status) -> Unit)
}
