/*
 * Application class that stores itself in instance when created, so static helpers here and in
 * ConnectionDetector can reach a Context without being passed one.
 */
package in.garledor.karshniextrusion.utility;

import android.app.Application;
import android.widget.Toast;

public class Global extends Application {
    static Global instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static void showToast(String message) {
        Toast.makeText(instance, message, Toast.LENGTH_SHORT).show();
    }
}
