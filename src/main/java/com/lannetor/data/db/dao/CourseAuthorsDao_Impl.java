package com.lannetor.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.lannetor.data.models.entities.courses.CourseAuthorEntity;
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
public final class CourseAuthorsDao_Impl implements CourseAuthorsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CourseAuthorEntity> __insertionAdapterOfCourseAuthorEntity;

  public CourseAuthorsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCourseAuthorEntity = new EntityInsertionAdapter<CourseAuthorEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CourseAuthors` (`courseId`,`authorId`,`index`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseAuthorEntity value) {
        stmt.bindLong(1, value.getCourseId());
        stmt.bindLong(2, value.getAuthorId());
        stmt.bindLong(3, value.getIndex());
      }
    };
  }

  @Override
  public void insertOrReplace(final Iterable<? extends CourseAuthorEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourseAuthorEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Iterable<? extends CourseAuthorEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourseAuthorEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
