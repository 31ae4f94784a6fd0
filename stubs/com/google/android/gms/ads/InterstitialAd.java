package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for Google Mobile Ads' interstitial (stubs/): loaded once its load answers a fill, it
 * shows the placeholder ad full screen until the user touches it or presses back.
 */
public class InterstitialAd {
    private final Context context;
    private AdListener listener;
    private boolean cargado = false;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    /**
     * The ad unit id is dropped in this stub; Google Mobile Ads uses it to choose which ad to
     * load.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                cargado = MobileAds.hayAnuncios;
                if (cargado) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(3); // ERROR_CODE_NO_FILL
                }
            }
        });
    }

    public boolean isLoaded() {
        return cargado;
    }

    public void show() {
        cargado = false;
        // Shown as a Dialog in this stub, while Google Mobile Ads opens its own full-screen
        // activity.
        final Dialog dialogo = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View anuncio = AdView.anuncio(context);
        anuncio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogo.dismiss();
            }
        });
        dialogo.setContentView(anuncio);
        dialogo.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onAdClosed();
            }
        });
        dialogo.show();
    }
}
