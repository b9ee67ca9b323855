/*
 * Writes info-level log lines under one fixed tag used for the whole app.
 */
package in.garledor.karshniextrusion.utility;

import android.util.Log;

public class L {

    public static void i(String message) {
        Log.i("KarshniExtrusion", message);
    }
}
