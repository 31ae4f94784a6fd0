/*
 * Imitates the Audience Network banner; the placement id is ignored here, while the real SDK uses
 * it to request that placement's ad.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for Facebook Audience Network's banner (stubs/): a load answers later on the main
 * looper with a placeholder banner or, while AudienceNetworkAds.hayAnuncios is off, no fill.
 */
public class AdView extends FrameLayout implements Ad {
    private final AdSize adSize;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!AudienceNetworkAds.hayAnuncios) {
                    listener.onError(AdView.this, new AdError());
                    return;
                }
                TextView anuncio = new TextView(getContext());
                anuncio.setText("Facebook");
                anuncio.setGravity(Gravity.CENTER);
                anuncio.setTextColor(Color.WHITE);
                anuncio.setBackgroundColor(0xFF1565C0);
                addView(anuncio, LayoutParams.MATCH_PARENT,
                        (int) (adSize.alto * getResources().getDisplayMetrics().density));
                listener.onAdLoaded(AdView.this);
            }
        });
    }
}
