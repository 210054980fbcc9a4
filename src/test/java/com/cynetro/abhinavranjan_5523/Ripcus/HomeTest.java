package com.cynetro.abhinavranjan_5523.Ripcus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.appinventor.components.runtime.AndroidViewComponent;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {
    private static final int WHITE = Home.COLOR_WHITE, BLACK = Home.COLOR_BLACK, YES = -1, NO = -2;
    private static final Object[] NONE = {};

    private final Home home = Robolectric.buildActivity(Home.class).setup().get();

    private Object component(String name) {
        return home.lookupInFormEnvironment(Symbol.valueOf(name));
    }

    private View view(String name) {
        return ((AndroidViewComponent) component(name)).getView();
    }

    /** Taps a button, or with YES or NO the latest dialog's button. */
    private void tap(Object button) {
        (button instanceof String ? view((String) button)
                : ShadowAlertDialog.getLatestAlertDialog().getButton((Integer) button)).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void touch(int action, float x, float y) {
        view("Canvas1").dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private void tapCanvas(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    private int pixel(int x, int y) {
        View canvas = view("Canvas1");
        Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    private void enterRadius(String text) {
        tap("Circle_btn");
        ((EditText) Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(text);
        tap(YES);
    }

    private Object apply(String procedure, Object... args) throws Throwable {
        return ((ModuleMethod) component(procedure)).applyN(args);
    }

    @Test
    public void drawingAreaIsHiddenUntilStart() {
        assertEquals(View.GONE, view("Drawing_area").getVisibility());
        tap("Start");
        assertEquals(View.VISIBLE, view("Drawing_area").getVisibility());
    }

    @Test
    public void colourButtonPaintsTapsWithDotsOfTheRadius() {
        tap("Start");
        tap("SkyBlue");
        tapCanvas(50, 50);
        assertEquals(0xFF87CEEB, pixel(53, 50));
        assertEquals(WHITE, pixel(58, 50));
    }

    @Test
    public void dragDrawsALineAndNoDot() {
        tap("Start");
        touch(MotionEvent.ACTION_DOWN, 20, 100);
        touch(MotionEvent.ACTION_MOVE, 60, 100);
        touch(MotionEvent.ACTION_MOVE, 100, 100);
        touch(MotionEvent.ACTION_UP, 100, 100);
        assertEquals(BLACK, pixel(40, 100));
        assertEquals(BLACK, pixel(80, 100));
        assertEquals(WHITE, pixel(100, 104));
    }

    @Test
    public void clearErasesTheCanvas() {
        tap("Start");
        tapCanvas(50, 50);
        tap("Clear");
        assertEquals(WHITE, pixel(50, 50));
    }

    @Test
    public void circleSizeTakesOnlyAPositiveNumber() {
        tap("Start");
        enterRadius("12");
        for (String bad : new String[] {"", "0"}) {
            enterRadius(bad);
            assertEquals("The radius must be a positive number.", ShadowToast.getTextOfLatestToast());
        }
        tapCanvas(50, 50);
        assertEquals(BLACK, pixel(60, 50));
    }

    @Test
    public void passClearsAndHidesOnlyWhenConfirmed() {
        tap("Start");
        tapCanvas(50, 50);
        tap("Pass");
        tap(NO);
        assertEquals(View.VISIBLE, view("Drawing_area").getVisibility());
        assertEquals(BLACK, pixel(50, 50));
        tap("Pass");
        tap(YES);
        assertEquals(View.GONE, view("Drawing_area").getVisibility());
        assertEquals(WHITE, pixel(50, 50));
    }

    @Test
    public void routesCheckArgumentsAndDispatchOnlyToBoundHandlers() throws Throwable {
        Object start = component("Start");
        assertSame(start, apply("lookup-in-form-environment", Symbol.valueOf("Start")));
        assertEquals("none", apply("lookup-in-form-environment", Symbol.valueOf("Nothing"), "none"));
        for (Object[] call : new Object[][] {{1, "lookup-in-form-environment", "Start"},
                {2, "dispatchEvent", start, Symbol.valueOf("Start"), "Click", NONE}}) {
            try {
                apply((String) call[1], java.util.Arrays.copyOfRange(call, 2, call.length));
                fail(call[1] + " took a wrong-typed argument");
            } catch (WrongType e) {
                assertEquals(call[0], e.number);
            }
        }
        apply("add-to-events", "Footer", "Click");
        assertEquals(false, apply("dispatchEvent", component("Footer"), "Footer", "Click", NONE));
        assertEquals(false, apply("dispatchEvent", start, "Pass", "Click", NONE));
        assertEquals(false, apply("dispatchEvent", start, "Start", "LongClick", NONE));
        assertEquals(View.GONE, view("Drawing_area").getVisibility());
        assertEquals(true, apply("dispatchEvent", start, "Start", "Click", NONE));
        assertEquals(View.VISIBLE, view("Drawing_area").getVisibility());
        // A handler's failure is reported to the user.
        apply("dispatchEvent", component("Canvas1"), "Canvas1", "Touched", new Object[] {"x", "y", false});
        ShadowLooper.idleMainLooper();
        assertEquals("argument type mismatch", ShadowToast.getTextOfLatestToast());
    }
}
