/*
 * Writes and deletes course flag state rows in the CourseFlagStates table. Both insert methods
 * share one INSERT OR REPLACE adapter and run each batch in a single transaction. delete removes
 * every row whose courseId is in a given list.
 */
package com.lannetor.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lannetor.data.models.entities.courses.CourseFlagStateEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CourseFlagStatesDao_Impl implements CourseFlagStatesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CourseFlagStateEntity> __insertionAdapterOfCourseFlagStateEntity;

  public CourseFlagStatesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCourseFlagStateEntity = new EntityInsertionAdapter<CourseFlagStateEntity>(__db) {
      @Override
      public String createQuery() {
        // index is wrapped in backticks because it is an SQL keyword; conflicting rows are
        // replaced rather than rejected.
        return "INSERT OR REPLACE INTO `CourseFlagStates` (`courseId`,`flagStateId`,`index`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseFlagStateEntity value) {
        stmt.bindLong(1, value.getCourseId());
        stmt.bindLong(2, value.getFlagStateId());
        stmt.bindLong(3, value.getIndex());
      }
    };
  }

  @Override
  public void insertOrReplace(final Iterable<? extends CourseFlagStateEntity> flagStates) {
    // Each batch is written in one transaction, so if any row throws, none of the batch is kept.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourseFlagStateEntity.insert(flagStates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Iterable<? extends CourseFlagStateEntity> courseFlagStates) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourseFlagStateEntity.insert(courseFlagStates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<Integer> coursesIds) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built per call because the number of ? marks equals the list size. For ids [4, 7,
    // 9] it becomes DELETE FROM CourseFlagStates WHERE courseId IN(?,?,?), with 4, 7 and 9 bound
    // at indexes 1 to 3.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM CourseFlagStates WHERE courseId IN(");
    final int _inputSize = coursesIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh each call rather than held as a shared statement, since its text changes with
    // the list length.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : coursesIds) {
      // A null id binds SQL NULL, which matches no row in an IN comparison and so deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No extra type converters are needed here.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
