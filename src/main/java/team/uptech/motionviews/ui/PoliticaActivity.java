/*
 * Shows the policy screen with the same two-slot banner scheme as the menu, where a loaded
 * Facebook banner hides the AdMob banner of its slot. A non-cancelable dialog covers the screen
 * until a main-thread task closes it 5000 ms after creation. Its menu button stores "erte" as true
 * in the default shared preferences, then starts MenuActivity. MenuActivity reads that flag to
 * enable its continue button.
 */
package team.uptech.motionviews.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import team.uptech.motionviews.R;

public class PoliticaActivity extends Activity {

    private AdView bannerDeAdmob1;
    private AdView bannerDeAdmob2;
    private LinearLayout layoutDeFb1;
    private LinearLayout layoutDeFb2;
    private String codigoFB_Banner1;
    private String codigoFB_Banner2;
    private boolean banner1FacebookCargado = false;
    private boolean banner2FacebookCargado = false;
    ProgressDialog progress;
    Handler handler;
    /**
     * Default shared preferences, the same store MenuActivity reads the "erte" flag from.
     */
    private SharedPreferences sharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.politica);
        // inicializar must run first, because cargarBanners uses the views and placement strings
        // it looks up.
        inicializar();
        cargarBanners();

        // Used only by btnOnClickMenu.
        sharedPref =  PreferenceManager.getDefaultSharedPreferences(this);
        progress = new ProgressDialog(this);
        progress.setTitle("Loading ad");
        progress.setMessage("Ads help us to make apps free. Thanks for your understanding");
        progress.setCancelable(false);
        progress.show();

        handler = new Handler(Looper.getMainLooper());
        // Unlike the menu, the delayed task only closes the dialog. onDestroy removes it if the
        // screen closes within the 5000 ms.
        handler.postDelayed(new Runnable() {
            public void run() {
                progress.cancel();
            }
        }, 5000);
    }

    @Override
    protected void onDestroy() {
        // The delayed task must not run for a closed screen, and its dialog closes with it.
        handler.removeCallbacksAndMessages(null);
        progress.dismiss();
        super.onDestroy();
    }

    /**
     * commit writes the flag synchronously before MenuActivity is started, so a MenuActivity
     * created by this start reads true and enables its continue button. This activity is not
     * finished here.
     */
    public void btnOnClickMenu(View v) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("erte",true);
        editor.commit();

        Intent w = new Intent(this, MenuActivity.class);
        startActivity(w);
    }

    /**
     * Slot 1 uses adViewAdmob5, banner_container5 and facebook_b5, and slot 2 the ones ending in
     * 6. These are kept apart from the ids the other screens use.
     */
    private void inicializar() {
        bannerDeAdmob1 = findViewById(R.id.adViewAdmob5);
        bannerDeAdmob2 = findViewById(R.id.adViewAdmob6);
        layoutDeFb1 = findViewById(R.id.banner_container5);
        layoutDeFb2 = findViewById(R.id.banner_container6);
        codigoFB_Banner1 = getString(R.string.facebook_b5);
        codigoFB_Banner2 = getString(R.string.facebook_b6);
    }

    /**
     * Same rule as the menu: AdMob banners start gone and show on load only if the slot's Facebook
     * banner has not loaded, and a Facebook load hides the AdMob banner. Whichever network answers
     * first, a slot where both load ends with only the Facebook banner visible.
     */
    private void cargarBanners() {

        //ADMOB BANNER 1
        bannerDeAdmob1.setVisibility(View.GONE);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerDeAdmob1.loadAd(adRequest);
        bannerDeAdmob1.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                if (banner1FacebookCargado == false) {
                    bannerDeAdmob1.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        });

        //ADMOB BANNER 2
        bannerDeAdmob2.setVisibility(View.GONE);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        bannerDeAdmob2.loadAd(adRequest1);
        bannerDeAdmob2.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                if (banner2FacebookCargado == false) {
                    bannerDeAdmob2.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        });

        //FACEBOOK BANNER 1
        com.facebook.ads.AdView fbadview = new com.facebook.ads.AdView(this, codigoFB_Banner1, AdSize.BANNER_HEIGHT_50);
        fbadview.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                banner1FacebookCargado = false;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Setting the flag before hiding means any later AdMob load for this slot also
                // stays hidden.
                banner1FacebookCargado = true;
                bannerDeAdmob1.setVisibility(View.GONE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // Added to the container before loadAd, so the banner appears in place once it loads.
        layoutDeFb1.addView(fbadview);
        fbadview.loadAd();

        //FACEBOOK BANNER 2
        com.facebook.ads.AdView fbadview2 = new com.facebook.ads.AdView(this, codigoFB_Banner2, AdSize.BANNER_HEIGHT_50);
        fbadview2.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                banner2FacebookCargado = false;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                banner2FacebookCargado = true;
                bannerDeAdmob2.setVisibility(View.GONE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        layoutDeFb2.addView(fbadview2);
        fbadview2.loadAd();
    }
}
