/*
 * Static helpers that build the catalogue API client from catalogueUrl, and start share and
 * store-rating intents.
 */
package in.garledor.karshniextrusion.utility;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import in.garledor.karshniextrusion.network.ApiService;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Utility {
    /**
     * The field is mutable and the tests point it at a local server. Each getRetrofitService call
     * reads it again, so a change applies to the next client built.
     */
    public static String catalogueUrl = "http://catalogue.example/";

    /**
     * Builds a new Retrofit client on every call, with Gson converting the replies. Retrofit
     * rejects a base URL that does not end in a slash.
     */
    public static ApiService getRetrofitService() {
        return new Retrofit.Builder().baseUrl(catalogueUrl).addConverterFactory(GsonConverterFactory.create())
                .build().create(ApiService.class);
    }

    public static void shareApp(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(intent);
    }

    public static void rateAppOnStore(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
    }
}
