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
 * DAO for table "YOU_TUBE_VIDEO_ENTITY", in the form greenDAO's generator gives it.
 */
public class YouTubeVideoEntityDao extends AbstractDao<YouTubeVideoEntity, Long> {
    /**
     * The table name is the class name split at each capital letter.
     */
    public static final String TABLENAME = "YOU_TUBE_VIDEO_ENTITY";

    /** Properties of entity YouTubeVideoEntity. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinals must equal the column positions in createTable and the offsets in readEntity.
         */
        public final static Property VideoId = new Property(1, String.class, "videoId", false, "VIDEO_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Description = new Property(3, String.class, "description", false, "DESCRIPTION");
        public final static Property Kind = new Property(4, String.class, "kind", false, "KIND");
        public final static Property ThumbnailsHighUrl = new Property(5, String.class, "thumbnailsHighUrl", false, "THUMBNAILS_HIGH_URL");
        public final static Property PublishedAtTime = new Property(6, Long.class, "publishedAtTime", false, "PUBLISHED_AT_TIME");
    }

    public YouTubeVideoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // VIDEO_ID has no unique constraint, so storing the same video again adds a second row
        // unless the caller checks first.
        db.execSQL("CREATE TABLE " + constraint + "\"YOU_TUBE_VIDEO_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY, " +
                "\"VIDEO_ID\" TEXT, " +
                "\"TITLE\" TEXT, " +
                "\"DESCRIPTION\" TEXT, " +
                "\"KIND\" TEXT, " +
                "\"THUMBNAILS_HIGH_URL\" TEXT, " +
                "\"PUBLISHED_AT_TIME\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"YOU_TUBE_VIDEO_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, YouTubeVideoEntity entity) {
        // The statement is reused and null fields are skipped, not bound. Without clearing, a
        // value bound for an earlier video would land in this row.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(2, videoId);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
        String kind = entity.getKind();
        if (kind != null) {
            stmt.bindString(5, kind);
        }
        String thumbnailsHighUrl = entity.getThumbnailsHighUrl();
        if (thumbnailsHighUrl != null) {
            stmt.bindString(6, thumbnailsHighUrl);
        }
        Long publishedAtTime = entity.getPublishedAtTime();
        if (publishedAtTime != null) {
            stmt.bindLong(7, publishedAtTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, YouTubeVideoEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public YouTubeVideoEntity readEntity(Cursor cursor, int offset) {
        YouTubeVideoEntity entity = new YouTubeVideoEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, YouTubeVideoEntity entity, int offset) {
        // Columns are read at fixed offsets from the start index. Reordering columns or Properties
        // without matching them here mixes up fields.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVideoId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setKind(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setThumbnailsHighUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPublishedAtTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(YouTubeVideoEntity entity, long rowId) {
        // Writes back the rowid SQLite assigned, since a null _id gets a fresh one on insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(YouTubeVideoEntity entity) {
        // Returns null both for a null entity and for one not yet inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(YouTubeVideoEntity entity) {
        // Needs a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
