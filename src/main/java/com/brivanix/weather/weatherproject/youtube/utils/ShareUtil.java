package com.brivanix.weather.weatherproject.youtube.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public final class ShareUtil {
    private ShareUtil() {
    }

    public static void shareLink(Activity activity, String link) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link);
        activity.startActivity(Intent.createChooser(intent, "Share"));
    }

    public static void shareImg(Activity activity, File file) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/gif").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        activity.startActivity(Intent.createChooser(intent, "Share"));
    }
}
