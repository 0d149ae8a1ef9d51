package com.lannetor.data.db;

import com.lannetor.data.db.dao.AttachmentContentDao;
import com.lannetor.data.db.dao.AttachmentContentDao_Impl;
import com.lannetor.data.db.dao.AudioContentDao;
import com.lannetor.data.db.dao.AudioContentDao_Impl;
import com.lannetor.data.db.dao.CourseCompletionsDao;
import com.lannetor.data.db.dao.CourseCompletionsDao_Impl;
import com.lannetor.data.db.dao.CourseFlagStatesDao;
import com.lannetor.data.db.dao.CourseFlagStatesDao_Impl;
import com.lannetor.data.db.dao.CourseLibraryDao;
import com.lannetor.data.db.dao.CourseLibraryDao_Impl;
import com.lannetor.data.db.dao.CoursePaymentStatusDao;
import com.lannetor.data.db.dao.CoursePaymentStatusDao_Impl;
import com.lannetor.data.db.dao.CourseSessionDao;
import com.lannetor.data.db.dao.CourseSessionDao_Impl;
import com.lannetor.data.db.dao.DefaultPlayerConfigurationDao;
import com.lannetor.data.db.dao.DefaultPlayerConfigurationDao_Impl;
import com.lannetor.data.db.dao.DividerContentDao;
import com.lannetor.data.db.dao.DividerContentDao_Impl;
import com.lannetor.data.db.dao.DownloadingFilesDao;
import com.lannetor.data.db.dao.DownloadingFilesDao_Impl;
import com.lannetor.data.db.dao.Embedded360ContentDao;
import com.lannetor.data.db.dao.Embedded360ContentDao_Impl;
import com.lannetor.data.db.dao.FlagStatesDao;
import com.lannetor.data.db.dao.FlagStatesDao_Impl;
import com.lannetor.data.db.dao.FlashCardContentDao;
import com.lannetor.data.db.dao.FlashCardContentDao_Impl;
import com.lannetor.data.db.dao.GalleryContentDao;
import com.lannetor.data.db.dao.GalleryContentDao_Impl;
import com.lannetor.data.db.dao.GroupCoursesDao;
import com.lannetor.data.db.dao.GroupCoursesDao_Impl;
import com.lannetor.data.db.dao.GroupsDao;
import com.lannetor.data.db.dao.GroupsDao_Impl;
import com.lannetor.data.db.dao.HotSpotContentDao;
import com.lannetor.data.db.dao.HotSpotContentDao_Impl;
import com.lannetor.data.db.dao.ImageContentsDao;
import com.lannetor.data.db.dao.ImageContentsDao_Impl;
import com.lannetor.data.db.dao.InAppPurchasesDao;
import com.lannetor.data.db.dao.InAppPurchasesDao_Impl;
import com.lannetor.data.db.dao.LessonsDao;
import com.lannetor.data.db.dao.LessonsDao_Impl;
import com.lannetor.data.db.dao.LessonsProgressDao;
import com.lannetor.data.db.dao.LessonsProgressDao_Impl;
import com.lannetor.data.db.dao.ListContentDao;
import com.lannetor.data.db.dao.ListContentDao_Impl;
import com.lannetor.data.db.dao.OfflineCoursesDao;
import com.lannetor.data.db.dao.OfflineCoursesDao_Impl;
import com.lannetor.data.db.dao.OrganizationsDao;
import com.lannetor.data.db.dao.OrganizationsDao_Impl;
import com.lannetor.data.db.dao.QuizAnswersDao;
import com.lannetor.data.db.dao.QuizAnswersDao_Impl;
import com.lannetor.data.db.dao.QuizAttemptsDao;
import com.lannetor.data.db.dao.QuizAttemptsDao_Impl;
import com.lannetor.data.db.dao.QuizQuestionAttemptDao;
import com.lannetor.data.db.dao.QuizQuestionAttemptDao_Impl;
import com.lannetor.data.db.dao.QuizQuestionsDao;
import com.lannetor.data.db.dao.QuizQuestionsDao_Impl;
import com.lannetor.data.db.dao.QuizScoreDao;
import com.lannetor.data.db.dao.QuizScoreDao_Impl;
import com.lannetor.data.db.dao.QuizStepsDao;
import com.lannetor.data.db.dao.QuizStepsDao_Impl;
import com.lannetor.data.db.dao.QuizWebCamDao;
import com.lannetor.data.db.dao.QuizWebCamDao_Impl;
import com.lannetor.data.db.dao.QuoteContentsDao;
import com.lannetor.data.db.dao.QuoteContentsDao_Impl;
import com.lannetor.data.db.dao.ScormProgressDao;
import com.lannetor.data.db.dao.ScormProgressDao_Impl;
import com.lannetor.data.db.dao.SkuDetailsDao;
import com.lannetor.data.db.dao.SkuDetailsDao_Impl;
import com.lannetor.data.db.dao.StepsProgressDao;
import com.lannetor.data.db.dao.StepsProgressDao_Impl;
import com.lannetor.data.db.dao.TabsContentDao;
import com.lannetor.data.db.dao.TabsContentDao_Impl;
import com.lannetor.data.db.dao.TextContentsDao;
import com.lannetor.data.db.dao.TextContentsDao_Impl;
import com.lannetor.data.db.dao.TextStepsDao;
import com.lannetor.data.db.dao.TextStepsDao_Impl;
import com.lannetor.data.db.dao.TopicsDao;
import com.lannetor.data.db.dao.TopicsDao_Impl;
import com.lannetor.data.db.dao.UnknownContentsDao;
import com.lannetor.data.db.dao.UnknownContentsDao_Impl;
import com.lannetor.data.db.dao.UserPlayerConfigurationDao;
import com.lannetor.data.db.dao.UserPlayerConfigurationDao_Impl;
import com.lannetor.data.db.dao.VideoContentsDao;
import com.lannetor.data.db.dao.VideoContentsDao_Impl;
import com.lannetor.data.db.dao.VideoStepsDao;
import com.lannetor.data.db.dao.VideoStepsDao_Impl;
import com.lannetor.data.db.dao.WorkerStatusDao;
import com.lannetor.data.db.dao.WorkerStatusDao_Impl;

/**
 * Database implementation whose data access objects are created lazily
 * on first use.
 */
public final class LannetorDb_Impl extends LannetorDb {
  /**
   * Each field starts null and its getter below sets it at most once, while holding the lock on
   * this instance. No code here sets one back to null. The volatile modifier is what lets the
   * unlocked null check trust what it reads: a thread that sees a non-null reference also sees
   * every write the DAO constructor made before the assignment. Without volatile, a thread on the
   * fast path could get a reference to an object whose fields it cannot yet see.
   */
  private volatile GroupsDao _groupsDao;

  private volatile GroupCoursesDao _groupCoursesDao;

  private volatile ImageContentsDao _imageContentsDao;

  private volatile LessonsDao _lessonsDao;

  private volatile LessonsProgressDao _lessonsProgressDao;

  private volatile OfflineCoursesDao _offlineCoursesDao;

  private volatile OrganizationsDao _organizationsDao;

  private volatile QuizAnswersDao _quizAnswersDao;

  private volatile QuizQuestionsDao _quizQuestionsDao;

  private volatile QuizStepsDao _quizStepsDao;

  private volatile StepsProgressDao _stepsProgressDao;

  private volatile TextContentsDao _textContentsDao;

  private volatile QuoteContentsDao _quoteContentsDao;

  private volatile TextStepsDao _textStepsDao;

  private volatile TopicsDao _topicsDao;

  private volatile VideoContentsDao _videoContentsDao;

  private volatile VideoStepsDao _videoStepsDao;

  private volatile UnknownContentsDao _unknownContentsDao;

  private volatile DownloadingFilesDao _downloadingFilesDao;

  private volatile FlagStatesDao _flagStatesDao;

  private volatile CourseFlagStatesDao _courseFlagStatesDao;

  private volatile CourseCompletionsDao _courseCompletionsDao;

  private volatile CoursePaymentStatusDao _coursePaymentStatusDao;

  private volatile SkuDetailsDao _skuDetailsDao;

  private volatile InAppPurchasesDao _inAppPurchasesDao;

  private volatile CourseSessionDao _courseSessionDao;

  private volatile QuizQuestionAttemptDao _quizQuestionAttemptDao;

  private volatile QuizAttemptsDao _quizAttemptsDao;

  private volatile QuizScoreDao _quizScoreDao;

  private volatile WorkerStatusDao _workerStatusDao;

  private volatile CourseLibraryDao _courseLibraryDao;

  private volatile DividerContentDao _dividerContentDao;

  private volatile QuizWebCamDao _quizWebCamDao;

  private volatile ListContentDao _listContentDao;

  private volatile DefaultPlayerConfigurationDao _defaultPlayerConfigurationDao;

  private volatile UserPlayerConfigurationDao _userPlayerConfigurationDao;

  private volatile ScormProgressDao _scormProgressDao;

  private volatile AudioContentDao _audioContentDao;

  private volatile GalleryContentDao _galleryContentDao;

  private volatile AttachmentContentDao _attachmentContentDao;

  private volatile TabsContentDao _tabsContentDao;

  private volatile FlashCardContentDao _flashCardContentDao;

  private volatile HotSpotContentDao _hotSpotContentDao;

  private volatile Embedded360ContentDao _embedded360ContentDao;

  /**
   * Returns the one GroupsDao for this database and builds it on the first call. Every caller and
   * every thread gets the same object. All getters below follow the same pattern, so these notes
   * apply to each of them.
   */
  @Override
  public GroupsDao groupsDao() {
    // This fast path takes no lock and is used on every call after the first. The field is read
    // twice, here and on the return. That is fine because once it is non-null it never changes.
    if (_groupsDao != null) {
      return _groupsDao;
    } else {
      // Every getter locks the same monitor, this database instance. So the first creation of any
      // DAO waits for the first creation of any other, and for any other code synchronized on this
      // database. Once a field is set, calls skip the lock and never wait.
      synchronized(this) {
        // The field is checked again under the lock because another thread may have built the DAO
        // between the unlocked check and taking the lock. For example, threads A and B both see
        // null. A enters first and assigns. B then enters, sees the field set and returns A's
        // instance instead of building a second one.
        if(_groupsDao == null) {
          // The DAO is given this database, so it belongs to this instance only; another database
          // instance builds its own DAOs. If the constructor throws, the field stays null, the
          // lock is released as the exception leaves the block, and the next call tries again.
          _groupsDao = new GroupsDao_Impl(this);
        }
        // The return sits inside the block, so it reads the value this thread just wrote or found
        // while holding the lock. A caller therefore never gets null back.
        return _groupsDao;
      }
    }
  }

  /**
   * A new DAO needs the whole pattern: a volatile field, the unlocked check and the second check
   * under the lock. Without the second check, two racing threads can each build an instance, and
   * callers may end up holding different ones. Without volatile, the unlocked check can hand out
   * an object whose construction another thread cannot yet see.
   */
  @Override
  public GroupCoursesDao groupCoursesDao() {
    if (_groupCoursesDao != null) {
      return _groupCoursesDao;
    } else {
      synchronized(this) {
        if(_groupCoursesDao == null) {
          _groupCoursesDao = new GroupCoursesDao_Impl(this);
        }
        return _groupCoursesDao;
      }
    }
  }

  @Override
  public ImageContentsDao imageContentsDao() {
    if (_imageContentsDao != null) {
      return _imageContentsDao;
    } else {
      synchronized(this) {
        if(_imageContentsDao == null) {
          _imageContentsDao = new ImageContentsDao_Impl(this);
        }
        return _imageContentsDao;
      }
    }
  }

  @Override
  public LessonsDao lessonsDao() {
    if (_lessonsDao != null) {
      return _lessonsDao;
    } else {
      synchronized(this) {
        if(_lessonsDao == null) {
          _lessonsDao = new LessonsDao_Impl(this);
        }
        return _lessonsDao;
      }
    }
  }

  @Override
  public LessonsProgressDao lessonsProgressDao() {
    if (_lessonsProgressDao != null) {
      return _lessonsProgressDao;
    } else {
      synchronized(this) {
        if(_lessonsProgressDao == null) {
          _lessonsProgressDao = new LessonsProgressDao_Impl(this);
        }
        return _lessonsProgressDao;
      }
    }
  }

  @Override
  public OfflineCoursesDao offlineCoursesDao() {
    if (_offlineCoursesDao != null) {
      return _offlineCoursesDao;
    } else {
      synchronized(this) {
        if(_offlineCoursesDao == null) {
          _offlineCoursesDao = new OfflineCoursesDao_Impl(this);
        }
        return _offlineCoursesDao;
      }
    }
  }

  @Override
  public OrganizationsDao organizationsDao() {
    if (_organizationsDao != null) {
      return _organizationsDao;
    } else {
      synchronized(this) {
        if(_organizationsDao == null) {
          _organizationsDao = new OrganizationsDao_Impl(this);
        }
        return _organizationsDao;
      }
    }
  }

  @Override
  public QuizAnswersDao quizAnswersDao() {
    if (_quizAnswersDao != null) {
      return _quizAnswersDao;
    } else {
      synchronized(this) {
        if(_quizAnswersDao == null) {
          _quizAnswersDao = new QuizAnswersDao_Impl(this);
        }
        return _quizAnswersDao;
      }
    }
  }

  @Override
  public QuizQuestionsDao quizQuestionsDao() {
    if (_quizQuestionsDao != null) {
      return _quizQuestionsDao;
    } else {
      synchronized(this) {
        if(_quizQuestionsDao == null) {
          _quizQuestionsDao = new QuizQuestionsDao_Impl(this);
        }
        return _quizQuestionsDao;
      }
    }
  }

  @Override
  public QuizStepsDao quizStepsDao() {
    if (_quizStepsDao != null) {
      return _quizStepsDao;
    } else {
      synchronized(this) {
        if(_quizStepsDao == null) {
          _quizStepsDao = new QuizStepsDao_Impl(this);
        }
        return _quizStepsDao;
      }
    }
  }

  @Override
  public StepsProgressDao stepsProgressDao() {
    if (_stepsProgressDao != null) {
      return _stepsProgressDao;
    } else {
      synchronized(this) {
        if(_stepsProgressDao == null) {
          _stepsProgressDao = new StepsProgressDao_Impl(this);
        }
        return _stepsProgressDao;
      }
    }
  }

  @Override
  public TextContentsDao textContentsDao() {
    if (_textContentsDao != null) {
      return _textContentsDao;
    } else {
      synchronized(this) {
        if(_textContentsDao == null) {
          _textContentsDao = new TextContentsDao_Impl(this);
        }
        return _textContentsDao;
      }
    }
  }

  @Override
  public QuoteContentsDao quoteContentsDao() {
    if (_quoteContentsDao != null) {
      return _quoteContentsDao;
    } else {
      synchronized(this) {
        if(_quoteContentsDao == null) {
          _quoteContentsDao = new QuoteContentsDao_Impl(this);
        }
        return _quoteContentsDao;
      }
    }
  }

  @Override
  public TextStepsDao textStepsDao() {
    if (_textStepsDao != null) {
      return _textStepsDao;
    } else {
      synchronized(this) {
        if(_textStepsDao == null) {
          _textStepsDao = new TextStepsDao_Impl(this);
        }
        return _textStepsDao;
      }
    }
  }

  @Override
  public TopicsDao topicsDao() {
    if (_topicsDao != null) {
      return _topicsDao;
    } else {
      synchronized(this) {
        if(_topicsDao == null) {
          _topicsDao = new TopicsDao_Impl(this);
        }
        return _topicsDao;
      }
    }
  }

  @Override
  public VideoContentsDao videoContentsDao() {
    if (_videoContentsDao != null) {
      return _videoContentsDao;
    } else {
      synchronized(this) {
        if(_videoContentsDao == null) {
          _videoContentsDao = new VideoContentsDao_Impl(this);
        }
        return _videoContentsDao;
      }
    }
  }

  @Override
  public VideoStepsDao videoStepsDao() {
    if (_videoStepsDao != null) {
      return _videoStepsDao;
    } else {
      synchronized(this) {
        if(_videoStepsDao == null) {
          _videoStepsDao = new VideoStepsDao_Impl(this);
        }
        return _videoStepsDao;
      }
    }
  }

  @Override
  public UnknownContentsDao unknownContentsDao() {
    if (_unknownContentsDao != null) {
      return _unknownContentsDao;
    } else {
      synchronized(this) {
        if(_unknownContentsDao == null) {
          _unknownContentsDao = new UnknownContentsDao_Impl(this);
        }
        return _unknownContentsDao;
      }
    }
  }

  @Override
  public DownloadingFilesDao downloadingFilesDao() {
    if (_downloadingFilesDao != null) {
      return _downloadingFilesDao;
    } else {
      synchronized(this) {
        if(_downloadingFilesDao == null) {
          _downloadingFilesDao = new DownloadingFilesDao_Impl(this);
        }
        return _downloadingFilesDao;
      }
    }
  }

  @Override
  public FlagStatesDao flagStatesDao() {
    if (_flagStatesDao != null) {
      return _flagStatesDao;
    } else {
      synchronized(this) {
        if(_flagStatesDao == null) {
          _flagStatesDao = new FlagStatesDao_Impl(this);
        }
        return _flagStatesDao;
      }
    }
  }

  @Override
  public CourseFlagStatesDao courseFlagStatesDao() {
    if (_courseFlagStatesDao != null) {
      return _courseFlagStatesDao;
    } else {
      synchronized(this) {
        if(_courseFlagStatesDao == null) {
          _courseFlagStatesDao = new CourseFlagStatesDao_Impl(this);
        }
        return _courseFlagStatesDao;
      }
    }
  }

  @Override
  public CourseCompletionsDao courseCompletionsDao() {
    if (_courseCompletionsDao != null) {
      return _courseCompletionsDao;
    } else {
      synchronized(this) {
        if(_courseCompletionsDao == null) {
          _courseCompletionsDao = new CourseCompletionsDao_Impl(this);
        }
        return _courseCompletionsDao;
      }
    }
  }

  @Override
  public CoursePaymentStatusDao coursePaymentStatusesDao() {
    if (_coursePaymentStatusDao != null) {
      return _coursePaymentStatusDao;
    } else {
      synchronized(this) {
        if(_coursePaymentStatusDao == null) {
          _coursePaymentStatusDao = new CoursePaymentStatusDao_Impl(this);
        }
        return _coursePaymentStatusDao;
      }
    }
  }

  @Override
  public InAppPurchasesDao inAppPurchasesDao() {
    if (_inAppPurchasesDao != null) {
      return _inAppPurchasesDao;
    } else {
      synchronized(this) {
        if(_inAppPurchasesDao == null) {
          _inAppPurchasesDao = new InAppPurchasesDao_Impl(this);
        }
        return _inAppPurchasesDao;
      }
    }
  }

  @Override
  public SkuDetailsDao skuDetailsDao() {
    if (_skuDetailsDao != null) {
      return _skuDetailsDao;
    } else {
      synchronized(this) {
        if(_skuDetailsDao == null) {
          _skuDetailsDao = new SkuDetailsDao_Impl(this);
        }
        return _skuDetailsDao;
      }
    }
  }

  @Override
  public CourseSessionDao courseSessionDao() {
    if (_courseSessionDao != null) {
      return _courseSessionDao;
    } else {
      synchronized(this) {
        if(_courseSessionDao == null) {
          _courseSessionDao = new CourseSessionDao_Impl(this);
        }
        return _courseSessionDao;
      }
    }
  }

  @Override
  public QuizScoreDao quizScoreDao() {
    if (_quizScoreDao != null) {
      return _quizScoreDao;
    } else {
      synchronized(this) {
        if(_quizScoreDao == null) {
          _quizScoreDao = new QuizScoreDao_Impl(this);
        }
        return _quizScoreDao;
      }
    }
  }

  /**
   * As with coursePaymentStatusesDao, the plural name comes from the overridden method, not from
   * the field.
   */
  @Override
  public QuizQuestionAttemptDao quizQuestionAttemptsDao() {
    if (_quizQuestionAttemptDao != null) {
      return _quizQuestionAttemptDao;
    } else {
      synchronized(this) {
        if(_quizQuestionAttemptDao == null) {
          _quizQuestionAttemptDao = new QuizQuestionAttemptDao_Impl(this);
        }
        return _quizQuestionAttemptDao;
      }
    }
  }

  /**
   * This name has no Dao suffix; like the others, it must match the method it overrides.
   */
  @Override
  public QuizAttemptsDao quizAttempts() {
    if (_quizAttemptsDao != null) {
      return _quizAttemptsDao;
    } else {
      synchronized(this) {
        if(_quizAttemptsDao == null) {
          _quizAttemptsDao = new QuizAttemptsDao_Impl(this);
        }
        return _quizAttemptsDao;
      }
    }
  }

  @Override
  public QuizWebCamDao quizWebCamDao() {
    if (_quizWebCamDao != null) {
      return _quizWebCamDao;
    } else {
      synchronized(this) {
        if(_quizWebCamDao == null) {
          _quizWebCamDao = new QuizWebCamDao_Impl(this);
        }
        return _quizWebCamDao;
      }
    }
  }

  @Override
  public WorkerStatusDao workerStatusDao() {
    if (_workerStatusDao != null) {
      return _workerStatusDao;
    } else {
      synchronized(this) {
        if(_workerStatusDao == null) {
          _workerStatusDao = new WorkerStatusDao_Impl(this);
        }
        return _workerStatusDao;
      }
    }
  }

  @Override
  public CourseLibraryDao courseLibraryDao() {
    if (_courseLibraryDao != null) {
      return _courseLibraryDao;
    } else {
      synchronized(this) {
        if(_courseLibraryDao == null) {
          _courseLibraryDao = new CourseLibraryDao_Impl(this);
        }
        return _courseLibraryDao;
      }
    }
  }

  @Override
  public DividerContentDao dividerContentDao() {
    if (_dividerContentDao != null) {
      return _dividerContentDao;
    } else {
      synchronized(this) {
        if(_dividerContentDao == null) {
          _dividerContentDao = new DividerContentDao_Impl(this);
        }
        return _dividerContentDao;
      }
    }
  }

  @Override
  public ListContentDao listContentDao() {
    if (_listContentDao != null) {
      return _listContentDao;
    } else {
      synchronized(this) {
        if(_listContentDao == null) {
          _listContentDao = new ListContentDao_Impl(this);
        }
        return _listContentDao;
      }
    }
  }

  @Override
  public DefaultPlayerConfigurationDao defaultPlayerConfigurationDao() {
    if (_defaultPlayerConfigurationDao != null) {
      return _defaultPlayerConfigurationDao;
    } else {
      synchronized(this) {
        if(_defaultPlayerConfigurationDao == null) {
          _defaultPlayerConfigurationDao = new DefaultPlayerConfigurationDao_Impl(this);
        }
        return _defaultPlayerConfigurationDao;
      }
    }
  }

  @Override
  public UserPlayerConfigurationDao userPlayerConfigurationDao() {
    if (_userPlayerConfigurationDao != null) {
      return _userPlayerConfigurationDao;
    } else {
      synchronized(this) {
        if(_userPlayerConfigurationDao == null) {
          _userPlayerConfigurationDao = new UserPlayerConfigurationDao_Impl(this);
        }
        return _userPlayerConfigurationDao;
      }
    }
  }

  @Override
  public ScormProgressDao scormProgressDao() {
    if (_scormProgressDao != null) {
      return _scormProgressDao;
    } else {
      synchronized(this) {
        if(_scormProgressDao == null) {
          _scormProgressDao = new ScormProgressDao_Impl(this);
        }
        return _scormProgressDao;
      }
    }
  }

  @Override
  public AudioContentDao audioContentDao() {
    if (_audioContentDao != null) {
      return _audioContentDao;
    } else {
      synchronized(this) {
        if(_audioContentDao == null) {
          _audioContentDao = new AudioContentDao_Impl(this);
        }
        return _audioContentDao;
      }
    }
  }

  @Override
  public GalleryContentDao galleryContentDao() {
    if (_galleryContentDao != null) {
      return _galleryContentDao;
    } else {
      synchronized(this) {
        if(_galleryContentDao == null) {
          _galleryContentDao = new GalleryContentDao_Impl(this);
        }
        return _galleryContentDao;
      }
    }
  }

  @Override
  public AttachmentContentDao attachmentContentDao() {
    if (_attachmentContentDao != null) {
      return _attachmentContentDao;
    } else {
      synchronized(this) {
        if(_attachmentContentDao == null) {
          _attachmentContentDao = new AttachmentContentDao_Impl(this);
        }
        return _attachmentContentDao;
      }
    }
  }

  @Override
  public TabsContentDao tabsContentDao() {
    if (_tabsContentDao != null) {
      return _tabsContentDao;
    } else {
      synchronized(this) {
        if(_tabsContentDao == null) {
          _tabsContentDao = new TabsContentDao_Impl(this);
        }
        return _tabsContentDao;
      }
    }
  }

  @Override
  public FlashCardContentDao flashCardContentDao() {
    if (_flashCardContentDao != null) {
      return _flashCardContentDao;
    } else {
      synchronized(this) {
        if(_flashCardContentDao == null) {
          _flashCardContentDao = new FlashCardContentDao_Impl(this);
        }
        return _flashCardContentDao;
      }
    }
  }

  @Override
  public HotSpotContentDao hotSpotContentDao() {
    if (_hotSpotContentDao != null) {
      return _hotSpotContentDao;
    } else {
      synchronized(this) {
        if(_hotSpotContentDao == null) {
          _hotSpotContentDao = new HotSpotContentDao_Impl(this);
        }
        return _hotSpotContentDao;
      }
    }
  }

  @Override
  public Embedded360ContentDao embedded360ContentDao() {
    if (_embedded360ContentDao != null) {
      return _embedded360ContentDao;
    } else {
      synchronized(this) {
        if(_embedded360ContentDao == null) {
          _embedded360ContentDao = new Embedded360ContentDao_Impl(this);
        }
        return _embedded360ContentDao;
      }
    }
  }
}
