/*
 * Shows the fixed about-us layout and makes its toolbar the action bar; it uses none of
 * BaseActivity's helpers.
 */
package in.garledor.karshniextrusion.activity;

import android.os.Bundle;

import in.garledor.karshniextrusion.R;

public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setSupportActionBar(findViewById(R.id.toolbar));
    }
}
