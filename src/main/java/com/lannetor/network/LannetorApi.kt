/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface: Retrofit builds the
 * implementation, and each method returns a Call that sends nothing until it is executed or
 * enqueued. Path and query arguments fill in the relative URL, @Body objects are serialized by the
 * configured converter, and each response is parsed into the type named in the Call. The endpoints
 * cover sign-in and account editing, catalogue and search, course content, payments, quiz and
 * progress sync, SCORM player and package downloads, bookmarks and profiles. Methods that take a
 * token send it as the Authorization header of that one request; the others set no such header
 * themselves.
 */
package com.lannetor.network

import com.google.gson.JsonObject
import com.lannetor.data.models.dto.CourseIdObject
import com.lannetor.data.models.dto.account.ChangePasswordDto
import com.lannetor.data.models.dto.account.EditEmailDto
import com.lannetor.data.models.dto.account.EditUserNameDto
import com.lannetor.data.models.dto.account.IDPDiscoveryRequestDto
import com.lannetor.data.models.dto.account.LoginDataResponseDto
import com.lannetor.data.models.dto.account.LoginRequestDto
import com.lannetor.data.models.dto.account.NewUserDto
import com.lannetor.data.models.dto.account.ResetPasswordDto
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
import com.lannetor.scorm.data.CourseZipDto
import com.lannetor.scorm.data.ScormPlayerConfigurationDto
import kotlin.Unit
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface LannetorApi {
    /**
     * All three sign-in routes (password login here, identity-provider discovery and OmniAuth
     * verification below) decode into LoginDataResponseDto, so callers can handle their results
     * the same way.
     */
    @POST("/api/v1/session")
    fun login(@Body request: LoginRequestDto): Call<LoginDataResponseDto>

    @POST("/api/v1/identity_provider_discovery")
    fun idpDiscovery(@Body request: IDPDiscoveryRequestDto): Call<LoginDataResponseDto>

    @POST("/api/v1/omniauth_verification")
    fun omniAuthVerification(@Body omniAuth: OmniAuth): Call<LoginDataResponseDto>

    /**
     * This is the same GET as getUser below; the only difference is that the given token is sent
     * as the Authorization header for this request.
     */
    @GET("/api/v1/user")
    fun getUserFromSSO(
        @Header("Authorization") token: String
    ): Call<UserResponseDto>

    @POST("/api/v1/user")
    fun createAccount(@Body user: NewUserDto): Call<LoginDataResponseDto>

    /**
     * Call<Unit> and Call<Void> endpoints declare no response model, so the caller learns only the
     * status and any error body, not returned data.
     */
    @DELETE("/api/v1/user")
    fun deleteUserAccount(): Call<Unit>

    @POST("/api/v1/password")
    fun resetPassword(@Body user: ResetPasswordDto): Call<Void>

    @GET("/api/v1/user")
    fun getUser(): Call<UserResponseDto>

    /**
     * editUserName, editEmail and changePassword all PATCH the same resource; which fields change
     * depends only on the DTO passed as the body.
     */
    @PATCH("/api/v1/user")
    fun editUserName(@Body editUserNameDto: EditUserNameDto): Call<UserResponseDto>

    @PATCH("/api/v1/user")
    fun editEmail(@Body editEmailDto: EditEmailDto): Call<UserResponseDto>

    @PATCH("/api/v1/user")
    fun changePassword(@Body changePasswordDto: ChangePasswordDto): Call<UserResponseDto>

    @GET("/api/v1/settings")
    fun getSettings(): Call<SettingsDataResponse>

    /**
     * Retrofit drops a query parameter whose value is null, so getHomeData() requests /api/v1/home
     * with no query string, while getHomeData(5) sends ?featured_course_versions_limit=5. The
     * other nullable limits behave the same way.
     */
    @GET("/api/v1/home")
    fun getHomeData(
        @Query("featured_course_versions_limit") limit: Int? = null
    ): Call<CourseCatalogResponseDto>

    @GET("/api/v1/libraries")
    fun getHomeCourseLibraries(
        @Query("limit") limit: Int? = null
    ): Call<CourseLibraryResponseDto>

    @GET
    fun getCourseLibraryCoursesData(
        @Url url: String
    ): Call<CourseLibraryCoursesResponseDto>

    @GET("/api/v1/explore_categories")
    fun getExploreData(
        @Query("featured_course_versions_limit") limit: Int? = null
    ): Call<CourseCatalogResponseDto>

    @GET("/api/v1/completed_courses")
    fun getCompletedCoursesData(): Call<CourseLibraryCoursesResponseDto>

    @GET("/api/v1/featured_courses")
    fun getFeaturedCoursesData(): Call<FeaturedCoursesResponseDto>

    @GET("/api/v1/topics")
    fun getTopicsData(): Call<TopicsResponseDto>

    /**
     * Same endpoint as getTopicsData, filtered by the kind query parameter.
     */
    @GET("/api/v1/topics")
    fun fetchTopics(
        @Query("kind") kind: String
    ): Call<TopicsResponseDto>

    @GET
    fun getCoursesInProgressSeeAllData(
        @Url url: String, @Header("Authorization") token: String
    ): Call<SeeAllApiResponseDto>

    @GET
    fun getExploreSeeAllData(
        @Url url: String
    ): Call<SeeAllApiResponseDto>

    @GET("/api/v1/search")
    fun search(
        @Query("search[query]") query: String
    ): Call<SearchResponseDto>

    /**
     * A course can be fetched by numeric course-version id here or by slug in getCourseViaSlug;
     * both decode to FullCourseResponseDto.
     */
    @GET("/api/v1/course_versions/{id}")
    fun getCourse(
        @Path("id") courseId: Int
    ): Call<FullCourseResponseDto>

    @GET("/api/v1/course_completions")
    fun getCertificatesData(): Call<CourseCompletionsResponseDto>

    @GET("/api/v1/personal_verification")
    fun checkPersonalVerification(): Call<PersonalVerificationDto>

    @POST("/api/v1/personal_verification")
    fun submitPersonalVerification(
        @Body body: PersonalVerificationBodyDto
    ): Call<Unit>

    /**
     * Looks up a payment by course-version id, whereas checkPaymentStatus takes the payment's own
     * id; all three payment calls share CreatePaymentResponseDto.
     */
    @GET("/api/v1/course_versions/{id}/course_payment")
    fun getCoursePayment(
        @Path("id") courseId: Int
    ): Call<CreatePaymentResponseDto>

    @POST("/api/v1/course_payments")
    fun createCoursePayment(@Body request: CreatePaymentRequest): Call<CreatePaymentResponseDto>

    @GET("/api/v1/course_payments/{id}")
    fun checkPaymentStatus(@Path("id") paymentId: Int): Call<CreatePaymentResponseDto>

    @GET("/api/v1/courses/{courseSlug}")
    fun getCourseViaSlug(
        @Path("courseSlug") courseSlug: String
    ): Call<FullCourseResponseDto>

    @GET("/api/v1/quiz_attempts")
    fun getQuizAttempts(
        @Query("course_version_id") courseId: Int, @Header("Authorization") token: String
    ): Call<QuizAttemptsResponseDto>

    @POST("/api/v1/quiz_attempts")
    fun updateQuizAttempts(
        @Body quizAttemptsDto: QuizAttemptsRequestDto, @Header("Authorization") token: String
    ): Call<Unit>

    /**
     * Removes attempts for a single step of one course version; both ids travel as query
     * parameters and no body is sent.
     */
    @DELETE("/api/v1/quiz_attempt")
    fun deleteQuizAttempts(
        @Query("course_version_id") courseVersionId: Int,
        @Query("course_step_id") courseStepId: Int,
        @Header("Authorization") token: String
    ): Call<Unit>

    /**
     * The POST takes no id, while the PATCH and DELETE below address an existing progress record
     * by its id in the path.
     */
    @POST("/api/v1/course_progresses")
    fun createOrUpdateCourseProgress(
        @Body courseProgress: BackendCourseProgressDto, @Header("Authorization") token: String
    ): Call<CourseProgressResponseDto>

    @PATCH("/api/v1/course_progresses/{id}")
    fun updateCourseProgress(
        @Body courseProgress: BackendCourseProgressDto,
        @Path("id") id: Int,
        @Header("Authorization") token: String
    ): Call<CourseProgressResponseDto>

    @DELETE("/api/v1/course_progresses/{id}")
    fun deleteCourseProgress(
        @Path("id") id: Int, @Header("Authorization") token: String
    ): Call<Unit>

    /**
     * Retrofit writes the Boolean as true or false, e.g.
     * /api/v1/scorm_player_configurations/12?without_registration=true.
     */
    @GET("/api/v1/scorm_player_configurations/{id}")
    fun fetchPlayerConfigurationsFromEngine(
        @Path("id") courseId: Int, @Query("without_registration") withoutRegistration: Boolean, @Header("Authorization") token: String
    ): Call<ScormPlayerConfigurationDto>

    @GET("/api/v1/embedded_player_file")
    fun fetchPlainConfigurationsFromEngine(): Call<PlainConfigurationDto>

    @GET("/api/v1/onboarding_questions")
    fun getOnBoardingQuestions(
        @Query("kind") kind: String
    ): Call<OnboardingQuestionsDto>

    @POST("/api/v1/onboarding")
    fun updateOnBoarding(
        @Body data: Map<String, @JvmSuppressWildcards Any>
    ): Call<UserResponseDto>

    /**
     * The two bulk POSTs return Call<Void>, so only the status tells the caller whether the body
     * was accepted.
     */
    @POST("/api/v1/bulk/quiz_scores")
    fun createQuizScores(
        @Body quizScoresBodyDto: QuizScoresBodyDto, @Header("Authorization") token: String
    ): Call<Void>

    @POST("/api/v1/bulk/course_sessions")
    fun createCourseSession(
        @Body courseSessionBodyDto: CourseSessionBodyDto, @Header("Authorization") token: String
    ): Call<Void>

    @POST("/api/v1/scorm_registrations")
    fun scormRegistration(
        @Body courseIdObject: CourseIdObject, @Header("Authorization") token: String
    ): Call<CourseProgressResponseDto>

    /**
     * Fixes the request Content-Type to JSON with an explicit UTF-8 charset for the raw Gson
     * JsonObject body.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/api/v1/scorm_sync_results")
    fun scormSyncResults(
        @Body scormResultsBody: JsonObject, @Header("Authorization") token: String
    ): Call<Unit>

    @GET("/api/v1/scorm_course_downloads/{id}")
    fun fetchScormCourseZip(
        @Path("id") courseId: Int
    ): Call<CourseZipDto>

    /**
     * Path values are percent-encoded, so a key such as a/b.zip is sent as the single segment
     * a%2Fb.zip instead of adding path levels.
     */
    @GET("/api/v1/scorm_zip_downloads/{s3Key}")
    fun fetchZipFile(
        @Path("s3Key") s3Key: String
    ): Call<CourseZipDto>

    @GET("api/v1/bookmarks")
    fun getBookmarksList(): Call<BookmarksListResponseDto>

    @POST("/api/v1/bookmarks")
    fun addBookmark(
        @Body request: BookmarkCreationRequestDto
    ):  Call<BookmarkCreationResponseDto>

    @DELETE("/api/v1/bookmarks/{id}")
    fun removeBookmarks(
        @Path("id") bookmarkId: Int
    ): Call<Unit>

    /**
     * Author and organization profiles come from different paths but decode into the same
     * ProfileResponseDto.
     */
    @GET("api/v1/authors/{id}")
    fun getAuthorProfile(
        @Path("id") authorId: Int
    ): Call<ProfileResponseDto>

    @GET("api/v1/organizations/{id}")
    fun getOrganizationProfile(
        @Path("id") organizationId: Int
    ): Call<ProfileResponseDto>
}
