package com.brivanix.weather.weatherproject.youtube.model.bean.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Creates the news module's tables and opens sessions on them.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this makes DevOpenHelper.onUpgrade drop and recreate every table, which discards all
     * stored rows.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * Must list the same DAOs as dropAllTables and the constructor. A table left out here is never
     * created.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        LanguageDao.createTable(db, ifNotExists);
        NewsCategoryDao.createTable(db, ifNotExists);
        NewsEntityDao.createTable(db, ifNotExists);
        GifsEntityDao.createTable(db, ifNotExists);
        YouTubeVideoEntityDao.createTable(db, ifNotExists);
        SaveNewsEntityDao.createTable(db, ifNotExists);
        OfflineNewsEntityDao.createTable(db, ifNotExists);
    }

    /**
     * With ifExists true, a table absent from the older schema does not stop the drop.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        LanguageDao.dropTable(db, ifExists);
        NewsCategoryDao.dropTable(db, ifExists);
        NewsEntityDao.dropTable(db, ifExists);
        GifsEntityDao.dropTable(db, ifExists);
        YouTubeVideoEntityDao.dropTable(db, ifExists);
        SaveNewsEntityDao.dropTable(db, ifExists);
        OfflineNewsEntityDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Every DAO that DaoSession builds must be registered here. Otherwise its config lookup in
     * DaoSession returns null.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(LanguageDao.class);
        registerDaoClass(NewsCategoryDao.class);
        registerDaoClass(NewsEntityDao.class);
        registerDaoClass(GifsEntityDao.class);
        registerDaoClass(YouTubeVideoEntityDao.class);
        registerDaoClass(SaveNewsEntityDao.class);
        registerDaoClass(OfflineNewsEntityDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session identity scope: within one session, a row loaded twice yields the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables on first open and drops and creates them on a schema upgrade. */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false means a plain CREATE TABLE. That holds because this runs only on a new
            // database or right after dropAllTables.
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Any version change drops all data. There is no migration.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
