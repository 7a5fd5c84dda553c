package com.brivanix.weather.weatherproject.bean;

import com.brivanix.weather.weatherproject.bean.WidgetNewCurrently;
import com.brivanix.weather.weatherproject.bean.WidgetNewDay;
import com.brivanix.weather.weatherproject.bean.WidgetNewHour;

// The current city's weather, in the unit the user chose, for other apps' widgets.
interface AIDLWeatherManager {
    WidgetNewCurrently getWeatherCurrentBean();
    List<WidgetNewDay> getWeatherDayBean();
    List<WidgetNewHour> getWeatherHourBean();
    String getTempIcon();
}
