package com.lannetor.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.lannetor.data.models.entities.courses.DefaultPlayerConfigurationEntity;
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
public final class DefaultPlayerConfigurationDao_Impl implements DefaultPlayerConfigurationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DefaultPlayerConfigurationEntity> __insertionAdapterOfDefaultPlayerConfigurationEntity;

  public DefaultPlayerConfigurationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDefaultPlayerConfigurationEntity = new EntityInsertionAdapter<DefaultPlayerConfigurationEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DefaultPlayerConfiguration` (`courseId`,`legacyData`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DefaultPlayerConfigurationEntity value) {
        stmt.bindLong(1, value.getCourseId());
        if (value.getLegacyData() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLegacyData());
        }
      }
    };
  }

  @Override
  public void insertOrReplace(final Iterable<? extends DefaultPlayerConfigurationEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDefaultPlayerConfigurationEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Iterable<? extends DefaultPlayerConfigurationEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDefaultPlayerConfigurationEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
