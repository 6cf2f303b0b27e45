package com.jalbenex.mstore;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.jalbenex.mstore.stubs.StoreServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app: MainActivity under Robolectric, its host, against the store stand-in from stubs/.
 * Prints what the screen shows and saves a picture of it to target/mstore.png.
 * Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StoreServer server = TestSupport.startStoreServer();
        try {
            MainActivity activity = MainActivityTest.launch(null);
            System.out.println("MStore: " + MainActivityTest.title(activity));
            for (String row : MainActivityTest.rows(activity)) {
                System.out.println("  " + row);
            }

            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            try (OutputStream out = new FileOutputStream("target/mstore.png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen saved to target/mstore.png");
        } finally {
            server.stop();
        }
    }
}
