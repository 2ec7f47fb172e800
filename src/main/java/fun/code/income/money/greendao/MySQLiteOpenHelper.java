package fun.code.income.money.greendao;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import fun.code.income.money.greendao.gen.CurrencyDao;
import fun.code.income.money.greendao.gen.DaoMaster;
import fun.code.income.money.greendao.gen.WalletEntryCategoryDao;
import fun.code.income.money.greendao.gen.WalletEntryDao;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import support.strings.decoder.StringDecoder;

public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {
    public MySQLiteOpenHelper(Context context, String name) {
        super(context, name);
    }

    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(u1d35.u3a87.u4bc.u3f45.u4bc db, int oldVersion, int newVersion) {
        u362e.ua8f.u362e.u4bc.u4bc.u4bc.u4bc_2 listener = new u362e.ua8f.u362e.u4bc.u4bc.u4bc.u4bc_2() {

            @Override
            public void onCreateAllTables(u1d35.u3a87.u4bc.u3f45.u4bc db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
                Log.w(StringDecoder.decode(""), StringDecoder.decode("") + ifNotExists);
            }

            @Override
            public void onDropAllTables(u1d35.u3a87.u4bc.u3f45.u4bc db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
                Log.w(StringDecoder.decode(""), StringDecoder.decode("") + ifExists);
            }
        };
        Class[] daoClasses = {CurrencyDao.class, WalletEntryDao.class, WalletEntryCategoryDao.class};
        u362e.ua8f.u362e.u4bc.u4bc.u4bc.Ҽ = new WeakReference<>(listener);

        // Copy every existing table into a temporary table
        for (Class daoClass : daoClasses) {
            u1d35.u3a87.u4bc.u18db.u4bc daoConfig = new u1d35.u3a87.u4bc.u18db.u4bc(db, daoClass);
            String tableName = daoConfig.ᐇ;
            if (u362e.ua8f.u362e.u4bc.u4bc.u4bc.Ҽ(db, false, tableName)) {
                String tempTableName = null;
                try {
                    tempTableName = daoConfig.ᐇ.concat("_TEMP");
                    db.ᙎ("DROP TABLE IF EXISTS " + tempTableName + ";");
                    db.ᙎ("CREATE TEMPORARY TABLE " + tempTableName + " AS SELECT * FROM `" + tableName + "`;");
                    StringBuilder columns = new StringBuilder();
                    for (String column : daoConfig.㘮) {
                        columns.append(column);
                        columns.append(",");
                    }
                    if (columns.length() > 0) {
                        columns.deleteCharAt(columns.length() - 1);
                    }
                    columns.toString();
                } catch (SQLException e) {
                    Log.e("MigrationHelper", "\u3010Failed to generate temp table\u3011" + tempTableName, e);
                }
            }
        }

        // Recreate all tables
        u362e.ua8f.u362e.u4bc.u4bc.u4bc.u4bc_2 recreateListener = null;
        WeakReference<u362e.ua8f.u362e.u4bc.u4bc.u4bc.u4bc_2> reference = u362e.ua8f.u362e.u4bc.u4bc.u4bc.Ҽ;
        if (reference != null) {
            recreateListener = reference.get();
        }
        if (recreateListener != null) {
            recreateListener.onDropAllTables(db, true);
            recreateListener.onCreateAllTables(db, false);
        } else {
            u362e.ua8f.u362e.u4bc.u4bc.u4bc.㪇(db, "dropTable", true, daoClasses);
            u362e.ua8f.u362e.u4bc.u4bc.u4bc.㪇(db, "createTable", false, daoClasses);
        }

        // Copy the data back from the temporary tables
        for (Class daoClass : daoClasses) {
            String tableName = new u1d35.u3a87.u4bc.u18db.u4bc(db, daoClass).ᐇ;
            String tempTableName = tableName.concat("_TEMP");
            if (u362e.ua8f.u362e.u4bc.u4bc.u4bc.Ҽ(db, true, tempTableName)) {
                try {
                    List<u362e.ua8f.u362e.u4bc.u4bc.u4bc.u3a87> newColumns =
                            u362e.ua8f.u362e.u4bc.u4bc.u4bc.u3a87.Ҽ(db, tableName);
                    List<u362e.ua8f.u362e.u4bc.u4bc.u4bc.u3a87> tempColumns =
                            u362e.ua8f.u362e.u4bc.u4bc.u4bc.u3a87.Ҽ(db, tempTableName);
                    ArrayList<String> selectColumns = new ArrayList<>(newColumns.size());
                    ArrayList<String> intoColumns = new ArrayList<>(newColumns.size());
                    for (u362e.ua8f.u362e.u4bc.u4bc.u4bc.u3a87 column : tempColumns) {
                        if (newColumns.contains(column)) {
                            String columnName = "`" + column.㪇 + "`";
                            intoColumns.add(columnName);
                            selectColumns.add(columnName);
                        }
                    }
                    // New NOT NULL columns get their default value, or an empty one
                    for (u362e.ua8f.u362e.u4bc.u4bc.u4bc.u3a87 column : newColumns) {
                        if (column.ᙎ && !tempColumns.contains(column)) {
                            String columnName = "`" + column.㪇 + "`";
                            intoColumns.add(columnName);
                            String value;
                            if (column.㘮 != null) {
                                value = "'" + column.㘮 + "' AS ";
                            } else {
                                value = "'' AS ";
                            }
                            selectColumns.add(value + columnName);
                        }
                    }
                    if (intoColumns.size() != 0) {
                        db.ᙎ("REPLACE INTO `" + tableName + "` (" + TextUtils.join(",", intoColumns) + ") SELECT "
                                + TextUtils.join(",", selectColumns) + " FROM " + tempTableName + ";");
                    }
                    db.ᙎ("DROP TABLE " + tempTableName);
                } catch (SQLException e) {
                    Log.e("MigrationHelper", "\u3010Failed to restore data from temp table \u3011" + tempTableName, e);
                }
            }
        }
    }
}
