package com.lannetor.data.db.dao;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.lannetor.cache.CacheType;
import com.lannetor.data.db.converters.DateTimeDbConverter;
import com.lannetor.data.models.entities.downloading.DownloadingFileEntity;
import java.lang.Class;
import java.lang.Exception;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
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
import androidx.lifecycle.LiveData;
import kotlinx.coroutines.flow.Flow;
import org.joda.time.DateTime;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadingFilesDao_Impl implements DownloadingFilesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DownloadingFileEntity> __insertionAdapterOfDownloadingFileEntity;

  private final DateTimeDbConverter __dateTimeDbConverter = new DateTimeDbConverter();

  private final SharedSQLiteStatement __preparedStmtOfUpdateProgress;

  private final SharedSQLiteStatement __preparedStmtOfDeleteGroup;

  public DownloadingFilesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfUpdateProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE DownloadingFiles SET loaded = ?, total = ?, state = ? WHERE downloadId = ?";
      }
    };
    this.__preparedStmtOfDeleteGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM DownloadingFiles WHERE groupId = ?";
      }
    };
    this.__insertionAdapterOfDownloadingFileEntity = new EntityInsertionAdapter<DownloadingFileEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DownloadingFiles` (`downloadId`,`groupId`,`url`,`fileName`,`path`,`loaded`,`total`,`state`,`type`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadingFileEntity value) {
        stmt.bindLong(1, value.getDownloadId());
        stmt.bindLong(2, value.getGroupId());
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileName());
        }
        if (value.getPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPath());
        }
        stmt.bindLong(6, value.getLoaded());
        stmt.bindLong(7, value.getTotal());
        if (value.getState() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, __State_enumToString(value.getState()));
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, __CacheType_enumToString(value.getType()));
        }
        final String _tmp = __dateTimeDbConverter.toString(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
      }
    };
  }

  @Override
  public void insertOrReplace(final Iterable<? extends DownloadingFileEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadingFileEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Iterable<? extends DownloadingFileEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadingFileEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<DownloadingFileEntity>> getFilesFlow(final List<Integer> groupIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM DownloadingFiles WHERE groupId IN (");
    final int _inputSize = groupIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : groupIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"DownloadingFiles"}, new Callable<List<DownloadingFileEntity>>() {
      @Override
      public List<DownloadingFileEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "loaded");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final List<DownloadingFileEntity> _result = new ArrayList<DownloadingFileEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DownloadingFileEntity _item_1;
            final int _tmpDownloadId;
            _tmpDownloadId = _cursor.getInt(_cursorIndexOfDownloadId);
            final int _tmpGroupId;
            _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final long _tmpLoaded;
            _tmpLoaded = _cursor.getLong(_cursorIndexOfLoaded);
            final long _tmpTotal;
            _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
            final DownloadingFileEntity.State _tmpState;
            _tmpState = __State_stringToEnum(_cursor.getString(_cursorIndexOfState));
            final CacheType _tmpType;
            _tmpType = __CacheType_stringToEnum(_cursor.getString(_cursorIndexOfType));
            final DateTime _tmpCreatedAt;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateTimeDbConverter.fromString(_tmp);
            _item_1 = new DownloadingFileEntity(_tmpDownloadId,_tmpGroupId,_tmpUrl,_tmpFileName,_tmpPath,_tmpLoaded,_tmpTotal,_tmpState,_tmpType,_tmpCreatedAt);
            _result.add(_item_1);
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

  @Override
  public LiveData<List<DownloadingFileEntity>> getFilesLiveData(final int groupId) {
    final String _sql = "SELECT * FROM DownloadingFiles WHERE groupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, groupId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"DownloadingFiles"}, false, new Callable<List<DownloadingFileEntity>>() {
      @Override
      public List<DownloadingFileEntity> call() throws Exception {
        return __readAll(DBUtil.query(__db, _statement, false, null));
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<DownloadingFileEntity> getAllFiles() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DownloadingFiles", 0);
    __db.assertNotSuspendingTransaction();
    try {
      return __readAll(DBUtil.query(__db, _statement, false, null));
    } finally {
      _statement.release();
    }
  }

  @Override
  public void updateProgress(final int downloadId, final long loaded, final long total,
      final DownloadingFileEntity.State state) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProgress.acquire();
    _stmt.bindLong(1, loaded);
    _stmt.bindLong(2, total);
    _stmt.bindString(3, __State_enumToString(state));
    _stmt.bindLong(4, downloadId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProgress.release(_stmt);
    }
  }

  @Override
  public void deleteGroup(final int groupId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroup.acquire();
    _stmt.bindLong(1, groupId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGroup.release(_stmt);
    }
  }

  private List<DownloadingFileEntity> __readAll(final Cursor _cursor) {
    try {
      final List<DownloadingFileEntity> _result = new ArrayList<DownloadingFileEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new DownloadingFileEntity(
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId")),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "groupId")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "url")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "fileName")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "path")),
            _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "loaded")),
            _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "total")),
            __State_stringToEnum(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "state"))),
            __CacheType_stringToEnum(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "type"))),
            __dateTimeDbConverter.fromString(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt")))));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private String __State_enumToString(final DownloadingFileEntity.State _value) {
    if (_value == null) {
      return null;
    } switch (_value) {
      case DOWNLOADING: return "DOWNLOADING";
      case DOWNLOADED: return "DOWNLOADED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  private String __CacheType_enumToString(final CacheType _value) {
    if (_value == null) {
      return null;
    } switch (_value) {
      case PII_CAPTURES: return "PII_CAPTURES";
      case QUIZ_CAPTURES: return "QUIZ_CAPTURES";
      case VIDEO: return "VIDEO";
      case IMAGE: return "IMAGE";
      case AUDIO: return "AUDIO";
      case CERTIFICATE: return "CERTIFICATE";
      case SCORM_PLAYER: return "SCORM_PLAYER";
      case SCORM_COURSE: return "SCORM_COURSE";
      case PDF: return "PDF";
      case EMBEDDED360: return "EMBEDDED360";
      case SUBTITLE: return "SUBTITLE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  private DownloadingFileEntity.State __State_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } switch (_value) {
      case "DOWNLOADING": return DownloadingFileEntity.State.DOWNLOADING;
      case "DOWNLOADED": return DownloadingFileEntity.State.DOWNLOADED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  private CacheType __CacheType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } switch (_value) {
      case "PII_CAPTURES": return CacheType.PII_CAPTURES;
      case "QUIZ_CAPTURES": return CacheType.QUIZ_CAPTURES;
      case "VIDEO": return CacheType.VIDEO;
      case "IMAGE": return CacheType.IMAGE;
      case "AUDIO": return CacheType.AUDIO;
      case "CERTIFICATE": return CacheType.CERTIFICATE;
      case "SCORM_PLAYER": return CacheType.SCORM_PLAYER;
      case "SCORM_COURSE": return CacheType.SCORM_COURSE;
      case "PDF": return CacheType.PDF;
      case "EMBEDDED360": return CacheType.EMBEDDED360;
      case "SUBTITLE": return CacheType.SUBTITLE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
