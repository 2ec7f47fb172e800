/*
 * Maps Currency objects to rows of a three-column table through greenDAO, with no primary key.
 * bindValues writes the symbol and two flags into statement slots 1 to 3. The readEntity overloads
 * either build a new object or refill an existing one from cursor columns at the same positions
 * after an offset. Because the key type is Void, the key hooks return null or false, so rows
 * cannot be loaded, updated or deleted by key.
 */
package fun.code.income.money.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import fun.code.income.money.greendao.model.Currency;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import core.text.decoder.StringDecoder;

public class CurrencyDao extends AbstractDao<Currency, Void> {

    public static final String TABLENAME = StringDecoder.decode("");

    
    /**
     * The ordinals 0 to 2 match the positions that readEntity adds to its cursor offset, so the
     * order here and in readEntity must agree.
     */
    public static class Properties {
        public final static Property Symbol = new Property(0, String.class, StringDecoder.decode(""), false, StringDecoder.decode(""));
        public final static Property Left = new Property(1, boolean.class, StringDecoder.decode(""), false, StringDecoder.decode(""));
        public final static Property Space = new Property(2, boolean.class, StringDecoder.decode(""), false, StringDecoder.decode(""));
    }


    public CurrencyDao(DaoConfig config) {
        super(config);
    }
    
    public CurrencyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The optional clause is empty unless ifNotExists is set; otherwise it is spliced between
        // the fixed parts of the statement.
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
    public final void bindValues(DatabaseStatement stmt, Currency entity) {
        // A compiled statement is reused between rows. A null symbol skips slot 1, so without this
        // clear the previous row's symbol would stay bound instead of NULL.
        stmt.clearBindings();
 
        String Symbol = entity.getSymbol();
        if (Symbol != null) {
            stmt.bindString(1, Symbol);
        }
        // Booleans are stored as 1 or 0. readEntity turns any nonzero value back into true.
        stmt.bindLong(2, entity.getLeft() ? 1L: 0L);
        stmt.bindLong(3, entity.getSpace() ? 1L: 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Currency entity) {
        stmt.clearBindings();
 
        String Symbol = entity.getSymbol();
        if (Symbol != null) {
            stmt.bindString(1, Symbol);
        }
        stmt.bindLong(2, entity.getLeft() ? 1L: 0L);
        stmt.bindLong(3, entity.getSpace() ? 1L: 0L);
    }




    @Override
    public Currency readEntity(Cursor cursor, int offset) {
        // Symbol stays null when its column is SQL NULL. The flags are compared with != 0, so a
        // stored 2 or -1 also reads as true.
        Currency entity = new Currency( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Symbol
            cursor.getShort(offset + 1) != 0, // Left
            cursor.getShort(offset + 2) != 0 // Space
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Currency entity, int offset) {
        // Refills an existing instance in place, using the same column mapping as the constructor
        // path.
        entity.setSymbol(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLeft(cursor.getShort(offset + 1) != 0);
        entity.setSpace(cursor.getShort(offset + 2) != 0);
     }
    
    /**
     * There is no key field, so the new row id is discarded rather than copied into the entity.
     */
    @Override
    public final Void updateKeyAfterInsert(Currency entity, long rowId) {
        return null;
    }
    
    @Override
    public Void getKey(Currency entity) {
        return null;
    }

    /**
     * Always false, so greenDAO treats every Currency as keyless.
     */
    @Override
    public boolean hasKey(Currency entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }


@Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

}
