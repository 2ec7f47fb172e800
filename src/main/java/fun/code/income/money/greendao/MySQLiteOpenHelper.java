/*
 * Opens the app database through greenDAO's generated helper and, when the schema version changes,
 * migrates the three entity tables while keeping their rows. onUpgrade works in three steps that
 * must run in this order. First it copies each existing table into a temporary _TEMP table. Next
 * it drops and recreates every table from the current DAO definitions. Last it copies the shared
 * columns back and drops the copies. The recreate step goes through a listener held by a weak
 * reference on MigrationHelper, with reflection on the DAO classes as a fallback.
 */
package fun.code.income.money.greendao;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import fun.code.income.money.greendao.gen.CurrencyDao;
import fun.code.income.money.greendao.gen.DaoMaster;
import fun.code.income.money.greendao.gen.WalletEntryCategoryDao;
import fun.code.income.money.greendao.gen.WalletEntryDao;

import com.github.yuweiguocn.library.greendao.MigrationHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import core.text.decoder.StringDecoder;

public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {
    public MySQLiteOpenHelper(Context context, String name) {
        super(context, name);
    }

    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Recreates the schema through DaoMaster and logs the flag passed in.
        MigrationHelper.ReCreateAllTableListener listener = new MigrationHelper.ReCreateAllTableListener() {

            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
                Log.w(StringDecoder.decode(""), StringDecoder.decode("") + ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
                Log.w(StringDecoder.decode(""), StringDecoder.decode("") + ifExists);
            }
        };
        // Only these tables are backed up and restored; a DAO left out of this array does not have
        // its rows carried over.
        Class[] daoClasses = {CurrencyDao.class, WalletEntryDao.class, WalletEntryCategoryDao.class};
        // The local listener variable keeps the object reachable for the rest of this method, so
        // the weak reference read later still resolves.
        MigrationHelper.weakListener = new WeakReference<>(listener);

        // Copy every existing table into a temporary table
        for (Class daoClass : daoClasses) {
            DaoConfig daoConfig = new DaoConfig(db, daoClass);
            String tableName = daoConfig.tablename;
            // Only tables that exist in the old schema are backed up; false checks the main
            // schema, not the temporary one.
            if (MigrationHelper.isTableExists(db, false, tableName)) {
                String tempTableName = null;
                try {
                    tempTableName = daoConfig.tablename.concat("_TEMP");
                    // Drops any leftover copy first, so CREATE ... AS SELECT does not fail on an
                    // existing name.
                    db.execSQL("DROP TABLE IF EXISTS " + tempTableName + ";");
                    // CREATE TABLE AS SELECT copies the rows and column names but not the keys or
                    // constraints.
                    db.execSQL("CREATE TEMPORARY TABLE " + tempTableName + " AS SELECT * FROM `" + tableName + "`;");
                    StringBuilder columns = new StringBuilder();
                    for (String column : daoConfig.allColumns) {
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
        MigrationHelper.ReCreateAllTableListener recreateListener = null;
        WeakReference<MigrationHelper.ReCreateAllTableListener> reference = MigrationHelper.weakListener;
        if (reference != null) {
            recreateListener = reference.get();
        }
        // Drop uses IF EXISTS, so a table missing from the old schema causes no error; create runs
        // without IF NOT EXISTS because the tables were just dropped.
        if (recreateListener != null) {
            recreateListener.onDropAllTables(db, true);
            recreateListener.onCreateAllTables(db, false);
        } else {
            MigrationHelper.reflectMethod(db, "dropTable", true, daoClasses);
            MigrationHelper.reflectMethod(db, "createTable", false, daoClasses);
        }

        // Copy the data back from the temporary tables
        for (Class daoClass : daoClasses) {
            String tableName = new DaoConfig(db, daoClass).tablename;
            String tempTableName = tableName.concat("_TEMP");
            // true searches the temporary tables, where the backups were created.
            if (MigrationHelper.isTableExists(db, true, tempTableName)) {
                try {
                    List<MigrationHelper.TableInfo> newColumns =
                            MigrationHelper.TableInfo.getTableInfo(db, tableName);
                    List<MigrationHelper.TableInfo> tempColumns =
                            MigrationHelper.TableInfo.getTableInfo(db, tempTableName);
                    ArrayList<String> selectColumns = new ArrayList<>(newColumns.size());
                    ArrayList<String> intoColumns = new ArrayList<>(newColumns.size());
                    // Columns found in both the old and new layouts are copied by name; columns
                    // that no longer exist in the entity are left behind.
                    for (MigrationHelper.TableInfo column : tempColumns) {
                        if (newColumns.contains(column)) {
                            String columnName = "`" + column.name + "`";
                            intoColumns.add(columnName);
                            selectColumns.add(columnName);
                        }
                    }
                    // New NOT NULL columns get their default value, or an empty one
                    for (MigrationHelper.TableInfo column : newColumns) {
                        // Example: old columns A and B, new columns A, B and C, with C NOT NULL
                        // and default 0, give REPLACE INTO T (A,B,C) SELECT A,B,'0' AS C FROM
                        // T_TEMP. New columns that allow NULL are not listed, so they end up NULL.
                        if (column.notnull && !tempColumns.contains(column)) {
                            String columnName = "`" + column.name + "`";
                            intoColumns.add(columnName);
                            String value;
                            if (column.dfltValue != null) {
                                value = "'" + column.dfltValue + "' AS ";
                            } else {
                                value = "'' AS ";
                            }
                            selectColumns.add(value + columnName);
                        }
                    }
                    // With no column to copy, the insert is skipped but the temp table is still
                    // dropped.
                    if (intoColumns.size() != 0) {
                        // REPLACE INTO overwrites a row that clashes on a unique key instead of
                        // aborting the copy.
                        db.execSQL("REPLACE INTO `" + tableName + "` (" + TextUtils.join(",", intoColumns) + ") SELECT "
                                + TextUtils.join(",", selectColumns) + " FROM " + tempTableName + ";");
                    }
                    db.execSQL("DROP TABLE " + tempTableName);
                } catch (SQLException e) {
                    Log.e("MigrationHelper", "\u3010Failed to restore data from temp table \u3011" + tempTableName, e);
                }
            }
        }
    }
}
