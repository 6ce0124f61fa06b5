/*
 * Maps PhosterEntity objects to rows of the PHOSTER_ENTITY SQLite table and back, for greenDAO.
 * Properties gives each field's column position and name. createTable and dropTable issue the
 * schema statements. The two bindValues overloads write an entity into statement parameters 1 to
 * 12, and readKey and both readEntity methods read a cursor row starting at a given column offset.
 * The sticker list is stored in one TEXT column and turned to and from a string by a
 * StickerConverter. After an insert, the new row id is written back into the entity as its key.
 */
package com.jalletia.phoster.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalletia.phoster.entity.PhosterEntity;
import com.jalletia.phoster.entity.StickerEntity;
import com.jalletia.phoster.utils.StickerConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class PhosterEntityDao extends AbstractDao<PhosterEntity, Long> {

    /**
     * This is the same table name that the createTable and dropTable statements below spell out.
     */
    public static final String TABLENAME = "PHOSTER_ENTITY";

    /**
     * Properties of entity PhosterEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's ordinal is its column position in createTable and its cursor offset in
         * readEntity, and one less than its bindValues parameter index. Id is the primary key and
         * maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ImagePath = new Property(1, String.class, "imagePath", false, "IMAGE_PATH");
        public final static Property BgType = new Property(2, int.class, "bgType", false, "BG_TYPE");
        public final static Property BgColor = new Property(3, int.class, "bgColor", false, "BG_COLOR");
        public final static Property BgImagePath = new Property(4, String.class, "bgImagePath", false, "BG_IMAGE_PATH");
        /**
         * Declared as String because the column holds the converter's string form, while the
         * entity itself holds a List of StickerEntity.
         */
        public final static Property Stickers = new Property(5, String.class, "stickers", false, "STICKERS");
        /**
         * ModifyTime is the column PhosterDbTool sorts its list and page queries by.
         */
        public final static Property ModifyTime = new Property(6, long.class, "modifyTime", false, "MODIFY_TIME");
        public final static Property ImageType = new Property(7, int.class, "imageType", false, "IMAGE_TYPE");
        public final static Property MarkPath = new Property(8, String.class, "markPath", false, "MARK_PATH");
        public final static Property SizeType = new Property(9, String.class, "sizeType", false, "SIZE_TYPE");
        public final static Property SizeWidth = new Property(10, String.class, "sizeWidth", false, "SIZE_WIDTH");
        public final static Property SizeHeight = new Property(11, String.class, "sizeHeight", false, "SIZE_HEIGHT");
    }

    //转化器
    private final StickerConverter stickersConverter = new StickerConverter();


    public PhosterEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * DaoSession uses this constructor, so the DAO is tied to that session and its identity scope.
     */
    public PhosterEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The four primitive fields get NOT NULL INTEGER columns and the object fields get
        // nullable TEXT. _id is an AUTOINCREMENT INTEGER primary key, so a row inserted without an
        // id gets one from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"PHOSTER_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IMAGE_PATH\" TEXT," + // 1: imagePath
                "\"BG_TYPE\" INTEGER NOT NULL ," + // 2: bgType
                "\"BG_COLOR\" INTEGER NOT NULL ," + // 3: bgColor
                "\"BG_IMAGE_PATH\" TEXT," + // 4: bgImagePath
                "\"STICKERS\" TEXT," + // 5: stickers
                "\"MODIFY_TIME\" INTEGER NOT NULL ," + // 6: modifyTime
                "\"IMAGE_TYPE\" INTEGER NOT NULL ," + // 7: imageType
                "\"MARK_PATH\" TEXT," + // 8: markPath
                "\"SIZE_TYPE\" TEXT," + // 9: sizeType
                "\"SIZE_WIDTH\" TEXT," + // 10: sizeWidth
                "\"SIZE_HEIGHT\" TEXT);"); // 11: sizeHeight
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is not there raises no error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PHOSTER_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PhosterEntity entity) {
        // A statement can be reused for several entities. Clearing it first means a null field,
        // whose bind is skipped, goes in as SQL NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so the AUTOINCREMENT key is generated on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(2, imagePath);
        }
        // Primitive getters cannot return null, so these bind without a check, which matches the
        // NOT NULL columns.
        stmt.bindLong(3, entity.getBgType());
        stmt.bindLong(4, entity.getBgColor());
 
        String bgImagePath = entity.getBgImagePath();
        if (bgImagePath != null) {
            stmt.bindString(5, bgImagePath);
        }
 
        List<StickerEntity> stickers = entity.getStickers();
        // A null sticker list is stored as NULL; otherwise the converter's string form goes into
        // STICKERS.
        if (stickers != null) {
            stmt.bindString(6, stickersConverter.convertToDatabaseValue(stickers));
        }
        stmt.bindLong(7, entity.getModifyTime());
        stmt.bindLong(8, entity.getImageType());
 
        String markPath = entity.getMarkPath();
        // The remaining string fields follow the same rule: null skips the bind and the parameter
        // stays NULL after clearBindings.
        if (markPath != null) {
            stmt.bindString(9, markPath);
        }
 
        String sizeType = entity.getSizeType();
        if (sizeType != null) {
            stmt.bindString(10, sizeType);
        }
 
        String sizeWidth = entity.getSizeWidth();
        if (sizeWidth != null) {
            stmt.bindString(11, sizeWidth);
        }
 
        String sizeHeight = entity.getSizeHeight();
        if (sizeHeight != null) {
            stmt.bindString(12, sizeHeight);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PhosterEntity entity) {
        // Binds the same parameters as the DatabaseStatement overload, but for Android's
        // SQLiteStatement type. Both overloads must follow the same column order as Properties and
        // createTable.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(2, imagePath);
        }
        stmt.bindLong(3, entity.getBgType());
        stmt.bindLong(4, entity.getBgColor());
 
        String bgImagePath = entity.getBgImagePath();
        if (bgImagePath != null) {
            stmt.bindString(5, bgImagePath);
        }
 
        List<StickerEntity> stickers = entity.getStickers();
        if (stickers != null) {
            stmt.bindString(6, stickersConverter.convertToDatabaseValue(stickers));
        }
        stmt.bindLong(7, entity.getModifyTime());
        stmt.bindLong(8, entity.getImageType());
 
        String markPath = entity.getMarkPath();
        if (markPath != null) {
            stmt.bindString(9, markPath);
        }
 
        String sizeType = entity.getSizeType();
        if (sizeType != null) {
            stmt.bindString(10, sizeType);
        }
 
        String sizeWidth = entity.getSizeWidth();
        if (sizeWidth != null) {
            stmt.bindString(11, sizeWidth);
        }
 
        String sizeHeight = entity.getSizeHeight();
        if (sizeHeight != null) {
            stmt.bindString(12, sizeHeight);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column at offset and returns null for SQL NULL instead of
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PhosterEntity readEntity(Cursor cursor, int offset) {
        // The offset lets this read an entity whose columns start part way along a cursor row. For
        // example, with offset 3, id comes from column 3 and sizeHeight from column 14. Nullable
        // columns are checked with isNull so NULL becomes null; the four primitive columns are
        // read directly.
        PhosterEntity entity = new PhosterEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // imagePath
            cursor.getInt(offset + 2), // bgType
            cursor.getInt(offset + 3), // bgColor
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // bgImagePath
            cursor.isNull(offset + 5) ? null : stickersConverter.convertToEntityProperty(cursor.getString(offset + 5)), // stickers
            cursor.getLong(offset + 6), // modifyTime
            cursor.getInt(offset + 7), // imageType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // markPath
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // sizeType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // sizeWidth
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // sizeHeight
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PhosterEntity entity, int offset) {
        // Fills an existing entity instead of creating a new one, using the same offset layout and
        // null handling as the other readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImagePath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBgType(cursor.getInt(offset + 2));
        entity.setBgColor(cursor.getInt(offset + 3));
        entity.setBgImagePath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // STICKERS text is turned back into a List by the converter only when the column is not
        // NULL.
        entity.setStickers(cursor.isNull(offset + 5) ? null : stickersConverter.convertToEntityProperty(cursor.getString(offset + 5)));
        entity.setModifyTime(cursor.getLong(offset + 6));
        entity.setImageType(cursor.getInt(offset + 7));
        entity.setMarkPath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSizeType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSizeWidth(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSizeHeight(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PhosterEntity entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so later update or delete calls can
        // find its row. The same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PhosterEntity entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PhosterEntity entity) {
        // Unlike getKey, this has no null check, so a null entity throws NullPointerException. An
        // entity has a key only once its id is set, for example after it has been inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that entities of this type may be updated in place.
        return true;
    }
    
}
