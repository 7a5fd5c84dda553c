package com.brivanix.weather.weatherproject.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.brivanix.weather.weatherproject.R;
import com.brivanix.weather.weatherproject.bean.City;
import com.brivanix.weather.weatherproject.bean.WeatherNewCurrently;
import com.brivanix.weather.weatherproject.service.BackService;
import com.brivanix.weather.weatherproject.service.BootReceiver;
import com.brivanix.weather.weatherproject.service.MyLocationService;
import com.brivanix.weather.weatherproject.service.ScanService;
import com.brivanix.weather.weatherproject.youtube.fragment.NewsFragment;
import com.brivanix.weather.weatherproject.youtube.fragment.VedioFragment;

import java.util.List;

import app.notification.NotificationShopFragment;
import app.notification.SettingsUtil;
import app.notification.TodayWeatherFragment;
import app.notification.WeatherDataLoader;
import app.notification.WeatherDataManager;

/**
 * The launcher: one weather page per stored city, the located city first; the menu reaches the
 * other parts. It starts BackService and ScanService and, while auto-locate is on, locates the device. Cities
 * with no stored weather yet are asked for it at start.
 */
public class MainAppActivity extends AppCompatActivity {
    /** The weather of the page shown last. */
    public static WeatherNewCurrently currentWeather;

    /** Set while the user is sent to a browser from a page. */
    public boolean openingExternalLink;

    /**
     * Reloaded on every weather broadcast; position i in the pager, in pages and in
     * WeatherDataManager is the i-th city of this list.
     */
    private List<City> cities;
    /**
     * Keyed by pager position and filled as pages are made. Entries stay after a page is removed,
     * hence the isAdded checks before use.
     */
    private final SparseArray<TodayWeatherFragment> pages = new SparseArray<>();

    /** A weather request ends after its city is stored: the title follows a located city that replaced one. */
    private final BroadcastReceiver weatherReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            cities = WeatherDataLoader.loadCities(MainAppActivity.this);
            // The index is the one last set by onCreate or selectCity.
            setTitle(cities.get(WeatherDataManager.getInstance().getSelectedIndex()).getName());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        cities = WeatherDataLoader.loadCities(this);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Called only when the fragment manager holds no fragment for the position;
                // restored fragments skip this, which is why pages is filled in instantiateItem.
                return TodayWeatherFragment.newInstance(position, cities.get(position).getName());
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Also returns fragments restored after recreation, so pages holds the live
                // fragment for each made position.
                TodayWeatherFragment page = (TodayWeatherFragment) super.instantiateItem(container, position);
                pages.put(position, page);
                return page;
            }

            @Override
            public int getCount() {
                return cities.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectCity(position);
            }
        });
        // BackService is started only when not already running; ScanService is started on every
        // launch.
        if (!BootReceiver.isServiceRunning(this, BackService.class.getName())) {
            startService(new Intent(this, BackService.class));
        }
        startService(new Intent(this, ScanService.class));
        // REFRESH, FAIL and CANCEL each end a request, and the title is refreshed on any of them.
        IntentFilter weatherActions = new IntentFilter(WeatherDataManager.REFRESH_ACTION);
        weatherActions.addAction(WeatherDataManager.FAIL_ACTION);
        weatherActions.addAction(WeatherDataManager.CANCEL_ACTION);
        // Paired with unregisterReceiver in onDestroy; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        registerReceiver(weatherReceiver, weatherActions);
        if (SettingsUtil.isAutoLocateEnabled(this)) {
            startService(new Intent(this, MyLocationService.class).putExtra("request", true));
        }
        // ViewPager does not call onPageSelected for the first page shown, so the selection and
        // title are set here.
        WeatherDataManager.getInstance().setSelectedIndex(this, pager.getCurrentItem());
        // Assumes at least one stored city; with an empty list get throws.
        setTitle(cities.get(pager.getCurrentItem()).getName());
        // asked once the pages exist, so that each page hears how its request ends
        pager.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < cities.size(); i++) {
                    // Only cities with no stored weather are asked at start; startAutoRefresh asks
                    // for all.
                    if (WeatherDataManager.getInstance().getCurrentWeather(MainAppActivity.this, i) == null) {
                        WeatherDataManager.requestWeather(MainAppActivity.this, i);
                    }
                }
            }
        });
    }

    /** The page the user turns to shows its city's latest weather. */
    private void selectCity(int index) {
        WeatherDataManager.getInstance().setSelectedIndex(this, index);
        setTitle(cities.get(index).getName());
        // Pages not made yet or no longer added are skipped.
        if (pages.get(index) != null && pages.get(index).isAdded()) {
            pages.get(index).loadCityWeather(index);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /** Shows the chosen part over the weather pages; back returns to them. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Fragment part;
        switch (item.getItemId()) {
            case R.id.menu_news:
                part = new NewsFragment();
                break;
            case R.id.menu_videos:
                part = new VedioFragment();
                break;
            case R.id.menu_skins:
                part = new NotificationShopFragment();
                break;
            case R.id.menu_unit:
                // switches between °F and °C; the pages show their weather again in the other unit
                SettingsUtil.setFahrenheit(this, !SettingsUtil.isFahrenheit(this));
                for (int i = 0; i < pages.size(); i++) {
                    // Only pages made so far are reloaded.
                    if (pages.valueAt(i).isAdded()) {
                        pages.valueAt(i).loadCityWeather(pages.keyAt(i));
                    }
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
        // Added to the back stack so that back pops the part and shows the weather pages again.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, part).addToBackStack(null).commit();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(weatherReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on every return to the activity, whether or not a link was opened.
        openingExternalLink = false;
    }

    /** Asks for new weather for every stored city. */
    public void startAutoRefresh() {
        // Asks for every city, whether or not weather is already stored.
        for (int i = 0; i < cities.size(); i++) {
            WeatherDataManager.requestWeather(this, i);
        }
    }
}
