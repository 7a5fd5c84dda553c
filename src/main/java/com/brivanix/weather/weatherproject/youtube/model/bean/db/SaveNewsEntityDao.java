package com.brivanix.weather.weatherproject.youtube.model.bean.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SAVE_NEWS_ENTITY", in the form greenDAO's generator gives it.
 */
public class SaveNewsEntityDao extends AbstractDao<SaveNewsEntity, Long> {
    public static final String TABLENAME = "SAVE_NEWS_ENTITY";

    /** Properties of entity SaveNewsEntity. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinals must match the createTable column order and the readEntity offsets.
         */
        public final static Property NewsId = new Property(1, Long.class, "newsId", false, "NEWS_ID");
        public final static Property SaveTime = new Property(2, Long.class, "saveTime", false, "SAVE_TIME");
    }

    public SaveNewsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Nothing keeps NEWS_ID unique, so saving the same news twice stores two rows.
        db.execSQL("CREATE TABLE " + constraint + "\"SAVE_NEWS_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY, " +
                "\"NEWS_ID\" INTEGER, " +
                "\"SAVE_TIME\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAVE_NEWS_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SaveNewsEntity entity) {
        // Null fields are skipped, so bindings left from the previous row must be cleared or they
        // would be written again.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long newsId = entity.getNewsId();
        if (newsId != null) {
            stmt.bindLong(2, newsId);
        }
        Long saveTime = entity.getSaveTime();
        if (saveTime != null) {
            stmt.bindLong(3, saveTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SaveNewsEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives a null key rather than 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public SaveNewsEntity readEntity(Cursor cursor, int offset) {
        SaveNewsEntity entity = new SaveNewsEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SaveNewsEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNewsId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSaveTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(SaveNewsEntity entity, long rowId) {
        // Stores the rowid SQLite assigned, so an entity inserted without an id gets its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SaveNewsEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(SaveNewsEntity entity) {
        // Throws on a null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
