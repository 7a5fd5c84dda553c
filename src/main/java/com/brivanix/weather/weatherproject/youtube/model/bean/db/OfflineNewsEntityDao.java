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
 * DAO for table "OFFLINE_NEWS_ENTITY", in the form greenDAO's generator gives it.
 */
public class OfflineNewsEntityDao extends AbstractDao<OfflineNewsEntity, Long> {
    public static final String TABLENAME = "OFFLINE_NEWS_ENTITY";

    /** Properties of entity OfflineNewsEntity. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinals follow the createTable column order and the readEntity offsets. A new field
         * needs all three changed.
         */
        public final static Property CatId = new Property(1, Long.class, "catId", false, "CAT_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
    }

    public OfflineNewsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With IF NOT EXISTS an existing table is kept as it is, so a changed column list will not
        // reach it.
        db.execSQL("CREATE TABLE " + constraint + "\"OFFLINE_NEWS_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY, " +
                "\"CAT_ID\" INTEGER, " +
                "\"TITLE\" TEXT, " +
                "\"CONTENT\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OFFLINE_NEWS_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OfflineNewsEntity entity) {
        // Clearing first matters because null fields are skipped. Without it, a value bound for an
        // earlier entity would be written into this one.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long catId = entity.getCatId();
        if (catId != null) {
            stmt.bindLong(2, catId);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OfflineNewsEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives a null key rather than 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public OfflineNewsEntity readEntity(Cursor cursor, int offset) {
        OfflineNewsEntity entity = new OfflineNewsEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OfflineNewsEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCatId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(OfflineNewsEntity entity, long rowId) {
        // Writes back the rowid SQLite assigned, since a null _id gets a fresh one on insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OfflineNewsEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(OfflineNewsEntity entity) {
        // Does not guard against a null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
