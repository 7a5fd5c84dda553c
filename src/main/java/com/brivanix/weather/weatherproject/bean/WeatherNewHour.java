package com.brivanix.weather.weatherproject.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One hour of a forecast: time in seconds, temperature in Fahrenheit.
 */
public class WeatherNewHour implements Parcelable {
    /**
     * Seconds; convert to milliseconds in long.
     */
    private long time;
    private double temperature;
    private String summary;
    private String icon;
    private String humidity;
    private double pressure;
    /**
     * Wind speed is text, like humidity; readers parse it.
     */
    private String windSpeed;

    public WeatherNewHour() {
    }

    /**
     * Reads in the same order as writeToParcel; the two must change together.
     */
    protected WeatherNewHour(Parcel in) {
        time = in.readLong();
        temperature = in.readDouble();
        summary = in.readString();
        icon = in.readString();
        humidity = in.readString();
        pressure = in.readDouble();
        windSpeed = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout for an hour.
        dest.writeLong(time);
        dest.writeDouble(temperature);
        dest.writeString(summary);
        dest.writeString(icon);
        dest.writeString(humidity);
        dest.writeDouble(pressure);
        dest.writeString(windSpeed);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WeatherNewHour> CREATOR = new Creator<WeatherNewHour>() {
        @Override
        public WeatherNewHour createFromParcel(Parcel in) {
            return new WeatherNewHour(in);
        }

        @Override
        public WeatherNewHour[] newArray(int size) {
            return new WeatherNewHour[size];
        }
    };

    public long getTime() {
        return time;
    }

    public double getTemperature() {
        return temperature;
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

    public String getWindSpeed() {
        return windSpeed;
    }
}
