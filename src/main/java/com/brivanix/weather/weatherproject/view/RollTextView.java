package com.brivanix.weather.weatherproject.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One line of text that keeps scrolling sideways (the weather alert).
 */
public class RollTextView extends TextView {
    public RollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee without end.
        setMarqueeRepeatLimit(-1);
        // The marquee also needs the view selected before it will scroll.
        setSelected(true);
    }

    /** A marquee runs only in a focused view; this one always scrolls. */
    @Override
    public boolean isFocused() {
        return true;
    }
}
