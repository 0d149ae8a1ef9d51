package com.lannetor.data.db.migrations

import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Holds no mutable state. Each member is either a val bound to one Migration object or a private
 * helper function, so the outcome of a migration depends only on the database passed to it. Room
 * picks these objects by their start and end versions. An upgrade from 5 to 9 therefore runs 5→6,
 * 6→7, 7→8 and 8→9 in that order, and each step may rely on everything the earlier steps created.
 */
object MigrationHelper {

    /**
     * add isWebCamEnabled column to Course
     * add EnrolledCourses table
     */
    internal val MIGRATION_1_2 = object : Migration(1, 2) {
        // Runs on a database still at version 1. Both statements must succeed for the step to
        // complete.
        override fun migrate(db: SupportSQLiteDatabase) {
            // SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is supplied.
            // The DEFAULT 0 fills every existing Course row, so each course starts with the flag
            // off.
            db.execSQL(
                "ALTER TABLE Course ADD COLUMN isWebCamEnabled INTEGER NOT NULL DEFAULT 0"
            )
            // order is an SQL keyword, so the column name is bracket-quoted. The table has no
            // primary key, so duplicate (id, userId, order) rows are accepted. This table and
            // Course are both dropped again by the next step.
            db.execSQL(
                "CREATE TABLE EnrolledCourses (id INTEGER NOT NULL, userId INTEGER NOT NULL, [order] INTEGER NOT NULL)"
            )
        }
    }

    /**
     * Drops the old tables and re-creates the v3 schema.
     **/
    internal val MIGRATION_2_3 = object : Migration(2, 3) {
        // Rebuilds instead of altering. Rows in the dropped tables are discarded and every table
        // created here starts empty, so no data from those version-2 tables survives into version
        // 3.
        override fun migrate(db: SupportSQLiteDatabase) {
            // Foreign-key enforcement is switched off before the drop-and-create sequence and
            // switched back on after the COMMIT at the end of this method.
            db.execSQL("PRAGMA foreign_keys = off;")
            db.execSQL("BEGIN TRANSACTION;")

            // Dropping all tables
            db.execSQL("DROP TABLE IF EXISTS Course")
            // IF EXISTS lets each drop pass when that table was never created, so the step runs
            // whichever of these old tables a version-2 file actually contains.
            db.execSQL("DROP TABLE IF EXISTS course_completion")
            db.execSQL("DROP TABLE IF EXISTS course_progress")
            db.execSQL("DROP TABLE IF EXISTS CourseInSession")
            db.execSQL("DROP TABLE IF EXISTS DynamicGroup")
            db.execSQL("DROP TABLE IF EXISTS EnrolledCourses")

            // None of these CREATE statements use IF NOT EXISTS, so the step requires that no
            // table with any of these names is already present. Room compares the schema it finds
            // after the whole migration chain with the one it expects, so these definitions,
            // together with the later steps, have to line up with the entities.
            db.execSQL(
                "CREATE TABLE `Authors` (`authorId` INTEGER NOT NULL, `firstName` TEXT NOT NULL, " +
                        "`lastName` TEXT NOT NULL, `avatar` TEXT, `bio` TEXT, `webUrl` TEXT, " +
                        "`facebookUrl` TEXT, `linkedInUrl` TEXT, `twitterUrl` TEXT, `activeSince` TEXT NOT NULL, " +
                        "`links` TEXT NOT NULL, PRIMARY KEY(`authorId`));"
            )

            // Certificates has no foreign keys, so a row can name a userId that no other table
            // contains. The step from 11 to 12 drops this table.
            db.execSQL(
                "CREATE TABLE `Certificates` (`certificateId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, " +
                        "`title` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `certificateUrl` TEXT NOT NULL, " +
                        "`createdAt` TEXT NOT NULL, `expiresAt` TEXT, PRIMARY KEY(`certificateId`));"
            )

            // SQLite does not check a REFERENCES target when a table is created, so CourseAuthors
            // may point at Courses before Courses exists. Once enforcement is on, ON DELETE
            // CASCADE removes a course's author links when the course row is deleted, and deleting
            // an author removes its links too.
            db.execSQL(
                "CREATE TABLE `CourseAuthors` (`courseId` INTEGER NOT NULL, `authorId` INTEGER NOT NULL, " +
                        "`index` INTEGER NOT NULL, PRIMARY KEY(`courseId`, `authorId`), " +
                        "FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE CASCADE " +
                        ", FOREIGN KEY(`authorId`) REFERENCES `Authors`(`authorId`) ON UPDATE NO ACTION ON DELETE CASCADE " +
                        ");"
            )

            // The composite key (courseId, userId) allows one completion row per course per user.
            // The step from 11 to 12 renames this table to CourseCompletionMarks.
            db.execSQL(
                "CREATE TABLE `CourseCompletions` (`courseId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, " +
                        "`isCompleted` INTEGER NOT NULL, PRIMARY KEY(`courseId`, `userId`));"
            )

            // Grouped values are flattened into columns that share a prefix (duration_, price_,
            // image_, description_video_). Only reference, intendedFor, language and
            // price_currency accept null. The organizationId reference uses NO ACTION, so deleting
            // an organization that a course still points to fails while enforcement is on.
            db.execSQL(
                "CREATE TABLE `Courses` (`courseId` INTEGER NOT NULL, `title` TEXT NOT NULL, " +
                        "`rating` REAL NOT NULL, `reference` TEXT, `intendedFor` TEXT, `language` TEXT, " +
                        "`organizationId` INTEGER NOT NULL, `isWebCamEnabled` INTEGER NOT NULL, " +
                        "`duration_seconds` INTEGER NOT NULL, `duration_shortPrintable` TEXT NOT NULL, " +
                        "`duration_mediumPrintable` TEXT NOT NULL, `duration_longPrintable` TEXT NOT NULL, " +
                        "`price_currency` TEXT, `price_currencySymbol` TEXT NOT NULL, `price_amountCents` INTEGER NOT NULL, " +
                        "`price_printable` TEXT NOT NULL, `image_url` TEXT NOT NULL, `image_type` TEXT NOT NULL, " +
                        "`image_caption` TEXT NOT NULL, `image_width` INTEGER NOT NULL, `image_height` INTEGER NOT NULL, " +
                        "`description_video_url` TEXT NOT NULL, `description_video_type` TEXT NOT NULL, " +
                        "PRIMARY KEY(`courseId`), FOREIGN KEY(`organizationId`) REFERENCES `Organizations`(`organizationId`) ON UPDATE NO ACTION ON DELETE NO ACTION " +
                        ");"
            )

            // progressId is nullable and is not part of the key. The composite primary key
            // (courseId, userId) keeps one progress row per course per user, and inserting a
            // second row for the same pair conflicts.
            db.execSQL(
                "CREATE TABLE `CoursesProgress` (`progressId` INTEGER, `courseId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `photos` TEXT NOT NULL, " +
                        "`timeLeft_seconds` INTEGER, `timeLeft_printable` TEXT, PRIMARY KEY(`courseId`, `userId`), " +
                        "FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE NO ACTION " +
                        ");"
            )

            // Deleting a course cascades to its topic links. The topic reference uses NO ACTION,
            // so a topic still linked to a course cannot be deleted while enforcement is on.
            db.execSQL(
                "CREATE TABLE `CourseTopics` (`courseId` INTEGER NOT NULL, `topicId` INTEGER NOT NULL, " +
                        "`index` INTEGER NOT NULL, PRIMARY KEY(`courseId`, `topicId`), FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE CASCADE " +
                        ", FOREIGN KEY(`topicId`) REFERENCES `Topics`(`topicId`) ON UPDATE NO ACTION ON DELETE NO ACTION " +
                        ");"
            )

            // Keyed on courseId alone, so each course has at most one row here.
            db.execSQL(
                "CREATE TABLE `FeaturedCourses` (`courseId` INTEGER NOT NULL, `isFeatured` INTEGER NOT NULL, PRIMARY KEY(`courseId`));"
            )

            // The four-column key (url, courseId, userId, type) lets the same course appear under
            // several urls or types for one user. Only a repeat of all four values conflicts.
            db.execSQL(
                "CREATE TABLE `GroupCourses` (`url` TEXT NOT NULL, `courseId` INTEGER NOT NULL, " +
                        "`userId` INTEGER NOT NULL, `type` TEXT NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`url`, `courseId`, `userId`, `type`), FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION " +
                        "ON DELETE NO ACTION );"
            )

            // AUTOINCREMENT makes SQLite assign groupId and never reuse a value, even after
            // deletes. It keeps the highest value issued in its sqlite_sequence table. coursesIds
            // is stored as a single TEXT value, not as rows.
            db.execSQL(
                "CREATE TABLE `Groups` (`groupId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, " +
                        "`userId` INTEGER NOT NULL, `index` INTEGER NOT NULL, `source` TEXT NOT NULL, " +
                        "`legacyKey` TEXT, `emptyState` TEXT, `path` TEXT NOT NULL, `coursesIds` TEXT NOT NULL);"
            )

            // The four-part key (courseId, lessonIndex, stepIndex, index) locates an item by
            // course, lesson, step and position within the step. The content tables added in later
            // steps reuse this same key shape.
            db.execSQL(
                "CREATE TABLE `ImageContents` (`courseId` INTEGER NOT NULL, `lessonIndex` INTEGER NOT NULL, " +
                        "`stepIndex` INTEGER NOT NULL, `index` INTEGER NOT NULL, `url` TEXT NOT NULL, `layout` TEXT NOT NULL, " +
                        "`width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `caption` TEXT, PRIMARY KEY(`courseId`, `lessonIndex`, `stepIndex`, `index`), " +
                        "FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE NO ACTION " +
                        ");"
            )

            // Lessons are keyed by course and position. The foreign key uses NO ACTION, so a
            // course that still has lessons cannot be deleted while enforcement is on.
            db.execSQL(
                "CREATE TABLE `Lessons` (`courseId` INTEGER NOT NULL, `index` INTEGER NOT NULL, `title` TEXT NOT NULL, " +
                        "`description` TEXT NOT NULL, `duration_seconds` INTEGER NOT NULL, `duration_printable` TEXT NOT NULL, " +
                        "PRIMARY KEY(`courseId`, `index`), FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE NO ACTION " +
                        ");"
            )

            // Only key columns are stored, so each (courseId, userId, index) combination is either
            // present once or absent.
            db.execSQL(
                "CREATE TABLE `LessonsProgress` (`courseId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `index` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`courseId`, `userId`, `index`));"
            )

            // The key is courseId alone even though userId is stored. Each course therefore has at
            // most one row, and a second user's row for the same course conflicts with the first.
            db.execSQL(
                "CREATE TABLE `OfflineCourses` (`courseId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `downloadedAt` TEXT NOT NULL, PRIMARY KEY(`courseId`));"
            )

            // Courses and CourseLibrary point at this table. activeSince and link are required,
            // while the profile links accept null.
            db.execSQL(
                "CREATE TABLE `Organizations` (`organizationId` INTEGER NOT NULL, `name` TEXT NOT NULL, " +
                        "`avatar` TEXT, `bio` TEXT, `webUrl` TEXT, `facebookUrl` TEXT, `linkedInUrl` TEXT, " +
                        "`twitterUrl` TEXT, `activeSince` TEXT NOT NULL, `link` TEXT NOT NULL, PRIMARY KEY(`organizationId`));"
            )

            // The five-part key extends the content key with questionIndex, so each answer sits at
            // a position under one question of one quiz step.
            db.execSQL(
                "CREATE TABLE `QuizAnswers` (`courseId` INTEGER NOT NULL, `lessonIndex` INTEGER NOT NULL, `stepIndex` INTEGER NOT NULL, " +
                        "`questionIndex` INTEGER NOT NULL, `index` INTEGER NOT NULL, `text` TEXT NOT NULL, `correct` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`courseId`, `lessonIndex`, `stepIndex`, `questionIndex`, `index`), FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE NO ACTION " +
                        ");"
            )

            // The image_, general_ and result_ columns are all nullable, so a question can be
            // stored without any of those groups.
            db.execSQL(
                "CREATE TABLE `QuizQuestions` (`courseId` INTEGER NOT NULL, `lessonIndex` INTEGER NOT NULL, `stepIndex` INTEGER NOT NULL, " +
                        "`index` INTEGER NOT NULL, `type` TEXT NOT NULL, `text` TEXT NOT NULL, `image_url` TEXT, `image_type` TEXT, `image_caption` TEXT, " +
                        "`image_width` INTEGER, `image_height` INTEGER, `general_type` TEXT, `general_feedback` TEXT, `result_type` TEXT, `result_correct` TEXT, " +
                        "`result_incorrect` TEXT, PRIMARY KEY(`courseId`, `lessonIndex`, `stepIndex`, `index`), FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE NO ACTION " +
                        ");"
            )

            // Among the settings_ columns only settings_numberOfQuestions accepts null. The other
            // settings need a value on every insert.
            db.execSQL(
                "CREATE TABLE `QuizSteps` (`courseId` INTEGER NOT NULL, `lessonIndex` INTEGER NOT NULL, `index` INTEGER NOT NULL, " +
                        "`type` TEXT NOT NULL, `title` TEXT NOT NULL, `duration_seconds` INTEGER NOT NULL, `duration_printable` TEXT NOT NULL, " +
                        "`settings_webCamEnabled` INTEGER NOT NULL, `settings_shuffleAnswers` INTEGER NOT NULL, " +
                        "`settings_shuffleQuestions` INTEGER NOT NULL, `settings_numberOfQuestions` INTEGER, `settings_showAnswerFeedback` INTEGER NOT NULL, " +
                        "`settings_passingScorePercentage` INTEGER NOT NULL, PRIMARY KEY(`courseId`, `lessonIndex`, `index`), " +
                        "FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE NO ACTION " +
                        ");"
            )

            // No foreign key is declared here, so progress rows can exist for a courseId that has
            // no row in Courses. attempts and timeSpent accept null.
            db.execSQL(
                "CREATE TABLE `StepsProgress` (`courseId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, " +
                        "`lessonIndex` INTEGER NOT NULL, `index` INTEGER NOT NULL, `type` TEXT NOT NULL, " +
                        "`completed` INTEGER NOT NULL, `attempts` INTEGER, `timeSpent` INTEGER, " +
                        "PRIMARY KEY(`courseId`, `userId`, `lessonIndex`, `index`));"
            )

            // Text items share the four-part content key. The courseId reference uses NO ACTION.
            db.execSQL(
                "CREATE TABLE `TextContents` (`courseId` INTEGER NOT NULL, `lessonIndex` INTEGER NOT NULL, `stepIndex` INTEGER NOT NULL, " +
                        "`index` INTEGER NOT NULL, `text` TEXT NOT NULL, PRIMARY KEY(`courseId`, `lessonIndex`, `stepIndex`, `index`), " +
                        "FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE NO ACTION );"
            )

            // Step rows are keyed by course, lesson and position. TextSteps, QuizSteps and
            // VideoSteps use the same three-part key shape.
            db.execSQL(
                "CREATE TABLE `TextSteps` (`courseId` INTEGER NOT NULL, `lessonIndex` INTEGER NOT NULL, `index` INTEGER NOT NULL, " +
                        "`type` TEXT NOT NULL, `title` TEXT NOT NULL, `duration_seconds` INTEGER NOT NULL, `duration_printable` TEXT NOT NULL, " +
                        "PRIMARY KEY(`courseId`, `lessonIndex`, `index`), FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) " +
                        "ON UPDATE NO ACTION ON DELETE NO ACTION );"
            )

            // CourseTopics points at this table with NO ACTION, so a topic still in use by a
            // course cannot be deleted while enforcement is on.
            db.execSQL(
                "CREATE TABLE `Topics` (`topicId` INTEGER NOT NULL, `name` TEXT NOT NULL, " +
                        "`link` TEXT NOT NULL, `popularity` INTEGER NOT NULL, PRIMARY KEY(`topicId`));"
            )

            // Holds only the url per content position here; the step from 27 to 28 adds more
            // columns.
            db.execSQL(
                "CREATE TABLE `VideoContents` (`courseId` INTEGER NOT NULL, `lessonIndex` INTEGER NOT NULL, " +
                        "`stepIndex` INTEGER NOT NULL, `index` INTEGER NOT NULL, `url` TEXT NOT NULL, " +
                        "PRIMARY KEY(`courseId`, `lessonIndex`, `stepIndex`, `index`), FOREIGN KEY(`courseId`) " +
                        "REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE NO ACTION );"
            )

            // Unlike TextSteps, each video step carries text and videoUrl, and both are required.
            db.execSQL(
                "CREATE TABLE `VideoSteps` (`courseId` INTEGER NOT NULL, `lessonIndex` INTEGER NOT NULL, " +
                        "`index` INTEGER NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, " +
                        "`text` TEXT NOT NULL, `videoUrl` TEXT NOT NULL, `duration_seconds` INTEGER NOT NULL, " +
                        "`duration_printable` TEXT NOT NULL, PRIMARY KEY(`courseId`, `lessonIndex`, `index`), " +
                        "FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE NO ACTION " +
                        ");"
            )

            // SQLite does not index foreign-key child columns by itself. Without these indexes,
            // deleting or updating a parent row would scan each child table to check or cascade
            // references. The names follow Room's index_Table_column pattern.
            db.execSQL("CREATE INDEX `index_CourseAuthors_authorId` ON `CourseAuthors` (`authorId`);")
            db.execSQL("CREATE INDEX `index_CourseAuthors_courseId` ON `CourseAuthors` (`courseId`);")
            db.execSQL("CREATE INDEX `index_Courses_organizationId` ON `Courses` (`organizationId`);")
            db.execSQL("CREATE INDEX `index_CoursesProgress_courseId` ON `CoursesProgress` (`courseId`);")
            db.execSQL("CREATE INDEX `index_CourseTopics_courseId` ON `CourseTopics` (`courseId`);")
            db.execSQL("CREATE INDEX `index_CourseTopics_topicId` ON `CourseTopics` (`topicId`);")
            db.execSQL("CREATE INDEX `index_GroupCourses_courseId` ON `GroupCourses` (`courseId`);")
            db.execSQL("CREATE INDEX `index_ImageContents_courseId` ON `ImageContents` (`courseId`);")
            db.execSQL("CREATE INDEX `index_Lessons_courseId` ON `Lessons` (`courseId`);")
            db.execSQL("CREATE INDEX `index_QuizAnswers_courseId` ON `QuizAnswers` (`courseId`);")
            db.execSQL("CREATE INDEX `index_QuizQuestions_courseId` ON `QuizQuestions` (`courseId`);")
            db.execSQL("CREATE INDEX `index_QuizSteps_courseId` ON `QuizSteps` (`courseId`);")
            db.execSQL("CREATE INDEX `index_TextContents_courseId` ON `TextContents` (`courseId`);")
            db.execSQL("CREATE INDEX `index_TextSteps_courseId` ON `TextSteps` (`courseId`);")
            db.execSQL("CREATE INDEX `index_VideoContents_courseId` ON `VideoContents` (`courseId`);")
            db.execSQL("CREATE INDEX `index_VideoSteps_courseId` ON `VideoSteps` (`courseId`);")

            // Commits every drop, create and index of this step together, before foreign-key
            // enforcement is switched back on.
            db.execSQL("COMMIT TRANSACTION;")
            db.execSQL("PRAGMA foreign_keys = on;")
        }
    }

    /**
     * add isMain column to CourseTopics
     */
    internal val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Every existing topic link receives 0, so no link counts as main until new data sets
            // it.
            db.execSQL("ALTER TABLE CourseTopics ADD COLUMN isMain INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * Add Bookmarks table
     */
    internal val MIGRATION_4_5 = object : Migration(4, 5) {
        // Adds Bookmarks, foreign-keyed to Courses, together with an index on that key.
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("PRAGMA foreign_keys = off;")
            db.execSQL("BEGIN TRANSACTION;")

            // bookmarkId is the only key, so one user may bookmark the same course several times
            // under different ids. Deleting a bookmarked course fails while enforcement is on.
            db.execSQL(
                "CREATE TABLE `Bookmarks` (`bookmarkId` INTEGER NOT NULL, `courseId` INTEGER NOT NULL, " +
                        "`userId` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, PRIMARY KEY(`bookmarkId`), " +
                        "FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE NO ACTION );"
            )

            // Indexes the child column so that checking the Courses reference does not scan the
            // whole table.
            db.execSQL("CREATE INDEX `index_Bookmarks_courseId` ON `Bookmarks` (`courseId`);")

            db.execSQL("COMMIT TRANSACTION;")
            db.execSQL("PRAGMA foreign_keys = on;")
        }
    }

    /**
     * Add description_longDesc & description_shortDesk columns to Courses
     */
    internal val MIGRATION_5_6 = object : Migration(5, 6) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("BEGIN TRANSACTION;")
            // Both columns are NOT NULL, so SQLite needs the defaults. Existing course rows take
            // the default value until they are written again.
            db.execSQL("ALTER TABLE Courses ADD COLUMN `description_longDesc` TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE Courses ADD COLUMN `description_shortDesk` TEXT NOT NULL DEFAULT ''")
            db.execSQL("COMMIT TRANSACTION;")
        }
    }

    /**
     * Adds DownloadingFiles, which has no foreign keys. Declaring downloadId as INTEGER PRIMARY
     * KEY makes it an alias for SQLite's rowid.
     */
    internal val MIGRATION_6_7 = object : Migration(6, 7) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("BEGIN TRANSACTION;")
            db.execSQL("CREATE TABLE `DownloadingFiles`(`downloadId` INTEGER PRIMARY KEY NOT NULL, `groupId` INTEGER NOT NULL, `url` TEXT NOT NULL, `fileName` TEXT NOT NULL, `path` TEXT NOT NULL, `loaded` INTEGER NOT NULL, `total` INTEGER NOT NULL, `state` TEXT NOT NULL, `type` TEXT NOT NULL, `createdAt` TEXT NOT NULL);")
            db.execSQL("COMMIT TRANSACTION;")
        }
    }


    /**
     * Adds FlagStates and the CourseFlagStates link table, each link pointing at one course and
     * one flag state.
     */
    internal val MIGRATION_7_8 = object : Migration(7, 8) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("PRAGMA foreign_keys = off;")
            db.execSQL("BEGIN TRANSACTION;")
            db.execSQL("CREATE TABLE `FlagStates` (`flagStateId` INTEGER NOT NULL, `name` TEXT NOT NULL, `shortName` TEXT NOT NULL, `nation` TEXT NOT NULL, PRIMARY KEY (`flagStateId`));")
            // Deleting a course removes its flag-state links. A flag state that is still linked
            // cannot be deleted while enforcement is on. The key (courseId, flagStateId) allows
            // each flag state once per course.
            db.execSQL("CREATE TABLE `CourseFlagStates` (`courseId` INTEGER NOT NULL, `flagStateId` INTEGER NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY (`courseId`, `flagStateId`), FOREIGN KEY (`courseId`) REFERENCES `Courses` (`courseId`) ON UPDATE NO ACTION ON DELETE CASCADE, FOREIGN KEY (`flagStateId`) REFERENCES `FlagStates` (`flagStateId`) ON UPDATE NO ACTION ON DELETE NO ACTION);")
            db.execSQL("CREATE INDEX `index_CourseFlagStates_courseId` ON `CourseFlagStates` (`courseId`);")
            db.execSQL("CREATE INDEX `index_CourseFlagStates_flagStateId` ON `CourseFlagStates` (`flagStateId`);")
            db.execSQL("COMMIT TRANSACTION;")
            db.execSQL("PRAGMA foreign_keys = on;")
        }
    }

    /**
     * Adds QuoteContents, using the four-part content key, plus an index on courseId.
     */
    internal val MIGRATION_8_9 = object : Migration(8, 9) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("BEGIN TRANSACTION;")
            db.execSQL("CREATE TABLE `QuoteContents` (`courseId` INTEGER NOT NULL, `lessonIndex` INTEGER NOT NULL, `stepIndex` INTEGER NOT NULL, `index` INTEGER NOT NULL, `text` TEXT NOT NULL," +
                    "`author` TEXT NOT NULL, PRIMARY KEY(`courseId`, `lessonIndex`, `stepIndex`, `index`), FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE NO ACTION );")
            db.execSQL("CREATE INDEX `index_QuoteContents_courseId` ON `QuoteContents` (`courseId`);")
            db.execSQL("COMMIT TRANSACTION;")
        }
    }

    /**
     * Adds Users and AssignedBy, and two new columns on Courses and Groups.
     */
    internal val MIGRATION_9_10 = object : Migration(9, 10) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("BEGIN TRANSACTION;")
            // The key is the TEXT id, not the numeric userId, so two rows may share a userId as
            // long as their ids differ.
            db.execSQL("CREATE TABLE `Users` (`id`TEXT NOT NULL,`userId` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `avatar` TEXT, `bio` TEXT, `webUrl` TEXT, `facebookUrl` TEXT, `linkedInUrl` TEXT, `twitterUrl` TEXT, `activeSince` TEXT NOT NULL, `link` TEXT NOT NULL, PRIMARY KEY(`id`));")
            // The primary key is id alone, and id also references Users, so each Users row has at
            // most one AssignedBy row. Deleting either the user or the course removes that row.
            db.execSQL("CREATE TABLE `AssignedBy` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `courseId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `index` INTEGER NOT NULL, FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`id`) REFERENCES `Users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE, PRIMARY KEY(`id`));")
            db.execSQL("CREATE INDEX `index_AssignedBy_id` ON `AssignedBy` (`id`);")
            db.execSQL("CREATE INDEX `index_AssignedBy_courseId` ON `AssignedBy` (`courseId`);")
            // NOT NULL additions need defaults: existing courses get the default deadline text,
            // and existing groups get 0 for showAssignmentInformation.
            db.execSQL("ALTER TABLE Courses ADD COLUMN deadlineDate TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE Groups ADD COLUMN showAssignmentInformation INTEGER NOT NULL DEFAULT 0")
            db.execSQL("COMMIT TRANSACTION;")
        }
    }

    internal val MIGRATION_10_11 = object : Migration(10, 11) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("PRAGMA foreign_keys = off;")
            db.execSQL("BEGIN TRANSACTION;")
            // url is nullable with no default, so existing courses get NULL.
            db.execSQL("ALTER TABLE Courses ADD COLUMN `url` TEXT")
            // Existing progress rows receive a fixed timestamp string as their default, because
            // SQLite rejects a NOT NULL column added without one. updatedAt gets the same value.
            db.execSQL("ALTER TABLE CoursesProgress ADD COLUMN `createdAt` TEXT NOT NULL DEFAULT '1970-01-01T00:00:00Z'")
            db.execSQL("ALTER TABLE CoursesProgress ADD COLUMN `updatedAt` TEXT NOT NULL DEFAULT '1970-01-01T00:00:00Z'")
            db.execSQL("COMMIT TRANSACTION;")
            db.execSQL("PRAGMA foreign_keys = on;")
        }
    }
     /**
      * Replaces the completion and certificate tables, and adds purchase, session and quiz-scoring
      * tables and columns.
      */
     internal val MIGRATION_11_12 = object : Migration(11, 12) {
        override fun migrate(db: SupportSQLiteDatabase) {

            db.execSQL("PRAGMA foreign_keys = off;")
            db.execSQL("BEGIN TRANSACTION;")

            // The rename has to run before the CREATE of the new CourseCompletions below, since
            // that name is only free once the old table has moved. The old rows stay in
            // CourseCompletionMarks.
            db.execSQL("ALTER TABLE CourseCompletions RENAME TO CourseCompletionMarks;")

            // There is no IF EXISTS here, so the step requires the Certificates table created in
            // the step from 2 to 3. All of its rows are lost.
            db.execSQL("DROP TABLE Certificates")

            // IF NOT EXISTS lets this statement pass when SkuDetails is already present. The other
            // CREATE statements in this step would fail in that case.
            db.execSQL("CREATE TABLE IF NOT EXISTS `SkuDetails` (`sku` TEXT NOT NULL, `price` TEXT NOT NULL, `priceAmountMicros` INTEGER NOT NULL, `priceCurrencyCode` TEXT NOT NULL, `title` TEXT, `description` TEXT, `type` TEXT NOT NULL, PRIMARY KEY(`sku`))")
            // Keyed by courseCompletionId, so one user can hold several completions for the same
            // course. The is…Action columns are required integers, and Room stores booleans as 0
            // or 1.
            db.execSQL("CREATE TABLE `CourseCompletions` (`courseCompletionId` INTEGER NOT NULL, `courseId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `title` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `certificateUrl` TEXT, `createdAt` TEXT NOT NULL, `expiresAt` TEXT, `relationships` TEXT NOT NULL, `isPaymentNeededAction` INTEGER NOT NULL, `isPersonalVerificationMissingAction` INTEGER NOT NULL, `isPersonalVerificationPendingAction` INTEGER NOT NULL, `isWebcamCorrectionPendingAction` INTEGER NOT NULL, PRIMARY KEY(`courseCompletionId`));")

            db.execSQL("ALTER TABLE Courses ADD COLUMN `price_appleProductId` TEXT;")
            db.execSQL("ALTER TABLE Courses ADD COLUMN `price_googleProductId` TEXT;")
            db.execSQL("CREATE TABLE `CoursePaymentStatuses` (`paymentId` INTEGER NOT NULL, `courseId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `status` TEXT NOT NULL, `orderId` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`paymentId`));")
            db.execSQL("CREATE TABLE `InAppPurchases` (`orderId` TEXT NOT NULL, `courseId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `status` TEXT NOT NULL, `token` TEXT NOT NULL, PRIMARY KEY(`orderId`));")

            db.execSQL("ALTER TABLE QuizSteps ADD COLUMN `lastCoolDownTime` TEXT NOT NULL DEFAULT '1970-01-01T00:00:00Z'")
            db.execSQL("ALTER TABLE QuizSteps ADD COLUMN `lastAttemptTime` TEXT NOT NULL DEFAULT '1970-01-01T00:00:00Z'")
            // Existing quiz steps start with 2 attempts left and, on the next line, 0 attempts
            // used.
            db.execSQL("ALTER TABLE QuizSteps ADD COLUMN `attemptsLeft` INTEGER NOT NULL DEFAULT 2")
            db.execSQL("ALTER TABLE QuizSteps ADD COLUMN `attempts` INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE QuizSteps ADD COLUMN `settings_quizCoolDown` INTEGER NOT NULL DEFAULT 0")
            // Existing step rows get courseStepId 0, and TextSteps and VideoSteps below do the
            // same. Many rows can hold 0 because the column is not part of any key.
            db.execSQL("ALTER TABLE QuizSteps ADD COLUMN `courseStepId` INTEGER NOT NULL DEFAULT 0")

            db.execSQL("ALTER TABLE TextSteps ADD COLUMN `courseStepId` INTEGER NOT NULL DEFAULT 0")

            db.execSQL("ALTER TABLE VideoSteps ADD COLUMN `courseStepId` INTEGER NOT NULL DEFAULT 0")

            db.execSQL("ALTER TABLE QuizQuestions ADD COLUMN `quizQuestionId` INTEGER NOT NULL DEFAULT 0")
            // AUTOINCREMENT lets SQLite assign session ids. startedAt and endedAt get a fixed
            // default timestamp when an insert omits them.
            db.execSQL("CREATE TABLE `CourseSession` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `courseId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `courseVersionId` INTEGER NOT NULL, `startedAt` TEXT NOT NULL DEFAULT '1970-01-01T00:00:00Z',  `endedAt` TEXT NOT NULL DEFAULT '1970-01-01T00:00:00Z');")

            // Keyed by courseStepId alone while userId is an ordinary column, so one score row
            // exists per quiz step. The next table is likewise keyed by quizQuestionId alone.
            db.execSQL("CREATE TABLE `QuizScore` (`courseStepId` INTEGER NOT NULL, `passed` INTEGER NOT NULL, `percentageScore` TEXT NOT NULL, `userId` INTEGER NOT NULL, `startedAt` TEXT NOT NULL DEFAULT '1970-01-01T00:00:00Z',  `finishedAt` TEXT NOT NULL DEFAULT '1970-01-01T00:00:00Z', PRIMARY KEY(`courseStepId`));")
            db.execSQL("CREATE TABLE `QuizQuestionAttempt` (`quizQuestionId` INTEGER NOT NULL, `courseStepId` INTEGER NOT NULL, `correct` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `selectedOptions` TEXT NOT NULL, PRIMARY KEY(`quizQuestionId`));")

            db.execSQL("COMMIT TRANSACTION;")
            db.execSQL("PRAGMA foreign_keys = on;")
        }
    }
    /**
     * Adds courseStepId to StepsProgress. Existing progress rows get 0.
     */
    internal val MIGRATION_12_13 = object : Migration(12, 13) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("PRAGMA foreign_keys = off;")
            db.execSQL("BEGIN TRANSACTION;")

            db.execSQL("ALTER TABLE StepsProgress ADD COLUMN `courseStepId` INTEGER NOT NULL DEFAULT 0")

            db.execSQL("COMMIT TRANSACTION;")
            db.execSQL("PRAGMA foreign_keys = on;")
        }
    }
    /**
     * Adds a required provider column to CourseCompletions.
     */
    internal val MIGRATION_13_14 = object : Migration(13, 14) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("PRAGMA foreign_keys = off;")
            db.execSQL("BEGIN TRANSACTION;")

            // The type is written as Text. SQLite type names are case-insensitive, so the column
            // has TEXT affinity. Existing completions take the fixed default string.
            db.execSQL("ALTER TABLE CourseCompletions ADD COLUMN `provider` Text NOT NULL DEFAULT 'lannetor'")

            db.execSQL("COMMIT TRANSACTION;")
            db.execSQL("PRAGMA foreign_keys = on;")
        }
    }

    /**
     * Adds paymentRequired to Courses.
     */
    internal val MIGRATION_14_15 = object : Migration(14, 15) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("BEGIN TRANSACTION;")
            // Existing courses get 0 here, so none of them is marked as requiring payment until it
            // is written again.
            db.execSQL("ALTER TABLE Courses ADD COLUMN `paymentRequired` INTEGER NOT NULL DEFAULT 0")
            db.execSQL("COMMIT TRANSACTION;")
        }
    }

    /**
     * Adds QuizAttempts, keyed by a TEXT id.
     */
    internal val MIGRATION_15_16 = object : Migration(15, 16) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("PRAGMA foreign_keys = off;")
            db.execSQL("BEGIN TRANSACTION;")
            // Attempt counts move into this table keyed by a TEXT id. The QuizSteps columns added
            // in the step from 11 to 12 are left in place, and no rows are copied over.
            db.execSQL("CREATE TABLE `QuizAttempts` (`id` TEXT NOT NULL, `courseStepId` INTEGER NOT NULL, `attemptsLeft` INTEGER NOT NULL, `attempts` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `lastCoolDownTime` TEXT NOT NULL DEFAULT '1970-01-01T00:00:00Z', `lastAttemptTime` TEXT NOT NULL DEFAULT '1970-01-01T00:00:00Z', PRIMARY KEY(`id`));")
            db.execSQL("COMMIT TRANSACTION;")
            db.execSQL("PRAGMA foreign_keys = on;")

        }
    }

    /**
     * Adds UnknownContents and an index on its courseId.
     */
    internal val MIGRATION_16_17 = object : Migration(16, 17) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("BEGIN TRANSACTION;")
            // Only the four key columns are stored, so a row records nothing but a position inside
            // a step.
            db.execSQL("CREATE TABLE `UnknownContents` (`courseId` INTEGER NOT NULL, `lessonIndex` INTEGER NOT NULL, `stepIndex` INTEGER NOT NULL, `index` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`courseId`, `lessonIndex`, `stepIndex`, `index`), FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE NO ACTION );")
            db.execSQL("CREATE INDEX `index_UnknownContents_courseId` ON `UnknownContents` (`courseId`);")
            db.execSQL("COMMIT TRANSACTION;")
        }
    }

    /**
     * Adds DividerContent, CourseLibrary, and certificate columns on CourseCompletions.
     */
    internal val MIGRATION_17_18 = object : Migration(17, 18) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("PRAGMA foreign_keys = off;")
            db.execSQL("BEGIN TRANSACTION;")
            db.execSQL("CREATE TABLE `DividerContent` (`courseId` INTEGER NOT NULL, `lessonIndex` INTEGER NOT NULL, `stepIndex` INTEGER NOT NULL, `dividerType` TEXT NOT NULL, `index` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`courseId`, `lessonIndex`, `stepIndex`, `index`), FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE NO ACTION );")
            db.execSQL("CREATE INDEX `index_DividerContent_courseId` ON `DividerContent` (`courseId`);")

            // CourseLibrary references Organizations with NO ACTION, and the following index
            // serves that reference.
            db.execSQL("CREATE TABLE `CourseLibrary` (`id` INTEGER NOT NULL, `organizationId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `name` TEXT NOT NULL, `thumbnails` TEXT NOT NULL, `coursesCount` INTEGER NOT NULL, `links` TEXT NOT NULL, " +
                    "PRIMARY KEY(`id`), FOREIGN KEY(`organizationId`) REFERENCES `Organizations`(`organizationId`) ON UPDATE NO ACTION ON DELETE NO ACTION );")
            db.execSQL("CREATE INDEX `index_CourseLibrary_organizationId` ON `CourseLibrary` (`organizationId`);")

            // The flag is NOT NULL and so needs the default 0. The four columns added after it are
            // nullable and need none.
            db.execSQL("ALTER TABLE CourseCompletions ADD COLUMN `isCertificateGenerationPendingAction` INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE CourseCompletions ADD COLUMN `issuedAt` TEXT")
            db.execSQL("ALTER TABLE CourseCompletions ADD COLUMN `expiryDate` TEXT")
            db.execSQL("ALTER TABLE CourseCompletions ADD COLUMN `revokeDate` TEXT")
            db.execSQL("ALTER TABLE CourseCompletions ADD COLUMN `status` TEXT")


            db.execSQL("COMMIT TRANSACTION;")
            db.execSQL("PRAGMA foreign_keys = on;")
        }
    }

    /**
     * Repeats the pending-action column, then adds QuizWebCam, WorkerStatus, and an origin column
     * on CoursesProgress.
     */
    internal val MIGRATION_18_19 = object : Migration(18, 19) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("PRAGMA foreign_keys = off;")
            /**
             * The column may already exist at this point, so a failure to add it is only logged.
             */
            try {
                // This runs before the explicit BEGIN. On a database that already has the column,
                // the statement throws SQLiteException with a duplicate-column error, and the
                // catch lets the step continue.
                db.execSQL("ALTER TABLE CourseCompletions ADD COLUMN `isCertificateGenerationPendingAction` INTEGER NOT NULL DEFAULT 0")
            } catch (e: SQLiteException) {
                // Only the message is logged. The error is not rethrown, so Room goes on with the
                // statements below.
                Log.e("Altering failed: ", e.message ?: "No message")
            }

            // Neither CREATE uses IF NOT EXISTS, so QuizWebCam and WorkerStatus must not already
            // exist. In QuizWebCam, courseStepId is the key and a rowid alias.
            db.execSQL("BEGIN TRANSACTION;")
            db.execSQL("CREATE TABLE `QuizWebCam`(`courseStepId` INTEGER PRIMARY KEY NOT NULL, `courseId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `imagePath` TEXT NOT NULL, `cloudinaryId` TEXT NOT NULL);")
            db.execSQL("CREATE TABLE `WorkerStatus`(`id` TEXT PRIMARY KEY NOT NULL, `success` INTEGER NOT NULL, `message` TEXT NOT NULL, `payload` TEXT );")
            // Course progress stores where its data comes from, online by default
            db.execSQL("ALTER TABLE CoursesProgress ADD COLUMN `origin` TEXT NOT NULL DEFAULT 'online'")
            // Commits the two new tables and the origin column, after which foreign-key
            // enforcement is switched back on.
            db.execSQL("COMMIT TRANSACTION;")
            db.execSQL("PRAGMA foreign_keys = on;")
        }
    }

    /**
     * Adds ListContent with the four-part content key and its courseId index.
     */
    internal val MIGRATION_19_20 = object : Migration(19, 20) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("BEGIN TRANSACTION;")
            db.execSQL("CREATE TABLE `ListContent` (`courseId` INTEGER NOT NULL, `lessonIndex` INTEGER NOT NULL, `stepIndex` INTEGER NOT NULL, `listType` TEXT NOT NULL, `text` TEXT NOT NULL, `index` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`courseId`, `lessonIndex`, `stepIndex`, `index`), FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE NO ACTION );")
            db.execSQL("CREATE INDEX `index_ListContent_courseId` ON `ListContent` (`courseId`);")
            db.execSQL("COMMIT TRANSACTION;")
        }
    }


    /**
     * Runs the QuizWebCam rebuild inside the explicit transaction, so the copy, drop and rename it
     * may perform are committed together.
     */
    internal val MIGRATION_20_21 = object : Migration(20, 21) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("BEGIN TRANSACTION;")

            // The helper works for all three shapes of the table: missing, old layout without
            // quizQuestionId, or already migrated.
            quizWebCamMigration(db)

            db.execSQL("COMMIT TRANSACTION;")
        }
    }
    /**
     * Adds five content tables that all share the four-part key and a courseId foreign key.
     */
    internal val MIGRATION_21_22 = object : Migration(21, 22) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("BEGIN TRANSACTION;")
            // Structured content such as images, tabs, flash cards and hot spots is held in a
            // single TEXT column per row, not in child tables.
            db.execSQL("CREATE TABLE `GalleryContent` (`courseId` INTEGER NOT NULL, `lessonIndex` INTEGER NOT NULL, `stepIndex` INTEGER NOT NULL, `images` TEXT NOT NULL, `index` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`courseId`, `lessonIndex`, `stepIndex`, `index`), FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE NO ACTION );")
            db.execSQL("CREATE INDEX `index_GalleryContent_courseId` ON `GalleryContent` (`courseId`);")
            db.execSQL("CREATE TABLE `TabsContent` (`courseId` INTEGER NOT NULL, `lessonIndex` INTEGER NOT NULL, `stepIndex` INTEGER NOT NULL, `content` TEXT NOT NULL, `index` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`courseId`, `lessonIndex`, `stepIndex`, `index`), FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE NO ACTION );")
            db.execSQL("CREATE INDEX `index_TabsContent_courseId` ON `TabsContent` (`courseId`);")
            db.execSQL("CREATE TABLE `AttachmentContent` (`courseId` INTEGER NOT NULL, `lessonIndex` INTEGER NOT NULL, `stepIndex` INTEGER NOT NULL, `url` TEXT NOT NULL, `fileName` TEXT NOT NULL, `fileSize` TEXT NOT NULL, `index` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`courseId`, `lessonIndex`, `stepIndex`, `index`), FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE NO ACTION );")
            db.execSQL("CREATE INDEX `index_AttachmentContent_courseId` ON `AttachmentContent` (`courseId`);")
            db.execSQL("CREATE TABLE `FlashCardContent` (`courseId` INTEGER NOT NULL, `lessonIndex` INTEGER NOT NULL, `stepIndex` INTEGER NOT NULL, `flashCards` TEXT NOT NULL, `index` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`courseId`, `lessonIndex`, `stepIndex`, `index`), FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE NO ACTION );")
            db.execSQL("CREATE INDEX `index_FlashCardContent_courseId` ON `FlashCardContent` (`courseId`);")
            db.execSQL("CREATE TABLE `AudioContent` (`courseId` INTEGER NOT NULL, `lessonIndex` INTEGER NOT NULL, `stepIndex` INTEGER NOT NULL, `url` TEXT NOT NULL," +
                    "`text` TEXT NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`courseId`, `lessonIndex`, `stepIndex`, `index`), FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE NO ACTION );")
            db.execSQL("CREATE INDEX `index_AudioContent_courseId` ON `AudioContent` (`courseId`);")

            db.execSQL("COMMIT TRANSACTION;")
        }
    }

    /*Adds the tables and columns used by SCORM courses.*/

    internal val MIGRATION_22_23 = object : Migration(22, 23) {
        // Each Courses column is added only if the check below finds it missing, so a database
        // that already has some of them still passes those statements.
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("PRAGMA foreign_keys = off;")
            // The column checks run inside this transaction, so they see any columns added earlier
            // in the same step.
            db.execSQL("BEGIN TRANSACTION;")

            /*Add kind column to courses.*/
            if (!ifColumnExistsInTable(
                    inDatabase = db,
                    inTable = "Courses",
                    columnToCheck = "kind"
                )
            ) {
                // Existing courses get kind set to the default string, which NOT NULL requires.
                db.execSQL(
                    "ALTER TABLE Courses ADD COLUMN `kind` TEXT NOT NULL DEFAULT 'native'"
                )
            }

            if (!ifColumnExistsInTable(
                    inDatabase = db,
                    inTable = "Courses",
                    columnToCheck = "scormStepTitle"
                )
            ) {
                // This and the two following SCORM columns are nullable and need no default.
                db.execSQL(
                    "ALTER TABLE Courses ADD COLUMN `scormStepTitle` TEXT"
                )
            }

            if (!ifColumnExistsInTable(
                    inDatabase = db,
                    inTable = "Courses",
                    columnToCheck = "scormLessonTitle"
                )
            ) {
                db.execSQL(
                    "ALTER TABLE Courses ADD COLUMN `scormLessonTitle` TEXT"
                )
            }

            if (!ifColumnExistsInTable(
                    inDatabase = db,
                    inTable = "Courses",
                    columnToCheck = "scormLessonDescription"
                )
            ) {
                // Last guarded column. Everything from here to the commit runs unconditionally.
                db.execSQL(
                    "ALTER TABLE Courses ADD COLUMN `scormLessonDescription` TEXT"
                )
            }

            /*Create DefaultPlayerConfiguration*/
            db.execSQL(
                "CREATE TABLE `DefaultPlayerConfiguration` " +
                        "(`legacyData` TEXT NOT NULL, `courseId` INTEGER NOT NULL, PRIMARY KEY(`courseId`));"
            )

            /*Create UserPlayerConfiguration*/
            db.execSQL("CREATE TABLE `UserPlayerConfiguration` " +
                    "(`courseId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `courseVersion` INTEGER NOT NULL, " +
                    "`registrationInstance` INTEGER NOT NULL, `legacyData` TEXT NOT NULL, PRIMARY KEY(`userId`));")

            /*Create ScormProgress*/
            db.execSQL("CREATE TABLE `ScormProgress` ( " +
                    "`id` TEXT NOT NULL, " +
                    "`courseId` INTEGER NOT NULL, " +
                    "`userId` INTEGER NOT NULL, " +
                    "`registrationInstance` TEXT, " +
                    "`runtimeXml` TEXT NOT NULL, " +
                    "PRIMARY KEY(`id`));")

            /*add column scormRegistrationId to CoursesProgress*/
            db.execSQL(
                "ALTER TABLE CoursesProgress ADD COLUMN `scormRegistrationId` TEXT"
            )

            // Reaching the commit requires that DefaultPlayerConfiguration,
            // UserPlayerConfiguration and ScormProgress did not exist and that CoursesProgress
            // lacked scormRegistrationId, because those statements have no guards.
            // UserPlayerConfiguration is keyed by userId alone, so it holds one row per user
            // whatever the course.
            db.execSQL("COMMIT TRANSACTION;")
            db.execSQL("PRAGMA foreign_keys = on;")

        }

    }

    /**
     * Brings version-23 databases to one shape: each column and table that earlier steps add is
     * created here only if it is missing.
     */
    internal val MIGRATION_23_24 = object : Migration(23, 24) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("PRAGMA foreign_keys = off;")
            db.execSQL("BEGIN TRANSACTION;")

            if (!ifColumnExistsInTable(
                    inDatabase = db,
                    inTable = "CoursesProgress",
                    columnToCheck = "origin"
                )
            ) {
                // Covers a CoursesProgress table that lacks origin. When the column is already
                // present, the check returns true and nothing runs.
                db.execSQL(
                    "ALTER TABLE CoursesProgress ADD COLUMN `origin` TEXT NOT NULL DEFAULT 'online'"
                )
            }

            if (!ifColumnExistsInTable(
                    inDatabase = db,
                    inTable = "CourseCompletions",
                    columnToCheck = "isCertificateGenerationPendingAction"
                )
            ) {
                // The same check-then-add pattern follows for issuedAt, expiryDate, status and
                // revokeDate. Each is nullable except this flag, which needs its default.
                db.execSQL(
                    "ALTER TABLE CourseCompletions ADD COLUMN `isCertificateGenerationPendingAction` INTEGER NOT NULL DEFAULT 0"
                )
            }

            if (!ifColumnExistsInTable(
                    inDatabase = db,
                    inTable = "CourseCompletions",
                    columnToCheck = "issuedAt"
                )
            ) {
                db.execSQL(
                    "ALTER TABLE CourseCompletions ADD COLUMN `issuedAt` TEXT"
                )
            }

            if (!ifColumnExistsInTable(
                    inDatabase = db,
                    inTable = "CourseCompletions",
                    columnToCheck = "expiryDate"
                )
            ) {
                db.execSQL(
                    "ALTER TABLE CourseCompletions ADD COLUMN `expiryDate` TEXT"
                )
            }

            if (!ifColumnExistsInTable(
                    inDatabase = db,
                    inTable = "CourseCompletions",
                    columnToCheck = "status"
                )
            ) {
                db.execSQL(
                    "ALTER TABLE CourseCompletions ADD COLUMN `status` TEXT"
                )
            }

            if (!ifColumnExistsInTable(
                    inDatabase = db,
                    inTable = "CourseCompletions",
                    columnToCheck = "revokeDate"
                )
            ) {
                db.execSQL(
                    "ALTER TABLE CourseCompletions ADD COLUMN `revokeDate` TEXT"
                )
            }


            // IF NOT EXISTS keeps an existing WorkerStatus table and its rows unchanged. The
            // definition matches the one in the step from 18 to 19.
            db.execSQL("CREATE TABLE IF NOT EXISTS `WorkerStatus`(`id` TEXT PRIMARY KEY NOT NULL, `success` INTEGER NOT NULL, `message` TEXT NOT NULL, `payload` TEXT );")

            // Uses the same definition as the step from 17 to 18, so a table created either way
            // has the same columns and keys.
            db.execSQL("CREATE TABLE IF NOT EXISTS `CourseLibrary` (`id` INTEGER NOT NULL, `organizationId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `name` TEXT NOT NULL, `thumbnails` TEXT NOT NULL, `coursesCount` INTEGER NOT NULL, `links` TEXT NOT NULL, " +
                    "PRIMARY KEY(`id`), FOREIGN KEY(`organizationId`) REFERENCES `Organizations`(`organizationId`) ON UPDATE NO ACTION ON DELETE NO ACTION );")
            // IF NOT EXISTS is needed on the index as well, since a CourseLibrary created earlier
            // already has it.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_CourseLibrary_organizationId` ON `CourseLibrary` (`organizationId`);")

            db.execSQL("COMMIT TRANSACTION;")
            db.execSQL("PRAGMA foreign_keys = on;")


        }

    }


    /**
     * Adds Embedded360Content, keyed like the other content tables, plus an index on courseId.
     */
    internal val MIGRATION_24_25 = object : Migration(24, 25) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("BEGIN TRANSACTION;")
            db.execSQL("CREATE TABLE `Embedded360Content` (`courseId` INTEGER NOT NULL, `lessonIndex` INTEGER NOT NULL, `stepIndex` INTEGER NOT NULL, `url` TEXT NOT NULL, `s3Key` TEXT NOT NULL, `layout` TEXT NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`courseId`, `lessonIndex`, `stepIndex`, `index`), FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE NO ACTION );")
            db.execSQL("CREATE INDEX `index_Embedded360Content_courseId` ON `Embedded360Content` (`courseId`);")
            db.execSQL("COMMIT TRANSACTION;")
        }


    }

    /**
     * Adds HotSpotContent; hotSpots is held as one TEXT value per row.
     */
    internal val MIGRATION_25_26 = object : Migration(25, 26) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("BEGIN TRANSACTION;")
            db.execSQL("CREATE TABLE `HotSpotContent` (`courseId` INTEGER NOT NULL, `lessonIndex` INTEGER NOT NULL, `stepIndex` INTEGER NOT NULL, `hotSpots` TEXT NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`courseId`, `lessonIndex`, `stepIndex`, `index`), FOREIGN KEY(`courseId`) REFERENCES `Courses`(`courseId`) ON UPDATE NO ACTION ON DELETE NO ACTION );")
            db.execSQL("CREATE INDEX `index_HotSpotContent_courseId` ON `HotSpotContent` (`courseId`);")
            db.execSQL("COMMIT TRANSACTION;")
        }

    }

    internal val MIGRATION_26_27 = object : Migration(26, 27) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("BEGIN TRANSACTION;")
            // Existing courses get 0, so each keeps showing step durations until the flag is set.
            db.execSQL("ALTER TABLE Courses ADD COLUMN `hideStepDuration` INTEGER NOT NULL DEFAULT 0")
            db.execSQL("COMMIT TRANSACTION;")
        }
    }

    /**
     * Adds playback columns to both video tables, each NOT NULL one with a default.
     */
    internal val MIGRATION_27_28 = object : Migration(27, 28) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("BEGIN TRANSACTION;")
            // caption is nullable, while every other added column is NOT NULL with a default of 0
            // or empty text.
            db.execSQL("ALTER TABLE VideoContents ADD COLUMN `caption` TEXT")
            db.execSQL("ALTER TABLE VideoContents ADD COLUMN `seek` INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE VideoContents ADD COLUMN `layout` TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE VideoContents ADD COLUMN `duration` INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE VideoContents ADD COLUMN `fileName` TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE VideoContents ADD COLUMN `subtitles` TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE VideoContents ADD COLUMN `subTitlesEnabled` INTEGER NOT NULL DEFAULT 0")

            // VideoSteps gets the same set except duration, since it already holds
            // duration_seconds and duration_printable from the step from 2 to 3.
            db.execSQL("ALTER TABLE VideoSteps ADD COLUMN `caption` TEXT")
            db.execSQL("ALTER TABLE VideoSteps ADD COLUMN `seek` INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE VideoSteps ADD COLUMN `layout` TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE VideoSteps ADD COLUMN `fileName` TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE VideoSteps ADD COLUMN `subtitles` TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE VideoSteps ADD COLUMN `subTitlesEnabled` INTEGER NOT NULL DEFAULT 0")

            db.execSQL("COMMIT TRANSACTION;")
        }
    }


    /**
     * Reports whether a table has a column by reading the column names of an empty result set
     * instead of querying schema metadata.
     */
    private fun ifColumnExistsInTable(
        inDatabase: SupportSQLiteDatabase,
        inTable: String,
        columnToCheck: String
    ): Boolean {
        // Declared outside the try so the finally block can close it, and nullable because the
        // query itself may throw before it is assigned.
        var cursor: Cursor? = null
        return try {
            //Query no rows, only the column set
            cursor = inDatabase.query("SELECT * FROM $inTable LIMIT 0", null)

            //getColumnIndex gives us the index (0 to ...) of the column - otherwise we get a -1
            cursor.getColumnIndex(columnToCheck)
            // getColumnIndex returns -1 for an unknown name. A table with columns (a, b) gives
            // index 1 for b and -1 for c, which this maps to true and false.
            cursor.getColumnIndex(columnToCheck) != -1
        } catch (e: Exception) {
            // Any failure, such as a table name that cannot be queried, is logged at debug level
            // and treated as the column being absent.
            Log.d(
                "existsColumnInTable",
                "When checking whether a column exists in the table, an error occurred: ${e.message}"
            )
            // Returning false makes callers run their ALTER TABLE, so a table that cannot be
            // queried is treated as lacking the column.
            false
        } finally {
            // Closes the cursor on every path. It stays null only when the query threw.
            cursor?.close()
        }
    }

    /**
     * Looks the name up in sqlite_master, the schema catalog SQLite keeps for tables, indexes,
     * views and triggers.
     */
    private fun doesTableExist(db: SupportSQLiteDatabase, tableName: String): Boolean {
        // The name is a bound argument, not concatenated SQL. An index or trigger's tbl_name is
        // the table it belongs to, so DISTINCT collapses a table and its indexes into one row.
        val cursor = db.query(
            "select DISTINCT tbl_name from sqlite_master where tbl_name = ?",
            arrayOf<Any?>(tableName)
        )
        if (cursor != null) {
            // Any row means an object for that table name exists. The cursor is closed on both the
            // true and false paths.
            if (cursor.count > 0) {
                cursor.close()
                return true
            }
            cursor.close()
        }
        // Reached when no row matched, after the cursor has been closed.
        return false
    }

    /**
     * Brings QuizWebCam to the layout keyed by quizQuestionId. A missing table is created empty,
     * an old-layout table is rebuilt, and a table that already has quizQuestionId is left
     * untouched, so running it twice changes nothing.
     */
    private fun quizWebCamMigration(db: SupportSQLiteDatabase) {
        // Checks the catalog first because ifColumnExistsInTable would also return false for a
        // missing table, and the two cases need different handling.
        if (doesTableExist(db, "QuizWebCam")) {
            if (ifColumnExistsInTable(db, "QuizWebCam", "quizQuestionId").not()) {
                // The new layout is built under a temporary name because SQLite's ALTER TABLE
                // cannot change a primary key. Rows are copied into it, the old table is dropped,
                // and the new one is renamed.
                db.execSQL("CREATE TABLE IF NOT EXISTS `QuizWebCam_temp`(`quizQuestionId` INTEGER PRIMARY KEY NOT NULL, `courseStepId` INTEGER NOT NULL, `courseId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `imagePath` TEXT NOT NULL, `cloudinaryId` TEXT NOT NULL);")
                // The query is used only for its row count, which decides between copying rows and
                // recreating the table empty.
                val cursor = db.query("Select * From QuizWebCam")
                if (cursor.count > 0) {
                    // Old rows have no question id, so courseStepId is copied into both columns. A
                    // row with courseStepId 42 becomes quizQuestionId 42, courseStepId 42. Since
                    // courseStepId was the old key, the copied values stay unique.
                    db.execSQL("INSERT INTO QuizWebCam_temp(quizQuestionId, courseStepId, courseId, userId, imagePath, cloudinaryId) SELECT courseStepId, courseStepId, courseId, userId, imagePath, cloudinaryId  FROM QuizWebCam")
                    // Dropping first frees the name QuizWebCam for the rename on the next line.
                    db.execSQL("DROP TABLE IF EXISTS QuizWebCam")
                    // After the rename, QuizWebCam holds the copied rows under the new layout and
                    // no temporary table remains.
                    db.execSQL("ALTER TABLE QuizWebCam_temp RENAME TO QuizWebCam")
                } else {
                    // With no rows to keep, the old table is simply dropped.
                    db.execSQL("DROP TABLE QuizWebCam")
                    // Removes the temporary table created above, so no QuizWebCam_temp remains on
                    // this path.
                    db.execSQL("DROP TABLE IF EXISTS QuizWebCam_temp")
                    // Recreates the table empty in the new layout, with the same definition as the
                    // temporary table.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `QuizWebCam`(`quizQuestionId` INTEGER PRIMARY KEY NOT NULL, `courseStepId` INTEGER NOT NULL, `courseId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `imagePath` TEXT NOT NULL, `cloudinaryId` TEXT NOT NULL);")
                }
                // Closes the count cursor on both branches, after the schema changes have run.
                cursor.close()
            }
        } else {
            // There is no old table to convert, so the new layout is created directly.
            db.execSQL("CREATE TABLE IF NOT EXISTS `QuizWebCam`(`quizQuestionId` INTEGER PRIMARY KEY NOT NULL, `courseStepId` INTEGER NOT NULL, `courseId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `imagePath` TEXT NOT NULL, `cloudinaryId` TEXT NOT NULL);")
        }
    }
}
