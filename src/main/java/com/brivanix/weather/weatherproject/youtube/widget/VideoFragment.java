package com.brivanix.weather.weatherproject.youtube.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The video player of the video detail screen. The YouTube player it would host is a device-side
 * service that is not rebuilt here: this stand-in shows which video plays.
 */
public class VideoFragment extends Fragment {
    /**
     * This is static, so it is shared by every instance, and minimize clears it for all of them.
     */
    private static boolean fullScreen;
    private TextView screen;
    private String videoId;

    public static VideoFragment newInstance(String videoId) {
        VideoFragment fragment = new VideoFragment();
        Bundle args = new Bundle();
        // The id is kept in the arguments so that a fragment the system recreates keeps its video.
        args.putString("video_id", videoId);
        fragment.setArguments(args);
        return fragment;
    }

    public static boolean isFullScreen() {
        return fullScreen;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        screen = new TextView(getContext());
        screen.setGravity(Gravity.CENTER);
        screen.setTextColor(Color.WHITE);
        screen.setBackgroundColor(Color.BLACK);
        // The id comes from newInstance's arguments; a fragment built any other way has none, and
        // getArguments() returns null.
        playVideo(getArguments().getString("video_id"));
        return screen;
    }

    public void playVideo(String videoId) {
        this.videoId = videoId;
        // Called before the view exists, this only changes videoId; onCreateView then shows the id
        // from the arguments.
        if (screen != null) {
            screen.setText("▶ " + videoId);
        }
    }

    public void minimize() {
        fullScreen = false;
    }
}
