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
 * DAO for table "NEWS_CATEGORY", in the form greenDAO's generator gives it.
 */
public class NewsCategoryDao extends AbstractDao<NewsCategory, Long> {
    public static final String TABLENAME = "NEWS_CATEGORY";

    /** Properties of entity NewsCategory. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinals must match the column positions in createTable and the offsets in readEntity.
         */
        public final static Property LangId = new Property(1, Long.class, "langId", false, "LANG_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
    }

    public NewsCategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Nothing in this schema ties LANG_ID to LANGUAGE rows, so deleting a language leaves its
        // categories in place.
        db.execSQL("CREATE TABLE " + constraint + "\"NEWS_CATEGORY\" (" +
                "\"_id\" INTEGER PRIMARY KEY, " +
                "\"LANG_ID\" INTEGER, " +
                "\"NAME\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWS_CATEGORY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewsCategory entity) {
        // Null fields are left unbound, which SQLite stores as NULL. Clearing first keeps values
        // from an earlier row on this reused statement out.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long langId = entity.getLangId();
        if (langId != null) {
            stmt.bindLong(2, langId);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewsCategory entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public NewsCategory readEntity(Cursor cursor, int offset) {
        NewsCategory entity = new NewsCategory();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NewsCategory entity, int offset) {
        // offset is the cursor column where this entity starts, and columns follow in Properties
        // order.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLangId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(NewsCategory entity, long rowId) {
        // Writes the SQLite-assigned rowid back, so an entity inserted with a null id has a key
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NewsCategory entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(NewsCategory entity) {
        // Throws on a null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
