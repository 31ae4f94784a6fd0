/*
 * Checks the menu under Robolectric with the ad stubs. Started screens are read through siguiente,
 * and dialogs through ShadowDialog.getLatestDialog: the first dialog after setup is the loading
 * one, so any later dialog is the interstitial. MobileAds.hayAnuncios decides whether a load
 * fills, and it is static, so a test that changes it relies on the @After method to set it back.
 * Policy acceptance is shared through the "erte" key in default shared preferences.
 */
package team.uptech.motionviews.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import team.uptech.motionviews.R;

/**
 * The menu's navigation, its interstitial and its Continue button.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    /**
     * hayAnuncios is static, so a test that turns it off would leave later tests with no fill
     * unless it is reset here.
     */
    @After
    public void restaurarAnuncios() {
        MobileAds.hayAnuncios = true;
    }

    @Test
    public void cadaBotonAbreSuPantallaYMenuVuelve() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // getNextStartedActivity hands out started intents one at a time, in order, so reading one
        // right after each click ties each button to the screen it opened.
        menu.findViewById(R.id.btnInstrucciones).performClick();
        assertEquals(InstruccionesActivity.class.getName(), siguiente(menu).getComponent().getClassName());
        menu.findViewById(R.id.btnSobreNosotros).performClick();
        assertEquals(SobreNosotrosActivity.class.getName(), siguiente(menu).getComponent().getClassName());
        menu.findViewById(R.id.btnPolitica).performClick();
        assertEquals(PoliticaActivity.class.getName(), siguiente(menu).getComponent().getClassName());

        // Back from Instructions and About us only has to finish the screen, which returns to the
        // menu below it; Policy's button starts a new menu instead and is checked in
        // politicaAceptadaHabilitaContinuar.
        Activity instrucciones = Robolectric.buildActivity(InstruccionesActivity.class).setup().get();
        instrucciones.findViewById(R.id.btnMenu).performClick();
        assertTrue(instrucciones.isFinishing());
        Activity sobreNosotros = Robolectric.buildActivity(SobreNosotrosActivity.class).setup().get();
        sobreNosotros.findViewById(R.id.btnMenu).performClick();
        assertTrue(sobreNosotros.isFinishing());
    }

    /**
     * After setup the loading dialog is showing; 8000 ms of idle time must replace it with a new,
     * showing dialog, the interstitial.
     */
    @Test
    public void intersticialALosOchoSegundosYDeNuevoTrasCerrarlo() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        Dialog progreso = ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper(8000, TimeUnit.MILLISECONDS);
        Dialog intersticial = ShadowDialog.getLatestDialog();
        assertNotSame(progreso, intersticial);
        assertTrue(intersticial.isShowing());

        // Dismissing calls the listener's onAdClosed, which requests a new interstitial; that load
        // is posted to the main looper, so the idle call must run it before the click or nothing
        // would be loaded to show.
        intersticial.dismiss();
        ShadowLooper.idleMainLooper();
        // The click shows the reloaded interstitial as a dialog other than the one just closed.
        menu.findViewById(R.id.btnInstrucciones).performClick();
        assertNotSame(intersticial, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void sinIntersticialCargadoNoSeMuestraNada() {
        // With no fill the interstitial never becomes loaded, so neither the 8000 ms mark nor the
        // click shows one, and the latest dialog stays the loading one.
        MobileAds.hayAnuncios = false;
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        Dialog progreso = ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper(8000, TimeUnit.MILLISECONDS);
        menu.findViewById(R.id.btnPolitica).performClick();
        assertEquals(progreso, ShadowDialog.getLatestDialog());
    }

    @Test
    public void politicaAceptadaHabilitaContinuar() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // Before the policy is accepted, Continue starts disabled and faded to alpha 0.2.
        View continuar = menu.findViewById(R.id.add_to_whatsapp_button);
        assertFalse(continuar.isEnabled());
        assertEquals(0.2f, continuar.getAlpha(), 0);

        // Policy's button stores "erte" as true and starts the menu again rather than just
        // finishing.
        PoliticaActivity politica = Robolectric.buildActivity(PoliticaActivity.class).setup().get();
        politica.findViewById(R.id.btnMenu).performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(politica).getBoolean("erte", false));
        Intent intent = siguiente(politica);
        assertEquals(MenuActivity.class.getName(), intent.getComponent().getClassName());

        // A fresh menu built from Policy's intent, with "erte" now stored, must show Continue
        // enabled at full alpha, and its click must open MainActivity.
        MenuActivity nuevoMenu = Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
        continuar = nuevoMenu.findViewById(R.id.add_to_whatsapp_button);
        assertTrue(continuar.isEnabled());
        assertEquals(1f, continuar.getAlpha(), 0);
        continuar.performClick();
        assertEquals(MainActivity.class.getName(), siguiente(nuevoMenu).getComponent().getClassName());
    }

    /**
     * Returns null when no screen was started, so the callers' getComponent() then fails the test.
     */
    private static Intent siguiente(Activity actividad) {
        return shadowOf(actividad).getNextStartedActivity();
    }
}
