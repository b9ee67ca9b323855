/*
 * Stores each broadcast's message extra in the notifications preferences under the keys message0,
 * message1 and so on, with count holding how many there are. getMessages reads them back, newest
 * first.
 */
package in.garledor.karshniextrusion.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences prefs = context.getSharedPreferences("notifications", Context.MODE_PRIVATE);
        int count = prefs.getInt("count", 0);
        // The key uses count before it is incremented: the first message goes to message0 and
        // count becomes 1. A missing extra puts null, which leaves that key unset, so getMessages
        // reads it as an empty string.
        prefs.edit().putString("message" + count, intent.getStringExtra("message")).putInt("count", count + 1).apply();
    }

    public static List<String> getMessages(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("notifications", Context.MODE_PRIVATE);
        List<String> messages = new ArrayList<>();
        // The loop counts down from count minus one so the newest comes first. With count 2 it
        // reads message1 and then message0; with count 0 the list stays empty.
        for (int i = prefs.getInt("count", 0) - 1; i >= 0; i--) {
            messages.add(prefs.getString("message" + i, ""));
        }
        return messages;
    }
}
