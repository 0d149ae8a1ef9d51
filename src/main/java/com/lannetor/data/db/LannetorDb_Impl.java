/*
 * Builds, opens, checks and empties the SQLite database behind LannetorDb, and hands out its data
 * access objects. createOpenHelper wraps a RoomOpenHelper delegate with four jobs: createAllTables
 * writes 54 tables, their indexes and the room_master_table hash row; onOpen turns on foreign keys
 * and starts change tracking; dropAllTables and onCreate forward to registered callbacks;
 * onValidateSchema compares each table's expected columns, foreign keys and indexes with what the
 * file holds. createInvalidationTracker names the same 54 tables for change notification, and
 * clearAllTables deletes their rows in one transaction. getRequiredTypeConverters tells the base
 * class which converters each DAO needs. Each DAO getter builds its implementation on first call
 * under the instance lock and caches it in a volatile field, so later calls get that same object.
 */
package com.lannetor.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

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
 * Final subclass of LannetorDb that holds one field per DAO type. The class-level annotation hides
 * unchecked and deprecation warnings for everything in the class, so code added here later will
 * not raise those warnings either.
 *
 * Room database implementation for LannetorDb. It owns the SQL for every table and index, and the
 * expected shape used to check an existing database on open.
 *
 * Room implementation of LannetorDb. Each DAO below is created lazily, at most once per database
 * instance, and then reused.
 *
 * Database implementation whose data access objects are created lazily
 * on first use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LannetorDb_Impl extends LannetorDb {
  /**
   * The DAO caches are volatile so that a thread taking the lock-free path in a getter sees a
   * fully built DAO, not a half-built one.
   *
   * Each field starts null and its getter below sets it at most once, while holding the lock on
   * this instance. No code here sets one back to null. The volatile modifier is what lets the
   * unlocked null check trust what it reads: a thread that sees a non-null reference also sees
   * every write the DAO constructor made before the assignment. Without volatile, a thread on the
   * fast path could get a reference to an object whose fields it cannot yet see.
   */
  // Every DAO field is volatile, so a reference written by one thread is seen by other threads
  // without locking. Volatile does not make a check-then-assign sequence atomic, so any code that
  // fills these fields lazily needs its own lock to avoid building two instances.
  private volatile UsersDao _usersDao;

  // Cache for coursesDao(). That getter is one of ten that copy the field into a local variable
  // inside the lock and return the copy after releasing it.
  private volatile CoursesDao _coursesDao;

  // Cache for organizationsDao(). That getter returns the field from inside the synchronized
  // block, so the lock is released by the return itself.
  private volatile OrganizationsDao _organizationsDao;

  // Cache for groupsDao(). Its first call builds GroupsDao_Impl with a reference to this database;
  // later calls return that same object.
  private volatile GroupsDao _groupsDao;

  // Cache for coursesProgressDao(). That getter uses the local-copy form, like coursesDao() and
  // the other getters at the start of the getter list.
  private volatile CoursesProgressDao _coursesProgressDao;

  // Cache for lessonsDao(). The getter builds LessonsDao_Impl at most once, because the second
  // null check runs while the lock on this instance is held.
  private volatile LessonsDao _lessonsDao;

  // Cache for lessonsProgressDao(). It stays null until the first call, so a database that never
  // asks for this DAO never builds it.
  private volatile LessonsProgressDao _lessonsProgressDao;

  // Cache for topicsDao(), filled on first call under the instance lock.
  private volatile TopicsDao _topicsDao;

  // Cache for courseTopicsDao(). That getter uses the local-copy form; the value returned is the
  // same as with the return-inside-lock form.
  private volatile CourseTopicsDao _courseTopicsDao;

  // Cache for groupCoursesDao(), filled on first call and never replaced afterwards by code in
  // this class.
  private volatile GroupCoursesDao _groupCoursesDao;

  // Cache for courseLibraryDao(). Its converter list is registered under CourseLibraryDao.class in
  // getRequiredTypeConverters.
  private volatile CourseLibraryDao _courseLibraryDao;

  // Cache for courseAuthorsDao(), one of the getters in local-copy form.
  private volatile CourseAuthorsDao _courseAuthorsDao;

  // Cache for authorsDao(). That getter is the first one in the getter list and shows the
  // local-copy form that the first ten getters use.
  private volatile AuthorsDao _authorsDao;

  // Cache for bookmarksDao(), built lazily with this database as its constructor argument.
  private volatile BookmarksDao _bookmarksDao;

  // Cache for flagStatesDao(). The getter takes the lock only while the field is still null.
  private volatile FlagStatesDao _flagStatesDao;

  // Cache for courseFlagStatesDao(), filled by that getter on first call.
  private volatile CourseFlagStatesDao _courseFlagStatesDao;

  // Cache for userPlayerConfigurationDao(). A thread that finds the field non-null returns it
  // without locking.
  private volatile UserPlayerConfigurationDao _userPlayerConfigurationDao;

  // Cache for downloadingFilesDao(), built at most once per database instance.
  private volatile DownloadingFilesDao _downloadingFilesDao;

  // Cache for defaultPlayerConfigurationDao(), filled on first call under the lock.
  private volatile DefaultPlayerConfigurationDao _defaultPlayerConfigurationDao;

  // Cache for offlineCoursesDao(). Two threads that call the getter together for the first time
  // both end up with the single object the first one to take the lock built.
  private volatile OfflineCoursesDao _offlineCoursesDao;

  // Cache for workerStatusDao(), filled lazily like the other DAO fields.
  private volatile WorkerStatusDao _workerStatusDao;

  // Cache for inAppPurchasesDao(). The getter builds InAppPurchasesDao_Impl with this database on
  // first call.
  private volatile InAppPurchasesDao _inAppPurchasesDao;

  // Cache for stepsProgressDao(), built on first call and then reused.
  private volatile StepsProgressDao _stepsProgressDao;

  // Cache for skuDetailsDao(), filled under the instance lock on first call.
  private volatile SkuDetailsDao _skuDetailsDao;

  // Cache for courseCompletionsDao(), returned without locking once set.
  private volatile CourseCompletionsDao _courseCompletionsDao;

  // Cache for courseSessionDao(), filled on first call.
  private volatile CourseSessionDao _courseSessionDao;

  // Cache for quizAttempts(). The getter's name has no Dao suffix, unlike the field and the type.
  private volatile QuizAttemptsDao _quizAttemptsDao;

  // Cache for courseCompletionMarksDao(), one of the getters in local-copy form.
  private volatile CourseCompletionMarksDao _courseCompletionMarksDao;

  // Cache for quizScoreDao(), filled on first call under the lock.
  private volatile QuizScoreDao _quizScoreDao;

  // Cache for coursePaymentStatusesDao(). The getter name uses the plural Statuses, while the
  // field and the DAO type use the singular.
  private volatile CoursePaymentStatusDao _coursePaymentStatusDao;

  // Cache for featuredCoursesDao(), the last getter in local-copy form.
  private volatile FeaturedCoursesDao _featuredCoursesDao;

  // Cache for textContentsDao(), built lazily on first call.
  private volatile TextContentsDao _textContentsDao;

  // Cache for imageContentsDao(), filled on first call and then reused.
  private volatile ImageContentsDao _imageContentsDao;

  // Cache for audioContentDao(), built at most once per database instance.
  private volatile AudioContentDao _audioContentDao;

  // Cache for dividerContentDao(), filled under the instance lock.
  private volatile DividerContentDao _dividerContentDao;

  // Cache for videoContentsDao(), returned without locking once non-null.
  private volatile VideoContentsDao _videoContentsDao;

  // Cache for listContentDao(), filled on first call.
  private volatile ListContentDao _listContentDao;

  // Cache for attachmentContentDao(), built lazily with this database.
  private volatile AttachmentContentDao _attachmentContentDao;

  // Cache for unknownContentsDao(), filled on first call.
  private volatile UnknownContentsDao _unknownContentsDao;

  // Cache for textStepsDao(), filled on first call under the lock.
  private volatile TextStepsDao _textStepsDao;

  // Cache for videoStepsDao(), built at most once.
  private volatile VideoStepsDao _videoStepsDao;

  // Cache for quizStepsDao(), filled lazily.
  private volatile QuizStepsDao _quizStepsDao;

  // Cache for tabsContentDao(), filled on first call.
  private volatile TabsContentDao _tabsContentDao;

  // Cache for embedded360ContentDao(), the last getter in the class.
  private volatile Embedded360ContentDao _embedded360ContentDao;

  // Cache for quizWebCamDao(), built on first call and reused.
  private volatile QuizWebCamDao _quizWebCamDao;

  // Cache for galleryContentDao(), filled under the instance lock.
  private volatile GalleryContentDao _galleryContentDao;

  // Cache for courseAssignedByDao(). The getter name carries a course prefix that the field and
  // the AssignedByDao type do not.
  private volatile AssignedByDao _assignedByDao;

  // Cache for quizAnswersDao(), filled lazily on first call.
  private volatile QuizAnswersDao _quizAnswersDao;

  // Cache for flashCardContentDao(), built at most once per database instance.
  private volatile FlashCardContentDao _flashCardContentDao;

  // Cache for hotSpotContentDao(), filled on first call.
  private volatile HotSpotContentDao _hotSpotContentDao;

  // Cache for quoteContentsDao(), filled lazily under the lock.
  private volatile QuoteContentsDao _quoteContentsDao;

  // Cache for scormProgressDao(), built on first call and reused.
  private volatile ScormProgressDao _scormProgressDao;

  // Cache for quizQuestionsDao(), filled on first call.
  private volatile QuizQuestionsDao _quizQuestionsDao;

  // Cache for quizQuestionAttemptsDao(). The getter name is plural, while the field and the DAO
  // type are singular.
  private volatile QuizQuestionAttemptDao _quizQuestionAttemptDao;

  // Wires the schema logic below into a SupportSQLiteOpenHelper. Nothing is opened here: the
  // helper this returns opens the file when the base class first asks it for a database, and only
  // then do the delegate's create, upgrade, validate and open steps run. The configuration
  // supplies the context, the file name and the helper factory, so the same schema code serves
  // whatever helper implementation the configuration carries.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(28) gives the schema version RoomOpenHelper compares with the version stored in the
    // file. The two strings passed after the delegate are the identity hash and the legacy hash.
    // RoomOpenHelper checks the first one against the row createAllTables writes into
    // room_master_table, so that literal and the one in the INSERT must stay identical.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(28) {
      // Runs on a brand-new file, and on the destructive path after dropAllTables. Every statement
      // uses IF NOT EXISTS, so running it over tables that already exist leaves them and their
      // rows alone. Tables may name parents that are created later in the list, as Courses does
      // with Organizations, because SQLite only resolves a foreign key target when rows are
      // written, not when the table is created.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The widest table: 35 columns with courseId as primary key. Inserting a course needs an
        // Organizations row with the same organizationId once foreign keys are on, because of the
        // NO ACTION key. Three columns carry DEFAULT clauses (deadlineDate, paymentRequired 0,
        // kind 'native'), and onValidateSchema expects those same default strings. Column groups
        // share prefixes such as duration_, price_, image_ and description_, and all columns in
        // those groups are NOT NULL except price_currency and the two product-id columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Courses` (`courseId` INTEGER NOT NULL, `title` TEXT NOT NULL, `rating` REAL NOT NULL, `reference` TEXT, `intendedFor` TEXT, `language` TEXT, `organizationId` INTEGER NOT NULL, `isWebCamEnabled` INTEGER NOT NULL, `deadlineDate` TEXT NOT NULL DEFAULT '', `url` TEXT, `paymentRequired` INTEGER NOT NULL DEFAULT 0, `kind` TEXT NOT NULL DEFAULT 'native', `scormStepTitle` TEXT, `scormLessonTitle` TEXT, `scormLessonDescription` TEXT, `hideStepDuration` INTEGER NOT NULL, `duration_seconds` INTEGER NOT NULL, `duration_shortPrintable` TEXT NOT NULL, `duration_mediumPrintable` TEXT NOT NULL, `duration_longPrintable` TEXT NOT NULL, `price_currency` TEXT, `price_currencySymbol` TEXT NOT NULL, `price_amountCents` INTEGER NOT NULL, `price_printable` TEXT NOT NULL, `price_appleProductId` TEXT, `price_googleProductId` TEXT, `image_url` TEXT NOT NULL, `image_type` TEXT NOT NULL, `image_caption` TEXT NOT NULL, `image_width` INTEGER NOT NULL, `image_height` INTEGER NOT NULL, `description_longDesc` TEXT NOT NULL, `description_shortDesk` TEXT NOT NULL, `description_video_url` TEXT NOT NULL, `description_video_type` TEXT NOT NULL, PRIMARY KEY(`courseId`), FOREIGN KEY(`organizationId`) REFERENCES `Organizations`(`organizationId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Non-unique index on organizationId. It lets SQLite look up child courses when an
        // Organizations row is deleted or its key changes, and onValidateSchema expects it under
        // this exact name.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Courses_organizationId` ON `Courses` (`organizationId`)");
        // Standalone lookup table keyed by topicId. CourseTopics points here with ON DELETE NO
        // ACTION, so deleting a topic that a course still lists fails while foreign keys are on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Topics` (`topicId` INTEGER NOT NULL, `name` TEXT NOT NULL, `link` TEXT NOT NULL, `popularity` INTEGER NOT NULL, PRIMARY KEY(`topicId`))");
        // One row per lesson, keyed by (courseId, index). For example, lesson 2 of course 10 is
        // the row (10, 2). The column is called index, an SQL keyword, so any hand-written SQL has
        // to back-quote it as this DDL does. The NO ACTION key means a course cannot be deleted
        // while lessons still point at it; these rows have to go first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Lessons` (`courseId` INTEGER NOT NULL, `index` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `duration_seconds` INTEGER NOT NULL, `duration_printable` TEXT NOT NULL, PRIMARY KEY(`courseId`, `index`), FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Index on courseId matching the foreign key; onValidateSchema looks for this exact name
        // and ASC order.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Lessons_courseId` ON `Lessons` (`courseId`)");
        // Authors keyed by authorId; CourseAuthors cascades from here, so deleting an author also
        // removes that author's course links.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Authors` (`authorId` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `avatar` TEXT, `bio` TEXT, `webUrl` TEXT, `facebookUrl` TEXT, `linkedInUrl` TEXT, `twitterUrl` TEXT, `activeSince` TEXT NOT NULL, `links` TEXT NOT NULL, PRIMARY KEY(`authorId`))");
        // Join table between Courses and Authors with key (courseId, authorId), so an author
        // appears at most once per course; index holds a position within the course. Both foreign
        // keys are ON DELETE CASCADE, so deleting either parent deletes the link rows instead of
        // failing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CourseAuthors` (`courseId` INTEGER NOT NULL, `authorId` INTEGER NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`courseId`, `authorId`), FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`authorId`) REFERENCES `Authors`(`authorId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on courseId so that cascading deletes from Courses, and lookups by course, do not
        // scan the table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CourseAuthors_courseId` ON `CourseAuthors` (`courseId`)");
        // Index on authorId; it serves the second cascade and lookups by author.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CourseAuthors_authorId` ON `CourseAuthors` (`authorId`)");
        // Keyed by the TEXT column id, which is also a foreign key to Users(id), so there is at
        // most one row per Users id. Both keys cascade: deleting that user or the course removes
        // the row. courseId and userId are plain columns here, and userId has no key of its own.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AssignedBy` (`id` TEXT NOT NULL, `courseId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `index` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `Users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on courseId to support the cascade from Courses.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_AssignedBy_courseId` ON `AssignedBy` (`courseId`)");
        // Index on id, the column that is both the primary key and the foreign key to Users;
        // validation expects it by this name even though the key already covers it.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_AssignedBy_id` ON `AssignedBy` (`id`)");
        // Users is keyed by the TEXT id, while userId is an ordinary INTEGER column with no
        // uniqueness constraint. AssignedBy refers to id, not userId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Users` (`id` TEXT NOT NULL, `userId` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `avatar` TEXT, `bio` TEXT, `webUrl` TEXT, `facebookUrl` TEXT, `linkedInUrl` TEXT, `twitterUrl` TEXT, `activeSince` TEXT NOT NULL, `link` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Organizations keyed by organizationId. Both Courses and CourseLibrary point here with NO
        // ACTION, so an organization cannot be deleted while either table still refers to it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Organizations` (`organizationId` INTEGER NOT NULL, `name` TEXT NOT NULL, `avatar` TEXT, `bio` TEXT, `webUrl` TEXT, `facebookUrl` TEXT, `linkedInUrl` TEXT, `twitterUrl` TEXT, `activeSince` TEXT NOT NULL, `link` TEXT NOT NULL, PRIMARY KEY(`organizationId`))");
        // Join table with key (courseId, topicId). Its two foreign keys behave differently:
        // deleting a course cascades and removes its links, while deleting a topic that is still
        // linked fails. isMain is a stored INTEGER flag.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CourseTopics` (`courseId` INTEGER NOT NULL, `topicId` INTEGER NOT NULL, `index` INTEGER NOT NULL, `isMain` INTEGER NOT NULL, PRIMARY KEY(`courseId`, `topicId`), FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`topicId`) REFERENCES `Topics`(`topicId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Index on courseId, needed for the cascade from Courses.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CourseTopics_courseId` ON `CourseTopics` (`courseId`)");
        // Index on topicId, used when SQLite checks for referencing rows before a Topics delete.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CourseTopics_topicId` ON `CourseTopics` (`topicId`)");
        // groupId is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns ids when none is
        // supplied and never reuses one. The highest id is kept in sqlite_sequence, so emptying
        // the table with DELETE, as clearAllTables does, does not restart numbering. coursesIds is
        // a single TEXT column, not a foreign key, so SQLite does not check the course ids it
        // holds.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Groups` (`groupId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `userId` INTEGER NOT NULL, `index` INTEGER NOT NULL, `source` TEXT NOT NULL, `legacyKey` TEXT, `emptyState` TEXT, `path` TEXT NOT NULL, `showAssignmentInformation` INTEGER NOT NULL, `coursesIds` TEXT NOT NULL)");
        // Quiz steps keyed by (courseId, lessonIndex, index); courseStepId is NOT NULL but outside
        // the key. settings_numberOfQuestions is the only nullable column among the 19. The NO
        // ACTION key to Courses blocks deleting a course that still has quiz steps.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuizSteps` (`courseStepId` INTEGER NOT NULL, `courseId` INTEGER NOT NULL, `lessonIndex` INTEGER NOT NULL, `index` INTEGER NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `attemptsLeft` INTEGER NOT NULL, `attempts` INTEGER NOT NULL, `lastCoolDownTime` TEXT NOT NULL, `lastAttemptTime` TEXT NOT NULL, `duration_seconds` INTEGER NOT NULL, `duration_printable` TEXT NOT NULL, `settings_webCamEnabled` INTEGER NOT NULL, `settings_quizCoolDown` INTEGER NOT NULL, `settings_shuffleAnswers` INTEGER NOT NULL, `settings_shuffleQuestions` INTEGER NOT NULL, `settings_numberOfQuestions` INTEGER, `settings_showAnswerFeedback` INTEGER NOT NULL, `settings_passingScorePercentage` INTEGER NOT NULL, PRIMARY KEY(`courseId`, `lessonIndex`, `index`), FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Index on courseId matching the foreign key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_QuizSteps_courseId` ON `QuizSteps` (`courseId`)");
        // Text steps share the step key layout (courseId, lessonIndex, index) and have their own
        // table. For example, step 4 of lesson 1 in course 10 is (10, 1, 4) here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TextSteps` (`courseStepId` INTEGER NOT NULL, `courseId` INTEGER NOT NULL, `lessonIndex` INTEGER NOT NULL, `index` INTEGER NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `duration_seconds` INTEGER NOT NULL, `duration_printable` TEXT NOT NULL, PRIMARY KEY(`courseId`, `lessonIndex`, `index`), FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Index on courseId matching the foreign key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_TextSteps_courseId` ON `TextSteps` (`courseId`)");
        // Video steps, with the same three-part step key; caption is the only nullable column.
        // seek and subTitlesEnabled are stored as INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VideoSteps` (`courseStepId` INTEGER NOT NULL, `courseId` INTEGER NOT NULL, `lessonIndex` INTEGER NOT NULL, `index` INTEGER NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `videoUrl` TEXT NOT NULL, `seek` INTEGER NOT NULL, `layout` TEXT NOT NULL, `caption` TEXT, `fileName` TEXT NOT NULL, `subtitles` TEXT NOT NULL, `subTitlesEnabled` INTEGER NOT NULL, `duration_seconds` INTEGER NOT NULL, `duration_printable` TEXT NOT NULL, PRIMARY KEY(`courseId`, `lessonIndex`, `index`), FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Index on courseId matching the foreign key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_VideoSteps_courseId` ON `VideoSteps` (`courseId`)");
        // Content rows add stepIndex to the key, giving (courseId, lessonIndex, stepIndex, index).
        // Item 0 of step 4 in lesson 1 of course 10 is (10, 1, 4, 0). caption is nullable; width
        // and height are required integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ImageContents` (`courseId` INTEGER NOT NULL, `lessonIndex` INTEGER NOT NULL, `stepIndex` INTEGER NOT NULL, `index` INTEGER NOT NULL, `url` TEXT NOT NULL, `layout` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `caption` TEXT, PRIMARY KEY(`courseId`, `lessonIndex`, `stepIndex`, `index`), FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Index on courseId, the column checked when a Courses row is deleted.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ImageContents_courseId` ON `ImageContents` (`courseId`)");
        // Text content items; text is the single non-key column and is required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TextContents` (`courseId` INTEGER NOT NULL, `lessonIndex` INTEGER NOT NULL, `stepIndex` INTEGER NOT NULL, `index` INTEGER NOT NULL, `text` TEXT NOT NULL, PRIMARY KEY(`courseId`, `lessonIndex`, `stepIndex`, `index`), FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Index on courseId matching the foreign key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_TextContents_courseId` ON `TextContents` (`courseId`)");
        // Quote content items with required text and author.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuoteContents` (`courseId` INTEGER NOT NULL, `lessonIndex` INTEGER NOT NULL, `stepIndex` INTEGER NOT NULL, `index` INTEGER NOT NULL, `text` TEXT NOT NULL, `author` TEXT NOT NULL, PRIMARY KEY(`courseId`, `lessonIndex`, `stepIndex`, `index`), FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Index on courseId matching the foreign key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_QuoteContents_courseId` ON `QuoteContents` (`courseId`)");
        // Video content items; caption is nullable and the others are required. Unlike VideoSteps,
        // the length is one INTEGER column named duration rather than the duration_seconds and
        // duration_printable pair.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VideoContents` (`courseId` INTEGER NOT NULL, `lessonIndex` INTEGER NOT NULL, `stepIndex` INTEGER NOT NULL, `index` INTEGER NOT NULL, `url` TEXT NOT NULL, `seek` INTEGER NOT NULL, `layout` TEXT NOT NULL, `caption` TEXT, `duration` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `subtitles` TEXT NOT NULL, `subTitlesEnabled` INTEGER NOT NULL, PRIMARY KEY(`courseId`, `lessonIndex`, `stepIndex`, `index`), FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Index on courseId matching the foreign key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_VideoContents_courseId` ON `VideoContents` (`courseId`)");
        // Quiz questions keyed like content rows. quizQuestionId is NOT NULL but not part of the
        // key. The image_, general_ and result_ column groups are all nullable, so a question can
        // lack any of them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuizQuestions` (`courseId` INTEGER NOT NULL, `lessonIndex` INTEGER NOT NULL, `stepIndex` INTEGER NOT NULL, `index` INTEGER NOT NULL, `type` TEXT NOT NULL, `text` TEXT NOT NULL, `quizQuestionId` INTEGER NOT NULL, `image_url` TEXT, `image_type` TEXT, `image_caption` TEXT, `image_width` INTEGER, `image_height` INTEGER, `general_type` TEXT, `general_feedback` TEXT, `result_type` TEXT, `result_correct` TEXT, `result_incorrect` TEXT, PRIMARY KEY(`courseId`, `lessonIndex`, `stepIndex`, `index`), FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Index on courseId matching the foreign key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_QuizQuestions_courseId` ON `QuizQuestions` (`courseId`)");
        // Quiz answers need a five-part key because they sit one level below questions. For
        // example, answer 2 of question 0 in step 3, lesson 1, course 10 is (10, 1, 3, 0, 2).
        // correct is stored as an INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuizAnswers` (`courseId` INTEGER NOT NULL, `lessonIndex` INTEGER NOT NULL, `stepIndex` INTEGER NOT NULL, `questionIndex` INTEGER NOT NULL, `index` INTEGER NOT NULL, `text` TEXT NOT NULL, `correct` INTEGER NOT NULL, PRIMARY KEY(`courseId`, `lessonIndex`, `stepIndex`, `questionIndex`, `index`), FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Index on courseId matching the foreign key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_QuizAnswers_courseId` ON `QuizAnswers` (`courseId`)");
        // One progress row per (courseId, userId) pair; progressId is a nullable INTEGER and not
        // the key, so several rows may hold the same or no progressId. scormRegistrationId and the
        // timeLeft_ pair are nullable. The NO ACTION key means progress rows block deletion of
        // their course.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CoursesProgress` (`progressId` INTEGER, `courseId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `photos` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `scormRegistrationId` TEXT, `origin` TEXT NOT NULL, `timeLeft_seconds` INTEGER, `timeLeft_printable` TEXT, PRIMARY KEY(`courseId`, `userId`), FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Index on courseId matching the foreign key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CoursesProgress_courseId` ON `CoursesProgress` (`courseId`)");
        // All three columns form the key and there are no others, so the information is whether a
        // (courseId, userId, index) row exists. Inserting the same triple twice violates the key.
        // The table has no foreign key, so deleting a course neither removes nor is blocked by
        // these rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LessonsProgress` (`courseId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`courseId`, `userId`, `index`))");
        // Step progress keyed by (courseId, userId, lessonIndex, index). attempts and timeSpent
        // are nullable. With no foreign key, these rows are independent of Courses for deletes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StepsProgress` (`courseId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `lessonIndex` INTEGER NOT NULL, `index` INTEGER NOT NULL, `type` TEXT NOT NULL, `completed` INTEGER NOT NULL, `attempts` INTEGER, `timeSpent` INTEGER, `courseStepId` INTEGER NOT NULL, PRIMARY KEY(`courseId`, `userId`, `lessonIndex`, `index`))");
        // One row per courseId with an isFeatured flag; no foreign key to Courses, so a row may
        // exist for a course not stored locally.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FeaturedCourses` (`courseId` INTEGER NOT NULL, `isFeatured` INTEGER NOT NULL, PRIMARY KEY(`courseId`))");
        // One row per (courseId, userId) with an isCompleted flag; no foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CourseCompletionMarks` (`courseId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `isCompleted` INTEGER NOT NULL, PRIMARY KEY(`courseId`, `userId`))");
        // Keyed by courseCompletionId alone, so one course and user pair can have several
        // completion rows. The five is...Action columns are required INTEGER flags;
        // certificateUrl, expiresAt, issuedAt, expiryDate, revokeDate and status are nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CourseCompletions` (`courseCompletionId` INTEGER NOT NULL, `courseId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `title` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `certificateUrl` TEXT, `createdAt` TEXT NOT NULL, `expiresAt` TEXT, `relationships` TEXT NOT NULL, `isPaymentNeededAction` INTEGER NOT NULL, `isPersonalVerificationMissingAction` INTEGER NOT NULL, `isPersonalVerificationPendingAction` INTEGER NOT NULL, `isWebcamCorrectionPendingAction` INTEGER NOT NULL, `isCertificateGenerationPendingAction` INTEGER NOT NULL, `provider` TEXT NOT NULL, `issuedAt` TEXT, `expiryDate` TEXT, `revokeDate` TEXT, `status` TEXT, PRIMARY KEY(`courseCompletionId`))");
        // Key (url, courseId, userId, type): the same course may be listed under several urls or
        // types for one user; index is outside the key. The NO ACTION key to Courses blocks
        // deleting a course that is still listed.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GroupCourses` (`url` TEXT NOT NULL, `courseId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `type` TEXT NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`url`, `courseId`, `userId`, `type`), FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Index on courseId matching the foreign key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_GroupCourses_courseId` ON `GroupCourses` (`courseId`)");
        // Keyed by courseId alone; userId is an ordinary column, so a second insert for the same
        // course under another userId conflicts with the first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineCourses` (`courseId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `downloadedAt` TEXT NOT NULL, PRIMARY KEY(`courseId`))");
        // Keyed by bookmarkId; courseId must name an existing course, and bookmarks block deletion
        // of their course.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Bookmarks` (`bookmarkId` INTEGER NOT NULL, `courseId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, PRIMARY KEY(`bookmarkId`), FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Index on courseId matching the foreign key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Bookmarks_courseId` ON `Bookmarks` (`courseId`)");
        // Keyed by downloadId. groupId is a plain INTEGER here and has no foreign key to Groups.
        // loaded and total are both INTEGER; for example, loaded 512 of total 2048 is a quarter of
        // a file.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadingFiles` (`downloadId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `url` TEXT NOT NULL, `fileName` TEXT NOT NULL, `path` TEXT NOT NULL, `loaded` INTEGER NOT NULL, `total` INTEGER NOT NULL, `state` TEXT NOT NULL, `type` TEXT NOT NULL, `createdAt` TEXT NOT NULL, PRIMARY KEY(`downloadId`))");
        // Lookup table keyed by flagStateId; CourseFlagStates points here with NO ACTION, so a
        // still-referenced row cannot be deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FlagStates` (`flagStateId` INTEGER NOT NULL, `name` TEXT NOT NULL, `shortName` TEXT NOT NULL, `nation` TEXT NOT NULL, PRIMARY KEY(`flagStateId`))");
        // Join table keyed by (courseId, flagStateId). Deleting the course cascades to these rows;
        // deleting a referenced FlagStates row fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CourseFlagStates` (`courseId` INTEGER NOT NULL, `flagStateId` INTEGER NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`courseId`, `flagStateId`), FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`flagStateId`) REFERENCES `FlagStates`(`flagStateId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Index on courseId for the cascade from Courses.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CourseFlagStates_courseId` ON `CourseFlagStates` (`courseId`)");
        // Index on flagStateId for the NO ACTION check on FlagStates deletes.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CourseFlagStates_flagStateId` ON `CourseFlagStates` (`flagStateId`)");
        // Payment statuses keyed by paymentId; orderId is a required TEXT column but not unique
        // here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CoursePaymentStatuses` (`paymentId` INTEGER NOT NULL, `courseId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `status` TEXT NOT NULL, `orderId` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`paymentId`))");
        // Keyed by the TEXT orderId, so one row per order; token is required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `InAppPurchases` (`orderId` TEXT NOT NULL, `courseId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `status` TEXT NOT NULL, `token` TEXT NOT NULL, PRIMARY KEY(`orderId`))");
        // Keyed by the TEXT sku. priceAmountMicros is an INTEGER column, which SQLite stores in up
        // to 64 bits, so a price of 4.99 stored in micros (4,990,000) fits easily. title and
        // description are nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SkuDetails` (`sku` TEXT NOT NULL, `price` TEXT NOT NULL, `priceAmountMicros` INTEGER NOT NULL, `priceCurrencyCode` TEXT NOT NULL, `title` TEXT, `description` TEXT, `type` TEXT NOT NULL, PRIMARY KEY(`sku`))");
        // id is AUTOINCREMENT like Groups.groupId, so SQLite numbers sessions and does not reuse
        // ids after deletes. The table has no foreign keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CourseSession` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `courseId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `courseVersionId` INTEGER NOT NULL, `startedAt` TEXT NOT NULL, `endedAt` TEXT NOT NULL)");
        // Keyed by quizQuestionId alone, so a newer attempt for the same question has to replace
        // or update the earlier row rather than be added beside it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuizQuestionAttempt` (`quizQuestionId` INTEGER NOT NULL, `courseStepId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `correct` INTEGER NOT NULL, `selectedOptions` TEXT NOT NULL, PRIMARY KEY(`quizQuestionId`))");
        // Keyed by courseStepId alone; percentageScore is stored as TEXT, not as a number.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuizScore` (`courseStepId` INTEGER NOT NULL, `startedAt` TEXT NOT NULL, `finishedAt` TEXT NOT NULL, `userId` INTEGER NOT NULL, `passed` INTEGER NOT NULL, `percentageScore` TEXT NOT NULL, PRIMARY KEY(`courseStepId`))");
        // Keyed by the TEXT id; the attempt counters are required INTEGER columns and the two
        // times are required TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuizAttempts` (`id` TEXT NOT NULL, `courseStepId` INTEGER NOT NULL, `attemptsLeft` INTEGER NOT NULL, `attempts` INTEGER NOT NULL, `lastCoolDownTime` TEXT NOT NULL, `lastAttemptTime` TEXT NOT NULL, `userId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by quizQuestionId; imagePath and the second id column are required TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuizWebCam` (`quizQuestionId` INTEGER NOT NULL, `courseStepId` INTEGER NOT NULL, `courseId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `imagePath` TEXT NOT NULL, `cloudinaryId` TEXT NOT NULL, PRIMARY KEY(`quizQuestionId`))");
        // Keyed by the TEXT id; payload is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WorkerStatus` (`id` TEXT NOT NULL, `success` INTEGER NOT NULL, `message` TEXT NOT NULL, `payload` TEXT, PRIMARY KEY(`id`))");
        // Keyed by id, with organizationId pointing at Organizations through a NO ACTION key;
        // thumbnails and links are single TEXT columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CourseLibrary` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `name` TEXT NOT NULL, `organizationId` INTEGER NOT NULL, `thumbnails` TEXT NOT NULL, `coursesCount` INTEGER NOT NULL, `links` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`organizationId`) REFERENCES `Organizations`(`organizationId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Index on organizationId matching the foreign key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CourseLibrary_organizationId` ON `CourseLibrary` (`organizationId`)");
        // Holds only the four key columns, so a row records that an item exists at that position
        // and nothing else.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UnknownContents` (`courseId` INTEGER NOT NULL, `lessonIndex` INTEGER NOT NULL, `stepIndex` INTEGER NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`courseId`, `lessonIndex`, `stepIndex`, `index`), FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Index on courseId matching the foreign key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_UnknownContents_courseId` ON `UnknownContents` (`courseId`)");
        // Divider items with a required dividerType.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DividerContent` (`courseId` INTEGER NOT NULL, `lessonIndex` INTEGER NOT NULL, `stepIndex` INTEGER NOT NULL, `index` INTEGER NOT NULL, `dividerType` TEXT NOT NULL, PRIMARY KEY(`courseId`, `lessonIndex`, `stepIndex`, `index`), FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Index on courseId matching the foreign key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DividerContent_courseId` ON `DividerContent` (`courseId`)");
        // List items with required text and listType.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ListContent` (`courseId` INTEGER NOT NULL, `lessonIndex` INTEGER NOT NULL, `stepIndex` INTEGER NOT NULL, `index` INTEGER NOT NULL, `text` TEXT NOT NULL, `listType` TEXT NOT NULL, PRIMARY KEY(`courseId`, `lessonIndex`, `stepIndex`, `index`), FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Index on courseId matching the foreign key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ListContent_courseId` ON `ListContent` (`courseId`)");
        // Audio items with required text and url.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AudioContent` (`courseId` INTEGER NOT NULL, `lessonIndex` INTEGER NOT NULL, `stepIndex` INTEGER NOT NULL, `index` INTEGER NOT NULL, `text` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`courseId`, `lessonIndex`, `stepIndex`, `index`), FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Index on courseId matching the foreign key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_AudioContent_courseId` ON `AudioContent` (`courseId`)");
        // Gallery items; images is one TEXT column per item, so its inner structure is not visible
        // to SQL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GalleryContent` (`courseId` INTEGER NOT NULL, `lessonIndex` INTEGER NOT NULL, `stepIndex` INTEGER NOT NULL, `index` INTEGER NOT NULL, `images` TEXT NOT NULL, PRIMARY KEY(`courseId`, `lessonIndex`, `stepIndex`, `index`), FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Index on courseId matching the foreign key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_GalleryContent_courseId` ON `GalleryContent` (`courseId`)");
        // Tab items whose content is one TEXT column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TabsContent` (`courseId` INTEGER NOT NULL, `lessonIndex` INTEGER NOT NULL, `stepIndex` INTEGER NOT NULL, `index` INTEGER NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`courseId`, `lessonIndex`, `stepIndex`, `index`), FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Index on courseId matching the foreign key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_TabsContent_courseId` ON `TabsContent` (`courseId`)");
        // Attachment items; fileSize is stored as TEXT, so SQL cannot sort or sum it numerically.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AttachmentContent` (`courseId` INTEGER NOT NULL, `lessonIndex` INTEGER NOT NULL, `stepIndex` INTEGER NOT NULL, `index` INTEGER NOT NULL, `url` TEXT NOT NULL, `fileName` TEXT NOT NULL, `fileSize` TEXT NOT NULL, PRIMARY KEY(`courseId`, `lessonIndex`, `stepIndex`, `index`), FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Index on courseId matching the foreign key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_AttachmentContent_courseId` ON `AttachmentContent` (`courseId`)");
        // Flash card items whose cards are held in the single TEXT column flashCards.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FlashCardContent` (`courseId` INTEGER NOT NULL, `lessonIndex` INTEGER NOT NULL, `stepIndex` INTEGER NOT NULL, `index` INTEGER NOT NULL, `flashCards` TEXT NOT NULL, PRIMARY KEY(`courseId`, `lessonIndex`, `stepIndex`, `index`), FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Index on courseId matching the foreign key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_FlashCardContent_courseId` ON `FlashCardContent` (`courseId`)");
        // One row per courseId holding a TEXT legacyData value; no foreign key to Courses.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DefaultPlayerConfiguration` (`courseId` INTEGER NOT NULL, `legacyData` TEXT NOT NULL, PRIMARY KEY(`courseId`))");
        // Keyed by userId alone, so each user has at most one row whatever the courseId in it.
        // registrationInstance here is a required INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserPlayerConfiguration` (`userId` INTEGER NOT NULL, `courseId` INTEGER NOT NULL, `courseVersion` INTEGER NOT NULL, `registrationInstance` INTEGER NOT NULL, `legacyData` TEXT NOT NULL, PRIMARY KEY(`userId`))");
        // Keyed by the TEXT id. registrationInstance here is nullable TEXT, unlike the INTEGER
        // column of the same name in UserPlayerConfiguration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ScormProgress` (`id` TEXT NOT NULL, `registrationInstance` TEXT, `courseId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `runtimeXml` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Hot spot items whose spots are held in the single TEXT column hotSpots.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HotSpotContent` (`courseId` INTEGER NOT NULL, `lessonIndex` INTEGER NOT NULL, `stepIndex` INTEGER NOT NULL, `index` INTEGER NOT NULL, `hotSpots` TEXT NOT NULL, PRIMARY KEY(`courseId`, `lessonIndex`, `stepIndex`, `index`), FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Index on courseId matching the foreign key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_HotSpotContent_courseId` ON `HotSpotContent` (`courseId`)");
        // Embedded 360 items with required url, key and layout columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Embedded360Content` (`courseId` INTEGER NOT NULL, `lessonIndex` INTEGER NOT NULL, `stepIndex` INTEGER NOT NULL, `index` INTEGER NOT NULL, `url` TEXT NOT NULL, `s3Key` TEXT NOT NULL, `layout` TEXT NOT NULL, PRIMARY KEY(`courseId`, `lessonIndex`, `stepIndex`, `index`), FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Index on courseId matching the foreign key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Embedded360Content_courseId` ON `Embedded360Content` (`courseId`)");
        // Bookkeeping table that RoomOpenHelper reads on later opens to compare the stored
        // identity hash with the one it was constructed with.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps a single row, so rerunning creation after a
        // destructive drop overwrites the hash instead of adding a second row. The literal must
        // stay equal to the first hash argument given to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f0f30ee0c53a67339218e5e220402955')");
      }

      // RoomOpenHelper calls this on the destructive path, when a version change has no migration
      // and the configuration does not require one, and then calls createAllTables. The drops
      // follow creation order and cover all 54 tables, but not room_master_table, whose row
      // createAllTables overwrites. Callbacks are told only after every drop has run.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets the drop succeed on a file where this table was never created.
        _db.execSQL("DROP TABLE IF EXISTS `Courses`");
        _db.execSQL("DROP TABLE IF EXISTS `Topics`");
        _db.execSQL("DROP TABLE IF EXISTS `Lessons`");
        _db.execSQL("DROP TABLE IF EXISTS `Authors`");
        _db.execSQL("DROP TABLE IF EXISTS `CourseAuthors`");
        _db.execSQL("DROP TABLE IF EXISTS `AssignedBy`");
        _db.execSQL("DROP TABLE IF EXISTS `Users`");
        _db.execSQL("DROP TABLE IF EXISTS `Organizations`");
        _db.execSQL("DROP TABLE IF EXISTS `CourseTopics`");
        _db.execSQL("DROP TABLE IF EXISTS `Groups`");
        _db.execSQL("DROP TABLE IF EXISTS `QuizSteps`");
        _db.execSQL("DROP TABLE IF EXISTS `TextSteps`");
        _db.execSQL("DROP TABLE IF EXISTS `VideoSteps`");
        _db.execSQL("DROP TABLE IF EXISTS `ImageContents`");
        _db.execSQL("DROP TABLE IF EXISTS `TextContents`");
        _db.execSQL("DROP TABLE IF EXISTS `QuoteContents`");
        _db.execSQL("DROP TABLE IF EXISTS `VideoContents`");
        _db.execSQL("DROP TABLE IF EXISTS `QuizQuestions`");
        _db.execSQL("DROP TABLE IF EXISTS `QuizAnswers`");
        _db.execSQL("DROP TABLE IF EXISTS `CoursesProgress`");
        _db.execSQL("DROP TABLE IF EXISTS `LessonsProgress`");
        _db.execSQL("DROP TABLE IF EXISTS `StepsProgress`");
        _db.execSQL("DROP TABLE IF EXISTS `FeaturedCourses`");
        _db.execSQL("DROP TABLE IF EXISTS `CourseCompletionMarks`");
        _db.execSQL("DROP TABLE IF EXISTS `CourseCompletions`");
        _db.execSQL("DROP TABLE IF EXISTS `GroupCourses`");
        _db.execSQL("DROP TABLE IF EXISTS `OfflineCourses`");
        _db.execSQL("DROP TABLE IF EXISTS `Bookmarks`");
        _db.execSQL("DROP TABLE IF EXISTS `DownloadingFiles`");
        _db.execSQL("DROP TABLE IF EXISTS `FlagStates`");
        _db.execSQL("DROP TABLE IF EXISTS `CourseFlagStates`");
        _db.execSQL("DROP TABLE IF EXISTS `CoursePaymentStatuses`");
        _db.execSQL("DROP TABLE IF EXISTS `InAppPurchases`");
        _db.execSQL("DROP TABLE IF EXISTS `SkuDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `CourseSession`");
        _db.execSQL("DROP TABLE IF EXISTS `QuizQuestionAttempt`");
        _db.execSQL("DROP TABLE IF EXISTS `QuizScore`");
        _db.execSQL("DROP TABLE IF EXISTS `QuizAttempts`");
        _db.execSQL("DROP TABLE IF EXISTS `QuizWebCam`");
        _db.execSQL("DROP TABLE IF EXISTS `WorkerStatus`");
        _db.execSQL("DROP TABLE IF EXISTS `CourseLibrary`");
        _db.execSQL("DROP TABLE IF EXISTS `UnknownContents`");
        _db.execSQL("DROP TABLE IF EXISTS `DividerContent`");
        _db.execSQL("DROP TABLE IF EXISTS `ListContent`");
        _db.execSQL("DROP TABLE IF EXISTS `AudioContent`");
        _db.execSQL("DROP TABLE IF EXISTS `GalleryContent`");
        _db.execSQL("DROP TABLE IF EXISTS `TabsContent`");
        _db.execSQL("DROP TABLE IF EXISTS `AttachmentContent`");
        _db.execSQL("DROP TABLE IF EXISTS `FlashCardContent`");
        _db.execSQL("DROP TABLE IF EXISTS `DefaultPlayerConfiguration`");
        _db.execSQL("DROP TABLE IF EXISTS `UserPlayerConfiguration`");
        _db.execSQL("DROP TABLE IF EXISTS `ScormProgress`");
        _db.execSQL("DROP TABLE IF EXISTS `HotSpotContent`");
        _db.execSQL("DROP TABLE IF EXISTS `Embedded360Content`");
        // mCallbacks is the base class list of callbacks registered when the database was built;
        // it is null when none were added, hence the check. The size is read once before the loop,
        // as in the other callback loops below.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called by RoomOpenHelper for a file that had no tables, after createAllTables has run, so
      // callbacks can seed rows into tables that already exist.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time a connection opens, after any create or migration step. The order matters:
      // the connection is stored first, foreign keys are enabled before anything else writes, and
      // callbacks run last so their writes are checked and tracked.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in the base class field, so base class code and the callbacks
        // below work on this connection.
        mDatabase = _db;
        // SQLite leaves foreign keys off on every new connection, so without this line the NO
        // ACTION and CASCADE clauses above would not be enforced at all. It has to run on each
        // open, not only at creation.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the invalidation tracker on this connection so that writes to the tables named
        // in createInvalidationTracker can be reported to observers.
        internalInitInvalidationTracker(_db);
        // Callbacks run after foreign keys and tracking are in place.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before migrations run; it lets migrations change tables without leftover
      // full-text-search sync triggers getting in the way.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Library helper that drops any full-text-search content-sync triggers found in the file.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected shape of each table and compares it with what TableInfo.read finds in
      // the file, stopping at the first table that differs. Tables are checked in creation order,
      // so only the first mismatch is reported. A false result makes RoomOpenHelper reject the
      // database with the message built here. Any change to the CREATE statements above has to be
      // mirrored here, or the next open fails.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected Courses columns. The Column arguments are name, type affinity, NOT NULL,
        // primary-key position and default value. Position 0 means the column is outside the key,
        // and 1, 2 and so on give its place in PRIMARY KEY(...). The map capacity 35 matches the
        // column count, but it only sizes the map; adding a column needs a new put, not a new
        // capacity.
        final HashMap<String, TableInfo.Column> _columnsCourses = new HashMap<String, TableInfo.Column>(35);
        // courseId is NOT NULL with key position 1, the single-column key from the DDL.
        _columnsCourses.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("rating", new TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("reference", new TableInfo.Column("reference", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("intendedFor", new TableInfo.Column("intendedFor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("organizationId", new TableInfo.Column("organizationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("isWebCamEnabled", new TableInfo.Column("isWebCamEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected default is the SQL text of the DEFAULT clause with its quotes, so a changed
        // DEFAULT in the DDL has to be copied here character for character.
        _columnsCourses.put("deadlineDate", new TableInfo.Column("deadlineDate", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Default written as the SQL literal 0 to match DEFAULT 0 in the DDL.
        _columnsCourses.put("paymentRequired", new TableInfo.Column("paymentRequired", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // Default written with its single quotes, as SQL text, to match DEFAULT 'native'.
        _columnsCourses.put("kind", new TableInfo.Column("kind", "TEXT", true, 0, "'native'", TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("scormStepTitle", new TableInfo.Column("scormStepTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("scormLessonTitle", new TableInfo.Column("scormLessonTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("scormLessonDescription", new TableInfo.Column("scormLessonDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("hideStepDuration", new TableInfo.Column("hideStepDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("duration_seconds", new TableInfo.Column("duration_seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("duration_shortPrintable", new TableInfo.Column("duration_shortPrintable", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("duration_mediumPrintable", new TableInfo.Column("duration_mediumPrintable", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("duration_longPrintable", new TableInfo.Column("duration_longPrintable", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("price_currency", new TableInfo.Column("price_currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("price_currencySymbol", new TableInfo.Column("price_currencySymbol", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("price_amountCents", new TableInfo.Column("price_amountCents", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("price_printable", new TableInfo.Column("price_printable", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("price_appleProductId", new TableInfo.Column("price_appleProductId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("price_googleProductId", new TableInfo.Column("price_googleProductId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("image_type", new TableInfo.Column("image_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("image_caption", new TableInfo.Column("image_caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("image_width", new TableInfo.Column("image_width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("image_height", new TableInfo.Column("image_height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("description_longDesc", new TableInfo.Column("description_longDesc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("description_shortDesk", new TableInfo.Column("description_shortDesk", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("description_video_url", new TableInfo.Column("description_video_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("description_video_type", new TableInfo.Column("description_video_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Expected foreign keys. The ForeignKey arguments are parent table, ON DELETE action, ON
        // UPDATE action, child columns and parent columns, so this entry reads ON DELETE NO
        // ACTION, ON UPDATE NO ACTION from organizationId to Organizations.organizationId.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourses = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCourses.add(new TableInfo.ForeignKey("Organizations", "NO ACTION", "NO ACTION", Arrays.asList("organizationId"), Arrays.asList("organizationId")));
        // Expected indexes: name, unique flag, columns and sort orders; false here matches the
        // plain CREATE INDEX without UNIQUE.
        final HashSet<TableInfo.Index> _indicesCourses = new HashSet<TableInfo.Index>(1);
        _indicesCourses.add(new TableInfo.Index("index_Courses_organizationId", false, Arrays.asList("organizationId"), Arrays.asList("ASC")));
        // Gathers the four expected parts under the table name. This value is compared with the
        // table read from disk, and printed in the error message if they differ.
        final TableInfo _infoCourses = new TableInfo("Courses", _columnsCourses, _foreignKeysCourses, _indicesCourses);
        // Reads columns, foreign keys and indexes of the table from the open file. For a table
        // missing from the file this returns an empty description, so the comparison below fails
        // and the message shows an empty Found part.
        final TableInfo _existingCourses = TableInfo.read(_db, "Courses");
        // Column names, affinities, nullability, key positions, defaults, foreign keys and indexes
        // all feed this comparison, so any mismatch in one of them ends validation here.
        if (! _infoCourses.equals(_existingCourses)) {
          // The message names the table and the entity class behind it, then prints both
          // descriptions, so a failure can be traced to the column or key that differs.
          return new RoomOpenHelper.ValidationResult(false, "Courses(com.lannetor.data.models.entities.courses.CourseEntity).\n"
                  + " Expected:\n" + _infoCourses + "\n"
                  + " Found:\n" + _existingCourses);
        }
        // Topics: four required columns, topicId as key position 1, no foreign keys and no
        // indexes, so both sets are empty.
        final HashMap<String, TableInfo.Column> _columnsTopics = new HashMap<String, TableInfo.Column>(4);
        _columnsTopics.put("topicId", new TableInfo.Column("topicId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopics.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopics.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopics.put("popularity", new TableInfo.Column("popularity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTopics = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTopics = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTopics = new TableInfo("Topics", _columnsTopics, _foreignKeysTopics, _indicesTopics);
        final TableInfo _existingTopics = TableInfo.read(_db, "Topics");
        if (! _infoTopics.equals(_existingTopics)) {
          return new RoomOpenHelper.ValidationResult(false, "Topics(com.lannetor.data.models.entities.courses.TopicEntity).\n"
                  + " Expected:\n" + _infoTopics + "\n"
                  + " Found:\n" + _existingTopics);
        }
        // Lessons: a two-part key, with courseId at position 1 and index at position 2, in the
        // order of PRIMARY KEY(courseId, index). Swapping the positions here or in the DDL can
        // make validation fail.
        final HashMap<String, TableInfo.Column> _columnsLessons = new HashMap<String, TableInfo.Column>(6);
        _columnsLessons.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("index", new TableInfo.Column("index", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("duration_seconds", new TableInfo.Column("duration_seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("duration_printable", new TableInfo.Column("duration_printable", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // One NO ACTION foreign key from courseId to Courses, matching the DDL.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLessons = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLessons.add(new TableInfo.ForeignKey("Courses", "NO ACTION", "NO ACTION", Arrays.asList("courseId"), Arrays.asList("courseId")));
        final HashSet<TableInfo.Index> _indicesLessons = new HashSet<TableInfo.Index>(1);
        _indicesLessons.add(new TableInfo.Index("index_Lessons_courseId", false, Arrays.asList("courseId"), Arrays.asList("ASC")));
        final TableInfo _infoLessons = new TableInfo("Lessons", _columnsLessons, _foreignKeysLessons, _indicesLessons);
        final TableInfo _existingLessons = TableInfo.read(_db, "Lessons");
        if (! _infoLessons.equals(_existingLessons)) {
          return new RoomOpenHelper.ValidationResult(false, "Lessons(com.lannetor.data.models.entities.courses.LessonEntity).\n"
                  + " Expected:\n" + _infoLessons + "\n"
                  + " Found:\n" + _existingLessons);
        }
        // Authors: eleven columns, authorId as key; avatar, bio and the four url columns are
        // nullable, the rest required.
        final HashMap<String, TableInfo.Column> _columnsAuthors = new HashMap<String, TableInfo.Column>(11);
        _columnsAuthors.put("authorId", new TableInfo.Column("authorId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthors.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthors.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthors.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthors.put("bio", new TableInfo.Column("bio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthors.put("webUrl", new TableInfo.Column("webUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthors.put("facebookUrl", new TableInfo.Column("facebookUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthors.put("linkedInUrl", new TableInfo.Column("linkedInUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthors.put("twitterUrl", new TableInfo.Column("twitterUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthors.put("activeSince", new TableInfo.Column("activeSince", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthors.put("links", new TableInfo.Column("links", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAuthors = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAuthors = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAuthors = new TableInfo("Authors", _columnsAuthors, _foreignKeysAuthors, _indicesAuthors);
        final TableInfo _existingAuthors = TableInfo.read(_db, "Authors");
        if (! _infoAuthors.equals(_existingAuthors)) {
          return new RoomOpenHelper.ValidationResult(false, "Authors(com.lannetor.data.models.entities.courses.AuthorEntity).\n"
                  + " Expected:\n" + _infoAuthors + "\n"
                  + " Found:\n" + _existingAuthors);
        }
        // CourseAuthors: courseId at key position 1 and authorId at 2; index is outside the key.
        final HashMap<String, TableInfo.Column> _columnsCourseAuthors = new HashMap<String, TableInfo.Column>(3);
        _columnsCourseAuthors.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseAuthors.put("authorId", new TableInfo.Column("authorId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseAuthors.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both foreign keys are expected as ON DELETE CASCADE; the DDL has to keep CASCADE on both
        // or this check fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourseAuthors = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysCourseAuthors.add(new TableInfo.ForeignKey("Courses", "CASCADE", "NO ACTION", Arrays.asList("courseId"), Arrays.asList("courseId")));
        _foreignKeysCourseAuthors.add(new TableInfo.ForeignKey("Authors", "CASCADE", "NO ACTION", Arrays.asList("authorId"), Arrays.asList("authorId")));
        final HashSet<TableInfo.Index> _indicesCourseAuthors = new HashSet<TableInfo.Index>(2);
        _indicesCourseAuthors.add(new TableInfo.Index("index_CourseAuthors_courseId", false, Arrays.asList("courseId"), Arrays.asList("ASC")));
        _indicesCourseAuthors.add(new TableInfo.Index("index_CourseAuthors_authorId", false, Arrays.asList("authorId"), Arrays.asList("ASC")));
        final TableInfo _infoCourseAuthors = new TableInfo("CourseAuthors", _columnsCourseAuthors, _foreignKeysCourseAuthors, _indicesCourseAuthors);
        final TableInfo _existingCourseAuthors = TableInfo.read(_db, "CourseAuthors");
        if (! _infoCourseAuthors.equals(_existingCourseAuthors)) {
          return new RoomOpenHelper.ValidationResult(false, "CourseAuthors(com.lannetor.data.models.entities.courses.CourseAuthorEntity).\n"
                  + " Expected:\n" + _infoCourseAuthors + "\n"
                  + " Found:\n" + _existingCourseAuthors);
        }
        // AssignedBy: the TEXT id is the key. Its expected foreign keys are id to Users.id and
        // courseId to Courses, both cascading on delete, plus two indexes.
        final HashMap<String, TableInfo.Column> _columnsAssignedBy = new HashMap<String, TableInfo.Column>(5);
        _columnsAssignedBy.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignedBy.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignedBy.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignedBy.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignedBy.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssignedBy = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysAssignedBy.add(new TableInfo.ForeignKey("Users", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("id")));
        _foreignKeysAssignedBy.add(new TableInfo.ForeignKey("Courses", "CASCADE", "NO ACTION", Arrays.asList("courseId"), Arrays.asList("courseId")));
        final HashSet<TableInfo.Index> _indicesAssignedBy = new HashSet<TableInfo.Index>(2);
        _indicesAssignedBy.add(new TableInfo.Index("index_AssignedBy_courseId", false, Arrays.asList("courseId"), Arrays.asList("ASC")));
        _indicesAssignedBy.add(new TableInfo.Index("index_AssignedBy_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoAssignedBy = new TableInfo("AssignedBy", _columnsAssignedBy, _foreignKeysAssignedBy, _indicesAssignedBy);
        final TableInfo _existingAssignedBy = TableInfo.read(_db, "AssignedBy");
        if (! _infoAssignedBy.equals(_existingAssignedBy)) {
          return new RoomOpenHelper.ValidationResult(false, "AssignedBy(com.lannetor.data.models.entities.courses.AssignedByEntity).\n"
                  + " Expected:\n" + _infoAssignedBy + "\n"
                  + " Found:\n" + _existingAssignedBy);
        }
        // Users: twelve columns keyed by the TEXT id; userId is required but outside the key.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(12);
        _columnsUsers.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("bio", new TableInfo.Column("bio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("webUrl", new TableInfo.Column("webUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("facebookUrl", new TableInfo.Column("facebookUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("linkedInUrl", new TableInfo.Column("linkedInUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("twitterUrl", new TableInfo.Column("twitterUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("activeSince", new TableInfo.Column("activeSince", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("Users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(_db, "Users");
        if (! _infoUsers.equals(_existingUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "Users(com.lannetor.data.models.entities.courses.UsersEntity).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // Organizations: ten columns keyed by organizationId; no foreign keys or indexes of its
        // own.
        final HashMap<String, TableInfo.Column> _columnsOrganizations = new HashMap<String, TableInfo.Column>(10);
        _columnsOrganizations.put("organizationId", new TableInfo.Column("organizationId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("bio", new TableInfo.Column("bio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("webUrl", new TableInfo.Column("webUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("facebookUrl", new TableInfo.Column("facebookUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("linkedInUrl", new TableInfo.Column("linkedInUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("twitterUrl", new TableInfo.Column("twitterUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("activeSince", new TableInfo.Column("activeSince", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrganizations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrganizations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrganizations = new TableInfo("Organizations", _columnsOrganizations, _foreignKeysOrganizations, _indicesOrganizations);
        final TableInfo _existingOrganizations = TableInfo.read(_db, "Organizations");
        if (! _infoOrganizations.equals(_existingOrganizations)) {
          return new RoomOpenHelper.ValidationResult(false, "Organizations(com.lannetor.data.models.entities.courses.OrganizationEntity).\n"
                  + " Expected:\n" + _infoOrganizations + "\n"
                  + " Found:\n" + _existingOrganizations);
        }
        // CourseTopics: key (courseId, topicId). One foreign key cascades and the other is NO
        // ACTION, and both actions are compared separately.
        final HashMap<String, TableInfo.Column> _columnsCourseTopics = new HashMap<String, TableInfo.Column>(4);
        _columnsCourseTopics.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseTopics.put("topicId", new TableInfo.Column("topicId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseTopics.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseTopics.put("isMain", new TableInfo.Column("isMain", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourseTopics = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysCourseTopics.add(new TableInfo.ForeignKey("Courses", "CASCADE", "NO ACTION", Arrays.asList("courseId"), Arrays.asList("courseId")));
        _foreignKeysCourseTopics.add(new TableInfo.ForeignKey("Topics", "NO ACTION", "NO ACTION", Arrays.asList("topicId"), Arrays.asList("topicId")));
        final HashSet<TableInfo.Index> _indicesCourseTopics = new HashSet<TableInfo.Index>(2);
        _indicesCourseTopics.add(new TableInfo.Index("index_CourseTopics_courseId", false, Arrays.asList("courseId"), Arrays.asList("ASC")));
        _indicesCourseTopics.add(new TableInfo.Index("index_CourseTopics_topicId", false, Arrays.asList("topicId"), Arrays.asList("ASC")));
        final TableInfo _infoCourseTopics = new TableInfo("CourseTopics", _columnsCourseTopics, _foreignKeysCourseTopics, _indicesCourseTopics);
        final TableInfo _existingCourseTopics = TableInfo.read(_db, "CourseTopics");
        if (! _infoCourseTopics.equals(_existingCourseTopics)) {
          return new RoomOpenHelper.ValidationResult(false, "CourseTopics(com.lannetor.data.models.entities.courses.CourseTopicEntity).\n"
                  + " Expected:\n" + _infoCourseTopics + "\n"
                  + " Found:\n" + _existingCourseTopics);
        }
        // Groups: groupId is expected as NOT NULL with key position 1. The AUTOINCREMENT keyword
        // itself is not among the compared parts, since Column carries only name, type,
        // nullability, key position and default.
        final HashMap<String, TableInfo.Column> _columnsGroups = new HashMap<String, TableInfo.Column>(10);
        _columnsGroups.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("legacyKey", new TableInfo.Column("legacyKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("emptyState", new TableInfo.Column("emptyState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("showAssignmentInformation", new TableInfo.Column("showAssignmentInformation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("coursesIds", new TableInfo.Column("coursesIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroups = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroups = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroups = new TableInfo("Groups", _columnsGroups, _foreignKeysGroups, _indicesGroups);
        final TableInfo _existingGroups = TableInfo.read(_db, "Groups");
        if (! _infoGroups.equals(_existingGroups)) {
          return new RoomOpenHelper.ValidationResult(false, "Groups(com.lannetor.data.models.entities.groups.GroupEntity).\n"
                  + " Expected:\n" + _infoGroups + "\n"
                  + " Found:\n" + _existingGroups);
        }
        // QuizSteps: 19 columns. courseStepId is NOT NULL with key position 0, so it is not in the
        // key; courseId, lessonIndex and index take positions 1 to 3.
        final HashMap<String, TableInfo.Column> _columnsQuizSteps = new HashMap<String, TableInfo.Column>(19);
        _columnsQuizSteps.put("courseStepId", new TableInfo.Column("courseStepId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizSteps.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizSteps.put("lessonIndex", new TableInfo.Column("lessonIndex", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizSteps.put("index", new TableInfo.Column("index", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizSteps.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizSteps.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizSteps.put("attemptsLeft", new TableInfo.Column("attemptsLeft", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizSteps.put("attempts", new TableInfo.Column("attempts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizSteps.put("lastCoolDownTime", new TableInfo.Column("lastCoolDownTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizSteps.put("lastAttemptTime", new TableInfo.Column("lastAttemptTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizSteps.put("duration_seconds", new TableInfo.Column("duration_seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizSteps.put("duration_printable", new TableInfo.Column("duration_printable", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizSteps.put("settings_webCamEnabled", new TableInfo.Column("settings_webCamEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizSteps.put("settings_quizCoolDown", new TableInfo.Column("settings_quizCoolDown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizSteps.put("settings_shuffleAnswers", new TableInfo.Column("settings_shuffleAnswers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizSteps.put("settings_shuffleQuestions", new TableInfo.Column("settings_shuffleQuestions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The only nullable QuizSteps column; a NOT NULL change in the DDL would need false
        // changed to true here.
        _columnsQuizSteps.put("settings_numberOfQuestions", new TableInfo.Column("settings_numberOfQuestions", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizSteps.put("settings_showAnswerFeedback", new TableInfo.Column("settings_showAnswerFeedback", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizSteps.put("settings_passingScorePercentage", new TableInfo.Column("settings_passingScorePercentage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuizSteps = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysQuizSteps.add(new TableInfo.ForeignKey("Courses", "NO ACTION", "NO ACTION", Arrays.asList("courseId"), Arrays.asList("courseId")));
        final HashSet<TableInfo.Index> _indicesQuizSteps = new HashSet<TableInfo.Index>(1);
        _indicesQuizSteps.add(new TableInfo.Index("index_QuizSteps_courseId", false, Arrays.asList("courseId"), Arrays.asList("ASC")));
        final TableInfo _infoQuizSteps = new TableInfo("QuizSteps", _columnsQuizSteps, _foreignKeysQuizSteps, _indicesQuizSteps);
        final TableInfo _existingQuizSteps = TableInfo.read(_db, "QuizSteps");
        if (! _infoQuizSteps.equals(_existingQuizSteps)) {
          return new RoomOpenHelper.ValidationResult(false, "QuizSteps(com.lannetor.data.models.entities.courses.steps.QuizStepEntity).\n"
                  + " Expected:\n" + _infoQuizSteps + "\n"
                  + " Found:\n" + _existingQuizSteps);
        }
        // TextSteps: eight columns with the same three-part key positions as QuizSteps.
        final HashMap<String, TableInfo.Column> _columnsTextSteps = new HashMap<String, TableInfo.Column>(8);
        _columnsTextSteps.put("courseStepId", new TableInfo.Column("courseStepId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextSteps.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextSteps.put("lessonIndex", new TableInfo.Column("lessonIndex", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextSteps.put("index", new TableInfo.Column("index", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextSteps.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextSteps.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextSteps.put("duration_seconds", new TableInfo.Column("duration_seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextSteps.put("duration_printable", new TableInfo.Column("duration_printable", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTextSteps = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTextSteps.add(new TableInfo.ForeignKey("Courses", "NO ACTION", "NO ACTION", Arrays.asList("courseId"), Arrays.asList("courseId")));
        final HashSet<TableInfo.Index> _indicesTextSteps = new HashSet<TableInfo.Index>(1);
        _indicesTextSteps.add(new TableInfo.Index("index_TextSteps_courseId", false, Arrays.asList("courseId"), Arrays.asList("ASC")));
        final TableInfo _infoTextSteps = new TableInfo("TextSteps", _columnsTextSteps, _foreignKeysTextSteps, _indicesTextSteps);
        final TableInfo _existingTextSteps = TableInfo.read(_db, "TextSteps");
        if (! _infoTextSteps.equals(_existingTextSteps)) {
          return new RoomOpenHelper.ValidationResult(false, "TextSteps(com.lannetor.data.models.entities.courses.steps.TextStepEntity).\n"
                  + " Expected:\n" + _infoTextSteps + "\n"
                  + " Found:\n" + _existingTextSteps);
        }
        // VideoSteps: sixteen columns; caption is the nullable one, and the key positions again
        // run courseId 1, lessonIndex 2, index 3.
        final HashMap<String, TableInfo.Column> _columnsVideoSteps = new HashMap<String, TableInfo.Column>(16);
        _columnsVideoSteps.put("courseStepId", new TableInfo.Column("courseStepId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoSteps.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoSteps.put("lessonIndex", new TableInfo.Column("lessonIndex", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoSteps.put("index", new TableInfo.Column("index", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoSteps.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoSteps.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoSteps.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoSteps.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoSteps.put("seek", new TableInfo.Column("seek", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoSteps.put("layout", new TableInfo.Column("layout", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoSteps.put("caption", new TableInfo.Column("caption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoSteps.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoSteps.put("subtitles", new TableInfo.Column("subtitles", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoSteps.put("subTitlesEnabled", new TableInfo.Column("subTitlesEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoSteps.put("duration_seconds", new TableInfo.Column("duration_seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoSteps.put("duration_printable", new TableInfo.Column("duration_printable", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoSteps = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysVideoSteps.add(new TableInfo.ForeignKey("Courses", "NO ACTION", "NO ACTION", Arrays.asList("courseId"), Arrays.asList("courseId")));
        final HashSet<TableInfo.Index> _indicesVideoSteps = new HashSet<TableInfo.Index>(1);
        _indicesVideoSteps.add(new TableInfo.Index("index_VideoSteps_courseId", false, Arrays.asList("courseId"), Arrays.asList("ASC")));
        final TableInfo _infoVideoSteps = new TableInfo("VideoSteps", _columnsVideoSteps, _foreignKeysVideoSteps, _indicesVideoSteps);
        final TableInfo _existingVideoSteps = TableInfo.read(_db, "VideoSteps");
        if (! _infoVideoSteps.equals(_existingVideoSteps)) {
          return new RoomOpenHelper.ValidationResult(false, "VideoSteps(com.lannetor.data.models.entities.courses.steps.VideoStepEntity).\n"
                  + " Expected:\n" + _infoVideoSteps + "\n"
                  + " Found:\n" + _existingVideoSteps);
        }
        // ImageContents: four-part key with stepIndex at position 3 and index at 4; caption is
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsImageContents = new HashMap<String, TableInfo.Column>(9);
        _columnsImageContents.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageContents.put("lessonIndex", new TableInfo.Column("lessonIndex", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageContents.put("stepIndex", new TableInfo.Column("stepIndex", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageContents.put("index", new TableInfo.Column("index", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageContents.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageContents.put("layout", new TableInfo.Column("layout", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageContents.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageContents.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageContents.put("caption", new TableInfo.Column("caption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImageContents = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysImageContents.add(new TableInfo.ForeignKey("Courses", "NO ACTION", "NO ACTION", Arrays.asList("courseId"), Arrays.asList("courseId")));
        final HashSet<TableInfo.Index> _indicesImageContents = new HashSet<TableInfo.Index>(1);
        _indicesImageContents.add(new TableInfo.Index("index_ImageContents_courseId", false, Arrays.asList("courseId"), Arrays.asList("ASC")));
        final TableInfo _infoImageContents = new TableInfo("ImageContents", _columnsImageContents, _foreignKeysImageContents, _indicesImageContents);
        final TableInfo _existingImageContents = TableInfo.read(_db, "ImageContents");
        if (! _infoImageContents.equals(_existingImageContents)) {
          return new RoomOpenHelper.ValidationResult(false, "ImageContents(com.lannetor.data.models.entities.courses.steps.content.ImageContentEntity).\n"
                  + " Expected:\n" + _infoImageContents + "\n"
                  + " Found:\n" + _existingImageContents);
        }
        // TextContents: the four key columns plus required text.
        final HashMap<String, TableInfo.Column> _columnsTextContents = new HashMap<String, TableInfo.Column>(5);
        _columnsTextContents.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextContents.put("lessonIndex", new TableInfo.Column("lessonIndex", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextContents.put("stepIndex", new TableInfo.Column("stepIndex", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextContents.put("index", new TableInfo.Column("index", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextContents.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTextContents = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTextContents.add(new TableInfo.ForeignKey("Courses", "NO ACTION", "NO ACTION", Arrays.asList("courseId"), Arrays.asList("courseId")));
        final HashSet<TableInfo.Index> _indicesTextContents = new HashSet<TableInfo.Index>(1);
        _indicesTextContents.add(new TableInfo.Index("index_TextContents_courseId", false, Arrays.asList("courseId"), Arrays.asList("ASC")));
        final TableInfo _infoTextContents = new TableInfo("TextContents", _columnsTextContents, _foreignKeysTextContents, _indicesTextContents);
        final TableInfo _existingTextContents = TableInfo.read(_db, "TextContents");
        if (! _infoTextContents.equals(_existingTextContents)) {
          return new RoomOpenHelper.ValidationResult(false, "TextContents(com.lannetor.data.models.entities.courses.steps.content.TextContentEntity).\n"
                  + " Expected:\n" + _infoTextContents + "\n"
                  + " Found:\n" + _existingTextContents);
        }
        // QuoteContents: the four key columns plus required text and author.
        final HashMap<String, TableInfo.Column> _columnsQuoteContents = new HashMap<String, TableInfo.Column>(6);
        _columnsQuoteContents.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuoteContents.put("lessonIndex", new TableInfo.Column("lessonIndex", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuoteContents.put("stepIndex", new TableInfo.Column("stepIndex", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuoteContents.put("index", new TableInfo.Column("index", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuoteContents.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuoteContents.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuoteContents = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysQuoteContents.add(new TableInfo.ForeignKey("Courses", "NO ACTION", "NO ACTION", Arrays.asList("courseId"), Arrays.asList("courseId")));
        final HashSet<TableInfo.Index> _indicesQuoteContents = new HashSet<TableInfo.Index>(1);
        _indicesQuoteContents.add(new TableInfo.Index("index_QuoteContents_courseId", false, Arrays.asList("courseId"), Arrays.asList("ASC")));
        final TableInfo _infoQuoteContents = new TableInfo("QuoteContents", _columnsQuoteContents, _foreignKeysQuoteContents, _indicesQuoteContents);
        final TableInfo _existingQuoteContents = TableInfo.read(_db, "QuoteContents");
        if (! _infoQuoteContents.equals(_existingQuoteContents)) {
          return new RoomOpenHelper.ValidationResult(false, "QuoteContents(com.lannetor.data.models.entities.courses.steps.content.QuoteContentEntity).\n"
                  + " Expected:\n" + _infoQuoteContents + "\n"
                  + " Found:\n" + _existingQuoteContents);
        }
        // VideoContents: twelve columns; caption nullable; duration is a single required INTEGER.
        final HashMap<String, TableInfo.Column> _columnsVideoContents = new HashMap<String, TableInfo.Column>(12);
        _columnsVideoContents.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoContents.put("lessonIndex", new TableInfo.Column("lessonIndex", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoContents.put("stepIndex", new TableInfo.Column("stepIndex", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoContents.put("index", new TableInfo.Column("index", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoContents.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoContents.put("seek", new TableInfo.Column("seek", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoContents.put("layout", new TableInfo.Column("layout", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoContents.put("caption", new TableInfo.Column("caption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoContents.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoContents.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoContents.put("subtitles", new TableInfo.Column("subtitles", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoContents.put("subTitlesEnabled", new TableInfo.Column("subTitlesEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoContents = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysVideoContents.add(new TableInfo.ForeignKey("Courses", "NO ACTION", "NO ACTION", Arrays.asList("courseId"), Arrays.asList("courseId")));
        final HashSet<TableInfo.Index> _indicesVideoContents = new HashSet<TableInfo.Index>(1);
        _indicesVideoContents.add(new TableInfo.Index("index_VideoContents_courseId", false, Arrays.asList("courseId"), Arrays.asList("ASC")));
        final TableInfo _infoVideoContents = new TableInfo("VideoContents", _columnsVideoContents, _foreignKeysVideoContents, _indicesVideoContents);
        final TableInfo _existingVideoContents = TableInfo.read(_db, "VideoContents");
        if (! _infoVideoContents.equals(_existingVideoContents)) {
          return new RoomOpenHelper.ValidationResult(false, "VideoContents(com.lannetor.data.models.entities.courses.steps.content.VideoContentEntity).\n"
                  + " Expected:\n" + _infoVideoContents + "\n"
                  + " Found:\n" + _existingVideoContents);
        }
        // QuizQuestions: seventeen columns. The four key columns and type, text and quizQuestionId
        // are required; the image_, general_ and result_ groups are all nullable, matching the
        // DDL.
        final HashMap<String, TableInfo.Column> _columnsQuizQuestions = new HashMap<String, TableInfo.Column>(17);
        _columnsQuizQuestions.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizQuestions.put("lessonIndex", new TableInfo.Column("lessonIndex", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizQuestions.put("stepIndex", new TableInfo.Column("stepIndex", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizQuestions.put("index", new TableInfo.Column("index", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizQuestions.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizQuestions.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizQuestions.put("quizQuestionId", new TableInfo.Column("quizQuestionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizQuestions.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizQuestions.put("image_type", new TableInfo.Column("image_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizQuestions.put("image_caption", new TableInfo.Column("image_caption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizQuestions.put("image_width", new TableInfo.Column("image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizQuestions.put("image_height", new TableInfo.Column("image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizQuestions.put("general_type", new TableInfo.Column("general_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizQuestions.put("general_feedback", new TableInfo.Column("general_feedback", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizQuestions.put("result_type", new TableInfo.Column("result_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizQuestions.put("result_correct", new TableInfo.Column("result_correct", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizQuestions.put("result_incorrect", new TableInfo.Column("result_incorrect", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuizQuestions = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysQuizQuestions.add(new TableInfo.ForeignKey("Courses", "NO ACTION", "NO ACTION", Arrays.asList("courseId"), Arrays.asList("courseId")));
        final HashSet<TableInfo.Index> _indicesQuizQuestions = new HashSet<TableInfo.Index>(1);
        _indicesQuizQuestions.add(new TableInfo.Index("index_QuizQuestions_courseId", false, Arrays.asList("courseId"), Arrays.asList("ASC")));
        final TableInfo _infoQuizQuestions = new TableInfo("QuizQuestions", _columnsQuizQuestions, _foreignKeysQuizQuestions, _indicesQuizQuestions);
        final TableInfo _existingQuizQuestions = TableInfo.read(_db, "QuizQuestions");
        if (! _infoQuizQuestions.equals(_existingQuizQuestions)) {
          return new RoomOpenHelper.ValidationResult(false, "QuizQuestions(com.lannetor.data.models.entities.courses.steps.quizzez.QuizQuestionEntity).\n"
                  + " Expected:\n" + _infoQuizQuestions + "\n"
                  + " Found:\n" + _existingQuizQuestions);
        }
        // QuizAnswers: the key runs to position 5, with questionIndex at 4 and index at 5.
        final HashMap<String, TableInfo.Column> _columnsQuizAnswers = new HashMap<String, TableInfo.Column>(7);
        _columnsQuizAnswers.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizAnswers.put("lessonIndex", new TableInfo.Column("lessonIndex", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizAnswers.put("stepIndex", new TableInfo.Column("stepIndex", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizAnswers.put("questionIndex", new TableInfo.Column("questionIndex", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizAnswers.put("index", new TableInfo.Column("index", "INTEGER", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizAnswers.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizAnswers.put("correct", new TableInfo.Column("correct", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuizAnswers = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysQuizAnswers.add(new TableInfo.ForeignKey("Courses", "NO ACTION", "NO ACTION", Arrays.asList("courseId"), Arrays.asList("courseId")));
        final HashSet<TableInfo.Index> _indicesQuizAnswers = new HashSet<TableInfo.Index>(1);
        _indicesQuizAnswers.add(new TableInfo.Index("index_QuizAnswers_courseId", false, Arrays.asList("courseId"), Arrays.asList("ASC")));
        final TableInfo _infoQuizAnswers = new TableInfo("QuizAnswers", _columnsQuizAnswers, _foreignKeysQuizAnswers, _indicesQuizAnswers);
        final TableInfo _existingQuizAnswers = TableInfo.read(_db, "QuizAnswers");
        if (! _infoQuizAnswers.equals(_existingQuizAnswers)) {
          return new RoomOpenHelper.ValidationResult(false, "QuizAnswers(com.lannetor.data.models.entities.courses.steps.quizzez.QuizAnswerEntity).\n"
                  + " Expected:\n" + _infoQuizAnswers + "\n"
                  + " Found:\n" + _existingQuizAnswers);
        }
        // CoursesProgress: progressId is nullable with key position 0, and the key is (courseId,
        // userId) at positions 1 and 2.
        final HashMap<String, TableInfo.Column> _columnsCoursesProgress = new HashMap<String, TableInfo.Column>(10);
        _columnsCoursesProgress.put("progressId", new TableInfo.Column("progressId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoursesProgress.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoursesProgress.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoursesProgress.put("photos", new TableInfo.Column("photos", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoursesProgress.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoursesProgress.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoursesProgress.put("scormRegistrationId", new TableInfo.Column("scormRegistrationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoursesProgress.put("origin", new TableInfo.Column("origin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoursesProgress.put("timeLeft_seconds", new TableInfo.Column("timeLeft_seconds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoursesProgress.put("timeLeft_printable", new TableInfo.Column("timeLeft_printable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCoursesProgress = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCoursesProgress.add(new TableInfo.ForeignKey("Courses", "NO ACTION", "NO ACTION", Arrays.asList("courseId"), Arrays.asList("courseId")));
        final HashSet<TableInfo.Index> _indicesCoursesProgress = new HashSet<TableInfo.Index>(1);
        _indicesCoursesProgress.add(new TableInfo.Index("index_CoursesProgress_courseId", false, Arrays.asList("courseId"), Arrays.asList("ASC")));
        final TableInfo _infoCoursesProgress = new TableInfo("CoursesProgress", _columnsCoursesProgress, _foreignKeysCoursesProgress, _indicesCoursesProgress);
        final TableInfo _existingCoursesProgress = TableInfo.read(_db, "CoursesProgress");
        if (! _infoCoursesProgress.equals(_existingCoursesProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "CoursesProgress(com.lannetor.data.models.entities.progresses.CourseProgressEntity).\n"
                  + " Expected:\n" + _infoCoursesProgress + "\n"
                  + " Found:\n" + _existingCoursesProgress);
        }
        // LessonsProgress: three key columns at positions 1 to 3 and no foreign keys or indexes.
        final HashMap<String, TableInfo.Column> _columnsLessonsProgress = new HashMap<String, TableInfo.Column>(3);
        _columnsLessonsProgress.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonsProgress.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonsProgress.put("index", new TableInfo.Column("index", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLessonsProgress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLessonsProgress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLessonsProgress = new TableInfo("LessonsProgress", _columnsLessonsProgress, _foreignKeysLessonsProgress, _indicesLessonsProgress);
        final TableInfo _existingLessonsProgress = TableInfo.read(_db, "LessonsProgress");
        if (! _infoLessonsProgress.equals(_existingLessonsProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "LessonsProgress(com.lannetor.data.models.entities.progresses.LessonProgressEntity).\n"
                  + " Expected:\n" + _infoLessonsProgress + "\n"
                  + " Found:\n" + _existingLessonsProgress);
        }
        // StepsProgress: key positions 1 to 4 on courseId, userId, lessonIndex and index; attempts
        // and timeSpent nullable.
        final HashMap<String, TableInfo.Column> _columnsStepsProgress = new HashMap<String, TableInfo.Column>(9);
        _columnsStepsProgress.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepsProgress.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepsProgress.put("lessonIndex", new TableInfo.Column("lessonIndex", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepsProgress.put("index", new TableInfo.Column("index", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepsProgress.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepsProgress.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepsProgress.put("attempts", new TableInfo.Column("attempts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepsProgress.put("timeSpent", new TableInfo.Column("timeSpent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepsProgress.put("courseStepId", new TableInfo.Column("courseStepId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStepsProgress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStepsProgress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStepsProgress = new TableInfo("StepsProgress", _columnsStepsProgress, _foreignKeysStepsProgress, _indicesStepsProgress);
        final TableInfo _existingStepsProgress = TableInfo.read(_db, "StepsProgress");
        if (! _infoStepsProgress.equals(_existingStepsProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "StepsProgress(com.lannetor.data.models.entities.progresses.StepProgressEntity).\n"
                  + " Expected:\n" + _infoStepsProgress + "\n"
                  + " Found:\n" + _existingStepsProgress);
        }
        // FeaturedCourses: courseId key and a required isFeatured flag.
        final HashMap<String, TableInfo.Column> _columnsFeaturedCourses = new HashMap<String, TableInfo.Column>(2);
        _columnsFeaturedCourses.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeaturedCourses.put("isFeatured", new TableInfo.Column("isFeatured", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeaturedCourses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeaturedCourses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeaturedCourses = new TableInfo("FeaturedCourses", _columnsFeaturedCourses, _foreignKeysFeaturedCourses, _indicesFeaturedCourses);
        final TableInfo _existingFeaturedCourses = TableInfo.read(_db, "FeaturedCourses");
        if (! _infoFeaturedCourses.equals(_existingFeaturedCourses)) {
          return new RoomOpenHelper.ValidationResult(false, "FeaturedCourses(com.lannetor.data.models.entities.courses.FeaturedCourseEntity).\n"
                  + " Expected:\n" + _infoFeaturedCourses + "\n"
                  + " Found:\n" + _existingFeaturedCourses);
        }
        // CourseCompletionMarks: key (courseId, userId) and a required isCompleted flag.
        final HashMap<String, TableInfo.Column> _columnsCourseCompletionMarks = new HashMap<String, TableInfo.Column>(3);
        _columnsCourseCompletionMarks.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseCompletionMarks.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseCompletionMarks.put("isCompleted", new TableInfo.Column("isCompleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourseCompletionMarks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourseCompletionMarks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCourseCompletionMarks = new TableInfo("CourseCompletionMarks", _columnsCourseCompletionMarks, _foreignKeysCourseCompletionMarks, _indicesCourseCompletionMarks);
        final TableInfo _existingCourseCompletionMarks = TableInfo.read(_db, "CourseCompletionMarks");
        if (! _infoCourseCompletionMarks.equals(_existingCourseCompletionMarks)) {
          return new RoomOpenHelper.ValidationResult(false, "CourseCompletionMarks(com.lannetor.data.models.entities.courses.CourseCompletionMarkEntity).\n"
                  + " Expected:\n" + _infoCourseCompletionMarks + "\n"
                  + " Found:\n" + _existingCourseCompletionMarks);
        }
        // CourseCompletions: nineteen columns keyed by courseCompletionId; six are nullable, the
        // rest required.
        final HashMap<String, TableInfo.Column> _columnsCourseCompletions = new HashMap<String, TableInfo.Column>(19);
        _columnsCourseCompletions.put("courseCompletionId", new TableInfo.Column("courseCompletionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseCompletions.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseCompletions.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseCompletions.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseCompletions.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseCompletions.put("certificateUrl", new TableInfo.Column("certificateUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseCompletions.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseCompletions.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseCompletions.put("relationships", new TableInfo.Column("relationships", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseCompletions.put("isPaymentNeededAction", new TableInfo.Column("isPaymentNeededAction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseCompletions.put("isPersonalVerificationMissingAction", new TableInfo.Column("isPersonalVerificationMissingAction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseCompletions.put("isPersonalVerificationPendingAction", new TableInfo.Column("isPersonalVerificationPendingAction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseCompletions.put("isWebcamCorrectionPendingAction", new TableInfo.Column("isWebcamCorrectionPendingAction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseCompletions.put("isCertificateGenerationPendingAction", new TableInfo.Column("isCertificateGenerationPendingAction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseCompletions.put("provider", new TableInfo.Column("provider", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseCompletions.put("issuedAt", new TableInfo.Column("issuedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseCompletions.put("expiryDate", new TableInfo.Column("expiryDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseCompletions.put("revokeDate", new TableInfo.Column("revokeDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseCompletions.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourseCompletions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourseCompletions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCourseCompletions = new TableInfo("CourseCompletions", _columnsCourseCompletions, _foreignKeysCourseCompletions, _indicesCourseCompletions);
        final TableInfo _existingCourseCompletions = TableInfo.read(_db, "CourseCompletions");
        if (! _infoCourseCompletions.equals(_existingCourseCompletions)) {
          return new RoomOpenHelper.ValidationResult(false, "CourseCompletions(com.lannetor.data.models.entities.courses.CourseCompletionEntity).\n"
                  + " Expected:\n" + _infoCourseCompletions + "\n"
                  + " Found:\n" + _existingCourseCompletions);
        }
        // GroupCourses: the key spans url 1, courseId 2, userId 3 and type 4, and index is outside
        // it, matching PRIMARY KEY(url, courseId, userId, type).
        final HashMap<String, TableInfo.Column> _columnsGroupCourses = new HashMap<String, TableInfo.Column>(5);
        _columnsGroupCourses.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupCourses.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupCourses.put("userId", new TableInfo.Column("userId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupCourses.put("type", new TableInfo.Column("type", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupCourses.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupCourses = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysGroupCourses.add(new TableInfo.ForeignKey("Courses", "NO ACTION", "NO ACTION", Arrays.asList("courseId"), Arrays.asList("courseId")));
        final HashSet<TableInfo.Index> _indicesGroupCourses = new HashSet<TableInfo.Index>(1);
        _indicesGroupCourses.add(new TableInfo.Index("index_GroupCourses_courseId", false, Arrays.asList("courseId"), Arrays.asList("ASC")));
        final TableInfo _infoGroupCourses = new TableInfo("GroupCourses", _columnsGroupCourses, _foreignKeysGroupCourses, _indicesGroupCourses);
        final TableInfo _existingGroupCourses = TableInfo.read(_db, "GroupCourses");
        if (! _infoGroupCourses.equals(_existingGroupCourses)) {
          return new RoomOpenHelper.ValidationResult(false, "GroupCourses(com.lannetor.data.models.entities.courses.GroupCourseEntity).\n"
                  + " Expected:\n" + _infoGroupCourses + "\n"
                  + " Found:\n" + _existingGroupCourses);
        }
        // OfflineCourses: only courseId is in the key; userId and downloadedAt are required plain
        // columns.
        final HashMap<String, TableInfo.Column> _columnsOfflineCourses = new HashMap<String, TableInfo.Column>(3);
        _columnsOfflineCourses.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineCourses.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineCourses.put("downloadedAt", new TableInfo.Column("downloadedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineCourses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineCourses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineCourses = new TableInfo("OfflineCourses", _columnsOfflineCourses, _foreignKeysOfflineCourses, _indicesOfflineCourses);
        final TableInfo _existingOfflineCourses = TableInfo.read(_db, "OfflineCourses");
        if (! _infoOfflineCourses.equals(_existingOfflineCourses)) {
          return new RoomOpenHelper.ValidationResult(false, "OfflineCourses(com.lannetor.data.models.entities.offline.OfflineCourseEntity).\n"
                  + " Expected:\n" + _infoOfflineCourses + "\n"
                  + " Found:\n" + _existingOfflineCourses);
        }
        // Bookmarks: bookmarkId key, plus the NO ACTION foreign key and index on courseId.
        final HashMap<String, TableInfo.Column> _columnsBookmarks = new HashMap<String, TableInfo.Column>(4);
        _columnsBookmarks.put("bookmarkId", new TableInfo.Column("bookmarkId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmarks = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysBookmarks.add(new TableInfo.ForeignKey("Courses", "NO ACTION", "NO ACTION", Arrays.asList("courseId"), Arrays.asList("courseId")));
        final HashSet<TableInfo.Index> _indicesBookmarks = new HashSet<TableInfo.Index>(1);
        _indicesBookmarks.add(new TableInfo.Index("index_Bookmarks_courseId", false, Arrays.asList("courseId"), Arrays.asList("ASC")));
        final TableInfo _infoBookmarks = new TableInfo("Bookmarks", _columnsBookmarks, _foreignKeysBookmarks, _indicesBookmarks);
        final TableInfo _existingBookmarks = TableInfo.read(_db, "Bookmarks");
        if (! _infoBookmarks.equals(_existingBookmarks)) {
          return new RoomOpenHelper.ValidationResult(false, "Bookmarks(com.lannetor.data.models.entities.courses.bookmarks.BookmarkEntity).\n"
                  + " Expected:\n" + _infoBookmarks + "\n"
                  + " Found:\n" + _existingBookmarks);
        }
        // DownloadingFiles: ten required columns keyed by downloadId; groupId is expected without
        // any foreign key.
        final HashMap<String, TableInfo.Column> _columnsDownloadingFiles = new HashMap<String, TableInfo.Column>(10);
        _columnsDownloadingFiles.put("downloadId", new TableInfo.Column("downloadId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadingFiles.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadingFiles.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadingFiles.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadingFiles.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadingFiles.put("loaded", new TableInfo.Column("loaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadingFiles.put("total", new TableInfo.Column("total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadingFiles.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadingFiles.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadingFiles.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadingFiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadingFiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadingFiles = new TableInfo("DownloadingFiles", _columnsDownloadingFiles, _foreignKeysDownloadingFiles, _indicesDownloadingFiles);
        final TableInfo _existingDownloadingFiles = TableInfo.read(_db, "DownloadingFiles");
        if (! _infoDownloadingFiles.equals(_existingDownloadingFiles)) {
          return new RoomOpenHelper.ValidationResult(false, "DownloadingFiles(com.lannetor.data.models.entities.downloading.DownloadingFileEntity).\n"
                  + " Expected:\n" + _infoDownloadingFiles + "\n"
                  + " Found:\n" + _existingDownloadingFiles);
        }
        // FlagStates: four required columns keyed by flagStateId.
        final HashMap<String, TableInfo.Column> _columnsFlagStates = new HashMap<String, TableInfo.Column>(4);
        _columnsFlagStates.put("flagStateId", new TableInfo.Column("flagStateId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlagStates.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlagStates.put("shortName", new TableInfo.Column("shortName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlagStates.put("nation", new TableInfo.Column("nation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFlagStates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFlagStates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFlagStates = new TableInfo("FlagStates", _columnsFlagStates, _foreignKeysFlagStates, _indicesFlagStates);
        final TableInfo _existingFlagStates = TableInfo.read(_db, "FlagStates");
        if (! _infoFlagStates.equals(_existingFlagStates)) {
          return new RoomOpenHelper.ValidationResult(false, "FlagStates(com.lannetor.data.models.entities.courses.FlagStateEntity).\n"
                  + " Expected:\n" + _infoFlagStates + "\n"
                  + " Found:\n" + _existingFlagStates);
        }
        // CourseFlagStates: key (courseId, flagStateId); cascade on the Courses key, NO ACTION on
        // the FlagStates key, and one index for each.
        final HashMap<String, TableInfo.Column> _columnsCourseFlagStates = new HashMap<String, TableInfo.Column>(3);
        _columnsCourseFlagStates.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseFlagStates.put("flagStateId", new TableInfo.Column("flagStateId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseFlagStates.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourseFlagStates = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysCourseFlagStates.add(new TableInfo.ForeignKey("Courses", "CASCADE", "NO ACTION", Arrays.asList("courseId"), Arrays.asList("courseId")));
        _foreignKeysCourseFlagStates.add(new TableInfo.ForeignKey("FlagStates", "NO ACTION", "NO ACTION", Arrays.asList("flagStateId"), Arrays.asList("flagStateId")));
        final HashSet<TableInfo.Index> _indicesCourseFlagStates = new HashSet<TableInfo.Index>(2);
        _indicesCourseFlagStates.add(new TableInfo.Index("index_CourseFlagStates_courseId", false, Arrays.asList("courseId"), Arrays.asList("ASC")));
        _indicesCourseFlagStates.add(new TableInfo.Index("index_CourseFlagStates_flagStateId", false, Arrays.asList("flagStateId"), Arrays.asList("ASC")));
        final TableInfo _infoCourseFlagStates = new TableInfo("CourseFlagStates", _columnsCourseFlagStates, _foreignKeysCourseFlagStates, _indicesCourseFlagStates);
        final TableInfo _existingCourseFlagStates = TableInfo.read(_db, "CourseFlagStates");
        if (! _infoCourseFlagStates.equals(_existingCourseFlagStates)) {
          return new RoomOpenHelper.ValidationResult(false, "CourseFlagStates(com.lannetor.data.models.entities.courses.CourseFlagStateEntity).\n"
                  + " Expected:\n" + _infoCourseFlagStates + "\n"
                  + " Found:\n" + _existingCourseFlagStates);
        }
        // CoursePaymentStatuses: seven required columns keyed by paymentId. The table name is
        // plural, while the entity class in the message and the DAO type are singular.
        final HashMap<String, TableInfo.Column> _columnsCoursePaymentStatuses = new HashMap<String, TableInfo.Column>(7);
        _columnsCoursePaymentStatuses.put("paymentId", new TableInfo.Column("paymentId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoursePaymentStatuses.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoursePaymentStatuses.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoursePaymentStatuses.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoursePaymentStatuses.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoursePaymentStatuses.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoursePaymentStatuses.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCoursePaymentStatuses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCoursePaymentStatuses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCoursePaymentStatuses = new TableInfo("CoursePaymentStatuses", _columnsCoursePaymentStatuses, _foreignKeysCoursePaymentStatuses, _indicesCoursePaymentStatuses);
        final TableInfo _existingCoursePaymentStatuses = TableInfo.read(_db, "CoursePaymentStatuses");
        if (! _infoCoursePaymentStatuses.equals(_existingCoursePaymentStatuses)) {
          return new RoomOpenHelper.ValidationResult(false, "CoursePaymentStatuses(com.lannetor.data.models.entities.courses.CoursePaymentStatusEntity).\n"
                  + " Expected:\n" + _infoCoursePaymentStatuses + "\n"
                  + " Found:\n" + _existingCoursePaymentStatuses);
        }
        // InAppPurchases: the TEXT orderId is the key; all five columns are required.
        final HashMap<String, TableInfo.Column> _columnsInAppPurchases = new HashMap<String, TableInfo.Column>(5);
        _columnsInAppPurchases.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInAppPurchases.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInAppPurchases.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInAppPurchases.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInAppPurchases.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInAppPurchases = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInAppPurchases = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInAppPurchases = new TableInfo("InAppPurchases", _columnsInAppPurchases, _foreignKeysInAppPurchases, _indicesInAppPurchases);
        final TableInfo _existingInAppPurchases = TableInfo.read(_db, "InAppPurchases");
        if (! _infoInAppPurchases.equals(_existingInAppPurchases)) {
          return new RoomOpenHelper.ValidationResult(false, "InAppPurchases(com.lannetor.data.models.entities.courses.InAppPurchaseEntity).\n"
                  + " Expected:\n" + _infoInAppPurchases + "\n"
                  + " Found:\n" + _existingInAppPurchases);
        }
        // SkuDetails: the TEXT sku is the key; title and description are nullable.
        final HashMap<String, TableInfo.Column> _columnsSkuDetails = new HashMap<String, TableInfo.Column>(7);
        _columnsSkuDetails.put("sku", new TableInfo.Column("sku", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkuDetails.put("price", new TableInfo.Column("price", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkuDetails.put("priceAmountMicros", new TableInfo.Column("priceAmountMicros", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkuDetails.put("priceCurrencyCode", new TableInfo.Column("priceCurrencyCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkuDetails.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkuDetails.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkuDetails.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSkuDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSkuDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSkuDetails = new TableInfo("SkuDetails", _columnsSkuDetails, _foreignKeysSkuDetails, _indicesSkuDetails);
        final TableInfo _existingSkuDetails = TableInfo.read(_db, "SkuDetails");
        if (! _infoSkuDetails.equals(_existingSkuDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "SkuDetails(com.lannetor.data.models.entities.courses.SkuDetailsEntity).\n"
                  + " Expected:\n" + _infoSkuDetails + "\n"
                  + " Found:\n" + _existingSkuDetails);
        }
        // CourseSession: id is key position 1; no foreign keys or indexes.
        final HashMap<String, TableInfo.Column> _columnsCourseSession = new HashMap<String, TableInfo.Column>(6);
        _columnsCourseSession.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseSession.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseSession.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseSession.put("courseVersionId", new TableInfo.Column("courseVersionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseSession.put("startedAt", new TableInfo.Column("startedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseSession.put("endedAt", new TableInfo.Column("endedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourseSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourseSession = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCourseSession = new TableInfo("CourseSession", _columnsCourseSession, _foreignKeysCourseSession, _indicesCourseSession);
        final TableInfo _existingCourseSession = TableInfo.read(_db, "CourseSession");
        if (! _infoCourseSession.equals(_existingCourseSession)) {
          return new RoomOpenHelper.ValidationResult(false, "CourseSession(com.lannetor.data.models.entities.courses.CourseSessionEntity).\n"
                  + " Expected:\n" + _infoCourseSession + "\n"
                  + " Found:\n" + _existingCourseSession);
        }
        // QuizQuestionAttempt: quizQuestionId alone is the key.
        final HashMap<String, TableInfo.Column> _columnsQuizQuestionAttempt = new HashMap<String, TableInfo.Column>(5);
        _columnsQuizQuestionAttempt.put("quizQuestionId", new TableInfo.Column("quizQuestionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizQuestionAttempt.put("courseStepId", new TableInfo.Column("courseStepId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizQuestionAttempt.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizQuestionAttempt.put("correct", new TableInfo.Column("correct", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizQuestionAttempt.put("selectedOptions", new TableInfo.Column("selectedOptions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuizQuestionAttempt = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuizQuestionAttempt = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuizQuestionAttempt = new TableInfo("QuizQuestionAttempt", _columnsQuizQuestionAttempt, _foreignKeysQuizQuestionAttempt, _indicesQuizQuestionAttempt);
        final TableInfo _existingQuizQuestionAttempt = TableInfo.read(_db, "QuizQuestionAttempt");
        if (! _infoQuizQuestionAttempt.equals(_existingQuizQuestionAttempt)) {
          return new RoomOpenHelper.ValidationResult(false, "QuizQuestionAttempt(com.lannetor.data.models.entities.courses.QuizQuestionAttemptEntity).\n"
                  + " Expected:\n" + _infoQuizQuestionAttempt + "\n"
                  + " Found:\n" + _existingQuizQuestionAttempt);
        }
        // QuizScore: courseStepId alone is the key; percentageScore is expected with TEXT
        // affinity.
        final HashMap<String, TableInfo.Column> _columnsQuizScore = new HashMap<String, TableInfo.Column>(6);
        _columnsQuizScore.put("courseStepId", new TableInfo.Column("courseStepId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizScore.put("startedAt", new TableInfo.Column("startedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizScore.put("finishedAt", new TableInfo.Column("finishedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizScore.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizScore.put("passed", new TableInfo.Column("passed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizScore.put("percentageScore", new TableInfo.Column("percentageScore", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuizScore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuizScore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuizScore = new TableInfo("QuizScore", _columnsQuizScore, _foreignKeysQuizScore, _indicesQuizScore);
        final TableInfo _existingQuizScore = TableInfo.read(_db, "QuizScore");
        if (! _infoQuizScore.equals(_existingQuizScore)) {
          return new RoomOpenHelper.ValidationResult(false, "QuizScore(com.lannetor.data.models.entities.courses.QuizScoreEntity).\n"
                  + " Expected:\n" + _infoQuizScore + "\n"
                  + " Found:\n" + _existingQuizScore);
        }
        // QuizAttempts: the TEXT id is the key; the counters are required INTEGER columns.
        final HashMap<String, TableInfo.Column> _columnsQuizAttempts = new HashMap<String, TableInfo.Column>(7);
        _columnsQuizAttempts.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizAttempts.put("courseStepId", new TableInfo.Column("courseStepId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizAttempts.put("attemptsLeft", new TableInfo.Column("attemptsLeft", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizAttempts.put("attempts", new TableInfo.Column("attempts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizAttempts.put("lastCoolDownTime", new TableInfo.Column("lastCoolDownTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizAttempts.put("lastAttemptTime", new TableInfo.Column("lastAttemptTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizAttempts.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuizAttempts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuizAttempts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuizAttempts = new TableInfo("QuizAttempts", _columnsQuizAttempts, _foreignKeysQuizAttempts, _indicesQuizAttempts);
        final TableInfo _existingQuizAttempts = TableInfo.read(_db, "QuizAttempts");
        if (! _infoQuizAttempts.equals(_existingQuizAttempts)) {
          return new RoomOpenHelper.ValidationResult(false, "QuizAttempts(com.lannetor.data.models.entities.courses.steps.quizzez.QuizAttemptsEntity).\n"
                  + " Expected:\n" + _infoQuizAttempts + "\n"
                  + " Found:\n" + _existingQuizAttempts);
        }
        // QuizWebCam: quizQuestionId alone is the key; all six columns are required.
        final HashMap<String, TableInfo.Column> _columnsQuizWebCam = new HashMap<String, TableInfo.Column>(6);
        _columnsQuizWebCam.put("quizQuestionId", new TableInfo.Column("quizQuestionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizWebCam.put("courseStepId", new TableInfo.Column("courseStepId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizWebCam.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizWebCam.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizWebCam.put("imagePath", new TableInfo.Column("imagePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizWebCam.put("cloudinaryId", new TableInfo.Column("cloudinaryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuizWebCam = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuizWebCam = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuizWebCam = new TableInfo("QuizWebCam", _columnsQuizWebCam, _foreignKeysQuizWebCam, _indicesQuizWebCam);
        final TableInfo _existingQuizWebCam = TableInfo.read(_db, "QuizWebCam");
        if (! _infoQuizWebCam.equals(_existingQuizWebCam)) {
          return new RoomOpenHelper.ValidationResult(false, "QuizWebCam(com.lannetor.data.models.entities.progresses.QuizWebCamEntity).\n"
                  + " Expected:\n" + _infoQuizWebCam + "\n"
                  + " Found:\n" + _existingQuizWebCam);
        }
        // WorkerStatus: the TEXT id is the key; payload is the nullable column.
        final HashMap<String, TableInfo.Column> _columnsWorkerStatus = new HashMap<String, TableInfo.Column>(4);
        _columnsWorkerStatus.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkerStatus.put("success", new TableInfo.Column("success", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkerStatus.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkerStatus.put("payload", new TableInfo.Column("payload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkerStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkerStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkerStatus = new TableInfo("WorkerStatus", _columnsWorkerStatus, _foreignKeysWorkerStatus, _indicesWorkerStatus);
        final TableInfo _existingWorkerStatus = TableInfo.read(_db, "WorkerStatus");
        if (! _infoWorkerStatus.equals(_existingWorkerStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "WorkerStatus(com.lannetor.data.models.entities.offline.WorkerStatusEntity).\n"
                  + " Expected:\n" + _infoWorkerStatus + "\n"
                  + " Found:\n" + _existingWorkerStatus);
        }
        // CourseLibrary: id is the key, with a NO ACTION foreign key and index on organizationId.
        final HashMap<String, TableInfo.Column> _columnsCourseLibrary = new HashMap<String, TableInfo.Column>(7);
        _columnsCourseLibrary.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLibrary.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLibrary.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLibrary.put("organizationId", new TableInfo.Column("organizationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLibrary.put("thumbnails", new TableInfo.Column("thumbnails", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLibrary.put("coursesCount", new TableInfo.Column("coursesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLibrary.put("links", new TableInfo.Column("links", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourseLibrary = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCourseLibrary.add(new TableInfo.ForeignKey("Organizations", "NO ACTION", "NO ACTION", Arrays.asList("organizationId"), Arrays.asList("organizationId")));
        final HashSet<TableInfo.Index> _indicesCourseLibrary = new HashSet<TableInfo.Index>(1);
        _indicesCourseLibrary.add(new TableInfo.Index("index_CourseLibrary_organizationId", false, Arrays.asList("organizationId"), Arrays.asList("ASC")));
        final TableInfo _infoCourseLibrary = new TableInfo("CourseLibrary", _columnsCourseLibrary, _foreignKeysCourseLibrary, _indicesCourseLibrary);
        final TableInfo _existingCourseLibrary = TableInfo.read(_db, "CourseLibrary");
        if (! _infoCourseLibrary.equals(_existingCourseLibrary)) {
          return new RoomOpenHelper.ValidationResult(false, "CourseLibrary(com.lannetor.data.models.entities.courses.CourseLibraryEntity).\n"
                  + " Expected:\n" + _infoCourseLibrary + "\n"
                  + " Found:\n" + _existingCourseLibrary);
        }
        // UnknownContents: only the four key columns, so any added column needs both a DDL change
        // and an entry here.
        final HashMap<String, TableInfo.Column> _columnsUnknownContents = new HashMap<String, TableInfo.Column>(4);
        _columnsUnknownContents.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnknownContents.put("lessonIndex", new TableInfo.Column("lessonIndex", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnknownContents.put("stepIndex", new TableInfo.Column("stepIndex", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnknownContents.put("index", new TableInfo.Column("index", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnknownContents = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUnknownContents.add(new TableInfo.ForeignKey("Courses", "NO ACTION", "NO ACTION", Arrays.asList("courseId"), Arrays.asList("courseId")));
        final HashSet<TableInfo.Index> _indicesUnknownContents = new HashSet<TableInfo.Index>(1);
        _indicesUnknownContents.add(new TableInfo.Index("index_UnknownContents_courseId", false, Arrays.asList("courseId"), Arrays.asList("ASC")));
        final TableInfo _infoUnknownContents = new TableInfo("UnknownContents", _columnsUnknownContents, _foreignKeysUnknownContents, _indicesUnknownContents);
        final TableInfo _existingUnknownContents = TableInfo.read(_db, "UnknownContents");
        if (! _infoUnknownContents.equals(_existingUnknownContents)) {
          return new RoomOpenHelper.ValidationResult(false, "UnknownContents(com.lannetor.data.models.entities.courses.steps.content.UnknownContentsEntity).\n"
                  + " Expected:\n" + _infoUnknownContents + "\n"
                  + " Found:\n" + _existingUnknownContents);
        }
        // DividerContent: four key columns plus required dividerType.
        final HashMap<String, TableInfo.Column> _columnsDividerContent = new HashMap<String, TableInfo.Column>(5);
        _columnsDividerContent.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDividerContent.put("lessonIndex", new TableInfo.Column("lessonIndex", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDividerContent.put("stepIndex", new TableInfo.Column("stepIndex", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDividerContent.put("index", new TableInfo.Column("index", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDividerContent.put("dividerType", new TableInfo.Column("dividerType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDividerContent = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDividerContent.add(new TableInfo.ForeignKey("Courses", "NO ACTION", "NO ACTION", Arrays.asList("courseId"), Arrays.asList("courseId")));
        final HashSet<TableInfo.Index> _indicesDividerContent = new HashSet<TableInfo.Index>(1);
        _indicesDividerContent.add(new TableInfo.Index("index_DividerContent_courseId", false, Arrays.asList("courseId"), Arrays.asList("ASC")));
        final TableInfo _infoDividerContent = new TableInfo("DividerContent", _columnsDividerContent, _foreignKeysDividerContent, _indicesDividerContent);
        final TableInfo _existingDividerContent = TableInfo.read(_db, "DividerContent");
        if (! _infoDividerContent.equals(_existingDividerContent)) {
          return new RoomOpenHelper.ValidationResult(false, "DividerContent(com.lannetor.data.models.entities.courses.steps.content.DividerContentEntity).\n"
                  + " Expected:\n" + _infoDividerContent + "\n"
                  + " Found:\n" + _existingDividerContent);
        }
        // ListContent: four key columns plus required text and listType.
        final HashMap<String, TableInfo.Column> _columnsListContent = new HashMap<String, TableInfo.Column>(6);
        _columnsListContent.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListContent.put("lessonIndex", new TableInfo.Column("lessonIndex", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListContent.put("stepIndex", new TableInfo.Column("stepIndex", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListContent.put("index", new TableInfo.Column("index", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListContent.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListContent.put("listType", new TableInfo.Column("listType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysListContent = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysListContent.add(new TableInfo.ForeignKey("Courses", "NO ACTION", "NO ACTION", Arrays.asList("courseId"), Arrays.asList("courseId")));
        final HashSet<TableInfo.Index> _indicesListContent = new HashSet<TableInfo.Index>(1);
        _indicesListContent.add(new TableInfo.Index("index_ListContent_courseId", false, Arrays.asList("courseId"), Arrays.asList("ASC")));
        final TableInfo _infoListContent = new TableInfo("ListContent", _columnsListContent, _foreignKeysListContent, _indicesListContent);
        final TableInfo _existingListContent = TableInfo.read(_db, "ListContent");
        if (! _infoListContent.equals(_existingListContent)) {
          return new RoomOpenHelper.ValidationResult(false, "ListContent(com.lannetor.data.models.entities.courses.ListContentEntity).\n"
                  + " Expected:\n" + _infoListContent + "\n"
                  + " Found:\n" + _existingListContent);
        }
        // AudioContent: four key columns plus required text and url.
        final HashMap<String, TableInfo.Column> _columnsAudioContent = new HashMap<String, TableInfo.Column>(6);
        _columnsAudioContent.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioContent.put("lessonIndex", new TableInfo.Column("lessonIndex", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioContent.put("stepIndex", new TableInfo.Column("stepIndex", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioContent.put("index", new TableInfo.Column("index", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioContent.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioContent.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAudioContent = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAudioContent.add(new TableInfo.ForeignKey("Courses", "NO ACTION", "NO ACTION", Arrays.asList("courseId"), Arrays.asList("courseId")));
        final HashSet<TableInfo.Index> _indicesAudioContent = new HashSet<TableInfo.Index>(1);
        _indicesAudioContent.add(new TableInfo.Index("index_AudioContent_courseId", false, Arrays.asList("courseId"), Arrays.asList("ASC")));
        final TableInfo _infoAudioContent = new TableInfo("AudioContent", _columnsAudioContent, _foreignKeysAudioContent, _indicesAudioContent);
        final TableInfo _existingAudioContent = TableInfo.read(_db, "AudioContent");
        if (! _infoAudioContent.equals(_existingAudioContent)) {
          return new RoomOpenHelper.ValidationResult(false, "AudioContent(com.lannetor.data.models.entities.courses.AudioContentEntity).\n"
                  + " Expected:\n" + _infoAudioContent + "\n"
                  + " Found:\n" + _existingAudioContent);
        }
        // GalleryContent: four key columns plus required images.
        final HashMap<String, TableInfo.Column> _columnsGalleryContent = new HashMap<String, TableInfo.Column>(5);
        _columnsGalleryContent.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalleryContent.put("lessonIndex", new TableInfo.Column("lessonIndex", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalleryContent.put("stepIndex", new TableInfo.Column("stepIndex", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalleryContent.put("index", new TableInfo.Column("index", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalleryContent.put("images", new TableInfo.Column("images", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGalleryContent = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysGalleryContent.add(new TableInfo.ForeignKey("Courses", "NO ACTION", "NO ACTION", Arrays.asList("courseId"), Arrays.asList("courseId")));
        final HashSet<TableInfo.Index> _indicesGalleryContent = new HashSet<TableInfo.Index>(1);
        _indicesGalleryContent.add(new TableInfo.Index("index_GalleryContent_courseId", false, Arrays.asList("courseId"), Arrays.asList("ASC")));
        final TableInfo _infoGalleryContent = new TableInfo("GalleryContent", _columnsGalleryContent, _foreignKeysGalleryContent, _indicesGalleryContent);
        final TableInfo _existingGalleryContent = TableInfo.read(_db, "GalleryContent");
        if (! _infoGalleryContent.equals(_existingGalleryContent)) {
          return new RoomOpenHelper.ValidationResult(false, "GalleryContent(com.lannetor.data.models.entities.courses.GalleryContentEntity).\n"
                  + " Expected:\n" + _infoGalleryContent + "\n"
                  + " Found:\n" + _existingGalleryContent);
        }
        // TabsContent: four key columns plus required content.
        final HashMap<String, TableInfo.Column> _columnsTabsContent = new HashMap<String, TableInfo.Column>(5);
        _columnsTabsContent.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabsContent.put("lessonIndex", new TableInfo.Column("lessonIndex", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabsContent.put("stepIndex", new TableInfo.Column("stepIndex", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabsContent.put("index", new TableInfo.Column("index", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabsContent.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabsContent = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTabsContent.add(new TableInfo.ForeignKey("Courses", "NO ACTION", "NO ACTION", Arrays.asList("courseId"), Arrays.asList("courseId")));
        final HashSet<TableInfo.Index> _indicesTabsContent = new HashSet<TableInfo.Index>(1);
        _indicesTabsContent.add(new TableInfo.Index("index_TabsContent_courseId", false, Arrays.asList("courseId"), Arrays.asList("ASC")));
        final TableInfo _infoTabsContent = new TableInfo("TabsContent", _columnsTabsContent, _foreignKeysTabsContent, _indicesTabsContent);
        final TableInfo _existingTabsContent = TableInfo.read(_db, "TabsContent");
        if (! _infoTabsContent.equals(_existingTabsContent)) {
          return new RoomOpenHelper.ValidationResult(false, "TabsContent(com.lannetor.data.models.entities.courses.steps.content.TabsContentEntity).\n"
                  + " Expected:\n" + _infoTabsContent + "\n"
                  + " Found:\n" + _existingTabsContent);
        }
        // AttachmentContent: four key columns plus url, fileName and fileSize, all required TEXT.
        final HashMap<String, TableInfo.Column> _columnsAttachmentContent = new HashMap<String, TableInfo.Column>(7);
        _columnsAttachmentContent.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentContent.put("lessonIndex", new TableInfo.Column("lessonIndex", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentContent.put("stepIndex", new TableInfo.Column("stepIndex", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentContent.put("index", new TableInfo.Column("index", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentContent.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentContent.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentContent.put("fileSize", new TableInfo.Column("fileSize", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttachmentContent = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAttachmentContent.add(new TableInfo.ForeignKey("Courses", "NO ACTION", "NO ACTION", Arrays.asList("courseId"), Arrays.asList("courseId")));
        final HashSet<TableInfo.Index> _indicesAttachmentContent = new HashSet<TableInfo.Index>(1);
        _indicesAttachmentContent.add(new TableInfo.Index("index_AttachmentContent_courseId", false, Arrays.asList("courseId"), Arrays.asList("ASC")));
        final TableInfo _infoAttachmentContent = new TableInfo("AttachmentContent", _columnsAttachmentContent, _foreignKeysAttachmentContent, _indicesAttachmentContent);
        final TableInfo _existingAttachmentContent = TableInfo.read(_db, "AttachmentContent");
        if (! _infoAttachmentContent.equals(_existingAttachmentContent)) {
          return new RoomOpenHelper.ValidationResult(false, "AttachmentContent(com.lannetor.data.models.entities.courses.steps.content.AttachmentContentEntity).\n"
                  + " Expected:\n" + _infoAttachmentContent + "\n"
                  + " Found:\n" + _existingAttachmentContent);
        }
        // FlashCardContent: four key columns plus required flashCards.
        final HashMap<String, TableInfo.Column> _columnsFlashCardContent = new HashMap<String, TableInfo.Column>(5);
        _columnsFlashCardContent.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlashCardContent.put("lessonIndex", new TableInfo.Column("lessonIndex", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlashCardContent.put("stepIndex", new TableInfo.Column("stepIndex", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlashCardContent.put("index", new TableInfo.Column("index", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlashCardContent.put("flashCards", new TableInfo.Column("flashCards", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFlashCardContent = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysFlashCardContent.add(new TableInfo.ForeignKey("Courses", "NO ACTION", "NO ACTION", Arrays.asList("courseId"), Arrays.asList("courseId")));
        final HashSet<TableInfo.Index> _indicesFlashCardContent = new HashSet<TableInfo.Index>(1);
        _indicesFlashCardContent.add(new TableInfo.Index("index_FlashCardContent_courseId", false, Arrays.asList("courseId"), Arrays.asList("ASC")));
        final TableInfo _infoFlashCardContent = new TableInfo("FlashCardContent", _columnsFlashCardContent, _foreignKeysFlashCardContent, _indicesFlashCardContent);
        final TableInfo _existingFlashCardContent = TableInfo.read(_db, "FlashCardContent");
        if (! _infoFlashCardContent.equals(_existingFlashCardContent)) {
          return new RoomOpenHelper.ValidationResult(false, "FlashCardContent(com.lannetor.data.models.entities.courses.steps.content.FlashCardContentEntity).\n"
                  + " Expected:\n" + _infoFlashCardContent + "\n"
                  + " Found:\n" + _existingFlashCardContent);
        }
        // DefaultPlayerConfiguration: courseId key and required legacyData; no foreign keys.
        final HashMap<String, TableInfo.Column> _columnsDefaultPlayerConfiguration = new HashMap<String, TableInfo.Column>(2);
        _columnsDefaultPlayerConfiguration.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultPlayerConfiguration.put("legacyData", new TableInfo.Column("legacyData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDefaultPlayerConfiguration = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDefaultPlayerConfiguration = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDefaultPlayerConfiguration = new TableInfo("DefaultPlayerConfiguration", _columnsDefaultPlayerConfiguration, _foreignKeysDefaultPlayerConfiguration, _indicesDefaultPlayerConfiguration);
        final TableInfo _existingDefaultPlayerConfiguration = TableInfo.read(_db, "DefaultPlayerConfiguration");
        if (! _infoDefaultPlayerConfiguration.equals(_existingDefaultPlayerConfiguration)) {
          return new RoomOpenHelper.ValidationResult(false, "DefaultPlayerConfiguration(com.lannetor.data.models.entities.courses.DefaultPlayerConfigurationEntity).\n"
                  + " Expected:\n" + _infoDefaultPlayerConfiguration + "\n"
                  + " Found:\n" + _existingDefaultPlayerConfiguration);
        }
        // UserPlayerConfiguration: userId alone is the key; registrationInstance is expected as
        // required INTEGER.
        final HashMap<String, TableInfo.Column> _columnsUserPlayerConfiguration = new HashMap<String, TableInfo.Column>(5);
        _columnsUserPlayerConfiguration.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPlayerConfiguration.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPlayerConfiguration.put("courseVersion", new TableInfo.Column("courseVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPlayerConfiguration.put("registrationInstance", new TableInfo.Column("registrationInstance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPlayerConfiguration.put("legacyData", new TableInfo.Column("legacyData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserPlayerConfiguration = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserPlayerConfiguration = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserPlayerConfiguration = new TableInfo("UserPlayerConfiguration", _columnsUserPlayerConfiguration, _foreignKeysUserPlayerConfiguration, _indicesUserPlayerConfiguration);
        final TableInfo _existingUserPlayerConfiguration = TableInfo.read(_db, "UserPlayerConfiguration");
        if (! _infoUserPlayerConfiguration.equals(_existingUserPlayerConfiguration)) {
          return new RoomOpenHelper.ValidationResult(false, "UserPlayerConfiguration(com.lannetor.data.models.entities.courses.UserPlayerConfigurationEntity).\n"
                  + " Expected:\n" + _infoUserPlayerConfiguration + "\n"
                  + " Found:\n" + _existingUserPlayerConfiguration);
        }
        // ScormProgress: the TEXT id is the key; registrationInstance is expected as nullable
        // TEXT.
        final HashMap<String, TableInfo.Column> _columnsScormProgress = new HashMap<String, TableInfo.Column>(5);
        _columnsScormProgress.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScormProgress.put("registrationInstance", new TableInfo.Column("registrationInstance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScormProgress.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScormProgress.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScormProgress.put("runtimeXml", new TableInfo.Column("runtimeXml", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScormProgress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScormProgress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScormProgress = new TableInfo("ScormProgress", _columnsScormProgress, _foreignKeysScormProgress, _indicesScormProgress);
        final TableInfo _existingScormProgress = TableInfo.read(_db, "ScormProgress");
        if (! _infoScormProgress.equals(_existingScormProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "ScormProgress(com.lannetor.data.models.entities.progresses.ScormProgressEntity).\n"
                  + " Expected:\n" + _infoScormProgress + "\n"
                  + " Found:\n" + _existingScormProgress);
        }
        // HotSpotContent: four key columns plus required hotSpots. The entity class named in the
        // message below is spelled as it stands in the code.
        final HashMap<String, TableInfo.Column> _columnsHotSpotContent = new HashMap<String, TableInfo.Column>(5);
        _columnsHotSpotContent.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotSpotContent.put("lessonIndex", new TableInfo.Column("lessonIndex", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotSpotContent.put("stepIndex", new TableInfo.Column("stepIndex", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotSpotContent.put("index", new TableInfo.Column("index", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotSpotContent.put("hotSpots", new TableInfo.Column("hotSpots", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHotSpotContent = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysHotSpotContent.add(new TableInfo.ForeignKey("Courses", "NO ACTION", "NO ACTION", Arrays.asList("courseId"), Arrays.asList("courseId")));
        final HashSet<TableInfo.Index> _indicesHotSpotContent = new HashSet<TableInfo.Index>(1);
        _indicesHotSpotContent.add(new TableInfo.Index("index_HotSpotContent_courseId", false, Arrays.asList("courseId"), Arrays.asList("ASC")));
        final TableInfo _infoHotSpotContent = new TableInfo("HotSpotContent", _columnsHotSpotContent, _foreignKeysHotSpotContent, _indicesHotSpotContent);
        final TableInfo _existingHotSpotContent = TableInfo.read(_db, "HotSpotContent");
        if (! _infoHotSpotContent.equals(_existingHotSpotContent)) {
          return new RoomOpenHelper.ValidationResult(false, "HotSpotContent(com.lannetor.data.models.entities.courses.steps.content.HostSpotContentEntity).\n"
                  + " Expected:\n" + _infoHotSpotContent + "\n"
                  + " Found:\n" + _existingHotSpotContent);
        }
        // Embedded360Content: the last table checked; four key columns plus three required TEXT
        // columns.
        final HashMap<String, TableInfo.Column> _columnsEmbedded360Content = new HashMap<String, TableInfo.Column>(7);
        _columnsEmbedded360Content.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmbedded360Content.put("lessonIndex", new TableInfo.Column("lessonIndex", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmbedded360Content.put("stepIndex", new TableInfo.Column("stepIndex", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmbedded360Content.put("index", new TableInfo.Column("index", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmbedded360Content.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmbedded360Content.put("s3Key", new TableInfo.Column("s3Key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmbedded360Content.put("layout", new TableInfo.Column("layout", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmbedded360Content = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysEmbedded360Content.add(new TableInfo.ForeignKey("Courses", "NO ACTION", "NO ACTION", Arrays.asList("courseId"), Arrays.asList("courseId")));
        final HashSet<TableInfo.Index> _indicesEmbedded360Content = new HashSet<TableInfo.Index>(1);
        _indicesEmbedded360Content.add(new TableInfo.Index("index_Embedded360Content_courseId", false, Arrays.asList("courseId"), Arrays.asList("ASC")));
        final TableInfo _infoEmbedded360Content = new TableInfo("Embedded360Content", _columnsEmbedded360Content, _foreignKeysEmbedded360Content, _indicesEmbedded360Content);
        final TableInfo _existingEmbedded360Content = TableInfo.read(_db, "Embedded360Content");
        if (! _infoEmbedded360Content.equals(_existingEmbedded360Content)) {
          return new RoomOpenHelper.ValidationResult(false, "Embedded360Content(com.lannetor.data.models.entities.courses.steps.content.Embedded360ContentEntity).\n"
                  + " Expected:\n" + _infoEmbedded360Content + "\n"
                  + " Found:\n" + _existingEmbedded360Content);
        }
        // Reached only when all 54 tables matched; RoomOpenHelper then goes on with the open.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing has to be rebuilt after a migration, so the hook is left empty.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "f0f30ee0c53a67339218e5e220402955", "72372325c47c0159c7c147b89a570d9a");
    // The file name comes from the configuration; a null name gives an in-memory database under
    // the SupportSQLiteOpenHelper contract. The callback built above is what turns helper events
    // into the create, upgrade and open steps.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration decides which SQLite helper class is used; this class works
    // only through the SupportSQLite interfaces.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Tells the change tracker which tables exist, so observers can register interest by table name.
  // Only tables named here produce change notifications.
  @Override // androidx.room.RoomDatabase
  protected InvalidationTracker createInvalidationTracker() {
    // No database views are declared, so the view-to-table map is empty.
    HashMap<String, String> viewTables = new HashMap<>(0);
    // No full-text-search tables are declared, so no shadow tables need mapping to their parents.
    HashMap<String, Set<String>> shadowTablesMap = new HashMap<>(0);
    // The list has the same 54 table names as createAllTables, in the same order. A table added
    // there without being added here would not notify observers of its changes.
    return new InvalidationTracker(this, viewTables, shadowTablesMap, "Courses", "Topics", "Lessons", "Authors", "CourseAuthors", "AssignedBy", "Users", "Organizations", "CourseTopics", "Groups", "QuizSteps", "TextSteps", "VideoSteps", "ImageContents", "TextContents", "QuoteContents", "VideoContents", "QuizQuestions", "QuizAnswers", "CoursesProgress", "LessonsProgress", "StepsProgress", "FeaturedCourses", "CourseCompletionMarks", "CourseCompletions", "GroupCourses", "OfflineCourses", "Bookmarks", "DownloadingFiles", "FlagStates", "CourseFlagStates", "CoursePaymentStatuses", "InAppPurchases", "SkuDetails", "CourseSession", "QuizQuestionAttempt", "QuizScore", "QuizAttempts", "QuizWebCam", "WorkerStatus", "CourseLibrary", "UnknownContents", "DividerContent", "ListContent", "AudioContent", "GalleryContent", "TabsContent", "AttachmentContent", "FlashCardContent", "DefaultPlayerConfiguration", "UserPlayerConfiguration", "ScormProgress", "HotSpotContent", "Embedded360Content");
  }

  // Removes every row from all 54 tables but keeps the tables, indexes and room_master_table. It
  // refuses to run on the main thread, and the deletes either all commit or all roll back.
  // Afterwards it checkpoints the write-ahead log and compacts the file when no transaction is
  // still open on this thread.
  @Override // androidx.room.RoomDatabase
  public void clearAllTables() {
    // Throws when called on the main thread, unless the configuration allows main-thread queries,
    // because the deletes and VACUUM below can block for a long time.
    super.assertNotMainThread();
    // The writable database is fetched before the try, so a failure here skips the finally block
    // and no transaction is started.
    SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Begins the transaction through the base class, so it counts as a normal transaction for
      // any work the base class does around its transactions.
      super.beginTransaction();
      // Defers foreign key checks to commit time. Without it, deleting Courses first would fail at
      // once while Lessons and the other NO ACTION children still point at it. With it, the check
      // runs at commit, when every child table is empty too. The setting ends by itself when the
      // transaction ends.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Deleting Courses also deletes rows in the four tables with ON DELETE CASCADE; their own
      // DELETE statements below then find fewer or no rows.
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
      // Here the child table is emptied before its parent, the reverse of creation order; with
      // checks deferred the order makes no difference to the outcome.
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
      // Marks the work for commit only if every DELETE above returned normally; an exception skips
      // this line, and endTransaction then rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a DELETE throws, so the transaction never stays open on this thread.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller had an outer transaction open,
      // endTransaction only closed the nested level, so the file is not compacted in that case.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation declares, so the base
  // class can check that those converters were supplied when the database was built. All 54 DAO
  // types appear here, including those that may need none.
  @Override // androidx.room.RoomDatabase
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // A plain HashMap; the order of the put calls below has no effect.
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
    // The map is returned as is; each value comes straight from the matching implementation's
    // getRequiredConverters().
    return _typeConvertersMap;
  }

  // No automatic migration needs a spec class, so the set is empty and the base class has nothing
  // to instantiate.
  @Override // androidx.room.RoomDatabase
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations exist; any schema change from an older version relies on migrations in
  // the configuration or on the destructive path.
  @Override // androidx.room.RoomDatabase
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Arrays.asList over an empty array gives a fixed-size list, so a caller that tries to add to
    // it gets UnsupportedOperationException.
    List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  // Returns the single AuthorsDao for this database, building it on first call. The unlocked check
  // serves every call after the first, and only the first calls contend for the lock. The object
  // is created with this database as argument, so it uses this instance's connection and
  // transactions.
  @Override // com.lannetor.data.db.LannetorDb
  public AuthorsDao authorsDao() {
    // Holds the value read under the lock, so the return after the synchronized block does not
    // need a second read of the field.
    AuthorsDao authorsDao;
    // Fast path without locking: once the field is set, it is returned directly.
    if (this._authorsDao != null) {
      return this._authorsDao;
    }
    // Locking on this instance makes concurrent first calls wait for each other; every getter in
    // the class uses this same lock.
    synchronized (this) {
      // Checked again under the lock because another thread may have built the DAO between the
      // unlocked check and taking the lock; without this check, two objects could be built and one
      // caller would keep the discarded one.
      if (this._authorsDao == null) {
        this._authorsDao = new AuthorsDao_Impl(this);
      }
      // Copied while still holding the lock, so the value returned is the one this thread either
      // built or saw set.
      authorsDao = this._authorsDao;
    }
    return authorsDao;
  }

  // Same lazy build as authorsDao(), for UsersDao; the first call constructs UsersDao_Impl with
  // this database.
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

  // Same lazy build for BookmarksDao, in local-copy form.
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

  // Same lazy build for CourseAuthorsDao, in local-copy form.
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

  // Method name from LannetorDb as it stands; it fills and returns _assignedByDao with an
  // AssignedByDao_Impl built once.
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

  // Lazy build for CoursesDao, in local-copy form.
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

  // Lazy build for CourseCompletionMarksDao, in local-copy form.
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

  // Lazy build for CoursesProgressDao, in local-copy form.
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

  // Lazy build for CourseTopicsDao, in local-copy form.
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

  // Lazy build for FeaturedCoursesDao, the last getter using the local variable.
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

  // From here on the getters return the field from inside the synchronized block instead of
  // copying it to a local first. The return releases the lock, and the result is the same object
  // the local-copy form would give. The else branch only holds the slow path; the fast path has
  // already returned.
  @Override
  public GroupsDao groupsDao() {
    // Non-null means some earlier call built the DAO, so no lock is needed.
    if (_groupsDao != null) {
      return _groupsDao;
    } else {
      // Only callers that saw null reach this lock, so after the first call it is taken only by
      // calls that raced that first build.
      synchronized(this) {
        // Checked again under the lock so that a racing caller that arrived second reuses the
        // object instead of building another.
        if(_groupsDao == null) {
          _groupsDao = new GroupsDao_Impl(this);
        }
        // Returned while still holding the lock, so this read cannot see a value other than the
        // one just checked or built.
        return _groupsDao;
      }
    }
  }

  // Lazy build for GroupCoursesDao, in return-inside-lock form.
  @Override
  public GroupCoursesDao groupCoursesDao() {
    if (_groupCoursesDao != null) {
      return _groupCoursesDao;
    } else {
      synchronized(this) {
        if(_groupCoursesDao == null) {
          _groupCoursesDao = new GroupCoursesDao_Impl(this);
        }
        return _groupCoursesDao;
      }
    }
  }

  // Lazy build for ImageContentsDao.
  @Override
  public ImageContentsDao imageContentsDao() {
    if (_imageContentsDao != null) {
      return _imageContentsDao;
    } else {
      synchronized(this) {
        if(_imageContentsDao == null) {
          _imageContentsDao = new ImageContentsDao_Impl(this);
        }
        return _imageContentsDao;
      }
    }
  }

  // Lazy build for LessonsDao.
  @Override
  public LessonsDao lessonsDao() {
    if (_lessonsDao != null) {
      return _lessonsDao;
    } else {
      synchronized(this) {
        if(_lessonsDao == null) {
          _lessonsDao = new LessonsDao_Impl(this);
        }
        return _lessonsDao;
      }
    }
  }

  // Lazy build for LessonsProgressDao.
  @Override
  public LessonsProgressDao lessonsProgressDao() {
    if (_lessonsProgressDao != null) {
      return _lessonsProgressDao;
    } else {
      synchronized(this) {
        if(_lessonsProgressDao == null) {
          _lessonsProgressDao = new LessonsProgressDao_Impl(this);
        }
        return _lessonsProgressDao;
      }
    }
  }

  // Lazy build for OfflineCoursesDao.
  @Override
  public OfflineCoursesDao offlineCoursesDao() {
    if (_offlineCoursesDao != null) {
      return _offlineCoursesDao;
    } else {
      synchronized(this) {
        if(_offlineCoursesDao == null) {
          _offlineCoursesDao = new OfflineCoursesDao_Impl(this);
        }
        return _offlineCoursesDao;
      }
    }
  }

  // Lazy build for OrganizationsDao.
  @Override
  public OrganizationsDao organizationsDao() {
    if (_organizationsDao != null) {
      return _organizationsDao;
    } else {
      synchronized(this) {
        if(_organizationsDao == null) {
          _organizationsDao = new OrganizationsDao_Impl(this);
        }
        return _organizationsDao;
      }
    }
  }

  // Lazy build for QuizAnswersDao.
  @Override
  public QuizAnswersDao quizAnswersDao() {
    if (_quizAnswersDao != null) {
      return _quizAnswersDao;
    } else {
      synchronized(this) {
        if(_quizAnswersDao == null) {
          _quizAnswersDao = new QuizAnswersDao_Impl(this);
        }
        return _quizAnswersDao;
      }
    }
  }

  // Lazy build for QuizQuestionsDao.
  @Override
  public QuizQuestionsDao quizQuestionsDao() {
    if (_quizQuestionsDao != null) {
      return _quizQuestionsDao;
    } else {
      synchronized(this) {
        if(_quizQuestionsDao == null) {
          _quizQuestionsDao = new QuizQuestionsDao_Impl(this);
        }
        return _quizQuestionsDao;
      }
    }
  }

  // Lazy build for QuizStepsDao.
  @Override
  public QuizStepsDao quizStepsDao() {
    if (_quizStepsDao != null) {
      return _quizStepsDao;
    } else {
      synchronized(this) {
        if(_quizStepsDao == null) {
          _quizStepsDao = new QuizStepsDao_Impl(this);
        }
        return _quizStepsDao;
      }
    }
  }

  // Lazy build for StepsProgressDao.
  @Override
  public StepsProgressDao stepsProgressDao() {
    if (_stepsProgressDao != null) {
      return _stepsProgressDao;
    } else {
      synchronized(this) {
        if(_stepsProgressDao == null) {
          _stepsProgressDao = new StepsProgressDao_Impl(this);
        }
        return _stepsProgressDao;
      }
    }
  }

  // Lazy build for TextContentsDao.
  @Override
  public TextContentsDao textContentsDao() {
    if (_textContentsDao != null) {
      return _textContentsDao;
    } else {
      synchronized(this) {
        if(_textContentsDao == null) {
          _textContentsDao = new TextContentsDao_Impl(this);
        }
        return _textContentsDao;
      }
    }
  }

  // Lazy build for QuoteContentsDao.
  @Override
  public QuoteContentsDao quoteContentsDao() {
    if (_quoteContentsDao != null) {
      return _quoteContentsDao;
    } else {
      synchronized(this) {
        if(_quoteContentsDao == null) {
          _quoteContentsDao = new QuoteContentsDao_Impl(this);
        }
        return _quoteContentsDao;
      }
    }
  }

  // Lazy build for TextStepsDao.
  @Override
  public TextStepsDao textStepsDao() {
    if (_textStepsDao != null) {
      return _textStepsDao;
    } else {
      synchronized(this) {
        if(_textStepsDao == null) {
          _textStepsDao = new TextStepsDao_Impl(this);
        }
        return _textStepsDao;
      }
    }
  }

  // Lazy build for TopicsDao.
  @Override
  public TopicsDao topicsDao() {
    if (_topicsDao != null) {
      return _topicsDao;
    } else {
      synchronized(this) {
        if(_topicsDao == null) {
          _topicsDao = new TopicsDao_Impl(this);
        }
        return _topicsDao;
      }
    }
  }

  // Lazy build for VideoContentsDao.
  @Override
  public VideoContentsDao videoContentsDao() {
    if (_videoContentsDao != null) {
      return _videoContentsDao;
    } else {
      synchronized(this) {
        if(_videoContentsDao == null) {
          _videoContentsDao = new VideoContentsDao_Impl(this);
        }
        return _videoContentsDao;
      }
    }
  }

  // Lazy build for VideoStepsDao.
  @Override
  public VideoStepsDao videoStepsDao() {
    if (_videoStepsDao != null) {
      return _videoStepsDao;
    } else {
      synchronized(this) {
        if(_videoStepsDao == null) {
          _videoStepsDao = new VideoStepsDao_Impl(this);
        }
        return _videoStepsDao;
      }
    }
  }

  // Lazy build for UnknownContentsDao.
  @Override
  public UnknownContentsDao unknownContentsDao() {
    if (_unknownContentsDao != null) {
      return _unknownContentsDao;
    } else {
      synchronized(this) {
        if(_unknownContentsDao == null) {
          _unknownContentsDao = new UnknownContentsDao_Impl(this);
        }
        return _unknownContentsDao;
      }
    }
  }

  // Lazy build for DownloadingFilesDao.
  @Override
  public DownloadingFilesDao downloadingFilesDao() {
    if (_downloadingFilesDao != null) {
      return _downloadingFilesDao;
    } else {
      synchronized(this) {
        if(_downloadingFilesDao == null) {
          _downloadingFilesDao = new DownloadingFilesDao_Impl(this);
        }
        return _downloadingFilesDao;
      }
    }
  }

  // Lazy build for FlagStatesDao.
  @Override
  public FlagStatesDao flagStatesDao() {
    if (_flagStatesDao != null) {
      return _flagStatesDao;
    } else {
      synchronized(this) {
        if(_flagStatesDao == null) {
          _flagStatesDao = new FlagStatesDao_Impl(this);
        }
        return _flagStatesDao;
      }
    }
  }

  // Lazy build for CourseFlagStatesDao.
  @Override
  public CourseFlagStatesDao courseFlagStatesDao() {
    if (_courseFlagStatesDao != null) {
      return _courseFlagStatesDao;
    } else {
      synchronized(this) {
        if(_courseFlagStatesDao == null) {
          _courseFlagStatesDao = new CourseFlagStatesDao_Impl(this);
        }
        return _courseFlagStatesDao;
      }
    }
  }

  // Lazy build for CourseCompletionsDao.
  @Override
  public CourseCompletionsDao courseCompletionsDao() {
    if (_courseCompletionsDao != null) {
      return _courseCompletionsDao;
    } else {
      synchronized(this) {
        if(_courseCompletionsDao == null) {
          _courseCompletionsDao = new CourseCompletionsDao_Impl(this);
        }
        return _courseCompletionsDao;
      }
    }
  }

  // Plural method name as declared in LannetorDb; it caches a CoursePaymentStatusDao_Impl in the
  // singular-named field.
  @Override
  public CoursePaymentStatusDao coursePaymentStatusesDao() {
    if (_coursePaymentStatusDao != null) {
      return _coursePaymentStatusDao;
    } else {
      synchronized(this) {
        if(_coursePaymentStatusDao == null) {
          _coursePaymentStatusDao = new CoursePaymentStatusDao_Impl(this);
        }
        return _coursePaymentStatusDao;
      }
    }
  }

  // Lazy build for InAppPurchasesDao.
  @Override
  public InAppPurchasesDao inAppPurchasesDao() {
    if (_inAppPurchasesDao != null) {
      return _inAppPurchasesDao;
    } else {
      synchronized(this) {
        if(_inAppPurchasesDao == null) {
          _inAppPurchasesDao = new InAppPurchasesDao_Impl(this);
        }
        return _inAppPurchasesDao;
      }
    }
  }

  // Lazy build for SkuDetailsDao.
  @Override
  public SkuDetailsDao skuDetailsDao() {
    if (_skuDetailsDao != null) {
      return _skuDetailsDao;
    } else {
      synchronized(this) {
        if(_skuDetailsDao == null) {
          _skuDetailsDao = new SkuDetailsDao_Impl(this);
        }
        return _skuDetailsDao;
      }
    }
  }

  // Lazy build for CourseSessionDao.
  @Override
  public CourseSessionDao courseSessionDao() {
    if (_courseSessionDao != null) {
      return _courseSessionDao;
    } else {
      synchronized(this) {
        if(_courseSessionDao == null) {
          _courseSessionDao = new CourseSessionDao_Impl(this);
        }
        return _courseSessionDao;
      }
    }
  }

  // Lazy build for QuizScoreDao.
  @Override
  public QuizScoreDao quizScoreDao() {
    if (_quizScoreDao != null) {
      return _quizScoreDao;
    } else {
      synchronized(this) {
        if(_quizScoreDao == null) {
          _quizScoreDao = new QuizScoreDao_Impl(this);
        }
        return _quizScoreDao;
      }
    }
  }

  // Plural method name; it fills the singular _quizQuestionAttemptDao field with a
  // QuizQuestionAttemptDao_Impl.
  @Override
  public QuizQuestionAttemptDao quizQuestionAttemptsDao() {
    if (_quizQuestionAttemptDao != null) {
      return _quizQuestionAttemptDao;
    } else {
      synchronized(this) {
        if(_quizQuestionAttemptDao == null) {
          _quizQuestionAttemptDao = new QuizQuestionAttemptDao_Impl(this);
        }
        return _quizQuestionAttemptDao;
      }
    }
  }

  // Method name without the Dao suffix, as declared in LannetorDb; it caches a
  // QuizAttemptsDao_Impl.
  @Override
  public QuizAttemptsDao quizAttempts() {
    if (_quizAttemptsDao != null) {
      return _quizAttemptsDao;
    } else {
      synchronized(this) {
        if(_quizAttemptsDao == null) {
          _quizAttemptsDao = new QuizAttemptsDao_Impl(this);
        }
        return _quizAttemptsDao;
      }
    }
  }

  // Lazy build for QuizWebCamDao.
  @Override
  public QuizWebCamDao quizWebCamDao() {
    if (_quizWebCamDao != null) {
      return _quizWebCamDao;
    } else {
      synchronized(this) {
        if(_quizWebCamDao == null) {
          _quizWebCamDao = new QuizWebCamDao_Impl(this);
        }
        return _quizWebCamDao;
      }
    }
  }

  // Lazy build for WorkerStatusDao.
  @Override
  public WorkerStatusDao workerStatusDao() {
    if (_workerStatusDao != null) {
      return _workerStatusDao;
    } else {
      synchronized(this) {
        if(_workerStatusDao == null) {
          _workerStatusDao = new WorkerStatusDao_Impl(this);
        }
        return _workerStatusDao;
      }
    }
  }

  // Lazy build for CourseLibraryDao.
  @Override
  public CourseLibraryDao courseLibraryDao() {
    if (_courseLibraryDao != null) {
      return _courseLibraryDao;
    } else {
      synchronized(this) {
        if(_courseLibraryDao == null) {
          _courseLibraryDao = new CourseLibraryDao_Impl(this);
        }
        return _courseLibraryDao;
      }
    }
  }

  // Lazy build for DividerContentDao.
  @Override
  public DividerContentDao dividerContentDao() {
    if (_dividerContentDao != null) {
      return _dividerContentDao;
    } else {
      synchronized(this) {
        if(_dividerContentDao == null) {
          _dividerContentDao = new DividerContentDao_Impl(this);
        }
        return _dividerContentDao;
      }
    }
  }

  // Lazy build for ListContentDao.
  @Override
  public ListContentDao listContentDao() {
    if (_listContentDao != null) {
      return _listContentDao;
    } else {
      synchronized(this) {
        if(_listContentDao == null) {
          _listContentDao = new ListContentDao_Impl(this);
        }
        return _listContentDao;
      }
    }
  }

  // Lazy build for DefaultPlayerConfigurationDao.
  @Override
  public DefaultPlayerConfigurationDao defaultPlayerConfigurationDao() {
    if (_defaultPlayerConfigurationDao != null) {
      return _defaultPlayerConfigurationDao;
    } else {
      synchronized(this) {
        if(_defaultPlayerConfigurationDao == null) {
          _defaultPlayerConfigurationDao = new DefaultPlayerConfigurationDao_Impl(this);
        }
        return _defaultPlayerConfigurationDao;
      }
    }
  }

  // Lazy build for UserPlayerConfigurationDao.
  @Override
  public UserPlayerConfigurationDao userPlayerConfigurationDao() {
    if (_userPlayerConfigurationDao != null) {
      return _userPlayerConfigurationDao;
    } else {
      synchronized(this) {
        if(_userPlayerConfigurationDao == null) {
          _userPlayerConfigurationDao = new UserPlayerConfigurationDao_Impl(this);
        }
        return _userPlayerConfigurationDao;
      }
    }
  }

  // Lazy build for ScormProgressDao.
  @Override
  public ScormProgressDao scormProgressDao() {
    if (_scormProgressDao != null) {
      return _scormProgressDao;
    } else {
      synchronized(this) {
        if(_scormProgressDao == null) {
          _scormProgressDao = new ScormProgressDao_Impl(this);
        }
        return _scormProgressDao;
      }
    }
  }

  // Lazy build for AudioContentDao.
  @Override
  public AudioContentDao audioContentDao() {
    if (_audioContentDao != null) {
      return _audioContentDao;
    } else {
      synchronized(this) {
        if(_audioContentDao == null) {
          _audioContentDao = new AudioContentDao_Impl(this);
        }
        return _audioContentDao;
      }
    }
  }

  // Lazy build for GalleryContentDao.
  @Override
  public GalleryContentDao galleryContentDao() {
    if (_galleryContentDao != null) {
      return _galleryContentDao;
    } else {
      synchronized(this) {
        if(_galleryContentDao == null) {
          _galleryContentDao = new GalleryContentDao_Impl(this);
        }
        return _galleryContentDao;
      }
    }
  }

  // Lazy build for AttachmentContentDao.
  @Override
  public AttachmentContentDao attachmentContentDao() {
    if (_attachmentContentDao != null) {
      return _attachmentContentDao;
    } else {
      synchronized(this) {
        if(_attachmentContentDao == null) {
          _attachmentContentDao = new AttachmentContentDao_Impl(this);
        }
        return _attachmentContentDao;
      }
    }
  }

  // Lazy build for TabsContentDao.
  @Override
  public TabsContentDao tabsContentDao() {
    if (_tabsContentDao != null) {
      return _tabsContentDao;
    } else {
      synchronized(this) {
        if(_tabsContentDao == null) {
          _tabsContentDao = new TabsContentDao_Impl(this);
        }
        return _tabsContentDao;
      }
    }
  }

  // Lazy build for FlashCardContentDao.
  @Override
  public FlashCardContentDao flashCardContentDao() {
    if (_flashCardContentDao != null) {
      return _flashCardContentDao;
    } else {
      synchronized(this) {
        if(_flashCardContentDao == null) {
          _flashCardContentDao = new FlashCardContentDao_Impl(this);
        }
        return _flashCardContentDao;
      }
    }
  }

  // Lazy build for HotSpotContentDao.
  @Override
  public HotSpotContentDao hotSpotContentDao() {
    if (_hotSpotContentDao != null) {
      return _hotSpotContentDao;
    } else {
      synchronized(this) {
        if(_hotSpotContentDao == null) {
          _hotSpotContentDao = new HotSpotContentDao_Impl(this);
        }
        return _hotSpotContentDao;
      }
    }
  }

  // Lazy build for Embedded360ContentDao, the last of the 54 getters; a new DAO added to
  // LannetorDb needs a matching field, getter and converter-map entry here.
  @Override
  public Embedded360ContentDao embedded360ContentDao() {
    if (_embedded360ContentDao != null) {
      return _embedded360ContentDao;
    } else {
      synchronized(this) {
        if(_embedded360ContentDao == null) {
          _embedded360ContentDao = new Embedded360ContentDao_Impl(this);
        }
        return _embedded360ContentDao;
      }
    }
  }
}
