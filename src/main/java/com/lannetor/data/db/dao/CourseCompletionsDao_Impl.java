/*
 * Stores and reads per-user course completion rows in the CourseCompletions table, mapping
 * CourseCompletionEntity rows on write and CourseCompletion models on read. Writes go through one
 * shared insert adapter that turns DateTime fields into text with a DateTimeDbConverter and
 * booleans into 1 or 0. Reads reverse both conversions with the same converter instance. Every
 * write runs in its own database transaction, and each blocking call first asserts it is not
 * inside a suspending transaction. Two single-row lookups pick the newest row for a user and
 * course, while getCertificates returns a LiveData list that reruns its query whenever the
 * CourseCompletions table changes.
 */
package com.lannetor.data.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lannetor.data.db.converters.DateTimeDbConverter;
import com.lannetor.data.models.bo.courses.CourseCompletion;
import com.lannetor.data.models.entities.courses.CourseCompletionEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CourseCompletionsDao_Impl implements CourseCompletionsDao {
  // The database that every statement, transaction and invalidation observer in this class runs
  // against.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and its binding of all 19 columns; all three insert
  // methods share it.
  private final EntityInsertionAdapter<CourseCompletionEntity> __insertionAdapterOfCourseCompletionEntity;

  // One converter serves both sides, so DateTime values are written as text and parsed back
  // through the same conversion.
  private final DateTimeDbConverter __dateTimeDbConverter = new DateTimeDbConverter();

  // Reusable DELETE-by-user statement; delete acquires it and must release it afterwards so later
  // calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public CourseCompletionsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCourseCompletionEntity = new EntityInsertionAdapter<CourseCompletionEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder indexes used in bind: 1 is
        // courseCompletionId and 19 is status. With OR REPLACE, a row that breaks a uniqueness
        // constraint is removed and the new row written, so re-inserting a record overwrites it
        // instead of failing.
        return "INSERT OR REPLACE INTO `CourseCompletions` (`courseCompletionId`,`courseId`,`userId`,`title`,`thumbnail`,`certificateUrl`,`createdAt`,`expiresAt`,`relationships`,`isPaymentNeededAction`,`isPersonalVerificationMissingAction`,`isPersonalVerificationPendingAction`,`isWebcamCorrectionPendingAction`,`isCertificateGenerationPendingAction`,`provider`,`issuedAt`,`expiryDate`,`revokeDate`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseCompletionEntity value) {
        stmt.bindLong(1, value.getCourseCompletionId());
        stmt.bindLong(2, value.getCourseId());
        stmt.bindLong(3, value.getUserId());
        // Nullable text columns all follow this pattern: null binds SQL NULL, and any other value
        // binds the string as is.
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getThumbnail());
        }
        if (value.getCertificateUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCertificateUrl());
        }
        final String _tmp;
        // Dates are turned into text by the converter. If it yields null the column is stored as
        // NULL; otherwise the read queries later compare and order createdAt on this stored text.
        _tmp = __dateTimeDbConverter.toString(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __dateTimeDbConverter.toString(value.getExpiresAt());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        if (value.getRelationships() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRelationships());
        }
        final int _tmp_2;
        // Booleans are stored as integers, true as 1 and false as 0; the readers turn any nonzero
        // value back into true.
        _tmp_2 = value.isPaymentNeededAction() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isPersonalVerificationMissingAction() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isPersonalVerificationPendingAction() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isWebcamCorrectionPendingAction() ? 1 : 0;
        stmt.bindLong(13, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isCertificateGenerationPendingAction() ? 1 : 0;
        stmt.bindLong(14, _tmp_6);
        if (value.getProvider() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getProvider());
        }
        // issuedAt, expiryDate and revokeDate are already strings on the entity, so unlike
        // createdAt and expiresAt they bypass the converter.
        if (value.getIssuedAt() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getIssuedAt());
        }
        if (value.getExpiryDate() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getExpiryDate());
        }
        if (value.getRevokeDate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRevokeDate());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getStatus());
        }
      }
    };
    // Built once in the constructor and then acquired and released per call by delete.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CourseCompletions WHERE userId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOrReplace(final Iterable<? extends CourseCompletionEntity> courseCompletions) {
    // Wraps the whole batch in one transaction. If any insert throws, setTransactionSuccessful is
    // never reached and endTransaction rolls back every row of the batch.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourseCompletionEntity.insert(courseCompletions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same behaviour as insertOrReplace: the shared adapter's SQL is INSERT OR REPLACE, so
  // conflicting rows are overwritten here too.
  @Override
  public void insert(final Iterable<? extends CourseCompletionEntity> courseCompletions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourseCompletionEntity.insert(courseCompletions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List overload with the same one-transaction, replace-on-conflict behaviour.
  @Override
  public void insert(final List<CourseCompletionEntity> certificates) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourseCompletionEntity.insert(certificates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int userId) {
    __db.assertNotSuspendingTransaction();
    // The user id is bound before the transaction starts. The statement is released in the finally
    // block after endTransaction, so it is returned even when the delete throws.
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

  @Override
  public CourseCompletion getLastCourseCompletionModel(final int userId, final int courseId) {
    // ?1 and ?2 each appear twice in this SQL, so only two values are bound. The subquery finds
    // the largest createdAt for this user and course, compared as stored text, and the outer query
    // keeps the rows holding that value. If no row matches, or every matching createdAt is NULL,
    // the cursor is empty.
    final String _sql = "SELECT courseCompletionId, courseId, certificateUrl, title, thumbnail, isPaymentNeededAction, isPersonalVerificationMissingAction, isPersonalVerificationPendingAction,  isWebcamCorrectionPendingAction, isCertificateGenerationPendingAction,expiresAt, createdAt,provider FROM CourseCompletions WHERE courseId = ?1 AND userId = ?2 AND createdAt = ( SELECT MAX(createdAt) FROM CourseCompletions WHERE courseId = ?1 AND userId = ?2)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Index 1 is courseId and index 2 is userId, the reverse of the method's parameter order.
    _statement.bindLong(_argIndex, courseId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final CourseCompletion _result;
      // Only the first row is mapped; if several rows share the newest createdAt, whichever the
      // cursor returns first wins. An empty cursor gives null.
      if(_cursor.moveToFirst()) {
        final int _tmpCourseCompletionId;
        // Columns are read by position in this SELECT list: 0 id, 1 courseId, 2 certificateUrl, 3
        // title, 4 thumbnail, 5 to 9 the flags, 10 expiresAt, 11 createdAt, 12 provider.
        _tmpCourseCompletionId = _cursor.getInt(0);
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(1);
        final String _tmpCertificateUrl;
        if (_cursor.isNull(2)) {
          _tmpCertificateUrl = null;
        } else {
          _tmpCertificateUrl = _cursor.getString(2);
        }
        final String _tmpTitle;
        if (_cursor.isNull(3)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(3);
        }
        final String _tmpThumbnail;
        if (_cursor.isNull(4)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(4);
        }
        final boolean _tmpIsPaymentNeededAction;
        final int _tmp;
        _tmp = _cursor.getInt(5);
        _tmpIsPaymentNeededAction = _tmp != 0;
        final boolean _tmpIsPersonalVerificationMissingAction;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(6);
        _tmpIsPersonalVerificationMissingAction = _tmp_1 != 0;
        final boolean _tmpIsPersonalVerificationPendingAction;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(7);
        _tmpIsPersonalVerificationPendingAction = _tmp_2 != 0;
        final boolean _tmpIsWebcamCorrectionPendingAction;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(8);
        _tmpIsWebcamCorrectionPendingAction = _tmp_3 != 0;
        final boolean _tmpIsCertificateGenerationPendingAction;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(9);
        _tmpIsCertificateGenerationPendingAction = _tmp_4 != 0;
        final DateTime _tmpExpiresAt;
        final String _tmp_5;
        if (_cursor.isNull(10)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(10);
        }
        // A NULL column passes null to fromString; otherwise the stored text goes back through the
        // same converter used on write.
        _tmpExpiresAt = __dateTimeDbConverter.fromString(_tmp_5);
        final DateTime _tmpCreatedAt;
        final String _tmp_6;
        if (_cursor.isNull(11)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(11);
        }
        _tmpCreatedAt = __dateTimeDbConverter.fromString(_tmp_6);
        final String _tmpProvider;
        if (_cursor.isNull(12)) {
          _tmpProvider = null;
        } else {
          _tmpProvider = _cursor.getString(12);
        }
        // The constructor takes createdAt before expiresAt, the opposite of the column order read
        // above. This query selects no issuedAt, expiryDate, revokeDate or status, so those last
        // four arguments are null.
        _result = new CourseCompletion(_tmpCourseCompletionId,_tmpCourseId,_tmpCertificateUrl,_tmpTitle,_tmpThumbnail,_tmpIsPaymentNeededAction,_tmpIsPersonalVerificationMissingAction,_tmpIsPersonalVerificationPendingAction,_tmpIsWebcamCorrectionPendingAction,_tmpIsCertificateGenerationPendingAction,_tmpCreatedAt,_tmpExpiresAt,_tmpProvider,null,null,null,null);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen on every path, including when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<CourseCompletion>> getCertificates(final int userId) {
    // The inner query filters to one user and orders the newest createdAt first. The outer SELECT
    // picks 17 columns by name, which fixes positions 0 to 16 read below.
    final String _sql = "SELECT `courseCompletionId`, `courseId`, `title`, `thumbnail`, `certificateUrl`, `createdAt`, `expiresAt`, `isPaymentNeededAction`, `isPersonalVerificationMissingAction`, `isPersonalVerificationPendingAction`, `isWebcamCorrectionPendingAction`, `isCertificateGenerationPendingAction`, `provider`, `issuedAt`, `expiryDate`, `revokeDate`, `status` FROM (SELECT * FROM CourseCompletions WHERE userId = ? ORDER BY createdAt DESC)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // The query isn't run here. The LiveData runs this Callable when it is observed and again
    // whenever a write invalidates the CourseCompletions table, and false means the query is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CourseCompletions"}, false, new Callable<List<CourseCompletion>>() {
      @Override
      public List<CourseCompletion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is presized to the row count; no matching rows yields an empty list, not
          // null.
          final List<CourseCompletion> _result = new ArrayList<CourseCompletion>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CourseCompletion _item;
            final int _tmpCourseCompletionId;
            _tmpCourseCompletionId = _cursor.getInt(0);
            final int _tmpCourseId;
            _tmpCourseId = _cursor.getInt(1);
            final String _tmpTitle;
            if (_cursor.isNull(2)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(2);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(3)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(3);
            }
            final String _tmpCertificateUrl;
            if (_cursor.isNull(4)) {
              _tmpCertificateUrl = null;
            } else {
              _tmpCertificateUrl = _cursor.getString(4);
            }
            final DateTime _tmpCreatedAt;
            final String _tmp;
            if (_cursor.isNull(5)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(5);
            }
            _tmpCreatedAt = __dateTimeDbConverter.fromString(_tmp);
            final DateTime _tmpExpiresAt;
            final String _tmp_1;
            if (_cursor.isNull(6)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(6);
            }
            _tmpExpiresAt = __dateTimeDbConverter.fromString(_tmp_1);
            final boolean _tmpIsPaymentNeededAction;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(7);
            _tmpIsPaymentNeededAction = _tmp_2 != 0;
            final boolean _tmpIsPersonalVerificationMissingAction;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(8);
            _tmpIsPersonalVerificationMissingAction = _tmp_3 != 0;
            final boolean _tmpIsPersonalVerificationPendingAction;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(9);
            _tmpIsPersonalVerificationPendingAction = _tmp_4 != 0;
            final boolean _tmpIsWebcamCorrectionPendingAction;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(10);
            _tmpIsWebcamCorrectionPendingAction = _tmp_5 != 0;
            final boolean _tmpIsCertificateGenerationPendingAction;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(11);
            _tmpIsCertificateGenerationPendingAction = _tmp_6 != 0;
            final String _tmpProvider;
            if (_cursor.isNull(12)) {
              _tmpProvider = null;
            } else {
              _tmpProvider = _cursor.getString(12);
            }
            final String _tmpIssuedAt;
            if (_cursor.isNull(13)) {
              _tmpIssuedAt = null;
            } else {
              _tmpIssuedAt = _cursor.getString(13);
            }
            final String _tmpExpiryDate;
            if (_cursor.isNull(14)) {
              _tmpExpiryDate = null;
            } else {
              _tmpExpiryDate = _cursor.getString(14);
            }
            final String _tmpRevokeDate;
            if (_cursor.isNull(15)) {
              _tmpRevokeDate = null;
            } else {
              _tmpRevokeDate = _cursor.getString(15);
            }
            final String _tmpStatus;
            if (_cursor.isNull(16)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(16);
            }
            // Unlike getLastCourseCompletionModel, all 17 fields are filled from the row here.
            _item = new CourseCompletion(_tmpCourseCompletionId,_tmpCourseId,_tmpCertificateUrl,_tmpTitle,_tmpThumbnail,_tmpIsPaymentNeededAction,_tmpIsPersonalVerificationMissingAction,_tmpIsPersonalVerificationPendingAction,_tmpIsWebcamCorrectionPendingAction,_tmpIsCertificateGenerationPendingAction,_tmpCreatedAt,_tmpExpiresAt,_tmpProvider,_tmpIssuedAt,_tmpExpiryDate,_tmpRevokeDate,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The same bound statement serves every rerun of call, so it is released only when this
        // Callable is finalized rather than after each query.
        _statement.release();
      }
    });
  }

  @Override
  public CourseCompletion getCourseCompletion(final int userId, final int courseId) {
    // Same column list and positions as getCertificates, narrowed to one course; with createdAt
    // descending, the first row is the newest.
    final String _sql = "SELECT `courseCompletionId`, `courseId`, `title`, `thumbnail`, `certificateUrl`, `createdAt`, `expiresAt`, `isPaymentNeededAction`, `isPersonalVerificationMissingAction`, `isPersonalVerificationPendingAction`, `isWebcamCorrectionPendingAction`, `isCertificateGenerationPendingAction`, `provider`, `issuedAt`, `expiryDate`, `revokeDate`, `status` FROM (SELECT * FROM CourseCompletions WHERE userId = ? AND courseId = ? ORDER BY createdAt DESC)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Here userId is bound first and courseId second, matching the order of the ? marks in the
    // SQL.
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, courseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final CourseCompletion _result;
      // Only the newest row is mapped, and an empty result returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpCourseCompletionId;
        _tmpCourseCompletionId = _cursor.getInt(0);
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(1);
        final String _tmpTitle;
        if (_cursor.isNull(2)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(2);
        }
        final String _tmpThumbnail;
        if (_cursor.isNull(3)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(3);
        }
        final String _tmpCertificateUrl;
        if (_cursor.isNull(4)) {
          _tmpCertificateUrl = null;
        } else {
          _tmpCertificateUrl = _cursor.getString(4);
        }
        final DateTime _tmpCreatedAt;
        final String _tmp;
        if (_cursor.isNull(5)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(5);
        }
        _tmpCreatedAt = __dateTimeDbConverter.fromString(_tmp);
        final DateTime _tmpExpiresAt;
        final String _tmp_1;
        if (_cursor.isNull(6)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(6);
        }
        _tmpExpiresAt = __dateTimeDbConverter.fromString(_tmp_1);
        final boolean _tmpIsPaymentNeededAction;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(7);
        _tmpIsPaymentNeededAction = _tmp_2 != 0;
        final boolean _tmpIsPersonalVerificationMissingAction;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(8);
        _tmpIsPersonalVerificationMissingAction = _tmp_3 != 0;
        final boolean _tmpIsPersonalVerificationPendingAction;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(9);
        _tmpIsPersonalVerificationPendingAction = _tmp_4 != 0;
        final boolean _tmpIsWebcamCorrectionPendingAction;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(10);
        _tmpIsWebcamCorrectionPendingAction = _tmp_5 != 0;
        final boolean _tmpIsCertificateGenerationPendingAction;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(11);
        _tmpIsCertificateGenerationPendingAction = _tmp_6 != 0;
        final String _tmpProvider;
        if (_cursor.isNull(12)) {
          _tmpProvider = null;
        } else {
          _tmpProvider = _cursor.getString(12);
        }
        final String _tmpIssuedAt;
        if (_cursor.isNull(13)) {
          _tmpIssuedAt = null;
        } else {
          _tmpIssuedAt = _cursor.getString(13);
        }
        final String _tmpExpiryDate;
        if (_cursor.isNull(14)) {
          _tmpExpiryDate = null;
        } else {
          _tmpExpiryDate = _cursor.getString(14);
        }
        final String _tmpRevokeDate;
        if (_cursor.isNull(15)) {
          _tmpRevokeDate = null;
        } else {
          _tmpRevokeDate = _cursor.getString(15);
        }
        final String _tmpStatus;
        if (_cursor.isNull(16)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(16);
        }
        _result = new CourseCompletion(_tmpCourseCompletionId,_tmpCourseId,_tmpCertificateUrl,_tmpTitle,_tmpThumbnail,_tmpIsPaymentNeededAction,_tmpIsPersonalVerificationMissingAction,_tmpIsPersonalVerificationPendingAction,_tmpIsWebcamCorrectionPendingAction,_tmpIsCertificateGenerationPendingAction,_tmpCreatedAt,_tmpExpiresAt,_tmpProvider,_tmpIssuedAt,_tmpExpiryDate,_tmpRevokeDate,_tmpStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns no extra type converters; the DateTime converter is created directly as a field of
  // this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
