/*
 * Shows an instructions screen with two banner slots, each able to hold an AdMob banner and a
 * Facebook banner, behind a loading dialog that the user cannot dismiss and that closes after five
 * seconds. onCreate sets up the views and Facebook placement ids in inicializar, then starts every
 * ad load in cargarBanners. For each slot, a successful Facebook load sets that slot's flag and
 * hides its AdMob view. The AdMob view is shown only if that flag is still false when AdMob loads.
 * onDestroy cancels the pending dialog task and closes the dialog.
 */
package team.uptech.motionviews.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import team.uptech.motionviews.R;

public class InstruccionesActivity extends Activity {

    private AdView bannerDeAdmob1;
    private AdView bannerDeAdmob2;
    private LinearLayout layoutDeFb1, layoutDeFb2;
    private String codigoFB_Banner1, codigoFB_Banner2;
    private boolean banner1FacebookCargado = false, banner2FacebookCargado = false;
    ProgressDialog progress;
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.instrucciones);

        // Must run before cargarBanners, which reads the views and Facebook ids assigned here;
        // reversing the order would dereference null fields.
        inicializar();
        cargarBanners();

        progress = new ProgressDialog(this);
        progress.setTitle("Loading ad");
        progress.setMessage("Ads help us to make apps free. Thanks for your understanding");
        // Back presses and outside touches cannot close it, so only the delayed task or onDestroy
        // removes it.
        progress.setCancelable(false);
        progress.show();

        // Bound to the main looper so the cancel runs on the UI thread; the dialog therefore stays
        // up for 5000 ms unless the screen is destroyed sooner.
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progress.cancel();
            }
        }, 5000);
    } //fin método onCreate

    @Override
    protected void onDestroy() {
        // The delayed task must not run for a closed screen, and its dialog closes with it.
        handler.removeCallbacksAndMessages(null);
        progress.dismiss();
        super.onDestroy();
    } //fin método onDestroy


    /**
     * Ignores the passed view and leaves the screen through the default back behaviour.
     */
    public void btnOnClickMenu(View view) {
        super.onBackPressed();
    } //fin método btnOnClickMenu

    /**
     * Each slot pairs one AdMob view with one Facebook container; the Facebook placement ids come
     * from string resources.
     */
    private void inicializar() {
        bannerDeAdmob1 = findViewById(R.id.adViewAdmob3);
        bannerDeAdmob2 = findViewById(R.id.adViewAdmob4);
        layoutDeFb1 = findViewById(R.id.banner_container3);
        layoutDeFb2 = findViewById(R.id.banner_container4);

        codigoFB_Banner1 = getString(R.string.facebook_b3);
        codigoFB_Banner2 = getString(R.string.facebook_b4);
    } //fin método inicializar


    private void cargarBanners(){
        //Banner 1 de AdMob
        bannerDeAdmob1.setVisibility(View.GONE);

        AdRequest requestAdmob1 = new AdRequest.Builder().build();
        bannerDeAdmob1.loadAd(requestAdmob1);
        bannerDeAdmob1.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // If Facebook loads first, the flag is true and AdMob stays gone. If AdMob loads
                // first, it appears, then Facebook's load hides it. Either way, when both load,
                // only the Facebook banner remains visible.
                if (!banner1FacebookCargado) {
                    bannerDeAdmob1.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        });


        //Banner 2 de AdMob
        bannerDeAdmob2.setVisibility(View.GONE);

        AdRequest requestAdmob2 = new AdRequest.Builder().build();
        bannerDeAdmob2.loadAd(requestAdmob2);
        bannerDeAdmob2.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (!banner2FacebookCargado) {
                    bannerDeAdmob2.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        });


        //Banner 1 de Facebook
        com.facebook.ads.AdView bannerFacebook1 = new com.facebook.ads.AdView(this, codigoFB_Banner1, AdSize.BANNER_HEIGHT_50);
        bannerFacebook1.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // A failure only clears the flag and leaves the AdMob view's visibility as it was.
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
        // Added to its container before loading; its visibility is never toggled, only the AdMob
        // view's is.
        layoutDeFb1.addView(bannerFacebook1);
        bannerFacebook1.loadAd();


        //Banner 2 de Facebook
        com.facebook.ads.AdView bannerFacebook2 = new com.facebook.ads.AdView(InstruccionesActivity.this, codigoFB_Banner2, AdSize.BANNER_HEIGHT_50);
        bannerFacebook2.setAdListener(new com.facebook.ads.AdListener() {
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
        layoutDeFb2.addView(bannerFacebook2);
        bannerFacebook2.loadAd();
    } //Fin método cargarBanners

} //FIN Clase InstruccionesActivity
