package team.uptech.motionviews.ui;

import android.app.Activity;

/**
 * Screen that Continue opens from the menu.
 */
public class MainActivity extends Activity {
}
