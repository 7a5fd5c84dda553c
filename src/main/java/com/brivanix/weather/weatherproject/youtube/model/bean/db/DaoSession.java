package com.brivanix.weather.weatherproject.youtube.model.bean.db;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The DAOs of one database session.
 */
public class DaoSession extends AbstractDaoSession {
    private final LanguageDao languageDao;
    private final NewsCategoryDao newsCategoryDao;
    private final NewsEntityDao newsEntityDao;
    private final GifsEntityDao gifsEntityDao;
    private final YouTubeVideoEntityDao youTubeVideoEntityDao;
    private final SaveNewsEntityDao saveNewsEntityDao;
    private final OfflineNewsEntityDao offlineNewsEntityDao;

    /**
     * Each DAO gets a clone of the master's config, so its identity scope belongs to this session
     * alone.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Throws NullPointerException if DaoMaster did not register the DAO class.
        DaoConfig languageDaoConfig = daoConfigMap.get(LanguageDao.class).clone();
        languageDaoConfig.initIdentityScope(type);
        languageDao = new LanguageDao(languageDaoConfig, this);
        // Maps the entity class to its DAO, so session-level insert, load and delete find it by
        // the entity's class.
        registerDao(Language.class, languageDao);
        DaoConfig newsCategoryDaoConfig = daoConfigMap.get(NewsCategoryDao.class).clone();
        newsCategoryDaoConfig.initIdentityScope(type);
        newsCategoryDao = new NewsCategoryDao(newsCategoryDaoConfig, this);
        registerDao(NewsCategory.class, newsCategoryDao);
        DaoConfig newsEntityDaoConfig = daoConfigMap.get(NewsEntityDao.class).clone();
        newsEntityDaoConfig.initIdentityScope(type);
        newsEntityDao = new NewsEntityDao(newsEntityDaoConfig, this);
        registerDao(NewsEntity.class, newsEntityDao);
        DaoConfig gifsEntityDaoConfig = daoConfigMap.get(GifsEntityDao.class).clone();
        gifsEntityDaoConfig.initIdentityScope(type);
        gifsEntityDao = new GifsEntityDao(gifsEntityDaoConfig, this);
        registerDao(GifsEntity.class, gifsEntityDao);
        DaoConfig youTubeVideoEntityDaoConfig = daoConfigMap.get(YouTubeVideoEntityDao.class).clone();
        youTubeVideoEntityDaoConfig.initIdentityScope(type);
        youTubeVideoEntityDao = new YouTubeVideoEntityDao(youTubeVideoEntityDaoConfig, this);
        registerDao(YouTubeVideoEntity.class, youTubeVideoEntityDao);
        DaoConfig saveNewsEntityDaoConfig = daoConfigMap.get(SaveNewsEntityDao.class).clone();
        saveNewsEntityDaoConfig.initIdentityScope(type);
        saveNewsEntityDao = new SaveNewsEntityDao(saveNewsEntityDaoConfig, this);
        registerDao(SaveNewsEntity.class, saveNewsEntityDao);
        DaoConfig offlineNewsEntityDaoConfig = daoConfigMap.get(OfflineNewsEntityDao.class).clone();
        offlineNewsEntityDaoConfig.initIdentityScope(type);
        offlineNewsEntityDao = new OfflineNewsEntityDao(offlineNewsEntityDaoConfig, this);
        registerDao(OfflineNewsEntity.class, offlineNewsEntityDao);
    }

    /**
     * Each getter returns the same DAO for the session's whole lifetime.
     */
    public LanguageDao getLanguageDao() {
        return languageDao;
    }

    public NewsCategoryDao getNewsCategoryDao() {
        return newsCategoryDao;
    }

    public NewsEntityDao getNewsEntityDao() {
        return newsEntityDao;
    }

    public GifsEntityDao getGifsEntityDao() {
        return gifsEntityDao;
    }

    public YouTubeVideoEntityDao getYouTubeVideoEntityDao() {
        return youTubeVideoEntityDao;
    }

    public SaveNewsEntityDao getSaveNewsEntityDao() {
        return saveNewsEntityDao;
    }

    public OfflineNewsEntityDao getOfflineNewsEntityDao() {
        return offlineNewsEntityDao;
    }

}
