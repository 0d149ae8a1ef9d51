/*
 * Declares the app's Room database: every entity class in @Database becomes a table, the
 * converters in @TypeConverters turn enum, date and JSON-list fields into column text, and each
 * abstract accessor hands out a Room-generated DAO. The companion's create builds the database
 * under one file name and registers the chain of one-step migrations that carries an older file up
 * to schema version 28. Room opens the file lazily, on the first query through a DAO, so
 * migrations run at that point rather than inside create. Changing an entity, the entity list or
 * the version number needs a matching migration added to create.
 */
package com.lannetor.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.lannetor.data.db.converters.ContentTypeDbConverter
import com.lannetor.data.db.converters.CurrencyDbConverter
import com.lannetor.data.db.converters.DateTimeDbConverter
import com.lannetor.data.db.converters.FlashCardContentConverter
import com.lannetor.data.db.converters.GalleryImageContentConverter
import com.lannetor.data.db.converters.HotSpotContentConverter
import com.lannetor.data.db.converters.ImageLayoutDbConverter
import com.lannetor.data.db.converters.IntsListDbConverter
import com.lannetor.data.db.converters.PurchaseStatusDbConverter
import com.lannetor.data.db.converters.SeeAllTypeDbConverter
import com.lannetor.data.db.converters.StepTypeDbConverter
import com.lannetor.data.db.converters.StringsListDbConverter
import com.lannetor.data.db.converters.SubtitlesDbConverter
import com.lannetor.data.db.converters.TabsContentConverter
import com.lannetor.data.db.dao.AssignedByDao
import com.lannetor.data.db.dao.AttachmentContentDao
import com.lannetor.data.db.dao.AudioContentDao
import com.lannetor.data.db.dao.AuthorsDao
import com.lannetor.data.db.dao.BookmarksDao
import com.lannetor.data.db.dao.CourseAuthorsDao
import com.lannetor.data.db.dao.CourseCompletionMarksDao
import com.lannetor.data.db.dao.CourseCompletionsDao
import com.lannetor.data.db.dao.CourseFlagStatesDao
import com.lannetor.data.db.dao.CourseLibraryDao
import com.lannetor.data.db.dao.CoursePaymentStatusDao
import com.lannetor.data.db.dao.CourseSessionDao
import com.lannetor.data.db.dao.CourseTopicsDao
import com.lannetor.data.db.dao.CoursesDao
import com.lannetor.data.db.dao.CoursesProgressDao
import com.lannetor.data.db.dao.DefaultPlayerConfigurationDao
import com.lannetor.data.db.dao.DividerContentDao
import com.lannetor.data.db.dao.DownloadingFilesDao
import com.lannetor.data.db.dao.Embedded360ContentDao
import com.lannetor.data.db.dao.FeaturedCoursesDao
import com.lannetor.data.db.dao.FlagStatesDao
import com.lannetor.data.db.dao.FlashCardContentDao
import com.lannetor.data.db.dao.GalleryContentDao
import com.lannetor.data.db.dao.GroupCoursesDao
import com.lannetor.data.db.dao.GroupsDao
import com.lannetor.data.db.dao.HotSpotContentDao
import com.lannetor.data.db.dao.ImageContentsDao
import com.lannetor.data.db.dao.InAppPurchasesDao
import com.lannetor.data.db.dao.LessonsDao
import com.lannetor.data.db.dao.LessonsProgressDao
import com.lannetor.data.db.dao.ListContentDao
import com.lannetor.data.db.dao.OfflineCoursesDao
import com.lannetor.data.db.dao.OrganizationsDao
import com.lannetor.data.db.dao.QuizAnswersDao
import com.lannetor.data.db.dao.QuizAttemptsDao
import com.lannetor.data.db.dao.QuizQuestionAttemptDao
import com.lannetor.data.db.dao.QuizQuestionsDao
import com.lannetor.data.db.dao.QuizScoreDao
import com.lannetor.data.db.dao.QuizStepsDao
import com.lannetor.data.db.dao.QuizWebCamDao
import com.lannetor.data.db.dao.QuoteContentsDao
import com.lannetor.data.db.dao.ScormProgressDao
import com.lannetor.data.db.dao.SkuDetailsDao
import com.lannetor.data.db.dao.StepsProgressDao
import com.lannetor.data.db.dao.TabsContentDao
import com.lannetor.data.db.dao.TextContentsDao
import com.lannetor.data.db.dao.TextStepsDao
import com.lannetor.data.db.dao.TopicsDao
import com.lannetor.data.db.dao.UnknownContentsDao
import com.lannetor.data.db.dao.UserPlayerConfigurationDao
import com.lannetor.data.db.dao.UsersDao
import com.lannetor.data.db.dao.VideoContentsDao
import com.lannetor.data.db.dao.VideoStepsDao
import com.lannetor.data.db.dao.WorkerStatusDao
import com.lannetor.data.models.entities.courses.AssignedByEntity
import com.lannetor.data.models.entities.courses.AudioContentEntity
import com.lannetor.data.models.entities.courses.AuthorEntity
import com.lannetor.data.models.entities.courses.CourseAuthorEntity
import com.lannetor.data.models.entities.courses.CourseCompletionEntity
import com.lannetor.data.models.entities.courses.CourseCompletionMarkEntity
import com.lannetor.data.models.entities.courses.CourseEntity
import com.lannetor.data.models.entities.courses.CourseFlagStateEntity
import com.lannetor.data.models.entities.courses.CourseLibraryEntity
import com.lannetor.data.models.entities.courses.CoursePaymentStatusEntity
import com.lannetor.data.models.entities.courses.CourseSessionEntity
import com.lannetor.data.models.entities.courses.CourseTopicEntity
import com.lannetor.data.models.entities.courses.DefaultPlayerConfigurationEntity
import com.lannetor.data.models.entities.courses.FeaturedCourseEntity
import com.lannetor.data.models.entities.courses.FlagStateEntity
import com.lannetor.data.models.entities.courses.GalleryContentEntity
import com.lannetor.data.models.entities.courses.GroupCourseEntity
import com.lannetor.data.models.entities.courses.InAppPurchaseEntity
import com.lannetor.data.models.entities.courses.LessonEntity
import com.lannetor.data.models.entities.courses.ListContentEntity
import com.lannetor.data.models.entities.courses.OrganizationEntity
import com.lannetor.data.models.entities.courses.QuizQuestionAttemptEntity
import com.lannetor.data.models.entities.courses.QuizScoreEntity
import com.lannetor.data.models.entities.courses.SkuDetailsEntity
import com.lannetor.data.models.entities.courses.TopicEntity
import com.lannetor.data.models.entities.courses.UserPlayerConfigurationEntity
import com.lannetor.data.models.entities.courses.UsersEntity
import com.lannetor.data.models.entities.courses.bookmarks.BookmarkEntity
import com.lannetor.data.models.entities.courses.steps.QuizStepEntity
import com.lannetor.data.models.entities.courses.steps.TextStepEntity
import com.lannetor.data.models.entities.courses.steps.VideoStepEntity
import com.lannetor.data.models.entities.courses.steps.content.AttachmentContentEntity
import com.lannetor.data.models.entities.courses.steps.content.DividerContentEntity
import com.lannetor.data.models.entities.courses.steps.content.Embedded360ContentEntity
import com.lannetor.data.models.entities.courses.steps.content.FlashCardContentEntity
import com.lannetor.data.models.entities.courses.steps.content.HostSpotContentEntity
import com.lannetor.data.models.entities.courses.steps.content.ImageContentEntity
import com.lannetor.data.models.entities.courses.steps.content.QuoteContentEntity
import com.lannetor.data.models.entities.courses.steps.content.TabsContentEntity
import com.lannetor.data.models.entities.courses.steps.content.TextContentEntity
import com.lannetor.data.models.entities.courses.steps.content.UnknownContentsEntity
import com.lannetor.data.models.entities.courses.steps.content.VideoContentEntity
import com.lannetor.data.models.entities.courses.steps.quizzez.QuizAnswerEntity
import com.lannetor.data.models.entities.courses.steps.quizzez.QuizAttemptsEntity
import com.lannetor.data.models.entities.courses.steps.quizzez.QuizQuestionEntity
import com.lannetor.data.models.entities.downloading.DownloadingFileEntity
import com.lannetor.data.models.entities.groups.GroupEntity
import com.lannetor.data.models.entities.offline.OfflineCourseEntity
import com.lannetor.data.models.entities.offline.WorkerStatusEntity
import com.lannetor.data.models.entities.progresses.CourseProgressEntity
import com.lannetor.data.models.entities.progresses.LessonProgressEntity
import com.lannetor.data.models.entities.progresses.QuizWebCamEntity
import com.lannetor.data.models.entities.progresses.ScormProgressEntity
import com.lannetor.data.models.entities.progresses.StepProgressEntity
import com.lannetor.data.db.migrations.MigrationHelper

/**
 * Room checks every DAO query against these tables at compile time, so any entity a DAO reads or
 * writes must be listed here. The version is stored in the database file and compared with this
 * number at open. If the schema changes without a version bump, Room refuses to open an existing
 * file because its recorded schema hash no longer matches.
 */
@Database(
    entities = [
        CourseEntity::class,
        TopicEntity::class,
        LessonEntity::class,
        AuthorEntity::class,
        CourseAuthorEntity::class,
        AssignedByEntity::class,
        UsersEntity::class,
        OrganizationEntity::class,
        CourseTopicEntity::class,
        GroupEntity::class,
        QuizStepEntity::class,
        TextStepEntity::class,
        VideoStepEntity::class,
        ImageContentEntity::class,
        TextContentEntity::class,
        QuoteContentEntity::class,
        VideoContentEntity::class,
        QuizQuestionEntity::class,
        QuizAnswerEntity::class,
        CourseProgressEntity::class,
        LessonProgressEntity::class,
        StepProgressEntity::class,
        FeaturedCourseEntity::class,
        CourseCompletionMarkEntity::class,
        CourseCompletionEntity::class,
        GroupCourseEntity::class,
        OfflineCourseEntity::class,
        BookmarkEntity::class,
        DownloadingFileEntity::class,
        FlagStateEntity::class,
        CourseFlagStateEntity::class,
        CoursePaymentStatusEntity::class,
        InAppPurchaseEntity::class,
        SkuDetailsEntity::class,
        CourseSessionEntity::class,
        QuizQuestionAttemptEntity::class,
        QuizScoreEntity::class,
        QuizAttemptsEntity::class,
        QuizWebCamEntity::class,
        WorkerStatusEntity::class,
        CourseLibraryEntity::class,
        UnknownContentsEntity::class,
        DividerContentEntity::class,
        ListContentEntity::class,
        AudioContentEntity::class,
        GalleryContentEntity::class,
        TabsContentEntity::class,
        AttachmentContentEntity::class,
        FlashCardContentEntity::class,
        DefaultPlayerConfigurationEntity::class,
        UserPlayerConfigurationEntity::class,
        ScormProgressEntity::class,
        HostSpotContentEntity::class,
        Embedded360ContentEntity::class
    ],
    version = 28
)
/**
 * Declared at database level, these converters apply to every entity and DAO of this database.
 * Room creates each converter class itself, so each one needs a no-argument constructor. A field
 * whose type has no converter here and no built-in column mapping fails the build.
 */
@TypeConverters(
    ContentTypeDbConverter::class,
    CurrencyDbConverter::class,
    DateTimeDbConverter::class,
    FlashCardContentConverter::class,
    GalleryImageContentConverter::class,
    HotSpotContentConverter::class,
    ImageLayoutDbConverter::class,
    IntsListDbConverter::class,
    PurchaseStatusDbConverter::class,
    SeeAllTypeDbConverter::class,
    StepTypeDbConverter::class,
    StringsListDbConverter::class,
    SubtitlesDbConverter::class,
    TabsContentConverter::class
)
/**
 * Room's annotation processor generates a subclass that implements every abstract accessor below;
 * instances come only from create.
 */
abstract class LannetorDb : RoomDatabase() {

    // Room implements each accessor below. The generated code creates the DAO on its first call
    // and returns that same instance afterwards, so callers may call these as often as they like.
    abstract fun attachmentContentDao(): AttachmentContentDao

    abstract fun audioContentDao(): AudioContentDao

    abstract fun authorsDao(): AuthorsDao

    abstract fun bookmarksDao(): BookmarksDao

    // Accessor names do not always match their DAO types: this one returns AssignedByDao, and
    // coursePaymentStatusesDao returns CoursePaymentStatusDao. To find usages, search by the DAO
    // type.
    abstract fun courseAssignedByDao(): AssignedByDao

    abstract fun courseAuthorsDao(): CourseAuthorsDao

    abstract fun courseCompletionMarksDao(): CourseCompletionMarksDao

    abstract fun courseCompletionsDao(): CourseCompletionsDao

    abstract fun courseFlagStatesDao(): CourseFlagStatesDao

    abstract fun courseLibraryDao(): CourseLibraryDao

    abstract fun coursePaymentStatusesDao(): CoursePaymentStatusDao

    abstract fun courseSessionDao(): CourseSessionDao

    abstract fun courseTopicsDao(): CourseTopicsDao

    abstract fun coursesDao(): CoursesDao

    abstract fun coursesProgressDao(): CoursesProgressDao

    abstract fun defaultPlayerConfigurationDao(): DefaultPlayerConfigurationDao

    abstract fun dividerContentDao(): DividerContentDao

    abstract fun downloadingFilesDao(): DownloadingFilesDao

    abstract fun embedded360ContentDao(): Embedded360ContentDao

    abstract fun featuredCoursesDao(): FeaturedCoursesDao

    abstract fun flagStatesDao(): FlagStatesDao

    abstract fun flashCardContentDao(): FlashCardContentDao

    abstract fun galleryContentDao(): GalleryContentDao

    abstract fun groupCoursesDao(): GroupCoursesDao

    abstract fun groupsDao(): GroupsDao

    abstract fun hotSpotContentDao(): HotSpotContentDao

    abstract fun imageContentsDao(): ImageContentsDao

    abstract fun inAppPurchasesDao(): InAppPurchasesDao

    abstract fun lessonsDao(): LessonsDao

    abstract fun lessonsProgressDao(): LessonsProgressDao

    abstract fun listContentDao(): ListContentDao

    abstract fun offlineCoursesDao(): OfflineCoursesDao

    abstract fun organizationsDao(): OrganizationsDao

    abstract fun quizAnswersDao(): QuizAnswersDao

    // This is the only accessor here without the Dao suffix, so QuizAttemptsDao is reached through
    // quizAttempts().
    abstract fun quizAttempts(): QuizAttemptsDao

    abstract fun quizQuestionAttemptsDao(): QuizQuestionAttemptDao

    abstract fun quizQuestionsDao(): QuizQuestionsDao

    abstract fun quizScoreDao(): QuizScoreDao

    abstract fun quizStepsDao(): QuizStepsDao

    abstract fun quizWebCamDao(): QuizWebCamDao

    abstract fun quoteContentsDao(): QuoteContentsDao

    abstract fun scormProgressDao(): ScormProgressDao

    abstract fun skuDetailsDao(): SkuDetailsDao

    abstract fun stepsProgressDao(): StepsProgressDao

    abstract fun tabsContentDao(): TabsContentDao

    abstract fun textContentsDao(): TextContentsDao

    abstract fun textStepsDao(): TextStepsDao

    abstract fun topicsDao(): TopicsDao

    abstract fun unknownContentsDao(): UnknownContentsDao

    abstract fun userPlayerConfigurationDao(): UserPlayerConfigurationDao

    abstract fun usersDao(): UsersDao

    abstract fun videoContentsDao(): VideoContentsDao

    abstract fun videoStepsDao(): VideoStepsDao

    abstract fun workerStatusDao(): WorkerStatusDao

    // create registers one migration for each version step, and Room chains them. A file at
    // version 25, for example, runs 25→26, 26→27 and 27→28 in that order. A fresh install creates
    // every table directly at version 28 and runs no migration. No destructive fallback is set, so
    // a missing step makes Room throw at open instead of wiping the data. Each call to create
    // builds a new instance. Because allowMainThreadQueries is not set, a query made on the main
    // thread throws.
    companion object {
        /**
         * This is the file name inside the app's database directory. If it changes, existing
         * installs start on a new, empty file at version 28, and the old file stays on disk.
         */
        private const val NAME = "lannetor.db"

        /**
         * Opens the app database, bringing an older file up to version 28 through MigrationHelper.
         */
        fun create(context: Context): LannetorDb =
            Room.databaseBuilder(context, LannetorDb::class.java, NAME)
                .addMigrations(
                    MigrationHelper.MIGRATION_1_2,
                    MigrationHelper.MIGRATION_2_3,
                    MigrationHelper.MIGRATION_3_4,
                    MigrationHelper.MIGRATION_4_5,
                    MigrationHelper.MIGRATION_5_6,
                    MigrationHelper.MIGRATION_6_7,
                    MigrationHelper.MIGRATION_7_8,
                    MigrationHelper.MIGRATION_8_9,
                    MigrationHelper.MIGRATION_9_10,
                    MigrationHelper.MIGRATION_10_11,
                    MigrationHelper.MIGRATION_11_12,
                    MigrationHelper.MIGRATION_12_13,
                    MigrationHelper.MIGRATION_13_14,
                    MigrationHelper.MIGRATION_14_15,
                    MigrationHelper.MIGRATION_15_16,
                    MigrationHelper.MIGRATION_16_17,
                    MigrationHelper.MIGRATION_17_18,
                    MigrationHelper.MIGRATION_18_19,
                    MigrationHelper.MIGRATION_19_20,
                    MigrationHelper.MIGRATION_20_21,
                    MigrationHelper.MIGRATION_21_22,
                    MigrationHelper.MIGRATION_22_23,
                    MigrationHelper.MIGRATION_23_24,
                    MigrationHelper.MIGRATION_24_25,
                    MigrationHelper.MIGRATION_25_26,
                    MigrationHelper.MIGRATION_26_27,
                    MigrationHelper.MIGRATION_27_28
                )
                .build()
    }
}
