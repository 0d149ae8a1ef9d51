/*
 * Stores and reads in-app purchase rows in the InAppPurchases table through Room, addressed by
 * user and course. Every write goes through one insertion adapter that replaces conflicting rows,
 * and each call runs in its own transaction. The delete reuses one pooled statement. The single
 * read returns LiveData that reruns its query whenever Room's InvalidationTracker reports a change
 * to InAppPurchases. Purchase status is stored as a string, converted by PurchaseStatusDbConverter
 * both when binding and when reading.
 */
package com.lannetor.data.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lannetor.data.db.converters.PurchaseStatusDbConverter;
import com.lannetor.data.models.entities.courses.InAppPurchaseEntity;
import com.lannetor.data.models.entities.courses.PurchaseStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InAppPurchasesDao_Impl implements InAppPurchasesDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<InAppPurchaseEntity> insertionAdapterOfInAppPurchaseEntity;

  // One converter instance is used by both bind and the LiveData query. It turns PurchaseStatus
  // into the stored string and back.
  private final PurchaseStatusDbConverter purchaseStatusDbConverter = new PurchaseStatusDbConverter();

  // The statement is compiled once and lent out through acquire/release, so each user must release
  // it when done.
  private final SharedSQLiteStatement preparedStmtOfDelete;

  public InAppPurchasesDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfInAppPurchaseEntity = new EntityInsertionAdapter<InAppPurchaseEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind slots 1 to 5 in bind below. OR REPLACE removes a row
        // that violates a uniqueness constraint and writes the new one, instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `InAppPurchases` (`orderId`,`courseId`,`userId`,`status`,`token`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InAppPurchaseEntity value) {
        // Nullable strings are bound as NULL explicitly, because bindString does not accept a null
        // value.
        if (value.getOrderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderId());
        }
        stmt.bindLong(2, value.getCourseId());
        stmt.bindLong(3, value.getUserId());
        final String _tmp;
        // Status is converted first. If the converter returns null, the column gets SQL NULL.
        _tmp = purchaseStatusDbConverter.toString(value.getStatus());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getToken() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getToken());
        }
      }
    };
    this.preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM InAppPurchases WHERE userId = ? AND courseId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOrReplace(final Iterable<? extends InAppPurchaseEntity> items) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The whole batch shares one transaction. If any row throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back every row of the batch.
      insertionAdapterOfInAppPurchaseEntity.insert(items);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertOrReplace(final InAppPurchaseEntity purchase) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapterOfInAppPurchaseEntity.insert(purchase);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Uses the same adapter as insertOrReplace, so rows that conflict are replaced here too.
  @Override
  public void insert(final Iterable<? extends InAppPurchaseEntity> items) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapterOfInAppPurchaseEntity.insert(items);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final int userId, final int courseId) {
    db.assertNotSuspendingTransaction();
    // Slot 1 takes userId and slot 2 takes courseId, matching the order in the query. The
    // statement is released in finally, so it returns to the pool even if execution throws.
    final SupportSQLiteStatement _stmt = preparedStmtOfDelete.acquire();
    _stmt.bindLong(1, userId);
    _stmt.bindLong(2, courseId);
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public LiveData<InAppPurchaseEntity> getInAppPurchaseLiveData(final int userId,
      final int courseId) {
    final String _sql = "SELECT * FROM InAppPurchases WHERE userId = ? AND courseId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, courseId);
    // Passing false means the query is not wrapped in a transaction. The Callable reruns on each
    // invalidation of InAppPurchases and reuses the same bound statement every time.
    return db.getInvalidationTracker().createLiveData(new String[]{"InAppPurchases"}, false, new Callable<InAppPurchaseEntity>() {
      @Override
      public InAppPurchaseEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final InAppPurchaseEntity _result;
          // Only the first matching row is read. With no match, the LiveData emits null.
          if(_cursor.moveToFirst()) {
            final String _tmpOrderId;
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmpOrderId = null;
            } else {
              _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            }
            final int _tmpCourseId;
            _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final PurchaseStatus _tmpStatus;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = purchaseStatusDbConverter.fromString(_tmp);
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            _result = new InAppPurchaseEntity(_tmpOrderId,_tmpCourseId,_tmpUserId,_tmpStatus,_tmpToken);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this Callable is finalized, not after each run,
      // because every rerun needs it still bound.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list: no database-level converters are required, since
  // PurchaseStatusDbConverter is created directly in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
