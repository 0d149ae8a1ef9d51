/*
 * Stores and reads rows of the VideoContents table through Room. Writes pass each entity to one
 * shared insertion adapter, which binds twelve columns in a fixed order. It turns the layout and
 * subtitles into text through two converters and stores booleans as 0 or 1. Reads run
 * parameterised SELECTs and rebuild every row into a VideoContent or VideoContentCache, using the
 * same converters in reverse. The insert methods and the delete run inside a transaction closed in
 * a finally block, so a failing statement rolls back the whole call.
 */
package com.lannetor.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lannetor.cache.VideoContentCache;
import com.lannetor.data.db.converters.ImageLayoutDbConverter;
import com.lannetor.data.db.converters.SubtitlesDbConverter;
import com.lannetor.data.models.bo.courses.lessons.steps.content.VideoContent;
import com.lannetor.data.models.dto.courses.lessons.steps.ImageLayout;
import com.lannetor.data.models.dto.courses.lessons.steps.SubtitlesDto;
import com.lannetor.data.models.entities.courses.steps.content.VideoContentEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All four fields are final and set at construction, so every call on one instance shares the same
 * database, adapter and converter objects.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoContentsDao_Impl implements VideoContentsDao {
  // Every query, compiled statement and transaction in this class goes through this database, and
  // the insertion adapter is bound to it too.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by both insert methods, so the INSERT statement text
  // exists in one place only.
  private final EntityInsertionAdapter<VideoContentEntity> __insertionAdapterOfVideoContentEntity;

  // The same instance serialises the layout in bind and parses it in each read method, which keeps
  // the stored text format and the parsed format in step.
  private final ImageLayoutDbConverter __imageLayoutDbConverter = new ImageLayoutDbConverter();

  // Used like the layout converter: toString when binding, fromString when reading, so a list
  // written by bind can be read back by the read methods.
  private final SubtitlesDbConverter __subtitlesDbConverter = new SubtitlesDbConverter();

  // The adapter is created here, not lazily, because both insert methods use it without a null
  // check.
  public VideoContentsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // bind must fill placeholders in exactly the column order listed in createQuery; moving a
    // column in one without the other would write values into the wrong columns.
    this.__insertionAdapterOfVideoContentEntity = new EntityInsertionAdapter<VideoContentEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing row on a unique or primary key
        // deletes and replaces that row rather than failing the batch.
        return "INSERT OR REPLACE INTO `VideoContents` (`courseId`,`lessonIndex`,`stepIndex`,`index`,`url`,`seek`,`layout`,`caption`,`duration`,`fileName`,`subtitles`,`subTitlesEnabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Statement positions are 1-based: 1 to 4 hold the integer location fields, 5 to 12 the
      // content fields, matching the column list above.
      @Override
      public void bind(SupportSQLiteStatement stmt, VideoContentEntity value) {
        stmt.bindLong(1, value.getCourseId());
        stmt.bindLong(2, value.getLessonIndex());
        stmt.bindLong(3, value.getStepIndex());
        stmt.bindLong(4, value.getIndex());
        // bindString cannot take null, so a missing url is written as SQL NULL; the read methods
        // turn NULL back into a Java null.
        if (value.getUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrl());
        }
        final int _tmp;
        // SQLite has no boolean column type, so true is stored as 1 and false as 0; the readers
        // treat any non-zero value as true.
        _tmp = value.getSeek() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final String _tmp_1;
        // The converter may return null for a layout, in which case column 7 gets NULL instead of
        // a string.
        _tmp_1 = __imageLayoutDbConverter.toString(value.getLayout());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        if (value.getCaption() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCaption());
        }
        // Duration is bound as a 64-bit value and read back with getLong, so it keeps its full
        // range.
        stmt.bindLong(9, value.getDuration());
        if (value.getFileName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFileName());
        }
        final String _tmp_2;
        // The whole subtitles list is flattened into one text column; a null result from the
        // converter leaves the column NULL.
        _tmp_2 = __subtitlesDbConverter.toString(value.getSubtitles());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        final int _tmp_3;
        // Same 1 or 0 encoding as seek, read back with the same non-zero test.
        _tmp_3 = value.getSubTitlesEnabled() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
      }
    };
  }

  // Does the same work as insert below: both use the one OR REPLACE adapter, so both overwrite
  // conflicting rows.
  @Override
  public void insertOrReplace(final Iterable<? extends VideoContentEntity> items) {
    // Rejects the call if a suspending transaction is active on this thread, before any blocking
    // transaction is opened.
    __db.assertNotSuspendingTransaction();
    // All items go in one transaction: if any row throws, setTransactionSuccessful is skipped and
    // endTransaction rolls back every row of the batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoContentEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      // In a finally block so the transaction is ended even when insert throws; without it the
      // database would stay inside an open transaction.
      __db.endTransaction();
    }
  }

  // Calls the same adapter, so despite the plain name it also replaces a conflicting existing row.
  @Override
  public void insert(final Iterable<? extends VideoContentEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and runs its statement once per element of the Iterable; an empty
      // Iterable commits an empty transaction.
      __insertionAdapterOfVideoContentEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every stored video item of one course across all lessons and steps, or an empty list
  // when the course has none.
  @Override
  public List<VideoContent> getCourseStepsContent(final int courseId) {
    final String _sql = "SELECT * FROM VideoContents WHERE courseId = ?";
    // Takes a statement with room for one argument from Room's shared pool; the finally block must
    // release it so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and with no cancellation signal, so the caller
    // waits until the cursor is returned.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws here
      // instead of letting the loop read the wrong data.
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfLessonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonIndex");
      final int _cursorIndexOfStepIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "stepIndex");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfSeek = CursorUtil.getColumnIndexOrThrow(_cursor, "seek");
      final int _cursorIndexOfLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "layout");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfSubtitles = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitles");
      final int _cursorIndexOfSubTitlesEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitlesEnabled");
      // Sized to the cursor's row count so the list does not grow while rows are added.
      final List<VideoContent> _result = new ArrayList<VideoContent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoContent _item;
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        final int _tmpLessonIndex;
        _tmpLessonIndex = _cursor.getInt(_cursorIndexOfLessonIndex);
        final int _tmpStepIndex;
        _tmpStepIndex = _cursor.getInt(_cursorIndexOfStepIndex);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final String _tmpUrl;
        // Testing isNull first makes a NULL column become a Java null instead of whatever
        // getString returns for it.
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final boolean _tmpSeek;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSeek);
        // A stored 1 yields true and 0 yields false; any other non-zero value also yields true.
        _tmpSeek = _tmp != 0;
        final ImageLayout _tmpLayout;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLayout)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLayout);
        }
        // The converter is called even when the column is NULL, with a null argument, so what a
        // missing layout becomes is up to the converter.
        _tmpLayout = __imageLayoutDbConverter.fromString(_tmp_1);
        final String _tmpCaption;
        if (_cursor.isNull(_cursorIndexOfCaption)) {
          _tmpCaption = null;
        } else {
          _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        }
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final List<SubtitlesDto> _tmpSubtitles;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSubtitles)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSubtitles);
        }
        _tmpSubtitles = __subtitlesDbConverter.fromString(_tmp_2);
        final boolean _tmpSubTitlesEnabled;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSubTitlesEnabled);
        _tmpSubTitlesEnabled = _tmp_3 != 0;
        // Arguments follow the VideoContent constructor's parameter order, and all twelve columns
        // are passed, including index.
        _item = new VideoContent(_tmpCourseId,_tmpLessonIndex,_tmpStepIndex,_tmpIndex,_tmpUrl,_tmpSeek,_tmpLayout,_tmpCaption,_tmpDuration,_tmpFileName,_tmpSubtitles,_tmpSubTitlesEnabled);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement happen even if mapping a row throws, so
      // neither leaks.
      _cursor.close();
      _statement.release();
    }
  }

  // Same row mapping as the single-argument overload, with the result narrowed to one lesson of
  // the course.
  @Override
  public List<VideoContent> getCourseStepsContent(final int courseId, final int lessonIndex) {
    final String _sql = "SELECT * FROM VideoContents WHERE courseId = ? AND lessonIndex = ?";
    // Two arguments are bound at positions 1 and 2 in the same order as the question marks: course
    // first, then lesson.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lessonIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfLessonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonIndex");
      final int _cursorIndexOfStepIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "stepIndex");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfSeek = CursorUtil.getColumnIndexOrThrow(_cursor, "seek");
      final int _cursorIndexOfLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "layout");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfSubtitles = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitles");
      final int _cursorIndexOfSubTitlesEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitlesEnabled");
      final List<VideoContent> _result = new ArrayList<VideoContent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoContent _item;
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        final int _tmpLessonIndex;
        _tmpLessonIndex = _cursor.getInt(_cursorIndexOfLessonIndex);
        final int _tmpStepIndex;
        _tmpStepIndex = _cursor.getInt(_cursorIndexOfStepIndex);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final boolean _tmpSeek;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSeek);
        _tmpSeek = _tmp != 0;
        final ImageLayout _tmpLayout;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLayout)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLayout);
        }
        _tmpLayout = __imageLayoutDbConverter.fromString(_tmp_1);
        final String _tmpCaption;
        if (_cursor.isNull(_cursorIndexOfCaption)) {
          _tmpCaption = null;
        } else {
          _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        }
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final List<SubtitlesDto> _tmpSubtitles;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSubtitles)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSubtitles);
        }
        _tmpSubtitles = __subtitlesDbConverter.fromString(_tmp_2);
        final boolean _tmpSubTitlesEnabled;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSubTitlesEnabled);
        _tmpSubTitlesEnabled = _tmp_3 != 0;
        _item = new VideoContent(_tmpCourseId,_tmpLessonIndex,_tmpStepIndex,_tmpIndex,_tmpUrl,_tmpSeek,_tmpLayout,_tmpCaption,_tmpDuration,_tmpFileName,_tmpSubtitles,_tmpSubTitlesEnabled);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a list because the filter leaves the index column free, so one step can yield several
  // rows.
  @Override
  public List<VideoContent> getStepVideoContent(final int courseId, final int lessonIndex,
      final int stepIndex) {
    // Three placeholders are bound in order as course, lesson, step; changing the WHERE order
    // means changing the bind order too.
    final String _sql = "SELECT * FROM VideoContents WHERE courseId = ? AND lessonIndex = ? AND stepIndex = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lessonIndex);
    _argIndex = 3;
    _statement.bindLong(_argIndex, stepIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfLessonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonIndex");
      final int _cursorIndexOfStepIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "stepIndex");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfSeek = CursorUtil.getColumnIndexOrThrow(_cursor, "seek");
      final int _cursorIndexOfLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "layout");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfSubtitles = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitles");
      final int _cursorIndexOfSubTitlesEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitlesEnabled");
      final List<VideoContent> _result = new ArrayList<VideoContent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoContent _item;
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        final int _tmpLessonIndex;
        _tmpLessonIndex = _cursor.getInt(_cursorIndexOfLessonIndex);
        final int _tmpStepIndex;
        _tmpStepIndex = _cursor.getInt(_cursorIndexOfStepIndex);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final boolean _tmpSeek;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSeek);
        _tmpSeek = _tmp != 0;
        final ImageLayout _tmpLayout;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLayout)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLayout);
        }
        _tmpLayout = __imageLayoutDbConverter.fromString(_tmp_1);
        final String _tmpCaption;
        if (_cursor.isNull(_cursorIndexOfCaption)) {
          _tmpCaption = null;
        } else {
          _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        }
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final List<SubtitlesDto> _tmpSubtitles;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSubtitles)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSubtitles);
        }
        _tmpSubtitles = __subtitlesDbConverter.fromString(_tmp_2);
        final boolean _tmpSubTitlesEnabled;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSubTitlesEnabled);
        _tmpSubTitlesEnabled = _tmp_3 != 0;
        _item = new VideoContent(_tmpCourseId,_tmpLessonIndex,_tmpStepIndex,_tmpIndex,_tmpUrl,_tmpSeek,_tmpLayout,_tmpCaption,_tmpDuration,_tmpFileName,_tmpSubtitles,_tmpSubTitlesEnabled);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds cache records only for rows that have a url to fetch, reading the same columns as the
  // other queries except index.
  @Override
  public List<VideoContentCache> getVideoCaches(final int courseId) {
    // Rows whose url is NULL or an empty string are excluded, so every returned entry carries a
    // non-empty url.
    final String _sql = "SELECT * FROM VideoContents WHERE courseId = ? AND url IS NOT NULL AND url!=''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfLessonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonIndex");
      final int _cursorIndexOfStepIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "stepIndex");
      // The index column is never looked up, because VideoContentCache has no place for it.
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfSeek = CursorUtil.getColumnIndexOrThrow(_cursor, "seek");
      final int _cursorIndexOfLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "layout");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfSubtitles = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitles");
      final int _cursorIndexOfSubTitlesEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitlesEnabled");
      final List<VideoContentCache> _result = new ArrayList<VideoContentCache>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoContentCache _item;
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        final int _tmpLessonIndex;
        _tmpLessonIndex = _cursor.getInt(_cursorIndexOfLessonIndex);
        final int _tmpStepIndex;
        _tmpStepIndex = _cursor.getInt(_cursorIndexOfStepIndex);
        final String _tmpUrl;
        // The NULL check is kept even though the WHERE clause already rules out NULL urls, so this
        // mapping matches the others.
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final boolean _tmpSeek;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSeek);
        _tmpSeek = _tmp != 0;
        final ImageLayout _tmpLayout;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLayout)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLayout);
        }
        _tmpLayout = __imageLayoutDbConverter.fromString(_tmp_1);
        final String _tmpCaption;
        if (_cursor.isNull(_cursorIndexOfCaption)) {
          _tmpCaption = null;
        } else {
          _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        }
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final List<SubtitlesDto> _tmpSubtitles;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSubtitles)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSubtitles);
        }
        _tmpSubtitles = __subtitlesDbConverter.fromString(_tmp_2);
        final boolean _tmpSubTitlesEnabled;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSubTitlesEnabled);
        _tmpSubTitlesEnabled = _tmp_3 != 0;
        // Eleven arguments: the same as VideoContent but without index, in VideoContentCache's
        // constructor order.
        _item = new VideoContentCache(_tmpCourseId,_tmpLessonIndex,_tmpStepIndex,_tmpUrl,_tmpSeek,_tmpLayout,_tmpCaption,_tmpDuration,_tmpFileName,_tmpSubtitles,_tmpSubTitlesEnabled);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Removes every row of each listed course in one statement; rows of other courses are untouched.
  @Override
  public void delete(final List<Integer> coursesId) {
    __db.assertNotSuspendingTransaction();
    // The SQL is assembled at run time because the number of placeholders depends on the list
    // size.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM VideoContents WHERE courseId IN (");
    final int _inputSize = coursesId.size();
    // Writes one comma-separated placeholder per list element: three ids give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : coursesId) {
      // A null element is bound as NULL; since courseId = NULL is never true in SQL, it matches no
      // rows.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      // Advancing once per element, even for a null one, keeps each value at the position of its
      // own placeholder.
      _argIndex++;
    }
    // The statement is compiled and bound before the transaction starts; only its execution runs
    // inside the transaction.
    __db.beginTransaction();
    try {
      // The number of deleted rows that executeUpdateDelete returns is dropped, so callers cannot
      // learn how many rows were removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // An empty list tells Room that no converter instances have to be supplied from outside, since
  // the two this class uses are created as its own fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
