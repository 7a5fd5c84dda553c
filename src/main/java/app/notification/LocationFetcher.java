package app.notification;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.brivanix.weather.weatherproject.bean.City;

import java.io.IOException;
import java.util.List;

/**
 * Takes the device's location, stores it as the located city (the first stored city, id 0) and asks
 * for its weather.
 */
public class LocationFetcher implements LocationListener {
    /** The id the located city is stored under. */
    public static final int LOCATED_CITY_ID = 0;

    private final Context context;
    private final LocationManager locationManager;

    public LocationFetcher(Context context) {
        // Keeps the application context so that a listener waiting for an update does not hold on
        // to an activity.
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Uses the last known location, or waits for one update from the network or GPS. */
    public void fetch() {
        try {
            // The network provider is tried first. A cached fix from either provider is used at
            // once, and then no update is requested.
            for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null) {
                    onLocationChanged(last);
                    return;
                }
            }
            // Falls back to GPS when the network provider is off. A missing provider or missing
            // location permission throws, and the exception is only logged.
            String provider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
            // The single update is delivered on the main thread to onLocationChanged.
            locationManager.requestSingleUpdate(provider, this, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            Log.w("LocationFetcher", "no location: " + e.getMessage());
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // The coordinates to two decimal places are the name whenever the geocoder gives no
        // locality.
        String name = String.format("%.2f, %.2f", location.getLatitude(), location.getLongitude());
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null) {
                name = addresses.get(0).getLocality();
            }
        } catch (IOException | IllegalArgumentException e) {
            Log.w("LocationFetcher", "no place name: " + e.getMessage());
        }
        // Index 0 keeps the located city first in the list. Saving replaces whatever city was at
        // that index.
        WeatherDataLoader.saveCity(context, 0, new City(LOCATED_CITY_ID, name, location.getLatitude(), location.getLongitude()));
        // the current city follows the located city when it replaces the selected one
        if (WeatherDataManager.getInstance().getSelectedIndex() == 0) {
            SettingsUtil.setCityId(context, LOCATED_CITY_ID);
        }
        SettingsUtil.setLastLocateTime(context, System.currentTimeMillis());
        // Index 0 is the located city that was just saved.
        WeatherDataManager.requestWeather(context, 0);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
