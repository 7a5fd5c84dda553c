package com.brivanix.weather.weatherproject.youtube.model.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivanix.weather.weatherproject.MyApplication;
import com.brivanix.weather.weatherproject.youtube.app.Constants;

import javax.inject.Inject;

/**
 * Stores app settings and session values in the private "my_sp" preferences file, and each key has
 * its own fixed default.
 */
public class ImpPrefrencesHelper implements PreferencesHelper {

    private static final String SHAREDPREFERENCES_NAME = "my_sp";

    private final SharedPreferences mSPrefs;
    @Inject
    public ImpPrefrencesHelper() {
        // Reads the application singleton, so MyApplication.context must already be set before
        // this helper is created.
        this.mSPrefs = MyApplication.context.getSharedPreferences(SHAREDPREFERENCES_NAME,Context.MODE_PRIVATE);
    }
    public void setToken(String token){
        // Uses apply(), so the write is asynchronous and a read straight after it sees the new
        // value in memory.
        mSPrefs.edit().putString("token",token).apply();
    }
    public String getToken(){
        // Returns "-1" when no token has been stored, so callers can tell the token is missing.
        return mSPrefs.getString("token","-1");

    }
    public void setLangId(int langId){
        mSPrefs.edit().putInt("lang_id",langId).apply();
    }

    public int getLangId(){
        // Defaults to language id 1 when nothing has been stored.
        return mSPrefs.getInt("lang_id",1);
    }
    public void setCatId(int catId){
        mSPrefs.edit().putInt("cat_id",catId).apply();
    }
    public int getCatId(){
        return mSPrefs.getInt("cat_id",1);
    }



    public long getCacheData() {
        // Returns 0 until a value is first written.
        return mSPrefs.getLong("cache_data",0);
    }
    public void setCacheData(long catId){
        mSPrefs.edit().putLong("cache_data",catId).apply();
    }

    public void setShowScreenNotified(boolean catId){
        mSPrefs.edit().putBoolean("show_screen_notified",catId).apply();
    }
    public boolean getShowScreenNotified(){
        // Defaults to true, so the flag is on until it is explicitly set to false.
        return mSPrefs.getBoolean("show_screen_notified",true);
    }

    public void setLocateId(int locateId){
        mSPrefs.edit().putInt("locate_id",locateId).apply();
    }
    public int getLocateId(){
        // Returns -1 when no location id has been stored.
        return mSPrefs.getInt("locate_id",-1);
    }

    public void setUserName(String userName) {
        mSPrefs.edit().putString("user_name",userName).apply();
    }
    public String getUserName(){
        return mSPrefs.getString("user_name", Constants.DF_USER_NAME);
    }

    public void setUserToken(String userToken){
        mSPrefs.edit().putString("user_token",userToken).apply();
    }

    public String getUserToken(){
        // Returns the literal key name "user_token" when nothing has been stored, not null or an
        // empty string.
        return mSPrefs.getString("user_token","user_token");
    }

    public void setOfflineReadingCatId(int offlineReadingCatId){
        mSPrefs.edit().putInt("offline_reading_cat_id",offlineReadingCatId).apply();
    }
    public int getOfflineReadingCatId(){
        return mSPrefs.getInt("offline_reading_cat_id",1);
    }
}
