/*
 * Shows an about screen with two banner slots, each filled by AdMob or Facebook, where a Facebook
 * load hides the AdMob banner. A non-cancelable dialog covers the screen until a main-thread task
 * closes it 5000 ms after creation. Its menu button goes back instead of starting a new screen.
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

public class SobreNosotrosActivity extends Activity {
    private AdView bannerDeAdmob1;
    private AdView bannerDeAdmob2;
    private LinearLayout layoutDeFb1;
    private LinearLayout layoutDeFb2;
    private String codigoFB_Banner1;
    private String codigoFB_Banner2;
    /**
     * Per-slot flags that turn true on a Facebook load. An AdMob load only shows its banner while
     * its flag is false.
     */
    private boolean banner1FacebookCargado = false;
    private boolean banner2FacebookCargado = false;
    ProgressDialog progress;
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sobre_nosotros);
        // inicializar has to come first, because cargarBanners uses its views and strings.
        inicializar();
        cargarBanners();
        progress = new ProgressDialog(this);
        progress.setTitle("Loading ad");
        progress.setMessage("Ads help us to make apps free. Thanks for your understanding");
        progress.setCancelable(false);
        // Not cancelable, so back cannot close it before the delayed task does.
        progress.show();

        handler = new Handler(Looper.getMainLooper());
        // Posted on the main looper, this task only closes the dialog. onDestroy removes it when
        // the screen closes sooner.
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

    public void btnOnClickMenu(View v) {
        // Calls the default back behavior, which finishes this activity and returns to the screen
        // below it, the menu when opened from there.
        super.onBackPressed();
    }

    /**
     * Slot ids end in 7 and 8, and the placement strings are facebook_b7 and facebook_b8, separate
     * from the menu and policy screens.
     */
    private void inicializar() {
        bannerDeAdmob1 = findViewById(R.id.adViewAdmob7);
        bannerDeAdmob2 = findViewById(R.id.adViewAdmob8);
        layoutDeFb1 = findViewById(R.id.banner_container7);
        layoutDeFb2 = findViewById(R.id.banner_container8);
        codigoFB_Banner1 = getString(R.string.facebook_b7);
        codigoFB_Banner2 = getString(R.string.facebook_b8);
    }

    private void cargarBanners() {

        //ADMOB BANNER 1
        bannerDeAdmob1.setVisibility(View.GONE);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerDeAdmob1.loadAd(adRequest);
        bannerDeAdmob1.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                // If Facebook for slot 1 already loaded, the AdMob banner stays gone even though
                // it has an ad.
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
                // A Facebook error clears the flag but does not show the AdMob banner. Only an
                // AdMob onAdLoaded arriving after this can show it.
                banner1FacebookCargado = false;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Example: AdMob loaded at 1 s and is visible. Facebook loads at 2 s, the flag
                // turns true and the AdMob banner is hidden again.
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
        // Slot 2 follows the same rule with its own flag and views.
        layoutDeFb2.addView(fbadview2);
        fbadview2.loadAd();
    }
}
