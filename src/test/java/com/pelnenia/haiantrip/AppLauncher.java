/*
 * Launches the launcher activity through TestApp and prints the text of every TextView, depth
 * first. It then draws the window's decor view into a bitmap and saves it as a PNG. Native
 * graphics mode makes the drawing produce real pixels.
 */
package com.pelnenia.haiantrip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** README's start command: launches the app, prints its texts, saves target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        View screen = TestApp.launch().get().getWindow().getDecorView();
        // Gives background request threads time to finish before their callbacks, posted to the
        // main looper, are run.
        Thread.sleep(1000);
        // Runs only tasks already due, so callbacks posted with a delay stay queued.
        TestApp.idle(0);
        print(screen);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Visits the view first, then its children in order, so texts print in layout order.
     */
    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
