package com.lannetor.data.db.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.lannetor.data.db.converters.ContentTypeDbConverter;
import com.lannetor.data.models.ContentType;
import com.lannetor.data.models.dto.courses.attributes.ImageDto;
import com.lannetor.data.models.dto.courses.lessons.quizzes.QuizFeedbackGeneralDto;
import com.lannetor.data.models.dto.courses.lessons.quizzes.QuizFeedbackResultDto;
import com.lannetor.data.models.dto.courses.lessons.quizzes.QuizType;
import com.lannetor.data.models.entities.courses.steps.quizzez.QuizQuestionEntity;
import java.lang.Class;
import java.lang.IllegalArgumentException;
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
public final class QuizQuestionsDao_Impl implements QuizQuestionsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<QuizQuestionEntity> __insertionAdapterOfQuizQuestionEntity;

  private final ContentTypeDbConverter __contentTypeDbConverter = new ContentTypeDbConverter();

  public QuizQuestionsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuizQuestionEntity = new EntityInsertionAdapter<QuizQuestionEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `QuizQuestions` (`courseId`,`lessonIndex`,`stepIndex`,`index`,`type`,`text`,`quizQuestionId`,`image_url`,`image_type`,`image_caption`,`image_width`,`image_height`,`general_type`,`general_feedback`,`result_type`,`result_correct`,`result_incorrect`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuizQuestionEntity value) {
        stmt.bindLong(1, value.getCourseId());
        stmt.bindLong(2, value.getLessonIndex());
        stmt.bindLong(3, value.getStepIndex());
        stmt.bindLong(4, value.getIndex());
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, __QuizType_enumToString(value.getType()));
        }
        if (value.getText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getText());
        }
        stmt.bindLong(7, value.getQuizQuestionId());
        final ImageDto _tmpImage = value.getImage();
        if(_tmpImage != null) {
          if (_tmpImage.getUrl() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpImage.getUrl());
          }
          final String _tmp = __contentTypeDbConverter.toString(_tmpImage.getType());
          if (_tmp == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmp);
          }
          if (_tmpImage.getCaption() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpImage.getCaption());
          }
          stmt.bindLong(11, _tmpImage.getWidth());
          stmt.bindLong(12, _tmpImage.getHeight());
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
        final QuizFeedbackGeneralDto _tmpGeneralFeedback = value.getGeneralFeedback();
        if(_tmpGeneralFeedback != null) {
          if (_tmpGeneralFeedback.getType() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpGeneralFeedback.getType());
          }
          if (_tmpGeneralFeedback.getFeedback() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpGeneralFeedback.getFeedback());
          }
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
        final QuizFeedbackResultDto _tmpResultFeedback = value.getResultFeedback();
        if(_tmpResultFeedback != null) {
          if (_tmpResultFeedback.getType() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpResultFeedback.getType());
          }
          if (_tmpResultFeedback.getCorrect() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpResultFeedback.getCorrect());
          }
          if (_tmpResultFeedback.getIncorrect() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpResultFeedback.getIncorrect());
          }
        } else {
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
        }
      }
    };
  }

  @Override
  public void insertOrReplace(final Iterable<? extends QuizQuestionEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuizQuestionEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Iterable<? extends QuizQuestionEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuizQuestionEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<QuizQuestionEntity> getQuizStepQuestions(final int courseId, final int lessonIndex,
      final int stepIndex) {
    final String _sql = "SELECT * FROM QuizQuestions WHERE courseId = ? AND lessonIndex = ? AND stepIndex = ?";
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
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfQuizQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "quizQuestionId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_type");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "image_caption");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
      final int _cursorIndexOfType_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "general_type");
      final int _cursorIndexOfFeedback = CursorUtil.getColumnIndexOrThrow(_cursor, "general_feedback");
      final int _cursorIndexOfType_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "result_type");
      final int _cursorIndexOfCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "result_correct");
      final int _cursorIndexOfIncorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "result_incorrect");
      final List<QuizQuestionEntity> _result = new ArrayList<QuizQuestionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuizQuestionEntity _item;
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        final int _tmpLessonIndex;
        _tmpLessonIndex = _cursor.getInt(_cursorIndexOfLessonIndex);
        final int _tmpStepIndex;
        _tmpStepIndex = _cursor.getInt(_cursorIndexOfStepIndex);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final QuizType _tmpType;
        _tmpType = __QuizType_stringToEnum(_cursor.getString(_cursorIndexOfType));
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final int _tmpQuizQuestionId;
        _tmpQuizQuestionId = _cursor.getInt(_cursorIndexOfQuizQuestionId);
        final ImageDto _tmpImage;
        if (! (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfCaption) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight))) {
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final ContentType _tmpType_1;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfType_1)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfType_1);
          }
          _tmpType_1 = __contentTypeDbConverter.fromString(_tmp);
          final String _tmpCaption;
          if (_cursor.isNull(_cursorIndexOfCaption)) {
            _tmpCaption = null;
          } else {
            _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
          }
          final int _tmpWidth;
          _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
          final int _tmpHeight;
          _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
          _tmpImage = new ImageDto(_tmpUrl,_tmpType_1,_tmpCaption,_tmpWidth,_tmpHeight);
        }  else  {
          _tmpImage = null;
        }
        final QuizFeedbackGeneralDto _tmpGeneralFeedback;
        if (! (_cursor.isNull(_cursorIndexOfType_2) && _cursor.isNull(_cursorIndexOfFeedback))) {
          final String _tmpType_2;
          if (_cursor.isNull(_cursorIndexOfType_2)) {
            _tmpType_2 = null;
          } else {
            _tmpType_2 = _cursor.getString(_cursorIndexOfType_2);
          }
          final String _tmpFeedback;
          if (_cursor.isNull(_cursorIndexOfFeedback)) {
            _tmpFeedback = null;
          } else {
            _tmpFeedback = _cursor.getString(_cursorIndexOfFeedback);
          }
          _tmpGeneralFeedback = new QuizFeedbackGeneralDto(_tmpType_2,_tmpFeedback);
        }  else  {
          _tmpGeneralFeedback = null;
        }
        final QuizFeedbackResultDto _tmpResultFeedback;
        if (! (_cursor.isNull(_cursorIndexOfType_3) && _cursor.isNull(_cursorIndexOfCorrect) && _cursor.isNull(_cursorIndexOfIncorrect))) {
          final String _tmpType_3;
          if (_cursor.isNull(_cursorIndexOfType_3)) {
            _tmpType_3 = null;
          } else {
            _tmpType_3 = _cursor.getString(_cursorIndexOfType_3);
          }
          final String _tmpCorrect;
          if (_cursor.isNull(_cursorIndexOfCorrect)) {
            _tmpCorrect = null;
          } else {
            _tmpCorrect = _cursor.getString(_cursorIndexOfCorrect);
          }
          final String _tmpIncorrect;
          if (_cursor.isNull(_cursorIndexOfIncorrect)) {
            _tmpIncorrect = null;
          } else {
            _tmpIncorrect = _cursor.getString(_cursorIndexOfIncorrect);
          }
          _tmpResultFeedback = new QuizFeedbackResultDto(_tmpType_3,_tmpCorrect,_tmpIncorrect);
        }  else  {
          _tmpResultFeedback = null;
        }
        _item = new QuizQuestionEntity(_tmpCourseId,_tmpLessonIndex,_tmpStepIndex,_tmpIndex,_tmpType,_tmpText,_tmpQuizQuestionId,_tmpImage,_tmpGeneralFeedback,_tmpResultFeedback);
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

  private String __QuizType_enumToString(final QuizType _value) {
    if (_value == null) {
      return null;
    } switch (_value) {
      case SINGLE: return "SINGLE";
      case MULTIPLE: return "MULTIPLE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  private QuizType __QuizType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } switch (_value) {
      case "SINGLE": return QuizType.SINGLE;
      case "MULTIPLE": return QuizType.MULTIPLE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
