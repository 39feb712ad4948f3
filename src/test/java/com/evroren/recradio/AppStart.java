package com.evroren.recradio;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs the app in Robolectric from its launcher, with the server
 * stand-in running, keeps the main looper going for start.seconds (default 30), and prints each
 * screen that opens with its visible text; a screenshot of each goes to target/screens/.
 * Not a test: Surefire runs it only when named with -Dtest=AppStart.
 */
@RunWith(StationTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void run() throws Exception {
        long seconds = Long.getLong("start.seconds", 30);
        AppDriver driver = new AppDriver();
        driver.launch();
        Activity shown = null;
        String shownTexts = null;
        int n = 0;
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            // The launched screen is shown before the first step, so a short splash is seen too.
            Activity top = driver.top();
            if (top == null) {
                System.out.println("[app] no activity left");
                break;
            }
            String texts = String.join(" | ", AppDriver.texts(top));
            if (top != shown || !texts.equals(shownTexts)) {
                shown = top;
                shownTexts = texts;
                n++;
                System.out.println("[screen " + n + "] " + top.getClass().getSimpleName() + ": " + texts);
                screenshot(top, new File("target/screens/" + n + "-" + top.getClass().getSimpleName() + ".png"));
            }
            driver.step();
        }
    }

    private static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
