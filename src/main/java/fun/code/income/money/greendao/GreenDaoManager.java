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

import u1d35.u3a87.u4bc.u1d35.u34dc_2;
import u1d35.u3a87.u4bc.u1d35.ua8f_2;
import u1d35.u3a87.u4bc.u362e_2;

import support.strings.decoder.StringDecoder;

public class GreenDaoManager {
    public static final String TAG = StringDecoder.decode("");
    public static final String DB_NAME = StringDecoder.decode("");
    public Context context = null;
    public DaoSession daoSession = null;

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
        ua8f_2<WalletEntry> queryBuilder = walletEntryDao.queryBuilder();
        u362e_2 timestamp = WalletEntryDao.Properties.Timestamp;

        Object[] values = {startTime, endTime};
        u34dc_2.u3a87 and = new u34dc_2.u3a87(timestamp, " BETWEEN ? AND ?", values);

        queryBuilder.㘮(and);
        queryBuilder.ᐇ(WalletEntryDao.Properties.Timestamp);
        List<WalletEntry> list = queryBuilder.㪇();
        return list;
    }

    public List<WalletEntry> getLast100WalletEntrys() {
        WalletEntryDao walletEntryDao = getWalletEntryDao();
        ua8f_2<WalletEntry> queryBuilder = walletEntryDao.queryBuilder();
        queryBuilder.ᐇ(WalletEntryDao.Properties.Timestamp);
        queryBuilder.㽅 = 100;
        List<WalletEntry> list = queryBuilder.㪇();
        return list;
    }

    public List<WalletEntry> getIncomesWalletEntrys() {
        WalletEntryDao walletEntryDao = getWalletEntryDao();
        ua8f_2<WalletEntry> queryBuilder = walletEntryDao.queryBuilder();
        queryBuilder.㘮(WalletEntryDao.Properties.AmountType.Ҽ(StringDecoder.decode("")));
        queryBuilder.ᐇ(WalletEntryDao.Properties.Timestamp);
        List<WalletEntry> list = queryBuilder.㪇();
        return list;
    }

    public List<WalletEntry> getExpensesWalletEntrys() {
        WalletEntryDao walletEntryDao = getWalletEntryDao();
        ua8f_2<WalletEntry> queryBuilder = walletEntryDao.queryBuilder();
        queryBuilder.㘮(WalletEntryDao.Properties.AmountType.Ҽ(StringDecoder.decode("")));
        queryBuilder.ᐇ(WalletEntryDao.Properties.Timestamp);
        List<WalletEntry> list = queryBuilder.㪇();
        return list;
    }

    public WalletEntry getWalletEntry(long id) {
        WalletEntryDao walletEntryDao = getWalletEntryDao();
        ua8f_2<WalletEntry> queryBuilder = walletEntryDao.queryBuilder();
        queryBuilder.㘮(WalletEntryDao.Properties.Id.Ҽ(id));
        WalletEntry walletEntry = queryBuilder.ᙎ();

        return walletEntry;
    }

    public WalletEntryCategory getWalletEntryCategory(String name) {
        WalletEntryCategoryDao walletEntryCategoryDao = getWalletEntryCategoryDao();
        ua8f_2<WalletEntryCategory> queryBuilder = walletEntryCategoryDao.queryBuilder();
        queryBuilder.㘮(WalletEntryCategoryDao.Properties.VisibleName.Ҽ(name));
        WalletEntryCategory walletEntryCategory = queryBuilder.ᙎ();
        return walletEntryCategory;
    }

    public List<WalletEntryCategory> getAllWalletEntryCategorys() {
        WalletEntryCategoryDao walletEntryCategoryDao = getWalletEntryCategoryDao();
        ua8f_2<WalletEntryCategory> queryBuilder = walletEntryCategoryDao.queryBuilder();
        queryBuilder.ᐇ(WalletEntryCategoryDao.Properties.VisibleName);
        List<WalletEntryCategory> list = queryBuilder.㪇();
        return list;
    }

    public void updateWalletEntry(WalletEntry walletEntry) {
        WalletEntryDao walletEntryDao = getWalletEntryDao();
        ua8f_2<WalletEntry> queryBuilder = walletEntryDao.queryBuilder();
        queryBuilder.㘮(WalletEntryDao.Properties.Id.Ҽ(walletEntry.getId()));
        WalletEntry walletEntry1 = queryBuilder.ᙎ();
        if (walletEntry1 != null) {
            walletEntryDao.update(walletEntry);
        }
    }

    public void addWalletEntry(WalletEntry walletEntry) {
        WalletEntryDao walletEntryDao = getWalletEntryDao();
        walletEntryDao.insert(walletEntry);
    }

    public void deleteWalletEntry(long id) {
        WalletEntry walletEntry = getWalletEntry(id);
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
        if (walletEntryCategory != null) {
            WalletEntryCategoryDao walletEntryCategoryDao = getWalletEntryCategoryDao();
            walletEntryCategoryDao.delete(walletEntryCategory);
        }
    }

    public List<WalletEntry> getAllWalletEntrys() {
        WalletEntryDao walletEntryDao = getWalletEntryDao();
        ua8f_2<WalletEntry> queryBuilder = walletEntryDao.queryBuilder();
        queryBuilder.ᐇ(WalletEntryDao.Properties.Id);
        List<WalletEntry> data = queryBuilder.㪇();
        return data;
    }
}
