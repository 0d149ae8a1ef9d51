/*
 * Persists gallery image content for lesson steps in the GalleryContent table and reads it back by
 * course, by course and lesson, or by course, lesson and step. Entities and results carry a list
 * of ImageContentDto, but the table stores text. GalleryImageContentConverter.toString serialises
 * the list on each write, and fromString rebuilds it on each read. Every read maps the five
 * columns into GalleryContent objects. Deletion removes all rows of the given courses in a single
 * transaction.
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

import com.lannetor.data.db.converters.GalleryImageContentConverter;
import com.lannetor.data.models.bo.courses.lessons.steps.content.GalleryContent;
import com.lannetor.data.models.dto.courses.lessons.steps.ImageContentDto;
import com.lannetor.data.models.entities.courses.GalleryContentEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GalleryContentDao_Impl implements GalleryContentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GalleryContentEntity> __insertionAdapterOfGalleryContentEntity;

  // Used in both directions, so toString and fromString must stay inverses of each other for
  // stored galleries to read back intact.
  private final GalleryImageContentConverter __galleryImageContentConverter = new GalleryImageContentConverter();

  public GalleryContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGalleryContentEntity = new EntityInsertionAdapter<GalleryContentEntity>(__db) {
      @Override
      public String createQuery() {
        // The five placeholders map in order to courseId, lessonIndex, stepIndex, index and the
        // serialised image list; backticks quote the keyword index.
        return "INSERT OR REPLACE INTO `GalleryContent` (`courseId`,`lessonIndex`,`stepIndex`,`index`,`images`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GalleryContentEntity value) {
        stmt.bindLong(1, value.getCourseId());
        stmt.bindLong(2, value.getLessonIndex());
        stmt.bindLong(3, value.getStepIndex());
        stmt.bindLong(4, value.getIndex());
        // The list is converted first, and the null check is on the converter's output rather than
        // the entity field, so any null text it returns is stored as SQL NULL.
        final String _tmp;
        _tmp = __galleryImageContentConverter.toString(value.getImages());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
      }
    };
  }

  @Override
  public void insertOrReplace(final Iterable<? extends GalleryContentEntity> items) {
    __db.assertNotSuspendingTransaction();
    // The whole batch shares one transaction, so one failing item rolls back every row written
    // before it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGalleryContentEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Shares the INSERT OR REPLACE adapter, so an existing row with a clashing key is replaced just
  // as in insertOrReplace.
  @Override
  public void insert(final Iterable<? extends GalleryContentEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGalleryContentEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GalleryContent> getCourseStepsContent(final int courseId) {
    final String _sql = "SELECT * FROM GalleryContent WHERE courseId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    // Throws if a suspending transaction is active on this database but the calling thread is not
    // part of it.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once per query; a missing column throws before any
      // row is read.
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfLessonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonIndex");
      final int _cursorIndexOfStepIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "stepIndex");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      // Presized from the row count; an empty result is an empty list, not null.
      final List<GalleryContent> _result = new ArrayList<GalleryContent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GalleryContent _item;
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        final int _tmpLessonIndex;
        _tmpLessonIndex = _cursor.getInt(_cursorIndexOfLessonIndex);
        final int _tmpStepIndex;
        _tmpStepIndex = _cursor.getInt(_cursorIndexOfStepIndex);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final List<ImageContentDto> _tmpImages;
        final String _tmp;
        // A NULL images column is handed to the converter as null, so fromString decides that
        // row's list.
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfImages);
        }
        // The stored text is parsed once per row, so a course with many gallery steps runs
        // fromString once per step.
        _tmpImages = __galleryImageContentConverter.fromString(_tmp);
        _item = new GalleryContent(_tmpCourseId,_tmpLessonIndex,_tmpStepIndex,_tmpIndex,_tmpImages);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if parsing a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GalleryContent> getCourseStepsContent(final int courseId, final int lessonIndex) {
    // For example, courseId 4 and lessonIndex 2 bind 4 to slot 1 and 2 to slot 2, returning only
    // rows of that lesson.
    final String _sql = "SELECT * FROM GalleryContent WHERE courseId = ? AND lessonIndex=?";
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
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final List<GalleryContent> _result = new ArrayList<GalleryContent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GalleryContent _item;
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        final int _tmpLessonIndex;
        _tmpLessonIndex = _cursor.getInt(_cursorIndexOfLessonIndex);
        final int _tmpStepIndex;
        _tmpStepIndex = _cursor.getInt(_cursorIndexOfStepIndex);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final List<ImageContentDto> _tmpImages;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfImages);
        }
        _tmpImages = __galleryImageContentConverter.fromString(_tmp);
        _item = new GalleryContent(_tmpCourseId,_tmpLessonIndex,_tmpStepIndex,_tmpIndex,_tmpImages);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GalleryContent> getStepGalleryContent(final int courseId, final int lessonIndex,
      final int stepIndex) {
    // Three filters narrow to a single step; the result is still a list, empty when that step has
    // no gallery row.
    final String _sql = "SELECT * FROM GalleryContent WHERE courseId = ? AND lessonIndex=? AND stepIndex = ?";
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
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final List<GalleryContent> _result = new ArrayList<GalleryContent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GalleryContent _item;
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        final int _tmpLessonIndex;
        _tmpLessonIndex = _cursor.getInt(_cursorIndexOfLessonIndex);
        final int _tmpStepIndex;
        _tmpStepIndex = _cursor.getInt(_cursorIndexOfStepIndex);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final List<ImageContentDto> _tmpImages;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfImages);
        }
        _tmpImages = __galleryImageContentConverter.fromString(_tmp);
        _item = new GalleryContent(_tmpCourseId,_tmpLessonIndex,_tmpStepIndex,_tmpIndex,_tmpImages);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(final List<Integer> coursesId) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM GalleryContent WHERE courseId IN (");
    final int _inputSize = coursesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled on each call, since the placeholder count follows the size of coursesId.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : coursesId) {
      // A null element binds NULL, which matches no courseId under IN; the slot index still
      // advances so later ids stay aligned.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Only the execution runs inside the transaction; it is committed by setTransactionSuccessful
    // and ended in finally even on failure.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list; the image converter is created in this class with new.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
