package com.lannetor.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.lannetor.cache.CacheType;
import com.lannetor.data.db.converters.DateTimeDbConverter;
import com.lannetor.data.models.entities.downloading.DownloadingFileEntity;
import java.lang.Class;
import java.lang.IllegalArgumentException;
import java.lang.Iterable;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadingFilesDao_Impl implements DownloadingFilesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DownloadingFileEntity> __insertionAdapterOfDownloadingFileEntity;

  private final DateTimeDbConverter __dateTimeDbConverter = new DateTimeDbConverter();

  public DownloadingFilesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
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
}
