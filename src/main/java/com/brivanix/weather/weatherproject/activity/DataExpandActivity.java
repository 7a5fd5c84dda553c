package com.brivanix.weather.weatherproject.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.brivanix.weather.weatherproject.R;
import com.brivanix.weather.weatherproject.view.ExtendedChartView;
import com.brivanix.weather.weatherproject.view.HourlyChartView;
import com.brivanix.weather.weatherproject.view.WindPath;

import app.notification.UnitConverter;

/**
 * The expanded view of a weather page's data: "style" 1 shows the hours of "data" as bars, 2 the
 * days of "data" as ranges, 3 the current wind.
 */
public class DataExpandActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_expand);
        // A missing "style" reads as 0, and any value other than 1 to 3 leaves all three views as
        // the layout has them.
        switch (getIntent().getIntExtra("style", 0)) {
            case 1:
                HourlyChartView hours = (HourlyChartView) findViewById(R.id.hourly_chart);
                hours.setVisibility(View.VISIBLE);
                // "data" must be a list of the parcelable type the hourly chart takes; the extra
                // is read without a check.
                hours.setHourData(getIntent().getParcelableArrayListExtra("data"));
                break;
            case 2:
                ExtendedChartView days = (ExtendedChartView) findViewById(R.id.daily_chart);
                days.setVisibility(View.VISIBLE);
                days.setDayData(getIntent().getParcelableArrayListExtra("data"));
                break;
            case 3:
                findViewById(R.id.wind_layout).setVisibility(View.VISIBLE);
                ((WindPath) findViewById(R.id.wind_path)).start();
                if (MainAppActivity.currentWeather != null) {
                    ((TextView) findViewById(R.id.wind_text)).setText(UnitConverter.formatWindSpeed(this,
                            Float.parseFloat(MainAppActivity.currentWeather.getWindSpeed()), 40, 20));
                }
                break;
        }
    }
}
