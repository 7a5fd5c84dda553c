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
 * DAO for table "LANGUAGE", in the form greenDAO's generator gives it.
 */
public class LanguageDao extends AbstractDao<Language, Long> {
    public static final String TABLENAME = "LANGUAGE";

    /** Properties of entity Language. */
    public static class Properties {
        /**
         * Ordinals follow the column order in createTable and the offsets in readEntity, so change
         * all three together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }

    public LanguageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, so it aliases the SQLite rowid and a null id gets a new one
        // on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"LANGUAGE\" (" +
                "\"_id\" INTEGER PRIMARY KEY, " +
                "\"NAME\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LANGUAGE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Language entity) {
        // Statements are reused between rows, and null fields are skipped rather than bound. Old
        // bindings must be cleared, or values from an earlier entity would be written into this
        // one.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Language entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Language readEntity(Cursor cursor, int offset) {
        Language entity = new Language();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Language entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(Language entity, long rowId) {
        // Copies the rowid SQLite assigned into the entity, so later updates and deletes find the
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Language entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Language entity) {
        // Unlike getKey, this does not accept a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
