package com.brivanix.weather.weatherproject.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivanix.weather.weatherproject.R;
import com.brivanix.weather.weatherproject.bean.WeatherNewCurrently;

import app.notification.SettingsUtil;
import app.notification.UnitConverter;
import app.notification.WeatherDataLoader;

/**
 * The lock screen that comes up on screen-on when it is enabled: the clock and the current city's
 * weather. A tap anywhere dismisses it.
 */
public class LockScreenActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These flags let the activity show over the lock screen and dismiss a keyguard that is
        // not secure.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        setContentView(R.layout.activity_lock_screen);
        // The weather is read from storage for the selected city; when none is stored, icon and
        // text stay as the layout has them.
        WeatherNewCurrently weather = WeatherDataLoader.loadCurrently(this, SettingsUtil.getCityId(this));
        if (weather != null) {
            ((ImageView) findViewById(R.id.lock_icon)).setImageBitmap(UnitConverter.getWeatherIcon(this, weather.getIcon()));
            ((TextView) findViewById(R.id.lock_weather)).setText(UnitConverter.formatTemperature((int) weather.getTemperature(), this, 28, 20)
                    + " " + weather.getSummary());
        }
        // Every tap on the root closes the screen.
        findViewById(R.id.lock_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
