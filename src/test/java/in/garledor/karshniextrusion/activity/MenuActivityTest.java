/*
 * Robolectric tests that drive MenuActivity through its buttons and options menu, following each
 * started intent into the next screen. They check banner paging, share and rate intents, offline
 * guards, the contact dialog, map and email intents, the catalogue flow against a local HTTP
 * server, error toasts, and stored push messages.
 */
package in.garledor.karshniextrusion.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.NavUtils;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sun.net.httpserver.HttpServer;

import catalogue.CatalogueServer;
import in.garledor.karshniextrusion.R;
import in.garledor.karshniextrusion.utility.Utility;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    /**
     * JUnit creates a new instance for each test method, so every test gets a fresh activity.
     * setup runs create, start and resume, which leaves the activity in front.
     */
    private ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).setup();
    private MenuActivity activity = controller.get();

    /**
     * Returns the first view in the window whose text contains the given text, ignoring case. It
     * throws IndexOutOfBoundsException when nothing matches, so calling it is itself an assertion.
     */
    private static View find(Activity screen, String text) {
        ArrayList<View> views = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        return views.get(0);
    }

    /**
     * Returns the next intent the activity started after the click, or null if the click started
     * none. Each started intent is consumed once it is read.
     */
    private Intent click(String label) {
        find(activity, label).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Polls up to 100 times, 50 ms apart (about five seconds in all). Each round runs pending
     * main-looper tasks so replies from background network threads get delivered. On timeout it
     * returns silently and leaves the failure to the assertions that follow.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Waits until rows are laid out, then taps the row at the given child index. A child index
     * equals the adapter position only while the list has not scrolled.
     */
    private static View tapRow(RecyclerView list, int position) throws InterruptedException {
        waitFor(() -> list.getChildCount() > 0);
        View row = list.getChildAt(position);
        // The arguments are down time, event time, action, x, y and meta state. The up comes 1 ms
        // after the down at the same point, one pixel below the row's top, which makes a quick tap
        // inside that row.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, row.getTop() + 1, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_UP, 1, row.getTop() + 1, 0));
        return row;
    }

    @Test
    public void bannerLoopsSixImagesAndTurnsEveryIntervalWhileInFront() {
        // Pages 0 to 5 must show the six banner images and page 6 the first one again, so the
        // adapter wraps modulo six.
        ViewPager pager = activity.findViewById(R.id.view_pager);
        int[] images = {R.drawable.toolbar, R.drawable.stand, R.drawable.aluminiumbox, R.drawable.exhibition,
                R.drawable.grill, R.drawable.window, R.drawable.toolbar};
        for (int i = 0; i < images.length; i++) {
            ImageView page = (ImageView) pager.getAdapter().instantiateItem(pager, i);
            assertEquals(images[i], shadowOf(page.getDrawable()).getCreatedFromResId());
        }
        // The test expects exactly two turns in 6400 ms of looper time, which fits an interval
        // above 2133 ms and up to 3200 ms.
        ShadowLooper.idleMainLooper(6400, TimeUnit.MILLISECONDS);
        assertEquals(2, pager.getCurrentItem());
        // After pause, no turn may happen for the next 9600 ms, so auto-scroll has to stop when
        // the activity leaves the front.
        controller.pause();
        ShadowLooper.idleMainLooper(9600, TimeUnit.MILLISECONDS);
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void shareAndRateUseTheStorePage() {
        String page = "http://play.google.com/store/apps/details?id=in.garledor.karshniextrusion";
        shadowOf(activity).clickMenuItem(R.id.action_share_app);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(activity.getString(R.string.tell_friend_subject) + " : " + page, share.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(activity).clickMenuItem(R.id.action_rate_app);
        assertEquals(page, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void offlineRateEmailAndCatalogueDoNothing() {
        // With no active network info, the rate menu item and the Email and Catalogue buttons must
        // start no activity at all.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        shadowOf(activity).clickMenuItem(R.id.action_rate_app);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(click("Email"));
        assertNull(click("Catalogue"));
    }

    @Test
    public void aboutUsShowsTheCompanyText() {
        // The intent from the About us click is passed to a new AboutUsActivity, which must show
        // the about_us_text string.
        find(Robolectric.buildActivity(AboutUsActivity.class, click("About us")).setup().get(),
                activity.getString(R.string.about_us_text));
    }

    @Test
    public void callListsTheContactsAndDialsTheTappedOne() throws Exception {
        // Call must open a MaterialDialog titled contact_menu that lists contact_array. Tapping
        // row 1 must start ACTION_DIAL with a tel URI for that second contact.
        click("Call");
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.contact_menu), dialog.getTitleView().getText());
        String contact = activity.getResources().getStringArray(R.array.contact_array)[1];
        assertEquals(contact, ((TextView) tapRow(dialog.getRecyclerView(), 1)).getText());
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + contact, dial.getDataString());
    }

    @Test
    public void mapAndEmailOpenTheCompanyAddresses() {
        // Map must start a maps query for the company address. Email must carry the address as the
        // scheme-specific part of its data URI, with a fixed subject and body.
        assertEquals("http://maps.google.co.in/maps?q=1 Example Road, Example Market, Example City 000000",
                click("Map").getDataString());
        Intent email = click("Email");
        assertEquals("contact@mail.example", email.getData().getSchemeSpecificPart());
        assertEquals("Email from Android : Example Company", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("My Query : ", email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void catalogueListsCompaniesTheirItemsAndAnItemsFile() throws Exception {
        // Serves the sample folder and points the app at it. The port is the free one the server
        // was given, and the trailing slash keeps the URL valid as a Retrofit base.
        HttpServer server = CatalogueServer.start(new File("stubs/catalogue/sample"));
        Utility.catalogueUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        CatalogueActivity catalogue = Robolectric.buildActivity(CatalogueActivity.class, click("Catalogue")).setup().get();
        RecyclerView companies = catalogue.findViewById(R.id.rv_company);
        // tapRow also waits for the asynchronous products reply to fill the list, so the server is
        // stopped only after that.
        View row = tapRow(companies, 1);
        server.stop(0);
        // The test expects two companies, the second named Windows, with its first letter W in
        // tv_first_image.
        assertEquals(2, companies.getChildCount());
        assertEquals("Windows", ((TextView) row.findViewById(R.id.tv_name_company)).getText());
        assertEquals("W", ((TextView) row.findViewById(R.id.tv_first_image)).getText());
        // The intent started by the company tap is fed to ItemListActivity, which must use the
        // company name as its title.
        ItemListActivity items = Robolectric.buildActivity(ItemListActivity.class,
                shadowOf(catalogue).getNextStartedActivity()).setup().get();
        assertEquals("Windows", items.getTitle());
        row = tapRow(items.findViewById(R.id.rv_items), 0);
        assertEquals("Sliding.txt", ((TextView) row.findViewById(R.id.tv_name_company)).getText());
        Intent file = shadowOf(items).getNextStartedActivity();
        // The item URL is the base URL, then userImage/, then the company/file path that the
        // server sent as itemImageUrl.
        assertEquals(Utility.catalogueUrl + "userImage/Windows/Sliding.txt", file.getStringExtra("itemUrl"));
        ItemPdfActivity pdf = Robolectric.buildActivity(ItemPdfActivity.class, file).setup().get();
        // ItemPdfActivity's content view is the bare WebView, so it is the first child of
        // android.R.id.content.
        WebView web = (WebView) ((ViewGroup) pdf.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(file.getStringExtra("itemUrl"), shadowOf(web).getLastLoadedUrl());
        // The loading dialog from showProgress is expected to still be showing after setup.
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing());
        // Exactly two ad requests must have started across the screens shown, counted from the Ads
        // log tag.
        assertEquals(2, ShadowLog.getLogsForTag("Ads").stream().filter(l -> l.msg.equals("Starting ad request.")).count());
        // The manifest must name MenuActivity as the catalogue's parent, so Up navigation returns
        // to the menu.
        assertEquals(MenuActivity.class.getName(), NavUtils.getParentActivityName(catalogue));
    }

    @Test
    public void failedCatalogueRequestShowsTheError() throws Exception {
        // Two failing URLs are tried. The first is a connection to port 1. The second asks for
        // /none/products, which matches neither server context, so the server answers 404.
        HttpServer server = CatalogueServer.start(new File("stubs"));
        for (String url : new String[] {"http://127.0.0.1:1/", "http://127.0.0.1:" + server.getAddress().getPort() + "/none/"}) {
            // The previous toast is cleared so that waitFor reacts only to this round's error.
            ShadowToast.reset();
            Utility.catalogueUrl = url;
            Robolectric.buildActivity(CatalogueActivity.class).setup();
            waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals(activity.getString(R.string.some_error), ShadowToast.getTextOfLatestToast());
            // After the error, the progress dialog must already be dismissed.
            assertEquals(false, ShadowDialog.getLatestDialog().isShowing());
        }
        server.stop(0);
    }

    @Test
    public void notificationsListKeptPushMessagesNewestFirst() {
        // Sends two broadcasts with the push receive action and the app package as category. The
        // test expects the manifest to route them to PushReceiver.
        for (String message : new String[] {"first", "second"}) {
            activity.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
                    .addCategory(activity.getPackageName()).putExtra("message", message));
        }
        // Broadcasts are delivered on the main looper, so they are stored only once it runs here.
        ShadowLooper.idleMainLooper();
        ListView list = Robolectric.buildActivity(NotificationActivity.class, click("Notifications"))
                .setup().get().findViewById(R.id.lv_notification);
        // PushReceiver stores first in message0 and second in message1, and the list reads them
        // back newest first.
        assertEquals("second", list.getItemAtPosition(0));
        assertEquals("first", list.getItemAtPosition(1));
    }
}
