package com.brivanix.weather.weatherproject.bean;

/**
 * A stored city: its id at the forecast server, its name and where it is.
 */
public class City {
    private final int id;
    private final String name;
    private final double latitude;
    private final double longitude;

    /**
     * All fields are final, so a City never changes after it is made. The id is the server's id,
     * not the city's position in the list.
     */
    public City(int id, String name, double latitude, double longitude) {
        this.id = id;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
