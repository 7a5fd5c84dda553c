package com.brivanix.weather.weatherproject.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A city's current weather as the forecast server sends it (temperatures in Fahrenheit, sunrise and
 * sunset in seconds), with the city, the first alert and the time it was stored (ms).
 */
public class WeatherNewCurrently implements Parcelable {
    /**
     * The forecast server's id for the city.
     */
    private int city_id;
    private String cityName;
    private double temperature;
    private double temperatureMin;
    private double temperatureMax;
    private double apparentTemperature;
    private String summary;
    private String icon;
    /**
     * Humidity, visibility and wind speed are kept as text; readers parse them where they need
     * numbers.
     */
    private String humidity;
    private double pressure;
    private String visibility;
    private String windSpeed;
    private long sunriseTime;
    private long sunsetTime;
    private String title;
    private String description;
    private String uri;
    private long refreshTime;

    public WeatherNewCurrently() {
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them. A new field needs the same
     * position in both methods, or every later field is read wrong.
     */
    protected WeatherNewCurrently(Parcel in) {
        city_id = in.readInt();
        cityName = in.readString();
        temperature = in.readDouble();
        temperatureMin = in.readDouble();
        temperatureMax = in.readDouble();
        apparentTemperature = in.readDouble();
        summary = in.readString();
        icon = in.readString();
        humidity = in.readString();
        pressure = in.readDouble();
        visibility = in.readString();
        windSpeed = in.readString();
        sunriseTime = in.readLong();
        sunsetTime = in.readLong();
        title = in.readString();
        description = in.readString();
        uri = in.readString();
        // Milliseconds, unlike the sunrise and sunset fields, which are in seconds.
        refreshTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout; it must stay in step with the Parcel constructor.
        dest.writeInt(city_id);
        dest.writeString(cityName);
        dest.writeDouble(temperature);
        dest.writeDouble(temperatureMin);
        dest.writeDouble(temperatureMax);
        dest.writeDouble(apparentTemperature);
        dest.writeString(summary);
        dest.writeString(icon);
        dest.writeString(humidity);
        dest.writeDouble(pressure);
        dest.writeString(visibility);
        dest.writeString(windSpeed);
        dest.writeLong(sunriseTime);
        dest.writeLong(sunsetTime);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(uri);
        dest.writeLong(refreshTime);
    }

    @Override
    public int describeContents() {
        // 0: no file descriptors are written into the parcel.
        return 0;
    }

    public static final Creator<WeatherNewCurrently> CREATOR = new Creator<WeatherNewCurrently>() {
        @Override
        public WeatherNewCurrently createFromParcel(Parcel in) {
            return new WeatherNewCurrently(in);
        }

        @Override
        public WeatherNewCurrently[] newArray(int size) {
            return new WeatherNewCurrently[size];
        }
    };

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public double getTemperature() {
        return temperature;
    }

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

    public double getApparentTemperature() {
        return apparentTemperature;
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

    public String getVisibility() {
        return visibility;
    }

    public String getWindSpeed() {
        return windSpeed;
    }

    /**
     * Seconds: multiply by 1000L, in long, before using the value as milliseconds.
     */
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

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUri() {
        return uri;
    }

    /**
     * The three alert fields are always set together; null values are written and read back as
     * null.
     */
    public void setAlert(String title, String description, String uri) {
        this.title = title;
        this.description = description;
        this.uri = uri;
    }

    public long getRefreshTime() {
        return refreshTime;
    }

    public void setRefreshTime(long refreshTime) {
        this.refreshTime = refreshTime;
    }
}
