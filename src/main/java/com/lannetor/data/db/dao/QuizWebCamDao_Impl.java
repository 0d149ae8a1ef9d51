package com.lannetor.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.lannetor.data.models.entities.progresses.QuizWebCamEntity;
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
public final class QuizWebCamDao_Impl implements QuizWebCamDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<QuizWebCamEntity> __insertionAdapterOfQuizWebCamEntity;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCloudinaryId;

  public QuizWebCamDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuizWebCamEntity = new EntityInsertionAdapter<QuizWebCamEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `QuizWebCam` (`quizQuestionId`,`courseStepId`,`courseId`,`userId`,`imagePath`,`cloudinaryId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuizWebCamEntity value) {
        stmt.bindLong(1, value.getQuizQuestionId());
        stmt.bindLong(2, value.getCourseStepId());
        stmt.bindLong(3, value.getCourseId());
        stmt.bindLong(4, value.getUserId());
        if (value.getImagePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImagePath());
        }
        if (value.getCloudinaryId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCloudinaryId());
        }
      }
    };
    this.__preparedStmtOfUpdateCloudinaryId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE QuizWebCam SET cloudinaryId = ? WHERE courseId = ? AND userId = ? AND imagePath = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOrReplace(final Iterable<? extends QuizWebCamEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuizWebCamEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Iterable<? extends QuizWebCamEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuizWebCamEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCloudinaryId(final int courseId, final int userId, final String imagePath,
      final String cloudinaryId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCloudinaryId.acquire();
    int _argIndex = 1;
    if (cloudinaryId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cloudinaryId);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, courseId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 4;
    if (imagePath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, imagePath);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCloudinaryId.release(_stmt);
    }
  }

  @Override
  public List<QuizWebCamEntity> getNotUploaded() {
    final String _sql = "SELECT * FROM QuizWebCam WHERE cloudinaryId = ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuizQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "quizQuestionId");
      final int _cursorIndexOfCourseStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseStepId");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfCloudinaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudinaryId");
      final List<QuizWebCamEntity> _result = new ArrayList<QuizWebCamEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuizWebCamEntity _item;
        _item = new QuizWebCamEntity(_cursor.getInt(_cursorIndexOfQuizQuestionId), _cursor.getInt(_cursorIndexOfCourseStepId),
            _cursor.getInt(_cursorIndexOfCourseId), _cursor.getInt(_cursorIndexOfUserId),
            _cursor.isNull(_cursorIndexOfImagePath) ? null : _cursor.getString(_cursorIndexOfImagePath),
            _cursor.isNull(_cursorIndexOfCloudinaryId) ? null : _cursor.getString(_cursorIndexOfCloudinaryId));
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
