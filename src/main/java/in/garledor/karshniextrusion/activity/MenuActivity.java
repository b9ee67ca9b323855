/*
 * Runs the main menu screen: a toolbar with share and rate actions, an auto-scrolling banner of
 * six drawables, and public click handlers that take the tapped View. These handlers open other
 * screens, a contact list that fills in the dialer, a map search, or an email draft. Catalogue,
 * email and rating act only when ConnectionDetector reports a network; otherwise the tap does
 * nothing. Auto-scroll is started in onResume and stopped in onPause, so the banner moves only
 * while the screen is in the foreground.
 */
package in.garledor.karshniextrusion.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.afollestad.materialdialogs.MaterialDialog;

import in.garledor.karshniextrusion.R;
import in.garledor.karshniextrusion.adapter.ContactAdapter;
import in.garledor.karshniextrusion.adapter.ImagePagerAdapter;
import in.garledor.karshniextrusion.adapter.RecyclerItemClickListener;
import in.garledor.karshniextrusion.utility.ConnectionDetector;
import in.garledor.karshniextrusion.utility.L;
import in.garledor.karshniextrusion.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class MenuActivity extends BaseActivity {
    /**
     * Prefix for this screen's log lines, used in the contact dialog's click log.
     */
    private static final String TAG = "MenuActivity -> ";
    public ActionBar myActionBar;
    private AutoScrollViewPager viewPager;
    private List<Integer> imageIdList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        setupActionBar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated share and rate items appear in the toolbar.
        getMenuInflater().inflate(R.menu.menu_main_activity, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handled stays true for the two items here. Any other item is passed to the superclass,
        // and its result is returned.
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.action_share_app:
                // The message is the subject string, " : ", then the store link ending in this
                // app's package name; for package in.garledor.karshniextrusion it ends
                // "details?id=in.garledor.karshniextrusion".
                Utility.shareApp(this, getResources().getString(R.string.tell_friend_subject) + " : http://play.google" +
                        ".com/store/apps/details?id=" + getPackageName());
                break;
            case R.id.action_rate_app:
                // When offline, nothing opens, but handled stays true, so the tap is still
                // reported as consumed.
                if (ConnectionDetector.isNetworkAvailable()) {
                    Utility.rateAppOnStore(this);
                }
                break;
            default:
                handled = super.onOptionsItemSelected(item);

        }
        return handled;
    }

    private void setupActionBar() {
        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        myActionBar = getSupportActionBar();

        viewPager = findViewById(R.id.view_pager);
        // Pages change every 3200 milliseconds while auto-scroll runs.
        viewPager.setInterval(3200);
        imageIdList = new ArrayList<>();
        imageIdList.add(R.drawable.toolbar);
        imageIdList.add(R.drawable.stand);
        imageIdList.add(R.drawable.aluminiumbox);
        imageIdList.add(R.drawable.exhibition);
        imageIdList.add(R.drawable.grill);
        imageIdList.add(R.drawable.window);
        // Infinite loop lets the pager wrap from the sixth image back to the first instead of
        // stopping at the end.
        viewPager.setAdapter(new ImagePagerAdapter(this, imageIdList).setInfiniteLoop(true));
    }

    /**
     * The View parameter is unused but required by the click-handler signature, hence the
     * suppressed warning.
     */
    @SuppressWarnings("UnusedParameters")
    public void onAboutUsMenuClick(View view) {
        startActivityAnimation(new Intent(this, AboutUsActivity.class));
    }

    @SuppressWarnings("UnusedParameters")
    public void onCatalogueMenuClick(View view) {
        if (ConnectionDetector.isNetworkAvailable()) {
            startActivityAnimation(new Intent(this, CatalogueActivity.class));
        }
    }

    @SuppressWarnings("UnusedParameters")
    public void onNotificationMenuClick(View view) {
        startActivityAnimation(new Intent(this, NotificationActivity.class));
    }

    @SuppressWarnings("UnusedParameters")
    public void onCallMenuClick(View view) {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(R.string.contact_menu)
                .adapter(new ContactAdapter(this), null)
                .build();
        // The dialog's adapter is given a null callback, so row taps are caught by this listener
        // on the dialog's RecyclerView instead.
        RecyclerView list = dialog.getRecyclerView();
        list.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                L.i(TAG + " Item : " + position);
                Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
                // Position indexes R.array.contact_array, so ContactAdapter's rows must follow the
                // same order; ACTION_DIAL fills in the dialer without placing the call.
                phoneIntent.setData(Uri.parse("tel:" + getResources().getStringArray(R.array.contact_array)[position]));
                startActivity(phoneIntent);
            }
        }));
        // Shown only after the listener is attached, so the first tap is already handled.
        dialog.show();
    }

    @SuppressWarnings("UnusedParameters")
    public void onMapMenuClick(View view) {
        String address = "1 Example Road, Example Market, Example City 000000";
        // The address goes into the q parameter as a map search query.
        String map = "http://maps.google.co.in/maps?q=" + address;
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(map));
        startActivity(i);
    }

    @SuppressWarnings("UnusedParameters")
    public void onEmailMenuClick(View view) {
        if (ConnectionDetector.isNetworkAvailable()) {
            // ACTION_SENDTO with a mailto URI offers only apps that handle email.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "contact@mail.example", null));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Email from Android : Example Company");
            emailIntent.putExtra(Intent.EXTRA_TEXT, "My Query : ");
            startActivity(emailIntent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the pager's timed page changes while the screen is hidden; onResume restarts them.
        viewPager.stopAutoScroll();
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewPager.startAutoScroll();
    }
}
