/*
 * Parent activity that gives subclasses an indeterminate loading dialog, ad loading, and a way to
 * start another activity with a slide animation.
 */
package in.garledor.karshniextrusion.activity;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import in.garledor.karshniextrusion.R;

public class BaseActivity extends AppCompatActivity {

    private MaterialDialog progressDialog;

    protected void showProgress() {
        progressDialog = new MaterialDialog.Builder(this).content(R.string.loading).progress(true, 0).show();
    }

    /**
     * Call showProgress first, because progressDialog stays null until then. Only the most
     * recently shown dialog is kept, so only that one is dismissed.
     */
    protected void dismissDialog() {
        progressDialog.dismiss();
    }

    protected void loadMyAd(AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }

    protected void startActivityAnimation(Intent intent) {
        startActivity(intent);
        // This must come right after startActivity so the transition applies to that start: the
        // new screen slides in from the left and the current one slides out to the right.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
