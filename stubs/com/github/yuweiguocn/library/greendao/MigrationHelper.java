// Stand-in for GreenDaoUpgradeHelper's MigrationHelper (not served): the table and column queries
// that MySQLiteOpenHelper's upgrade uses, run for real against the database.
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.database.Database;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class MigrationHelper {
    public static WeakReference<ReCreateAllTableListener> weakListener;

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private MigrationHelper() {
    }

    public static boolean isTableExists(Database db, boolean isTemp, String tableName) {
        String master = isTemp ? "sqlite_temp_master" : "sqlite_master";
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + master + " WHERE type = ? AND name = ?",
                new String[]{"table", tableName})) {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }

    /** Calls the static method (dropTable or createTable) of each DAO class. */
    public static void reflectMethod(Database db, String methodName, boolean isExists, Class<?>... daoClasses) {
        try {
            for (Class<?> daoClass : daoClasses) {
                daoClass.getDeclaredMethod(methodName, Database.class, boolean.class).invoke(null, db, isExists);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class TableInfo {
        public String name;
        public boolean notnull;
        public String dfltValue;

        public static List<TableInfo> getTableInfo(Database db, String tableName) {
            List<TableInfo> columns = new ArrayList<>();
            try (Cursor cursor = db.rawQuery("PRAGMA table_info(`" + tableName + "`)", null)) {
                while (cursor.moveToNext()) {
                    TableInfo column = new TableInfo();
                    column.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    column.notnull = cursor.getInt(cursor.getColumnIndexOrThrow("notnull")) == 1;
                    column.dfltValue = cursor.getString(cursor.getColumnIndexOrThrow("dflt_value"));
                    columns.add(column);
                }
            }
            return columns;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof TableInfo && name.equals(((TableInfo) other).name);
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }
    }
}
