/*
 * Runs the app's menu screen, whose buttons each open another screen and then call showInter on a
 * Publicidad helper. On creation it fills two banner slots, each holding an AdMob banner and a
 * Facebook banner. A loaded Facebook banner hides the AdMob banner of its slot. It also calls
 * loadInter and covers the screen with a non-cancelable dialog until a main-thread task, 8000 ms
 * later, calls showInter and closes the dialog. The continue button is enabled only when the
 * "erte" flag in the default shared preferences is true, which PoliticaActivity sets.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import team.uptech.motionviews.R;
import team.uptech.motionviews.ui.publicidad.Publicidad;

public class MenuActivity extends Activity {
    Publicidad publicidad;
    private AdView bannerDeAdmob1;
    private AdView bannerDeAdmob2;
    private LinearLayout layoutDeFb1;
    private LinearLayout layoutDeFb2;
    private String codigoFB_Banner1;
    private String codigoFB_Banner2;
    /**
     * These flags turn true once the Facebook banner of slot 1 or 2 has loaded. The AdMob
     * listeners read them, so an AdMob banner stays hidden when the Facebook banner of its slot
     * got there first.
     */
    private boolean banner1FacebookCargado = false;
    private boolean banner2FacebookCargado = false;
    ProgressDialog progress;
    Handler handler;
    SharedPreferences sharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu);
        // publicidad() creates handler and progress, and onDestroy calls both without null checks,
        // so they must be set here.
        publicidad();

        // Assigned before controlarBotonContinuar, which reads the flag through it.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        controlarBotonContinuar();
    }

    @Override
    protected void onDestroy() {
        // The delayed task must not run for a closed screen, and its dialog closes with it.
        handler.removeCallbacksAndMessages(null);
        progress.dismiss();
        super.onDestroy();
    }

    /**
     * The next screen is started first and showInter is called after, the same order in every
     * button handler here.
     */
    public void btnOnClickInstrucciones(View v) {
        Intent w = new Intent(this, InstruccionesActivity.class);
        startActivity(w);
        publicidad.showInter();
    }

    public void btnOnClickSobreNosotros(View v) {
        Intent w = new Intent(this, SobreNosotrosActivity.class);
        startActivity(w);
        publicidad.showInter();
    }

    public void btnOnClickPolitica(View v) {
        Intent w = new Intent(this, PoliticaActivity.class);
        startActivity(w);
        publicidad.showInter();
    }

    public void btnOnClickContinuar(View v) {
        Intent w = new Intent(this, MainActivity.class);
        startActivity(w);
        publicidad.showInter();
    }

    /**
     * Must run before cargarBanners, which uses every field set here.
     */
    private void inicializar() {
        bannerDeAdmob1 = findViewById(R.id.adViewAdmob1);
        bannerDeAdmob2 = findViewById(R.id.adViewAdmob2);
        layoutDeFb1 = findViewById(R.id.banner_container1);
        layoutDeFb2 = findViewById(R.id.banner_container2);
        codigoFB_Banner1 = getString(R.string.facebook_b1);
        codigoFB_Banner2 = getString(R.string.facebook_b2);
    }

    /**
     * Each slot ends with at most one banner shown. Example for slot 1: AdMob loads first and
     * shows, then Facebook loads, sets banner1FacebookCargado and hides AdMob. If Facebook loads
     * first, the flag is already true and the later AdMob load keeps AdMob gone. A failed load on
     * either side changes nothing visible.
     */
    private void cargarBanners() {

        //ADMOB BANNER 1
        bannerDeAdmob1.setVisibility(View.GONE);
        // Gone, so the AdMob banner takes no space until it loads.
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
        // The Facebook view is placed in its container before loading, and stays there whether or
        // not the ad loads.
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

    private void publicidad() {
        inicializar();
        cargarBanners();

        publicidad = new Publicidad(this);
        publicidad.loadInter();
        progress = new ProgressDialog(this);
        progress.setTitle("Loading ad");
        progress.setMessage("Ads help us to make apps free. Thanks for your understanding");
        progress.setCancelable(false);
        // setCancelable(false) keeps back presses from closing the dialog, so the screen stays
        // covered until the delayed task runs.
        progress.show();

        handler = new Handler(Looper.getMainLooper());
        // Posted on the main looper, so showInter and the dialog close run on the UI thread.
        // onDestroy removes the task if the screen closes within the 8000 ms.
        handler.postDelayed(new Runnable() {
            public void run() {
                publicidad.showInter();
                progress.cancel();
            }
        }, 8000);
    }

    /**
     * Runs only from onCreate, so a changed flag shows up when the menu is created again. With
     * "erte" missing it defaults to false, which leaves the button dimmed to alpha 0.2 and
     * disabled.
     */
    private void controlarBotonContinuar(){
        FrameLayout btnContinuar = findViewById(R.id.add_to_whatsapp_button);
        boolean erte = sharedPref.getBoolean("erte",false);
        if(erte){
            btnContinuar.setAlpha(1);
            btnContinuar.setEnabled(true);
        }else{
            btnContinuar.setAlpha(0.2f);
            btnContinuar.setEnabled(false);
        }
    }
}
