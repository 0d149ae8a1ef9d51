package com.lannetor.data.db.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.lannetor.data.models.bo.courses.lessons.steps.content.AttachmentContent;
import com.lannetor.data.models.entities.courses.steps.content.AttachmentContentEntity;
import java.lang.Class;
import java.lang.Iterable;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class AttachmentContentDao_Impl implements AttachmentContentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AttachmentContentEntity> __insertionAdapterOfAttachmentContentEntity;

  public AttachmentContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAttachmentContentEntity = new EntityInsertionAdapter<AttachmentContentEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AttachmentContent` (`courseId`,`lessonIndex`,`stepIndex`,`index`,`url`,`fileName`,`fileSize`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttachmentContentEntity value) {
        stmt.bindLong(1, value.getCourseId());
        stmt.bindLong(2, value.getLessonIndex());
        stmt.bindLong(3, value.getStepIndex());
        stmt.bindLong(4, value.getIndex());
        if (value.getUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrl());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFileName());
        }
        if (value.getFileSize() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFileSize());
        }
      }
    };
  }

  @Override
  public void insertOrReplace(final Iterable<? extends AttachmentContentEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAttachmentContentEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Iterable<? extends AttachmentContentEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAttachmentContentEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AttachmentContent> getStepAttachmentContent(final int courseId, final int lessonIndex,
      final int stepIndex) {
    final String _sql = "SELECT * FROM AttachmentContent WHERE courseId = ? AND lessonIndex = ? AND stepIndex = ?";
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
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final List<AttachmentContent> _result = new ArrayList<AttachmentContent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AttachmentContent _item;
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
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpFileSize;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _tmpFileSize = null;
        } else {
          _tmpFileSize = _cursor.getString(_cursorIndexOfFileSize);
        }
        _item = new AttachmentContent(_tmpCourseId,_tmpLessonIndex,_tmpStepIndex,_tmpIndex,_tmpUrl,_tmpFileName,_tmpFileSize);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
