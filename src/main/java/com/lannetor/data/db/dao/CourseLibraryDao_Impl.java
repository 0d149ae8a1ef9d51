package com.lannetor.data.db.dao;

import android.database.Cursor;
import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.lannetor.data.db.converters.DateTimeDbConverter;
import com.lannetor.data.models.bo.courses.CourseLibraryItem;
import com.lannetor.data.models.entities.courses.CourseLibraryEntity;
import com.lannetor.data.models.entities.courses.OrganizationEntity;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Iterable;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;
import org.joda.time.DateTime;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class CourseLibraryDao_Impl implements CourseLibraryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CourseLibraryEntity> __insertionAdapterOfCourseLibraryEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final DateTimeDbConverter __dateTimeDbConverter = new DateTimeDbConverter();

  public CourseLibraryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCourseLibraryEntity = new EntityInsertionAdapter<CourseLibraryEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CourseLibrary` (`id`,`userId`,`name`,`organizationId`,`thumbnails`,`coursesCount`,`links`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseLibraryEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getOrganizationId());
        if (value.getThumbnails() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getThumbnails());
        }
        stmt.bindLong(6, value.getCoursesCount());
        if (value.getLinks() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLinks());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CourseLibrary WHERE userId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOrReplace(final Iterable<? extends CourseLibraryEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourseLibraryEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Iterable<? extends CourseLibraryEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourseLibraryEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final int userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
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
  public List<CourseLibraryItem> getCourseLibraries(final int userId) {
    final String _sql = "SELECT * FROM CourseLibrary WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
        final int _cursorIndexOfThumbnails = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails");
        final int _cursorIndexOfCoursesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "coursesCount");
        final int _cursorIndexOfLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "links");
        final LongSparseArray<OrganizationEntity> _collectionOrganization = new LongSparseArray<OrganizationEntity>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfOrganizationId);
          _collectionOrganization.put(_tmpKey, null);
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipOrganizationsAscomLannetorDataModelsEntitiesCoursesOrganizationEntity(_collectionOrganization);
        final List<CourseLibraryItem> _result = new ArrayList<CourseLibraryItem>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final CourseLibraryItem _item;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpUserId;
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final int _tmpOrganizationId;
          _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
          final String _tmpThumbnails;
          if (_cursor.isNull(_cursorIndexOfThumbnails)) {
            _tmpThumbnails = null;
          } else {
            _tmpThumbnails = _cursor.getString(_cursorIndexOfThumbnails);
          }
          final int _tmpCoursesCount;
          _tmpCoursesCount = _cursor.getInt(_cursorIndexOfCoursesCount);
          final String _tmpLinks;
          if (_cursor.isNull(_cursorIndexOfLinks)) {
            _tmpLinks = null;
          } else {
            _tmpLinks = _cursor.getString(_cursorIndexOfLinks);
          }
          OrganizationEntity _tmpOrganization = null;
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfOrganizationId);
          _tmpOrganization = _collectionOrganization.get(_tmpKey_1);
          _item = new CourseLibraryItem(_tmpId,_tmpUserId,_tmpName,_tmpOrganizationId,_tmpThumbnails,_tmpCoursesCount,_tmpLinks,_tmpOrganization);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<CourseLibraryItem>> getCourseLibrariesLiveData(final int userId) {
    final String _sql = "SELECT * FROM CourseLibrary WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Organizations","CourseLibrary"}, true, new Callable<List<CourseLibraryItem>>() {
      @Override
      public List<CourseLibraryItem> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
            final int _cursorIndexOfThumbnails = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails");
            final int _cursorIndexOfCoursesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "coursesCount");
            final int _cursorIndexOfLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "links");
            final LongSparseArray<OrganizationEntity> _collectionOrganization = new LongSparseArray<OrganizationEntity>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfOrganizationId);
              _collectionOrganization.put(_tmpKey, null);
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipOrganizationsAscomLannetorDataModelsEntitiesCoursesOrganizationEntity(_collectionOrganization);
            final List<CourseLibraryItem> _result = new ArrayList<CourseLibraryItem>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final CourseLibraryItem _item;
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final int _tmpUserId;
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final int _tmpOrganizationId;
              _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
              final String _tmpThumbnails;
              if (_cursor.isNull(_cursorIndexOfThumbnails)) {
                _tmpThumbnails = null;
              } else {
                _tmpThumbnails = _cursor.getString(_cursorIndexOfThumbnails);
              }
              final int _tmpCoursesCount;
              _tmpCoursesCount = _cursor.getInt(_cursorIndexOfCoursesCount);
              final String _tmpLinks;
              if (_cursor.isNull(_cursorIndexOfLinks)) {
                _tmpLinks = null;
              } else {
                _tmpLinks = _cursor.getString(_cursorIndexOfLinks);
              }
              OrganizationEntity _tmpOrganization = null;
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfOrganizationId);
              _tmpOrganization = _collectionOrganization.get(_tmpKey_1);
              _item = new CourseLibraryItem(_tmpId,_tmpUserId,_tmpName,_tmpOrganizationId,_tmpThumbnails,_tmpCoursesCount,_tmpLinks,_tmpOrganization);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private void __fetchRelationshipOrganizationsAscomLannetorDataModelsEntitiesCoursesOrganizationEntity(
      final LongSparseArray<OrganizationEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<OrganizationEntity> _tmpInnerMap = new LongSparseArray<OrganizationEntity>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipOrganizationsAscomLannetorDataModelsEntitiesCoursesOrganizationEntity(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<OrganizationEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipOrganizationsAscomLannetorDataModelsEntitiesCoursesOrganizationEntity(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `organizationId`,`name`,`avatar`,`bio`,`webUrl`,`facebookUrl`,`linkedInUrl`,`twitterUrl`,`activeSince`,`link` FROM `Organizations` WHERE `organizationId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "organizationId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfOrganizationId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfAvatar = 2;
      final int _cursorIndexOfBio = 3;
      final int _cursorIndexOfWebUrl = 4;
      final int _cursorIndexOfFacebookUrl = 5;
      final int _cursorIndexOfLinkedInUrl = 6;
      final int _cursorIndexOfTwitterUrl = 7;
      final int _cursorIndexOfActiveSince = 8;
      final int _cursorIndexOfLink = 9;
      while(_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final OrganizationEntity _item_1;
          final int _tmpOrganizationId;
          _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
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
          final String _tmpLink;
          if (_cursor.isNull(_cursorIndexOfLink)) {
            _tmpLink = null;
          } else {
            _tmpLink = _cursor.getString(_cursorIndexOfLink);
          }
          _item_1 = new OrganizationEntity(_tmpOrganizationId,_tmpName,_tmpAvatar,_tmpBio,_tmpWebUrl,_tmpFacebookUrl,_tmpLinkedInUrl,_tmpTwitterUrl,_tmpActiveSince,_tmpLink);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
