package com.lannetor.data.db;

import com.lannetor.data.db.dao.AssignedByDao;
import com.lannetor.data.db.dao.AttachmentContentDao;
import com.lannetor.data.db.dao.AudioContentDao;
import com.lannetor.data.db.dao.AuthorsDao;
import com.lannetor.data.db.dao.BookmarksDao;
import com.lannetor.data.db.dao.CourseAuthorsDao;
import com.lannetor.data.db.dao.CourseCompletionMarksDao;
import com.lannetor.data.db.dao.CourseCompletionsDao;
import com.lannetor.data.db.dao.CourseFlagStatesDao;
import com.lannetor.data.db.dao.CourseLibraryDao;
import com.lannetor.data.db.dao.CoursePaymentStatusDao;
import com.lannetor.data.db.dao.CourseSessionDao;
import com.lannetor.data.db.dao.CourseTopicsDao;
import com.lannetor.data.db.dao.CoursesDao;
import com.lannetor.data.db.dao.CoursesProgressDao;
import com.lannetor.data.db.dao.DefaultPlayerConfigurationDao;
import com.lannetor.data.db.dao.DividerContentDao;
import com.lannetor.data.db.dao.DownloadingFilesDao;
import com.lannetor.data.db.dao.Embedded360ContentDao;
import com.lannetor.data.db.dao.FeaturedCoursesDao;
import com.lannetor.data.db.dao.FlagStatesDao;
import com.lannetor.data.db.dao.FlashCardContentDao;
import com.lannetor.data.db.dao.GalleryContentDao;
import com.lannetor.data.db.dao.GroupCoursesDao;
import com.lannetor.data.db.dao.GroupsDao;
import com.lannetor.data.db.dao.HotSpotContentDao;
import com.lannetor.data.db.dao.ImageContentsDao;
import com.lannetor.data.db.dao.InAppPurchasesDao;
import com.lannetor.data.db.dao.LessonsDao;
import com.lannetor.data.db.dao.LessonsProgressDao;
import com.lannetor.data.db.dao.ListContentDao;
import com.lannetor.data.db.dao.OfflineCoursesDao;
import com.lannetor.data.db.dao.OrganizationsDao;
import com.lannetor.data.db.dao.QuizAnswersDao;
import com.lannetor.data.db.dao.QuizAttemptsDao;
import com.lannetor.data.db.dao.QuizQuestionAttemptDao;
import com.lannetor.data.db.dao.QuizQuestionsDao;
import com.lannetor.data.db.dao.QuizScoreDao;
import com.lannetor.data.db.dao.QuizStepsDao;
import com.lannetor.data.db.dao.QuizWebCamDao;
import com.lannetor.data.db.dao.QuoteContentsDao;
import com.lannetor.data.db.dao.ScormProgressDao;
import com.lannetor.data.db.dao.SkuDetailsDao;
import com.lannetor.data.db.dao.StepsProgressDao;
import com.lannetor.data.db.dao.TabsContentDao;
import com.lannetor.data.db.dao.TextContentsDao;
import com.lannetor.data.db.dao.TextStepsDao;
import com.lannetor.data.db.dao.TopicsDao;
import com.lannetor.data.db.dao.UnknownContentsDao;
import com.lannetor.data.db.dao.UserPlayerConfigurationDao;
import com.lannetor.data.db.dao.UsersDao;
import com.lannetor.data.db.dao.VideoContentsDao;
import com.lannetor.data.db.dao.VideoStepsDao;
import com.lannetor.data.db.dao.WorkerStatusDao;

/**
 * Final subclass of LannetorDb that holds one field per DAO type. The class-level annotation hides
 * unchecked and deprecation warnings for everything in the class, so code added here later will
 * not raise those warnings either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LannetorDb_Impl extends LannetorDb {
  // Every DAO field is volatile, so a reference written by one thread is seen by other threads
  // without locking. Volatile does not make a check-then-assign sequence atomic, so any code that
  // fills these fields lazily needs its own lock to avoid building two instances.
  private volatile UsersDao _usersDao;

  private volatile CoursesDao _coursesDao;

  private volatile OrganizationsDao _organizationsDao;

  private volatile GroupsDao _groupsDao;

  private volatile CoursesProgressDao _coursesProgressDao;

  private volatile LessonsDao _lessonsDao;

  private volatile LessonsProgressDao _lessonsProgressDao;

  private volatile TopicsDao _topicsDao;

  private volatile CourseTopicsDao _courseTopicsDao;

  private volatile GroupCoursesDao _groupCoursesDao;

  private volatile CourseLibraryDao _courseLibraryDao;

  private volatile CourseAuthorsDao _courseAuthorsDao;

  private volatile AuthorsDao _authorsDao;

  private volatile BookmarksDao _bookmarksDao;

  private volatile FlagStatesDao _flagStatesDao;

  private volatile CourseFlagStatesDao _courseFlagStatesDao;

  private volatile UserPlayerConfigurationDao _userPlayerConfigurationDao;

  private volatile DownloadingFilesDao _downloadingFilesDao;

  private volatile DefaultPlayerConfigurationDao _defaultPlayerConfigurationDao;

  private volatile OfflineCoursesDao _offlineCoursesDao;

  // This field, like the others, starts out null until something assigns it. Readers must not
  // assume it is set.
  private volatile WorkerStatusDao _workerStatusDao;

  private volatile InAppPurchasesDao _inAppPurchasesDao;

  private volatile StepsProgressDao _stepsProgressDao;

  private volatile SkuDetailsDao _skuDetailsDao;

  private volatile CourseCompletionsDao _courseCompletionsDao;

  private volatile CourseSessionDao _courseSessionDao;

  private volatile QuizAttemptsDao _quizAttemptsDao;

  private volatile CourseCompletionMarksDao _courseCompletionMarksDao;

  private volatile QuizScoreDao _quizScoreDao;

  private volatile CoursePaymentStatusDao _coursePaymentStatusDao;

  private volatile FeaturedCoursesDao _featuredCoursesDao;

  private volatile TextContentsDao _textContentsDao;

  private volatile ImageContentsDao _imageContentsDao;

  private volatile AudioContentDao _audioContentDao;

  private volatile DividerContentDao _dividerContentDao;

  private volatile VideoContentsDao _videoContentsDao;

  private volatile ListContentDao _listContentDao;

  private volatile AttachmentContentDao _attachmentContentDao;

  private volatile UnknownContentsDao _unknownContentsDao;

  private volatile TextStepsDao _textStepsDao;

  private volatile VideoStepsDao _videoStepsDao;

  private volatile QuizStepsDao _quizStepsDao;

  private volatile TabsContentDao _tabsContentDao;

  private volatile Embedded360ContentDao _embedded360ContentDao;

  private volatile QuizWebCamDao _quizWebCamDao;

  private volatile GalleryContentDao _galleryContentDao;

  private volatile AssignedByDao _assignedByDao;

  private volatile QuizAnswersDao _quizAnswersDao;

  private volatile FlashCardContentDao _flashCardContentDao;

  private volatile HotSpotContentDao _hotSpotContentDao;

  private volatile QuoteContentsDao _quoteContentsDao;

  private volatile ScormProgressDao _scormProgressDao;

  private volatile QuizQuestionsDao _quizQuestionsDao;

  // A new DAO field should keep the same private volatile form and the underscore-plus-type naming
  // used above, so it behaves like the rest under concurrent access.
  private volatile QuizQuestionAttemptDao _quizQuestionAttemptDao;
}
