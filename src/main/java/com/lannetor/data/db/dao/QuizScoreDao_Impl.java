/*
 * Stores quiz scores in the QuizScore table and reads them back together with their question
 * attempts from the QuizQuestionAttempt table. Writes go through an insertion adapter and a shared
 * delete-by-user statement, each run in its own transaction. Every read opens a transaction, runs
 * the score query and walks its cursor twice: the first pass collects one empty attempts list per
 * distinct courseStepId, the private fetch method fills those lists with one IN query per batch of
 * keys, and the second pass builds a QuizScoreEntity per row and pairs it with its step's list.
 * DateTime columns pass through the shared DateTimeDbConverter in both directions.
 */
package com.lannetor.data.db.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lannetor.data.db.converters.DateTimeDbConverter;
import com.lannetor.data.models.bo.courses.QuizResultsItem;
import com.lannetor.data.models.entities.courses.QuizQuestionAttemptEntity;
import com.lannetor.data.models.entities.courses.QuizScoreEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuizScoreDao_Impl implements QuizScoreDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<QuizScoreEntity> __insertionAdapterOfQuizScoreEntity;

  // Binding and cursor reading use this one instance; startedAt and finishedAt are stored as the
  // strings its toString returns, and a null result is bound as SQL NULL rather than as text.
  private final DateTimeDbConverter __dateTimeDbConverter = new DateTimeDbConverter();

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public QuizScoreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Bind positions 1 to 6 must match the column order in createQuery; INSERT OR REPLACE means an
    // entity that clashes with an existing row on a unique key overwrites that row instead of
    // failing.
    this.__insertionAdapterOfQuizScoreEntity = new EntityInsertionAdapter<QuizScoreEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `QuizScore` (`courseStepId`,`startedAt`,`finishedAt`,`userId`,`passed`,`percentageScore`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuizScoreEntity value) {
        stmt.bindLong(1, value.getCourseStepId());
        final String _tmp;
        _tmp = __dateTimeDbConverter.toString(value.getStartedAt());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __dateTimeDbConverter.toString(value.getFinishedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        stmt.bindLong(4, value.getUserId());
        final int _tmp_2;
        // passed is stored as 1 or 0 and read back as true for any non-zero value; percentageScore
        // is kept as text, with null bound as SQL NULL.
        _tmp_2 = value.getPassed() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        if (value.getPercentageScore() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPercentageScore());
        }
      }
    };
    // Clears only this user's QuizScore rows; the user's QuizQuestionAttempt rows are not touched
    // by this statement.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM QuizScore WHERE userId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOrReplace(final Iterable<? extends QuizScoreEntity> items) {
    __db.assertNotSuspendingTransaction();
    // Writing the whole batch inside one transaction means that if one insert throws,
    // endTransaction runs without the success mark and none of the batch is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuizScoreEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Iterable<? extends QuizScoreEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuizScoreEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int userId) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound fresh on each call; its release in finally runs after endTransaction,
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Returns one QuizResultsItem per QuizScore row of every user, in cursor order, each holding the
  // attempts stored for that row's courseStepId; with no score rows it returns an empty list and
  // no attempts query is run.
  @Override
  public List<QuizResultsItem> getAllQuizResults() {
    final String _sql = "SELECT * FROM QuizScore";
    // Takes a pooled query object sized for zero bind arguments; it goes back to the pool in the
    // inner finally once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The score query and the attempts query inside the fetch helper both run in this one
    // transaction, so they read the same database state.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfCourseStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseStepId");
        final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startedAt");
        final int _cursorIndexOfFinishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "finishedAt");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfPassed = CursorUtil.getColumnIndexOrThrow(_cursor, "passed");
        final int _cursorIndexOfPercentageScore = CursorUtil.getColumnIndexOrThrow(_cursor, "percentageScore");
        // First pass: one empty list per distinct courseStepId. For rows with steps 7, 7 and 9 the
        // map ends with keys 7 and 9, and the second row reuses the list made for the first.
        final LongSparseArray<ArrayList<QuizQuestionAttemptEntity>> _collectionAttempts = new LongSparseArray<ArrayList<QuizQuestionAttemptEntity>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfCourseStepId);
          ArrayList<QuizQuestionAttemptEntity> _tmpAttemptsCollection = _collectionAttempts.get(_tmpKey);
          if (_tmpAttemptsCollection == null) {
            _tmpAttemptsCollection = new ArrayList<QuizQuestionAttemptEntity>();
            _collectionAttempts.put(_tmpKey, _tmpAttemptsCollection);
          }
        }
        // Rewinds to before the first row so the second pass starts again at row zero; without it
        // moveToNext would return false at once and the result would be empty.
        _cursor.moveToPosition(-1);
        // Fills the lists already stored in the map in place, which is why the second pass can
        // read attempts straight from the same map.
        __fetchRelationshipQuizQuestionAttemptAscomLannetorDataModelsEntitiesCoursesQuizQuestionAttemptEntity(_collectionAttempts);
        final List<QuizResultsItem> _result = new ArrayList<QuizResultsItem>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final QuizScoreEntity _item;
          // A row with every column null yields a null score entity, yet a QuizResultsItem is
          // still added for it with the attempts found for the step key read from that row.
          if (_cursor.isNull(_cursorIndexOfCourseStepId) && _cursor.isNull(_cursorIndexOfStartedAt) && _cursor.isNull(_cursorIndexOfFinishedAt) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfPassed) && _cursor.isNull(_cursorIndexOfPercentageScore)) {
            _item = null;
          } else {
            final int _tmpCourseStepId;
            _tmpCourseStepId = _cursor.getInt(_cursorIndexOfCourseStepId);
            final DateTime _tmpStartedAt;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStartedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStartedAt);
            }
            // A null column reaches the converter as null; which DateTime comes back for it is
            // decided by the converter.
            _tmpStartedAt = __dateTimeDbConverter.fromString(_tmp);
            final DateTime _tmpFinishedAt;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFinishedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFinishedAt);
            }
            _tmpFinishedAt = __dateTimeDbConverter.fromString(_tmp_1);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final boolean _tmpPassed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPassed);
            _tmpPassed = _tmp_2 != 0;
            final String _tmpPercentageScore;
            if (_cursor.isNull(_cursorIndexOfPercentageScore)) {
              _tmpPercentageScore = null;
            } else {
              _tmpPercentageScore = _cursor.getString(_cursorIndexOfPercentageScore);
            }
            _item = new QuizScoreEntity(_tmpCourseStepId,_tmpStartedAt,_tmpFinishedAt,_tmpUserId,_tmpPassed,_tmpPercentageScore);
          }
          // Attempts are matched only by courseStepId, so every stored attempt for the step is
          // included whatever its userId, and two score rows with the same step share one list
          // instance, so changing one item's attempts changes the other's.
          final ArrayList<QuizQuestionAttemptEntity> _tmpAttemptsCollection_1 = _collectionAttempts.get(_cursor.getLong(_cursorIndexOfCourseStepId));
          final ArrayList<QuizQuestionAttemptEntity> _tmpAttempts;
          // The empty-list fallback keeps the item's attempts non-null should the lookup miss.
          if (_tmpAttemptsCollection_1 == null) {
            _tmpAttempts = new ArrayList<QuizQuestionAttemptEntity>();
          } else {
            _tmpAttempts = _tmpAttemptsCollection_1;
          }
          final QuizResultsItem _item_1 = new QuizResultsItem(_item,_tmpAttempts);
          _result.add(_item_1);
        }
        // Marking success before returning lets endTransaction commit; the inner finally closes
        // the cursor and releases the query before the outer finally ends the transaction.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Same two-pass read as getAllQuizResults, limited to score rows whose userId equals the
  // argument; the attempts lookup is still keyed by courseStepId alone.
  @Override
  public List<QuizResultsItem> getQuizResults(final int userId) {
    final String _sql = "SELECT * FROM QuizScore WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfCourseStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseStepId");
        final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startedAt");
        final int _cursorIndexOfFinishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "finishedAt");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfPassed = CursorUtil.getColumnIndexOrThrow(_cursor, "passed");
        final int _cursorIndexOfPercentageScore = CursorUtil.getColumnIndexOrThrow(_cursor, "percentageScore");
        final LongSparseArray<ArrayList<QuizQuestionAttemptEntity>> _collectionAttempts = new LongSparseArray<ArrayList<QuizQuestionAttemptEntity>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfCourseStepId);
          ArrayList<QuizQuestionAttemptEntity> _tmpAttemptsCollection = _collectionAttempts.get(_tmpKey);
          if (_tmpAttemptsCollection == null) {
            _tmpAttemptsCollection = new ArrayList<QuizQuestionAttemptEntity>();
            _collectionAttempts.put(_tmpKey, _tmpAttemptsCollection);
          }
        }
        // Rewind after collecting the step keys; the second pass must start from the first row
        // again.
        _cursor.moveToPosition(-1);
        __fetchRelationshipQuizQuestionAttemptAscomLannetorDataModelsEntitiesCoursesQuizQuestionAttemptEntity(_collectionAttempts);
        final List<QuizResultsItem> _result = new ArrayList<QuizResultsItem>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final QuizScoreEntity _item;
          // All-null row handling matches getAllQuizResults: a null score entity paired with the
          // step's attempts list.
          if (_cursor.isNull(_cursorIndexOfCourseStepId) && _cursor.isNull(_cursorIndexOfStartedAt) && _cursor.isNull(_cursorIndexOfFinishedAt) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfPassed) && _cursor.isNull(_cursorIndexOfPercentageScore)) {
            _item = null;
          } else {
            final int _tmpCourseStepId;
            _tmpCourseStepId = _cursor.getInt(_cursorIndexOfCourseStepId);
            final DateTime _tmpStartedAt;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStartedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStartedAt);
            }
            _tmpStartedAt = __dateTimeDbConverter.fromString(_tmp);
            final DateTime _tmpFinishedAt;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFinishedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFinishedAt);
            }
            _tmpFinishedAt = __dateTimeDbConverter.fromString(_tmp_1);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final boolean _tmpPassed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPassed);
            _tmpPassed = _tmp_2 != 0;
            final String _tmpPercentageScore;
            if (_cursor.isNull(_cursorIndexOfPercentageScore)) {
              _tmpPercentageScore = null;
            } else {
              _tmpPercentageScore = _cursor.getString(_cursorIndexOfPercentageScore);
            }
            _item = new QuizScoreEntity(_tmpCourseStepId,_tmpStartedAt,_tmpFinishedAt,_tmpUserId,_tmpPassed,_tmpPercentageScore);
          }
          final ArrayList<QuizQuestionAttemptEntity> _tmpAttemptsCollection_1 = _collectionAttempts.get(_cursor.getLong(_cursorIndexOfCourseStepId));
          final ArrayList<QuizQuestionAttemptEntity> _tmpAttempts;
          if (_tmpAttemptsCollection_1 == null) {
            _tmpAttempts = new ArrayList<QuizQuestionAttemptEntity>();
          } else {
            _tmpAttempts = _tmpAttemptsCollection_1;
          }
          final QuizResultsItem _item_1 = new QuizResultsItem(_item,_tmpAttempts);
          _result.add(_item_1);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the first QuizScore row for this user and step, paired with its step's attempts, or
  // null when no row matches; any further matching rows are ignored.
  @Override
  public QuizResultsItem getQuizResultsForStep(final int userId, final int courseStepId) {
    final String _sql = "SELECT * FROM QuizScore WHERE userId = ? AND courseStepId = ?";
    // Arguments bind in placeholder order: position 1 is userId and position 2 is courseStepId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, courseStepId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfCourseStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseStepId");
        final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startedAt");
        final int _cursorIndexOfFinishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "finishedAt");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfPassed = CursorUtil.getColumnIndexOrThrow(_cursor, "passed");
        final int _cursorIndexOfPercentageScore = CursorUtil.getColumnIndexOrThrow(_cursor, "percentageScore");
        final LongSparseArray<ArrayList<QuizQuestionAttemptEntity>> _collectionAttempts = new LongSparseArray<ArrayList<QuizQuestionAttemptEntity>>();
        // Even though only one row is returned, the key-collecting pass walks the whole cursor, so
        // the fetch helper receives every step that appears in it.
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfCourseStepId);
          ArrayList<QuizQuestionAttemptEntity> _tmpAttemptsCollection = _collectionAttempts.get(_tmpKey);
          if (_tmpAttemptsCollection == null) {
            _tmpAttemptsCollection = new ArrayList<QuizQuestionAttemptEntity>();
            _collectionAttempts.put(_tmpKey, _tmpAttemptsCollection);
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipQuizQuestionAttemptAscomLannetorDataModelsEntitiesCoursesQuizQuestionAttemptEntity(_collectionAttempts);
        final QuizResultsItem _result;
        // moveToFirst works after the rewind above and returns false on an empty cursor, which
        // selects the null result below.
        if (_cursor.moveToFirst()) {
          final QuizScoreEntity _item;
          if (_cursor.isNull(_cursorIndexOfCourseStepId) && _cursor.isNull(_cursorIndexOfStartedAt) && _cursor.isNull(_cursorIndexOfFinishedAt) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfPassed) && _cursor.isNull(_cursorIndexOfPercentageScore)) {
            _item = null;
          } else {
            final int _tmpCourseStepId;
            _tmpCourseStepId = _cursor.getInt(_cursorIndexOfCourseStepId);
            final DateTime _tmpStartedAt;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStartedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStartedAt);
            }
            _tmpStartedAt = __dateTimeDbConverter.fromString(_tmp);
            final DateTime _tmpFinishedAt;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFinishedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFinishedAt);
            }
            _tmpFinishedAt = __dateTimeDbConverter.fromString(_tmp_1);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final boolean _tmpPassed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPassed);
            _tmpPassed = _tmp_2 != 0;
            final String _tmpPercentageScore;
            if (_cursor.isNull(_cursorIndexOfPercentageScore)) {
              _tmpPercentageScore = null;
            } else {
              _tmpPercentageScore = _cursor.getString(_cursorIndexOfPercentageScore);
            }
            _item = new QuizScoreEntity(_tmpCourseStepId,_tmpStartedAt,_tmpFinishedAt,_tmpUserId,_tmpPassed,_tmpPercentageScore);
          }
          final ArrayList<QuizQuestionAttemptEntity> _tmpAttemptsCollection_1 = _collectionAttempts.get(_cursor.getLong(_cursorIndexOfCourseStepId));
          final ArrayList<QuizQuestionAttemptEntity> _tmpAttempts;
          if (_tmpAttemptsCollection_1 == null) {
            _tmpAttempts = new ArrayList<QuizQuestionAttemptEntity>();
          } else {
            _tmpAttempts = _tmpAttemptsCollection_1;
          }
          _result = new QuizResultsItem(_item,_tmpAttempts);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills the lists held in the map with the attempts whose courseStepId equals each key; it adds
  // to those lists in place and returns nothing, so callers must have put a list for every key
  // beforehand.
  private void __fetchRelationshipQuizQuestionAttemptAscomLannetorDataModelsEntitiesCoursesQuizQuestionAttemptEntity(
      final LongSparseArray<ArrayList<QuizQuestionAttemptEntity>> _map) {
    // No keys means no query at all, so the IN list below is never empty.
    if (_map.isEmpty()) {
      return;
    }
    // More keys than one statement's bind limit are split into batches of at most
    // RoomDatabase.MAX_BIND_PARAMETER_CNT, each handled by a recursive call. If the limit were
    // 999, 2,500 keys would run as batches of 999, 999 and 502.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<QuizQuestionAttemptEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<QuizQuestionAttemptEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The batch map holds the same list objects as the full map, so attempts added during a
        // recursive call land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch is sent at once and replaced by a fresh map, so no key is queried twice.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipQuizQuestionAttemptAscomLannetorDataModelsEntitiesCoursesQuizQuestionAttemptEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<QuizQuestionAttemptEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial batch; when the key count is an exact multiple of the limit,
      // _tmpIndex is zero here and nothing more is queried.
      if (_tmpIndex > 0) {
        __fetchRelationshipQuizQuestionAttemptAscomLannetorDataModelsEntitiesCoursesQuizQuestionAttemptEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `quizQuestionId`,`courseStepId`,`userId`,`correct`,`selectedOptions` FROM `QuizQuestionAttempt` WHERE `courseStepId` IN (");
    final int _inputSize = _map.size();
    // Writes one placeholder per key: for keys 7 and 9 the text ends in IN (?,?), and the loop
    // below binds 7 and 9 to positions 1 and 2 in the ascending key order keyAt returns.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // No transaction is opened here; the query runs inside whatever transaction the caller holds,
    // and each read method above calls this helper inside its own.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result has no courseStepId column the method returns early and this batch's lists
      // stay as they were.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "courseStepId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indexes are valid because the SELECT names its five columns in exactly this order;
      // changing that column list means changing these too.
      final int _cursorIndexOfQuizQuestionId = 0;
      final int _cursorIndexOfCourseStepId = 1;
      final int _cursorIndexOfUserId = 2;
      final int _cursorIndexOfCorrect = 3;
      final int _cursorIndexOfSelectedOptions = 4;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose step is not a key of this map are skipped; each matching row becomes one
        // entity appended to the shared list, in cursor order.
        final ArrayList<QuizQuestionAttemptEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final QuizQuestionAttemptEntity _item_1;
          final int _tmpQuizQuestionId;
          _tmpQuizQuestionId = _cursor.getInt(_cursorIndexOfQuizQuestionId);
          final int _tmpCourseStepId;
          _tmpCourseStepId = _cursor.getInt(_cursorIndexOfCourseStepId);
          final int _tmpUserId;
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
          final boolean _tmpCorrect;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfCorrect);
          // correct is read back as true for any non-zero value, and a NULL selectedOptions stays
          // null.
          _tmpCorrect = _tmp != 0;
          final String _tmpSelectedOptions;
          if (_cursor.isNull(_cursorIndexOfSelectedOptions)) {
            _tmpSelectedOptions = null;
          } else {
            _tmpSelectedOptions = _cursor.getString(_cursorIndexOfSelectedOptions);
          }
          _item_1 = new QuizQuestionAttemptEntity(_tmpQuizQuestionId,_tmpCourseStepId,_tmpUserId,_tmpCorrect,_tmpSelectedOptions);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
