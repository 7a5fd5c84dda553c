/*
 * Interface for reading and writing persisted settings as paired setters and getters;
 * ImpPrefrencesHelper backs each pair with one SharedPreferences key, so a getter returns what its
 * setter last stored or a default.
 */
package com.brivanix.weather.weatherproject.youtube.model.prefs;

public interface PreferencesHelper {

    void setToken(String token);
    String getToken();
    void setLangId(int langId);
    int getLangId();
    void setCatId(int catId);
    int getCatId();

    long getCacheData();
    void setCacheData(long lastTime);

    void setShowScreenNotified(boolean showOrNot);
    boolean getShowScreenNotified();

    void setLocateId(int locateId);
    int getLocateId();

    void setUserName(String userName);
    String getUserName();
    void  setUserToken(String userToken);
    String getUserToken();

    void setOfflineReadingCatId(int offlineReadingCatId);
    int getOfflineReadingCatId();
}
