package com.lannetor.data.db.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.lannetor.data.db.converters.DateTimeDbConverter;
import com.lannetor.data.models.entities.courses.AuthorEntity;
import java.lang.Class;
import java.lang.Iterable;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.annotation.processing.Generated;
import org.joda.time.DateTime;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class AuthorsDao_Impl implements AuthorsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AuthorEntity> __insertionAdapterOfAuthorEntity;

  private final EntityInsertionAdapter<AuthorEntity> __insertionAdapterOfAuthorEntity_1;

  private final EntityDeletionOrUpdateAdapter<AuthorEntity> __updateAdapterOfAuthorEntity;

  private final DateTimeDbConverter __dateTimeDbConverter = new DateTimeDbConverter();

  public AuthorsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAuthorEntity = new EntityInsertionAdapter<AuthorEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Authors` (`authorId`,`firstName`,`lastName`,`avatar`,`bio`,`webUrl`,`facebookUrl`,`linkedInUrl`,`twitterUrl`,`activeSince`,`links`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuthorEntity value) {
        __bind(stmt, value);
      }
    };
    this.__insertionAdapterOfAuthorEntity_1 = new EntityInsertionAdapter<AuthorEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Authors` (`authorId`,`firstName`,`lastName`,`avatar`,`bio`,`webUrl`,`facebookUrl`,`linkedInUrl`,`twitterUrl`,`activeSince`,`links`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuthorEntity value) {
        __bind(stmt, value);
      }
    };
    this.__updateAdapterOfAuthorEntity = new EntityDeletionOrUpdateAdapter<AuthorEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Authors` SET `authorId` = ?,`firstName` = ?,`lastName` = ?,`avatar` = ?,`bio` = ?,`webUrl` = ?,`facebookUrl` = ?,`linkedInUrl` = ?,`twitterUrl` = ?,`activeSince` = ?,`links` = ? WHERE `authorId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuthorEntity value) {
        __bind(stmt, value);
        stmt.bindLong(12, value.getAuthorId());
      }
    };
  }

  private void __bind(SupportSQLiteStatement stmt, AuthorEntity value) {
    stmt.bindLong(1, value.getAuthorId());
    if (value.getFirstName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getFirstName());
    }
    if (value.getLastName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getLastName());
    }
    if (value.getAvatar() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getAvatar());
    }
    if (value.getBio() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getBio());
    }
    if (value.getWebUrl() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getWebUrl());
    }
    if (value.getFacebookUrl() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getFacebookUrl());
    }
    if (value.getLinkedInUrl() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getLinkedInUrl());
    }
    if (value.getTwitterUrl() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getTwitterUrl());
    }
    final String _tmp = __dateTimeDbConverter.toString(value.getActiveSince());
    if (_tmp == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, _tmp);
    }
    if (value.getLinks() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getLinks());
    }
  }

  @Override
  public void insertOrReplace(final Iterable<? extends AuthorEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAuthorEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Iterable<? extends AuthorEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAuthorEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertNew(final Iterable<AuthorEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAuthorEntity_1.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Iterable<AuthorEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAuthorEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AuthorEntity> getAuthors(final int courseId) {
    final String _sql = "select a.* from Authors a inner join CourseAuthors ca on ca.authorId = a.authorId where ca.courseId = ? order by ca.[index]";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "authorId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
      final int _cursorIndexOfWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "webUrl");
      final int _cursorIndexOfFacebookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookUrl");
      final int _cursorIndexOfLinkedInUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInUrl");
      final int _cursorIndexOfTwitterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterUrl");
      final int _cursorIndexOfActiveSince = CursorUtil.getColumnIndexOrThrow(_cursor, "activeSince");
      final int _cursorIndexOfLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "links");
      final List<AuthorEntity> _result = new ArrayList<AuthorEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AuthorEntity _item;
        final int _tmpAuthorId;
        _tmpAuthorId = _cursor.getInt(_cursorIndexOfAuthorId);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        final String _tmpBio;
        if (_cursor.isNull(_cursorIndexOfBio)) {
          _tmpBio = null;
        } else {
          _tmpBio = _cursor.getString(_cursorIndexOfBio);
        }
        final String _tmpWebUrl;
        if (_cursor.isNull(_cursorIndexOfWebUrl)) {
          _tmpWebUrl = null;
        } else {
          _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
        }
        final String _tmpFacebookUrl;
        if (_cursor.isNull(_cursorIndexOfFacebookUrl)) {
          _tmpFacebookUrl = null;
        } else {
          _tmpFacebookUrl = _cursor.getString(_cursorIndexOfFacebookUrl);
        }
        final String _tmpLinkedInUrl;
        if (_cursor.isNull(_cursorIndexOfLinkedInUrl)) {
          _tmpLinkedInUrl = null;
        } else {
          _tmpLinkedInUrl = _cursor.getString(_cursorIndexOfLinkedInUrl);
        }
        final String _tmpTwitterUrl;
        if (_cursor.isNull(_cursorIndexOfTwitterUrl)) {
          _tmpTwitterUrl = null;
        } else {
          _tmpTwitterUrl = _cursor.getString(_cursorIndexOfTwitterUrl);
        }
        final DateTime _tmpActiveSince;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfActiveSince)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfActiveSince);
        }
        _tmpActiveSince = __dateTimeDbConverter.fromString(_tmp);
        final String _tmpLinks;
        if (_cursor.isNull(_cursorIndexOfLinks)) {
          _tmpLinks = null;
        } else {
          _tmpLinks = _cursor.getString(_cursorIndexOfLinks);
        }
        _item = new AuthorEntity(_tmpAuthorId,_tmpFirstName,_tmpLastName,_tmpAvatar,_tmpBio,_tmpWebUrl,_tmpFacebookUrl,_tmpLinkedInUrl,_tmpTwitterUrl,_tmpActiveSince,_tmpLinks);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
