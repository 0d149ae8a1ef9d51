/*
 * Maps quiz steps between QuizStepEntity objects and rows of the QuizSteps table through Room. One
 * database handle, one reusable insert adapter, one reusable update statement and two converter
 * instances are shared by every method. Writes bind entity fields to numbered placeholders in the
 * fixed column order of the insert SQL, flattening the optional duration and settings objects into
 * prefixed columns. Reads look columns up by name and rebuild those objects, yielding null for a
 * group whose columns are all NULL. Each write runs in its own transaction, and pooled queries,
 * shared statements and cursors are released in finally blocks, so a throwing statement does not
 * keep them held.
 */
package com.lannetor.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lannetor.data.db.converters.DateTimeDbConverter;
import com.lannetor.data.db.converters.StepTypeDbConverter;
import com.lannetor.data.models.dto.courses.lessons.DurationDto;
import com.lannetor.data.models.dto.courses.lessons.steps.QuizSettingsDto;
import com.lannetor.data.models.dto.courses.lessons.steps.StepType;
import com.lannetor.data.models.entities.courses.steps.QuizStepEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Implements QuizStepsDao over a single RoomDatabase. Apart from the pooled statements, it keeps
 * no state between calls, and every public method blocks the calling thread until SQLite returns.
 */
@SuppressWarnings("unchecked")
public final class QuizStepsDao_Impl implements QuizStepsDao {
  /**
   * The database that all queries, transactions and statement compilation go through. It is set
   * once by the constructor and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Reusable writer for whole entities. Its bind order must stay in step with the column list in
   * its createQuery, because positions 1 to 19 are matched by count and not by column name.
   */
  private final EntityInsertionAdapter<QuizStepEntity> __insertionAdapterOfQuizStepEntity;

  /**
   * Compiled once and then lent out to each updateQuizCoolDownTime call through acquire, and
   * handed back through release. A call that skips release keeps the statement out of reuse.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCoolDownTime;

  /**
   * Turns a StepType into the text stored in the type column and back again. The insert adapter
   * and every reader below use this same instance.
   */
  private final StepTypeDbConverter __stepTypeDbConverter = new StepTypeDbConverter();

  /**
   * Turns a DateTime into stored text and back for lastCoolDownTime and lastAttemptTime, and also
   * for the time passed to updateQuizCoolDownTime. As a result, all three places share one text
   * format.
   */
  private final DateTimeDbConverter __dateTimeDbConverter = new DateTimeDbConverter();

  /**
   * Java runs field initialisers before a constructor body, so the two converter fields already
   * exist when the anonymous adapter and statement below capture them. Only the database field and
   * these two helpers are assigned here.
   */
  public QuizStepsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter's bind is called once per entity by insert(Iterable), and it reuses one compiled
    // INSERT statement for the whole batch.
    this.__insertionAdapterOfQuizStepEntity = new EntityInsertionAdapter<QuizStepEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, QuizStepEntity value) {
        // The first four fields are primitive ints. bindLong widens them to long, and they can
        // never be NULL in the row.
        stmt.bindLong(1, value.getCourseStepId());
        stmt.bindLong(2, value.getCourseId());
        stmt.bindLong(3, value.getLessonIndex());
        stmt.bindLong(4, value.getIndex());
        // If the converter yields null, for whatever StepType it receives, column 5 holds NULL.
        // The readers then pass null back to fromString.
        final String _tmp = __stepTypeDbConverter.toString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // A null title is stored as NULL. This matters for getStepsCount, whose COUNT(title) skips
        // such rows.
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        // The attempt counters are plain ints, so they are always written, and zero is stored as 0
        // rather than NULL.
        stmt.bindLong(7, value.getAttemptsLeft());
        stmt.bindLong(8, value.getAttempts());
        // Both timestamps go through the same converter, and a null result from it becomes NULL in
        // columns 9 and 10.
        final String _tmp_1 = __dateTimeDbConverter.toString(value.getLastCoolDownTime());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final String _tmp_2 = __dateTimeDbConverter.toString(value.getLastAttemptTime());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        // The duration is flattened into columns 11 and 12. A null duration leaves both NULL,
        // which readers treat as no duration. A duration whose printable text is null still writes
        // its seconds, so column 11 stays non-null and the object survives a round trip.
        final DurationDto _tmpDuration = value.getDuration();
        if (_tmpDuration != null) {
          // The seconds value is written unconditionally once a duration exists, so column 11 is
          // NULL only when the whole duration is null.
          stmt.bindLong(11, _tmpDuration.getSeconds());
          if (_tmpDuration.getPrintable() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpDuration.getPrintable());
          }
        } else {
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
        // Settings fill columns 13 to 19. Each boolean becomes 1 or 0, so shuffleAnswers true is
        // stored as 1 in column 15 and false as 0.
        final QuizSettingsDto _tmpSettings = value.getSettings();
        if (_tmpSettings != null) {
          final int _tmp_3 = _tmpSettings.getWebCamEnabled() ? 1 : 0;
          stmt.bindLong(13, _tmp_3);
          final int _tmp_4 = _tmpSettings.getQuizCoolDown() ? 1 : 0;
          stmt.bindLong(14, _tmp_4);
          final int _tmp_5 = _tmpSettings.getShuffleAnswers() ? 1 : 0;
          stmt.bindLong(15, _tmp_5);
          final int _tmp_6 = _tmpSettings.getShuffleQuestions() ? 1 : 0;
          stmt.bindLong(16, _tmp_6);
          // numberOfQuestions is the only nullable setting. Its null becomes NULL, while the other
          // six columns always get a value whenever settings exist.
          if (_tmpSettings.getNumberOfQuestions() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindLong(17, _tmpSettings.getNumberOfQuestions());
          }
          final int _tmp_7 = _tmpSettings.getShowAnswerFeedback() ? 1 : 0;
          stmt.bindLong(18, _tmp_7);
          // The passing score is an int and is stored as is. Nothing here checks whether it lies
          // in any range such as 0 to 100.
          stmt.bindLong(19, _tmpSettings.getPassingScorePercentage());
        } else {
          // A null settings object writes NULL into all seven columns. This is the only way all
          // seven become NULL together, and readers rely on it to return null settings.
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
      }

      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing key or unique constraint
        // deletes the old row and takes its place instead of failing. Which columns form that key
        // is set by the entity mapping, not here. The word index is quoted with backticks because
        // INDEX is an SQL keyword.
        return "INSERT OR REPLACE INTO `QuizSteps` (`courseStepId`,`courseId`,`lessonIndex`,`index`,`type`,`title`,`attemptsLeft`,`attempts`,`lastCoolDownTime`,`lastAttemptTime`,`duration_seconds`,`duration_printable`,`settings_webCamEnabled`,`settings_quizCoolDown`,`settings_shuffleAnswers`,`settings_shuffleQuestions`,`settings_numberOfQuestions`,`settings_showAnswerFeedback`,`settings_passingScorePercentage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // This UPDATE is shared instead of being compiled per call, because its SQL text never
    // changes.
    this.__preparedStmtOfUpdateCoolDownTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholders are, in order, lastCoolDownTime, attemptsLeft, courseId and
        // lessonIndex. The calling method binds in this order, which differs from the order of its
        // own parameters.
        final String _query = "UPDATE QuizSteps SET lastCoolDownTime = ?, attemptsLeft =? WHERE courseId = ? AND lessonIndex = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOrReplace(final Iterable<? extends QuizStepEntity> steps) {
    // Throws if the caller is inside a suspending Room transaction, where this blocking call could
    // run on a thread that does not hold the transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds each element through bind above and executes the INSERT OR REPLACE once
      // per element. An empty iterable runs no statement and commits an empty transaction.
      __insertionAdapterOfQuizStepEntity.insert(steps);
      // Marking success before endTransaction is what makes the batch commit. Skipping this call,
      // or throwing before it, makes endTransaction roll back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when an insert throws, so the transaction is always closed and not left open on
      // the connection.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Iterable<? extends QuizStepEntity> steps) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Like insertOrReplace, the whole iterable is written inside one transaction, so a failure
      // part way through keeps none of the rows.
      __insertionAdapterOfQuizStepEntity.insert(steps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateQuizCoolDownTime(final int courseId, final int lessonIndex,
      final DateTime now, final int attemptsLeft) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. It must be paired with the release in the
    // finally block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCoolDownTime.acquire();
    int _argIndex = 1;
    // A null now, or a converter result of null, writes NULL into lastCoolDownTime. Readers then
    // rebuild that value through fromString(null).
    final String _tmp = __dateTimeDbConverter.toString(now);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    // Position 2 takes attemptsLeft even though it is the last method parameter, because positions
    // follow the SQL placeholders.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, attemptsLeft);
    _argIndex = 3;
    // courseId and lessonIndex fill positions 3 and 4 and together select the rows to change. For
    // example, courseId 7 and lessonIndex 2 update every step stored for lesson 2 of course 7.
    _stmt.bindLong(_argIndex, courseId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, lessonIndex);
    // The update runs in its own transaction, so it commits or rolls back as one unit.
    __db.beginTransaction();
    try {
      // The count of changed rows returned here is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction inside finally, so the shared statement is returned
      // even when the update throws.
      __preparedStmtOfUpdateCoolDownTime.release(_stmt);
    }
  }

  @Override
  public List<QuizStepEntity> getCourseSteps(final int courseId) {
    final String _sql = "SELECT * FROM QuizSteps WHERE courseId = ?";
    // acquire takes the SQL and its argument count, 1 here, and reuses a pooled query object. That
    // object must be handed back with release once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Positions start at 1, matching the single placeholder in the SQL.
    _statement.bindLong(_argIndex, courseId);
    // The suspending-transaction check runs here too, because a read on the wrong thread could
    // miss uncommitted rows of that transaction.
    __db.assertNotSuspendingTransaction();
    // The false means the cursor is not copied into memory first, and null means no cancellation
    // signal is used, so the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looking each column up by name makes the mapping independent of the column order that
      // SELECT * returns. A renamed or missing column throws here, before any row is read.
      final int _cursorIndexOfCourseStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseStepId");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfLessonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonIndex");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfAttemptsLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "attemptsLeft");
      final int _cursorIndexOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "attempts");
      final int _cursorIndexOfLastCoolDownTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCoolDownTime");
      final int _cursorIndexOfLastAttemptTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAttemptTime");
      final int _cursorIndexOfDurationSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_seconds");
      final int _cursorIndexOfDurationPrintable = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_printable");
      final int _cursorIndexOfSettingsWebCamEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_webCamEnabled");
      final int _cursorIndexOfSettingsQuizCoolDown = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_quizCoolDown");
      final int _cursorIndexOfSettingsShuffleAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_shuffleAnswers");
      final int _cursorIndexOfSettingsShuffleQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_shuffleQuestions");
      final int _cursorIndexOfSettingsNumberOfQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_numberOfQuestions");
      final int _cursorIndexOfSettingsShowAnswerFeedback = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_showAnswerFeedback");
      final int _cursorIndexOfSettingsPassingScorePercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_passingScorePercentage");
      // The list is sized from the row count, so it does not grow while it is filled.
      final List<QuizStepEntity> _result = new ArrayList<QuizStepEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so each row is visited once, and an empty cursor
      // skips the loop and returns the empty list.
      while(_cursor.moveToNext()) {
        final QuizStepEntity _item;
        final int _tmpCourseStepId;
        // Non-null int columns are read directly with getInt, because the bind code never writes
        // NULL into them.
        _tmpCourseStepId = _cursor.getInt(_cursorIndexOfCourseStepId);
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        final int _tmpLessonIndex;
        _tmpLessonIndex = _cursor.getInt(_cursorIndexOfLessonIndex);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final StepType _tmpType;
        final String _tmp;
        // Checking isNull first hands the converter a real null for a NULL cell instead of
        // depending on what getString returns there.
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfType);
        }
        // Whatever fromString returns, including null, goes into the entity unchanged.
        _tmpType = __stepTypeDbConverter.fromString(_tmp);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          // The title text is taken as stored, so an empty title stays empty and only NULL becomes
          // null.
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpAttemptsLeft;
        _tmpAttemptsLeft = _cursor.getInt(_cursorIndexOfAttemptsLeft);
        final int _tmpAttempts;
        _tmpAttempts = _cursor.getInt(_cursorIndexOfAttempts);
        final DateTime _tmpLastCoolDownTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastCoolDownTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLastCoolDownTime);
        }
        // The timestamp text goes through the same converter that wrote it in bind, so the same
        // format is parsed back.
        _tmpLastCoolDownTime = __dateTimeDbConverter.fromString(_tmp_1);
        final DateTime _tmpLastAttemptTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLastAttemptTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLastAttemptTime);
        }
        _tmpLastAttemptTime = __dateTimeDbConverter.fromString(_tmp_2);
        final DurationDto _tmpDuration;
        // The duration is rebuilt when at least one of its two columns is non-null, which mirrors
        // the bind code. For example, seconds 90 with printable NULL gives DurationDto(90, null),
        // while both NULL gives a null duration.
        if (!(_cursor.isNull(_cursorIndexOfDurationSeconds) && _cursor.isNull(_cursorIndexOfDurationPrintable))) {
          final int _tmp_3;
          // The seconds are read whenever the duration branch is taken. In rows written by bind,
          // this column is non-null whenever any duration exists.
          _tmp_3 = _cursor.getInt(_cursorIndexOfDurationSeconds);
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfDurationPrintable)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfDurationPrintable);
          }
          _tmpDuration = new DurationDto(_tmp_3,_tmp_4);
        } else {
          _tmpDuration = null;
        }
        final QuizSettingsDto _tmpSettings;
        // Settings become null only when all seven columns are NULL, which bind produces just for
        // null settings. A single non-null column, such as webCamEnabled stored as 0, is enough to
        // build a QuizSettingsDto.
        if (!(_cursor.isNull(_cursorIndexOfSettingsWebCamEnabled) && _cursor.isNull(_cursorIndexOfSettingsQuizCoolDown) && _cursor.isNull(_cursorIndexOfSettingsShuffleAnswers) && _cursor.isNull(_cursorIndexOfSettingsShuffleQuestions) && _cursor.isNull(_cursorIndexOfSettingsNumberOfQuestions) && _cursor.isNull(_cursorIndexOfSettingsShowAnswerFeedback) && _cursor.isNull(_cursorIndexOfSettingsPassingScorePercentage))) {
          final boolean _tmpWebCamEnabled;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfSettingsWebCamEnabled);
          // Any non-zero value reads back as true, so the stored 1 gives true and 0 gives false,
          // matching the 1/0 written by bind.
          _tmpWebCamEnabled = _tmp_5 != 0;
          final boolean _tmpQuizCoolDown;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfSettingsQuizCoolDown);
          _tmpQuizCoolDown = _tmp_6 != 0;
          final boolean _tmpShuffleAnswers;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfSettingsShuffleAnswers);
          _tmpShuffleAnswers = _tmp_7 != 0;
          final boolean _tmpShuffleQuestions;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfSettingsShuffleQuestions);
          _tmpShuffleQuestions = _tmp_8 != 0;
          final Integer _tmpNumberOfQuestions;
          if (_cursor.isNull(_cursorIndexOfSettingsNumberOfQuestions)) {
            // This is the one setting that keeps its null, so numberOfQuestions NULL comes back as
            // a null Integer rather than 0.
            _tmpNumberOfQuestions = null;
          } else {
            // Autoboxing wraps the int, so a stored 15 becomes Integer 15.
            _tmpNumberOfQuestions = _cursor.getInt(_cursorIndexOfSettingsNumberOfQuestions);
          }
          final boolean _tmpShowAnswerFeedback;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfSettingsShowAnswerFeedback);
          _tmpShowAnswerFeedback = _tmp_9 != 0;
          final int _tmpPassingScorePercentage;
          // The passing score comes back as the same int that bind wrote, with no range
          // adjustment.
          _tmpPassingScorePercentage = _cursor.getInt(_cursorIndexOfSettingsPassingScorePercentage);
          // The constructor arguments follow the field order used by bind, from webCamEnabled
          // through to passingScorePercentage.
          _tmpSettings = new QuizSettingsDto(_tmpWebCamEnabled,_tmpQuizCoolDown,_tmpShuffleAnswers,_tmpShuffleQuestions,_tmpNumberOfQuestions,_tmpShowAnswerFeedback,_tmpPassingScorePercentage);
        } else {
          _tmpSettings = null;
        }
        // The positional arguments must follow QuizStepEntity's constructor order. Swapping two
        // ints such as lessonIndex and index would compile but silently mix up the values.
        _item = new QuizStepEntity(_tmpCourseStepId,_tmpCourseId,_tmpLessonIndex,_tmpIndex,_tmpType,_tmpTitle,_tmpAttemptsLeft,_tmpAttempts,_tmpLastCoolDownTime,_tmpLastAttemptTime,_tmpDuration,_tmpSettings);
        _result.add(_item);
      }
      // The list is returned before the finally block runs, and that block closes the cursor
      // afterwards, so the caller never sees an open cursor.
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both happen even if mapping a row
      // throws, so neither is left held.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<QuizStepEntity> getCourseSteps(final int courseId, final int lessonIndex) {
    final String _sql = "SELECT * FROM QuizSteps WHERE courseId = ? AND lessonIndex = ?";
    // The argument count of 2 must match the placeholders in the SQL, or binding position 2 fails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lessonIndex);
    // The check runs after binding but before any database access, so a call inside a suspending
    // transaction fails before querying.
    __db.assertNotSuspendingTransaction();
    // Returns a cursor over the rows of the lesson, again without copying and without
    // cancellation.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCourseStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseStepId");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfLessonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonIndex");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfAttemptsLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "attemptsLeft");
      final int _cursorIndexOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "attempts");
      final int _cursorIndexOfLastCoolDownTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCoolDownTime");
      final int _cursorIndexOfLastAttemptTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAttemptTime");
      final int _cursorIndexOfDurationSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_seconds");
      final int _cursorIndexOfDurationPrintable = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_printable");
      final int _cursorIndexOfSettingsWebCamEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_webCamEnabled");
      final int _cursorIndexOfSettingsQuizCoolDown = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_quizCoolDown");
      final int _cursorIndexOfSettingsShuffleAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_shuffleAnswers");
      final int _cursorIndexOfSettingsShuffleQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_shuffleQuestions");
      final int _cursorIndexOfSettingsNumberOfQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_numberOfQuestions");
      final int _cursorIndexOfSettingsShowAnswerFeedback = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_showAnswerFeedback");
      final int _cursorIndexOfSettingsPassingScorePercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_passingScorePercentage");
      // An unknown course or lesson gives a cursor with 0 rows and an empty result list, not null.
      final List<QuizStepEntity> _result = new ArrayList<QuizStepEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuizStepEntity _item;
        final int _tmpCourseStepId;
        _tmpCourseStepId = _cursor.getInt(_cursorIndexOfCourseStepId);
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        final int _tmpLessonIndex;
        _tmpLessonIndex = _cursor.getInt(_cursorIndexOfLessonIndex);
        final int _tmpIndex;
        // The index read here is the step's position stored in the row, and the result list is not
        // sorted by it.
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final StepType _tmpType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfType);
        }
        // A NULL type becomes fromString(null), whatever that converter returns for it.
        _tmpType = __stepTypeDbConverter.fromString(_tmp);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpAttemptsLeft;
        _tmpAttemptsLeft = _cursor.getInt(_cursorIndexOfAttemptsLeft);
        final int _tmpAttempts;
        _tmpAttempts = _cursor.getInt(_cursorIndexOfAttempts);
        final DateTime _tmpLastCoolDownTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastCoolDownTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLastCoolDownTime);
        }
        // A NULL lastCoolDownTime, such as one written by updateQuizCoolDownTime with a null time,
        // is read back through fromString(null).
        _tmpLastCoolDownTime = __dateTimeDbConverter.fromString(_tmp_1);
        final DateTime _tmpLastAttemptTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLastAttemptTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLastAttemptTime);
        }
        _tmpLastAttemptTime = __dateTimeDbConverter.fromString(_tmp_2);
        final DurationDto _tmpDuration;
        // The same both-NULL test as above decides whether this row has a duration.
        if (!(_cursor.isNull(_cursorIndexOfDurationSeconds) && _cursor.isNull(_cursorIndexOfDurationPrintable))) {
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfDurationSeconds);
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfDurationPrintable)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfDurationPrintable);
          }
          _tmpDuration = new DurationDto(_tmp_3,_tmp_4);
        } else {
          _tmpDuration = null;
        }
        final QuizSettingsDto _tmpSettings;
        // The seven-way test is true only when every settings column is NULL. One non-null column
        // turns it false and the settings object is built.
        if (!(_cursor.isNull(_cursorIndexOfSettingsWebCamEnabled) && _cursor.isNull(_cursorIndexOfSettingsQuizCoolDown) && _cursor.isNull(_cursorIndexOfSettingsShuffleAnswers) && _cursor.isNull(_cursorIndexOfSettingsShuffleQuestions) && _cursor.isNull(_cursorIndexOfSettingsNumberOfQuestions) && _cursor.isNull(_cursorIndexOfSettingsShowAnswerFeedback) && _cursor.isNull(_cursorIndexOfSettingsPassingScorePercentage))) {
          final boolean _tmpWebCamEnabled;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfSettingsWebCamEnabled);
          // Stored 0 gives false, and any other stored integer gives true.
          _tmpWebCamEnabled = _tmp_5 != 0;
          final boolean _tmpQuizCoolDown;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfSettingsQuizCoolDown);
          _tmpQuizCoolDown = _tmp_6 != 0;
          final boolean _tmpShuffleAnswers;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfSettingsShuffleAnswers);
          _tmpShuffleAnswers = _tmp_7 != 0;
          final boolean _tmpShuffleQuestions;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfSettingsShuffleQuestions);
          _tmpShuffleQuestions = _tmp_8 != 0;
          final Integer _tmpNumberOfQuestions;
          // A stored NULL here still produces settings, but with a null numberOfQuestions, as long
          // as another settings column has a value.
          if (_cursor.isNull(_cursorIndexOfSettingsNumberOfQuestions)) {
            _tmpNumberOfQuestions = null;
          } else {
            _tmpNumberOfQuestions = _cursor.getInt(_cursorIndexOfSettingsNumberOfQuestions);
          }
          final boolean _tmpShowAnswerFeedback;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfSettingsShowAnswerFeedback);
          _tmpShowAnswerFeedback = _tmp_9 != 0;
          final int _tmpPassingScorePercentage;
          _tmpPassingScorePercentage = _cursor.getInt(_cursorIndexOfSettingsPassingScorePercentage);
          _tmpSettings = new QuizSettingsDto(_tmpWebCamEnabled,_tmpQuizCoolDown,_tmpShuffleAnswers,_tmpShuffleQuestions,_tmpNumberOfQuestions,_tmpShowAnswerFeedback,_tmpPassingScorePercentage);
        } else {
          _tmpSettings = null;
        }
        // Each row becomes a new entity, so changes to one returned entity do not affect the
        // others or the database.
        _item = new QuizStepEntity(_tmpCourseStepId,_tmpCourseId,_tmpLessonIndex,_tmpIndex,_tmpType,_tmpTitle,_tmpAttemptsLeft,_tmpAttempts,_tmpLastCoolDownTime,_tmpLastAttemptTime,_tmpDuration,_tmpSettings);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query run even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<QuizStepEntity> getAllCourseSteps(final List<Integer> coursesId) {
    // The builder is filled in three parts: the fixed prefix, one placeholder per id, then the
    // closing parenthesis.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM QuizSteps WHERE courseId IN (");
    final int _inputSize = coursesId.size();
    // appendPlaceholders writes one question mark per element, separated by commas, so the SQL
    // text changes with the list size.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The list is the only source of arguments, so the argument count equals the list size, such
    // as 3 for three ids.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Positions run in list order from 1. A duplicate id only adds a placeholder and does not
    // duplicate rows, because IN matches each row at most once.
    for (Integer _item : coursesId) {
      if (_item == null) {
        // A null id binds NULL. Under SQL rules, courseId IN (NULL) is never true, so that entry
        // matches no row.
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // One cursor covers all matching courses, and rows from different courses can come back
    // interleaved, since there is no ORDER BY.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCourseStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseStepId");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfLessonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonIndex");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfAttemptsLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "attemptsLeft");
      final int _cursorIndexOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "attempts");
      final int _cursorIndexOfLastCoolDownTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCoolDownTime");
      final int _cursorIndexOfLastAttemptTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAttemptTime");
      final int _cursorIndexOfDurationSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_seconds");
      final int _cursorIndexOfDurationPrintable = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_printable");
      final int _cursorIndexOfSettingsWebCamEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_webCamEnabled");
      final int _cursorIndexOfSettingsQuizCoolDown = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_quizCoolDown");
      final int _cursorIndexOfSettingsShuffleAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_shuffleAnswers");
      final int _cursorIndexOfSettingsShuffleQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_shuffleQuestions");
      final int _cursorIndexOfSettingsNumberOfQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_numberOfQuestions");
      final int _cursorIndexOfSettingsShowAnswerFeedback = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_showAnswerFeedback");
      final int _cursorIndexOfSettingsPassingScorePercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_passingScorePercentage");
      // Capacity comes from the total row count across all listed courses.
      final List<QuizStepEntity> _result = new ArrayList<QuizStepEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // The name _item_1 is used because _item is still in scope as the loop variable declared
        // above.
        final QuizStepEntity _item_1;
        final int _tmpCourseStepId;
        _tmpCourseStepId = _cursor.getInt(_cursorIndexOfCourseStepId);
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        final int _tmpLessonIndex;
        _tmpLessonIndex = _cursor.getInt(_cursorIndexOfLessonIndex);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final StepType _tmpType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfType);
        }
        // The type is converted back exactly as in the single-course readers.
        _tmpType = __stepTypeDbConverter.fromString(_tmp);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpAttemptsLeft;
        _tmpAttemptsLeft = _cursor.getInt(_cursorIndexOfAttemptsLeft);
        final int _tmpAttempts;
        _tmpAttempts = _cursor.getInt(_cursorIndexOfAttempts);
        final DateTime _tmpLastCoolDownTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastCoolDownTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLastCoolDownTime);
        }
        _tmpLastCoolDownTime = __dateTimeDbConverter.fromString(_tmp_1);
        final DateTime _tmpLastAttemptTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLastAttemptTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLastAttemptTime);
        }
        _tmpLastAttemptTime = __dateTimeDbConverter.fromString(_tmp_2);
        final DurationDto _tmpDuration;
        // A duration exists here when either of its two columns holds a value.
        if (!(_cursor.isNull(_cursorIndexOfDurationSeconds) && _cursor.isNull(_cursorIndexOfDurationPrintable))) {
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfDurationSeconds);
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfDurationPrintable)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfDurationPrintable);
          }
          _tmpDuration = new DurationDto(_tmp_3,_tmp_4);
        } else {
          _tmpDuration = null;
        }
        final QuizSettingsDto _tmpSettings;
        // Settings are built per row, so rows from different courses each carry their own
        // settings.
        if (!(_cursor.isNull(_cursorIndexOfSettingsWebCamEnabled) && _cursor.isNull(_cursorIndexOfSettingsQuizCoolDown) && _cursor.isNull(_cursorIndexOfSettingsShuffleAnswers) && _cursor.isNull(_cursorIndexOfSettingsShuffleQuestions) && _cursor.isNull(_cursorIndexOfSettingsNumberOfQuestions) && _cursor.isNull(_cursorIndexOfSettingsShowAnswerFeedback) && _cursor.isNull(_cursorIndexOfSettingsPassingScorePercentage))) {
          final boolean _tmpWebCamEnabled;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfSettingsWebCamEnabled);
          _tmpWebCamEnabled = _tmp_5 != 0;
          final boolean _tmpQuizCoolDown;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfSettingsQuizCoolDown);
          _tmpQuizCoolDown = _tmp_6 != 0;
          final boolean _tmpShuffleAnswers;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfSettingsShuffleAnswers);
          _tmpShuffleAnswers = _tmp_7 != 0;
          final boolean _tmpShuffleQuestions;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfSettingsShuffleQuestions);
          _tmpShuffleQuestions = _tmp_8 != 0;
          final Integer _tmpNumberOfQuestions;
          if (_cursor.isNull(_cursorIndexOfSettingsNumberOfQuestions)) {
            _tmpNumberOfQuestions = null;
          } else {
            _tmpNumberOfQuestions = _cursor.getInt(_cursorIndexOfSettingsNumberOfQuestions);
          }
          final boolean _tmpShowAnswerFeedback;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfSettingsShowAnswerFeedback);
          _tmpShowAnswerFeedback = _tmp_9 != 0;
          final int _tmpPassingScorePercentage;
          // The passing score is read as a plain int. Because the seven-way test has already
          // passed, this column holds a value in rows written by bind.
          _tmpPassingScorePercentage = _cursor.getInt(_cursorIndexOfSettingsPassingScorePercentage);
          _tmpSettings = new QuizSettingsDto(_tmpWebCamEnabled,_tmpQuizCoolDown,_tmpShuffleAnswers,_tmpShuffleQuestions,_tmpNumberOfQuestions,_tmpShowAnswerFeedback,_tmpPassingScorePercentage);
        } else {
          _tmpSettings = null;
        }
        _item_1 = new QuizStepEntity(_tmpCourseStepId,_tmpCourseId,_tmpLessonIndex,_tmpIndex,_tmpType,_tmpTitle,_tmpAttemptsLeft,_tmpAttempts,_tmpLastCoolDownTime,_tmpLastAttemptTime,_tmpDuration,_tmpSettings);
        // Rows are appended in cursor order.
        _result.add(_item_1);
      }
      // The result is never null. An empty match set gives an empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public QuizStepEntity getQuizStep(final int courseId, final int lessonIndex, final int index) {
    // index is quoted with backticks because INDEX is an SQL keyword. Without them this SELECT
    // would fail to parse.
    final String _sql = "SELECT * FROM QuizSteps WHERE courseId = ? AND lessonIndex = ? AND `index` = ?";
    // Three arguments are bound, in the order courseId, lessonIndex, index.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lessonIndex);
    _argIndex = 3;
    _statement.bindLong(_argIndex, index);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCourseStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseStepId");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfLessonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonIndex");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfAttemptsLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "attemptsLeft");
      final int _cursorIndexOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "attempts");
      final int _cursorIndexOfLastCoolDownTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCoolDownTime");
      final int _cursorIndexOfLastAttemptTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAttemptTime");
      final int _cursorIndexOfDurationSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_seconds");
      final int _cursorIndexOfDurationPrintable = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_printable");
      final int _cursorIndexOfSettingsWebCamEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_webCamEnabled");
      final int _cursorIndexOfSettingsQuizCoolDown = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_quizCoolDown");
      final int _cursorIndexOfSettingsShuffleAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_shuffleAnswers");
      final int _cursorIndexOfSettingsShuffleQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_shuffleQuestions");
      final int _cursorIndexOfSettingsNumberOfQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_numberOfQuestions");
      final int _cursorIndexOfSettingsShowAnswerFeedback = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_showAnswerFeedback");
      final int _cursorIndexOfSettingsPassingScorePercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_passingScorePercentage");
      final QuizStepEntity _result;
      // Only the first row is mapped. Any further matching rows are ignored, and an empty cursor
      // makes the result null.
      if (_cursor.moveToFirst()) {
        final int _tmpCourseStepId;
        _tmpCourseStepId = _cursor.getInt(_cursorIndexOfCourseStepId);
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        final int _tmpLessonIndex;
        _tmpLessonIndex = _cursor.getInt(_cursorIndexOfLessonIndex);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final StepType _tmpType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfType);
        }
        _tmpType = __stepTypeDbConverter.fromString(_tmp);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpAttemptsLeft;
        _tmpAttemptsLeft = _cursor.getInt(_cursorIndexOfAttemptsLeft);
        final int _tmpAttempts;
        _tmpAttempts = _cursor.getInt(_cursorIndexOfAttempts);
        final DateTime _tmpLastCoolDownTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastCoolDownTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLastCoolDownTime);
        }
        _tmpLastCoolDownTime = __dateTimeDbConverter.fromString(_tmp_1);
        final DateTime _tmpLastAttemptTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLastAttemptTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLastAttemptTime);
        }
        _tmpLastAttemptTime = __dateTimeDbConverter.fromString(_tmp_2);
        final DurationDto _tmpDuration;
        // Same duration rule as the list readers: both columns NULL gives null.
        if (!(_cursor.isNull(_cursorIndexOfDurationSeconds) && _cursor.isNull(_cursorIndexOfDurationPrintable))) {
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfDurationSeconds);
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfDurationPrintable)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfDurationPrintable);
          }
          _tmpDuration = new DurationDto(_tmp_3,_tmp_4);
        } else {
          _tmpDuration = null;
        }
        final QuizSettingsDto _tmpSettings;
        // Same settings rule: only all seven columns NULL gives null settings.
        if (!(_cursor.isNull(_cursorIndexOfSettingsWebCamEnabled) && _cursor.isNull(_cursorIndexOfSettingsQuizCoolDown) && _cursor.isNull(_cursorIndexOfSettingsShuffleAnswers) && _cursor.isNull(_cursorIndexOfSettingsShuffleQuestions) && _cursor.isNull(_cursorIndexOfSettingsNumberOfQuestions) && _cursor.isNull(_cursorIndexOfSettingsShowAnswerFeedback) && _cursor.isNull(_cursorIndexOfSettingsPassingScorePercentage))) {
          final boolean _tmpWebCamEnabled;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfSettingsWebCamEnabled);
          _tmpWebCamEnabled = _tmp_5 != 0;
          final boolean _tmpQuizCoolDown;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfSettingsQuizCoolDown);
          _tmpQuizCoolDown = _tmp_6 != 0;
          final boolean _tmpShuffleAnswers;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfSettingsShuffleAnswers);
          _tmpShuffleAnswers = _tmp_7 != 0;
          final boolean _tmpShuffleQuestions;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfSettingsShuffleQuestions);
          _tmpShuffleQuestions = _tmp_8 != 0;
          final Integer _tmpNumberOfQuestions;
          if (_cursor.isNull(_cursorIndexOfSettingsNumberOfQuestions)) {
            _tmpNumberOfQuestions = null;
          } else {
            _tmpNumberOfQuestions = _cursor.getInt(_cursorIndexOfSettingsNumberOfQuestions);
          }
          final boolean _tmpShowAnswerFeedback;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfSettingsShowAnswerFeedback);
          _tmpShowAnswerFeedback = _tmp_9 != 0;
          final int _tmpPassingScorePercentage;
          _tmpPassingScorePercentage = _cursor.getInt(_cursorIndexOfSettingsPassingScorePercentage);
          _tmpSettings = new QuizSettingsDto(_tmpWebCamEnabled,_tmpQuizCoolDown,_tmpShuffleAnswers,_tmpShuffleQuestions,_tmpNumberOfQuestions,_tmpShowAnswerFeedback,_tmpPassingScorePercentage);
        } else {
          _tmpSettings = null;
        }
        // A single entity is assigned to the result instead of being added to a list, and no loop
        // runs.
        _result = new QuizStepEntity(_tmpCourseStepId,_tmpCourseId,_tmpLessonIndex,_tmpIndex,_tmpType,_tmpTitle,_tmpAttemptsLeft,_tmpAttempts,_tmpLastCoolDownTime,_tmpLastAttemptTime,_tmpDuration,_tmpSettings);
      } else {
        // A missing step is reported as null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public QuizStepEntity getQuizStep(final int stepId) {
    // Only courseStepId is matched, so course and lesson do not narrow this lookup.
    final String _sql = "SELECT * FROM QuizSteps WHERE courseStepId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, stepId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCourseStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseStepId");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfLessonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonIndex");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfAttemptsLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "attemptsLeft");
      final int _cursorIndexOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "attempts");
      final int _cursorIndexOfLastCoolDownTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCoolDownTime");
      final int _cursorIndexOfLastAttemptTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAttemptTime");
      final int _cursorIndexOfDurationSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_seconds");
      final int _cursorIndexOfDurationPrintable = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_printable");
      final int _cursorIndexOfSettingsWebCamEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_webCamEnabled");
      final int _cursorIndexOfSettingsQuizCoolDown = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_quizCoolDown");
      final int _cursorIndexOfSettingsShuffleAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_shuffleAnswers");
      final int _cursorIndexOfSettingsShuffleQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_shuffleQuestions");
      final int _cursorIndexOfSettingsNumberOfQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_numberOfQuestions");
      final int _cursorIndexOfSettingsShowAnswerFeedback = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_showAnswerFeedback");
      final int _cursorIndexOfSettingsPassingScorePercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_passingScorePercentage");
      final QuizStepEntity _result;
      // Returns the first matching row, or null when the id is not stored.
      if (_cursor.moveToFirst()) {
        final int _tmpCourseStepId;
        _tmpCourseStepId = _cursor.getInt(_cursorIndexOfCourseStepId);
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        final int _tmpLessonIndex;
        _tmpLessonIndex = _cursor.getInt(_cursorIndexOfLessonIndex);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final StepType _tmpType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfType);
        }
        _tmpType = __stepTypeDbConverter.fromString(_tmp);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpAttemptsLeft;
        _tmpAttemptsLeft = _cursor.getInt(_cursorIndexOfAttemptsLeft);
        final int _tmpAttempts;
        _tmpAttempts = _cursor.getInt(_cursorIndexOfAttempts);
        final DateTime _tmpLastCoolDownTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastCoolDownTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLastCoolDownTime);
        }
        // The cooldown time passes through the converter here as well, so stored NULL and
        // converter output are handled the same way in every reader.
        _tmpLastCoolDownTime = __dateTimeDbConverter.fromString(_tmp_1);
        final DateTime _tmpLastAttemptTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLastAttemptTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLastAttemptTime);
        }
        _tmpLastAttemptTime = __dateTimeDbConverter.fromString(_tmp_2);
        final DurationDto _tmpDuration;
        if (!(_cursor.isNull(_cursorIndexOfDurationSeconds) && _cursor.isNull(_cursorIndexOfDurationPrintable))) {
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfDurationSeconds);
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfDurationPrintable)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfDurationPrintable);
          }
          _tmpDuration = new DurationDto(_tmp_3,_tmp_4);
        } else {
          _tmpDuration = null;
        }
        final QuizSettingsDto _tmpSettings;
        // Settings are rebuilt from the seven flattened columns, or left null when all seven are
        // NULL.
        if (!(_cursor.isNull(_cursorIndexOfSettingsWebCamEnabled) && _cursor.isNull(_cursorIndexOfSettingsQuizCoolDown) && _cursor.isNull(_cursorIndexOfSettingsShuffleAnswers) && _cursor.isNull(_cursorIndexOfSettingsShuffleQuestions) && _cursor.isNull(_cursorIndexOfSettingsNumberOfQuestions) && _cursor.isNull(_cursorIndexOfSettingsShowAnswerFeedback) && _cursor.isNull(_cursorIndexOfSettingsPassingScorePercentage))) {
          final boolean _tmpWebCamEnabled;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfSettingsWebCamEnabled);
          _tmpWebCamEnabled = _tmp_5 != 0;
          final boolean _tmpQuizCoolDown;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfSettingsQuizCoolDown);
          _tmpQuizCoolDown = _tmp_6 != 0;
          final boolean _tmpShuffleAnswers;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfSettingsShuffleAnswers);
          _tmpShuffleAnswers = _tmp_7 != 0;
          final boolean _tmpShuffleQuestions;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfSettingsShuffleQuestions);
          _tmpShuffleQuestions = _tmp_8 != 0;
          final Integer _tmpNumberOfQuestions;
          if (_cursor.isNull(_cursorIndexOfSettingsNumberOfQuestions)) {
            _tmpNumberOfQuestions = null;
          } else {
            _tmpNumberOfQuestions = _cursor.getInt(_cursorIndexOfSettingsNumberOfQuestions);
          }
          final boolean _tmpShowAnswerFeedback;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfSettingsShowAnswerFeedback);
          _tmpShowAnswerFeedback = _tmp_9 != 0;
          final int _tmpPassingScorePercentage;
          _tmpPassingScorePercentage = _cursor.getInt(_cursorIndexOfSettingsPassingScorePercentage);
          _tmpSettings = new QuizSettingsDto(_tmpWebCamEnabled,_tmpQuizCoolDown,_tmpShuffleAnswers,_tmpShuffleQuestions,_tmpNumberOfQuestions,_tmpShowAnswerFeedback,_tmpPassingScorePercentage);
        } else {
          _tmpSettings = null;
        }
        // The entity is built from the twelve values read above, in constructor order.
        _result = new QuizStepEntity(_tmpCourseStepId,_tmpCourseId,_tmpLessonIndex,_tmpIndex,_tmpType,_tmpTitle,_tmpAttemptsLeft,_tmpAttempts,_tmpLastCoolDownTime,_tmpLastAttemptTime,_tmpDuration,_tmpSettings);
      } else {
        // When no row has this id, null is returned instead of throwing.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getStepsCount(final int courseId, final int lessonIndex) {
    // COUNT on a column, rather than COUNT(*), is what makes a NULL title drop a row from the
    // count.
    final String _sql = "SELECT COUNT(title) FROM QuizSteps WHERE courseId = ? AND lessonIndex = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lessonIndex);
    __db.assertNotSuspendingTransaction();
    // No column lookup by name is needed, because the single aggregate value sits at column 0.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query returns one row even when nothing matches, in which case COUNT is 0.
      // The else branch covers a cursor with no rows at all.
      if (_cursor.moveToFirst()) {
        // getInt reads the count as an int, so the value comes straight from COUNT.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released whether or not reading the count succeeds.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getStepsCount(final int courseStepId) {
    // The title filter applies here too, so a stored step with a NULL title counts as 0.
    final String _sql = "SELECT COUNT(title) FROM QuizSteps WHERE courseStepId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseStepId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // The count is read from column 0 of the first row, as in the lesson overload.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public QuizStepEntity getQuizStepByCourseStepId(final int courseStepId) {
    final String _sql = "SELECT * FROM QuizSteps WHERE courseStepId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // courseStepId fills the only placeholder.
    _statement.bindLong(_argIndex, courseStepId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCourseStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseStepId");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfLessonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonIndex");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfAttemptsLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "attemptsLeft");
      final int _cursorIndexOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "attempts");
      final int _cursorIndexOfLastCoolDownTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCoolDownTime");
      final int _cursorIndexOfLastAttemptTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAttemptTime");
      final int _cursorIndexOfDurationSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_seconds");
      final int _cursorIndexOfDurationPrintable = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_printable");
      final int _cursorIndexOfSettingsWebCamEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_webCamEnabled");
      final int _cursorIndexOfSettingsQuizCoolDown = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_quizCoolDown");
      final int _cursorIndexOfSettingsShuffleAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_shuffleAnswers");
      final int _cursorIndexOfSettingsShuffleQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_shuffleQuestions");
      final int _cursorIndexOfSettingsNumberOfQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_numberOfQuestions");
      final int _cursorIndexOfSettingsShowAnswerFeedback = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_showAnswerFeedback");
      final int _cursorIndexOfSettingsPassingScorePercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_passingScorePercentage");
      final QuizStepEntity _result;
      // Only the first matching row is turned into an entity.
      if (_cursor.moveToFirst()) {
        final int _tmpCourseStepId;
        _tmpCourseStepId = _cursor.getInt(_cursorIndexOfCourseStepId);
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        final int _tmpLessonIndex;
        _tmpLessonIndex = _cursor.getInt(_cursorIndexOfLessonIndex);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final StepType _tmpType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfType);
        }
        _tmpType = __stepTypeDbConverter.fromString(_tmp);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpAttemptsLeft;
        _tmpAttemptsLeft = _cursor.getInt(_cursorIndexOfAttemptsLeft);
        final int _tmpAttempts;
        _tmpAttempts = _cursor.getInt(_cursorIndexOfAttempts);
        final DateTime _tmpLastCoolDownTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastCoolDownTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLastCoolDownTime);
        }
        _tmpLastCoolDownTime = __dateTimeDbConverter.fromString(_tmp_1);
        final DateTime _tmpLastAttemptTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLastAttemptTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLastAttemptTime);
        }
        _tmpLastAttemptTime = __dateTimeDbConverter.fromString(_tmp_2);
        final DurationDto _tmpDuration;
        // A duration with seconds stored but printable NULL comes back as a DurationDto with a
        // null printable.
        if (!(_cursor.isNull(_cursorIndexOfDurationSeconds) && _cursor.isNull(_cursorIndexOfDurationPrintable))) {
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfDurationSeconds);
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfDurationPrintable)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfDurationPrintable);
          }
          _tmpDuration = new DurationDto(_tmp_3,_tmp_4);
        } else {
          _tmpDuration = null;
        }
        final QuizSettingsDto _tmpSettings;
        // Same all-NULL test as in the other readers, so settings rebuild identically here.
        if (!(_cursor.isNull(_cursorIndexOfSettingsWebCamEnabled) && _cursor.isNull(_cursorIndexOfSettingsQuizCoolDown) && _cursor.isNull(_cursorIndexOfSettingsShuffleAnswers) && _cursor.isNull(_cursorIndexOfSettingsShuffleQuestions) && _cursor.isNull(_cursorIndexOfSettingsNumberOfQuestions) && _cursor.isNull(_cursorIndexOfSettingsShowAnswerFeedback) && _cursor.isNull(_cursorIndexOfSettingsPassingScorePercentage))) {
          final boolean _tmpWebCamEnabled;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfSettingsWebCamEnabled);
          _tmpWebCamEnabled = _tmp_5 != 0;
          final boolean _tmpQuizCoolDown;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfSettingsQuizCoolDown);
          _tmpQuizCoolDown = _tmp_6 != 0;
          final boolean _tmpShuffleAnswers;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfSettingsShuffleAnswers);
          _tmpShuffleAnswers = _tmp_7 != 0;
          final boolean _tmpShuffleQuestions;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfSettingsShuffleQuestions);
          _tmpShuffleQuestions = _tmp_8 != 0;
          final Integer _tmpNumberOfQuestions;
          if (_cursor.isNull(_cursorIndexOfSettingsNumberOfQuestions)) {
            _tmpNumberOfQuestions = null;
          } else {
            _tmpNumberOfQuestions = _cursor.getInt(_cursorIndexOfSettingsNumberOfQuestions);
          }
          final boolean _tmpShowAnswerFeedback;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfSettingsShowAnswerFeedback);
          _tmpShowAnswerFeedback = _tmp_9 != 0;
          final int _tmpPassingScorePercentage;
          _tmpPassingScorePercentage = _cursor.getInt(_cursorIndexOfSettingsPassingScorePercentage);
          _tmpSettings = new QuizSettingsDto(_tmpWebCamEnabled,_tmpQuizCoolDown,_tmpShuffleAnswers,_tmpShuffleQuestions,_tmpNumberOfQuestions,_tmpShowAnswerFeedback,_tmpPassingScorePercentage);
        } else {
          _tmpSettings = null;
        }
        // The entity carries the rebuilt duration and settings objects, either of which may be
        // null.
        _result = new QuizStepEntity(_tmpCourseStepId,_tmpCourseId,_tmpLessonIndex,_tmpIndex,_tmpType,_tmpTitle,_tmpAttemptsLeft,_tmpAttempts,_tmpLastCoolDownTime,_tmpLastAttemptTime,_tmpDuration,_tmpSettings);
      } else {
        // A missing row gives null, matching the other single-row readers.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs on both the found and the not-found path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(final List<Integer> ids) {
    // The check runs before the SQL is built, so a misuse fails without compiling anything.
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The statement is built per call because its placeholder count follows the list size, so the
    // shared-statement approach used for the update does not apply.
    _stringBuilder.append("DELETE FROM QuizSteps WHERE courseId IN (");
    final int _inputSize = ids.size();
    // For ids [3, 5], this produces IN (?,?) and two bound positions.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled fresh on every call and is not handed back to any pool.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : ids) {
      if (_item == null) {
        // A null entry binds NULL, which never equals any courseId, so that entry deletes nothing.
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // Every listed course is removed by one DELETE, so the deletion applies to all of them or to
      // none.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Without setTransactionSuccessful having run, endTransaction rolls back, so a failing
      // delete leaves the table unchanged.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNotIn(final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // NOT IN inverts the match used by delete, so this pairs with it to keep the table limited to
    // a known set of courses.
    _stringBuilder.append("DELETE FROM QuizSteps WHERE courseId NOT IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : ids) {
      if (_item == null) {
        // A NULL in the list makes NOT IN evaluate to NULL rather than true for every unlisted
        // courseId, so with any null entry no row is deleted.
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // The whole pruning runs as one statement inside one transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction closes even when the delete throws, and the uncommitted changes are then
      // rolled back.
      __db.endTransaction();
    }
  }

  /**
   * No converters have to be supplied to this DAO from outside, because the two it uses are
   * created directly in its own fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
