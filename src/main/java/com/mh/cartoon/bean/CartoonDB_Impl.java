/*
 * Concrete Room database behind CartoonDB: it builds the SQLite open helper, creates, drops,
 * validates and clears the four tables, and creates the DAO lazily. createOpenHelper wires up a
 * RoomOpenHelper whose delegate runs createAllTables on a fresh file and dropAllTables on
 * destructive migration. After opening, onValidateSchema compares each table with its expected
 * columns. The table names in the SQL, the invalidation tracker and clearAllTables must stay in
 * step with each other and with the CartoonDao queries.
 */
package com.mh.cartoon.bean;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class CartoonDB_Impl extends CartoonDB {
    /**
     * Holds the one DAO instance. It is volatile so the unsynchronized first check in getDao sees
     * a fully built object published by another thread.
     */
    private volatile CartoonDao _cartoonDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate carries schema version 2, matching CartoonDB's annotation. The two hash
        // strings after the delegate are checked against the value stored in room_master_table, so
        // Room refuses a schema that changed without a version bump.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // cid, id and every INTEGER column are NOT NULL, while the other TEXT columns
                // accept null. The column names and types here must match those checked in
                // onValidateSchema exactly, or opening fails validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `cartoon2` (`cid` TEXT NOT NULL, `title` TEXT, `cover` TEXT, `intro` TEXT, `author` TEXT, `last` TEXT, `update` TEXT, `isFinsh` INTEGER NOT NULL, `historyTitle` TEXT, `historyPath` TEXT, `isCollect` INTEGER NOT NULL, `souceType` INTEGER NOT NULL, PRIMARY KEY(`cid`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `cartoonLocal` (`cid` TEXT NOT NULL, `title` TEXT, `cover` TEXT, `intro` TEXT, `count` INTEGER NOT NULL, `size` TEXT, PRIMARY KEY(`cid`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ChapterBean` (`id` TEXT NOT NULL, `cid` TEXT, `title` TEXT, `path` TEXT, `postion` INTEGER NOT NULL, `isSelect` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `img` (`id` TEXT NOT NULL, `chapterId` TEXT, `url` TEXT, `ChapterName` TEXT, `postion` INTEGER NOT NULL, `count` INTEGER NOT NULL, `localPath` TEXT, PRIMARY KEY(`id`))");
                // room_master_table stores the schema identity hash under the fixed row id 42.
                // INSERT OR REPLACE keeps that single row current.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2b6b006a9c76545ab59f99ba5280d5bb')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Room uses this for destructive migration. All four tables are dropped first,
                // then registered callbacks are told, and the tables are recreated afterwards.
                _db.execSQL("DROP TABLE IF EXISTS `cartoon2`");
                _db.execSQL("DROP TABLE IF EXISTS `cartoonLocal`");
                _db.execSQL("DROP TABLE IF EXISTS `ChapterBean`");
                _db.execSQL("DROP TABLE IF EXISTS `img`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // Lets registered RoomDatabase.Callback instances run after the tables are first
                // created.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set and the invalidation tracker initialised before user callbacks
                // run, so those callbacks can already query and have their changes tracked.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Runs before any migration step.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each Column gives its name, SQL type, not-null flag and primary-key position (1
                // = first key column, 0 = not part of the key). Each map's initial capacity equals
                // its table's column count.
                final HashMap<String, TableInfo.Column> _columnsCartoon2 = new HashMap<String, TableInfo.Column>(12);
                _columnsCartoon2.put("cid", new TableInfo.Column("cid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCartoon2.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCartoon2.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCartoon2.put("intro", new TableInfo.Column("intro", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCartoon2.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCartoon2.put("last", new TableInfo.Column("last", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCartoon2.put("update", new TableInfo.Column("update", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCartoon2.put("isFinsh", new TableInfo.Column("isFinsh", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCartoon2.put("historyTitle", new TableInfo.Column("historyTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCartoon2.put("historyPath", new TableInfo.Column("historyPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCartoon2.put("isCollect", new TableInfo.Column("isCollect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCartoon2.put("souceType", new TableInfo.Column("souceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCartoon2 = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCartoon2 = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCartoon2 = new TableInfo("cartoon2", _columnsCartoon2, _foreignKeysCartoon2, _indicesCartoon2);
                // TableInfo.read takes the table's actual layout from the open database. Equality
                // compares columns, foreign keys and indices, so a single added, renamed or
                // retyped column makes validation fail.
                final TableInfo _existingCartoon2 = TableInfo.read(_db, "cartoon2");
                if (!_infoCartoon2.equals(_existingCartoon2)) {
                    // The first mismatching table ends the check. Its expected and found layouts
                    // become the message Room reports when it refuses to open the database.
                    return new RoomOpenHelper.ValidationResult(false, "cartoon2(com.mh.cartoon.bean.CartoonBean).\n"
                            + " Expected:\n" + _infoCartoon2 + "\n"
                            + " Found:\n" + _existingCartoon2);
                }
                final HashMap<String, TableInfo.Column> _columnsCartoonLocal = new HashMap<String, TableInfo.Column>(6);
                _columnsCartoonLocal.put("cid", new TableInfo.Column("cid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCartoonLocal.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCartoonLocal.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCartoonLocal.put("intro", new TableInfo.Column("intro", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCartoonLocal.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCartoonLocal.put("size", new TableInfo.Column("size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCartoonLocal = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCartoonLocal = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCartoonLocal = new TableInfo("cartoonLocal", _columnsCartoonLocal, _foreignKeysCartoonLocal, _indicesCartoonLocal);
                final TableInfo _existingCartoonLocal = TableInfo.read(_db, "cartoonLocal");
                if (!_infoCartoonLocal.equals(_existingCartoonLocal)) {
                    return new RoomOpenHelper.ValidationResult(false, "cartoonLocal(com.mh.cartoon.bean.CartoonLocal).\n"
                            + " Expected:\n" + _infoCartoonLocal + "\n"
                            + " Found:\n" + _existingCartoonLocal);
                }
                final HashMap<String, TableInfo.Column> _columnsChapterBean = new HashMap<String, TableInfo.Column>(6);
                _columnsChapterBean.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChapterBean.put("cid", new TableInfo.Column("cid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChapterBean.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChapterBean.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChapterBean.put("postion", new TableInfo.Column("postion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChapterBean.put("isSelect", new TableInfo.Column("isSelect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChapterBean = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChapterBean = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChapterBean = new TableInfo("ChapterBean", _columnsChapterBean, _foreignKeysChapterBean, _indicesChapterBean);
                final TableInfo _existingChapterBean = TableInfo.read(_db, "ChapterBean");
                if (!_infoChapterBean.equals(_existingChapterBean)) {
                    return new RoomOpenHelper.ValidationResult(false, "ChapterBean(com.mh.cartoon.bean.ChapterBean).\n"
                            + " Expected:\n" + _infoChapterBean + "\n"
                            + " Found:\n" + _existingChapterBean);
                }
                final HashMap<String, TableInfo.Column> _columnsImg = new HashMap<String, TableInfo.Column>(7);
                _columnsImg.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsImg.put("chapterId", new TableInfo.Column("chapterId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsImg.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsImg.put("ChapterName", new TableInfo.Column("ChapterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsImg.put("postion", new TableInfo.Column("postion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsImg.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsImg.put("localPath", new TableInfo.Column("localPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysImg = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesImg = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoImg = new TableInfo("img", _columnsImg, _foreignKeysImg, _indicesImg);
                final TableInfo _existingImg = TableInfo.read(_db, "img");
                if (!_infoImg.equals(_existingImg)) {
                    return new RoomOpenHelper.ValidationResult(false, "img(com.mh.cartoon.bean.ContentImg).\n"
                            + " Expected:\n" + _infoImg + "\n"
                            + " Found:\n" + _existingImg);
                }
                // Reached only when all four tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "2b6b006a9c76545ab59f99ba5280d5bb", "eb1dac55600678b400708a185576ae93");
        // The helper is built from the caller's configuration: its context, file name (null gives
        // an in-memory database) and factory. The RoomOpenHelper above is the callback for create,
        // upgrade and open events.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The tracker watches exactly these four tables. Changes to a table not listed here are
        // not reported to observers.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cartoon2","cartoonLocal","ChapterBean","img");
    }

    @Override
    public void clearAllTables() {
        // Fails fast on the main thread, because four deletes followed by a VACUUM block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four deletes commit together. If one throws, setTransactionSuccessful is skipped
            // and endTransaction rolls them all back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `cartoon2`");
            _db.execSQL("DELETE FROM `cartoonLocal`");
            _db.execSQL("DELETE FROM `ChapterBean`");
            _db.execSQL("DELETE FROM `img`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction ends, even on failure. The full WAL checkpoint moves
            // pending pages into the main file, and VACUUM then shrinks that file. VACUUM runs
            // only outside a transaction because SQLite rejects it inside one, for example when
            // clearAllTables is called within an outer transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps the DAO type to the converter classes CartoonDao_Impl reports it needs.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(CartoonDao.class, CartoonDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty: no auto-migration specs are declared.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No auto-migrations exist. An upgrade to version 2 must therefore come from migrations
        // given to the builder or from destructive fallback.
        List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
        return _autoMigrations;
    }

    @Override
    public CartoonDao getDao() {
        // Double-checked locking. The fast path skips the lock once the DAO exists, and the second
        // check inside synchronized stops two racing threads from each creating one.
        if (_cartoonDao != null) {
            return _cartoonDao;
        } else {
            synchronized(this) {
                if(_cartoonDao == null) {
                    _cartoonDao = new CartoonDao_Impl(this);
                }
                return _cartoonDao;
            }
        }
    }
}
