package com.brivanix.weather.weatherproject.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One forecast hour handed to other apps' widgets, temperature in the user's unit.
 */
public class WidgetNewHour implements Parcelable {
    /**
     * In the user's unit, as a double, unlike the int temperature of WidgetNewCurrently.
     */
    private double temperature;
    private double pressure;
    private String humidity;
    /**
     * There is no time field, so a reader can tell which hour this is only by its position in a
     * list.
     */
    private String summary;
    private String icon;
    private String windSpeed;

    public WidgetNewHour() {
    }

    /**
     * Reads in the same order as writeToParcel; widgets in other apps depend on this order.
     */
    protected WidgetNewHour(Parcel in) {
        temperature = in.readDouble();
        pressure = in.readDouble();
        humidity = in.readString();
        summary = in.readString();
        icon = in.readString();
        windSpeed = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout other apps read; change it only together with the
        // constructor.
        dest.writeDouble(temperature);
        dest.writeDouble(pressure);
        dest.writeString(humidity);
        dest.writeString(summary);
        dest.writeString(icon);
        dest.writeString(windSpeed);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WidgetNewHour> CREATOR = new Creator<WidgetNewHour>() {
        @Override
        public WidgetNewHour createFromParcel(Parcel in) {
            return new WidgetNewHour(in);
        }

        @Override
        public WidgetNewHour[] newArray(int size) {
            return new WidgetNewHour[size];
        }
    };

    public double getTemperature() {
        return temperature;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getWindSpeed() {
        return windSpeed;
    }

    public void setWindSpeed(String windSpeed) {
        this.windSpeed = windSpeed;
    }
}
