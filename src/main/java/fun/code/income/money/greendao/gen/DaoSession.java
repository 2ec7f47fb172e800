/*
 * Holds one DAO of each entity type for one database connection. For each DAO, the constructor
 * copies the config from the master's map, gives the copy an identity scope of the requested type,
 * builds the DAO on it and registers the DAO under its entity class. That registration lets the
 * session's generic calls reach the right DAO. clear empties the per-session caches.
 */
package fun.code.income.money.greendao.gen;

import fun.code.income.money.greendao.model.Currency;
import fun.code.income.money.greendao.model.WalletEntry;
import fun.code.income.money.greendao.model.WalletEntryCategory;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.database.Database;

public class DaoSession extends AbstractDaoSession {

    public final DaoConfig currencyDaoConfig;
    public final DaoConfig walletEntryDaoConfig;
    public final DaoConfig walletEntryCategoryDaoConfig;

    public final CurrencyDao currencyDao;
    public final WalletEntryDao walletEntryDao;
    public final WalletEntryCategoryDao walletEntryCategoryDao;
 
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
 
        // Copying the config keeps this session's identity scope separate from other sessions made
        // from the same map.
        currencyDaoConfig = new DaoConfig(daoConfigMap.get(CurrencyDao.class));
        currencyDaoConfig.initIdentityScope(type);

        walletEntryDaoConfig = new DaoConfig(daoConfigMap.get(WalletEntryDao.class));
        walletEntryDaoConfig.initIdentityScope(type);

        walletEntryCategoryDaoConfig = new DaoConfig(daoConfigMap.get(WalletEntryCategoryDao.class));
        walletEntryCategoryDaoConfig.initIdentityScope(type);

        // The configs are finished before the DAOs are built, because each DAO receives its config
        // when it is constructed.
        currencyDao = new CurrencyDao(currencyDaoConfig, this);
        walletEntryDao = new WalletEntryDao(walletEntryDaoConfig, this);
        walletEntryCategoryDao = new WalletEntryCategoryDao(walletEntryCategoryDaoConfig, this);
 
        registerDao(Currency.class, currencyDao);
        registerDao(WalletEntry.class, walletEntryDao);
        registerDao(WalletEntryCategory.class, walletEntryCategoryDao);
    }
    
    /**
     * Empties the cached entities, so later loads read from the database instead of returning
     * previously cached objects.
     */
    public void clear() {
        currencyDaoConfig.clearIdentityScope();
        walletEntryDaoConfig.clearIdentityScope();
        walletEntryCategoryDaoConfig.clearIdentityScope();
    }

    public CurrencyDao getCurrencyDao() {
        return currencyDao;
    }

    public WalletEntryDao getWalletEntryDao() {
        return walletEntryDao;
    }

    public WalletEntryCategoryDao getWalletEntryCategoryDao() {
        return walletEntryCategoryDao;
    }

}
