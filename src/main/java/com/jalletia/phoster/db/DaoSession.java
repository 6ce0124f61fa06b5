/*
 * Builds and holds the PhosterEntityDao for one session. The constructor copies the shared config
 * for that DAO, gives the copy an identity scope of the given type, creates the DAO on it and
 * registers it for PhosterEntity. clear() empties that scope.
 */
package com.jalletia.phoster.db;

import com.jalletia.phoster.entity.PhosterEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig phosterEntityDaoConfig;

    private final PhosterEntityDao phosterEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope off the config shared through the map. A map
        // with no PhosterEntityDao entry makes get return null, and the clone call then throws.
        phosterEntityDaoConfig = daoConfigMap.get(PhosterEntityDao.class).clone();
        phosterEntityDaoConfig.initIdentityScope(type);

        phosterEntityDao = new PhosterEntityDao(phosterEntityDaoConfig, this);

        registerDao(PhosterEntity.class, phosterEntityDao);
    }
    
    public void clear() {
        // Drops the entities this session has cached, so later loads read them again from the
        // database.
        phosterEntityDaoConfig.clearIdentityScope();
    }

    public PhosterEntityDao getPhosterEntityDao() {
        return phosterEntityDao;
    }

}
