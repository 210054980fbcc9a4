/*
 * Builds a drawing screen at run time from two tables and answers its events. $define binds the
 * form's own procedures, then gives consecutive selectors on frame to thunks (for the globals, the
 * screen settings and each component's two properties) and to one handler per listed event. It
 * then evaluates the globals, creates the components by reflection in list order, runs the
 * after-creation thunks and raises Initialize. dispatchEvent runs a handler only for a registered
 * event on the very component bound to its name, and a failure in setup or in a handler is logged
 * and shown as a toast. The lambdaN and Component$Event methods carry the names given to those
 * ModuleMethods and act on components through call(); the handlers share the radius and the Pass
 * dialog's labels through globalVarEnvironment.
 */
package com.cynetro.abhinavranjan_5523.Ripcus;

import android.util.Log;
import android.widget.Toast;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.Form;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

/** The Home screen, a shared canvas (README); Home$frame serves its thunks and handlers by selector. */
public class Home extends Form {
    /**
     * Keys of the three global variables: radius is read by Canvas1$Touched and replaced by
     * Notifier1$AfterTextInput, and the other two give the Pass dialog its button labels and the
     * answer that clears the canvas.
     */
    private static final Symbol RADIUS = Symbol.valueOf("radius"), PASS_ON = Symbol.valueOf("pass_on"),
            KEEP_DRAWING = Symbol.valueOf("keep_drawing");

    /** The Scheme names of the frame's own procedures, at their selectors (6 and 18 are not its own). */
    private static final String[] PROCEDURES = {null, "get-simple-name", "onCreate", "android-log-form",
            "add-to-form-environment", "lookup-in-form-environment", null, "is-bound-in-form-environment",
            "add-to-global-var-environment", "add-to-events", "add-to-components", "add-to-global-vars",
            "add-to-form-do-after-creation", "send-error", "process-exception", "dispatchEvent",
            "dispatchGenericEvent", "lookup-handler", null, "$define"};

    /** The components in screen order: container, type, names (each alike), then the events handled. */
    private static final String[] COMPONENTS = {"Home Label Title_label,Intro", "Home HorizontalArrangement Top_row",
            "Top_row Button Start,Pass Click", "Home VerticalArrangement Drawing_area",
            "Drawing_area HorizontalArrangement Row1,Row2,Row3,Row4,Row5", "Row1 Button Black,White,Red,Magenta Click",
            "Row2 Button Violet,Purple,Indigo,SkyBlue Click", "Row3 Button Teal,DarkGreen,Green,LightGreen Click",
            "Row4 Button Yellow,LightOrange,Orange,DarkOrange Click", "Row5 Button Brown,Grey,DarkGrey Click",
            "Drawing_area Canvas Canvas1 Touched Dragged", "Drawing_area HorizontalArrangement Tool_row",
            "Tool_row Button Clear,Circle_btn Click", "Drawing_area Label Hint", "Home Label Footer",
            "Home Notifier Notifier1 AfterChoosing AfterTextInput"};

    /**
     * Set by each $define, so the static call() acts on the Home defined most recently.
     */
    static Home $instance;

    /**
     * Module of every ModuleMethod built here; $define points its $main back at this Home.
     */
    final Home$frame frame = new Home$frame();
    /**
     * Name-to-object bindings: the form itself under Home, its procedures, the created components
     * and the handlers under Component$Event; a later put for the same symbol replaces the earlier
     * one.
     */
    private final Map<Symbol, Object> formEnvironment = new HashMap<>();
    /**
     * Evaluated values of the globals, filled once from globalVars during $define and then changed
     * by handlers.
     */
    private final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
    /**
     * Entries of {container name, type, component name, creation thunk}, created in this order, so
     * a container has to come before what it holds.
     */
    private final List<Object[]> components = new ArrayList<>();
    private final List<Object[]> globalVars = new ArrayList<>();
    /**
     * Thunks run after every component exists: first the three screen settings, then each
     * component's second property.
     */
    private final List<Object> formDoAfterCreation = new ArrayList<>();
    /**
     * Counters for thunk() and handler(): the next selector on frame and the number in the next
     * lambda name.
     */
    private int nextSelector, nextLambda;

    @Override
    public void $define() {
        // Set before any thunk runs, because the thunks act through call(), which reads $instance.
        $instance = this;
        frame.$main = this;
        // Bound first so that components listed with container Home find this form.
        addToFormEnvironment(Symbol.valueOf("Home"), this);
        // Each non-null entry becomes a ModuleMethod whose selector is its index, e.g. onCreate at
        // 2 and $define at 19; the nulls at 0, 6 and 18 leave those selectors unbound here.
        for (int selector = 1; selector < PROCEDURES.length; selector++) {
            if (PROCEDURES[selector] != null) {
                addToFormEnvironment(Symbol.valueOf(PROCEDURES[selector]), new ModuleMethod(frame, selector, PROCEDURES[selector]));
            }
        }
        // Thunks and handlers take selectors from 18 up, filling the gap left at 18; the first
        // thunk is named lambda2.
        nextSelector = 18;
        nextLambda = 2;
        addToGlobalVars(RADIUS, thunk());
        nextSelector++; // 19 is $define
        // pass_on takes selector 20 (lambda3) and keep_drawing takes 21 (lambda4).
        addToGlobalVars(PASS_ON, thunk());
        addToGlobalVars(KEEP_DRAWING, thunk());
        // Title, BackgroundColor and AlignHorizontal of the screen: selectors 22 to 24, lambda5 to
        // lambda7, which run first among the after-creation thunks.
        for (int setting = 0; setting < 3; setting++) {
            addToFormDoAfterCreation(thunk());
        }
        // Home$Initialize gets selector 25; each later selector follows the order of COMPONENTS,
        // so reordering or adding a name shifts the selector and lambda number of everything after
        // it.
        handler("Home", "Initialize");
        // The 37 names listed yield two thunks each, lambda8 through lambda81, the names of the
        // static methods below.
        for (String line : COMPONENTS) {
            // A line splits on spaces into container, type, comma-separated names and zero or more
            // event names, e.g. "Top_row Button Start,Pass Click".
            String[] component = line.split(" ");
            for (String name : component[2].split(",")) {
                // Per name, in order: creation thunk, after-creation thunk, then one handler per
                // event; Start thus gets lambda14 at selector 32, lambda15 at 33 and Start$Click
                // at 34.
                addToComponents(component[0], component[1], name, thunk());
                addToFormDoAfterCreation(thunk());
                for (int event = 3; event < component.length; event++) {
                    handler(name, component[event]);
                }
            }
        }

        // A throw anywhere in these three loops skips all that remains of them.
        try {
            for (Object[] global : globalVars) {
                // Globals are evaluated before any component exists, so their thunks can find no
                // component by name; radius starts as the Integer 5.
                addToGlobalVarEnvironment((Symbol) global[0], ((ModuleMethod) global[1]).applyN());
            }
            for (Object[] component : components) {
                // The container must already be bound, either as Home or as a component created by
                // an earlier entry; an unknown name gives null as the constructor's argument.
                Object container = lookupInFormEnvironment(Symbol.valueOf(component[0].toString()));
                // The type names a class in Component's package, e.g. Button becomes
                // com.google.appinventor.components.runtime.Button, built through its one-argument
                // ComponentContainer constructor.
                Object created = Class.forName(Component.class.getPackage().getName() + "." + component[1])
                        .getConstructor(ComponentContainer.class).newInstance(container);
                // Bound before its creation thunk runs, because that thunk finds the component by
                // name through call().
                addToFormEnvironment(Symbol.valueOf(component[2].toString()), created);
                ((ModuleMethod) component[3]).applyN();
            }
            for (Object thunk : formDoAfterCreation) {
                ((ModuleMethod) thunk).applyN();
            }
        } catch (Throwable e) {
            // Only the message reaches the user, and $define carries on.
            processException(e);
        }
        // Outside the try, so Initialize is raised even after a failed setup.
        raiseEvent(this, "Initialize");
    }

    /**
     * Each call takes the next selector and lambda number, so the nth thunk made is named
     * lambda(n+1).
     */
    private ModuleMethod thunk() {
        return new ModuleMethod(frame, nextSelector++, "lambda" + nextLambda++);
    }

    /**
     * Registers the event for dispatchEvent's check and binds a ModuleMethod both named and keyed
     * Component$Event, e.g. Start$Click, the key that lookupHandler rebuilds.
     */
    private void handler(String componentName, String eventName) {
        addToEvents(componentName, eventName);
        String name = componentName + "$" + eventName;
        addToFormEnvironment(Symbol.valueOf(name), new ModuleMethod(frame, nextSelector++, name));
    }

    public String getSimpleName(Object object) { return object.getClass().getSimpleName(); }
    public void androidLogForm(Object message) { Log.i("Home", String.valueOf(message)); }
    public void addToFormEnvironment(Symbol name, Object object) { formEnvironment.put(name, object); }
    /**
     * An unbound name gives null.
     */
    public Object lookupInFormEnvironment(Symbol name) { return lookupInFormEnvironment(name, null); }
    public Object lookupInFormEnvironment(Symbol name, Object defaultValue) { return formEnvironment.getOrDefault(name, defaultValue); }
    public boolean isBoundInFormEnvironment(Symbol name) { return formEnvironment.containsKey(name); }
    public void addToGlobalVarEnvironment(Symbol name, Object object) { globalVarEnvironment.put(name, object); }
    public void addToGlobalVars(Object name, Object initThunk) { globalVars.add(new Object[] {name, initThunk}); }
    public void addToFormDoAfterCreation(Object thunk) { formDoAfterCreation.add(thunk); }
    public Object lookupHandler(Object componentName, Object eventName) { return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName)); }

    public void addToEvents(Object componentName, Object eventName) {
        // Maps an event name to the names of the components that handle it; the set drops
        // duplicates and keeps registration order.
        events.computeIfAbsent(eventName.toString(), name -> new LinkedHashSet<>()).add(componentName.toString());
    }

    public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
        components.add(new Object[] {containerName, componentType, componentName, initThunk});
    }

    /** Shows the error to the user and logs it. */
    public void sendError(Object error) {
        // String.valueOf turns a null error into the text null instead of throwing.
        Log.e("Home", String.valueOf(error));
        Toast.makeText(this, String.valueOf(error), Toast.LENGTH_LONG).show();
    }

    /**
     * The argument must be a Throwable; sendError gets its message, which shows as null when the
     * Throwable has none.
     */
    public void processException(Object exception) { sendError(((Throwable) exception).getMessage()); }

    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        // Three checks, each giving false: the event must be registered for componentName, the
        // given component must be the very object bound to that name, and the handler must be a
        // ModuleMethod; e.g. Start's object sent with the name Pass fails the second.
        Object handler = lookupHandler(componentName, eventName);
        if (!events.getOrDefault(eventName, Set.of()).contains(componentName)
                || lookupInFormEnvironment(Symbol.valueOf(componentName)) != component || !(handler instanceof ModuleMethod)) {
            return false;
        }
        // run catches handler errors, so true is returned even when the handler failed.
        run((ModuleMethod) handler, args);
        return true;
    }

    /** Applies an any$Type$Event handler, if bound, to the component, notAlreadyHandled and args. */
    @Override
    public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
        // The key uses the component's simple class name, e.g. any$Button$Click for a Button.
        Object handler = lookupInFormEnvironment(Symbol.valueOf("any$" + getSimpleName(component) + "$" + eventName));
        if (handler instanceof ModuleMethod) {
            // The arguments are the component, then notAlreadyHandled, then the event's own, so a
            // Click with no args gives a two-element array.
            run((ModuleMethod) handler, Stream.concat(Stream.of(component, notAlreadyHandled), Stream.of(args)).toArray());
        }
    }

    /**
     * Any Throwable from the handler, including one from a call() inside it, ends as a toast
     * through processException.
     */
    private void run(ModuleMethod handler, Object[] args) {
        try {
            handler.applyN(args);
        } catch (Throwable e) {
            processException(e);
        }
    }

    /** Calls a property or method of the component bound to name, as App Inventor's blocks do. */
    static Object call(String name, String member, Object... args) {
        // An unbound name gives null, and getClass then throws NullPointerException.
        Object component = $instance.lookupInFormEnvironment(Symbol.valueOf(name));
        for (Method method : component.getClass().getMethods()) {
            // The argument count picks a property's getter or its setter, e.g. BackgroundColor
            // reads with no args and sets with one; the first public method matching name and
            // count is used, and getMethods lists overloads in no particular order.
            if (method.getName().equals(member) && method.getParameterCount() == args.length) {
                try {
                    // Reflection unboxes and widens the arguments; a value it cannot convert, such
                    // as a String for a number, throws IllegalArgumentException, which this catch
                    // does not take.
                    Object result = method.invoke(component, args);
                    // A void method gives null, which is returned as Values.empty.
                    return result == null ? Values.empty : result;
                } catch (ReflectiveOperationException e) {
                    // For InvocationTargetException the cause is the invoked method's own
                    // exception, and that is what gets wrapped.
                    throw new IllegalStateException(e.getCause());
                }
            }
        }
        // Reached when no public method has that name and argument count, e.g. a property given
        // too many values.
        throw new IllegalArgumentException(name + " has no " + member);
    }

    /** A colour button: shows its colour, at the size of a swatch; a tap paints Canvas1 with it. */
    private static Object colour(String button, int argb) { return call(button, "BackgroundColor", argb); }
    /**
     * 70 is positive, so the Width setter reads it as pixels.
     */
    private static Object swatch(String button) { return call(button, "Width", 70); }
    /**
     * The inner call reads the button's current BackgroundColor, so the canvas paints whatever the
     * button shows, which colour() set when the button was created.
     */
    private static Object paintWith(String button) { return call("Canvas1", "PaintColor", call(button, "BackgroundColor")); }

    // The global variables and the screen's settings.
    static Object lambda2() { return 5; }
    /**
     * The labels of the Pass dialog's two buttons; Notifier1$AfterChoosing compares the choice
     * with the first.
     */
    static Object lambda3() { return "Pass it on"; }
    static Object lambda4() { return "Keep drawing"; }
    /**
     * lambda5 to lambda7 run in formDoAfterCreation, ahead of every component's second thunk.
     */
    static Object lambda5() { return call("Home", "Title", "Ripcus"); }
    static Object lambda6() { return call("Home", "BackgroundColor", COLOR_LTGRAY); }
    static Object lambda7() { return call("Home", "AlignHorizontal", 3); }

    // Each component's two properties: one set at its creation, one after the screen's.
    static Object lambda8() { return call("Title_label", "Text", "Ripcus"); }
    /**
     * Even numbers from lambda8 are creation thunks and odd numbers are after-creation thunks,
     * since $define makes them in pairs.
     */
    static Object lambda9() { return call("Title_label", "FontSize", 28); }
    static Object lambda10() { return call("Intro", "Text", "Start, pick a colour, draw, then Pass."); }
    static Object lambda11() { return call("Intro", "FontSize", 14); }
    static Object lambda12() { return call("Top_row", "Width", -2); }
    static Object lambda13() { return call("Top_row", "AlignHorizontal", 3); }
    static Object lambda14() { return call("Start", "Text", "Start"); }
    static Object lambda15() { return call("Start", "Width", 120); }
    static Object lambda16() { return call("Pass", "Text", "Pass"); }
    static Object lambda17() { return call("Pass", "Width", 120); }
    /**
     * -2 fills the parent, as AndroidViewComponent.Width reads it.
     */
    static Object lambda18() { return call("Drawing_area", "Width", -2); }
    static Object lambda19() { return call("Drawing_area", "AlignHorizontal", 3); }
    static Object lambda20() { return call("Row1", "Width", -2); }
    static Object lambda21() { return call("Row1", "AlignHorizontal", 3); }
    static Object lambda22() { return call("Row2", "Width", -2); }
    static Object lambda23() { return call("Row2", "AlignHorizontal", 3); }
    static Object lambda24() { return call("Row3", "Width", -2); }
    static Object lambda25() { return call("Row3", "AlignHorizontal", 3); }
    static Object lambda26() { return call("Row4", "Width", -2); }
    static Object lambda27() { return call("Row4", "AlignHorizontal", 3); }
    static Object lambda28() { return call("Row5", "Width", -2); }
    static Object lambda29() { return call("Row5", "AlignHorizontal", 3); }
    // Colours: App Inventor's where it has one, else CSS's of the name (CSS has no light orange).
    static Object lambda30() { return colour("Black", COLOR_BLACK); }
    static Object lambda31() { return swatch("Black"); }
    static Object lambda32() { return colour("White", COLOR_WHITE); }
    static Object lambda33() { return swatch("White"); }
    static Object lambda34() { return colour("Red", COLOR_RED); }
    static Object lambda35() { return swatch("Red"); }
    static Object lambda36() { return colour("Magenta", COLOR_MAGENTA); }
    static Object lambda37() { return swatch("Magenta"); }
    static Object lambda38() { return colour("Violet", 0xFFEE82EE); }
    static Object lambda39() { return swatch("Violet"); }
    static Object lambda40() { return colour("Purple", 0xFF800080); }
    static Object lambda41() { return swatch("Purple"); }
    static Object lambda42() { return colour("Indigo", 0xFF4B0082); }
    static Object lambda43() { return swatch("Indigo"); }
    static Object lambda44() { return colour("SkyBlue", 0xFF87CEEB); }
    static Object lambda45() { return swatch("SkyBlue"); }
    static Object lambda46() { return colour("Teal", 0xFF008080); }
    static Object lambda47() { return swatch("Teal"); }
    static Object lambda48() { return colour("DarkGreen", 0xFF006400); }
    static Object lambda49() { return swatch("DarkGreen"); }
    static Object lambda50() { return colour("Green", COLOR_GREEN); }
    static Object lambda51() { return swatch("Green"); }
    static Object lambda52() { return colour("LightGreen", 0xFF90EE90); }
    static Object lambda53() { return swatch("LightGreen"); }
    static Object lambda54() { return colour("Yellow", COLOR_YELLOW); }
    static Object lambda55() { return swatch("Yellow"); }
    static Object lambda56() { return colour("LightOrange", 0xFFFFD580); }
    static Object lambda57() { return swatch("LightOrange"); }
    static Object lambda58() { return colour("Orange", COLOR_ORANGE); }
    static Object lambda59() { return swatch("Orange"); }
    static Object lambda60() { return colour("DarkOrange", 0xFFFF8C00); }
    static Object lambda61() { return swatch("DarkOrange"); }
    static Object lambda62() { return colour("Brown", 0xFFA52A2A); }
    static Object lambda63() { return swatch("Brown"); }
    static Object lambda64() { return colour("Grey", COLOR_GRAY); }
    static Object lambda65() { return swatch("Grey"); }
    static Object lambda66() { return colour("DarkGrey", COLOR_DKGRAY); }
    static Object lambda67() { return swatch("DarkGrey"); }
    static Object lambda68() { return call("Canvas1", "Width", -2); }
    static Object lambda69() { return call("Canvas1", "Height", 220); }
    static Object lambda70() { return call("Tool_row", "Width", -2); }
    static Object lambda71() { return call("Tool_row", "AlignHorizontal", 3); }
    static Object lambda72() { return call("Clear", "Text", "Clear"); }
    static Object lambda73() { return call("Clear", "Width", 120); }
    static Object lambda74() { return call("Circle_btn", "Text", "Circle size"); }
    static Object lambda75() { return call("Circle_btn", "Width", 120); }
    static Object lambda76() { return call("Hint", "Text", "Tap for a dot, drag for a line."); }
    static Object lambda77() { return call("Hint", "FontSize", 12); }
    static Object lambda78() { return call("Footer", "Text", "Circle size sets a dot's size."); }
    static Object lambda79() { return call("Footer", "FontSize", 12); }
    static Object lambda80() { return call("Notifier1", "NotifierLength", 1); }
    static Object lambda81() { return call("Notifier1", "BackgroundColor", 0xFFFFF3E0); }

    /**
     * Also run after a confirmed Pass, so the drawing area stays hidden until Start is tapped
     * again.
     */
    public Object Home$Initialize() { return call("Drawing_area", "Visible", false); }
    public Object Start$Click() { return call("Drawing_area", "Visible", true); }
    /**
     * No arguments, so call() picks a Clear method that takes no parameters.
     */
    public Object Clear$Click() { return call("Canvas1", "Clear"); }

    public Object Pass$Click() {
        // The third and fourth arguments are the button labels from the globals; false makes the
        // dialog not cancellable, so one of the two is chosen.
        return call("Notifier1", "ShowChooseDialog", "Clear the canvas for the next person?", "Pass",
                globalVarEnvironment.get(PASS_ON), globalVarEnvironment.get(KEEP_DRAWING), false);
    }

    public Object Notifier1$AfterChoosing(Object choice) {
        // Any other answer, such as Keep drawing, leaves the canvas as it is.
        if (!globalVarEnvironment.get(PASS_ON).equals(choice)) {
            return Values.empty;
        }
        // Clears before hiding, so the next person finds an empty canvas after tapping Start.
        call("Canvas1", "Clear");
        return Home$Initialize();
    }

    public Object Circle_btn$Click() {
        // true makes the dialog cancellable; the text entered arrives in Notifier1$AfterTextInput.
        return call("Notifier1", "ShowTextDialog", "Dot radius, in pixels:", "Circle size", true);
    }

    public Object Notifier1$AfterTextInput(Object response) {
        try {
            // Surrounding spaces are trimmed, so " 12 " gives 12.0; an empty or non-numeric reply
            // throws and falls through to the alert.
            float radius = Float.parseFloat(response.toString().trim());
            // Zero, negatives and NaN fail here and keep the old radius; the stored value is now a
            // Float, where it started as the Integer 5.
            if (radius > 0) {
                addToGlobalVarEnvironment(RADIUS, radius);
                return Values.empty;
            }
        } catch (NumberFormatException notANumber) {
        }
        return call("Notifier1", "ShowAlert", "The radius must be a positive number.");
    }

    public Object Canvas1$Touched(Object x, Object y, Object touchedAnySprite) {
        // The current radius global sets the dot's size, and true asks for a filled circle.
        return call("Canvas1", "DrawCircle", x, y, globalVarEnvironment.get(RADIUS), true);
    }

    public Object Canvas1$Dragged(Object startX, Object startY, Object prevX, Object prevY, Object currentX,
                                  Object currentY, Object draggedAnySprite) {
        // Each drag step draws from the previous point to the current one, so a drag becomes a
        // chain of short segments and the start arguments go unused.
        return call("Canvas1", "DrawLine", prevX, prevY, currentX, currentY);
    }

    /**
     * Each colour button's handler copies that button's own background colour to Canvas1's paint.
     */
    public Object Black$Click() { return paintWith("Black"); }
    public Object White$Click() { return paintWith("White"); }
    public Object Red$Click() { return paintWith("Red"); }
    public Object Magenta$Click() { return paintWith("Magenta"); }
    public Object Violet$Click() { return paintWith("Violet"); }
    public Object Purple$Click() { return paintWith("Purple"); }
    public Object Indigo$Click() { return paintWith("Indigo"); }
    public Object SkyBlue$Click() { return paintWith("SkyBlue"); }
    public Object Teal$Click() { return paintWith("Teal"); }
    public Object DarkGreen$Click() { return paintWith("DarkGreen"); }
    public Object Green$Click() { return paintWith("Green"); }
    public Object LightGreen$Click() { return paintWith("LightGreen"); }
    public Object Yellow$Click() { return paintWith("Yellow"); }
    public Object LightOrange$Click() { return paintWith("LightOrange"); }
    public Object Orange$Click() { return paintWith("Orange"); }
    public Object DarkOrange$Click() { return paintWith("DarkOrange"); }
    public Object Brown$Click() { return paintWith("Brown"); }
    public Object Grey$Click() { return paintWith("Grey"); }
    public Object DarkGrey$Click() { return paintWith("DarkGrey"); }
}
