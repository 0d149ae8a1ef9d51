package com.lannetor.data.db.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.lannetor.data.db.converters.IntsListDbConverter;
import com.lannetor.data.models.entities.groups.GroupEntity;
import java.lang.Class;
import java.lang.Exception;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Iterable;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupsDao_Impl implements GroupsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GroupEntity> __insertionAdapterOfGroupEntity;

  private final IntsListDbConverter __intsListDbConverter = new IntsListDbConverter();

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public GroupsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupEntity = new EntityInsertionAdapter<GroupEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Groups` (`groupId`,`name`,`userId`,`index`,`source`,`legacyKey`,`emptyState`,`path`,`showAssignmentInformation`,`coursesIds`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupEntity value) {
        stmt.bindLong(1, value.getGroupId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getUserId());
        stmt.bindLong(4, value.getIndex());
        if (value.getSource() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, __Source_enumToString(value.getSource()));
        }
        if (value.getLegacyKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLegacyKey());
        }
        if (value.getEmptyState() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmptyState());
        }
        if (value.getPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPath());
        }
        final int _tmp = value.getShowAssignmentInformation() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final String _tmp_1 = __intsListDbConverter.toString(value.getCoursesIds());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Groups where userId = ? and source = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOrReplace(final Iterable<? extends GroupEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Iterable<? extends GroupEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int userId, final GroupEntity.Source source) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (source == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, __Source_enumToString(source));
    }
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
  public List<GroupEntity> getGroups(final int userId, final GroupEntity.Source source,
      final String path) {
    final String _sql = "select * from Groups g where g.userId in (0, ?) and g.source = ? and g.path = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (source == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __Source_enumToString(source));
    }
    _argIndex = 3;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfLegacyKey = CursorUtil.getColumnIndexOrThrow(_cursor, "legacyKey");
      final int _cursorIndexOfEmptyState = CursorUtil.getColumnIndexOrThrow(_cursor, "emptyState");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfShowAssignmentInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "showAssignmentInformation");
      final int _cursorIndexOfCoursesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "coursesIds");
      final List<GroupEntity> _result = new ArrayList<GroupEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupEntity _item;
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final GroupEntity.Source _tmpSource;
        _tmpSource = __Source_stringToEnum(_cursor.getString(_cursorIndexOfSource));
        final String _tmpLegacyKey;
        if (_cursor.isNull(_cursorIndexOfLegacyKey)) {
          _tmpLegacyKey = null;
        } else {
          _tmpLegacyKey = _cursor.getString(_cursorIndexOfLegacyKey);
        }
        final String _tmpEmptyState;
        if (_cursor.isNull(_cursorIndexOfEmptyState)) {
          _tmpEmptyState = null;
        } else {
          _tmpEmptyState = _cursor.getString(_cursorIndexOfEmptyState);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final boolean _tmpShowAssignmentInformation;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShowAssignmentInformation);
        _tmpShowAssignmentInformation = _tmp != 0;
        final List<Integer> _tmpCoursesIds;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCoursesIds)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCoursesIds);
        }
        _tmpCoursesIds = __intsListDbConverter.fromString(_tmp_1);
        _item = new GroupEntity(_tmpGroupId,_tmpName,_tmpUserId,_tmpIndex,_tmpSource,_tmpLegacyKey,_tmpEmptyState,_tmpPath,_tmpShowAssignmentInformation,_tmpCoursesIds);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GroupEntity> getGroupByLegacyKey(final int userId, final String legacyKey) {
    final String _sql = "select * from Groups g where g.userId = ? and g.legacyKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (legacyKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, legacyKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfLegacyKey = CursorUtil.getColumnIndexOrThrow(_cursor, "legacyKey");
      final int _cursorIndexOfEmptyState = CursorUtil.getColumnIndexOrThrow(_cursor, "emptyState");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfShowAssignmentInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "showAssignmentInformation");
      final int _cursorIndexOfCoursesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "coursesIds");
      final List<GroupEntity> _result = new ArrayList<GroupEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupEntity _item;
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final GroupEntity.Source _tmpSource;
        _tmpSource = __Source_stringToEnum(_cursor.getString(_cursorIndexOfSource));
        final String _tmpLegacyKey;
        if (_cursor.isNull(_cursorIndexOfLegacyKey)) {
          _tmpLegacyKey = null;
        } else {
          _tmpLegacyKey = _cursor.getString(_cursorIndexOfLegacyKey);
        }
        final String _tmpEmptyState;
        if (_cursor.isNull(_cursorIndexOfEmptyState)) {
          _tmpEmptyState = null;
        } else {
          _tmpEmptyState = _cursor.getString(_cursorIndexOfEmptyState);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final boolean _tmpShowAssignmentInformation;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShowAssignmentInformation);
        _tmpShowAssignmentInformation = _tmp != 0;
        final List<Integer> _tmpCoursesIds;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCoursesIds)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCoursesIds);
        }
        _tmpCoursesIds = __intsListDbConverter.fromString(_tmp_1);
        _item = new GroupEntity(_tmpGroupId,_tmpName,_tmpUserId,_tmpIndex,_tmpSource,_tmpLegacyKey,_tmpEmptyState,_tmpPath,_tmpShowAssignmentInformation,_tmpCoursesIds);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<GroupEntity>> getGroupsLiveData(final int userId,
      final GroupEntity.Source source) {
    final String _sql = "select * from Groups g where g.userId in (0, ?) and g.source = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (source == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __Source_enumToString(source));
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"Groups"}, false, new Callable<List<GroupEntity>>() {
      @Override
      public List<GroupEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfLegacyKey = CursorUtil.getColumnIndexOrThrow(_cursor, "legacyKey");
          final int _cursorIndexOfEmptyState = CursorUtil.getColumnIndexOrThrow(_cursor, "emptyState");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfShowAssignmentInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "showAssignmentInformation");
          final int _cursorIndexOfCoursesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "coursesIds");
          final List<GroupEntity> _result = new ArrayList<GroupEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GroupEntity _item;
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            final GroupEntity.Source _tmpSource;
            _tmpSource = __Source_stringToEnum(_cursor.getString(_cursorIndexOfSource));
            final String _tmpLegacyKey;
            if (_cursor.isNull(_cursorIndexOfLegacyKey)) {
              _tmpLegacyKey = null;
            } else {
              _tmpLegacyKey = _cursor.getString(_cursorIndexOfLegacyKey);
            }
            final String _tmpEmptyState;
            if (_cursor.isNull(_cursorIndexOfEmptyState)) {
              _tmpEmptyState = null;
            } else {
              _tmpEmptyState = _cursor.getString(_cursorIndexOfEmptyState);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final boolean _tmpShowAssignmentInformation;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShowAssignmentInformation);
            _tmpShowAssignmentInformation = _tmp != 0;
            final List<Integer> _tmpCoursesIds;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCoursesIds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCoursesIds);
            }
            _tmpCoursesIds = __intsListDbConverter.fromString(_tmp_1);
            _item = new GroupEntity(_tmpGroupId,_tmpName,_tmpUserId,_tmpIndex,_tmpSource,_tmpLegacyKey,_tmpEmptyState,_tmpPath,_tmpShowAssignmentInformation,_tmpCoursesIds);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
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

  private String __Source_enumToString(final GroupEntity.Source _value) {
    if (_value == null) {
      return null;
    } switch (_value) {
      case HOME: return "HOME";
      case EXPLORE: return "EXPLORE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  private GroupEntity.Source __Source_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } switch (_value) {
      case "HOME": return GroupEntity.Source.HOME;
      case "EXPLORE": return GroupEntity.Source.EXPLORE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
