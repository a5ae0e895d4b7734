/*
 * Stores and loads comic records in four SQLite tables through Room: cartoon2, cartoonLocal,
 * ChapterBean and img. The constructor builds one reusable adapter or shared statement per write
 * operation, all bound to the same RoomDatabase. Each write method opens a transaction, runs its
 * adapter and marks success as its last step, so a failure rolls the batch back. Each read method
 * acquires a RoomSQLiteQuery, runs it, copies columns found by name into beans, and closes the
 * cursor and releases the query in a finally block. The delete and update statements match
 * cartoons by cid, and delete chapters by cid and images by chapterId.
 */
package com.mh.cartoon.bean;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements CartoonDao over a single RoomDatabase. Every adapter and shared statement is created
 * once in the constructor and reused on every call, so instances hold no per-call state beyond
 * what those objects keep.
 */
@SuppressWarnings("unchecked")
public final class CartoonDao_Impl implements CartoonDao {
  /**
   * Database handle used by every adapter, shared statement and query; its transactions group
   * batch writes so they succeed or fail together.
   */
  private final RoomDatabase __db;

  /**
   * Inserts into cartoon2 with INSERT OR REPLACE, so a row that conflicts with an existing key is
   * replaced by the new values instead of raising an error.
   */
  private final EntityInsertionAdapter<CartoonBean> __insertionAdapterOfCartoonBean;

  /**
   * Inserts into cartoonLocal with the same replace-on-conflict rule as the cartoon2 adapter.
   */
  private final EntityInsertionAdapter<CartoonLocal> __insertionAdapterOfCartoonLocal;

  /**
   * Inserts chapter rows into ChapterBean, replacing any row that conflicts on its key.
   */
  private final EntityInsertionAdapter<ChapterBean> __insertionAdapterOfChapterBean;

  /**
   * Inserts image rows into img, replacing any row that conflicts on its key.
   */
  private final EntityInsertionAdapter<ContentImg> __insertionAdapterOfContentImg;

  /**
   * Deletes cartoon2 rows by cid alone; no other field of the passed bean affects which row is
   * removed.
   */
  private final EntityDeletionOrUpdateAdapter<CartoonBean> __deletionAdapterOfCartoonBean;

  /**
   * Deletes cartoonLocal rows by cid alone.
   */
  private final EntityDeletionOrUpdateAdapter<CartoonLocal> __deletionAdapterOfCartoonLocal;

  /**
   * Rewrites every column of a cartoon2 row located by cid; UPDATE OR ABORT makes a constraint
   * violation abort the statement instead of replacing rows.
   */
  private final EntityDeletionOrUpdateAdapter<CartoonBean> __updateAdapterOfCartoonBean;

  /**
   * Reusable statement that removes all chapter rows for one cid; it must be acquired and released
   * around each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelChater;

  /**
   * Reusable statement that removes all image rows for one chapterId; same acquire and release
   * rule.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelImgs;

  /**
   * Only sets up SQL text and binding logic; no statement touches the database until a DAO method
   * calls an adapter.
   */
  public CartoonDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCartoonBean = new EntityInsertionAdapter<CartoonBean>(__db) {
      @Override
      public String createQuery() {
        // Twelve placeholders in column order; bind below must fill indices 1 to 12 in exactly
        // this order, or values end up in the wrong columns.
        return "INSERT OR REPLACE INTO `cartoon2` (`cid`,`title`,`cover`,`intro`,`author`,`last`,`update`,`isFinsh`,`historyTitle`,`historyPath`,`isCollect`,`souceType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartoonBean value) {
        // Each nullable string gets its own branch so a null field is stored as SQL NULL rather
        // than passed to bindString.
        if (value.getCid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCid());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getCover() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCover());
        }
        if (value.getIntro() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIntro());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAuthor());
        }
        if (value.getLast() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLast());
        }
        if (value.getUpdate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUpdate());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0; readers convert back with != 0, so any nonzero value
        // reads as true.
        _tmp = value.isFinsh() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getHistoryTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHistoryTitle());
        }
        if (value.getHistoryPath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHistoryPath());
        }
        // isCollect is stored as the raw int; getCollectList filters on isCollect=1, so a row
        // stored with 2, for example, would not appear in that list.
        stmt.bindLong(11, value.isCollect());
        stmt.bindLong(12, value.getSouceType());
      }
    };
    this.__insertionAdapterOfCartoonLocal = new EntityInsertionAdapter<CartoonLocal>(__db) {
      @Override
      public String createQuery() {
        // Six placeholders; bind fills them in the column order written here.
        return "INSERT OR REPLACE INTO `cartoonLocal` (`cid`,`title`,`cover`,`intro`,`count`,`size`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartoonLocal value) {
        if (value.getCid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCid());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getCover() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCover());
        }
        if (value.getIntro() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIntro());
        }
        // count is bound straight as an integer with no null branch; only the string columns are
        // null-checked.
        stmt.bindLong(5, value.getCount());
        if (value.getSize() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSize());
        }
      }
    };
    this.__insertionAdapterOfChapterBean = new EntityInsertionAdapter<ChapterBean>(__db) {
      @Override
      public String createQuery() {
        // Six placeholders for one chapter; bind follows this column order.
        return "INSERT OR REPLACE INTO `ChapterBean` (`id`,`cid`,`title`,`path`,`postion`,`isSelect`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChapterBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCid());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPath());
        }
        // postion is stored as an integer; getChaterList sorts chapters on it in descending order.
        stmt.bindLong(5, value.getPostion());
        final int _tmp;
        // isSelect is stored as 1 or 0 and read back as nonzero means true.
        _tmp = value.isSelect() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__insertionAdapterOfContentImg = new EntityInsertionAdapter<ContentImg>(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders for one image row; bind follows this column order.
        return "INSERT OR REPLACE INTO `img` (`id`,`chapterId`,`url`,`ChapterName`,`postion`,`count`,`localPath`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentImg value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getChapterId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChapterId());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getChapterName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChapterName());
        }
        // postion and count are bound as plain integers in slots 5 and 6.
        stmt.bindLong(5, value.getPostion());
        stmt.bindLong(6, value.getCount());
        if (value.getLocalPath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLocalPath());
        }
      }
    };
    this.__deletionAdapterOfCartoonBean = new EntityDeletionOrUpdateAdapter<CartoonBean>(__db) {
      @Override
      public String createQuery() {
        // A bean whose cid is null binds NULL, and cid = NULL is never true in SQL, so such a bean
        // deletes nothing.
        return "DELETE FROM `cartoon2` WHERE `cid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartoonBean value) {
        if (value.getCid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCid());
        }
      }
    };
    this.__deletionAdapterOfCartoonLocal = new EntityDeletionOrUpdateAdapter<CartoonLocal>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `cartoonLocal` WHERE `cid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartoonLocal value) {
        if (value.getCid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCid());
        }
      }
    };
    this.__updateAdapterOfCartoonBean = new EntityDeletionOrUpdateAdapter<CartoonBean>(__db) {
      @Override
      public String createQuery() {
        // Sets all twelve columns, cid included, then uses a thirteenth placeholder for the WHERE
        // key. If no row has that cid, no row changes and no error is raised.
        return "UPDATE OR ABORT `cartoon2` SET `cid` = ?,`title` = ?,`cover` = ?,`intro` = ?,`author` = ?,`last` = ?,`update` = ?,`isFinsh` = ?,`historyTitle` = ?,`historyPath` = ?,`isCollect` = ?,`souceType` = ? WHERE `cid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartoonBean value) {
        if (value.getCid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCid());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getCover() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCover());
        }
        if (value.getIntro() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIntro());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAuthor());
        }
        if (value.getLast() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLast());
        }
        if (value.getUpdate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUpdate());
        }
        final int _tmp;
        _tmp = value.isFinsh() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getHistoryTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHistoryTitle());
        }
        if (value.getHistoryPath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHistoryPath());
        }
        stmt.bindLong(11, value.isCollect());
        stmt.bindLong(12, value.getSouceType());
        // Slot 13 is the WHERE key, bound from the same getter as slot 1, so the row keeps its cid
        // when it is rewritten.
        if (value.getCid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCid());
        }
      }
    };
    this.__preparedStmtOfDelChater = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every chapter belonging to one cartoon, not a single chapter.
        final String _query = "DELETE  FROM ChapterBean where cid=?";
        return _query;
      }
    };
    this.__preparedStmtOfDelImgs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every image belonging to one chapter.
        final String _query = "DELETE  FROM img where chapterId=?";
        return _query;
      }
    };
  }

  /**
   * Inserts all given cartoons in one transaction. If any insert throws, setTransactionSuccessful
   * is skipped and endTransaction rolls back the whole batch. An empty array commits with no
   * change.
   */
  @Override
  public void insertCartoon(final CartoonBean... beans) {
    // Room check that this blocking call is not made inside a suspending transaction; every method
    // here starts with it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCartoonBean.insert(beans);
      // Must stay the last step in the try block; an exception thrown by the insert skips it,
      // which is what causes the rollback.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure: it commits when the transaction was marked successful and
      // rolls back otherwise.
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces downloaded-cartoon rows in one transaction, with the same all-or-nothing
   * rule as insertCartoon.
   */
  @Override
  public void insertCartoonLocal(final CartoonLocal... beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCartoonLocal.insert(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces chapters in one transaction; a failure on any one chapter leaves none of
   * the batch stored.
   */
  @Override
  public void insertChater(final ChapterBean... beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChapterBean.insert(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces image rows in one transaction, all or nothing.
   */
  @Override
  public void insertImgs(final ContentImg... beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContentImg.insert(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each bean's row by cid inside one transaction; beans without a matching row are passed
   * over silently.
   */
  @Override
  public void deleteCartoon(final CartoonBean... beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCartoonBean.handleMultiple(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes cartoonLocal rows by cid in one transaction; chapter and image rows are left in place
   * unless delChater and delImgs are also called.
   */
  @Override
  public void delCartoonLocal(final CartoonLocal... beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCartoonLocal.handleMultiple(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the stored row whose cid matches the bean; the count of changed rows returned by
   * handle is discarded, so a missing row goes unnoticed.
   */
  @Override
  public void updateCartoon(final CartoonBean cartoon) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCartoonBean.handle(cartoon);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds the cid before the transaction opens and releases the shared statement only after
   * endTransaction, in finally, so the statement is returned even when the delete fails. A null
   * cid binds NULL and deletes nothing.
   */
  @Override
  public void delChater(final String cid) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; the matching release in finally is needed before it can
    // be acquired again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelChater.acquire();
    int _argIndex = 1;
    if (cid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Hands the statement back after the transaction has ended; skipping this would leave the
      // shared statement held.
      __preparedStmtOfDelChater.release(_stmt);
    }
  }

  /**
   * Deletes all img rows for one chapterId, following the same acquire, transaction and release
   * order as delChater.
   */
  @Override
  public void delImgs(final String chapterId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelImgs.acquire();
    int _argIndex = 1;
    if (chapterId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, chapterId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelImgs.release(_stmt);
    }
  }

  /**
   * Returns cartoons stored with isCollect equal to 1. An empty result gives an empty list, never
   * null.
   */
  @Override
  public List<CartoonBean> getCollectList() {
    final String _sql = "SELECT * FROM cartoon2 WHERE isCollect=1 ";
    // The second argument is the number of bind arguments, zero here because the filter is written
    // into the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so column order in the table does not matter; a missing column
      // makes getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfLast = CursorUtil.getColumnIndexOrThrow(_cursor, "last");
      final int _cursorIndexOfUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update");
      final int _cursorIndexOfIsFinsh = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinsh");
      final int _cursorIndexOfHistoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "historyTitle");
      final int _cursorIndexOfHistoryPath = CursorUtil.getColumnIndexOrThrow(_cursor, "historyPath");
      final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
      final int _cursorIndexOfSouceType = CursorUtil.getColumnIndexOrThrow(_cursor, "souceType");
      // Sized from the cursor's row count so the list does not grow while rows are added.
      final List<CartoonBean> _result = new ArrayList<CartoonBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCid)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCid);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCover);
        }
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIntro)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfIntro);
        }
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfAuthor);
        }
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfLast)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfLast);
        }
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfUpdate)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfUpdate);
        }
        final boolean _tmp_7;
        // Stored 1 or 0 is turned back into a boolean; any nonzero value gives true.
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsFinsh) != 0;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfHistoryTitle)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfHistoryTitle);
        }
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfHistoryPath)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfHistoryPath);
        }
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsCollect);
        // The eleven-argument constructor does not take souceType, so that value is set afterward
        // through its setter.
        final CartoonBean _item = new CartoonBean(_tmp,_tmp_1,_tmp_2,_tmp_3,_tmp_4,_tmp_5,_tmp_6,_tmp_7,_tmp_8,_tmp_9,_tmp_10);
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfSouceType);
        _item.setSouceType(_tmp_11);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query both run in finally, so an exception thrown
      // while mapping a row still frees them.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CartoonBean> getHistortList() {
    // Returns cartoons whose historyTitle is not NULL; a row holding an empty string still
    // matches. Mapping is the same as in getCollectList.
    final String _sql = "SELECT * FROM cartoon2 WHERE historyTitle not null ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfLast = CursorUtil.getColumnIndexOrThrow(_cursor, "last");
      final int _cursorIndexOfUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update");
      final int _cursorIndexOfIsFinsh = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinsh");
      final int _cursorIndexOfHistoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "historyTitle");
      final int _cursorIndexOfHistoryPath = CursorUtil.getColumnIndexOrThrow(_cursor, "historyPath");
      final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
      final int _cursorIndexOfSouceType = CursorUtil.getColumnIndexOrThrow(_cursor, "souceType");
      final List<CartoonBean> _result = new ArrayList<CartoonBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCid)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCid);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCover);
        }
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIntro)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfIntro);
        }
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfAuthor);
        }
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfLast)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfLast);
        }
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfUpdate)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfUpdate);
        }
        final boolean _tmp_7;
        // Nonzero means true, matching how the insert and update adapters store the flag.
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsFinsh) != 0;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfHistoryTitle)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfHistoryTitle);
        }
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfHistoryPath)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfHistoryPath);
        }
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsCollect);
        // souceType is not a constructor argument here either, so it is set separately just below.
        final CartoonBean _item = new CartoonBean(_tmp,_tmp_1,_tmp_2,_tmp_3,_tmp_4,_tmp_5,_tmp_6,_tmp_7,_tmp_8,_tmp_9,_tmp_10);
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfSouceType);
        _item.setSouceType(_tmp_11);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the cartoon with the given cid, or null when none is stored. A null id binds NULL,
   * which matches no row, so the result is null.
   */
  @Override
  public CartoonBean getCartoonById(final String id) {
    final String _sql = "SELECT * FROM cartoon2 WHERE cid =? LIMIT  1";
    // One bind argument, filled just below with the id or NULL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfLast = CursorUtil.getColumnIndexOrThrow(_cursor, "last");
      final int _cursorIndexOfUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update");
      final int _cursorIndexOfIsFinsh = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinsh");
      final int _cursorIndexOfHistoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "historyTitle");
      final int _cursorIndexOfHistoryPath = CursorUtil.getColumnIndexOrThrow(_cursor, "historyPath");
      final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
      final int _cursorIndexOfSouceType = CursorUtil.getColumnIndexOrThrow(_cursor, "souceType");
      final CartoonBean _result;
      // moveToFirst returns false on an empty cursor, which leads to the null result; LIMIT 1
      // means at most one row is read.
      if(_cursor.moveToFirst()) {
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCid)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCid);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCover);
        }
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIntro)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfIntro);
        }
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfAuthor);
        }
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfLast)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfLast);
        }
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfUpdate)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfUpdate);
        }
        final boolean _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsFinsh) != 0;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfHistoryTitle)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfHistoryTitle);
        }
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfHistoryPath)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfHistoryPath);
        }
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsCollect);
        _result = new CartoonBean(_tmp,_tmp_1,_tmp_2,_tmp_3,_tmp_4,_tmp_5,_tmp_6,_tmp_7,_tmp_8,_tmp_9,_tmp_10);
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfSouceType);
        _result.setSouceType(_tmp_11);
      } else {
        // No matching row: callers get null, not an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every cartoonLocal row; each bean is built with its no-argument constructor and filled
   * through setters. An empty table gives an empty list.
   */
  @Override
  public List<CartoonLocal> getLocalList() {
    final String _sql = "SELECT * FROM cartoonLocal ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final List<CartoonLocal> _result = new ArrayList<CartoonLocal>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CartoonLocal _item;
        // A new bean per row; reusing one instance would make every list entry the same object.
        _item = new CartoonLocal();
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCid)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCid);
        }
        _item.setCid(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCover);
        }
        _item.setCover(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIntro)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfIntro);
        }
        _item.setIntro(_tmp_3);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfCount);
        // count is read with getInt, so a NULL in the column comes back as 0 rather than null.
        _item.setCount(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfSize);
        }
        _item.setSize(_tmp_5);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first cartoonLocal row with the given cid, or null. The SQL has no LIMIT, but only
   * the first row is read, so any further matches are ignored.
   */
  @Override
  public CartoonLocal getLocalById(final String id) {
    final String _sql = "SELECT * FROM cartoonLocal WHERE cid =?  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final CartoonLocal _result;
      // An empty cursor yields null, and a null id always lands here because cid = NULL matches
      // nothing.
      if(_cursor.moveToFirst()) {
        _result = new CartoonLocal();
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCid)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCid);
        }
        _result.setCid(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCover);
        }
        _result.setCover(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIntro)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfIntro);
        }
        _result.setIntro(_tmp_3);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfCount);
        _result.setCount(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfSize);
        }
        _result.setSize(_tmp_5);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns chapters of one cartoon sorted by postion from high to low: postions 1, 2 and 3 come
   * back as 3, 2, 1. Rows that share a postion come back in no guaranteed order.
   */
  @Override
  public List<ChapterBean> getChaterList(final String cid) {
    final String _sql = "SELECT * FROM ChapterBean where cid=? order by postion DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfPostion = CursorUtil.getColumnIndexOrThrow(_cursor, "postion");
      final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
      // An empty list, not null, when the cartoon has no chapters.
      final List<ChapterBean> _result = new ArrayList<ChapterBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCid)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCid);
        }
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPath);
        }
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPostion);
        // The constructor's argument order differs from the column order: id, title, path, then
        // cid, then postion, so _tmp_1, which holds cid, is passed fourth.
        final ChapterBean _item = new ChapterBean(_tmp,_tmp_2,_tmp_3,_tmp_1,_tmp_4);
        final boolean _tmp_5;
        // isSelect is not a constructor argument; it is converted from 1 or 0 and set afterward.
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSelect) != 0;
        _item.setSelect(_tmp_5);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the chapters stored for one cid; a null cid matches nothing and gives 0.
   */
  @Override
  public int getChaterCount(final String cid) {
    final String _sql = "SELECT count(*) FROM ChapterBean where cid=?  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) yields one row even when no chapter matches, so the 0 fallback below is only a
      // guard.
      if(_cursor.moveToFirst()) {
        // Column 0 is the single count value, so no lookup by name is needed.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the images stored for one chapter. The SQL has no ORDER BY, so rows are not sorted by
   * postion here; an empty list means nothing is stored for that chapterId.
   */
  @Override
  public List<ContentImg> getLocalImgList(final String chapterId) {
    final String _sql = "SELECT * FROM img where chapterId=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chapterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chapterId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "ChapterName");
      final int _cursorIndexOfPostion = CursorUtil.getColumnIndexOrThrow(_cursor, "postion");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      // Capacity comes from the row count; a chapter with no images gives an empty list.
      final List<ContentImg> _result = new ArrayList<ContentImg>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfChapterId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfChapterId);
        }
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfUrl);
        }
        // The three-argument constructor takes id, chapterId and url; the remaining columns are
        // applied through setters below.
        final ContentImg _item = new ContentImg(_tmp,_tmp_1,_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfChapterName);
        }
        _item.setChapterName(_tmp_3);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPostion);
        _item.setPostion(_tmp_4);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfCount);
        // count is read with getInt, so NULL becomes 0.
        _item.setCount(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfLocalPath);
        }
        // localPath stays null when the column is NULL.
        _item.setLocalPath(_tmp_6);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports that this DAO needs no type converters: every column maps straight to a string, an int
   * or a 1 or 0 boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
