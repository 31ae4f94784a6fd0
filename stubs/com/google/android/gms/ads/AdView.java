package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for Google Mobile Ads' banner (stubs/): a load answers later on the main looper, to the
 * listener set by then, with a placeholder banner or, while MobileAds.hayAnuncios is off, no fill.
 */
public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!MobileAds.hayAnuncios) {
                    listener.onAdFailedToLoad(3); // ERROR_CODE_NO_FILL
                    return;
                }
                addView(anuncio(getContext()), LayoutParams.MATCH_PARENT,
                        (int) (50 * getResources().getDisplayMetrics().density));
                listener.onAdLoaded();
            }
        });
    }

    /** The placeholder ad: a solid green shape that says AdMob. */
    static TextView anuncio(Context context) {
        TextView anuncio = new TextView(context);
        anuncio.setText("AdMob");
        anuncio.setGravity(Gravity.CENTER);
        anuncio.setTextColor(Color.WHITE);
        anuncio.setBackgroundColor(0xFF2E7D32);
        return anuncio;
    }
}
