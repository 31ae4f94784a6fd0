/*
 * Builds the splash view in code. The with methods only store values, and create() applies them:
 * it sets the background, centres the logo, and posts a start of the target activity, followed by
 * finish, after the time-out.
 */
package gr.net.maroulis.library;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Small working replacement (stubs/) for the EasySplashScreen library, which no registry here
 * serves: the logo centred on the background, then the target activity after the time-out.
 */
public class EasySplashScreen {
    private final Activity activity;
    private boolean pantallaCompleta = false;
    private Class<?> destino;
    private int tiempo;
    private int fondo;
    private int logo;

    public EasySplashScreen(Activity activity) {
        this.activity = activity;
    }

    public EasySplashScreen withFullScreen() {
        pantallaCompleta = true;
        return this;
    }

    public EasySplashScreen withTargetActivity(Class<?> destino) {
        this.destino = destino;
        return this;
    }

    public EasySplashScreen withSplashTimeOut(int tiempo) {
        this.tiempo = tiempo;
        return this;
    }

    public EasySplashScreen withBackgroundResource(int fondo) {
        this.fondo = fondo;
        return this;
    }

    public EasySplashScreen withLogo(int logo) {
        this.logo = logo;
        return this;
    }

    public View create() {
        if (pantallaCompleta) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        FrameLayout vista = new FrameLayout(activity);
        vista.setBackgroundResource(fondo);
        ImageView imagen = new ImageView(activity);
        imagen.setImageResource(logo);
        vista.addView(imagen, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.startActivity(new Intent(activity, destino));
                activity.finish();
            }
        }, tiempo);
        return vista;
    }
}
