/*
 * Maps WalletEntry objects to a six-column table whose first column is a Long primary key.
 * bindValues fills statement slots 1 to 6 in property order, and readEntity and readKey read the
 * same columns back from a cursor at an offset. After an insert, updateKeyAfterInsert writes the
 * new row id into the entity. Unlike the other two DAOs, entries carry a key, so greenDAO can
 * cache, load, update and delete them by id.
 */
package fun.code.income.money.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import fun.code.income.money.greendao.model.WalletEntry;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import core.text.decoder.StringDecoder;

public class WalletEntryDao extends AbstractDao<WalletEntry, Long> {

    public static final String TABLENAME = StringDecoder.decode("");

    
    public static class Properties {
        /**
         * Only Id is flagged as the primary key. Its ordinal 0 is the column that readKey reads.
         */
        public final static Property Id = new Property(0, Long.class, StringDecoder.decode(""), true, StringDecoder.decode(""));
        public final static Property CategoryID = new Property(1, String.class, StringDecoder.decode(""), false, StringDecoder.decode(""));
        public final static Property Name = new Property(2, String.class, StringDecoder.decode(""), false, StringDecoder.decode(""));
        /**
         * Timestamp and BalanceDifference are primitive longs, so they have no null case and are
         * always bound.
         */
        public final static Property Timestamp = new Property(3, long.class, StringDecoder.decode(""), false, StringDecoder.decode(""));
        public final static Property BalanceDifference = new Property(4, long.class, StringDecoder.decode(""), false, StringDecoder.decode(""));
        public final static Property AmountType = new Property(5, String.class, StringDecoder.decode(""), false, StringDecoder.decode(""));
    }


    public WalletEntryDao(DaoConfig config) {
        super(config);
    }
    
    public WalletEntryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? StringDecoder.decode(""): "";
        db.execSQL(StringDecoder.decode("") + constraint
                + StringDecoder.decode(""));
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = StringDecoder.decode("") + (ifExists ? StringDecoder.decode("") : "") + StringDecoder.decode("");
        db.execSQL(sql);
    }
    
    @Override
    public final void bindValues(DatabaseStatement stmt, WalletEntry entity) {
        // A slot skipped for a null value must hold NULL rather than the previous row's value. For
        // example, a new entry with a null Id leaves slot 1 as NULL.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        String CategoryID = entity.getCategoryID();
        if (CategoryID != null) {
            stmt.bindString(2, CategoryID);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
        // Bound unconditionally, since the getters return primitives.
        stmt.bindLong(4, entity.getTimestamp());
        stmt.bindLong(5, entity.getBalanceDifference());
 
        String AmountType = entity.getAmountType();
        if (AmountType != null) {
            stmt.bindString(6, AmountType);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, WalletEntry entity) {
        // Mirrors the DatabaseStatement overload slot for slot, so any change to one binding must
        // be made in both.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        String CategoryID = entity.getCategoryID();
        if (CategoryID != null) {
            stmt.bindString(2, CategoryID);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
        stmt.bindLong(4, entity.getTimestamp());
        stmt.bindLong(5, entity.getBalanceDifference());
 
        String AmountType = entity.getAmountType();
        if (AmountType != null) {
            stmt.bindString(6, AmountType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL id column; otherwise it returns the stored long, boxed as the
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WalletEntry readEntity(Cursor cursor, int offset) {
        // The nullable columns map NULL to null. The two long columns are read directly without a
        // null check, because their fields are primitive.
        WalletEntry entity = new WalletEntry( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CategoryID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Name
            cursor.getLong(offset + 3), // Timestamp
            cursor.getLong(offset + 4), // BalanceDifference
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // AmountType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WalletEntry entity, int offset) {
        // Refills an existing object using the same column order as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategoryID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTimestamp(cursor.getLong(offset + 3));
        entity.setBalanceDifference(cursor.getLong(offset + 4));
        entity.setAmountType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    public final Long updateKeyAfterInsert(WalletEntry entity, long rowId) {
        // The row id from the insert becomes the entity's Id. For example, rowId 7 makes getId()
        // return 7, and 7 is also returned.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WalletEntry entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WalletEntry entity) {
        // An entity with a null Id counts as keyless. The entity itself must not be null here,
        // since it is dereferenced directly.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
