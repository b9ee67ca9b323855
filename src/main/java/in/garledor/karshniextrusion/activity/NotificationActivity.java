/*
 * Lists the push messages that PushReceiver has stored, newest first, as plain one-line text rows
 * under the screen's toolbar.
 */
package in.garledor.karshniextrusion.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import in.garledor.karshniextrusion.R;
import in.garledor.karshniextrusion.receiver.PushReceiver;

public class NotificationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // The messages are read once, here, so a message that arrives while this screen is open
        // appears only after the activity is created again.
        setSupportActionBar(findViewById(R.id.toolbar));
        ((ListView) findViewById(R.id.lv_notification)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                PushReceiver.getMessages(this)));
    }
}
