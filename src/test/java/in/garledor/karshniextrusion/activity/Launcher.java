package in.garledor.karshniextrusion.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import catalogue.CatalogueServer;
import com.sun.net.httpserver.HttpServer;
import in.garledor.karshniextrusion.utility.Utility;

import java.io.File;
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
        HttpServer server = CatalogueServer.start(new File("stubs/catalogue/sample"));
        Utility.catalogueUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        View home = Robolectric.buildActivity(MenuActivity.class).setup().get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(home.getWidth(), home.getHeight(), Bitmap.Config.ARGB_8888);
        home.draw(new Canvas(bitmap));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/home.png"));
        server.stop(0);
    }
}
