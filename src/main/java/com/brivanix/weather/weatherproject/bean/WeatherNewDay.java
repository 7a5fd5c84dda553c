package com.brivanix.weather.weatherproject.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One day of a forecast: time and sunrise/sunset in seconds, temperatures in Fahrenheit.
 */
public class WeatherNewDay implements Parcelable {
    /**
     * Seconds; convert to milliseconds with a long multiply, since 1,700,000,000 × 1000 overflows
     * int.
     */
    private long time;
    private double temperatureMin;
    private double temperatureMax;
    private String summary;
    private String icon;
    private String humidity;
    private double pressure;
    /**
     * Sunrise and sunset are in seconds like time.
     */
    private long sunriseTime;
    private long sunsetTime;

    public WeatherNewDay() {
    }

    /**
     * Reads in the same order as writeToParcel; the two must change together.
     */
    protected WeatherNewDay(Parcel in) {
        time = in.readLong();
        temperatureMin = in.readDouble();
        temperatureMax = in.readDouble();
        summary = in.readString();
        icon = in.readString();
        humidity = in.readString();
        pressure = in.readDouble();
        sunriseTime = in.readLong();
        sunsetTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout for a day.
        dest.writeLong(time);
        dest.writeDouble(temperatureMin);
        dest.writeDouble(temperatureMax);
        dest.writeString(summary);
        dest.writeString(icon);
        dest.writeString(humidity);
        dest.writeDouble(pressure);
        dest.writeLong(sunriseTime);
        dest.writeLong(sunsetTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WeatherNewDay> CREATOR = new Creator<WeatherNewDay>() {
        @Override
        public WeatherNewDay createFromParcel(Parcel in) {
            return new WeatherNewDay(in);
        }

        @Override
        public WeatherNewDay[] newArray(int size) {
            return new WeatherNewDay[size];
        }
    };

    public long getTime() {
        return time;
    }

    public double getTemperatureMin() {
        return temperatureMin;
    }

    public double getTemperatureMax() {
        return temperatureMax;
    }

    public String getSummary() {
        return summary;
    }

    public String getIcon() {
        return icon;
    }

    public String getHumidity() {
        return humidity;
    }

    public double getPressure() {
        return pressure;
    }

    public long getSunriseTime() {
        return sunriseTime;
    }

    public long getSunsetTime() {
        return sunsetTime;
    }
}
