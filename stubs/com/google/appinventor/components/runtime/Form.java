// Stand-in for App Inventor's Form: a screen that lays out its components in a column, has
// $define() make them, and hands their events on to dispatchEvent.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class Form extends Activity implements Component, ComponentContainer {
    /** For each event, the names of the components registered for it. */
    protected final Map<String, Set<String>> events = new HashMap<>();
    private LinearLayout screen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.setFillViewport(true);
        scroll.addView(screen);
        setContentView(scroll);
        $define();
    }

    public abstract void $define();

    public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

    public abstract void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);

    /** Offers the event to each name registered for it, then to the generic handlers. */
    public void raiseEvent(Component component, String eventName, Object... args) {
        boolean handled = false;
        for (String componentName : events.getOrDefault(eventName, Set.of())) {
            handled |= dispatchEvent(component, componentName, eventName, args);
        }
        dispatchGenericEvent(component, eventName, !handled, args);
    }

    @Override
    public Form $form() { return this; }

    @Override
    public void $add(AndroidViewComponent component) { HVArrangement.add(screen, component); }
    public void Title(String title) { setTitle(title); }
    public void BackgroundColor(int argb) { screen.setBackgroundColor(argb); }
    public void AlignHorizontal(int alignment) { HVArrangement.align(screen, alignment); }
}
