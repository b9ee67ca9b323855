/*
 * Robolectric test that sets up MenuActivity with native graphics, draws its whole window into a
 * bitmap the size of the decor view, and writes the bitmap as a PNG under target.
 */
package in.garledor.karshniextrusion.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        View home = Robolectric.buildActivity(MenuActivity.class).setup().get().getWindow().getDecorView();
        // The decor view has a width and height only because setup has already run the activity
        // through to resume.
        Bitmap bitmap = Bitmap.createBitmap(home.getWidth(), home.getHeight(), Bitmap.Config.ARGB_8888);
        home.draw(new Canvas(bitmap));
        // The quality value has no effect for PNG, which is lossless.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/home.png"));
    }
}
