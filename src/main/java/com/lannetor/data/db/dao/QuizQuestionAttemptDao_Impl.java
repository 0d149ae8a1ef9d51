/*
 * Writes and clears quiz question attempt rows in the QuizQuestionAttempt table through Room. The
 * constructor prepares two statements once: an insertion adapter that binds an entity's five
 * fields in column order, and a shared delete-by-user statement. Each public method runs its
 * statement inside its own transaction that is marked successful only after the work finishes, so
 * a failure partway through a batch writes none of it.
 */
package com.lannetor.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lannetor.data.models.entities.courses.QuizQuestionAttemptEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuizQuestionAttemptDao_Impl implements QuizQuestionAttemptDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<QuizQuestionAttemptEntity> __insertionAdapterOfQuizQuestionAttemptEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public QuizQuestionAttemptDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders 1 to 5 follow the column list in createQuery, so bind must keep the same order;
    // correct is stored as 1 or 0 and a null selectedOptions as SQL NULL.
    this.__insertionAdapterOfQuizQuestionAttemptEntity = new EntityInsertionAdapter<QuizQuestionAttemptEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `QuizQuestionAttempt` (`quizQuestionId`,`courseStepId`,`userId`,`correct`,`selectedOptions`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuizQuestionAttemptEntity value) {
        stmt.bindLong(1, value.getQuizQuestionId());
        stmt.bindLong(2, value.getCourseStepId());
        stmt.bindLong(3, value.getUserId());
        final int _tmp;
        _tmp = value.getCorrect() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getSelectedOptions() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSelectedOptions());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM QuizQuestionAttempt WHERE userId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOrReplace(final Iterable<? extends QuizQuestionAttemptEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuizQuestionAttemptEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Iterable<? extends QuizQuestionAttemptEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuizQuestionAttemptEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int userId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in the finally block after the transaction ends, so it
    // returns for reuse even if the delete throws.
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
