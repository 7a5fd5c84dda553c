/*
 * Shows a list of six notification skin images below a header that holds a native ad, and
 * remembers which skin the user picked. A tap stores the picked index in the "lock_screen_bg"
 * preferences under "notification", reports events, sends a broadcast and redraws the list. The
 * adapter reads that same key to decide which row shows the check icon. onCreateView registers a
 * local receiver that onDestroyView unregisters; a "notifyListView" broadcast re-sets the adapter
 * so every row rereads the stored choice.
 */
package app.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.brivanix.weather.weatherproject.R;
import com.facebook.FacebookSdk;

public class NotificationShopFragment extends Fragment {
    private ListView listView;
    private View headerView;
    private FrameLayout adContainer;
    private boolean adLoaded = false;
    private SkinAdapter skinAdapter;
    private int headerHeight = 0;
    private SharedPreferences preferences;
    /**
     * The saved preference is an index into this array, so reordering or removing entries changes
     * which image an already stored index points to.
     */
    public static final int[] skinImages = new int[]{
            R.drawable.no_skin1,
            R.drawable.no_skin4,
            R.drawable.no_skin6,
            R.drawable.no_skin2,
            R.drawable.no_skin5,
            R.drawable.no_skin3};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notification_shop,null);
        // The same preferences object is shared by the click handler, which writes the choice, and
        // the adapter, which reads it.
        preferences = getActivity().getSharedPreferences("lock_screen_bg", Context.MODE_PRIVATE);
        listView = (ListView) view.findViewById(R.id.lv_notification_list);
        headerView = View.inflate(getActivity(), R.layout.head_view2, null);
        // Passing false for isSelectable keeps the header from being clickable, but it still takes
        // list position 0, so skin rows start at position 1.
        listView.addHeaderView(headerView, null, false);
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // Converts 100 dp to pixels; with a 1920 px tall screen at density 3.0, adHeight is 300
        // and headerHeight is 1620.
        int adHeight = (int) (100 * getResources().getDisplayMetrics().density);
        headerHeight = screenHeight - adHeight;
        skinAdapter = new SkinAdapter();
        listView.setAdapter(skinAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Goes through the context's sendBroadcast rather than the LocalBroadcastManager
                // used for "notifyListView".
                getActivity().sendBroadcast(new Intent("shop_skin_change"));
                EventReporter.getInstance(getActivity()).sendEvent("\u5546\u57ce\u901a\u77e5\u680f\u76ae\u80a4\u70b9\u51fb", position + "");
                AdEventTracker.getInstance(getActivity()).sendEvent("\u5546\u57ce\u901a\u77e5\u680f\u76ae\u80a4\u70b9\u51fb", position + "");
                // The list has a header row, so item positions are shifted by one
                preferences.edit().putInt("notification",position-1).commit();
                // Redraws the rows so getView rereads the stored index and moves the check icon to
                // the tapped skin.
                skinAdapter.notifyDataSetChanged();
            }
        });
        // The receiver is registered before the ad is loaded, and loadAd relies on headerView
        // having been inflated just above.
        registerNotifyReceiver();
        loadAd();
        return view;
    }

    /**
     * adContainer is set only when headerView exists, so this must run after onCreateView has
     * inflated the header.
     */
    public void loadAd(){
        if (headerView != null) {
            adContainer = (FrameLayout) headerView.findViewById(R.id.adview44);
        }
        // When the ad for slot 3 is ready, its view fills the container's width; otherwise the
        // manager's default view is shown at its own size.
        if (NativeAdManager.getInstance(getContext()).isAdReady(3)) {
            View nativeAdView = NativeAdManager.getInstance(getContext()).getAdView(3);
            if (nativeAdView != null) {
                adLoaded = false;
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER);
                adContainer.removeAllViews();
                adContainer.addView(nativeAdView, params);
                // Tagging the container with the ad view keeps a reference to the view that is
                // currently shown.
                adContainer.setTag(nativeAdView);
            }
            AdEventTracker.getInstance(getActivity()).sendEvent("\u5e7f\u544a", "\u5e7f\u544a\u51c6\u5907\u597d", "native广告位3");
        }else{
            AdEventTracker.getInstance(getActivity()).sendEvent("\u5e7f\u544a", "\u5e7f\u544a\u6ca1\u6709\u51c6\u5907\u597d", "native广告位3");
            View nativeAdView = NativeAdManager.getInstance(FacebookSdk.getApplicationContext()).getDefaultAdView();
            if (nativeAdView != null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER);
                adContainer.removeAllViews();
                adContainer.addView(nativeAdView, params);
            }
        }
    }

    class SkinAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return skinImages.length;
        }

        @Override
        public Object getItem(int position) {
            return skinImages[position];
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; the click handler works from position, not id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(getActivity(), R.layout.item_notification_skin, null);
                holder.skinImage = (ImageView) convertView.findViewById(R.id.skin);
                holder.checkIcon = (ImageView) convertView.findViewById(R.id.check);
                // The holder is stored in the row's tag so a recycled convertView can skip the
                // findViewById lookups.
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.skinImage.setImageResource(skinImages[position]);
            // Defaults to 0 when nothing has been saved, so the first skin shows as checked until
            // the user picks another.
            int selectedSkin = preferences.getInt("notification", 0);
            preferences.edit().putInt("notification",selectedSkin).apply();
            if (selectedSkin == position) {
                holder.checkIcon.setVisibility(View.VISIBLE);
            } else {
                holder.checkIcon.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    class ViewHolder {
        ImageView skinImage;
        ImageView checkIcon;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration made in onCreateView, so each created view registers once
        // and unregisters once.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(notifyReceiver);
    }

    /**
     * The receiver is registered on each onCreateView and unregistered on onDestroyView, which
     * keeps the list in step with "notifyListView" broadcasts sent through the local broadcast
     * manager.
     */
    public void registerNotifyReceiver(){
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("notifyListView");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(notifyReceiver, iFilter);
    }

    private BroadcastReceiver notifyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("notifyListView")){
                Log.e("mNotifyListViewReceiver", "onReceive");
                // Setting the adapter again makes the list rebuild its rows, which picks up a
                // selection changed elsewhere.
                listView.setAdapter(skinAdapter);
            }
        }
    };
}
