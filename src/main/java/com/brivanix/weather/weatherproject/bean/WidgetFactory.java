package com.brivanix.weather.weatherproject.bean;

import android.content.Context;

import app.notification.UnitConverter;
import app.notification.SettingsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts stored weather beans into the widget beans handed out by AIDLService, applying the
 * user's temperature unit.
 */
public class WidgetFactory {
    /**
     * currently must be non-null. Stored temperatures are treated as Fahrenheit: they are
     * converted only when Fahrenheit is off, and passed through otherwise.
     */
    public static WidgetNewCurrently CreatWidgetCurrentBean(WeatherNewCurrently currently, Context mContext) {
        WidgetNewCurrently widgetCurrent = new WidgetNewCurrently();
        widgetCurrent.setCityName(currently.getCityName());
        if (!SettingsUtil.isFahrenheit(mContext)) {
            // The cast to int truncates before conversion, so 71.9 becomes 71 and then goes to
            // fahrenheitToCelsius.
            widgetCurrent.setTemperature(UnitConverter.fahrenheitToCelsius(((int) currently.getTemperature())));
            widgetCurrent.setTemperatureMin(UnitConverter.fahrenheitToCelsius(((int) currently.getTemperatureMin())));
            widgetCurrent.setTemperatureMax(UnitConverter.fahrenheitToCelsius(((int) currently.getTemperatureMax())));
        } else {
            widgetCurrent.setTemperature((int) (currently.getTemperature()));
            widgetCurrent.setTemperatureMin((int) (currently.getTemperatureMin()));
            widgetCurrent.setTemperatureMax((int) (currently.getTemperatureMax()));
        }
        widgetCurrent.setCity_id(currently.getCity_id());
        widgetCurrent.setDescription(currently.getSummary());
        widgetCurrent.setIcon(currently.getIcon());
        widgetCurrent.setPressure(currently.getPressure());
        // Humidity is stored as a String on the widget bean, so it is concatenated with "" here.
        widgetCurrent.setHumidity(currently.getHumidity() + "");
        widgetCurrent.setWindSpeed(currently.getWindSpeed());
        widgetCurrent.setSunriseTime(currently.getSunriseTime());
        widgetCurrent.setSunsetTime(currently.getSunsetTime());
        return widgetCurrent;
    }

    /**
     * A null hourList gives an empty list, because the null check sits in the loop condition.
     */
    public static ArrayList<WidgetNewHour> CreatWidgetHour(Context mContext, List<WeatherNewHour> hourList) {
        ArrayList<WidgetNewHour> widgetHourList = new ArrayList<>();
        for (int i = 0; hourList != null && i < hourList.size(); i++) {
            WeatherNewHour weather = hourList.get(i);
            WidgetNewHour widgetHour = new WidgetNewHour();
            // The unit setting is read again for every element.
            if (!SettingsUtil.isFahrenheit(mContext)) {
                widgetHour.setTemperature(UnitConverter.fahrenheitToCelsius((int) weather.getTemperature()));
            } else {
                // Fahrenheit is passed through without the int cast used in the Celsius branch.
                widgetHour.setTemperature(weather.getTemperature());
            }
            widgetHour.setPressure(weather.getPressure());
            widgetHour.setHumidity(weather.getHumidity());
            widgetHour.setSummary(weather.getSummary());
            widgetHour.setIcon(weather.getIcon());
            widgetHour.setWindSpeed(weather.getWindSpeed());
            widgetHourList.add(widgetHour);
        }
        return widgetHourList;
    }

    /**
     * A null dayList gives an empty list. Only temperature, pressure, humidity and summary are
     * copied.
     */
    public static ArrayList<WidgetNewDay> CreatWidgetDay(Context mContext, List<WeatherNewDay> dayList) {
        ArrayList<WidgetNewDay> widgetDayList = new ArrayList<>();
        for (int i = 0; dayList != null && i < dayList.size(); i++) {
            WidgetNewDay widgetDay = new WidgetNewDay();
            WeatherNewDay weatherDay = dayList.get(i);
            if (!SettingsUtil.isFahrenheit(mContext)) {
                widgetDay.setTemperatureMin(UnitConverter.fahrenheitToCelsius((int) weatherDay.getTemperatureMin()));
                widgetDay.setTemperatureMax(UnitConverter.fahrenheitToCelsius((int) weatherDay.getTemperatureMax()));
            } else {
                widgetDay.setTemperatureMin(weatherDay.getTemperatureMin());
                widgetDay.setTemperatureMax(weatherDay.getTemperatureMax());
            }
            widgetDay.setPressure(weatherDay.getPressure());
            widgetDay.setHumidity(weatherDay.getHumidity());
            widgetDay.setSummary(weatherDay.getSummary());
            widgetDayList.add(widgetDay);
        }
        return widgetDayList;
    }

}
