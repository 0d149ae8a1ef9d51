package com.lannetor.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.lannetor.data.db.converters.DateTimeDbConverter;
import com.lannetor.data.models.entities.courses.UsersEntity;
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
public final class UsersDao_Impl implements UsersDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UsersEntity> __insertionAdapterOfUsersEntity;

  private final DateTimeDbConverter __dateTimeDbConverter = new DateTimeDbConverter();

  public UsersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUsersEntity = new EntityInsertionAdapter<UsersEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Users` (`id`,`userId`,`name`,`type`,`avatar`,`bio`,`webUrl`,`facebookUrl`,`linkedInUrl`,`twitterUrl`,`activeSince`,`link`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UsersEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getUserId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAvatar());
        }
        if (value.getBio() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBio());
        }
        if (value.getWebUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWebUrl());
        }
        if (value.getFacebookUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFacebookUrl());
        }
        if (value.getLinkedInUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLinkedInUrl());
        }
        if (value.getTwitterUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTwitterUrl());
        }
        final String _tmp = __dateTimeDbConverter.toString(value.getActiveSince());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        if (value.getLink() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLink());
        }
      }
    };
  }

  @Override
  public void insertOrReplace(final Iterable<? extends UsersEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUsersEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Iterable<? extends UsersEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUsersEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
