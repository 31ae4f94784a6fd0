/*
 * Checks the splash screen: on setup it writes false to "DESKTOPMODE" in the "SETTINGS"
 * preferences and hides the action bar, and once 2000 ms have passed it opens the menu and
 * finishes.
 */
package team.uptech.motionviews.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void abreElMenuTrasDosSegundos() {
        SharedPreferences settings = RuntimeEnvironment.getApplication()
                .getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
        // Preset to true, and read with true as the default, so the assertFalse check passes only
        // if the splash itself wrote false.
        settings.edit().putBoolean("DESKTOPMODE", true).commit();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertFalse(settings.getBoolean("DESKTOPMODE", true));
        assertFalse(splash.getSupportActionBar().isShowing());

        // At 1900 ms nothing has started yet; 100 ms more reaches the 2000 ms mark.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(MenuActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
