package com.brivanix.weather.weatherproject.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import com.brivanix.weather.weatherproject.R;
import com.brivanix.weather.weatherproject.bean.AIDLWeatherManager;
import com.brivanix.weather.weatherproject.bean.WeatherNewCurrently;
import com.brivanix.weather.weatherproject.bean.WeatherNewDay;
import com.brivanix.weather.weatherproject.bean.WeatherNewHour;
import com.brivanix.weather.weatherproject.bean.WidgetFactory;
import com.brivanix.weather.weatherproject.bean.WidgetNewCurrently;
import com.brivanix.weather.weatherproject.bean.WidgetNewDay;
import com.brivanix.weather.weatherproject.bean.WidgetNewHour;

import app.notification.WeatherDataLoader;
import app.notification.SettingsUtil;

import java.util.List;

/**
 * Bound service that exposes the current city's weather to other processes through
 * AIDLWeatherManager.
 */
public class AIDLService extends Service {

    @Nullable
    private AIDLWeatherManager.Stub weatherStub = new AIDLWeatherManager.Stub() {
        @Override
        public WidgetNewCurrently getWeatherCurrentBean() throws RemoteException {
            WeatherNewCurrently currently = WeatherDataLoader.loadCurrently(AIDLService.this, SettingsUtil.getCityId(AIDLService.this));
            return WidgetFactory.CreatWidgetCurrentBean(currently, AIDLService.this);
        }

        @Override
        public List<WidgetNewDay> getWeatherDayBean() throws RemoteException {
            List<WeatherNewDay> dayList = WeatherDataLoader.loadDaily(AIDLService.this, SettingsUtil.getCityId(AIDLService.this));
            return WidgetFactory.CreatWidgetDay(AIDLService.this, dayList);
        }

        @Override
        public List<WidgetNewHour> getWeatherHourBean() throws RemoteException {
            List<WeatherNewHour> hourList = WeatherDataLoader.loadHourly(AIDLService.this, SettingsUtil.getCityId(AIDLService.this));
            return WidgetFactory.CreatWidgetHour(AIDLService.this, hourList);
        }

        @Override
        public String getTempIcon() throws RemoteException {
            String tempIcon = "";
            if (SettingsUtil.isFahrenheit(AIDLService.this)) {
                tempIcon = getString(R.string.tem_fahrenheit_icon);
            } else {
                tempIcon = getString(R.string.tem_celsius_icon);
            }
            return tempIcon;
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Asks the system to recreate the service after it is killed.
        return Service.START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return weatherStub;
    }
}
