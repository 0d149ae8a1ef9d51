package com.lannetor.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.lannetor.data.models.entities.progresses.ScormProgressEntity;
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
public final class ScormProgressDao_Impl implements ScormProgressDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ScormProgressEntity> __insertionAdapterOfScormProgressEntity;

  public ScormProgressDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScormProgressEntity = new EntityInsertionAdapter<ScormProgressEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ScormProgress` (`id`,`registrationInstance`,`courseId`,`userId`,`runtimeXml`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScormProgressEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getRegistrationInstance() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRegistrationInstance());
        }
        stmt.bindLong(3, value.getCourseId());
        stmt.bindLong(4, value.getUserId());
        if (value.getRuntimeXml() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRuntimeXml());
        }
      }
    };
  }

  @Override
  public void insertOrReplace(final Iterable<? extends ScormProgressEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScormProgressEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Iterable<? extends ScormProgressEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScormProgressEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
