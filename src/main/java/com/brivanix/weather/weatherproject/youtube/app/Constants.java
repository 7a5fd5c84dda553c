/*
 * Holds app-wide constants: storage paths, SharedPreferences keys paired with DF_ default values,
 * paging sizes, page type codes and broadcast action strings. The path fields are computed when
 * the class is first loaded, so MyApplication.context must already be set by then.
 */
package com.brivanix.weather.weatherproject.youtube.app;

import android.os.Environment;

import com.brivanix.weather.weatherproject.MyApplication;
import com.brivanix.weather.weatherproject.R;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class Constants {

    /**
     * Holds the same sixteen codes in the same order as ids 1 to 16 in LangMap.mLangMap, so the
     * code at index n belongs to language id n+1. For example, DF_LANG_ID 1 maps to index 0, "en".
     */
    public static final List<String> LANGUAGE_MARK_CODE = Arrays.asList(LangMap.LANG_ENGLISH,
            LangMap.LANG_ASSAMESE, LangMap.LANG_BENGALI, LangMap.LANG_HINDI, LangMap.LANG_URDU,
            LangMap.LANG_TELUGU, LangMap.LANG_MARATHI, LangMap.LANG_TAMIL, LangMap.LANG_AR,
            LangMap.LANG_DE, LangMap.LANG_ES, LangMap.LANG_FR,
            LangMap.LANG_IT, LangMap.LANG_JA, LangMap.LANG_PT, LangMap.LANG_RU);

    /**
     * Resolved once at class load from the app's cache directory; PATH_CACHE nests a NetCache
     * folder under it.
     */
    public static final String PATH_DATA = MyApplication.context.getCacheDir().getAbsolutePath() + File.separator + "data";
    public static final String PATH_CACHE = PATH_DATA + "/NetCache";
    /**
     * Reads the external storage root at class load; the folder itself is not created here.
     */
    public static final String PATH_SDCARD = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "SuperNews";
    public static final String DF_USER_NAME = null;
    public static final String DF_USER_TOKEN = "user_token";
    public static final String DF_TOKEN = "-1";
    public static final int DF_LANG_ID = 1;
    public static final int DF_CAT_ID = 1;
    public static final int DF_LOCATE_ID = -1;
    public static final String SP_USER_NAME = "user_name";
    public static final String SP_TOKEN = "token";
    /**
     * 当前选中的语言id
     */
    public static final String SP_LANG_ID = "lang_id";
    /**
     * 当前选中的频道id
     */
    public static final String SP_CAT_ID = "cat_id";

    public static final String SP_USER_TOKEN = "user_token";


    public static final String SP_LOCATE_ID = "locate_id";

    /**
     * Default value read back for the SP_CACHE_DATA key.
     */
    public static final long DF_CACHE_DATA = 0L;
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    public static final long DAY = 86400000;

    /**
     * 缓存数据的SP键
     */
    public static final String SP_CACHE_DATA = "cache_data";

    public static final int GIF_ITEM_GAP = 10;
    public static final String YOUTTUBE_DEVELOPER_KEY = "YOUR_YOUTUBE_API_KEY";

    /**
     * Five drawable ids in a non-final, mutable array, so any code can replace its entries at run
     * time.
     */
    public static int[] dfImgs = {R.mipmap.gif_df_1, R.mipmap.gif_df_2, R.mipmap.gif_df_3, R.mipmap.gif_df_4, R.mipmap.gif_df_5};

    public static final String DB_NAME = "super_news.db";

    public static final String YOUTUBE_PCK_NAME = "com.google.android.youtube";
    public static final String SUPER_CLEAN_PCK_NAME = "com.tools.dsuperclean";

    public static final String TOOL_BAR_TITLE = "Super News";
    public static final String FIRE_PAGE_BROWSE = "页面浏览";

    /**
     * API接口没有更多数据返回标记
     */
    public static final int NO_MORE_DATA_RET_CODE = 1003;
    /**
     * 每次加载新数据的量
     */
    public static final int LOAD_NEW_DATA_COUNT = 10;
    /**
     * 每次加载旧数据的量
     */
    public static final int LOAD_OLD_DATA_COUNT = 10;

    /**
     * Four distinct page type codes, 101 to 104.
     */
    public static final int TYPE_HOME = 101;
    public static final int TYPE_GIF = 102;
    public static final int TYPE_VEDIO = 103;
    public static final int TYPE_ME = 104;

    /**
     * Default paired with the SP_MAX_HOT_NEWS_ID key.
     */
    public static final long DF_MAX_HOT_NEWS_ID = 1L;
    public static final String SP_MAX_HOT_NEWS_ID = "max_hot_news_id";

    public static final String SP_SHOW_SCREEN_NOTIFIED = "show_screen_notified";
    public static final boolean DF_SHOW_SCREEN_NOTIFIED = true;
    public static final String AD_SCREEN_ACTION = "com.tools.dsupernews.ad.screen";

    public static final String SP_OFFLINE_READING_CAT_ID = "offline_reading_cat_id";
    public static final int DF_OFFLINE_READING_CAT_ID = 1;

    public static final String RESTART_MAIN_ACTIVITY_ACTION = "com.tools.dsupernews.restart.main";

    /**
     * Native ad layout sizes, coded as 0, 1 and 2.
     */
    public static final int AD_NATIVE_SMALL = 0;
    public static final int AD_NATIVE_BIG = 1;
    public static final int AD_NATIVE_MED = 2;

}
