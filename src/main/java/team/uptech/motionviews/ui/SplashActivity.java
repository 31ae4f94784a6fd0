/*
 * Starts the app by initializing the Facebook Audience Network and Google Mobile Ads SDKs and
 * hiding the action bar. It stores DESKTOPMODE as false in the "SETTINGS" preferences. It then
 * shows a full-screen splash with a white background and a logo, set to move on to MenuActivity
 * after 2000 ms.
 */
package team.uptech.motionviews.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import gr.net.maroulis.library.EasySplashScreen;

import team.uptech.motionviews.R;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home); //TODO: Mirar si este setCOntentView es necesario
        inicializacion();

        // getSupportActionBar returns null when the theme has no action bar, so the
        // NullPointerException is caught and ignored.
        try {
            this.getSupportActionBar().hide();
        } catch (NullPointerException e) {
        }

        SharedPreferences settings = getSharedPreferences("SETTINGS", MODE_PRIVATE);
        SharedPreferences.Editor editor;

        editor = settings.edit();
        editor.putBoolean("DESKTOPMODE", false);
        editor.apply();

        EasySplashScreen easySplashScreen = new EasySplashScreen(SplashActivity.this)
                .withFullScreen()
                .withTargetActivity(MenuActivity.class)                     //ESTA ES LA ACTIVIDAD DE INICIO DESPUES DEL SPLASH
                .withSplashTimeOut(2000)                                //para SETEAR EL TIEMPO DEL SPLASH EN MILISEGUNDOS
                .withBackgroundResource(android.R.color.white)
                .withLogo(R.drawable.img);

        View easySplashScreenView = easySplashScreen.create();
        // Replaces the layout set above with the splash view.
        setContentView(easySplashScreenView);
    }

    public void inicializacion() {
        AudienceNetworkAds.initialize(this);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }
}
