package team.uptech.motionviews.ui.publicidad;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import team.uptech.motionviews.R;

/**
 * AdMob interstitial of the menu: loadInter requests it, showInter shows it only once loaded, and
 * closing it requests the next one, so a later button press can show it.
 */
public class Publicidad {
    private InterstitialAd intersticial;

    public Publicidad(Context context) {
        intersticial = new InterstitialAd(context);
        intersticial.setAdUnitId(context.getString(R.string.admob_intersticial));
        intersticial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInter();
            }
        });
    } //fin constructor

    public void loadInter() {
        AdRequest request = new AdRequest.Builder().build();
        intersticial.loadAd(request);
    } //fin método loadInter

    public void showInter() {
        if (intersticial.isLoaded()) {
            intersticial.show();
        }
    } //fin método showInter
} //FIN Clase Publicidad
