/*
 * Maintains the FeaturedCourses table, one row per course id with a featured flag. Batched writes
 * go through a shared insertion adapter, and a reusable statement clears the whole table. replace
 * hands off to the interface's default logic, passing this DAO.
 */
package com.lannetor.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lannetor.data.models.entities.courses.FeaturedCourseEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FeaturedCoursesDao_Impl implements FeaturedCoursesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FeaturedCourseEntity> __insertionAdapterOfFeaturedCourseEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FeaturedCoursesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeaturedCourseEntity = new EntityInsertionAdapter<FeaturedCourseEntity>(__db) {
      @Override
      public String createQuery() {
        // A conflicting row is overwritten rather than rejected.
        return "INSERT OR REPLACE INTO `FeaturedCourses` (`courseId`,`isFeatured`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeaturedCourseEntity value) {
        stmt.bindLong(1, value.getCourseId());
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
        final int _tmp = value.isFeatured() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    // A reusable statement that empties the table; deleteAll acquires it for each call and
    // releases it afterwards.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FeaturedCourses";
        return _query;
      }
    };
  }

  @Override
  public void insertOrReplace(final Iterable<? extends FeaturedCourseEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The batch runs in one transaction, so any failure rolls back every row in it.
      __insertionAdapterOfFeaturedCourseEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Iterable<? extends FeaturedCourseEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the same adapter, so this is also INSERT OR REPLACE.
      __insertionAdapterOfFeaturedCourseEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction opens and released in finally, so a
    // later deleteAll call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void replace(final Iterable<FeaturedCourseEntity> courses) {
    // Delegates to the interface's DefaultImpls helper, passing this instance; the steps replace
    // takes are defined there.
    FeaturedCoursesDao.DefaultImpls.replace(this, courses);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
