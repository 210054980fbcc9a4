/*
 * Drives the Home screen under Robolectric with native graphics. The tests tap buttons and dialog
 * buttons and send touch events to Canvas1, then check pixels of the canvas rendered into a
 * bitmap, the drawing area's visibility and the latest toast. The last test calls the form's
 * procedures through their ModuleMethods to check event routing.
 */
package com.cynetro.abhinavranjan_5523.Ripcus;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;

import android.graphics.*;
import android.view.*;
import android.widget.EditText;

import com.google.appinventor.components.runtime.AndroidViewComponent;

import gnu.expr.ModuleMethod;
import gnu.mapping.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {
    /**
     * -1 and -2 are Android's DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE, as getButton
     * expects.
     */
    private static final int WHITE = Home.COLOR_WHITE, BLACK = Home.COLOR_BLACK, YES = -1, NO = -2;
    private static final Object[] NONE = {};
    /**
     * JUnit makes a new test instance per method, so each test gets a freshly set up Home.
     */
    private final Home home = Robolectric.buildActivity(Home.class).setup().get();

    private Object component(String name) {
        return home.lookupInFormEnvironment(Symbol.valueOf(name));
    }

    private View view(String name) {
        return ((AndroidViewComponent) component(name)).getView();
    }

    /** Taps buttons by name, or YES or NO in the latest dialog. */
    private void tap(Object... buttons) {
        for (Object button : buttons) {
            (button instanceof String ? view((String) button)
                    : ShadowAlertDialog.getLatestAlertDialog().getButton((Integer) button)).performClick();
            // Lets posted work such as dialogs and toasts run before the next tap.
            ShadowLooper.idleMainLooper();
        }
    }

    private void touch(float x, float y, int... actions) {
        for (int action : actions) {
            view("Canvas1").dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
    }

    private int pixel(int x, int y) {
        View canvas = view("Canvas1");
        Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    private Object apply(String procedure, Object... args) throws Throwable {
        return ((ModuleMethod) component(procedure)).applyN(args);
    }

    @Test
    public void colourButtonPaintsTapsWithDotsOfTheRadius() {
        assertEquals(View.GONE, view("Drawing_area").getVisibility());
        tap("Start", "SkyBlue");
        touch(50, 50, ACTION_DOWN, ACTION_UP);
        // With the default radius 5 around (50, 50), (53, 50) lies inside the dot and (58, 50)
        // lies outside it.
        assertEquals(0xFF87CEEB, pixel(53, 50));
        assertEquals(WHITE, pixel(58, 50));
    }

    @Test
    public void dragDrawsALineAndNoDot() {
        tap("Start");
        touch(20, 100, ACTION_DOWN);
        touch(100, 100, ACTION_MOVE, ACTION_UP);
        // (60, 100) is on the black line from (20, 100) to (100, 100); (100, 104) would fall
        // inside a radius-5 dot at the end, so white there shows that no dot was drawn.
        assertEquals(BLACK, pixel(60, 100));
        assertEquals(WHITE, pixel(100, 104));
    }

    @Test
    public void clearErasesTheCanvas() {
        tap("Start");
        touch(50, 50, ACTION_DOWN, ACTION_UP);
        tap("Clear");
        assertEquals(WHITE, pixel(50, 50));
    }

    @Test
    public void circleSizeTakesOnlyAPositiveNumber() {
        tap("Start");
        // 12 is accepted, 0 is rejected as not positive and the empty string as not a number; the
        // radius stays 12, so (60, 50), 10 pixels from the centre, is black.
        for (String radius : new String[] {"12", "0", ""}) {
            tap("Circle_btn");
            ((EditText) Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(radius);
            tap(YES);
        }
        assertEquals("The radius must be a positive number.", ShadowToast.getTextOfLatestToast());
        touch(50, 50, ACTION_DOWN, ACTION_UP);
        assertEquals(BLACK, pixel(60, 50));
    }

    @Test
    public void passClearsAndHidesOnlyWhenConfirmed() {
        tap("Start");
        touch(50, 50, ACTION_DOWN, ACTION_UP);
        // NO picks Keep drawing, so the dot stays; YES picks Pass it on.
        tap("Pass", NO);
        assertEquals(BLACK, pixel(50, 50));
        tap("Pass", YES);
        assertEquals(View.GONE, view("Drawing_area").getVisibility());
        assertEquals(WHITE, pixel(50, 50));
    }

    @Test
    public void routesCheckArgumentsAndDispatchOnlyToBoundHandlers() throws Throwable {
        Object start = component("Start");
        try {
            // A Symbol where a String name is expected makes the call fail on its second argument.
            apply("dispatchEvent", start, Symbol.valueOf("Start"), "Click", NONE);
            fail();
        } catch (WrongType e) {
            assertEquals(2, e.number);
        }
        apply("add-to-events", "Footer", "Click");
        // Footer is registered for Click but has no Footer$Click handler, so the lookup finds
        // nothing.
        assertEquals(false, apply("dispatchEvent", component("Footer"), "Footer", "Click", NONE));
        assertEquals(false, apply("dispatchEvent", start, "Pass", "Click", NONE));
        assertEquals(true, apply("dispatchEvent", start, "Start", "Click", NONE));
        assertEquals(View.VISIBLE, view("Drawing_area").getVisibility());
        // A failing handler is reported.
        apply("dispatchEvent", component("Canvas1"), "Canvas1", "Touched", new Object[] {"x", "y", false});
        ShadowLooper.idleMainLooper();
        // The strings x and y cannot become DrawCircle's numbers, so Method.invoke's
        // IllegalArgumentException reaches run and is shown as a toast.
        assertEquals("argument type mismatch", ShadowToast.getTextOfLatestToast());
    }
}
