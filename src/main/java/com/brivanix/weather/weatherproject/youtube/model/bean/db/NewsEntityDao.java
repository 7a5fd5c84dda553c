package com.brivanix.weather.weatherproject.youtube.model.bean.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * DAO for table "NEWS_ENTITY", in the form greenDAO's generator gives it.
 */
public class NewsEntityDao extends AbstractDao<NewsEntity, Long> {
    public static final String TABLENAME = "NEWS_ENTITY";

    /** Properties of entity NewsEntity. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CatId = new Property(1, Long.class, "catId", false, "CAT_ID");
        public final static Property LangId = new Property(2, Long.class, "langId", false, "LANG_ID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Source = new Property(4, String.class, "source", false, "SOURCE");
        public final static Property Source_url = new Property(5, String.class, "source_url", false, "SOURCE_URL");
        /**
         * The column type is String because the list is flattened to text in bindValues and split
         * back in readEntity.
         */
        public final static Property Imgs = new Property(6, String.class, "imgs", false, "IMGS");
        public final static Property Time = new Property(7, Long.class, "time", false, "TIME");
    }

    public NewsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"NEWS_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY, " +
                "\"CAT_ID\" INTEGER, " +
                "\"LANG_ID\" INTEGER, " +
                "\"TITLE\" TEXT, " +
                "\"SOURCE\" TEXT, " +
                "\"SOURCE_URL\" TEXT, " +
                "\"IMGS\" TEXT, " +
                "\"TIME\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWS_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewsEntity entity) {
        // The statement is reused, and skipped null fields must not keep values bound for an
        // earlier row.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long catId = entity.getCatId();
        if (catId != null) {
            stmt.bindLong(2, catId);
        }
        Long langId = entity.getLangId();
        if (langId != null) {
            stmt.bindLong(3, langId);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(5, source);
        }
        String source_url = entity.getSource_url();
        if (source_url != null) {
            stmt.bindString(6, source_url);
        }
        List<String> imgs = entity.getImgs();
        if (imgs != null) {
            // Example: [a, b] is stored as "a\nb". An empty list is stored as an empty string, not
            // NULL.
            stmt.bindString(7, TextUtils.join("\n", imgs));
        }
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(8, time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewsEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public NewsEntity readEntity(Cursor cursor, int offset) {
        NewsEntity entity = new NewsEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NewsEntity entity, int offset) {
        // Offsets 0 to 7 follow the Properties ordinals and the column order of createTable.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCatId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLangId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSource(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSource_url(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // ArrayList wraps the fixed-size Arrays.asList result, so callers can add or remove
        // images. split drops trailing empty strings. Example: "a\nb" reads back as [a, b]. An
        // empty string reads back as a one-element list holding an empty string, not as an empty
        // list.
        entity.setImgs(cursor.isNull(offset + 6) ? null : new ArrayList<>(Arrays.asList(cursor.getString(offset + 6).split("\n"))));
        entity.setTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(NewsEntity entity, long rowId) {
        // Stores the assigned rowid so the entity can be updated or deleted by key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NewsEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(NewsEntity entity) {
        // Needs a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
