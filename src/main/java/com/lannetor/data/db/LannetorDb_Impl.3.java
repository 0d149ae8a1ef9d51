package com.lannetor.data.db;
import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.lannetor.data.db.dao.AssignedByDao;
import com.lannetor.data.db.dao.AssignedByDao_Impl;
import com.lannetor.data.db.dao.AttachmentContentDao;
import com.lannetor.data.db.dao.AttachmentContentDao_Impl;
import com.lannetor.data.db.dao.AudioContentDao;
import com.lannetor.data.db.dao.AudioContentDao_Impl;
import com.lannetor.data.db.dao.AuthorsDao;
import com.lannetor.data.db.dao.AuthorsDao_Impl;
import com.lannetor.data.db.dao.BookmarksDao;
import com.lannetor.data.db.dao.BookmarksDao_Impl;
import com.lannetor.data.db.dao.CourseAuthorsDao;
import com.lannetor.data.db.dao.CourseAuthorsDao_Impl;
import com.lannetor.data.db.dao.CourseCompletionMarksDao;
import com.lannetor.data.db.dao.CourseCompletionMarksDao_Impl;
import com.lannetor.data.db.dao.CourseCompletionsDao;
import com.lannetor.data.db.dao.CourseCompletionsDao_Impl;
import com.lannetor.data.db.dao.CourseFlagStatesDao;
import com.lannetor.data.db.dao.CourseFlagStatesDao_Impl;
import com.lannetor.data.db.dao.CourseLibraryDao;
import com.lannetor.data.db.dao.CourseLibraryDao_Impl;
import com.lannetor.data.db.dao.CoursePaymentStatusDao;
import com.lannetor.data.db.dao.CoursePaymentStatusDao_Impl;
import com.lannetor.data.db.dao.CourseSessionDao;
import com.lannetor.data.db.dao.CourseSessionDao_Impl;
import com.lannetor.data.db.dao.CourseTopicsDao;
import com.lannetor.data.db.dao.CourseTopicsDao_Impl;
import com.lannetor.data.db.dao.CoursesDao;
import com.lannetor.data.db.dao.CoursesDao_Impl;
import com.lannetor.data.db.dao.CoursesProgressDao;
import com.lannetor.data.db.dao.CoursesProgressDao_Impl;
import com.lannetor.data.db.dao.DefaultPlayerConfigurationDao;
import com.lannetor.data.db.dao.DefaultPlayerConfigurationDao_Impl;
import com.lannetor.data.db.dao.DividerContentDao;
import com.lannetor.data.db.dao.DividerContentDao_Impl;
import com.lannetor.data.db.dao.DownloadingFilesDao;
import com.lannetor.data.db.dao.DownloadingFilesDao_Impl;
import com.lannetor.data.db.dao.Embedded360ContentDao;
import com.lannetor.data.db.dao.Embedded360ContentDao_Impl;
import com.lannetor.data.db.dao.FeaturedCoursesDao;
import com.lannetor.data.db.dao.FeaturedCoursesDao_Impl;
import com.lannetor.data.db.dao.FlagStatesDao;
import com.lannetor.data.db.dao.FlagStatesDao_Impl;
import com.lannetor.data.db.dao.FlashCardContentDao;
import com.lannetor.data.db.dao.FlashCardContentDao_Impl;
import com.lannetor.data.db.dao.GalleryContentDao;
import com.lannetor.data.db.dao.GalleryContentDao_Impl;
import com.lannetor.data.db.dao.GroupCoursesDao;
import com.lannetor.data.db.dao.GroupCoursesDao_Impl;
import com.lannetor.data.db.dao.GroupsDao;
import com.lannetor.data.db.dao.GroupsDao_Impl;
import com.lannetor.data.db.dao.HotSpotContentDao;
import com.lannetor.data.db.dao.HotSpotContentDao_Impl;
import com.lannetor.data.db.dao.ImageContentsDao;
import com.lannetor.data.db.dao.ImageContentsDao_Impl;
import com.lannetor.data.db.dao.InAppPurchasesDao;
import com.lannetor.data.db.dao.InAppPurchasesDao_Impl;
import com.lannetor.data.db.dao.LessonsDao;
import com.lannetor.data.db.dao.LessonsDao_Impl;
import com.lannetor.data.db.dao.LessonsProgressDao;
import com.lannetor.data.db.dao.LessonsProgressDao_Impl;
import com.lannetor.data.db.dao.ListContentDao;
import com.lannetor.data.db.dao.ListContentDao_Impl;
import com.lannetor.data.db.dao.OfflineCoursesDao;
import com.lannetor.data.db.dao.OfflineCoursesDao_Impl;
import com.lannetor.data.db.dao.OrganizationsDao;
import com.lannetor.data.db.dao.OrganizationsDao_Impl;
import com.lannetor.data.db.dao.QuizAnswersDao;
import com.lannetor.data.db.dao.QuizAnswersDao_Impl;
import com.lannetor.data.db.dao.QuizAttemptsDao;
import com.lannetor.data.db.dao.QuizAttemptsDao_Impl;
import com.lannetor.data.db.dao.QuizQuestionAttemptDao;
import com.lannetor.data.db.dao.QuizQuestionAttemptDao_Impl;
import com.lannetor.data.db.dao.QuizQuestionsDao;
import com.lannetor.data.db.dao.QuizQuestionsDao_Impl;
import com.lannetor.data.db.dao.QuizScoreDao;
import com.lannetor.data.db.dao.QuizScoreDao_Impl;
import com.lannetor.data.db.dao.QuizStepsDao;
import com.lannetor.data.db.dao.QuizStepsDao_Impl;
import com.lannetor.data.db.dao.QuizWebCamDao;
import com.lannetor.data.db.dao.QuizWebCamDao_Impl;
import com.lannetor.data.db.dao.QuoteContentsDao;
import com.lannetor.data.db.dao.QuoteContentsDao_Impl;
import com.lannetor.data.db.dao.ScormProgressDao;
import com.lannetor.data.db.dao.ScormProgressDao_Impl;
import com.lannetor.data.db.dao.SkuDetailsDao;
import com.lannetor.data.db.dao.SkuDetailsDao_Impl;
import com.lannetor.data.db.dao.StepsProgressDao;
import com.lannetor.data.db.dao.StepsProgressDao_Impl;
import com.lannetor.data.db.dao.TabsContentDao;
import com.lannetor.data.db.dao.TabsContentDao_Impl;
import com.lannetor.data.db.dao.TextContentsDao;
import com.lannetor.data.db.dao.TextContentsDao_Impl;
import com.lannetor.data.db.dao.TextStepsDao;
import com.lannetor.data.db.dao.TextStepsDao_Impl;
import com.lannetor.data.db.dao.TopicsDao;
import com.lannetor.data.db.dao.TopicsDao_Impl;
import com.lannetor.data.db.dao.UnknownContentsDao;
import com.lannetor.data.db.dao.UnknownContentsDao_Impl;
import com.lannetor.data.db.dao.UserPlayerConfigurationDao;
import com.lannetor.data.db.dao.UserPlayerConfigurationDao_Impl;
import com.lannetor.data.db.dao.UsersDao;
import com.lannetor.data.db.dao.UsersDao_Impl;
import com.lannetor.data.db.dao.VideoContentsDao;
import com.lannetor.data.db.dao.VideoContentsDao_Impl;
import com.lannetor.data.db.dao.VideoStepsDao;
import com.lannetor.data.db.dao.VideoStepsDao_Impl;
import com.lannetor.data.db.dao.WorkerStatusDao;
import com.lannetor.data.db.dao.WorkerStatusDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of LannetorDb. Each DAO below is created lazily, at most once per database
 * instance, and then reused.
 */
public final class LannetorDb_Impl extends LannetorDb {
    /**
     * The DAO caches are volatile so that a thread taking the lock-free path in a getter sees a
     * fully built DAO, not a half-built one.
     */
    private volatile AssignedByDao _assignedByDao;
    private volatile AuthorsDao _authorsDao;
    private volatile BookmarksDao _bookmarksDao;
    private volatile CourseAuthorsDao _courseAuthorsDao;
    private volatile CourseCompletionMarksDao _courseCompletionMarksDao;
    private volatile CourseTopicsDao _courseTopicsDao;
    private volatile CoursesDao _coursesDao;
    private volatile CoursesProgressDao _coursesProgressDao;
    private volatile FeaturedCoursesDao _featuredCoursesDao;
    private volatile UsersDao _usersDao;

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> viewTables = new HashMap<>(0);
        HashMap<String, Set<String>> shadowTablesMap = new HashMap<>(0);
        // Each name must match a table name exactly. Observers of a table that is left out of this
        // list are never told it changed. The empty view and shadow-table maps mean no views or
        // shadow tables are tracked. A new table must also be added to clearAllTables, or it keeps
        // its rows after a wipe.
        return new InvalidationTracker(this, viewTables, shadowTablesMap, "Courses", "Topics", "Lessons", "Authors", "CourseAuthors", "AssignedBy", "Users", "Organizations", "CourseTopics", "Groups", "QuizSteps", "TextSteps", "VideoSteps", "ImageContents", "TextContents", "QuoteContents", "VideoContents", "QuizQuestions", "QuizAnswers", "CoursesProgress", "LessonsProgress", "StepsProgress", "FeaturedCourses", "CourseCompletionMarks", "CourseCompletions", "GroupCourses", "OfflineCourses", "Bookmarks", "DownloadingFiles", "FlagStates", "CourseFlagStates", "CoursePaymentStatuses", "InAppPurchases", "SkuDetails", "CourseSession", "QuizQuestionAttempt", "QuizScore", "QuizAttempts", "QuizWebCam", "WorkerStatus", "CourseLibrary", "UnknownContents", "DividerContent", "ListContent", "AudioContent", "GalleryContent", "TabsContent", "AttachmentContent", "FlashCardContent", "DefaultPlayerConfiguration", "UserPlayerConfiguration", "ScormProgress", "HotSpotContent", "Embedded360Content");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Room throws here when this is called on the main thread, unless the database was built
        // to allow main-thread queries. Deleting every table plus VACUUM can take a long time on a
        // large file.
        super.assertNotMainThread();
        // The writable handle is taken before the transaction opens, so the finally block can
        // still reach it for the checkpoint and VACUUM.
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All DELETEs share one transaction, so either every table is emptied or none is. If
            // any statement throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back every earlier delete.
            super.beginTransaction();
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            _db.execSQL("DELETE FROM `Courses`");
            _db.execSQL("DELETE FROM `Topics`");
            _db.execSQL("DELETE FROM `Lessons`");
            _db.execSQL("DELETE FROM `Authors`");
            _db.execSQL("DELETE FROM `CourseAuthors`");
            _db.execSQL("DELETE FROM `AssignedBy`");
            _db.execSQL("DELETE FROM `Users`");
            _db.execSQL("DELETE FROM `Organizations`");
            _db.execSQL("DELETE FROM `CourseTopics`");
            _db.execSQL("DELETE FROM `Groups`");
            _db.execSQL("DELETE FROM `QuizSteps`");
            _db.execSQL("DELETE FROM `TextSteps`");
            _db.execSQL("DELETE FROM `VideoSteps`");
            _db.execSQL("DELETE FROM `ImageContents`");
            _db.execSQL("DELETE FROM `TextContents`");
            _db.execSQL("DELETE FROM `QuoteContents`");
            _db.execSQL("DELETE FROM `VideoContents`");
            _db.execSQL("DELETE FROM `QuizQuestions`");
            _db.execSQL("DELETE FROM `QuizAnswers`");
            _db.execSQL("DELETE FROM `CoursesProgress`");
            _db.execSQL("DELETE FROM `LessonsProgress`");
            _db.execSQL("DELETE FROM `StepsProgress`");
            _db.execSQL("DELETE FROM `FeaturedCourses`");
            _db.execSQL("DELETE FROM `CourseCompletionMarks`");
            _db.execSQL("DELETE FROM `CourseCompletions`");
            _db.execSQL("DELETE FROM `GroupCourses`");
            _db.execSQL("DELETE FROM `OfflineCourses`");
            _db.execSQL("DELETE FROM `Bookmarks`");
            _db.execSQL("DELETE FROM `DownloadingFiles`");
            _db.execSQL("DELETE FROM `CourseFlagStates`");
            _db.execSQL("DELETE FROM `FlagStates`");
            _db.execSQL("DELETE FROM `CoursePaymentStatuses`");
            _db.execSQL("DELETE FROM `InAppPurchases`");
            _db.execSQL("DELETE FROM `SkuDetails`");
            _db.execSQL("DELETE FROM `CourseSession`");
            _db.execSQL("DELETE FROM `QuizQuestionAttempt`");
            _db.execSQL("DELETE FROM `QuizScore`");
            _db.execSQL("DELETE FROM `QuizAttempts`");
            _db.execSQL("DELETE FROM `QuizWebCam`");
            _db.execSQL("DELETE FROM `WorkerStatus`");
            _db.execSQL("DELETE FROM `CourseLibrary`");
            _db.execSQL("DELETE FROM `UnknownContents`");
            _db.execSQL("DELETE FROM `DividerContent`");
            _db.execSQL("DELETE FROM `ListContent`");
            _db.execSQL("DELETE FROM `AudioContent`");
            _db.execSQL("DELETE FROM `GalleryContent`");
            _db.execSQL("DELETE FROM `TabsContent`");
            _db.execSQL("DELETE FROM `AttachmentContent`");
            _db.execSQL("DELETE FROM `FlashCardContent`");
            _db.execSQL("DELETE FROM `DefaultPlayerConfiguration`");
            _db.execSQL("DELETE FROM `UserPlayerConfiguration`");
            _db.execSQL("DELETE FROM `ScormProgress`");
            _db.execSQL("DELETE FROM `HotSpotContent`");
            _db.execSQL("DELETE FROM `Embedded360Content`");
            // This is reached only if every DELETE above succeeded. Anything thrown before this
            // line leaves the transaction unmarked, and it rolls back.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in the finally block, so it happens even when a DELETE threw and the
            // transaction rolled back. A FULL checkpoint copies the write-ahead log into the main
            // database file before VACUUM rebuilds that file. The query returns a cursor, which is
            // closed right away so it is not leaked.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. beginTransaction nests, so if this method
            // was called from inside an outer transaction, that transaction is still open after
            // endTransaction. In that case VACUUM is skipped and the freed pages are not
            // reclaimed.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Maps each DAO interface to the type converter classes its implementation needs. Room uses
     * this when the database opens to match those converters against the ones given to the
     * builder. A DAO missing from this map gets none of its required converters looked up.
     */
    @Override // androidx.room.RoomDatabase
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(AuthorsDao.class, AuthorsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(UsersDao.class, UsersDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(BookmarksDao.class, BookmarksDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(CourseAuthorsDao.class, CourseAuthorsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(AssignedByDao.class, AssignedByDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(CoursesDao.class, CoursesDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(CourseCompletionMarksDao.class, CourseCompletionMarksDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(CoursesProgressDao.class, CoursesProgressDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(CourseTopicsDao.class, CourseTopicsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(FeaturedCoursesDao.class, FeaturedCoursesDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(GroupsDao.class, GroupsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(GroupCoursesDao.class, GroupCoursesDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ImageContentsDao.class, ImageContentsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(LessonsDao.class, LessonsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(LessonsProgressDao.class, LessonsProgressDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(OfflineCoursesDao.class, OfflineCoursesDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(OrganizationsDao.class, OrganizationsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(QuizAnswersDao.class, QuizAnswersDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(QuizQuestionsDao.class, QuizQuestionsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(QuizStepsDao.class, QuizStepsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(StepsProgressDao.class, StepsProgressDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(TextContentsDao.class, TextContentsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(QuoteContentsDao.class, QuoteContentsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(TextStepsDao.class, TextStepsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(TopicsDao.class, TopicsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(VideoContentsDao.class, VideoContentsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(VideoStepsDao.class, VideoStepsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(UnknownContentsDao.class, UnknownContentsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(DownloadingFilesDao.class, DownloadingFilesDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(FlagStatesDao.class, FlagStatesDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(CourseFlagStatesDao.class, CourseFlagStatesDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(CourseCompletionsDao.class, CourseCompletionsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(CoursePaymentStatusDao.class, CoursePaymentStatusDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(InAppPurchasesDao.class, InAppPurchasesDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(SkuDetailsDao.class, SkuDetailsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(CourseSessionDao.class, CourseSessionDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(QuizScoreDao.class, QuizScoreDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(QuizQuestionAttemptDao.class, QuizQuestionAttemptDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(QuizAttemptsDao.class, QuizAttemptsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(QuizWebCamDao.class, QuizWebCamDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(WorkerStatusDao.class, WorkerStatusDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(CourseLibraryDao.class, CourseLibraryDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(DividerContentDao.class, DividerContentDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ListContentDao.class, ListContentDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(DefaultPlayerConfigurationDao.class, DefaultPlayerConfigurationDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(UserPlayerConfigurationDao.class, UserPlayerConfigurationDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ScormProgressDao.class, ScormProgressDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(AudioContentDao.class, AudioContentDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(GalleryContentDao.class, GalleryContentDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(AttachmentContentDao.class, AttachmentContentDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(TabsContentDao.class, TabsContentDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(FlashCardContentDao.class, FlashCardContentDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(HotSpotContentDao.class, HotSpotContentDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(Embedded360ContentDao.class, Embedded360ContentDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    /**
     * Always an empty set, because no auto-migration specs are declared.
     */
    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // Always an empty list, since there are no auto-migrations. Arrays.asList gives a
        // fixed-size list, so callers cannot add to it.
        List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
        return _autoMigrations;
    }

    /**
     * Double-checked lazy creation. The first null check skips the lock once the DAO exists. The
     * second check, inside the lock, makes sure two racing threads do not both create an instance.
     * The value read inside the lock is what gets returned. Every getter below follows this same
     * pattern.
     */
    @Override // com.lannetor.data.db.LannetorDb
    public AuthorsDao authorsDao() {
        AuthorsDao authorsDao;
        if (this._authorsDao != null) {
            return this._authorsDao;
        }
        // The lock is the database object itself, so all DAO getters share one monitor with any
        // other code that synchronizes on this instance.
        synchronized (this) {
            if (this._authorsDao == null) {
                this._authorsDao = new AuthorsDao_Impl(this);
            }
            authorsDao = this._authorsDao;
        }
        return authorsDao;
    }

    @Override // com.lannetor.data.db.LannetorDb
    public UsersDao usersDao() {
        UsersDao usersDao;
        if (this._usersDao != null) {
            return this._usersDao;
        }
        synchronized (this) {
            if (this._usersDao == null) {
                this._usersDao = new UsersDao_Impl(this);
            }
            usersDao = this._usersDao;
        }
        return usersDao;
    }

    @Override // com.lannetor.data.db.LannetorDb
    public BookmarksDao bookmarksDao() {
        BookmarksDao bookmarksDao;
        if (this._bookmarksDao != null) {
            return this._bookmarksDao;
        }
        synchronized (this) {
            if (this._bookmarksDao == null) {
                this._bookmarksDao = new BookmarksDao_Impl(this);
            }
            bookmarksDao = this._bookmarksDao;
        }
        return bookmarksDao;
    }

    @Override // com.lannetor.data.db.LannetorDb
    public CourseAuthorsDao courseAuthorsDao() {
        CourseAuthorsDao courseAuthorsDao;
        if (this._courseAuthorsDao != null) {
            return this._courseAuthorsDao;
        }
        synchronized (this) {
            if (this._courseAuthorsDao == null) {
                this._courseAuthorsDao = new CourseAuthorsDao_Impl(this);
            }
            courseAuthorsDao = this._courseAuthorsDao;
        }
        return courseAuthorsDao;
    }

    /**
     * The method name differs from the field name, but it returns the single cached AssignedByDao
     * instance held in `_assignedByDao`.
     */
    @Override // com.lannetor.data.db.LannetorDb
    public AssignedByDao courseAssignedByDao() {
        AssignedByDao assignedByDao;
        if (this._assignedByDao != null) {
            return this._assignedByDao;
        }
        synchronized (this) {
            if (this._assignedByDao == null) {
                this._assignedByDao = new AssignedByDao_Impl(this);
            }
            assignedByDao = this._assignedByDao;
        }
        return assignedByDao;
    }

    @Override // com.lannetor.data.db.LannetorDb
    public CoursesDao coursesDao() {
        CoursesDao coursesDao;
        if (this._coursesDao != null) {
            return this._coursesDao;
        }
        synchronized (this) {
            if (this._coursesDao == null) {
                this._coursesDao = new CoursesDao_Impl(this);
            }
            coursesDao = this._coursesDao;
        }
        return coursesDao;
    }

    @Override // com.lannetor.data.db.LannetorDb
    public CourseCompletionMarksDao courseCompletionMarksDao() {
        CourseCompletionMarksDao courseCompletionMarksDao;
        if (this._courseCompletionMarksDao != null) {
            return this._courseCompletionMarksDao;
        }
        synchronized (this) {
            if (this._courseCompletionMarksDao == null) {
                this._courseCompletionMarksDao = new CourseCompletionMarksDao_Impl(this);
            }
            courseCompletionMarksDao = this._courseCompletionMarksDao;
        }
        return courseCompletionMarksDao;
    }

    @Override // com.lannetor.data.db.LannetorDb
    public CoursesProgressDao coursesProgressDao() {
        CoursesProgressDao coursesProgressDao;
        if (this._coursesProgressDao != null) {
            return this._coursesProgressDao;
        }
        synchronized (this) {
            if (this._coursesProgressDao == null) {
                this._coursesProgressDao = new CoursesProgressDao_Impl(this);
            }
            coursesProgressDao = this._coursesProgressDao;
        }
        return coursesProgressDao;
    }

    @Override // com.lannetor.data.db.LannetorDb
    public CourseTopicsDao courseTopicsDao() {
        CourseTopicsDao courseTopicsDao;
        if (this._courseTopicsDao != null) {
            return this._courseTopicsDao;
        }
        synchronized (this) {
            if (this._courseTopicsDao == null) {
                this._courseTopicsDao = new CourseTopicsDao_Impl(this);
            }
            courseTopicsDao = this._courseTopicsDao;
        }
        return courseTopicsDao;
    }

    @Override // com.lannetor.data.db.LannetorDb
    public FeaturedCoursesDao featuredCoursesDao() {
        FeaturedCoursesDao featuredCoursesDao;
        if (this._featuredCoursesDao != null) {
            return this._featuredCoursesDao;
        }
        synchronized (this) {
            if (this._featuredCoursesDao == null) {
                this._featuredCoursesDao = new FeaturedCoursesDao_Impl(this);
            }
            featuredCoursesDao = this._featuredCoursesDao;
        }
        return featuredCoursesDao;
    }
}
