/*
 * Maps numeric language ids to ISO 639-1 language codes through a lazily created shared instance.
 * mLangMap holds all sixteen codes under ids 1 to 16, while mSupportLangMap holds only the first
 * eight, ids 1 to 8. getInstance rebuilds the instance whenever it is missing or its full map is
 * null or empty.
 */
package com.brivanix.weather.weatherproject.youtube.app;

import java.util.HashMap;

public class LangMap {
    public static final String LANG_ENGLISH = "en";
    public static final String LANG_ASSAMESE = "as";
    public static final String LANG_BENGALI = "bn";
    public static final String LANG_HINDI = "hi";
    public static final String LANG_URDU = "ur";
    public static final String LANG_TELUGU = "te";
    public static final String LANG_MARATHI = "mr";
    public static final String LANG_TAMIL = "ta";
    public static final String LANG_AR = "ar";
    public static final String LANG_DE = "de";
    public static final String LANG_ES = "es";
    public static final String LANG_FR = "fr";
    public static final String LANG_IT = "it";
    public static final String LANG_JA = "ja";
    public static final String LANG_PT = "pt";
    public static final String LANG_RU = "ru";

    /**
     * Uppercase country code, unlike the lowercase language codes above.
     */
    public static final String LANG_COUNTRY_INDIA = "IN";

    /**
     * Both maps are public and mutable, so callers can alter them; getInstance checks only
     * mLangMap when deciding whether to rebuild.
     */
    public HashMap<Integer, String> mLangMap = new HashMap<>();
    public HashMap<Integer, String> mSupportLangMap = new HashMap<>();

    private static LangMap mInstance;

    /**
     * Public, so callers can also build separate instances; each one fills both maps on creation.
     */
    public LangMap() {
        initData();
    }

    /**
     * Example: if a caller clears mLangMap, the next call sees size 0 and replaces the shared
     * instance with a freshly filled one.
     */
    public static LangMap getInstance() {
        if (mInstance == null || mInstance.mLangMap == null || mInstance.mLangMap.size() <= 0) {
            mInstance = new LangMap();
        }
        return mInstance;
    }

    /**
     * The ids in mSupportLangMap are a subset of those in mLangMap, with the same codes, so a
     * supported id resolves to the same code in both maps.
     */
    private void initData() {
        mLangMap.put(1, LANG_ENGLISH);
        mLangMap.put(2, LANG_ASSAMESE);
        mLangMap.put(3, LANG_BENGALI);
        mLangMap.put(4, LANG_HINDI);
        mLangMap.put(5, LANG_URDU);
        mLangMap.put(6, LANG_TELUGU);
        mLangMap.put(7, LANG_MARATHI);
        mLangMap.put(8, LANG_TAMIL);
        mLangMap.put(9, LANG_AR);
        mLangMap.put(10, LANG_DE);
        mLangMap.put(11, LANG_ES);
        mLangMap.put(12, LANG_FR);
        mLangMap.put(13, LANG_IT);
        mLangMap.put(14, LANG_JA);
        mLangMap.put(15, LANG_PT);
        mLangMap.put(16, LANG_RU);

        mSupportLangMap.put(1, LANG_ENGLISH);
        mSupportLangMap.put(2, LANG_ASSAMESE);
        mSupportLangMap.put(3, LANG_BENGALI);
        mSupportLangMap.put(4, LANG_HINDI);
        mSupportLangMap.put(5, LANG_URDU);
        mSupportLangMap.put(6, LANG_TELUGU);
        mSupportLangMap.put(7, LANG_MARATHI);
        mSupportLangMap.put(8, LANG_TAMIL);
    }
}
