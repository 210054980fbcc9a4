package com.cynetro.abhinavranjan_5523.Ripcus;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Starts the app under Robolectric (README): each launcher activity of the manifest, its window saved
 * as target/<activity>.png; a Start button is tapped and the window saved again. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        for (ResolveInfo launcher : context.getPackageManager().queryIntentActivities(main, 0)) {
            Class<?> type = Class.forName(launcher.activityInfo.name);
            View window = Robolectric.buildActivity(type.asSubclass(android.app.Activity.class)).setup().get().getWindow().getDecorView();
            save(window, type.getSimpleName());
            ArrayList<View> found = new ArrayList<>();
            window.findViewsWithText(found, "Start", View.FIND_VIEWS_WITH_TEXT);
            for (View start : found) {
                if (start instanceof Button && start.performClick()) {
                    ShadowLooper.idleMainLooper();
                    save(window, type.getSimpleName() + "-Start");
                }
            }
        }
    }

    private static void save(View window, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
