package com.lannetor.data.db.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.lannetor.data.db.converters.HotSpotContentConverter;
import com.lannetor.data.models.bo.courses.lessons.steps.content.HotSpotContent;
import com.lannetor.data.models.dto.courses.lessons.steps.HotSpotContentDto;
import com.lannetor.data.models.entities.courses.steps.content.HostSpotContentEntity;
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
public final class HotSpotContentDao_Impl implements HotSpotContentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HostSpotContentEntity> __insertionAdapterOfHostSpotContentEntity;

  private final HotSpotContentConverter __hotSpotContentConverter = new HotSpotContentConverter();

  public HotSpotContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHostSpotContentEntity = new EntityInsertionAdapter<HostSpotContentEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `HotSpotContent` (`courseId`,`lessonIndex`,`stepIndex`,`index`,`hotSpots`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HostSpotContentEntity value) {
        stmt.bindLong(1, value.getCourseId());
        stmt.bindLong(2, value.getLessonIndex());
        stmt.bindLong(3, value.getStepIndex());
        stmt.bindLong(4, value.getIndex());
        if (value.getHotSpots() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHotSpots());
        }
      }
    };
  }

  @Override
  public void insertOrReplace(final Iterable<? extends HostSpotContentEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHostSpotContentEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Iterable<? extends HostSpotContentEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHostSpotContentEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<HotSpotContent> getHotSpotContent(final int courseId, final int lessonIndex,
      final int stepIndex) {
    final String _sql = "SELECT * FROM HotSpotContent WHERE courseId = ? AND lessonIndex = ? AND stepIndex = ?";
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
      final int _cursorIndexOfHotSpots = CursorUtil.getColumnIndexOrThrow(_cursor, "hotSpots");
      final List<HotSpotContent> _result = new ArrayList<HotSpotContent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HotSpotContent _item;
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        final int _tmpLessonIndex;
        _tmpLessonIndex = _cursor.getInt(_cursorIndexOfLessonIndex);
        final int _tmpStepIndex;
        _tmpStepIndex = _cursor.getInt(_cursorIndexOfStepIndex);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final HotSpotContentDto _tmpHotSpots;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfHotSpots)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfHotSpots);
        }
        _tmpHotSpots = __hotSpotContentConverter.fromString(_tmp);
        _item = new HotSpotContent(_tmpCourseId,_tmpLessonIndex,_tmpStepIndex,_tmpIndex,_tmpHotSpots);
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
