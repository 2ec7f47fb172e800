/*
 * Holds one shared greenDAO session over the app's SQLite database and wraps the queries and
 * writes the app runs on wallet entries and their categories. init must run first: it opens the
 * writable database through MySQLiteOpenHelper, which migrates the schema when needed, and creates
 * the session that every DAO getter and query below uses. List queries return rows newest first by
 * timestamp or by id. Updates and deletes look the row up first and do nothing when it is missing.
 */
package fun.code.income.money.greendao;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import fun.code.income.money.greendao.gen.CurrencyDao;
import fun.code.income.money.greendao.gen.DaoMaster;
import fun.code.income.money.greendao.gen.DaoSession;
import fun.code.income.money.greendao.gen.WalletEntryCategoryDao;
import fun.code.income.money.greendao.gen.WalletEntryDao;
import fun.code.income.money.greendao.model.WalletEntry;
import fun.code.income.money.greendao.model.WalletEntryCategory;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.Property;

import core.text.decoder.StringDecoder;

public class GreenDaoManager {
    public static final String TAG = StringDecoder.decode("");
    public static final String DB_NAME = StringDecoder.decode("");
    /**
     * The context and session stay null until init runs, so any DAO getter called before init
     * throws a NullPointerException.
     */
    public Context context = null;
    public DaoSession daoSession = null;

    /**
     * Holder class: INSTANCE is created the first time getInstance touches Singleton, so every
     * caller shares one manager.
     */
    public static class Singleton {
        @SuppressLint("StaticFieldLeak")
        public static GreenDaoManager INSTANCE = new GreenDaoManager();
    }

    public static GreenDaoManager getInstance() {
        return Singleton.INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Keeps the given context for as long as the singleton lives. getWritableDatabase opens or
     * creates the database file and runs onUpgrade when the stored schema version is older than
     * the current one.
     */
    public void init(Context context) {
        this.context = context;
        SQLiteOpenHelper helper = new MySQLiteOpenHelper(context, DB_NAME, null);
        SQLiteDatabase database = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(database);
        daoSession = daoMaster.newSession();
    }

    public CurrencyDao getCurrencyDao() {
        return daoSession.getCurrencyDao();
    }

    public WalletEntryDao getWalletEntryDao() {
        return daoSession.getWalletEntryDao();
    }

    public WalletEntryCategoryDao getWalletEntryCategoryDao() {
        return daoSession.getWalletEntryCategoryDao();
    }

    public List<WalletEntry> getWalletEntrysByTime(long startTime, long endTime) {
        WalletEntryDao walletEntryDao = getWalletEntryDao();
        QueryBuilder<WalletEntry> queryBuilder = walletEntryDao.queryBuilder();
        Property timestamp = WalletEntryDao.Properties.Timestamp;

        Object[] values = {startTime, endTime};
        // BETWEEN includes both ends, so entries stamped exactly at startTime or endTime are
        // returned.
        WhereCondition.PropertyCondition and = new WhereCondition.PropertyCondition(timestamp, " BETWEEN ? AND ?", values);

        queryBuilder.where(and);
        queryBuilder.orderDesc(WalletEntryDao.Properties.Timestamp);
        List<WalletEntry> list = queryBuilder.list();
        return list;
    }

    public List<WalletEntry> getLast100WalletEntrys() {
        WalletEntryDao walletEntryDao = getWalletEntryDao();
        QueryBuilder<WalletEntry> queryBuilder = walletEntryDao.queryBuilder();
        queryBuilder.orderDesc(WalletEntryDao.Properties.Timestamp);
        // Returns at most 100 rows, the newest by timestamp, or fewer when the table holds fewer.
        queryBuilder.limit(100);
        List<WalletEntry> list = queryBuilder.list();
        return list;
    }

    public List<WalletEntry> getIncomesWalletEntrys() {
        WalletEntryDao walletEntryDao = getWalletEntryDao();
        QueryBuilder<WalletEntry> queryBuilder = walletEntryDao.queryBuilder();
        // Keeps only rows whose AmountType equals the decoded constant; the expense query below
        // differs only in that constant.
        queryBuilder.where(WalletEntryDao.Properties.AmountType.eq(StringDecoder.decode("")));
        queryBuilder.orderDesc(WalletEntryDao.Properties.Timestamp);
        List<WalletEntry> list = queryBuilder.list();
        return list;
    }

    public List<WalletEntry> getExpensesWalletEntrys() {
        WalletEntryDao walletEntryDao = getWalletEntryDao();
        QueryBuilder<WalletEntry> queryBuilder = walletEntryDao.queryBuilder();
        queryBuilder.where(WalletEntryDao.Properties.AmountType.eq(StringDecoder.decode("")));
        queryBuilder.orderDesc(WalletEntryDao.Properties.Timestamp);
        List<WalletEntry> list = queryBuilder.list();
        return list;
    }

    public WalletEntry getWalletEntry(long id) {
        WalletEntryDao walletEntryDao = getWalletEntryDao();
        QueryBuilder<WalletEntry> queryBuilder = walletEntryDao.queryBuilder();
        queryBuilder.where(WalletEntryDao.Properties.Id.eq(id));
        // unique() returns null when no row has this id.
        WalletEntry walletEntry = queryBuilder.unique();

        return walletEntry;
    }

    public WalletEntryCategory getWalletEntryCategory(String name) {
        WalletEntryCategoryDao walletEntryCategoryDao = getWalletEntryCategoryDao();
        QueryBuilder<WalletEntryCategory> queryBuilder = walletEntryCategoryDao.queryBuilder();
        // Matches on the visible name; the result is null when no category has it, and greenDAO's
        // unique() throws if several share it.
        queryBuilder.where(WalletEntryCategoryDao.Properties.VisibleName.eq(name));
        WalletEntryCategory walletEntryCategory = queryBuilder.unique();
        return walletEntryCategory;
    }

    public List<WalletEntryCategory> getAllWalletEntryCategorys() {
        WalletEntryCategoryDao walletEntryCategoryDao = getWalletEntryCategoryDao();
        QueryBuilder<WalletEntryCategory> queryBuilder = walletEntryCategoryDao.queryBuilder();
        // Sorted by name in descending order, so Z comes before A.
        queryBuilder.orderDesc(WalletEntryCategoryDao.Properties.VisibleName);
        List<WalletEntryCategory> list = queryBuilder.list();
        return list;
    }

    public void updateWalletEntry(WalletEntry walletEntry) {
        WalletEntryDao walletEntryDao = getWalletEntryDao();
        QueryBuilder<WalletEntry> queryBuilder = walletEntryDao.queryBuilder();
        queryBuilder.where(WalletEntryDao.Properties.Id.eq(walletEntry.getId()));
        WalletEntry storedEntry = queryBuilder.unique();
        // Only an entry whose id is already stored gets updated; an unknown id changes nothing and
        // inserts nothing.
        if (storedEntry != null) {
            walletEntryDao.update(walletEntry);
        }
    }

    public void addWalletEntry(WalletEntry walletEntry) {
        WalletEntryDao walletEntryDao = getWalletEntryDao();
        // A plain insert, so an entry whose id is already stored fails with a constraint error
        // instead of replacing the row.
        walletEntryDao.insert(walletEntry);
    }

    public void deleteWalletEntry(long id) {
        WalletEntry walletEntry = getWalletEntry(id);
        // An id with no stored entry is ignored and raises no error.
        if (walletEntry != null) {
            WalletEntryDao walletEntryDao = getWalletEntryDao();
            walletEntryDao.delete(walletEntry);
        }
    }

    public void addWalletEntryCategory(WalletEntryCategory walletEntryCategory) {
        WalletEntryCategoryDao walletEntryCategoryDao = getWalletEntryCategoryDao();
        walletEntryCategoryDao.insert(walletEntryCategory);
    }

    public void deleteWalletEntryCategory(String name) {
        WalletEntryCategory walletEntryCategory = getWalletEntryCategory(name);
        // A name with no matching category leaves the table unchanged.
        if (walletEntryCategory != null) {
            WalletEntryCategoryDao walletEntryCategoryDao = getWalletEntryCategoryDao();
            walletEntryCategoryDao.delete(walletEntryCategory);
        }
    }

    public List<WalletEntry> getAllWalletEntrys() {
        WalletEntryDao walletEntryDao = getWalletEntryDao();
        QueryBuilder<WalletEntry> queryBuilder = walletEntryDao.queryBuilder();
        // Highest id first.
        queryBuilder.orderDesc(WalletEntryDao.Properties.Id);
        List<WalletEntry> data = queryBuilder.list();
        return data;
    }
}
