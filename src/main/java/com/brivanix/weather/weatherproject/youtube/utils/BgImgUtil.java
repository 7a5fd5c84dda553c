package com.brivanix.weather.weatherproject.youtube.utils;

import com.brivanix.weather.weatherproject.R;

import java.util.Random;

/**
 * The gif placeholders, one picked at random for each gif.
 */
public final class BgImgUtil {
    private static final int[] IMAGES = {R.mipmap.gif_df_1, R.mipmap.gif_df_2, R.mipmap.gif_df_3, R.mipmap.gif_df_4, R.mipmap.gif_df_5};
    /**
     * One shared Random serves every call.
     */
    private static final Random RANDOM = new Random();

    private BgImgUtil() {
    }

    public static int getRadomBgImg() {
        // Each of the five placeholders is equally likely, so two gifs may get the same one.
        return IMAGES[RANDOM.nextInt(IMAGES.length)];
    }
}
