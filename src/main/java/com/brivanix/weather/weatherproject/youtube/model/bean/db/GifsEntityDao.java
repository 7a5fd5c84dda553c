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
 * DAO for table "GIFS_ENTITY", in the form greenDAO's generator gives it.
 */
public class GifsEntityDao extends AbstractDao<GifsEntity, Long> {
    public static final String TABLENAME = "GIFS_ENTITY";

    /** Properties of entity GifsEntity. */
    public static class Properties {
        /**
         * Ordinals 0 to 6 are the cursor offsets readEntity uses and must follow the CREATE TABLE
         * column order. The key maps to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Cat_id = new Property(1, int.class, "cat_id", false, "CAT_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
        public final static Property Source = new Property(4, String.class, "source", false, "SOURCE");
        public final static Property Width = new Property(5, int.class, "width", false, "WIDTH");
        public final static Property Height = new Property(6, int.class, "height", false, "HEIGHT");
    }

    public GifsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, CREATE fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The int fields are NOT NULL. The strings and the key may be null.
        db.execSQL("CREATE TABLE " + constraint + "\"GIFS_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY, " +
                "\"CAT_ID\" INTEGER NOT NULL, " +
                "\"TITLE\" TEXT, " +
                "\"URL\" TEXT, " +
                "\"SOURCE\" TEXT, " +
                "\"WIDTH\" INTEGER NOT NULL, " +
                "\"HEIGHT\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GIFS_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GifsEntity entity) {
        // Cleared first because null fields are skipped, not bound. A reused statement would
        // otherwise keep the previous entity's value in that slot.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves _id as NULL, so SQLite assigns the next row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Binding index is the property ordinal plus one, because SQL parameters count from 1.
        stmt.bindLong(2, entity.getCat_id());
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(5, source);
        }
        stmt.bindLong(6, entity.getWidth());
        stmt.bindLong(7, entity.getHeight());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GifsEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Null when the row has no key.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public GifsEntity readEntity(Cursor cursor, int offset) {
        GifsEntity entity = new GifsEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GifsEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // getInt with no null check, since these columns are NOT NULL.
        entity.setCat_id(cursor.getInt(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSource(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setWidth(cursor.getInt(offset + 5));
        entity.setHeight(cursor.getInt(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(GifsEntity entity, long rowId) {
        // Gives the entity the row id SQLite assigned, so a later update or delete finds its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GifsEntity entity) {
        // A null entity yields a null key rather than throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(GifsEntity entity) {
        // Unlike getKey, expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True means update() is allowed, so rows can be changed in place.
        return true;
    }
}
