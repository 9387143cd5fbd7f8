// Stand-in for Google Mobile Ads' AdView: an ad service, not rebuilt here. A plain banner that
// says "Ad" once an ad is loaded and goes blank when destroyed.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void loadAd(AdRequest request) {
        setBackgroundColor(0xFFE0E0E0);
        setText("Ad");
    }

    public void destroy() {
        setText("");
    }
}
