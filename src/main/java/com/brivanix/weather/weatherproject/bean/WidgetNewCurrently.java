package com.brivanix.weather.weatherproject.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The current weather handed to other apps' widgets, temperatures in the user's unit.
 */
public class WidgetNewCurrently implements Parcelable {
    /**
     * This layout differs from WeatherNewCurrently: it starts with the city name and holds no
     * alert or refresh time.
     */
    private String cityName;
    /**
     * Whole degrees, already in the user's unit, unlike the Fahrenheit doubles in
     * WeatherNewCurrently.
     */
    private int temperature;
    private int temperatureMin;
    private int temperatureMax;
    private int city_id;
    private String description;
    private String icon;
    private double pressure;
    private String humidity;
    private String windSpeed;
    private long sunriseTime;
    private long sunsetTime;

    public WidgetNewCurrently() {
    }

    /**
     * Must match writeToParcel field for field. Other apps' widgets read this parcel, so they must
     * use the same order too.
     */
    protected WidgetNewCurrently(Parcel in) {
        cityName = in.readString();
        temperature = in.readInt();
        temperatureMin = in.readInt();
        temperatureMax = in.readInt();
        city_id = in.readInt();
        description = in.readString();
        icon = in.readString();
        pressure = in.readDouble();
        humidity = in.readString();
        windSpeed = in.readString();
        sunriseTime = in.readLong();
        sunsetTime = in.readLong();
    }

    /**
     * Changing this order breaks every reader built against the current layout.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cityName);
        dest.writeInt(temperature);
        dest.writeInt(temperatureMin);
        dest.writeInt(temperatureMax);
        dest.writeInt(city_id);
        dest.writeString(description);
        dest.writeString(icon);
        // Pressure is a double between strings; reading it with any other type shifts every later
        // field.
        dest.writeDouble(pressure);
        dest.writeString(humidity);
        dest.writeString(windSpeed);
        dest.writeLong(sunriseTime);
        dest.writeLong(sunsetTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WidgetNewCurrently> CREATOR = new Creator<WidgetNewCurrently>() {
        @Override
        public WidgetNewCurrently createFromParcel(Parcel in) {
            return new WidgetNewCurrently(in);
        }

        @Override
        public WidgetNewCurrently[] newArray(int size) {
            return new WidgetNewCurrently[size];
        }
    };

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getTemperature() {
        return temperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public int getTemperatureMin() {
        return temperatureMin;
    }

    public void setTemperatureMin(int temperatureMin) {
        this.temperatureMin = temperatureMin;
    }

    public int getTemperatureMax() {
        return temperatureMax;
    }

    public void setTemperatureMax(int temperatureMax) {
        this.temperatureMax = temperatureMax;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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

    public String getWindSpeed() {
        return windSpeed;
    }

    public void setWindSpeed(String windSpeed) {
        this.windSpeed = windSpeed;
    }

    public long getSunriseTime() {
        return sunriseTime;
    }

    public void setSunriseTime(long sunriseTime) {
        this.sunriseTime = sunriseTime;
    }

    public long getSunsetTime() {
        return sunsetTime;
    }

    public void setSunsetTime(long sunsetTime) {
        this.sunsetTime = sunsetTime;
    }
}
