package com.brivanix.weather.weatherproject.youtube.utils;

import android.os.Environment;

import com.brivanix.weather.weatherproject.youtube.app.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Nothing runs until subscription, and the caller picks the thread, e.g. with
 * RxUtil.rxSchedulerHelper().
 */
public final class DownloadFileUtil {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private DownloadFileUtil() {
    }

    /** Downloads the file at url into the app's download folder when subscribed; emits the file. */
    public static Observable<File> downloadFileRx(final String url) {
        return Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws IOException {
                // the app's folder (Constants.PATH_SDCARD) in the storage mounted now
                File dir = new File(Environment.getExternalStorageDirectory(), new File(Constants.PATH_SDCARD).getName());
                // isDirectory is checked first because mkdirs returns false for a folder that
                // already exists.
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    throw new IOException("cannot create " + dir);
                }
                File file = new File(dir, url.substring(url.lastIndexOf('/') + 1));
                // try-with-resources closes the response and its connection even when the copy
                // throws.
                try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        // Copies until read returns -1 at end of stream.
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                }
                return file;
            }
        });
    }
}
