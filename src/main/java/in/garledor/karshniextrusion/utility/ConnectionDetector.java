/*
 * Reports whether an active network exists and is connected. It gets the connectivity service
 * through Global.instance, so it needs Global.onCreate to have run.
 */
package in.garledor.karshniextrusion.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionDetector {

    public static boolean isNetworkAvailable() {
        NetworkInfo info = ((ConnectivityManager) Global.instance.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
