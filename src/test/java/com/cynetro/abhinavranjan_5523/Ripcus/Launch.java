/*
 * Under Robolectric on a 360 by 800 dp screen, builds every launcher activity declared for this
 * package and taps Start on Home. Each window is then saved as target/<activity simple name>.png.
 */
package com.cynetro.abhinavranjan_5523.Ripcus;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.*;
import android.view.View;

import com.google.appinventor.components.runtime.AndroidViewComponent;

import gnu.mapping.Symbol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/** Not a test: starts the app (README). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void launch() throws Exception {
        // The package is this test class's own, so only launcher activities registered under it
        // are found.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(getClass().getPackageName());
        for (ResolveInfo launcher : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
            // setup() takes each activity through creation to a resumed, visible state before it
            // is drawn.
            Activity screen = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class)).setup().get();
            if (screen instanceof Home) { // Start is tapped, as a user would, to show the canvas.
                ((AndroidViewComponent) ((Home) screen).lookupInFormEnvironment(Symbol.valueOf("Start"))).getView().performClick();
                ShadowLooper.idleMainLooper();
            }
            View window = screen.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size, so the whole window is captured.
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/" + screen.getClass().getSimpleName() + ".png")) {
                // PNG is lossless, so Android ignores the quality value of 100.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
