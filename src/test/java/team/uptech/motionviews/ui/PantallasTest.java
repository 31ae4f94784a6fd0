/*
 * Runs the same checks on each of the four screens listed in PANTALLAS, each row being the screen
 * class, its ad slots as AdMob view and Facebook container pairs, and how long its loading dialog
 * stays, in milliseconds. The banner tests set the two static fill flags of the ad stubs before
 * opening the screens, then compare each AdMob view's visibility and count the children of the
 * Facebook banner in each container. The dialog tests advance the main looper's clock to just
 * before and exactly at each screen's time.
 */
package team.uptech.motionviews.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import team.uptech.motionviews.R;

/**
 * The banner slots and the "Loading ad" dialog, on each of the four screens.
 */
@RunWith(RobolectricTestRunner.class)
public class PantallasTest {
    // Screen, its slots (AdMob banner, Facebook container) and the time its dialog stays.
    private static final Object[][] PANTALLAS = {
            {MenuActivity.class, new int[]{R.id.adViewAdmob1, R.id.banner_container1,
                    R.id.adViewAdmob2, R.id.banner_container2}, 8000},
            {InstruccionesActivity.class, new int[]{R.id.adViewAdmob3, R.id.banner_container3,
                    R.id.adViewAdmob4, R.id.banner_container4}, 5000},
            {PoliticaActivity.class, new int[]{R.id.adViewAdmob5, R.id.banner_container5,
                    R.id.adViewAdmob6, R.id.banner_container6}, 5000},
            {SobreNosotrosActivity.class, new int[]{R.id.adViewAdmob7, R.id.banner_container7,
                    R.id.adViewAdmob8, R.id.banner_container8}, 5000},
    };

    /**
     * Both fill flags are static, so they are set back to filling for the next test.
     */
    @After
    public void restaurarAnuncios() {
        MobileAds.hayAnuncios = true;
        AudienceNetworkAds.hayAnuncios = true;
    }

    /**
     * Both networks fill: every AdMob slot is gone, and each Facebook banner holds its one
     * placeholder view.
     */
    @Test
    public void facebookCargadoOcultaAdmob() {
        comprobarBanners(View.GONE, 1);
    }

    @Test
    public void sinFacebookSeVeAdmob() {
        // Facebook gives no fill while AdMob fills: the AdMob views show, and the Facebook banners
        // stay empty.
        AudienceNetworkAds.hayAnuncios = false;
        comprobarBanners(View.VISIBLE, 0);
    }

    @Test
    public void sinAnunciosNoSeVeNada() {
        // Neither network fills: AdMob views are gone, and the Facebook banners stay empty.
        AudienceNetworkAds.hayAnuncios = false;
        MobileAds.hayAnuncios = false;
        comprobarBanners(View.GONE, 0);
    }

    @Test
    public void elDialogoSeCierraSoloAlSuTiempo() {
        // For the menu, 7900 ms of idle time leaves the dialog up and 100 more close it; the other
        // screens use 4900 and 5000.
        for (Object[] pantalla : PANTALLAS) {
            abrir(pantalla);
            // Taken right after opening, the latest dialog is this screen's loading dialog.
            Dialog dialogo = ShadowDialog.getLatestDialog();
            // Back must not close the dialog; only its time does.
            dialogo.onBackPressed();
            assertTrue(pantalla[0].toString(), dialogo.isShowing());
            ShadowLooper.idleMainLooper((Integer) pantalla[2] - 100, TimeUnit.MILLISECONDS);
            assertTrue(pantalla[0].toString(), dialogo.isShowing());
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            assertFalse(pantalla[0].toString(), dialogo.isShowing());
        }
    }

    @Test
    public void elDialogoSeCierraConLaPantallaYNoVuelveNada() {
        for (Object[] pantalla : PANTALLAS) {
            ActivityController<? extends Activity> controlador = abrir(pantalla);
            Dialog dialogo = ShadowDialog.getLatestDialog();
            // Closing the screen must close its dialog, and idling its full time afterwards must
            // show no new dialog, so the latest one is still the same.
            controlador.pause().stop().destroy();
            assertFalse(pantalla[0].toString(), dialogo.isShowing());
            ShadowLooper.idleMainLooper((Integer) pantalla[2], TimeUnit.MILLISECONDS);
            assertSame(pantalla[0].toString(), dialogo, ShadowDialog.getLatestDialog());
        }
    }

    /**
     * Even indexes in the slot array are AdMob views and odd ones their Facebook containers, so i
     * = 2 checks slot 2.
     */
    private void comprobarBanners(int visibilidadAdmob, int anunciosFacebook) {
        for (Object[] pantalla : PANTALLAS) {
            Activity actividad = abrir(pantalla).get();
            int[] ids = (int[]) pantalla[1];
            for (int i = 0; i < ids.length; i += 2) {
                String hueco = pantalla[0] + " slot " + (i / 2 + 1);
                assertEquals(hueco, visibilidadAdmob, actividad.findViewById(ids[i]).getVisibility());
                ViewGroup contenedor = actividad.findViewById(ids[i + 1]);
                // Each container must hold exactly one view, the Facebook banner; the cast below
                // fails the test on any other class.
                assertEquals(hueco, 1, contenedor.getChildCount());
                com.facebook.ads.AdView facebook = (com.facebook.ads.AdView) contenedor.getChildAt(0);
                assertEquals(hueco, anunciosFacebook, facebook.getChildCount());
            }
        }
    }

    /**
     * The table stores the class as an Object, hence the unchecked cast; the controller is
     * returned so callers can drive the screen's later lifecycle.
     */
    @SuppressWarnings("unchecked")
    private ActivityController<? extends Activity> abrir(Object[] pantalla) {
        return Robolectric.buildActivity((Class<? extends Activity>) pantalla[0]).setup();
    }
}
