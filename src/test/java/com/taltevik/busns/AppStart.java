package com.taltevik.busns;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.taltevik.busns.stub.StubServer;
import com.taltevik.busns.ui.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app in Robolectric against the stand-in server, as a first run, prints what
 * the main screen shows and saves it to target/main-screen.png. Not part of the test run: start
 * it with the README's command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Runs as a test only so Robolectric can launch the app; it asserts nothing.
     */
    @Test
    public void start() throws Exception {
        StubServer server = Ui.startServer();
        MainActivity activity = Ui.startMain();
        ViewPager pager = activity.findViewById(R.id.pager);
        System.out.println("Main screen: " + Ui.texts(activity.findViewById(R.id.detail_toolbar)));
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            System.out.println("Tab " + pager.getAdapter().getPageTitle(page) + ":");
            for (String row : Ui.rows(Ui.lines(activity, page))) {
                System.out.println("  " + row);
            }
        }
        // The decor view covers the whole window, toolbar included. Native graphics mode makes
        // draw produce real pixels.
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Relative to the working directory. The target directory must already exist, or
        // FileOutputStream throws.
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        server.stop();
    }
}
