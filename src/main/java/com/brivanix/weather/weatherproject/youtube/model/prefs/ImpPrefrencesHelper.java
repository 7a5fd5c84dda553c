/*
 * Persists the app's settings, such as tokens, language, category and locate ids, a cache
 * timestamp, a notification flag and the user name, in one private SharedPreferences file. Each
 * setter writes its own key through an editor and apply(), and each getter reads the same key,
 * falling back to a Constants default when nothing is stored. Callers see each setter/getter pair
 * as one stored value, and the helper holds no state except the preferences handle.
 */
package com.brivanix.weather.weatherproject.youtube.model.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivanix.weather.weatherproject.MyApplication;
import com.brivanix.weather.weatherproject.youtube.app.Constants;

import javax.inject.Inject;

public class ImpPrefrencesHelper implements PreferencesHelper {

    /**
     * Every key lives in this one file, so renaming it makes all getters return their defaults
     * until values are written again.
     */
    private static final String SHAREDPREFERENCES_NAME = "my_sp";

    /**
     * Opened once in the constructor and shared by every getter and setter of this instance.
     */
    private final SharedPreferences mSPrefs;
    @Inject
    public ImpPrefrencesHelper() {
        // Reads the application singleton, so MyApplication.context must already be set before
        // this helper is created.
        this.mSPrefs = MyApplication.context.getSharedPreferences(SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE);
    }
    /**
     * apply() updates the in-memory map at once and writes to disk in the background, so a
     * getToken() right after returns the new value even before the write finishes.
     */
    public void setToken(String token){
        mSPrefs.edit().putString(Constants.SP_TOKEN,token).apply();
    }
    public String getToken(){
        return mSPrefs.getString(Constants.SP_TOKEN,Constants.DF_TOKEN);

    }
    public void setLangId(int langId){
        mSPrefs.edit().putInt(Constants.SP_LANG_ID,langId).apply();
    }

    public int getLangId(){
        return mSPrefs.getInt(Constants.SP_LANG_ID,Constants.DF_LANG_ID);
    }
    public void setCatId(int catId){
        mSPrefs.edit().putInt(Constants.SP_CAT_ID,catId).apply();
    }
    public int getCatId(){
        return mSPrefs.getInt(Constants.SP_CAT_ID,Constants.DF_CAT_ID);
    }



    /**
     * getLong must stay paired with putLong for this key; SharedPreferences throws
     * ClassCastException when a key holds a value of another type.
     */
    public long getCacheData() {
        return mSPrefs.getLong(Constants.SP_CACHE_DATA,Constants.DF_CACHE_DATA);
    }
    public void setCacheData(long lastTime){
        mSPrefs.edit().putLong(Constants.SP_CACHE_DATA,lastTime).apply();
    }

    public void setShowScreenNotified(boolean showOrNot){
        mSPrefs.edit().putBoolean(Constants.SP_SHOW_SCREEN_NOTIFIED,showOrNot).apply();
    }
    /**
     * Returns the Constants default until setShowScreenNotified has been called once.
     */
    public boolean getShowScreenNotified(){
        return mSPrefs.getBoolean(Constants.SP_SHOW_SCREEN_NOTIFIED,Constants.DF_SHOW_SCREEN_NOTIFIED);
    }

    public void setLocateId(int locateId){
        mSPrefs.edit().putInt(Constants.SP_LOCATE_ID,locateId).apply();
    }
    public int getLocateId(){
        return mSPrefs.getInt(Constants.SP_LOCATE_ID,Constants.DF_LOCATE_ID);
    }

    public void setUserName(String userName) {
        mSPrefs.edit().putString(Constants.SP_USER_NAME,userName).apply();
    }
    public String getUserName(){
        return mSPrefs.getString(Constants.SP_USER_NAME, Constants.DF_USER_NAME);
    }

    public void setUserToken(String userToken){
        mSPrefs.edit().putString(Constants.SP_USER_TOKEN,userToken).apply();
    }

    /**
     * Kept under a separate key from getToken, so the two tokens never overwrite each other.
     */
    public String getUserToken(){
        return mSPrefs.getString(Constants.SP_USER_TOKEN,Constants.DF_USER_TOKEN);
    }

    public void setOfflineReadingCatId(int offlineReadingCatId){
        mSPrefs.edit().putInt(Constants.SP_OFFLINE_READING_CAT_ID,offlineReadingCatId).apply();
    }
    /**
     * Stored apart from getCatId, so changing one category id leaves the other unchanged.
     */
    public int getOfflineReadingCatId(){
        return mSPrefs.getInt(Constants.SP_OFFLINE_READING_CAT_ID,Constants.DF_OFFLINE_READING_CAT_ID);
    }
}
