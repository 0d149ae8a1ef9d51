/*
 * Stores course rows in the Courses table and reads them back, turning each CourseEntity into one
 * flat row of 35 columns and rebuilding it on the way out. Writes go through one INSERT OR REPLACE
 * adapter inside a transaction. Reads either rebuild a full CourseEntity with nested duration,
 * price, image and description objects, or build lighter CourseItem objects together with their
 * organization, authors, assigned users, topics, offline record and bookmark. The CourseItem reads
 * share one shape: a first pass over the cursor collects ids into sparse arrays, the private
 * relation fetchers fill those arrays with follow-up IN queries, and a second pass over the
 * rewound cursor builds the items from the filled arrays. The four converter fields are shared by
 * every method and map enum and date values to and from the text kept in the columns.
 */
package com.lannetor.data.db.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lannetor.data.db.converters.ContentTypeDbConverter;
import com.lannetor.data.db.converters.CurrencyDbConverter;
import com.lannetor.data.db.converters.DateTimeDbConverter;
import com.lannetor.data.db.converters.SeeAllTypeDbConverter;
import com.lannetor.data.models.ContentType;
import com.lannetor.data.models.Currency;
import com.lannetor.data.models.SeeAllType;
import com.lannetor.data.models.bo.courses.CourseItem;
import com.lannetor.data.models.dto.courses.attributes.CourseDurationDto;
import com.lannetor.data.models.dto.courses.attributes.DescriptionDto;
import com.lannetor.data.models.dto.courses.attributes.ImageDto;
import com.lannetor.data.models.dto.courses.attributes.PriceDto;
import com.lannetor.data.models.dto.courses.attributes.VideoDto;
import com.lannetor.data.models.entities.courses.AuthorEntity;
import com.lannetor.data.models.entities.courses.CourseEntity;
import com.lannetor.data.models.entities.courses.OrganizationEntity;
import com.lannetor.data.models.entities.courses.TopicEntity;
import com.lannetor.data.models.entities.courses.UsersEntity;
import com.lannetor.data.models.entities.courses.bookmarks.BookmarkEntity;
import com.lannetor.data.models.entities.offline.OfflineCourseEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

/**
 * Implements CoursesDao over one RoomDatabase. Each method acquires its own statement and cursor
 * and gives both back before returning, except getCourse, whose statement must outlive the call
 * because the LiveData reruns the query later.
 */
@SuppressWarnings("unchecked")
public final class CoursesDao_Impl implements CoursesDao {
  /**
   * Database behind every statement, transaction and invalidation observer in this class. It is
   * set once in the constructor and never replaced, so all methods work against the same
   * connection pool.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor. It holds the insert SQL and the code that binds all 35 columns
   * of a CourseEntity, and both insert and insertOrReplace run through it, so the two write paths
   * always store a course the same way.
   */
  private final EntityInsertionAdapter<CourseEntity> __insertionAdapterOfCourseEntity;

  /**
   * Maps Currency to the text in price_currency and back. It is used when binding a price and when
   * rebuilding one in getCourse, getCourseById and getCoursePrice, so the same mapping must hold
   * both ways or a stored currency would not read back as itself.
   */
  private final CurrencyDbConverter __currencyDbConverter = new CurrencyDbConverter();

  /**
   * Maps ContentType to column text and back. One instance serves two columns, image_type and
   * description_video_type, so any change to its mapping affects both the image and the video of
   * every stored course.
   */
  private final ContentTypeDbConverter __contentTypeDbConverter = new ContentTypeDbConverter();

  /**
   * Parses the stored text of activeSince, downloadedAt and createdAt into joda DateTime values.
   * Only the relation fetchers use it, and only to read; nothing in this class writes through it.
   */
  private final DateTimeDbConverter __dateTimeDbConverter = new DateTimeDbConverter();

  /**
   * Maps a SeeAllType to the text compared against GroupCourses.type. It is used only to bind
   * arguments of the two group list queries, never to read a column.
   */
  private final SeeAllTypeDbConverter __seeAllTypeDbConverter = new SeeAllTypeDbConverter();

  /**
   * Keeps the database and builds the insertion adapter once, so every insert call reuses the same
   * SQL text and binding code rather than creating them per call.
   */
  public CoursesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter tied to this database. createQuery supplies the SQL and bind fills one
    // row's parameters; the base class runs bind once per entity handed to insert.
    this.__insertionAdapterOfCourseEntity = new EntityInsertionAdapter<CourseEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the parameter numbers used in bind: 1 to 16 are the flat fields,
        // 17 to 20 the duration, 21 to 26 the price, 27 to 31 the image, 32 and 33 the description
        // text and 34 and 35 its video. OR REPLACE removes any existing row that clashes on a key
        // and writes this one in its place, so saving a known course overwrites every column
        // rather than failing.
        return "INSERT OR REPLACE INTO `Courses` (`courseId`,`title`,`rating`,`reference`,`intendedFor`,`language`,`organizationId`,`isWebCamEnabled`,`deadlineDate`,`url`,`paymentRequired`,`kind`,`scormStepTitle`,`scormLessonTitle`,`scormLessonDescription`,`hideStepDuration`,`duration_seconds`,`duration_shortPrintable`,`duration_mediumPrintable`,`duration_longPrintable`,`price_currency`,`price_currencySymbol`,`price_amountCents`,`price_printable`,`price_appleProductId`,`price_googleProductId`,`image_url`,`image_type`,`image_caption`,`image_width`,`image_height`,`description_longDesc`,`description_shortDesk`,`description_video_url`,`description_video_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseEntity value) {
        // courseId has no null check and is always bound as a number, so every stored row carries
        // its id.
        stmt.bindLong(1, value.getCourseId());
        // Text columns follow one rule throughout bind: a null Java value becomes SQL NULL and
        // anything else is stored as given. The readers apply the inverse, turning NULL back into
        // null, so null text survives the round trip.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        // Rating is bound as a double here and read back with getFloat in every reader below.
        stmt.bindDouble(3, value.getRating());
        if (value.getReference() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReference());
        }
        if (value.getIntendedFor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIntendedFor());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLanguage());
        }
        // organizationId is bound without a null check. The CourseItem readers later use this
        // value as the key for loading the matching Organizations row.
        stmt.bindLong(7, value.getOrganizationId());
        final int _tmp;
        // Booleans are stored as 1 or 0. Readers treat any non-zero value as true, so a stored 1
        // reads back as true and 0 as false.
        _tmp = value.isWebCamEnabled() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getDeadlineDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDeadlineDate());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUrl());
        }
        final int _tmp_1;
        // Same 1/0 encoding for paymentRequired, kept in slot 11.
        _tmp_1 = value.getPaymentRequired() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        if (value.getKind() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getKind());
        }
        if (value.getScormStepTitle() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getScormStepTitle());
        }
        if (value.getScormLessonTitle() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getScormLessonTitle());
        }
        if (value.getScormLessonDescription() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getScormLessonDescription());
        }
        final int _tmp_2;
        // hideStepDuration goes to slot 16. Only the full-entity reads, getCourse and
        // getCourseById, read it back; the CourseItem queries do not select this column.
        _tmp_2 = value.getHideStepDuration() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        // Embedded duration. When the whole object is null, all four of its columns get NULL,
        // which is exactly the state the readers turn back into a null CourseDurationDto.
        final CourseDurationDto _tmpDuration = value.getDuration();
        if (_tmpDuration != null) {
          // Seconds is bound without a null check whenever a duration exists, so a stored duration
          // always has a non-NULL duration_seconds. Readers therefore rebuild it as an object even
          // when its three printable texts are all null.
          stmt.bindLong(17, _tmpDuration.getSeconds());
          if (_tmpDuration.getShortPrintable() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpDuration.getShortPrintable());
          }
          if (_tmpDuration.getMediumPrintable() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpDuration.getMediumPrintable());
          }
          if (_tmpDuration.getLongPrintable() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpDuration.getLongPrintable());
          }
        } else {
          // Null duration: slots 17 to 20 all become NULL so the readers' all-NULL test sees it as
          // absent.
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
        // Embedded price. A null price writes NULL into all six price columns, and the getCourse
        // and getCourseById readers return a null PriceDto only in that all-NULL case.
        final PriceDto _tmpPrice = value.getPrice();
        if (_tmpPrice != null) {
          // Currency passes through the converter first; if the converter returns null, the column
          // is stored as NULL like any other missing text.
          final String _tmp_3 = __currencyDbConverter.toString(_tmpPrice.getCurrency());
          if (_tmp_3 == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmp_3);
          }
          if (_tmpPrice.getCurrencySymbol() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpPrice.getCurrencySymbol());
          }
          // amountCents is always bound when a price exists. For example, a price whose only set
          // field is amountCents 499 still leaves one non-NULL column, so it reads back as a
          // PriceDto rather than null.
          stmt.bindLong(23, _tmpPrice.getAmountCents());
          if (_tmpPrice.getPrintable() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpPrice.getPrintable());
          }
          if (_tmpPrice.getAppleProductId() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpPrice.getAppleProductId());
          }
          if (_tmpPrice.getGoogleProductId() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpPrice.getGoogleProductId());
          }
        } else {
          // Null price: all six price slots are NULLed together, giving the all-NULL state readers
          // map back to null.
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
        }
        // Embedded image. Width and height are bound as numbers without null checks, so any stored
        // image has non-NULL size columns and reads back as an ImageDto even if its url, type and
        // caption are null.
        final ImageDto _tmpImage = value.getImage();
        if (_tmpImage != null) {
          if (_tmpImage.getUrl() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpImage.getUrl());
          }
          // Image type goes through the same ContentType converter that the video type uses at
          // slot 35.
          final String _tmp_4 = __contentTypeDbConverter.toString(_tmpImage.getType());
          if (_tmp_4 == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmp_4);
          }
          if (_tmpImage.getCaption() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpImage.getCaption());
          }
          stmt.bindLong(30, _tmpImage.getWidth());
          stmt.bindLong(31, _tmpImage.getHeight());
        } else {
          // Null image: slots 27 to 31 become NULL together.
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
        }
        // The description holds its own nested video, so there are two levels of null here: a null
        // description NULLs slots 32 to 35, while a present description with a null video NULLs
        // only 34 and 35.
        final DescriptionDto _tmpDescription = value.getDescription();
        if (_tmpDescription != null) {
          // A description whose two texts and video are all null is written as four NULLs, so
          // readers return it as a null description rather than an empty one.
          if (_tmpDescription.getLongDesc() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpDescription.getLongDesc());
          }
          if (_tmpDescription.getShortDesk() == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmpDescription.getShortDesk());
          }
          // Nested video of the description. Its url and converted type go into slots 34 and 35.
          final VideoDto _tmpVideo = _tmpDescription.getVideo();
          if (_tmpVideo != null) {
            if (_tmpVideo.getUrl() == null) {
              stmt.bindNull(34);
            } else {
              stmt.bindString(34, _tmpVideo.getUrl());
            }
            // Video type uses the shared ContentType converter; a null result is stored as NULL.
            final String _tmp_5 = __contentTypeDbConverter.toString(_tmpVideo.getType());
            if (_tmp_5 == null) {
              stmt.bindNull(35);
            } else {
              stmt.bindString(35, _tmp_5);
            }
          } else {
            // Description present but video null: only the two video slots become NULL, which
            // readers map back to a null VideoDto inside a non-null description.
            stmt.bindNull(34);
            stmt.bindNull(35);
          }
        } else {
          // Whole description null: all four description slots, including the video ones, become
          // NULL.
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
        }
      }
    };
  }

  /**
   * Writes every entity in items inside one transaction. If any insert throws,
   * setTransactionSuccessful is never reached and endTransaction rolls the whole batch back, so
   * either all rows are saved or none.
   */
  @Override
  public void insertOrReplace(final Iterable<? extends CourseEntity> items) {
    // Room's guard against calling this blocking method from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and runs the insert once per element, in the iteration order of items;
      // with OR REPLACE a later element with the same key overwrites an earlier one.
      __insertionAdapterOfCourseEntity.insert(items);
      // Marks the work to be kept; it must come after the last insert and before endTransaction,
      // or the batch is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is closed on both success and failure; it commits only if
      // setTransactionSuccessful ran.
      __db.endTransaction();
    }
  }

  /**
   * Same body and same adapter as insertOrReplace, so this method also replaces rows that clash on
   * a key rather than failing on them.
   */
  @Override
  public void insert(final Iterable<? extends CourseEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourseEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Loads CourseItem objects for the given ids, each with its related rows. Ids with no Courses
   * row are simply absent from the result, and since the SQL has no ORDER BY, the list follows the
   * cursor's row order rather than the order of ids.
   */
  @Override
  public List<CourseItem> getCourses(final List<Integer> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The outer SELECT picks 17 columns in a fixed order and every read below uses positions: 0
    // courseId, 1 title, 2 rating, 3 organizationId, 4 isWebCamEnabled, 5 deadlineDate, 6 url, 7
    // paymentRequired, 8 kind, 9 to 11 the SCORM texts, 12 to 15 the duration and 16 image_url.
    // Reordering this list would shift every index below.
    _stringBuilder.append("SELECT `courseId`, `title`, `rating`, `organizationId`, `isWebCamEnabled`, `deadlineDate`, `url`, `paymentRequired`, `kind`, `scormStepTitle`, `scormLessonTitle`, `scormLessonDescription`, `duration_seconds`, `duration_shortPrintable`, `duration_mediumPrintable`, `duration_longPrintable`, `image_url` FROM (SELECT * FROM Courses WHERE courseId IN(");
    final int _inputSize = ids.size();
    // Adds one placeholder per id: for ids [3, 7, 9] the SQL ends in IN(?,?,?)) and three
    // arguments are bound. An empty list gives IN(), which SQLite accepts and which matches no
    // row, so the method returns an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    final String _sql = _stringBuilder.toString();
    // Argument count equals the number of ids; the statement is sized for exactly that many
    // bindings.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : ids) {
      // A null element is bound as NULL; because NULL never equals a courseId, it matches no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        // Each Integer is unboxed and bound as a long. Argument indexes start at 1 and advance
        // once per element, null or not.
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Room's guard against running this blocking read inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The main query and the six relation queries below run in one transaction, so courses and
    // their related rows are read from one consistent state of the database.
    __db.beginTransaction();
    try {
      // maybeCopy is true here, as in every read below that also loads relations; the reads that
      // go through their rows only once pass false.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // sparse array of pojo items
        final LongSparseArray<OrganizationEntity> _collectionOrganizations = new LongSparseArray<OrganizationEntity>();
        // sparse array of collection items
        final LongSparseArray<ArrayList<AuthorEntity>> _collectionAuthors = new LongSparseArray<ArrayList<AuthorEntity>>();
        // sparse array of collection items
        final LongSparseArray<ArrayList<UsersEntity>> _collectionUsers = new LongSparseArray<ArrayList<UsersEntity>>();
        // sparse array of collection items
        final LongSparseArray<ArrayList<TopicEntity>> _collectionTopics = new LongSparseArray<ArrayList<TopicEntity>>();
        // sparse array of pojo items
        final LongSparseArray<OfflineCourseEntity> _collectionOfflineCourses = new LongSparseArray<OfflineCourseEntity>();
        // sparse array of pojo items
        final LongSparseArray<BookmarkEntity> _collectionBookmarks = new LongSparseArray<BookmarkEntity>();
        // First pass, keys only. organizationId at column 3 seeds the organization map; courseId
        // at column 0 seeds the author, user, topic, offline and bookmark maps.
        while(_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(3);
          // Putting null registers the key; the organization fetcher later swaps null for the
          // loaded entity, and a key with no Organizations row stays null.
          _collectionOrganizations.put(_tmpKey, null);
          final long _tmpKey_1 = _cursor.getLong(0);
          // Looking up before creating keeps one list per course id, so rows sharing a courseId
          // share a single list that the author fetcher fills once.
          ArrayList<AuthorEntity> _tmpAuthorsCollection = _collectionAuthors.get(_tmpKey_1);
          if (_tmpAuthorsCollection == null) {
            _tmpAuthorsCollection = new ArrayList<AuthorEntity>();
            _collectionAuthors.put(_tmpKey_1, _tmpAuthorsCollection);
          }
          final long _tmpKey_2 = _cursor.getLong(0);
          ArrayList<UsersEntity> _tmpUsersCollection = _collectionUsers.get(_tmpKey_2);
          if (_tmpUsersCollection == null) {
            _tmpUsersCollection = new ArrayList<UsersEntity>();
            _collectionUsers.put(_tmpKey_2, _tmpUsersCollection);
          }
          final long _tmpKey_3 = _cursor.getLong(0);
          ArrayList<TopicEntity> _tmpTopicsCollection = _collectionTopics.get(_tmpKey_3);
          if (_tmpTopicsCollection == null) {
            _tmpTopicsCollection = new ArrayList<TopicEntity>();
            _collectionTopics.put(_tmpKey_3, _tmpTopicsCollection);
          }
          final long _tmpKey_4 = _cursor.getLong(0);
          // Offline and bookmark relations are one object per course, so the key is only
          // registered with null and filled in later.
          _collectionOfflineCourses.put(_tmpKey_4, null);
          final long _tmpKey_5 = _cursor.getLong(0);
          _collectionBookmarks.put(_tmpKey_5, null);
        }
        // Rewinds to before the first row. Without this, the second loop's first moveToNext would
        // fail at the end of the cursor and the method would return an empty list.
        _cursor.moveToPosition(-1);
        // Each fetcher runs its own IN query over the collected keys and fills its map in place;
        // all six must finish before the second pass reads from the maps.
        __fetchRelationshipOrganizationsAscomLannetorDataModelsEntitiesCoursesOrganizationEntity(_collectionOrganizations);
        __fetchRelationshipAuthorsAscomLannetorDataModelsEntitiesCoursesAuthorEntity(_collectionAuthors);
        __fetchRelationshipUsersAscomLannetorDataModelsEntitiesCoursesUsersEntity(_collectionUsers);
        __fetchRelationshipTopicsAscomLannetorDataModelsEntitiesCoursesTopicEntity(_collectionTopics);
        __fetchRelationshipOfflineCoursesAscomLannetorDataModelsEntitiesOfflineOfflineCourseEntity(_collectionOfflineCourses);
        __fetchRelationshipBookmarksAscomLannetorDataModelsEntitiesCoursesBookmarksBookmarkEntity(_collectionBookmarks);
        // getCount only presizes the list; items are appended in cursor order.
        final List<CourseItem> _result = new ArrayList<CourseItem>(_cursor.getCount());
        // Second pass: builds one CourseItem per row from the columns plus the now-filled maps.
        while(_cursor.moveToNext()) {
          final int _tmpCourseId;
          _tmpCourseId = _cursor.getInt(0);
          final String _tmpTitle;
          if (_cursor.isNull(1)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(1);
          }
          final float _tmpRating;
          _tmpRating = _cursor.getFloat(2);
          final int _tmpOrganizationId;
          _tmpOrganizationId = _cursor.getInt(3);
          final boolean _tmpIsWebCamEnabled;
          final int _tmp;
          _tmp = _cursor.getInt(4);
          _tmpIsWebCamEnabled = _tmp != 0;
          final String _tmpDeadlineDate;
          if (_cursor.isNull(5)) {
            _tmpDeadlineDate = null;
          } else {
            _tmpDeadlineDate = _cursor.getString(5);
          }
          final String _tmpUrl;
          if (_cursor.isNull(6)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(6);
          }
          final boolean _tmpPaymentRequired;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(7);
          _tmpPaymentRequired = _tmp_1 != 0;
          final String _tmpKind;
          if (_cursor.isNull(8)) {
            _tmpKind = null;
          } else {
            _tmpKind = _cursor.getString(8);
          }
          final String _tmpScormStepTitle;
          if (_cursor.isNull(9)) {
            _tmpScormStepTitle = null;
          } else {
            _tmpScormStepTitle = _cursor.getString(9);
          }
          final String _tmpScormLessonTitle;
          if (_cursor.isNull(10)) {
            _tmpScormLessonTitle = null;
          } else {
            _tmpScormLessonTitle = _cursor.getString(10);
          }
          final String _tmpScormLessonDescription;
          if (_cursor.isNull(11)) {
            _tmpScormLessonDescription = null;
          } else {
            _tmpScormLessonDescription = _cursor.getString(11);
          }
          final CourseDurationDto _tmpDuration_1;
          // A CourseDurationDto is built unless all four duration columns are NULL. Since bind
          // always writes seconds when a duration exists, any stored duration comes back as an
          // object.
          final boolean _tmpDuration_1_IsNull = _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15);
          if (_tmpDuration_1_IsNull) {
            _tmpDuration_1 = null;
          } else {
            final int _tmpSeconds;
            _tmpSeconds = _cursor.getInt(12);
            final String _tmpShortPrintable;
            if (_cursor.isNull(13)) {
              _tmpShortPrintable = null;
            } else {
              _tmpShortPrintable = _cursor.getString(13);
            }
            final String _tmpMediumPrintable;
            if (_cursor.isNull(14)) {
              _tmpMediumPrintable = null;
            } else {
              _tmpMediumPrintable = _cursor.getString(14);
            }
            final String _tmpLongPrintable;
            if (_cursor.isNull(15)) {
              _tmpLongPrintable = null;
            } else {
              _tmpLongPrintable = _cursor.getString(15);
            }
            _tmpDuration_1 = new CourseDurationDto(_tmpSeconds,_tmpShortPrintable,_tmpMediumPrintable,_tmpLongPrintable);
          }
          final String _tmpImageUrl;
          if (_cursor.isNull(16)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(16);
          }
          // The organization is taken from the filled map by the same organizationId; it is null
          // when no Organizations row had that id.
          final OrganizationEntity _tmpOrganizations = _collectionOrganizations.get(_cursor.getLong(3));
          ArrayList<AuthorEntity> _tmpAuthorsCollection = _collectionAuthors.get(_cursor.getLong(0));
          // Fallback to a fresh empty list so CourseItem always receives a list, never null, for
          // authors, users and topics.
          if (_tmpAuthorsCollection == null) {
            _tmpAuthorsCollection = new ArrayList<AuthorEntity>();
          }
          ArrayList<UsersEntity> _tmpUsersCollection = _collectionUsers.get(_cursor.getLong(0));
          if (_tmpUsersCollection == null) {
            _tmpUsersCollection = new ArrayList<UsersEntity>();
          }
          ArrayList<TopicEntity> _tmpTopicsCollection = _collectionTopics.get(_cursor.getLong(0));
          if (_tmpTopicsCollection == null) {
            _tmpTopicsCollection = new ArrayList<TopicEntity>();
          }
          // Offline record and bookmark are null when no OfflineCourses or Bookmarks row has this
          // courseId.
          final OfflineCourseEntity _tmpOfflineCourses = _collectionOfflineCourses.get(_cursor.getLong(0));
          final BookmarkEntity _tmpBookmarks = _collectionBookmarks.get(_cursor.getLong(0));
          // Constructor order differs from column order (image_url is third, duration seventh).
          // Arguments match by position, so swapping two of the same type here would compile and
          // quietly mix fields.
          _result.add(new CourseItem(_tmpCourseId,_tmpTitle,_tmpImageUrl,_tmpDeadlineDate,_tmpRating,_tmpOrganizationId,_tmpDuration_1,_tmpOrganizations,_tmpAuthorsCollection,_tmpUsersCollection,_tmpTopicsCollection,_tmpPaymentRequired,_tmpKind,_tmpScormStepTitle,_tmpScormLessonTitle,_tmpScormLessonDescription,_tmpIsWebCamEnabled,_tmpUrl,_tmpOfflineCourses,_tmpBookmarks));
        }
        // Marks the read transaction successful only after the whole list is built; the
        // transaction changes no data either way.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Closes the cursor and returns the statement to Room's pool even if building an item
        // throws.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Ends the transaction after the cursor is closed, in finally so it always runs.
      __db.endTransaction();
    }
  }

  /**
   * Same two-pass read as getCourses(List) but over every row of Courses with no arguments. The
   * number of relation keys grows with the table, and the fetchers split them into batches once
   * they pass the bind limit.
   */
  @Override
  public List<CourseItem> getCourses() {
    // Wraps SELECT * FROM Courses in a subquery that projects the same 17 columns, in the same
    // order, as getCourses(List), so the positional indexes 0 to 16 below mean the same fields.
    final String _sql = "SELECT `courseId`, `title`, `rating`, `organizationId`, `isWebCamEnabled`, `deadlineDate`, `url`, `paymentRequired`, `kind`, `scormStepTitle`, `scormLessonTitle`, `scormLessonDescription`, `duration_seconds`, `duration_shortPrintable`, `duration_mediumPrintable`, `duration_longPrintable`, `image_url` FROM (SELECT * FROM Courses)";
    // No placeholders, so the statement is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // maybeCopy true, matching the other reads that walk their cursor twice.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // sparse array of pojo items
        final LongSparseArray<OrganizationEntity> _collectionOrganizations = new LongSparseArray<OrganizationEntity>();
        // sparse array of collection items
        final LongSparseArray<ArrayList<AuthorEntity>> _collectionAuthors = new LongSparseArray<ArrayList<AuthorEntity>>();
        // sparse array of collection items
        final LongSparseArray<ArrayList<UsersEntity>> _collectionUsers = new LongSparseArray<ArrayList<UsersEntity>>();
        // sparse array of collection items
        final LongSparseArray<ArrayList<TopicEntity>> _collectionTopics = new LongSparseArray<ArrayList<TopicEntity>>();
        // sparse array of pojo items
        final LongSparseArray<OfflineCourseEntity> _collectionOfflineCourses = new LongSparseArray<OfflineCourseEntity>();
        // sparse array of pojo items
        final LongSparseArray<BookmarkEntity> _collectionBookmarks = new LongSparseArray<BookmarkEntity>();
        // First pass: collects organizationId from column 3 and courseId from column 0 into the
        // six relation maps, as in getCourses(List).
        while(_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(3);
          _collectionOrganizations.put(_tmpKey, null);
          final long _tmpKey_1 = _cursor.getLong(0);
          ArrayList<AuthorEntity> _tmpAuthorsCollection = _collectionAuthors.get(_tmpKey_1);
          if (_tmpAuthorsCollection == null) {
            _tmpAuthorsCollection = new ArrayList<AuthorEntity>();
            _collectionAuthors.put(_tmpKey_1, _tmpAuthorsCollection);
          }
          final long _tmpKey_2 = _cursor.getLong(0);
          ArrayList<UsersEntity> _tmpUsersCollection = _collectionUsers.get(_tmpKey_2);
          if (_tmpUsersCollection == null) {
            _tmpUsersCollection = new ArrayList<UsersEntity>();
            _collectionUsers.put(_tmpKey_2, _tmpUsersCollection);
          }
          final long _tmpKey_3 = _cursor.getLong(0);
          ArrayList<TopicEntity> _tmpTopicsCollection = _collectionTopics.get(_tmpKey_3);
          if (_tmpTopicsCollection == null) {
            _tmpTopicsCollection = new ArrayList<TopicEntity>();
            _collectionTopics.put(_tmpKey_3, _tmpTopicsCollection);
          }
          final long _tmpKey_4 = _cursor.getLong(0);
          _collectionOfflineCourses.put(_tmpKey_4, null);
          final long _tmpKey_5 = _cursor.getLong(0);
          _collectionBookmarks.put(_tmpKey_5, null);
        }
        // Rewind so the building loop starts again at the first row.
        _cursor.moveToPosition(-1);
        // The six fetchers run before any item is built, so every map is complete when the second
        // pass reads it.
        __fetchRelationshipOrganizationsAscomLannetorDataModelsEntitiesCoursesOrganizationEntity(_collectionOrganizations);
        __fetchRelationshipAuthorsAscomLannetorDataModelsEntitiesCoursesAuthorEntity(_collectionAuthors);
        __fetchRelationshipUsersAscomLannetorDataModelsEntitiesCoursesUsersEntity(_collectionUsers);
        __fetchRelationshipTopicsAscomLannetorDataModelsEntitiesCoursesTopicEntity(_collectionTopics);
        __fetchRelationshipOfflineCoursesAscomLannetorDataModelsEntitiesOfflineOfflineCourseEntity(_collectionOfflineCourses);
        __fetchRelationshipBookmarksAscomLannetorDataModelsEntitiesCoursesBookmarksBookmarkEntity(_collectionBookmarks);
        // Presized from the row count; one CourseItem per Courses row.
        final List<CourseItem> _result = new ArrayList<CourseItem>(_cursor.getCount());
        // Second pass over all rows, reading the same positions as the first.
        while(_cursor.moveToNext()) {
          final int _tmpCourseId;
          _tmpCourseId = _cursor.getInt(0);
          final String _tmpTitle;
          if (_cursor.isNull(1)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(1);
          }
          final float _tmpRating;
          _tmpRating = _cursor.getFloat(2);
          final int _tmpOrganizationId;
          _tmpOrganizationId = _cursor.getInt(3);
          final boolean _tmpIsWebCamEnabled;
          final int _tmp;
          _tmp = _cursor.getInt(4);
          _tmpIsWebCamEnabled = _tmp != 0;
          final String _tmpDeadlineDate;
          if (_cursor.isNull(5)) {
            _tmpDeadlineDate = null;
          } else {
            _tmpDeadlineDate = _cursor.getString(5);
          }
          final String _tmpUrl;
          if (_cursor.isNull(6)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(6);
          }
          final boolean _tmpPaymentRequired;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(7);
          _tmpPaymentRequired = _tmp_1 != 0;
          final String _tmpKind;
          if (_cursor.isNull(8)) {
            _tmpKind = null;
          } else {
            _tmpKind = _cursor.getString(8);
          }
          final String _tmpScormStepTitle;
          if (_cursor.isNull(9)) {
            _tmpScormStepTitle = null;
          } else {
            _tmpScormStepTitle = _cursor.getString(9);
          }
          final String _tmpScormLessonTitle;
          if (_cursor.isNull(10)) {
            _tmpScormLessonTitle = null;
          } else {
            _tmpScormLessonTitle = _cursor.getString(10);
          }
          final String _tmpScormLessonDescription;
          if (_cursor.isNull(11)) {
            _tmpScormLessonDescription = null;
          } else {
            _tmpScormLessonDescription = _cursor.getString(11);
          }
          final CourseDurationDto _tmpDuration_1;
          // Duration stays null only when its four columns are all NULL.
          final boolean _tmpDuration_1_IsNull = _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15);
          if (_tmpDuration_1_IsNull) {
            _tmpDuration_1 = null;
          } else {
            final int _tmpSeconds;
            _tmpSeconds = _cursor.getInt(12);
            final String _tmpShortPrintable;
            if (_cursor.isNull(13)) {
              _tmpShortPrintable = null;
            } else {
              _tmpShortPrintable = _cursor.getString(13);
            }
            final String _tmpMediumPrintable;
            if (_cursor.isNull(14)) {
              _tmpMediumPrintable = null;
            } else {
              _tmpMediumPrintable = _cursor.getString(14);
            }
            final String _tmpLongPrintable;
            if (_cursor.isNull(15)) {
              _tmpLongPrintable = null;
            } else {
              _tmpLongPrintable = _cursor.getString(15);
            }
            _tmpDuration_1 = new CourseDurationDto(_tmpSeconds,_tmpShortPrintable,_tmpMediumPrintable,_tmpLongPrintable);
          }
          final String _tmpImageUrl;
          if (_cursor.isNull(16)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(16);
          }
          // Organization looked up by organizationId; null if the Organizations table has no such
          // id.
          final OrganizationEntity _tmpOrganizations = _collectionOrganizations.get(_cursor.getLong(3));
          ArrayList<AuthorEntity> _tmpAuthorsCollection = _collectionAuthors.get(_cursor.getLong(0));
          if (_tmpAuthorsCollection == null) {
            _tmpAuthorsCollection = new ArrayList<AuthorEntity>();
          }
          ArrayList<UsersEntity> _tmpUsersCollection = _collectionUsers.get(_cursor.getLong(0));
          if (_tmpUsersCollection == null) {
            _tmpUsersCollection = new ArrayList<UsersEntity>();
          }
          ArrayList<TopicEntity> _tmpTopicsCollection = _collectionTopics.get(_cursor.getLong(0));
          if (_tmpTopicsCollection == null) {
            _tmpTopicsCollection = new ArrayList<TopicEntity>();
          }
          // Null offline record or bookmark means no matching row for this courseId.
          final OfflineCourseEntity _tmpOfflineCourses = _collectionOfflineCourses.get(_cursor.getLong(0));
          final BookmarkEntity _tmpBookmarks = _collectionBookmarks.get(_cursor.getLong(0));
          // Same constructor argument order as in getCourses(List).
          _result.add(new CourseItem(_tmpCourseId,_tmpTitle,_tmpImageUrl,_tmpDeadlineDate,_tmpRating,_tmpOrganizationId,_tmpDuration_1,_tmpOrganizations,_tmpAuthorsCollection,_tmpUsersCollection,_tmpTopicsCollection,_tmpPaymentRequired,_tmpKind,_tmpScormStepTitle,_tmpScormLessonTitle,_tmpScormLessonDescription,_tmpIsWebCamEnabled,_tmpUrl,_tmpOfflineCourses,_tmpBookmarks));
        }
        // Marked successful after the list is complete.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Statement released back to the pool together with closing the cursor.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Picks one random featured course per call and builds it with its relations, or returns null
   * when none is featured. Although written as a LEFT JOIN, the WHERE on
   * FeaturedCourses.isFeatured = 1 drops every course without a matching FeaturedCourses row,
   * because such rows carry NULL in that column.
   */
  @Override
  public CourseItem getFeaturedCourse() {
    // ORDER BY RANDOM() with LIMIT 1 returns one arbitrary qualifying row, so two calls can return
    // different courses.
    final String _sql = "SELECT * FROM Courses LEFT JOIN FeaturedCourses ON Courses.courseId = FeaturedCourses.courseId WHERE FeaturedCourses.isFeatured = 1 ORDER BY RANDOM() LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // One transaction spans the main query and the relation queries, as in the list reads.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Columns are found by name because SELECT * over the join returns the columns of both
        // tables; getColumnIndexOrThrow throws if a required column is not in the result.
        final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
        final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
        final int _cursorIndexOfIsWebCamEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isWebCamEnabled");
        final int _cursorIndexOfDeadlineDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deadlineDate");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
        final int _cursorIndexOfPaymentRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentRequired");
        final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
        final int _cursorIndexOfScormStepTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "scormStepTitle");
        final int _cursorIndexOfScormLessonTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "scormLessonTitle");
        final int _cursorIndexOfScormLessonDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "scormLessonDescription");
        final int _cursorIndexOfDurationSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_seconds");
        final int _cursorIndexOfDurationShortPrintable = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_shortPrintable");
        final int _cursorIndexOfDurationMediumPrintable = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_mediumPrintable");
        final int _cursorIndexOfDurationLongPrintable = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_longPrintable");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
        // courseId exists in both joined tables. The join condition makes the two values equal for
        // every returned row, so whichever column the name lookup selects, the id read is the
        // same.
        final int _cursorIndexOfCourseId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
        // sparse array of pojo items
        final LongSparseArray<OrganizationEntity> _collectionOrganizations = new LongSparseArray<OrganizationEntity>();
        // sparse array of collection items
        final LongSparseArray<ArrayList<AuthorEntity>> _collectionAuthors = new LongSparseArray<ArrayList<AuthorEntity>>();
        // sparse array of collection items
        final LongSparseArray<ArrayList<UsersEntity>> _collectionUsers = new LongSparseArray<ArrayList<UsersEntity>>();
        // sparse array of collection items
        final LongSparseArray<ArrayList<TopicEntity>> _collectionTopics = new LongSparseArray<ArrayList<TopicEntity>>();
        // sparse array of pojo items
        final LongSparseArray<OfflineCourseEntity> _collectionOfflineCourses = new LongSparseArray<OfflineCourseEntity>();
        // sparse array of pojo items
        final LongSparseArray<BookmarkEntity> _collectionBookmarks = new LongSparseArray<BookmarkEntity>();
        // At most one row because of LIMIT 1, yet the same collect-then-fetch steps run so the
        // single item gets its relations.
        while(_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfOrganizationId);
          _collectionOrganizations.put(_tmpKey, null);
          // Course relations are keyed by the courseId found through the first name lookup.
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfCourseId);
          ArrayList<AuthorEntity> _tmpAuthorsCollection = _collectionAuthors.get(_tmpKey_1);
          if (_tmpAuthorsCollection == null) {
            _tmpAuthorsCollection = new ArrayList<AuthorEntity>();
            _collectionAuthors.put(_tmpKey_1, _tmpAuthorsCollection);
          }
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfCourseId);
          ArrayList<UsersEntity> _tmpUsersCollection = _collectionUsers.get(_tmpKey_2);
          if (_tmpUsersCollection == null) {
            _tmpUsersCollection = new ArrayList<UsersEntity>();
            _collectionUsers.put(_tmpKey_2, _tmpUsersCollection);
          }
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfCourseId);
          ArrayList<TopicEntity> _tmpTopicsCollection = _collectionTopics.get(_tmpKey_3);
          if (_tmpTopicsCollection == null) {
            _tmpTopicsCollection = new ArrayList<TopicEntity>();
            _collectionTopics.put(_tmpKey_3, _tmpTopicsCollection);
          }
          final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfCourseId);
          _collectionOfflineCourses.put(_tmpKey_4, null);
          final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfCourseId);
          _collectionBookmarks.put(_tmpKey_5, null);
        }
        // Rewind before reading the row again with moveToFirst.
        _cursor.moveToPosition(-1);
        // Relation maps are filled for the single course id before the item is built.
        __fetchRelationshipOrganizationsAscomLannetorDataModelsEntitiesCoursesOrganizationEntity(_collectionOrganizations);
        __fetchRelationshipAuthorsAscomLannetorDataModelsEntitiesCoursesAuthorEntity(_collectionAuthors);
        __fetchRelationshipUsersAscomLannetorDataModelsEntitiesCoursesUsersEntity(_collectionUsers);
        __fetchRelationshipTopicsAscomLannetorDataModelsEntitiesCoursesTopicEntity(_collectionTopics);
        __fetchRelationshipOfflineCoursesAscomLannetorDataModelsEntitiesOfflineOfflineCourseEntity(_collectionOfflineCourses);
        __fetchRelationshipBookmarksAscomLannetorDataModelsEntitiesCoursesBookmarksBookmarkEntity(_collectionBookmarks);
        final CourseItem _result;
        // moveToFirst reads the only row; when the query found no featured course it returns false
        // and the result is null.
        if(_cursor.moveToFirst()) {
          final int _tmpCourseId;
          _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final float _tmpRating;
          _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
          final int _tmpOrganizationId;
          _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
          final boolean _tmpIsWebCamEnabled;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsWebCamEnabled);
          _tmpIsWebCamEnabled = _tmp != 0;
          final String _tmpDeadlineDate;
          if (_cursor.isNull(_cursorIndexOfDeadlineDate)) {
            _tmpDeadlineDate = null;
          } else {
            _tmpDeadlineDate = _cursor.getString(_cursorIndexOfDeadlineDate);
          }
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final boolean _tmpPaymentRequired;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfPaymentRequired);
          _tmpPaymentRequired = _tmp_1 != 0;
          final String _tmpKind;
          if (_cursor.isNull(_cursorIndexOfKind)) {
            _tmpKind = null;
          } else {
            _tmpKind = _cursor.getString(_cursorIndexOfKind);
          }
          final String _tmpScormStepTitle;
          if (_cursor.isNull(_cursorIndexOfScormStepTitle)) {
            _tmpScormStepTitle = null;
          } else {
            _tmpScormStepTitle = _cursor.getString(_cursorIndexOfScormStepTitle);
          }
          final String _tmpScormLessonTitle;
          if (_cursor.isNull(_cursorIndexOfScormLessonTitle)) {
            _tmpScormLessonTitle = null;
          } else {
            _tmpScormLessonTitle = _cursor.getString(_cursorIndexOfScormLessonTitle);
          }
          final String _tmpScormLessonDescription;
          if (_cursor.isNull(_cursorIndexOfScormLessonDescription)) {
            _tmpScormLessonDescription = null;
          } else {
            _tmpScormLessonDescription = _cursor.getString(_cursorIndexOfScormLessonDescription);
          }
          final CourseDurationDto _tmpDuration;
          // Null duration only when all four duration columns are NULL.
          final boolean _tmpDuration_IsNull = _cursor.isNull(_cursorIndexOfDurationSeconds) && _cursor.isNull(_cursorIndexOfDurationShortPrintable) && _cursor.isNull(_cursorIndexOfDurationMediumPrintable) && _cursor.isNull(_cursorIndexOfDurationLongPrintable);
          if (_tmpDuration_IsNull) {
            _tmpDuration = null;
          } else {
            final int _tmpSeconds;
            _tmpSeconds = _cursor.getInt(_cursorIndexOfDurationSeconds);
            final String _tmpShortPrintable;
            if (_cursor.isNull(_cursorIndexOfDurationShortPrintable)) {
              _tmpShortPrintable = null;
            } else {
              _tmpShortPrintable = _cursor.getString(_cursorIndexOfDurationShortPrintable);
            }
            final String _tmpMediumPrintable;
            if (_cursor.isNull(_cursorIndexOfDurationMediumPrintable)) {
              _tmpMediumPrintable = null;
            } else {
              _tmpMediumPrintable = _cursor.getString(_cursorIndexOfDurationMediumPrintable);
            }
            final String _tmpLongPrintable;
            if (_cursor.isNull(_cursorIndexOfDurationLongPrintable)) {
              _tmpLongPrintable = null;
            } else {
              _tmpLongPrintable = _cursor.getString(_cursorIndexOfDurationLongPrintable);
            }
            _tmpDuration = new CourseDurationDto(_tmpSeconds,_tmpShortPrintable,_tmpMediumPrintable,_tmpLongPrintable);
          }
          final String _tmpImageUrl;
          if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          }
          final int _tmpCourseId_1;
          _tmpCourseId_1 = _cursor.getInt(_cursorIndexOfCourseId_1);
          // Organization from the filled map, or null when none matched.
          final OrganizationEntity _tmpOrganizations = _collectionOrganizations.get(_cursor.getLong(_cursorIndexOfOrganizationId));
          ArrayList<AuthorEntity> _tmpAuthorsCollection = _collectionAuthors.get(_cursor.getLong(_cursorIndexOfCourseId));
          if (_tmpAuthorsCollection == null) {
            _tmpAuthorsCollection = new ArrayList<AuthorEntity>();
          }
          ArrayList<UsersEntity> _tmpUsersCollection = _collectionUsers.get(_cursor.getLong(_cursorIndexOfCourseId));
          if (_tmpUsersCollection == null) {
            _tmpUsersCollection = new ArrayList<UsersEntity>();
          }
          ArrayList<TopicEntity> _tmpTopicsCollection = _collectionTopics.get(_cursor.getLong(_cursorIndexOfCourseId));
          if (_tmpTopicsCollection == null) {
            _tmpTopicsCollection = new ArrayList<TopicEntity>();
          }
          final OfflineCourseEntity _tmpOfflineCourses = _collectionOfflineCourses.get(_cursor.getLong(_cursorIndexOfCourseId));
          final BookmarkEntity _tmpBookmarks = _collectionBookmarks.get(_cursor.getLong(_cursorIndexOfCourseId));
          // Builds the single CourseItem with the same argument order as the list reads.
          _result = new CourseItem(_tmpCourseId,_tmpTitle,_tmpImageUrl,_tmpDeadlineDate,_tmpRating,_tmpOrganizationId,_tmpDuration,_tmpOrganizations,_tmpAuthorsCollection,_tmpUsersCollection,_tmpTopicsCollection,_tmpPaymentRequired,_tmpKind,_tmpScormStepTitle,_tmpScormLessonTitle,_tmpScormLessonDescription,_tmpIsWebCamEnabled,_tmpUrl,_tmpOfflineCourses,_tmpBookmarks);
        } else {
          // No featured course: the method returns null rather than throwing.
          _result = null;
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

  /**
   * Returns the course with this id only if it has a FeaturedCourses row with isFeatured = 1. A
   * course that exists in Courses but is not featured, or is featured with another value, yields
   * null.
   */
  @Override
  public CourseItem getFeaturedCourseById(final int id) {
    // Same join and filter as getFeaturedCourse, plus a match on FeaturedCourses.courseId; there
    // is no ORDER BY or LIMIT, and only the first row is turned into an item.
    final String _sql = "SELECT * FROM Courses LEFT JOIN FeaturedCourses ON Courses.courseId = FeaturedCourses.courseId WHERE FeaturedCourses.isFeatured = 1 AND FeaturedCourses.courseId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id fills the single placeholder on FeaturedCourses.courseId; with the join condition
    // this also fixes Courses.courseId.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Name-based lookups, needed because SELECT * over the join mixes the columns of both
        // tables.
        final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
        final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
        final int _cursorIndexOfIsWebCamEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isWebCamEnabled");
        final int _cursorIndexOfDeadlineDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deadlineDate");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
        final int _cursorIndexOfPaymentRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentRequired");
        final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
        final int _cursorIndexOfScormStepTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "scormStepTitle");
        final int _cursorIndexOfScormLessonTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "scormLessonTitle");
        final int _cursorIndexOfScormLessonDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "scormLessonDescription");
        final int _cursorIndexOfDurationSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_seconds");
        final int _cursorIndexOfDurationShortPrintable = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_shortPrintable");
        final int _cursorIndexOfDurationMediumPrintable = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_mediumPrintable");
        final int _cursorIndexOfDurationLongPrintable = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_longPrintable");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
        final int _cursorIndexOfCourseId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
        // sparse array of pojo items
        final LongSparseArray<OrganizationEntity> _collectionOrganizations = new LongSparseArray<OrganizationEntity>();
        // sparse array of collection items
        final LongSparseArray<ArrayList<AuthorEntity>> _collectionAuthors = new LongSparseArray<ArrayList<AuthorEntity>>();
        // sparse array of collection items
        final LongSparseArray<ArrayList<UsersEntity>> _collectionUsers = new LongSparseArray<ArrayList<UsersEntity>>();
        // sparse array of collection items
        final LongSparseArray<ArrayList<TopicEntity>> _collectionTopics = new LongSparseArray<ArrayList<TopicEntity>>();
        // sparse array of pojo items
        final LongSparseArray<OfflineCourseEntity> _collectionOfflineCourses = new LongSparseArray<OfflineCourseEntity>();
        // sparse array of pojo items
        final LongSparseArray<BookmarkEntity> _collectionBookmarks = new LongSparseArray<BookmarkEntity>();
        // Collects relation keys from every returned row before any item is built.
        while(_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfOrganizationId);
          _collectionOrganizations.put(_tmpKey, null);
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfCourseId);
          ArrayList<AuthorEntity> _tmpAuthorsCollection = _collectionAuthors.get(_tmpKey_1);
          if (_tmpAuthorsCollection == null) {
            _tmpAuthorsCollection = new ArrayList<AuthorEntity>();
            _collectionAuthors.put(_tmpKey_1, _tmpAuthorsCollection);
          }
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfCourseId);
          ArrayList<UsersEntity> _tmpUsersCollection = _collectionUsers.get(_tmpKey_2);
          if (_tmpUsersCollection == null) {
            _tmpUsersCollection = new ArrayList<UsersEntity>();
            _collectionUsers.put(_tmpKey_2, _tmpUsersCollection);
          }
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfCourseId);
          ArrayList<TopicEntity> _tmpTopicsCollection = _collectionTopics.get(_tmpKey_3);
          if (_tmpTopicsCollection == null) {
            _tmpTopicsCollection = new ArrayList<TopicEntity>();
            _collectionTopics.put(_tmpKey_3, _tmpTopicsCollection);
          }
          final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfCourseId);
          _collectionOfflineCourses.put(_tmpKey_4, null);
          final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfCourseId);
          _collectionBookmarks.put(_tmpKey_5, null);
        }
        // Rewind so moveToFirst below re-reads the first row.
        _cursor.moveToPosition(-1);
        // Relations are loaded for all collected keys before the item is built.
        __fetchRelationshipOrganizationsAscomLannetorDataModelsEntitiesCoursesOrganizationEntity(_collectionOrganizations);
        __fetchRelationshipAuthorsAscomLannetorDataModelsEntitiesCoursesAuthorEntity(_collectionAuthors);
        __fetchRelationshipUsersAscomLannetorDataModelsEntitiesCoursesUsersEntity(_collectionUsers);
        __fetchRelationshipTopicsAscomLannetorDataModelsEntitiesCoursesTopicEntity(_collectionTopics);
        __fetchRelationshipOfflineCoursesAscomLannetorDataModelsEntitiesOfflineOfflineCourseEntity(_collectionOfflineCourses);
        __fetchRelationshipBookmarksAscomLannetorDataModelsEntitiesCoursesBookmarksBookmarkEntity(_collectionBookmarks);
        final CourseItem _result;
        // Only the first row becomes the result; other rows, if any, still had their relations
        // loaded in the first pass.
        if(_cursor.moveToFirst()) {
          final int _tmpCourseId;
          _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final float _tmpRating;
          _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
          final int _tmpOrganizationId;
          _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
          final boolean _tmpIsWebCamEnabled;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsWebCamEnabled);
          _tmpIsWebCamEnabled = _tmp != 0;
          final String _tmpDeadlineDate;
          if (_cursor.isNull(_cursorIndexOfDeadlineDate)) {
            _tmpDeadlineDate = null;
          } else {
            _tmpDeadlineDate = _cursor.getString(_cursorIndexOfDeadlineDate);
          }
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final boolean _tmpPaymentRequired;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfPaymentRequired);
          _tmpPaymentRequired = _tmp_1 != 0;
          final String _tmpKind;
          if (_cursor.isNull(_cursorIndexOfKind)) {
            _tmpKind = null;
          } else {
            _tmpKind = _cursor.getString(_cursorIndexOfKind);
          }
          final String _tmpScormStepTitle;
          if (_cursor.isNull(_cursorIndexOfScormStepTitle)) {
            _tmpScormStepTitle = null;
          } else {
            _tmpScormStepTitle = _cursor.getString(_cursorIndexOfScormStepTitle);
          }
          final String _tmpScormLessonTitle;
          if (_cursor.isNull(_cursorIndexOfScormLessonTitle)) {
            _tmpScormLessonTitle = null;
          } else {
            _tmpScormLessonTitle = _cursor.getString(_cursorIndexOfScormLessonTitle);
          }
          final String _tmpScormLessonDescription;
          if (_cursor.isNull(_cursorIndexOfScormLessonDescription)) {
            _tmpScormLessonDescription = null;
          } else {
            _tmpScormLessonDescription = _cursor.getString(_cursorIndexOfScormLessonDescription);
          }
          final CourseDurationDto _tmpDuration;
          // Duration rule as elsewhere: null only when all four columns are NULL.
          final boolean _tmpDuration_IsNull = _cursor.isNull(_cursorIndexOfDurationSeconds) && _cursor.isNull(_cursorIndexOfDurationShortPrintable) && _cursor.isNull(_cursorIndexOfDurationMediumPrintable) && _cursor.isNull(_cursorIndexOfDurationLongPrintable);
          if (_tmpDuration_IsNull) {
            _tmpDuration = null;
          } else {
            final int _tmpSeconds;
            _tmpSeconds = _cursor.getInt(_cursorIndexOfDurationSeconds);
            final String _tmpShortPrintable;
            if (_cursor.isNull(_cursorIndexOfDurationShortPrintable)) {
              _tmpShortPrintable = null;
            } else {
              _tmpShortPrintable = _cursor.getString(_cursorIndexOfDurationShortPrintable);
            }
            final String _tmpMediumPrintable;
            if (_cursor.isNull(_cursorIndexOfDurationMediumPrintable)) {
              _tmpMediumPrintable = null;
            } else {
              _tmpMediumPrintable = _cursor.getString(_cursorIndexOfDurationMediumPrintable);
            }
            final String _tmpLongPrintable;
            if (_cursor.isNull(_cursorIndexOfDurationLongPrintable)) {
              _tmpLongPrintable = null;
            } else {
              _tmpLongPrintable = _cursor.getString(_cursorIndexOfDurationLongPrintable);
            }
            _tmpDuration = new CourseDurationDto(_tmpSeconds,_tmpShortPrintable,_tmpMediumPrintable,_tmpLongPrintable);
          }
          final String _tmpImageUrl;
          if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          }
          final int _tmpCourseId_1;
          _tmpCourseId_1 = _cursor.getInt(_cursorIndexOfCourseId_1);
          // Organization of the featured course, null if its id has no Organizations row.
          final OrganizationEntity _tmpOrganizations = _collectionOrganizations.get(_cursor.getLong(_cursorIndexOfOrganizationId));
          ArrayList<AuthorEntity> _tmpAuthorsCollection = _collectionAuthors.get(_cursor.getLong(_cursorIndexOfCourseId));
          if (_tmpAuthorsCollection == null) {
            _tmpAuthorsCollection = new ArrayList<AuthorEntity>();
          }
          ArrayList<UsersEntity> _tmpUsersCollection = _collectionUsers.get(_cursor.getLong(_cursorIndexOfCourseId));
          if (_tmpUsersCollection == null) {
            _tmpUsersCollection = new ArrayList<UsersEntity>();
          }
          ArrayList<TopicEntity> _tmpTopicsCollection = _collectionTopics.get(_cursor.getLong(_cursorIndexOfCourseId));
          if (_tmpTopicsCollection == null) {
            _tmpTopicsCollection = new ArrayList<TopicEntity>();
          }
          final OfflineCourseEntity _tmpOfflineCourses = _collectionOfflineCourses.get(_cursor.getLong(_cursorIndexOfCourseId));
          final BookmarkEntity _tmpBookmarks = _collectionBookmarks.get(_cursor.getLong(_cursorIndexOfCourseId));
          // Same argument order as every other CourseItem construction here.
          _result = new CourseItem(_tmpCourseId,_tmpTitle,_tmpImageUrl,_tmpDeadlineDate,_tmpRating,_tmpOrganizationId,_tmpDuration,_tmpOrganizations,_tmpAuthorsCollection,_tmpUsersCollection,_tmpTopicsCollection,_tmpPaymentRequired,_tmpKind,_tmpScormStepTitle,_tmpScormLessonTitle,_tmpScormLessonDescription,_tmpIsWebCamEnabled,_tmpUrl,_tmpOfflineCourses,_tmpBookmarks);
        } else {
          // Null when the id is not featured or has no Courses row.
          _result = null;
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

  /**
   * Returns an observable CourseEntity. Room reruns the callable whenever the Courses table
   * changes and delivers the new value, which is null when the row is gone or never existed.
   */
  @Override
  public LiveData<CourseEntity> getCourse(final int courseId) {
    final String _sql = "SELECT * FROM Courses WHERE courseId = ?";
    // The statement is acquired and bound once here and reused by every rerun of the callable, so
    // it cannot be released at the end of a single call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    // Only Courses is watched, so changes in other tables do not trigger a reload. The true flag
    // marks the query as run in a transaction, matching the begin and end calls inside call().
    return __db.getInvalidationTracker().createLiveData(new String[]{"Courses"}, true, new Callable<CourseEntity>() {
      @Override
      public CourseEntity call() throws Exception {
        // Each rerun opens its own transaction around the read.
        __db.beginTransaction();
        try {
          // maybeCopy false: the row is read once and there are no relation queries.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Full-entity reads look up all 35 columns by name, so they do not depend on the
            // column order of the table.
            final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
            final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
            final int _cursorIndexOfIntendedFor = CursorUtil.getColumnIndexOrThrow(_cursor, "intendedFor");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
            final int _cursorIndexOfIsWebCamEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isWebCamEnabled");
            final int _cursorIndexOfDeadlineDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deadlineDate");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfPaymentRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentRequired");
            final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
            final int _cursorIndexOfScormStepTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "scormStepTitle");
            final int _cursorIndexOfScormLessonTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "scormLessonTitle");
            final int _cursorIndexOfScormLessonDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "scormLessonDescription");
            final int _cursorIndexOfHideStepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "hideStepDuration");
            final int _cursorIndexOfDurationSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_seconds");
            final int _cursorIndexOfDurationShortPrintable = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_shortPrintable");
            final int _cursorIndexOfDurationMediumPrintable = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_mediumPrintable");
            final int _cursorIndexOfDurationLongPrintable = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_longPrintable");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "price_currency");
            final int _cursorIndexOfCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "price_currencySymbol");
            final int _cursorIndexOfAmountCents = CursorUtil.getColumnIndexOrThrow(_cursor, "price_amountCents");
            final int _cursorIndexOfPrintable = CursorUtil.getColumnIndexOrThrow(_cursor, "price_printable");
            final int _cursorIndexOfAppleProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "price_appleProductId");
            final int _cursorIndexOfGoogleProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "price_googleProductId");
            final int _cursorIndexOfUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "image_type");
            final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "image_caption");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
            final int _cursorIndexOfLongDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "description_longDesc");
            final int _cursorIndexOfShortDesk = CursorUtil.getColumnIndexOrThrow(_cursor, "description_shortDesk");
            final int _cursorIndexOfUrl_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "description_video_url");
            final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "description_video_type");
            final CourseEntity _result;
            // Only the first row is read; with no row the emitted value is null.
            if(_cursor.moveToFirst()) {
              final int _tmpCourseId;
              _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final float _tmpRating;
              _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
              final String _tmpReference;
              if (_cursor.isNull(_cursorIndexOfReference)) {
                _tmpReference = null;
              } else {
                _tmpReference = _cursor.getString(_cursorIndexOfReference);
              }
              final String _tmpIntendedFor;
              if (_cursor.isNull(_cursorIndexOfIntendedFor)) {
                _tmpIntendedFor = null;
              } else {
                _tmpIntendedFor = _cursor.getString(_cursorIndexOfIntendedFor);
              }
              final String _tmpLanguage;
              if (_cursor.isNull(_cursorIndexOfLanguage)) {
                _tmpLanguage = null;
              } else {
                _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
              }
              final int _tmpOrganizationId;
              _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
              final boolean _tmpIsWebCamEnabled;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsWebCamEnabled);
              _tmpIsWebCamEnabled = _tmp != 0;
              final String _tmpDeadlineDate;
              if (_cursor.isNull(_cursorIndexOfDeadlineDate)) {
                _tmpDeadlineDate = null;
              } else {
                _tmpDeadlineDate = _cursor.getString(_cursorIndexOfDeadlineDate);
              }
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              }
              final boolean _tmpPaymentRequired;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfPaymentRequired);
              _tmpPaymentRequired = _tmp_1 != 0;
              final String _tmpKind;
              if (_cursor.isNull(_cursorIndexOfKind)) {
                _tmpKind = null;
              } else {
                _tmpKind = _cursor.getString(_cursorIndexOfKind);
              }
              final String _tmpScormStepTitle;
              if (_cursor.isNull(_cursorIndexOfScormStepTitle)) {
                _tmpScormStepTitle = null;
              } else {
                _tmpScormStepTitle = _cursor.getString(_cursorIndexOfScormStepTitle);
              }
              final String _tmpScormLessonTitle;
              if (_cursor.isNull(_cursorIndexOfScormLessonTitle)) {
                _tmpScormLessonTitle = null;
              } else {
                _tmpScormLessonTitle = _cursor.getString(_cursorIndexOfScormLessonTitle);
              }
              final String _tmpScormLessonDescription;
              if (_cursor.isNull(_cursorIndexOfScormLessonDescription)) {
                _tmpScormLessonDescription = null;
              } else {
                _tmpScormLessonDescription = _cursor.getString(_cursorIndexOfScormLessonDescription);
              }
              final boolean _tmpHideStepDuration;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfHideStepDuration);
              // Any non-zero value reads as true, matching the 1/0 written by bind.
              _tmpHideStepDuration = _tmp_2 != 0;
              final CourseDurationDto _tmpDuration;
              // CourseDurationDto is null only when all four duration columns are NULL.
              final boolean _tmpDuration_IsNull = _cursor.isNull(_cursorIndexOfDurationSeconds) && _cursor.isNull(_cursorIndexOfDurationShortPrintable) && _cursor.isNull(_cursorIndexOfDurationMediumPrintable) && _cursor.isNull(_cursorIndexOfDurationLongPrintable);
              if (_tmpDuration_IsNull) {
                _tmpDuration = null;
              } else {
                final int _tmpSeconds;
                _tmpSeconds = _cursor.getInt(_cursorIndexOfDurationSeconds);
                final String _tmpShortPrintable;
                if (_cursor.isNull(_cursorIndexOfDurationShortPrintable)) {
                  _tmpShortPrintable = null;
                } else {
                  _tmpShortPrintable = _cursor.getString(_cursorIndexOfDurationShortPrintable);
                }
                final String _tmpMediumPrintable;
                if (_cursor.isNull(_cursorIndexOfDurationMediumPrintable)) {
                  _tmpMediumPrintable = null;
                } else {
                  _tmpMediumPrintable = _cursor.getString(_cursorIndexOfDurationMediumPrintable);
                }
                final String _tmpLongPrintable;
                if (_cursor.isNull(_cursorIndexOfDurationLongPrintable)) {
                  _tmpLongPrintable = null;
                } else {
                  _tmpLongPrintable = _cursor.getString(_cursorIndexOfDurationLongPrintable);
                }
                _tmpDuration = new CourseDurationDto(_tmpSeconds,_tmpShortPrintable,_tmpMediumPrintable,_tmpLongPrintable);
              }
              final PriceDto _tmpPrice;
              // PriceDto is null only when all six price columns are NULL, the state bind writes
              // for a null price. Any single non-NULL column, such as price_amountCents holding 0,
              // yields a PriceDto.
              final boolean _tmpPrice_IsNull = _cursor.isNull(_cursorIndexOfCurrency) && _cursor.isNull(_cursorIndexOfCurrencySymbol) && _cursor.isNull(_cursorIndexOfAmountCents) && _cursor.isNull(_cursorIndexOfPrintable) && _cursor.isNull(_cursorIndexOfAppleProductId) && _cursor.isNull(_cursorIndexOfGoogleProductId);
              if (_tmpPrice_IsNull) {
                _tmpPrice = null;
              } else {
                final Currency _tmpCurrency;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfCurrency)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getString(_cursorIndexOfCurrency);
                }
                // The converter receives null when the column is NULL; the Currency it returns for
                // null is whatever it maps null to.
                _tmpCurrency = __currencyDbConverter.fromString(_tmp_3);
                final String _tmpCurrencySymbol;
                if (_cursor.isNull(_cursorIndexOfCurrencySymbol)) {
                  _tmpCurrencySymbol = null;
                } else {
                  _tmpCurrencySymbol = _cursor.getString(_cursorIndexOfCurrencySymbol);
                }
                final int _tmpAmountCents;
                _tmpAmountCents = _cursor.getInt(_cursorIndexOfAmountCents);
                final String _tmpPrintable;
                if (_cursor.isNull(_cursorIndexOfPrintable)) {
                  _tmpPrintable = null;
                } else {
                  _tmpPrintable = _cursor.getString(_cursorIndexOfPrintable);
                }
                final String _tmpAppleProductId;
                if (_cursor.isNull(_cursorIndexOfAppleProductId)) {
                  _tmpAppleProductId = null;
                } else {
                  _tmpAppleProductId = _cursor.getString(_cursorIndexOfAppleProductId);
                }
                final String _tmpGoogleProductId;
                if (_cursor.isNull(_cursorIndexOfGoogleProductId)) {
                  _tmpGoogleProductId = null;
                } else {
                  _tmpGoogleProductId = _cursor.getString(_cursorIndexOfGoogleProductId);
                }
                _tmpPrice = new PriceDto(_tmpCurrency,_tmpCurrencySymbol,_tmpAmountCents,_tmpPrintable,_tmpAppleProductId,_tmpGoogleProductId);
              }
              final ImageDto _tmpImage;
              // ImageDto is null only when all five image columns are NULL; since bind always
              // writes width and height for a present image, a stored image reads back present.
              final boolean _tmpImage_IsNull = _cursor.isNull(_cursorIndexOfUrl_1) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCaption) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight);
              if (_tmpImage_IsNull) {
                _tmpImage = null;
              } else {
                final String _tmpUrl_1;
                if (_cursor.isNull(_cursorIndexOfUrl_1)) {
                  _tmpUrl_1 = null;
                } else {
                  _tmpUrl_1 = _cursor.getString(_cursorIndexOfUrl_1);
                }
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getString(_cursorIndexOfType);
                }
                final ContentType _tmpType;
                // Image type text mapped back through the shared ContentType converter.
                _tmpType = __contentTypeDbConverter.fromString(_tmp_4);
                final String _tmpCaption;
                if (_cursor.isNull(_cursorIndexOfCaption)) {
                  _tmpCaption = null;
                } else {
                  _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
                }
                final int _tmpWidth;
                _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                final int _tmpHeight;
                _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                _tmpImage = new ImageDto(_tmpUrl_1,_tmpType,_tmpCaption,_tmpWidth,_tmpHeight);
              }
              final DescriptionDto _tmpDescription;
              // The description test includes the two video columns, so a description is built
              // whenever either text or either video column is non-NULL, even if both texts are
              // NULL.
              final boolean _tmpDescription_IsNull = _cursor.isNull(_cursorIndexOfLongDesc) && _cursor.isNull(_cursorIndexOfShortDesk) && _cursor.isNull(_cursorIndexOfUrl_2) && _cursor.isNull(_cursorIndexOfType_1);
              if (_tmpDescription_IsNull) {
                _tmpDescription = null;
              } else {
                final String _tmpLongDesc;
                if (_cursor.isNull(_cursorIndexOfLongDesc)) {
                  _tmpLongDesc = null;
                } else {
                  _tmpLongDesc = _cursor.getString(_cursorIndexOfLongDesc);
                }
                final String _tmpShortDesk;
                if (_cursor.isNull(_cursorIndexOfShortDesk)) {
                  _tmpShortDesk = null;
                } else {
                  _tmpShortDesk = _cursor.getString(_cursorIndexOfShortDesk);
                }
                final VideoDto _tmpVideo;
                // Within a present description, the video is null only when both its url and type
                // columns are NULL.
                final boolean _tmpVideo_IsNull = _cursor.isNull(_cursorIndexOfUrl_2) && _cursor.isNull(_cursorIndexOfType_1);
                if (_tmpVideo_IsNull) {
                  _tmpVideo = null;
                } else {
                  final String _tmpUrl_2;
                  if (_cursor.isNull(_cursorIndexOfUrl_2)) {
                    _tmpUrl_2 = null;
                  } else {
                    _tmpUrl_2 = _cursor.getString(_cursorIndexOfUrl_2);
                  }
                  final String _tmp_5;
                  if (_cursor.isNull(_cursorIndexOfType_1)) {
                    _tmp_5 = null;
                  } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfType_1);
                  }
                  final ContentType _tmpType_1;
                  // Video type mapped back through the same converter as the image type.
                  _tmpType_1 = __contentTypeDbConverter.fromString(_tmp_5);
                  _tmpVideo = new VideoDto(_tmpUrl_2,_tmpType_1);
                }
                _tmpDescription = new DescriptionDto(_tmpLongDesc,_tmpShortDesk,_tmpVideo);
              }
              // CourseEntity takes its arguments in another order than the columns (duration
              // fourth, price eighth, image and description ninth and tenth); they match by
              // position only.
              _result = new CourseEntity(_tmpCourseId,_tmpTitle,_tmpRating,_tmpDuration,_tmpReference,_tmpIntendedFor,_tmpLanguage,_tmpPrice,_tmpImage,_tmpDescription,_tmpOrganizationId,_tmpIsWebCamEnabled,_tmpDeadlineDate,_tmpUrl,_tmpPaymentRequired,_tmpKind,_tmpScormStepTitle,_tmpScormLessonTitle,_tmpScormLessonDescription,_tmpHideStepDuration);
            } else {
              _result = null;
            }
            // Marked successful after the entity is built; the read changes no data.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closes only the cursor; the statement stays bound for the next rerun.
            _cursor.close();
          }
        } finally {
          // Ends the transaction opened for this rerun.
          __db.endTransaction();
        }
      }

      // Releases the shared statement when the callable object is finalized by the garbage
      // collector, because every rerun of call() before that needs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Synchronous counterpart of getCourse: same SQL and same column mapping, read once and returned
   * directly, or null when no row has this courseId.
   */
  @Override
  public CourseEntity getCourseById(final int courseId) {
    final String _sql = "SELECT * FROM Courses WHERE courseId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The courseId fills the single placeholder.
    _statement.bindLong(_argIndex, courseId);
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction like the other multi-column reads here.
    __db.beginTransaction();
    try {
      // maybeCopy false because the row is read once and no relations follow.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // All 35 columns looked up by name, so column order in the table does not matter.
        final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
        final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
        final int _cursorIndexOfIntendedFor = CursorUtil.getColumnIndexOrThrow(_cursor, "intendedFor");
        final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
        final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
        final int _cursorIndexOfIsWebCamEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isWebCamEnabled");
        final int _cursorIndexOfDeadlineDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deadlineDate");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
        final int _cursorIndexOfPaymentRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentRequired");
        final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
        final int _cursorIndexOfScormStepTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "scormStepTitle");
        final int _cursorIndexOfScormLessonTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "scormLessonTitle");
        final int _cursorIndexOfScormLessonDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "scormLessonDescription");
        final int _cursorIndexOfHideStepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "hideStepDuration");
        final int _cursorIndexOfDurationSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_seconds");
        final int _cursorIndexOfDurationShortPrintable = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_shortPrintable");
        final int _cursorIndexOfDurationMediumPrintable = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_mediumPrintable");
        final int _cursorIndexOfDurationLongPrintable = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_longPrintable");
        final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "price_currency");
        final int _cursorIndexOfCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "price_currencySymbol");
        final int _cursorIndexOfAmountCents = CursorUtil.getColumnIndexOrThrow(_cursor, "price_amountCents");
        final int _cursorIndexOfPrintable = CursorUtil.getColumnIndexOrThrow(_cursor, "price_printable");
        final int _cursorIndexOfAppleProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "price_appleProductId");
        final int _cursorIndexOfGoogleProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "price_googleProductId");
        final int _cursorIndexOfUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "image_type");
        final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "image_caption");
        final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
        final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
        final int _cursorIndexOfLongDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "description_longDesc");
        final int _cursorIndexOfShortDesk = CursorUtil.getColumnIndexOrThrow(_cursor, "description_shortDesk");
        final int _cursorIndexOfUrl_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "description_video_url");
        final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "description_video_type");
        final CourseEntity _result;
        // Only the first row is turned into an entity; no row gives null.
        if(_cursor.moveToFirst()) {
          final int _tmpCourseId;
          _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final float _tmpRating;
          _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
          final String _tmpReference;
          if (_cursor.isNull(_cursorIndexOfReference)) {
            _tmpReference = null;
          } else {
            _tmpReference = _cursor.getString(_cursorIndexOfReference);
          }
          final String _tmpIntendedFor;
          if (_cursor.isNull(_cursorIndexOfIntendedFor)) {
            _tmpIntendedFor = null;
          } else {
            _tmpIntendedFor = _cursor.getString(_cursorIndexOfIntendedFor);
          }
          final String _tmpLanguage;
          if (_cursor.isNull(_cursorIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
          }
          final int _tmpOrganizationId;
          _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
          final boolean _tmpIsWebCamEnabled;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsWebCamEnabled);
          _tmpIsWebCamEnabled = _tmp != 0;
          final String _tmpDeadlineDate;
          if (_cursor.isNull(_cursorIndexOfDeadlineDate)) {
            _tmpDeadlineDate = null;
          } else {
            _tmpDeadlineDate = _cursor.getString(_cursorIndexOfDeadlineDate);
          }
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final boolean _tmpPaymentRequired;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfPaymentRequired);
          _tmpPaymentRequired = _tmp_1 != 0;
          final String _tmpKind;
          if (_cursor.isNull(_cursorIndexOfKind)) {
            _tmpKind = null;
          } else {
            _tmpKind = _cursor.getString(_cursorIndexOfKind);
          }
          final String _tmpScormStepTitle;
          if (_cursor.isNull(_cursorIndexOfScormStepTitle)) {
            _tmpScormStepTitle = null;
          } else {
            _tmpScormStepTitle = _cursor.getString(_cursorIndexOfScormStepTitle);
          }
          final String _tmpScormLessonTitle;
          if (_cursor.isNull(_cursorIndexOfScormLessonTitle)) {
            _tmpScormLessonTitle = null;
          } else {
            _tmpScormLessonTitle = _cursor.getString(_cursorIndexOfScormLessonTitle);
          }
          final String _tmpScormLessonDescription;
          if (_cursor.isNull(_cursorIndexOfScormLessonDescription)) {
            _tmpScormLessonDescription = null;
          } else {
            _tmpScormLessonDescription = _cursor.getString(_cursorIndexOfScormLessonDescription);
          }
          final boolean _tmpHideStepDuration;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfHideStepDuration);
          _tmpHideStepDuration = _tmp_2 != 0;
          final CourseDurationDto _tmpDuration;
          // Duration null only when its four columns are all NULL.
          final boolean _tmpDuration_IsNull = _cursor.isNull(_cursorIndexOfDurationSeconds) && _cursor.isNull(_cursorIndexOfDurationShortPrintable) && _cursor.isNull(_cursorIndexOfDurationMediumPrintable) && _cursor.isNull(_cursorIndexOfDurationLongPrintable);
          if (_tmpDuration_IsNull) {
            _tmpDuration = null;
          } else {
            final int _tmpSeconds;
            _tmpSeconds = _cursor.getInt(_cursorIndexOfDurationSeconds);
            final String _tmpShortPrintable;
            if (_cursor.isNull(_cursorIndexOfDurationShortPrintable)) {
              _tmpShortPrintable = null;
            } else {
              _tmpShortPrintable = _cursor.getString(_cursorIndexOfDurationShortPrintable);
            }
            final String _tmpMediumPrintable;
            if (_cursor.isNull(_cursorIndexOfDurationMediumPrintable)) {
              _tmpMediumPrintable = null;
            } else {
              _tmpMediumPrintable = _cursor.getString(_cursorIndexOfDurationMediumPrintable);
            }
            final String _tmpLongPrintable;
            if (_cursor.isNull(_cursorIndexOfDurationLongPrintable)) {
              _tmpLongPrintable = null;
            } else {
              _tmpLongPrintable = _cursor.getString(_cursorIndexOfDurationLongPrintable);
            }
            _tmpDuration = new CourseDurationDto(_tmpSeconds,_tmpShortPrintable,_tmpMediumPrintable,_tmpLongPrintable);
          }
          final PriceDto _tmpPrice;
          // Price null only when all six price columns are NULL; for a stored price,
          // price_amountCents is never NULL, so it comes back as an object.
          final boolean _tmpPrice_IsNull = _cursor.isNull(_cursorIndexOfCurrency) && _cursor.isNull(_cursorIndexOfCurrencySymbol) && _cursor.isNull(_cursorIndexOfAmountCents) && _cursor.isNull(_cursorIndexOfPrintable) && _cursor.isNull(_cursorIndexOfAppleProductId) && _cursor.isNull(_cursorIndexOfGoogleProductId);
          if (_tmpPrice_IsNull) {
            _tmpPrice = null;
          } else {
            final Currency _tmpCurrency;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCurrency);
            }
            _tmpCurrency = __currencyDbConverter.fromString(_tmp_3);
            final String _tmpCurrencySymbol;
            if (_cursor.isNull(_cursorIndexOfCurrencySymbol)) {
              _tmpCurrencySymbol = null;
            } else {
              _tmpCurrencySymbol = _cursor.getString(_cursorIndexOfCurrencySymbol);
            }
            final int _tmpAmountCents;
            _tmpAmountCents = _cursor.getInt(_cursorIndexOfAmountCents);
            final String _tmpPrintable;
            if (_cursor.isNull(_cursorIndexOfPrintable)) {
              _tmpPrintable = null;
            } else {
              _tmpPrintable = _cursor.getString(_cursorIndexOfPrintable);
            }
            final String _tmpAppleProductId;
            if (_cursor.isNull(_cursorIndexOfAppleProductId)) {
              _tmpAppleProductId = null;
            } else {
              _tmpAppleProductId = _cursor.getString(_cursorIndexOfAppleProductId);
            }
            final String _tmpGoogleProductId;
            if (_cursor.isNull(_cursorIndexOfGoogleProductId)) {
              _tmpGoogleProductId = null;
            } else {
              _tmpGoogleProductId = _cursor.getString(_cursorIndexOfGoogleProductId);
            }
            _tmpPrice = new PriceDto(_tmpCurrency,_tmpCurrencySymbol,_tmpAmountCents,_tmpPrintable,_tmpAppleProductId,_tmpGoogleProductId);
          }
          final ImageDto _tmpImage;
          // Image null only when all five image columns are NULL.
          final boolean _tmpImage_IsNull = _cursor.isNull(_cursorIndexOfUrl_1) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCaption) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight);
          if (_tmpImage_IsNull) {
            _tmpImage = null;
          } else {
            final String _tmpUrl_1;
            if (_cursor.isNull(_cursorIndexOfUrl_1)) {
              _tmpUrl_1 = null;
            } else {
              _tmpUrl_1 = _cursor.getString(_cursorIndexOfUrl_1);
            }
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfType);
            }
            final ContentType _tmpType;
            _tmpType = __contentTypeDbConverter.fromString(_tmp_4);
            final String _tmpCaption;
            if (_cursor.isNull(_cursorIndexOfCaption)) {
              _tmpCaption = null;
            } else {
              _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            }
            final int _tmpWidth;
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            _tmpImage = new ImageDto(_tmpUrl_1,_tmpType,_tmpCaption,_tmpWidth,_tmpHeight);
          }
          final DescriptionDto _tmpDescription;
          // Description null only when its two texts and both video columns are NULL.
          final boolean _tmpDescription_IsNull = _cursor.isNull(_cursorIndexOfLongDesc) && _cursor.isNull(_cursorIndexOfShortDesk) && _cursor.isNull(_cursorIndexOfUrl_2) && _cursor.isNull(_cursorIndexOfType_1);
          if (_tmpDescription_IsNull) {
            _tmpDescription = null;
          } else {
            final String _tmpLongDesc;
            if (_cursor.isNull(_cursorIndexOfLongDesc)) {
              _tmpLongDesc = null;
            } else {
              _tmpLongDesc = _cursor.getString(_cursorIndexOfLongDesc);
            }
            final String _tmpShortDesk;
            if (_cursor.isNull(_cursorIndexOfShortDesk)) {
              _tmpShortDesk = null;
            } else {
              _tmpShortDesk = _cursor.getString(_cursorIndexOfShortDesk);
            }
            final VideoDto _tmpVideo;
            // Video null only when its url and type are both NULL.
            final boolean _tmpVideo_IsNull = _cursor.isNull(_cursorIndexOfUrl_2) && _cursor.isNull(_cursorIndexOfType_1);
            if (_tmpVideo_IsNull) {
              _tmpVideo = null;
            } else {
              final String _tmpUrl_2;
              if (_cursor.isNull(_cursorIndexOfUrl_2)) {
                _tmpUrl_2 = null;
              } else {
                _tmpUrl_2 = _cursor.getString(_cursorIndexOfUrl_2);
              }
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfType_1)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfType_1);
              }
              final ContentType _tmpType_1;
              _tmpType_1 = __contentTypeDbConverter.fromString(_tmp_5);
              _tmpVideo = new VideoDto(_tmpUrl_2,_tmpType_1);
            }
            _tmpDescription = new DescriptionDto(_tmpLongDesc,_tmpShortDesk,_tmpVideo);
          }
          // Same positional CourseEntity construction as in getCourse.
          _result = new CourseEntity(_tmpCourseId,_tmpTitle,_tmpRating,_tmpDuration,_tmpReference,_tmpIntendedFor,_tmpLanguage,_tmpPrice,_tmpImage,_tmpDescription,_tmpOrganizationId,_tmpIsWebCamEnabled,_tmpDeadlineDate,_tmpUrl,_tmpPaymentRequired,_tmpKind,_tmpScormStepTitle,_tmpScormLessonTitle,_tmpScormLessonDescription,_tmpHideStepDuration);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // One-shot statement, so it is released here together with closing the cursor.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Lists the courses that GroupCourses links to the given url, user and list type, ordered by
   * GroupCourses.[index], each with its relations.
   */
  @Override
  public List<CourseItem> getGroupCoursesListForUser(final String url, final int userId,
      final SeeAllType type) {
    // GROUP BY Courses.courseId keeps one row per course when several GroupCourses rows match it;
    // [index] is bracketed because INDEX is an SQL keyword. Though a LEFT JOIN, the WHERE
    // conditions on GroupCourses discard courses with no matching link row.
    final String _sql = "SELECT `courseId`, `title`, `rating`, `organizationId`, `isWebCamEnabled`, `deadlineDate`, `url`, `paymentRequired`, `kind`, `scormStepTitle`, `scormLessonTitle`, `scormLessonDescription`, `duration_seconds`, `duration_shortPrintable`, `duration_mediumPrintable`, `duration_longPrintable`, `image_url` FROM (SELECT Courses.* FROM Courses LEFT JOIN GroupCourses ON GroupCourses.courseId = Courses.courseId WHERE GroupCourses.url = ? AND GroupCourses.userId = ? AND GroupCourses.type =? GROUP BY Courses.courseId ORDER BY GroupCourses.[index])";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null url is bound as NULL; since = NULL is never true in SQL, the query then returns no
    // rows and the result is an empty list.
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    _argIndex = 2;
    // userId fills the second placeholder, limiting the list to links stored for that user.
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    // The list type is compared as text; if the converter returns null it is bound as NULL and
    // nothing matches.
    final String _tmp = __seeAllTypeDbConverter.toString(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // maybeCopy true because the cursor is walked twice.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Name lookups resolve against the 17-column outer projection, not the joined tables.
        final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
        final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
        final int _cursorIndexOfIsWebCamEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isWebCamEnabled");
        final int _cursorIndexOfDeadlineDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deadlineDate");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
        final int _cursorIndexOfPaymentRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentRequired");
        final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
        final int _cursorIndexOfScormStepTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "scormStepTitle");
        final int _cursorIndexOfScormLessonTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "scormLessonTitle");
        final int _cursorIndexOfScormLessonDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "scormLessonDescription");
        final int _cursorIndexOfDurationSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_seconds");
        final int _cursorIndexOfDurationShortPrintable = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_shortPrintable");
        final int _cursorIndexOfDurationMediumPrintable = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_mediumPrintable");
        final int _cursorIndexOfDurationLongPrintable = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_longPrintable");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
        // sparse array of pojo items
        final LongSparseArray<OrganizationEntity> _collectionOrganizations = new LongSparseArray<OrganizationEntity>();
        // sparse array of collection items
        final LongSparseArray<ArrayList<AuthorEntity>> _collectionAuthors = new LongSparseArray<ArrayList<AuthorEntity>>();
        // sparse array of collection items
        final LongSparseArray<ArrayList<UsersEntity>> _collectionUsers = new LongSparseArray<ArrayList<UsersEntity>>();
        // sparse array of collection items
        final LongSparseArray<ArrayList<TopicEntity>> _collectionTopics = new LongSparseArray<ArrayList<TopicEntity>>();
        // sparse array of pojo items
        final LongSparseArray<OfflineCourseEntity> _collectionOfflineCourses = new LongSparseArray<OfflineCourseEntity>();
        // sparse array of pojo items
        final LongSparseArray<BookmarkEntity> _collectionBookmarks = new LongSparseArray<BookmarkEntity>();
        // First pass: collects organization and course keys from every listed course.
        while(_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfOrganizationId);
          _collectionOrganizations.put(_tmpKey, null);
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfCourseId);
          ArrayList<AuthorEntity> _tmpAuthorsCollection = _collectionAuthors.get(_tmpKey_1);
          if (_tmpAuthorsCollection == null) {
            _tmpAuthorsCollection = new ArrayList<AuthorEntity>();
            _collectionAuthors.put(_tmpKey_1, _tmpAuthorsCollection);
          }
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfCourseId);
          ArrayList<UsersEntity> _tmpUsersCollection = _collectionUsers.get(_tmpKey_2);
          if (_tmpUsersCollection == null) {
            _tmpUsersCollection = new ArrayList<UsersEntity>();
            _collectionUsers.put(_tmpKey_2, _tmpUsersCollection);
          }
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfCourseId);
          ArrayList<TopicEntity> _tmpTopicsCollection = _collectionTopics.get(_tmpKey_3);
          if (_tmpTopicsCollection == null) {
            _tmpTopicsCollection = new ArrayList<TopicEntity>();
            _collectionTopics.put(_tmpKey_3, _tmpTopicsCollection);
          }
          final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfCourseId);
          _collectionOfflineCourses.put(_tmpKey_4, null);
          final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfCourseId);
          _collectionBookmarks.put(_tmpKey_5, null);
        }
        // Rewind so the building loop starts at the first course in [index] order.
        _cursor.moveToPosition(-1);
        // Relation maps are filled before any item is built.
        __fetchRelationshipOrganizationsAscomLannetorDataModelsEntitiesCoursesOrganizationEntity(_collectionOrganizations);
        __fetchRelationshipAuthorsAscomLannetorDataModelsEntitiesCoursesAuthorEntity(_collectionAuthors);
        __fetchRelationshipUsersAscomLannetorDataModelsEntitiesCoursesUsersEntity(_collectionUsers);
        __fetchRelationshipTopicsAscomLannetorDataModelsEntitiesCoursesTopicEntity(_collectionTopics);
        __fetchRelationshipOfflineCoursesAscomLannetorDataModelsEntitiesOfflineOfflineCourseEntity(_collectionOfflineCourses);
        __fetchRelationshipBookmarksAscomLannetorDataModelsEntitiesCoursesBookmarksBookmarkEntity(_collectionBookmarks);
        // Presized from the row count; with GROUP BY this is one slot per distinct course.
        final List<CourseItem> _result = new ArrayList<CourseItem>(_cursor.getCount());
        // Second pass keeps the query's order, so the list follows GroupCourses.[index].
        while(_cursor.moveToNext()) {
          final int _tmpCourseId;
          _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final float _tmpRating;
          _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
          final int _tmpOrganizationId;
          _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
          final boolean _tmpIsWebCamEnabled;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsWebCamEnabled);
          _tmpIsWebCamEnabled = _tmp_1 != 0;
          final String _tmpDeadlineDate;
          if (_cursor.isNull(_cursorIndexOfDeadlineDate)) {
            _tmpDeadlineDate = null;
          } else {
            _tmpDeadlineDate = _cursor.getString(_cursorIndexOfDeadlineDate);
          }
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final boolean _tmpPaymentRequired;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfPaymentRequired);
          _tmpPaymentRequired = _tmp_2 != 0;
          final String _tmpKind;
          if (_cursor.isNull(_cursorIndexOfKind)) {
            _tmpKind = null;
          } else {
            _tmpKind = _cursor.getString(_cursorIndexOfKind);
          }
          final String _tmpScormStepTitle;
          if (_cursor.isNull(_cursorIndexOfScormStepTitle)) {
            _tmpScormStepTitle = null;
          } else {
            _tmpScormStepTitle = _cursor.getString(_cursorIndexOfScormStepTitle);
          }
          final String _tmpScormLessonTitle;
          if (_cursor.isNull(_cursorIndexOfScormLessonTitle)) {
            _tmpScormLessonTitle = null;
          } else {
            _tmpScormLessonTitle = _cursor.getString(_cursorIndexOfScormLessonTitle);
          }
          final String _tmpScormLessonDescription;
          if (_cursor.isNull(_cursorIndexOfScormLessonDescription)) {
            _tmpScormLessonDescription = null;
          } else {
            _tmpScormLessonDescription = _cursor.getString(_cursorIndexOfScormLessonDescription);
          }
          final CourseDurationDto _tmpDuration;
          // Duration null only when all four duration columns are NULL.
          final boolean _tmpDuration_IsNull = _cursor.isNull(_cursorIndexOfDurationSeconds) && _cursor.isNull(_cursorIndexOfDurationShortPrintable) && _cursor.isNull(_cursorIndexOfDurationMediumPrintable) && _cursor.isNull(_cursorIndexOfDurationLongPrintable);
          if (_tmpDuration_IsNull) {
            _tmpDuration = null;
          } else {
            final int _tmpSeconds;
            _tmpSeconds = _cursor.getInt(_cursorIndexOfDurationSeconds);
            final String _tmpShortPrintable;
            if (_cursor.isNull(_cursorIndexOfDurationShortPrintable)) {
              _tmpShortPrintable = null;
            } else {
              _tmpShortPrintable = _cursor.getString(_cursorIndexOfDurationShortPrintable);
            }
            final String _tmpMediumPrintable;
            if (_cursor.isNull(_cursorIndexOfDurationMediumPrintable)) {
              _tmpMediumPrintable = null;
            } else {
              _tmpMediumPrintable = _cursor.getString(_cursorIndexOfDurationMediumPrintable);
            }
            final String _tmpLongPrintable;
            if (_cursor.isNull(_cursorIndexOfDurationLongPrintable)) {
              _tmpLongPrintable = null;
            } else {
              _tmpLongPrintable = _cursor.getString(_cursorIndexOfDurationLongPrintable);
            }
            _tmpDuration = new CourseDurationDto(_tmpSeconds,_tmpShortPrintable,_tmpMediumPrintable,_tmpLongPrintable);
          }
          final String _tmpImageUrl;
          if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          }
          // Organization looked up from the filled map, null when absent.
          final OrganizationEntity _tmpOrganizations = _collectionOrganizations.get(_cursor.getLong(_cursorIndexOfOrganizationId));
          ArrayList<AuthorEntity> _tmpAuthorsCollection = _collectionAuthors.get(_cursor.getLong(_cursorIndexOfCourseId));
          if (_tmpAuthorsCollection == null) {
            _tmpAuthorsCollection = new ArrayList<AuthorEntity>();
          }
          ArrayList<UsersEntity> _tmpUsersCollection = _collectionUsers.get(_cursor.getLong(_cursorIndexOfCourseId));
          if (_tmpUsersCollection == null) {
            _tmpUsersCollection = new ArrayList<UsersEntity>();
          }
          ArrayList<TopicEntity> _tmpTopicsCollection = _collectionTopics.get(_cursor.getLong(_cursorIndexOfCourseId));
          if (_tmpTopicsCollection == null) {
            _tmpTopicsCollection = new ArrayList<TopicEntity>();
          }
          final OfflineCourseEntity _tmpOfflineCourses = _collectionOfflineCourses.get(_cursor.getLong(_cursorIndexOfCourseId));
          final BookmarkEntity _tmpBookmarks = _collectionBookmarks.get(_cursor.getLong(_cursorIndexOfCourseId));
          // Appends the item in cursor order; argument order as in the other CourseItem reads.
          _result.add(new CourseItem(_tmpCourseId,_tmpTitle,_tmpImageUrl,_tmpDeadlineDate,_tmpRating,_tmpOrganizationId,_tmpDuration,_tmpOrganizations,_tmpAuthorsCollection,_tmpUsersCollection,_tmpTopicsCollection,_tmpPaymentRequired,_tmpKind,_tmpScormStepTitle,_tmpScormLessonTitle,_tmpScormLessonDescription,_tmpIsWebCamEnabled,_tmpUrl,_tmpOfflineCourses,_tmpBookmarks));
        }
        // Marked successful after all items are built.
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

  /**
   * Lists the courses GroupCourses links to the given url and type for any user, in
   * GroupCourses.[index] order, each with its relations.
   */
  @Override
  public List<CourseItem> getGroupCoursesList(final String url, final SeeAllType type) {
    // Without the userId filter, the same course may match through links stored for several users;
    // GROUP BY Courses.courseId folds those into one row per course.
    final String _sql = "SELECT `courseId`, `title`, `rating`, `organizationId`, `isWebCamEnabled`, `deadlineDate`, `url`, `paymentRequired`, `kind`, `scormStepTitle`, `scormLessonTitle`, `scormLessonDescription`, `duration_seconds`, `duration_shortPrintable`, `duration_mediumPrintable`, `duration_longPrintable`, `image_url` FROM (SELECT Courses.* FROM Courses LEFT JOIN GroupCourses ON GroupCourses.courseId = Courses.courseId WHERE GroupCourses.url = ? AND GroupCourses.type =? GROUP BY Courses.courseId ORDER BY GroupCourses.[index])";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null url binds NULL and, since = NULL is never true, yields an empty list.
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    _argIndex = 2;
    // Type text from the shared converter fills the second placeholder; null binds NULL and
    // matches nothing.
    final String _tmp = __seeAllTypeDbConverter.toString(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // maybeCopy true for the two passes over the cursor.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
        final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
        final int _cursorIndexOfIsWebCamEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isWebCamEnabled");
        final int _cursorIndexOfDeadlineDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deadlineDate");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
        final int _cursorIndexOfPaymentRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentRequired");
        final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
        final int _cursorIndexOfScormStepTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "scormStepTitle");
        final int _cursorIndexOfScormLessonTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "scormLessonTitle");
        final int _cursorIndexOfScormLessonDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "scormLessonDescription");
        final int _cursorIndexOfDurationSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_seconds");
        final int _cursorIndexOfDurationShortPrintable = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_shortPrintable");
        final int _cursorIndexOfDurationMediumPrintable = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_mediumPrintable");
        final int _cursorIndexOfDurationLongPrintable = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_longPrintable");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
        // sparse array of pojo items
        final LongSparseArray<OrganizationEntity> _collectionOrganizations = new LongSparseArray<OrganizationEntity>();
        // sparse array of collection items
        final LongSparseArray<ArrayList<AuthorEntity>> _collectionAuthors = new LongSparseArray<ArrayList<AuthorEntity>>();
        // sparse array of collection items
        final LongSparseArray<ArrayList<UsersEntity>> _collectionUsers = new LongSparseArray<ArrayList<UsersEntity>>();
        // sparse array of collection items
        final LongSparseArray<ArrayList<TopicEntity>> _collectionTopics = new LongSparseArray<ArrayList<TopicEntity>>();
        // sparse array of pojo items
        final LongSparseArray<OfflineCourseEntity> _collectionOfflineCourses = new LongSparseArray<OfflineCourseEntity>();
        // sparse array of pojo items
        final LongSparseArray<BookmarkEntity> _collectionBookmarks = new LongSparseArray<BookmarkEntity>();
        // First pass collects relation keys for every listed course.
        while(_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfOrganizationId);
          _collectionOrganizations.put(_tmpKey, null);
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfCourseId);
          ArrayList<AuthorEntity> _tmpAuthorsCollection = _collectionAuthors.get(_tmpKey_1);
          if (_tmpAuthorsCollection == null) {
            _tmpAuthorsCollection = new ArrayList<AuthorEntity>();
            _collectionAuthors.put(_tmpKey_1, _tmpAuthorsCollection);
          }
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfCourseId);
          ArrayList<UsersEntity> _tmpUsersCollection = _collectionUsers.get(_tmpKey_2);
          if (_tmpUsersCollection == null) {
            _tmpUsersCollection = new ArrayList<UsersEntity>();
            _collectionUsers.put(_tmpKey_2, _tmpUsersCollection);
          }
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfCourseId);
          ArrayList<TopicEntity> _tmpTopicsCollection = _collectionTopics.get(_tmpKey_3);
          if (_tmpTopicsCollection == null) {
            _tmpTopicsCollection = new ArrayList<TopicEntity>();
            _collectionTopics.put(_tmpKey_3, _tmpTopicsCollection);
          }
          final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfCourseId);
          _collectionOfflineCourses.put(_tmpKey_4, null);
          final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfCourseId);
          _collectionBookmarks.put(_tmpKey_5, null);
        }
        // Rewind before the building loop.
        _cursor.moveToPosition(-1);
        // All six relation queries finish before items are built.
        __fetchRelationshipOrganizationsAscomLannetorDataModelsEntitiesCoursesOrganizationEntity(_collectionOrganizations);
        __fetchRelationshipAuthorsAscomLannetorDataModelsEntitiesCoursesAuthorEntity(_collectionAuthors);
        __fetchRelationshipUsersAscomLannetorDataModelsEntitiesCoursesUsersEntity(_collectionUsers);
        __fetchRelationshipTopicsAscomLannetorDataModelsEntitiesCoursesTopicEntity(_collectionTopics);
        __fetchRelationshipOfflineCoursesAscomLannetorDataModelsEntitiesOfflineOfflineCourseEntity(_collectionOfflineCourses);
        __fetchRelationshipBookmarksAscomLannetorDataModelsEntitiesCoursesBookmarksBookmarkEntity(_collectionBookmarks);
        // One slot per distinct course.
        final List<CourseItem> _result = new ArrayList<CourseItem>(_cursor.getCount());
        // Items are built in [index] order, the order of the cursor.
        while(_cursor.moveToNext()) {
          final int _tmpCourseId;
          _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final float _tmpRating;
          _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
          final int _tmpOrganizationId;
          _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
          final boolean _tmpIsWebCamEnabled;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsWebCamEnabled);
          _tmpIsWebCamEnabled = _tmp_1 != 0;
          final String _tmpDeadlineDate;
          if (_cursor.isNull(_cursorIndexOfDeadlineDate)) {
            _tmpDeadlineDate = null;
          } else {
            _tmpDeadlineDate = _cursor.getString(_cursorIndexOfDeadlineDate);
          }
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final boolean _tmpPaymentRequired;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfPaymentRequired);
          _tmpPaymentRequired = _tmp_2 != 0;
          final String _tmpKind;
          if (_cursor.isNull(_cursorIndexOfKind)) {
            _tmpKind = null;
          } else {
            _tmpKind = _cursor.getString(_cursorIndexOfKind);
          }
          final String _tmpScormStepTitle;
          if (_cursor.isNull(_cursorIndexOfScormStepTitle)) {
            _tmpScormStepTitle = null;
          } else {
            _tmpScormStepTitle = _cursor.getString(_cursorIndexOfScormStepTitle);
          }
          final String _tmpScormLessonTitle;
          if (_cursor.isNull(_cursorIndexOfScormLessonTitle)) {
            _tmpScormLessonTitle = null;
          } else {
            _tmpScormLessonTitle = _cursor.getString(_cursorIndexOfScormLessonTitle);
          }
          final String _tmpScormLessonDescription;
          if (_cursor.isNull(_cursorIndexOfScormLessonDescription)) {
            _tmpScormLessonDescription = null;
          } else {
            _tmpScormLessonDescription = _cursor.getString(_cursorIndexOfScormLessonDescription);
          }
          final CourseDurationDto _tmpDuration;
          // Duration rule as in the other readers.
          final boolean _tmpDuration_IsNull = _cursor.isNull(_cursorIndexOfDurationSeconds) && _cursor.isNull(_cursorIndexOfDurationShortPrintable) && _cursor.isNull(_cursorIndexOfDurationMediumPrintable) && _cursor.isNull(_cursorIndexOfDurationLongPrintable);
          if (_tmpDuration_IsNull) {
            _tmpDuration = null;
          } else {
            final int _tmpSeconds;
            _tmpSeconds = _cursor.getInt(_cursorIndexOfDurationSeconds);
            final String _tmpShortPrintable;
            if (_cursor.isNull(_cursorIndexOfDurationShortPrintable)) {
              _tmpShortPrintable = null;
            } else {
              _tmpShortPrintable = _cursor.getString(_cursorIndexOfDurationShortPrintable);
            }
            final String _tmpMediumPrintable;
            if (_cursor.isNull(_cursorIndexOfDurationMediumPrintable)) {
              _tmpMediumPrintable = null;
            } else {
              _tmpMediumPrintable = _cursor.getString(_cursorIndexOfDurationMediumPrintable);
            }
            final String _tmpLongPrintable;
            if (_cursor.isNull(_cursorIndexOfDurationLongPrintable)) {
              _tmpLongPrintable = null;
            } else {
              _tmpLongPrintable = _cursor.getString(_cursorIndexOfDurationLongPrintable);
            }
            _tmpDuration = new CourseDurationDto(_tmpSeconds,_tmpShortPrintable,_tmpMediumPrintable,_tmpLongPrintable);
          }
          final String _tmpImageUrl;
          if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          }
          // Organization from the map, null if not found.
          final OrganizationEntity _tmpOrganizations = _collectionOrganizations.get(_cursor.getLong(_cursorIndexOfOrganizationId));
          ArrayList<AuthorEntity> _tmpAuthorsCollection = _collectionAuthors.get(_cursor.getLong(_cursorIndexOfCourseId));
          if (_tmpAuthorsCollection == null) {
            _tmpAuthorsCollection = new ArrayList<AuthorEntity>();
          }
          ArrayList<UsersEntity> _tmpUsersCollection = _collectionUsers.get(_cursor.getLong(_cursorIndexOfCourseId));
          if (_tmpUsersCollection == null) {
            _tmpUsersCollection = new ArrayList<UsersEntity>();
          }
          ArrayList<TopicEntity> _tmpTopicsCollection = _collectionTopics.get(_cursor.getLong(_cursorIndexOfCourseId));
          if (_tmpTopicsCollection == null) {
            _tmpTopicsCollection = new ArrayList<TopicEntity>();
          }
          final OfflineCourseEntity _tmpOfflineCourses = _collectionOfflineCourses.get(_cursor.getLong(_cursorIndexOfCourseId));
          final BookmarkEntity _tmpBookmarks = _collectionBookmarks.get(_cursor.getLong(_cursorIndexOfCourseId));
          // Same positional CourseItem construction as the other list reads.
          _result.add(new CourseItem(_tmpCourseId,_tmpTitle,_tmpImageUrl,_tmpDeadlineDate,_tmpRating,_tmpOrganizationId,_tmpDuration,_tmpOrganizations,_tmpAuthorsCollection,_tmpUsersCollection,_tmpTopicsCollection,_tmpPaymentRequired,_tmpKind,_tmpScormStepTitle,_tmpScormLessonTitle,_tmpScormLessonDescription,_tmpIsWebCamEnabled,_tmpUrl,_tmpOfflineCourses,_tmpBookmarks));
        }
        // Marked successful only after the list is complete.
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

  /**
   * Returns the image URL of one course, or null when the course does not exist or its image_url
   * is NULL or the empty string. The != '' test is also false for NULL, so neither kind of row
   * reaches the cursor.
   */
  @Override
  public String getCourseImage(final int courseId) {
    // Only image_url is selected, so the value is read at position 0.
    final String _sql = "SELECT image_url FROM Courses WHERE courseId = ? AND image_url!=''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    // A single statement, so no transaction is opened, unlike the relation reads.
    __db.assertNotSuspendingTransaction();
    // maybeCopy false; at most one value is read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // No row means null.
      if(_cursor.moveToFirst()) {
        // Kept for NULL values, although the WHERE clause already filters NULL out.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Statement returned to the pool after the cursor is closed.
      _statement.release();
    }
  }

  /**
   * Reads just the six price columns of one course. Unlike getCourseById, it builds a PriceDto
   * whenever the row exists, even if every price column is NULL, and returns null only when no row
   * has this courseId.
   */
  @Override
  public PriceDto getCoursePrice(final int courseId) {
    // Aliases give the columns plain names, and the reads below use their positions: 0
    // amountCents, 1 appleProductId, 2 currency, 3 currencySymbol, 4 googleProductId, 5 printable.
    final String _sql = "SELECT price_amountCents AS amountCents, price_appleProductId AS appleProductId, price_currency AS currency, price_currencySymbol AS currencySymbol, price_googleProductId AS googleProductId, price_printable AS printable FROM Courses WHERE courseId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    __db.assertNotSuspendingTransaction();
    // maybeCopy false and no transaction: one statement, one row.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final PriceDto _result;
      if(_cursor.moveToFirst()) {
        final int _tmpAmountCents;
        // amountCents is read with getInt without a NULL check, unlike the text fields.
        _tmpAmountCents = _cursor.getInt(0);
        final String _tmpAppleProductId;
        if (_cursor.isNull(1)) {
          _tmpAppleProductId = null;
        } else {
          _tmpAppleProductId = _cursor.getString(1);
        }
        final Currency _tmpCurrency;
        final String _tmp;
        if (_cursor.isNull(2)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(2);
        }
        // Currency text is mapped back by the shared converter; a NULL column passes null to it.
        _tmpCurrency = __currencyDbConverter.fromString(_tmp);
        final String _tmpCurrencySymbol;
        if (_cursor.isNull(3)) {
          _tmpCurrencySymbol = null;
        } else {
          _tmpCurrencySymbol = _cursor.getString(3);
        }
        final String _tmpGoogleProductId;
        if (_cursor.isNull(4)) {
          _tmpGoogleProductId = null;
        } else {
          _tmpGoogleProductId = _cursor.getString(4);
        }
        final String _tmpPrintable;
        if (_cursor.isNull(5)) {
          _tmpPrintable = null;
        } else {
          _tmpPrintable = _cursor.getString(5);
        }
        // PriceDto takes currency first and amountCents third, an order unrelated to the SELECT
        // order, so each value is matched by its variable, not its column.
        _result = new PriceDto(_tmpCurrency,_tmpCurrencySymbol,_tmpAmountCents,_tmpPrintable,_tmpAppleProductId,_tmpGoogleProductId);
      } else {
        // Null only when the course id is unknown.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every converter this class needs is created as one of its own fields, so none
   * has to be supplied to the database from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Fills a map of organizationId to OrganizationEntity in place: keys arrive with null values and
   * matching ones leave with the loaded entity. Keys with no Organizations row stay null.
   */
  private void __fetchRelationshipOrganizationsAscomLannetorDataModelsEntitiesCoursesOrganizationEntity(
      final LongSparseArray<OrganizationEntity> _map) {
    // Empty input returns at once, so no query runs with an empty IN list.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite caps the number of bound parameters, and RoomDatabase.MAX_BIND_PARAMETER_CNT is 999,
    // so larger key sets are split. For 2500 keys the method calls itself with batches of 999, 999
    // and then 502 keys.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<OrganizationEntity> _tmpInnerMap = new LongSparseArray<OrganizationEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Batch entries start null; after each recursive call, putAll copies the loaded values
        // back into the caller's map, which is needed because the batch is a separate map.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        // A full batch is fetched, copied back and replaced by a new empty one before the loop
        // continues.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipOrganizationsAscomLannetorDataModelsEntitiesCoursesOrganizationEntity(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<OrganizationEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Handles the last partial batch; for 2500 keys these are the final 502.
      if (_tmpIndex > 0) {
        __fetchRelationshipOrganizationsAscomLannetorDataModelsEntitiesCoursesOrganizationEntity(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      // Returns so the single query below does not also run for the full key set.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Explicit columns in a fixed order; the fixed positions 0 to 9 set below depend on this
    // order.
    _stringBuilder.append("SELECT `organizationId`,`name`,`avatar`,`bio`,`webUrl`,`facebookUrl`,`linkedInUrl`,`twitterUrl`,`activeSince`,`link` FROM `Organizations` WHERE `organizationId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each key once, in the sparse array's key order, one value per placeholder.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is found by name; if it were not in the result, every value in the map
      // stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "organizationId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOforganizationId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfAvatar = 2;
      final int _cursorIndexOfBio = 3;
      final int _cursorIndexOfWebUrl = 4;
      final int _cursorIndexOfFacebookUrl = 5;
      final int _cursorIndexOfLinkedInUrl = 6;
      final int _cursorIndexOfTwitterUrl = 7;
      final int _cursorIndexOfActiveSince = 8;
      final int _cursorIndexOfLink = 9;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only rows whose id was asked for are stored.
        if (_map.containsKey(_tmpKey)) {
          final OrganizationEntity _item_1;
          final int _tmpOrganizationId;
          _tmpOrganizationId = _cursor.getInt(_cursorIndexOforganizationId);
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
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfActiveSince)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfActiveSince);
          }
          final DateTime _tmpActiveSince;
          // activeSince text parsed into a DateTime by the shared converter.
          _tmpActiveSince = __dateTimeDbConverter.fromString(_tmp_6);
          final String _tmpLink;
          if (_cursor.isNull(_cursorIndexOfLink)) {
            _tmpLink = null;
          } else {
            _tmpLink = _cursor.getString(_cursorIndexOfLink);
          }
          _item_1 = new OrganizationEntity(_tmpOrganizationId,_tmpName,_tmpAvatar,_tmpBio,_tmpWebUrl,_tmpFacebookUrl,_tmpLinkedInUrl,_tmpTwitterUrl,_tmpActiveSince,_tmpLink);
          // Replaces the null placeholder; the CourseItem readers pick it up by organizationId.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Closes the cursor even if building an entity throws.
      _cursor.close();
    }
  }

  /**
   * Appends authors to each course's list through the CourseAuthors junction. One course can gain
   * several authors, and an author linked to two courses is built once for each of them.
   */
  private void __fetchRelationshipAuthorsAscomLannetorDataModelsEntitiesCoursesAuthorEntity(
      final LongSparseArray<ArrayList<AuthorEntity>> _map) {
    // Empty input means no courses and no query.
    if (_map.isEmpty()) {
      return;
    }
    // Batched above the 999-parameter limit in the same way as the organization fetcher.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<AuthorEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<AuthorEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Batches carry the same list objects as the caller's map, so the recursive call fills
        // those lists directly and no copy back is needed, unlike the organization fetcher.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipAuthorsAscomLannetorDataModelsEntitiesCoursesAuthorEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<AuthorEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipAuthorsAscomLannetorDataModelsEntitiesCoursesAuthorEntity(_tmpInnerMap);
      }
      // Returns after the batches so the full key set is never bound at once.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The junction's courseId is the twelfth selected column, index 11, and says which course list
    // each author row belongs to.
    _stringBuilder.append("SELECT `Authors`.`authorId` AS `authorId`,`Authors`.`firstName` AS `firstName`,`Authors`.`lastName` AS `lastName`,`Authors`.`avatar` AS `avatar`,`Authors`.`bio` AS `bio`,`Authors`.`webUrl` AS `webUrl`,`Authors`.`facebookUrl` AS `facebookUrl`,`Authors`.`linkedInUrl` AS `linkedInUrl`,`Authors`.`twitterUrl` AS `twitterUrl`,`Authors`.`activeSince` AS `activeSince`,`Authors`.`links` AS `links`,_junction.`courseId` FROM `CourseAuthors` AS _junction INNER JOIN `Authors` ON (_junction.`authorId` = `Authors`.`authorId`) WHERE _junction.`courseId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each course id once into the IN list.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.`courseId`
      final int _itemKeyIndex = 11;
      final int _cursorIndexOfAuthorId = 0;
      final int _cursorIndexOfFirstName = 1;
      final int _cursorIndexOfLastName = 2;
      final int _cursorIndexOfAvatar = 3;
      final int _cursorIndexOfBio = 4;
      final int _cursorIndexOfWebUrl = 5;
      final int _cursorIndexOfFacebookUrl = 6;
      final int _cursorIndexOfLinkedInUrl = 7;
      final int _cursorIndexOfTwitterUrl = 8;
      final int _cursorIndexOfActiveSince = 9;
      final int _cursorIndexOfLinks = 10;
      // One cursor row per junction link. Authors are appended in cursor order, and the SQL has no
      // ORDER BY, so the list order is whatever SQLite returns.
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        ArrayList<AuthorEntity> _tmpRelation = _map.get(_tmpKey);
        // A null list means the row's courseId was not requested, so the row is skipped.
        if (_tmpRelation != null) {
          final AuthorEntity _item_1;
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
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfActiveSince)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfActiveSince);
          }
          final DateTime _tmpActiveSince;
          // activeSince parsed by the shared DateTime converter.
          _tmpActiveSince = __dateTimeDbConverter.fromString(_tmp_1);
          final String _tmpLinks;
          if (_cursor.isNull(_cursorIndexOfLinks)) {
            _tmpLinks = null;
          } else {
            _tmpLinks = _cursor.getString(_cursorIndexOfLinks);
          }
          _item_1 = new AuthorEntity(_tmpAuthorId,_tmpFirstName,_tmpLastName,_tmpAvatar,_tmpBio,_tmpWebUrl,_tmpFacebookUrl,_tmpLinkedInUrl,_tmpTwitterUrl,_tmpActiveSince,_tmpLinks);
          // Adds to the shared list the reading method will hand to CourseItem.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends users to each course's list through the AssignedBy junction, joined on the text id
   * column; each AssignedBy link adds one UsersEntity.
   */
  private void __fetchRelationshipUsersAscomLannetorDataModelsEntitiesCoursesUsersEntity(
      final LongSparseArray<ArrayList<UsersEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Same 999-key batching as the author fetcher, sharing the list objects so nothing is copied
    // back.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<UsersEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<UsersEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipUsersAscomLannetorDataModelsEntitiesCoursesUsersEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<UsersEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipUsersAscomLannetorDataModelsEntitiesCoursesUsersEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The junction's courseId is the thirteenth selected column, index 12, and picks the list to
    // append to.
    _stringBuilder.append("SELECT `Users`.`id` AS `id`,`Users`.`userId` AS `userId`,`Users`.`name` AS `name`,`Users`.`type` AS `type`,`Users`.`avatar` AS `avatar`,`Users`.`bio` AS `bio`,`Users`.`webUrl` AS `webUrl`,`Users`.`facebookUrl` AS `facebookUrl`,`Users`.`linkedInUrl` AS `linkedInUrl`,`Users`.`twitterUrl` AS `twitterUrl`,`Users`.`activeSince` AS `activeSince`,`Users`.`link` AS `link`,_junction.`courseId` FROM `AssignedBy` AS _junction INNER JOIN `Users` ON (_junction.`id` = `Users`.`id`) WHERE _junction.`courseId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each requested course id into the IN list.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.`courseId`
      final int _itemKeyIndex = 12;
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfUserId = 1;
      final int _cursorIndexOfName = 2;
      final int _cursorIndexOfType = 3;
      final int _cursorIndexOfAvatar = 4;
      final int _cursorIndexOfBio = 5;
      final int _cursorIndexOfWebUrl = 6;
      final int _cursorIndexOfFacebookUrl = 7;
      final int _cursorIndexOfLinkedInUrl = 8;
      final int _cursorIndexOfTwitterUrl = 9;
      final int _cursorIndexOfActiveSince = 10;
      final int _cursorIndexOfLink = 11;
      // Rows whose course list is absent are skipped.
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        ArrayList<UsersEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final UsersEntity _item_1;
          final String _tmpId;
          // The id is text and may be NULL, which reads as null.
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final int _tmpUserId;
          // userId is read as an int without a NULL check.
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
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
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfActiveSince)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfActiveSince);
          }
          final DateTime _tmpActiveSince;
          // activeSince parsed by the shared converter.
          _tmpActiveSince = __dateTimeDbConverter.fromString(_tmp_2);
          final String _tmpLink;
          if (_cursor.isNull(_cursorIndexOfLink)) {
            _tmpLink = null;
          } else {
            _tmpLink = _cursor.getString(_cursorIndexOfLink);
          }
          _item_1 = new UsersEntity(_tmpId,_tmpUserId,_tmpName,_tmpType,_tmpAvatar,_tmpBio,_tmpWebUrl,_tmpFacebookUrl,_tmpLinkedInUrl,_tmpTwitterUrl,_tmpActiveSince,_tmpLink);
          // Appends to the course's shared list.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends topics to each course's list through the CourseTopics junction; the list order follows
   * the cursor since the SQL has no ORDER BY.
   */
  private void __fetchRelationshipTopicsAscomLannetorDataModelsEntitiesCoursesTopicEntity(
      final LongSparseArray<ArrayList<TopicEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Same 999-key batching and shared lists as the other list fetchers.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<TopicEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<TopicEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipTopicsAscomLannetorDataModelsEntitiesCoursesTopicEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<TopicEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipTopicsAscomLannetorDataModelsEntitiesCoursesTopicEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Four topic columns followed by the junction's courseId at index 4, which picks the list.
    _stringBuilder.append("SELECT `Topics`.`topicId` AS `topicId`,`Topics`.`name` AS `name`,`Topics`.`link` AS `link`,`Topics`.`popularity` AS `popularity`,_junction.`courseId` FROM `CourseTopics` AS _junction INNER JOIN `Topics` ON (_junction.`topicId` = `Topics`.`topicId`) WHERE _junction.`courseId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each course id once.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.`courseId`
      final int _itemKeyIndex = 4;
      final int _cursorIndexOfTopicId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfLink = 2;
      final int _cursorIndexOfPopularity = 3;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        ArrayList<TopicEntity> _tmpRelation = _map.get(_tmpKey);
        // Skips rows for courses that were not requested.
        if (_tmpRelation != null) {
          final TopicEntity _item_1;
          final int _tmpTopicId;
          _tmpTopicId = _cursor.getInt(_cursorIndexOfTopicId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpLink;
          if (_cursor.isNull(_cursorIndexOfLink)) {
            _tmpLink = null;
          } else {
            _tmpLink = _cursor.getString(_cursorIndexOfLink);
          }
          final int _tmpPopularity;
          // popularity is read as an int without a NULL check.
          _tmpPopularity = _cursor.getInt(_cursorIndexOfPopularity);
          _item_1 = new TopicEntity(_tmpTopicId,_tmpName,_tmpLink,_tmpPopularity);
          // Adds the topic to the course's shared list.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills courseId to OfflineCourseEntity, at most one per course. Matching is on courseId only;
   * when OfflineCourses holds several rows for one courseId, each later row replaces the earlier
   * one in the map.
   */
  private void __fetchRelationshipOfflineCoursesAscomLannetorDataModelsEntitiesOfflineOfflineCourseEntity(
      final LongSparseArray<OfflineCourseEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Batches of at most 999 keys with null values, copied back with putAll like the organization
    // fetcher.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<OfflineCourseEntity> _tmpInnerMap = new LongSparseArray<OfflineCourseEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipOfflineCoursesAscomLannetorDataModelsEntitiesOfflineOfflineCourseEntity(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<OfflineCourseEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipOfflineCoursesAscomLannetorDataModelsEntitiesOfflineOfflineCourseEntity(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // courseId is selected first, so the name lookup below and the fixed index 0 refer to the same
    // column.
    _stringBuilder.append("SELECT `courseId`,`userId`,`downloadedAt` FROM `OfflineCourses` WHERE `courseId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each requested course id once.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Key column found by name; if absent the map keeps its null placeholders.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "courseId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfCourseId = 0;
      final int _cursorIndexOfUserId = 1;
      final int _cursorIndexOfDownloadedAt = 2;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only requested course ids are stored.
        if (_map.containsKey(_tmpKey)) {
          final OfflineCourseEntity _item_1;
          final int _tmpCourseId;
          _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
          final int _tmpUserId;
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfDownloadedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfDownloadedAt);
          }
          final DateTime _tmpDownloadedAt;
          // downloadedAt text parsed by the shared DateTime converter.
          _tmpDownloadedAt = __dateTimeDbConverter.fromString(_tmp_3);
          _item_1 = new OfflineCourseEntity(_tmpCourseId,_tmpUserId,_tmpDownloadedAt);
          // Replaces the null placeholder, or an earlier row with the same courseId.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills courseId to BookmarkEntity, at most one per course. Matching is on courseId only, so
   * when several Bookmarks rows share a courseId the last one read stays in the map.
   */
  private void __fetchRelationshipBookmarksAscomLannetorDataModelsEntitiesCoursesBookmarksBookmarkEntity(
      final LongSparseArray<BookmarkEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Same 999-key batching with putAll copy-back as the offline fetcher.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<BookmarkEntity> _tmpInnerMap = new LongSparseArray<BookmarkEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipBookmarksAscomLannetorDataModelsEntitiesCoursesBookmarksBookmarkEntity(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<BookmarkEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipBookmarksAscomLannetorDataModelsEntitiesCoursesBookmarksBookmarkEntity(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // courseId is the second selected column, index 1, which the name lookup below also finds.
    _stringBuilder.append("SELECT `bookmarkId`,`courseId`,`userId`,`createdAt` FROM `Bookmarks` WHERE `courseId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each requested course id once.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Key column found by name; if absent the map keeps its null placeholders.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "courseId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfBookmarkId = 0;
      final int _cursorIndexOfCourseId = 1;
      final int _cursorIndexOfUserId = 2;
      final int _cursorIndexOfCreatedAt = 3;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows for courses not requested are skipped.
        if (_map.containsKey(_tmpKey)) {
          final BookmarkEntity _item_1;
          final int _tmpBookmarkId;
          _tmpBookmarkId = _cursor.getInt(_cursorIndexOfBookmarkId);
          final int _tmpCourseId;
          _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
          final int _tmpUserId;
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt;
          // createdAt text parsed by the shared DateTime converter.
          _tmpCreatedAt = __dateTimeDbConverter.fromString(_tmp_4);
          _item_1 = new BookmarkEntity(_tmpBookmarkId,_tmpCourseId,_tmpUserId,_tmpCreatedAt);
          // Stores the bookmark for this course, replacing the null placeholder or an earlier row.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Closes the cursor even if parsing a row throws.
      _cursor.close();
    }
  }
}
