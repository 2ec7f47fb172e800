/*
 * Maps WalletEntryCategory objects to a two-column text table through greenDAO, with no primary
 * key. bindValues fills statement slots 1 and 2 with the color code and the visible name, leaving
 * a slot unbound when its field is null. readEntity reads the same two columns back from a cursor
 * at a given offset. The key type is Void, so the key hooks return null or false, and rows cannot
 * be fetched or updated by key.
 */
package fun.code.income.money.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import fun.code.income.money.greendao.model.WalletEntryCategory;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import core.text.decoder.StringDecoder;

public class WalletEntryCategoryDao extends AbstractDao<WalletEntryCategory, Void> {

    public static final String TABLENAME = StringDecoder.decode("");

    
    /**
     * The ordinals 0 and 1 are the positions that readEntity adds to its cursor offset.
     */
    public static class Properties {
        public final static Property HtmlColorCode = new Property(0, String.class, StringDecoder.decode(""), false, StringDecoder.decode(""));
        public final static Property VisibleName = new Property(1, String.class, StringDecoder.decode(""), false, StringDecoder.decode(""));
    }


    public WalletEntryCategoryDao(DaoConfig config) {
        super(config);
    }
    
    public WalletEntryCategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The clause is empty unless ifNotExists is set; it is spliced between the statement's
        // fixed parts.
        String constraint = ifNotExists? StringDecoder.decode(""): "";
        db.execSQL(StringDecoder.decode("") + constraint
                + StringDecoder.decode(""));
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Built the same way as in createTable: the optional clause is included only when ifExists
        // is true.
        String sql = StringDecoder.decode("") + (ifExists ? StringDecoder.decode("") : "") + StringDecoder.decode("");
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, WalletEntryCategory entity) {
        // A null field leaves its slot untouched. Without this clear, a reused statement would
        // keep the previous entity's value in that slot instead of NULL.
        stmt.clearBindings();
 
        String HtmlColorCode = entity.getHtmlColorCode();
        if (HtmlColorCode != null) {
            stmt.bindString(1, HtmlColorCode);
        }
 
        String VisibleName = entity.getVisibleName();
        if (VisibleName != null) {
            stmt.bindString(2, VisibleName);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, WalletEntryCategory entity) {
        // Same mapping as the DatabaseStatement overload, for the platform statement type. The
        // slot numbers must match in both overloads.
        stmt.clearBindings();
 
        String HtmlColorCode = entity.getHtmlColorCode();
        if (HtmlColorCode != null) {
            stmt.bindString(1, HtmlColorCode);
        }
 
        String VisibleName = entity.getVisibleName();
        if (VisibleName != null) {
            stmt.bindString(2, VisibleName);
        }
    }




    @Override
    public WalletEntryCategory readEntity(Cursor cursor, int offset) {
        // Either column may be NULL and then maps to a null field. For example, a row holding only
        // a name yields a category whose color code is null.
        WalletEntryCategory entity = new WalletEntryCategory( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // HtmlColorCode
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // VisibleName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WalletEntryCategory entity, int offset) {
        // Overwrites both fields of an existing instance, setting a field to null when its column
        // is NULL.
        entity.setHtmlColorCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setVisibleName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /**
     * Ignores the new row id because the entity has no key field to receive it.
     */
    @Override
    public final Void updateKeyAfterInsert(WalletEntryCategory entity, long rowId) {
        return null;
    }
    
    @Override
    public Void getKey(WalletEntryCategory entity) {
        return null;
    }

    /**
     * Always false, so greenDAO sees every category as keyless.
     */
    @Override
    public boolean hasKey(WalletEntryCategory entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }


/**
 * No key column exists, so nothing is read from the cursor.
 */
@Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

}
