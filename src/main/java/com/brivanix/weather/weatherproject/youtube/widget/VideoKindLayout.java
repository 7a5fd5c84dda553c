package com.brivanix.weather.weatherproject.youtube.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.EnumSet;

/**
 * The row of video kinds above the video list; a tap on a kind tells the listener.
 */
public class VideoKindLayout extends LinearLayout {
    /**
     * EnumSet.range below follows this declaration order, so moving weather before match would put
     * it in the row.
     */
    public enum ItemType {
        comedy, news, hot, curious, match, weather
    }

    public interface OnItemClickListener {
        void onItemClick(ItemType itemType);
    }

    private OnItemClickListener onItemClickListener;

    public VideoKindLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // the weather kind is the news list's; the video list offers the others
        for (final ItemType type : EnumSet.range(ItemType.comedy, ItemType.match)) {
            TextView kind = new TextView(context);
            kind.setText(type.name());
            kind.setGravity(Gravity.CENTER);
            kind.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps made before a listener is set are dropped.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(type);
                    }
                }
            });
            // Zero width with weight 1 splits the row evenly; the inclusive range comedy to match
            // gives five kinds, so each takes a fifth.
            addView(kind, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
