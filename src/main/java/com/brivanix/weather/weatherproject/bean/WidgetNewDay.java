package com.brivanix.weather.weatherproject.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One forecast day handed to other apps' widgets, temperatures in the user's unit.
 */
public class WidgetNewDay implements Parcelable {
    /**
     * In the user's unit, kept as doubles, unlike the int temperatures of WidgetNewCurrently.
     */
    private double temperatureMin;
    private double temperatureMax;
    private double pressure;
    private String humidity;
    /**
     * There is no time field, so a reader can tell which day this is only by its position in a
     * list.
     */
    private String summary;

    public WidgetNewDay() {
    }

    /**
     * Reads in the same order as writeToParcel; widgets in other apps depend on this order.
     */
    protected WidgetNewDay(Parcel in) {
        temperatureMin = in.readDouble();
        temperatureMax = in.readDouble();
        pressure = in.readDouble();
        humidity = in.readString();
        summary = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout other apps read; change it only together with the
        // constructor.
        dest.writeDouble(temperatureMin);
        dest.writeDouble(temperatureMax);
        dest.writeDouble(pressure);
        dest.writeString(humidity);
        dest.writeString(summary);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WidgetNewDay> CREATOR = new Creator<WidgetNewDay>() {
        @Override
        public WidgetNewDay createFromParcel(Parcel in) {
            return new WidgetNewDay(in);
        }

        @Override
        public WidgetNewDay[] newArray(int size) {
            return new WidgetNewDay[size];
        }
    };

    public double getTemperatureMin() {
        return temperatureMin;
    }

    public void setTemperatureMin(double temperatureMin) {
        this.temperatureMin = temperatureMin;
    }

    public double getTemperatureMax() {
        return temperatureMax;
    }

    public void setTemperatureMax(double temperatureMax) {
        this.temperatureMax = temperatureMax;
    }

    public double getPressure() {
        return pressure;
    }

    public void setPressure(double pressure) {
        this.pressure = pressure;
    }

    public String getHumidity() {
        return humidity;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
