package com.lannetor.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.lannetor.data.models.entities.courses.UserPlayerConfigurationEntity;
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
public final class UserPlayerConfigurationDao_Impl implements UserPlayerConfigurationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserPlayerConfigurationEntity> __insertionAdapterOfUserPlayerConfigurationEntity;

  public UserPlayerConfigurationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserPlayerConfigurationEntity = new EntityInsertionAdapter<UserPlayerConfigurationEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `UserPlayerConfiguration` (`userId`,`courseId`,`courseVersion`,`registrationInstance`,`legacyData`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserPlayerConfigurationEntity value) {
        stmt.bindLong(1, value.getUserId());
        stmt.bindLong(2, value.getCourseId());
        stmt.bindLong(3, value.getCourseVersion());
        stmt.bindLong(4, value.getRegistrationInstance());
        if (value.getLegacyData() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLegacyData());
        }
      }
    };
  }

  @Override
  public void insertOrReplace(final Iterable<? extends UserPlayerConfigurationEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserPlayerConfigurationEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Iterable<? extends UserPlayerConfigurationEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserPlayerConfigurationEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
