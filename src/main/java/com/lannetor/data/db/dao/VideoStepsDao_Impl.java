package com.lannetor.data.db.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.lannetor.data.db.converters.ImageLayoutDbConverter;
import com.lannetor.data.db.converters.StepTypeDbConverter;
import com.lannetor.data.db.converters.SubtitlesDbConverter;
import com.lannetor.data.models.dto.courses.lessons.DurationDto;
import com.lannetor.data.models.dto.courses.lessons.steps.ImageLayout;
import com.lannetor.data.models.dto.courses.lessons.steps.StepType;
import com.lannetor.data.models.dto.courses.lessons.steps.SubtitlesDto;
import com.lannetor.data.models.entities.courses.steps.VideoStepEntity;
import java.lang.Class;
import java.lang.Iterable;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoStepsDao_Impl implements VideoStepsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VideoStepEntity> __insertionAdapterOfVideoStepEntity;

  private final StepTypeDbConverter __stepTypeDbConverter = new StepTypeDbConverter();

  private final ImageLayoutDbConverter __imageLayoutDbConverter = new ImageLayoutDbConverter();

  private final SubtitlesDbConverter __subtitlesDbConverter = new SubtitlesDbConverter();

  public VideoStepsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoStepEntity = new EntityInsertionAdapter<VideoStepEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `VideoSteps` (`courseStepId`,`courseId`,`lessonIndex`,`index`,`type`,`title`,`text`,`videoUrl`,`seek`,`layout`,`caption`,`fileName`,`subtitles`,`subTitlesEnabled`,`duration_seconds`,`duration_printable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoStepEntity value) {
        stmt.bindLong(1, value.getCourseStepId());
        stmt.bindLong(2, value.getCourseId());
        stmt.bindLong(3, value.getLessonIndex());
        stmt.bindLong(4, value.getIndex());
        final String _tmp = __stepTypeDbConverter.toString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getText());
        }
        if (value.getVideoUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVideoUrl());
        }
        final int _tmp_1 = value.getSeek() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final String _tmp_2 = __imageLayoutDbConverter.toString(value.getLayout());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        if (value.getCaption() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCaption());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFileName());
        }
        final String _tmp_3 = __subtitlesDbConverter.toString(value.getSubtitles());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_3);
        }
        final int _tmp_4 = value.getSubTitlesEnabled() ? 1 : 0;
        stmt.bindLong(14, _tmp_4);
        final DurationDto _tmpDuration = value.getDuration();
        if(_tmpDuration != null) {
          stmt.bindLong(15, _tmpDuration.getSeconds());
          if (_tmpDuration.getPrintable() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpDuration.getPrintable());
          }
        } else {
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
      }
    };
  }

  @Override
  public void insertOrReplace(final Iterable<? extends VideoStepEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoStepEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Iterable<? extends VideoStepEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoStepEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public VideoStepEntity getVideoStepEntity(final int courseId, final int lessonIndex,
      final int index) {
    final String _sql = "SELECT * FROM VideoSteps WHERE courseId = ? AND lessonIndex = ? AND `index` = ?";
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
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
      final int _cursorIndexOfSeek = CursorUtil.getColumnIndexOrThrow(_cursor, "seek");
      final int _cursorIndexOfLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "layout");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfSubtitles = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitles");
      final int _cursorIndexOfSubTitlesEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitlesEnabled");
      final int _cursorIndexOfSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_seconds");
      final int _cursorIndexOfPrintable = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_printable");
      final VideoStepEntity _result;
      if(_cursor.moveToFirst()) {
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
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final String _tmpVideoUrl;
        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
          _tmpVideoUrl = null;
        } else {
          _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        }
        final boolean _tmpSeek;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSeek);
        _tmpSeek = _tmp_1 != 0;
        final ImageLayout _tmpLayout;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLayout)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLayout);
        }
        _tmpLayout = __imageLayoutDbConverter.fromString(_tmp_2);
        final String _tmpCaption;
        if (_cursor.isNull(_cursorIndexOfCaption)) {
          _tmpCaption = null;
        } else {
          _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final List<SubtitlesDto> _tmpSubtitles;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSubtitles)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfSubtitles);
        }
        _tmpSubtitles = __subtitlesDbConverter.fromString(_tmp_3);
        final boolean _tmpSubTitlesEnabled;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfSubTitlesEnabled);
        _tmpSubTitlesEnabled = _tmp_4 != 0;
        final DurationDto _tmpDuration;
        if (! (_cursor.isNull(_cursorIndexOfSeconds) && _cursor.isNull(_cursorIndexOfPrintable))) {
          final int _tmpSeconds;
          _tmpSeconds = _cursor.getInt(_cursorIndexOfSeconds);
          final String _tmpPrintable;
          if (_cursor.isNull(_cursorIndexOfPrintable)) {
            _tmpPrintable = null;
          } else {
            _tmpPrintable = _cursor.getString(_cursorIndexOfPrintable);
          }
          _tmpDuration = new DurationDto(_tmpSeconds,_tmpPrintable);
        }  else  {
          _tmpDuration = null;
        }
        _result = new VideoStepEntity(_tmpCourseStepId,_tmpCourseId,_tmpLessonIndex,_tmpIndex,_tmpType,_tmpTitle,_tmpDuration,_tmpText,_tmpVideoUrl,_tmpSeek,_tmpLayout,_tmpCaption,_tmpFileName,_tmpSubtitles,_tmpSubTitlesEnabled);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public VideoStepEntity getVideoStepEntity(final int courseStepId) {
    final String _sql = "SELECT * FROM VideoSteps WHERE courseStepId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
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
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
      final int _cursorIndexOfSeek = CursorUtil.getColumnIndexOrThrow(_cursor, "seek");
      final int _cursorIndexOfLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "layout");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfSubtitles = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitles");
      final int _cursorIndexOfSubTitlesEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitlesEnabled");
      final int _cursorIndexOfSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_seconds");
      final int _cursorIndexOfPrintable = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_printable");
      final VideoStepEntity _result;
      if(_cursor.moveToFirst()) {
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
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final String _tmpVideoUrl;
        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
          _tmpVideoUrl = null;
        } else {
          _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        }
        final boolean _tmpSeek;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSeek);
        _tmpSeek = _tmp_1 != 0;
        final ImageLayout _tmpLayout;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLayout)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLayout);
        }
        _tmpLayout = __imageLayoutDbConverter.fromString(_tmp_2);
        final String _tmpCaption;
        if (_cursor.isNull(_cursorIndexOfCaption)) {
          _tmpCaption = null;
        } else {
          _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final List<SubtitlesDto> _tmpSubtitles;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSubtitles)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfSubtitles);
        }
        _tmpSubtitles = __subtitlesDbConverter.fromString(_tmp_3);
        final boolean _tmpSubTitlesEnabled;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfSubTitlesEnabled);
        _tmpSubTitlesEnabled = _tmp_4 != 0;
        final DurationDto _tmpDuration;
        if (! (_cursor.isNull(_cursorIndexOfSeconds) && _cursor.isNull(_cursorIndexOfPrintable))) {
          final int _tmpSeconds;
          _tmpSeconds = _cursor.getInt(_cursorIndexOfSeconds);
          final String _tmpPrintable;
          if (_cursor.isNull(_cursorIndexOfPrintable)) {
            _tmpPrintable = null;
          } else {
            _tmpPrintable = _cursor.getString(_cursorIndexOfPrintable);
          }
          _tmpDuration = new DurationDto(_tmpSeconds,_tmpPrintable);
        }  else  {
          _tmpDuration = null;
        }
        _result = new VideoStepEntity(_tmpCourseStepId,_tmpCourseId,_tmpLessonIndex,_tmpIndex,_tmpType,_tmpTitle,_tmpDuration,_tmpText,_tmpVideoUrl,_tmpSeek,_tmpLayout,_tmpCaption,_tmpFileName,_tmpSubtitles,_tmpSubTitlesEnabled);
      } else {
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
    final String _sql = "SELECT COUNT(title) FROM VideoSteps WHERE courseId = ? AND lessonIndex = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lessonIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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
  public int getStepsCount(final int courseStepId) {
    final String _sql = "SELECT COUNT(title) FROM VideoSteps WHERE courseStepId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseStepId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
