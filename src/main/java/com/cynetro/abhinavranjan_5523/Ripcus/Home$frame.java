/*
 * Adapts Kawa's generic procedure-call protocol to the Home screen by using the integer selector
 * carried by each ModuleMethod to pick a target. The match methods check argument types without
 * calling anything, store the arguments, procedure and pc in a CallContext, and return 0, or a
 * negative code on a type mismatch. The apply methods cast the arguments and call either the Home
 * instance held in $main or a static lambda on Home. Selectors are grouped by arity (none, one,
 * two, three, four, and a seven-element array for selector 110), and any selector a method does
 * not list is passed to the ModuleBody superclass. Calls that yield nothing return Values.empty,
 * and boolean results come back as Boolean.TRUE or Boolean.FALSE.
 */
package com.cynetro.abhinavranjan_5523.Ripcus;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

// Routes Kawa ModuleMethod calls, identified by selector, to the matching Home method.
public class Home$frame extends ModuleBody {
    /**
     * Must refer to a Home before any apply method reaches an instance-method case, or that call
     * throws NullPointerException; the static lambda cases in apply0 never read it.
     */
    Home $main;

    /**
     * Handles one-argument calls: selectors whose target needs a Bundle or Symbol cast the
     * argument first, and all other selectors hand it over unchanged.
     */
    public Object apply1(ModuleMethod method, Object arg) throws Throwable {
        switch (method.selector) {
            case 1:
                return this.$main.getSimpleName(arg);
            case 2:
                Bundle savedState;
                try {
                    // A null argument passes this cast, so a direct apply1 call can hand null to
                    // onCreate; only match1 rejects null, through its instanceof test.
                    savedState = (Bundle) arg;
                } catch (ClassCastException e) {
                    // WrongType carries the procedure name and the 1-based position of the bad
                    // argument, so a mismatch surfaces as a typed error instead of a raw
                    // ClassCastException.
                    throw new WrongType(e, "onCreate", 1, arg);
                }

                this.$main.onCreate(savedState);
                return Values.empty;
            case 3:
                this.$main.androidLogForm(arg);
                return Values.empty;
            case 5:
                Symbol lookupName;
                try {
                    lookupName = (Symbol) arg;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, arg);
                }

                // One-argument lookup; selector 5 also has a two-argument form in apply2 that
                // forwards an extra value to the same-named method.
                return this.$main.lookupInFormEnvironment(lookupName);
            case 7:
                Symbol boundName;
                try {
                    boundName = (Symbol) arg;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
                }

                // The primitive boolean is boxed into the shared Boolean.TRUE or Boolean.FALSE
                // constants rather than a new Boolean object.
                return this.$main.isBoundInFormEnvironment(boundName) ? Boolean.TRUE : Boolean.FALSE;
            case 12:
                this.$main.addToFormDoAfterCreation(arg);
                return Values.empty;
            case 13:
                this.$main.sendError(arg);
                return Values.empty;
            case 14:
                // No cast happens here, so any Object reaches processException, whereas match1
                // admits only a Throwable for this selector.
                this.$main.processException(arg);
                return Values.empty;
            case 125:
                // Unlike the other one-argument handlers, the Notifier1 handlers return their own
                // result instead of Values.empty.
                return this.$main.Notifier1$AfterChoosing(arg);
            case 126:
                return this.$main.Notifier1$AfterTextInput(arg);
            default:
                // Selectors not listed here, including those of other arities, are left to
                // ModuleBody's own apply1.
                return super.apply1(method, arg);
        }
    }

    // A negative result reports a type mismatch for the argument at the encoded position.
    public int match1(ModuleMethod proc, Object arg, CallContext context) {
        // On success every branch stores the argument in value1, records the procedure, and sets
        // pc to 1 for the single stored value.
        switch (proc.selector) {
            case 1:
            case 3:
            case 12:
            case 13:
            case 125:
            case 126:
                // These selectors take any value, null included, since their apply1 cases do no
                // cast.
                context.value1 = arg;
                context.proc = proc;
                context.pc = 1;
                return 0;
            case 2:
                if (!(arg instanceof Bundle)) {
                    // instanceof is false for null, so a null Bundle is refused here even though
                    // the plain cast in apply1 would accept it.
                    return -786431;
                } else {
                    context.value1 = arg;
                    context.proc = proc;
                    context.pc = 1;
                    return 0;
                }
            case 5:
            case 7:
                if (!(arg instanceof Symbol)) {
                    return -786431;
                } else {
                    context.value1 = arg;
                    context.proc = proc;
                    context.pc = 1;
                    return 0;
                }
            case 14:
                // Stricter than apply1, which forwards this argument uncast; a non-Throwable fails
                // only when the call goes through match1.
                if (!(arg instanceof Throwable)) {
                    return -786431;
                } else {
                    context.value1 = arg;
                    context.proc = proc;
                    context.pc = 1;
                    return 0;
                }
            default:
                return super.match1(proc, arg, context);
        }
    }

    /**
     * Handles two-argument calls; only the first argument is ever cast, always to Symbol, and the
     * second is forwarded as it is.
     */
    public Object apply2(ModuleMethod method, Object first, Object second) throws Throwable {
        switch (method.selector) {
            case 4:
                Symbol envName;
                try {
                    envName = (Symbol) first;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-form-environment", 1, first);
                }

                this.$main.addToFormEnvironment(envName, second);
                return Values.empty;
            case 5:
                Symbol lookupName;
                try {
                    lookupName = (Symbol) first;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, first);
                }

                // The two-argument lookup forwards the second value unchanged alongside the
                // Symbol.
                return this.$main.lookupInFormEnvironment(lookupName, second);
            case 8:
                Symbol globalName;
                try {
                    globalName = (Symbol) first;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-global-var-environment", 1, first);
                }

                this.$main.addToGlobalVarEnvironment(globalName, second);
                return Values.empty;
            case 9:
                // Selectors 9, 11 and 17 pass both arguments through with no cast at all.
                this.$main.addToEvents(first, second);
                return Values.empty;
            case 11:
                this.$main.addToGlobalVars(first, second);
                return Values.empty;
            case 17:
                return this.$main.lookupHandler(first, second);
            default:
                return super.apply2(method, first, second);
        }
    }

    /**
     * Returns 0 after storing both values in value1 and value2 with pc 2, or a negative code when
     * a Symbol-typed first argument is wrong.
     */
    public int match2(ModuleMethod proc, Object first, Object second, CallContext context) {
        switch (proc.selector) {
            case 4:
            case 5:
            case 8:
                // Selectors 4, 5 and 8 need a Symbol first argument; when it is one, control falls
                // through with no break into the storing code of selectors 9, 11 and 17, and the
                // second argument is never checked. Example: selector 8 with a Symbol and any
                // value stores both and returns 0, while a String first argument returns -786431
                // and stores nothing.
                if (!(first instanceof Symbol)) {
                    return -786431;
                }
            case 9:
            case 11:
            case 17:
                context.value1 = first;
                context.value2 = second;
                context.proc = proc;
                context.pc = 2;
                return 0;
            default:
                return super.match2(proc, first, second, context);
        }
    }

    /**
     * Handles four-argument calls: selector 10 forwards the values as they are, and selectors 15
     * and 16 cast them to the types their dispatch methods take.
     */
    public Object apply4(ModuleMethod method, Object first, Object second, Object third, Object fourth) throws Throwable {
        switch (method.selector) {
            case 10:
                // No casts are made, matching match4, which also accepts any four values for this
                // selector.
                this.$main.addToComponents(first, second, third, fourth);
                return Values.empty;
            case 15:
                Component eventComponent;
                try {
                    // The four casts run in order, so the first mismatch wins and its position, 1
                    // to 4, goes into the WrongType.
                    eventComponent = (Component) first;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 1, first);
                }

                String componentName;
                try {
                    componentName = (String) second;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 2, second);
                }

                String eventName;
                try {
                    eventName = (String) third;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 3, third);
                }

                Object[] eventArgs;
                try {
                    // A non-array object fails here, but a null fourth argument passes the cast
                    // and reaches dispatchEvent.
                    eventArgs = (Object[]) fourth;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 4, fourth);
                }

                // The boolean result is boxed into the shared Boolean constants, as in the
                // is-bound case of apply1.
                return this.$main.dispatchEvent(eventComponent, componentName, eventName, eventArgs) ? Boolean.TRUE : Boolean.FALSE;
            case 16:
                Component genericComponent;
                try {
                    genericComponent = (Component) first;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchGenericEvent", 1, first);
                }

                String genericEventName;
                try {
                    genericEventName = (String) second;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchGenericEvent", 2, second);
                }

                // Only the exact Boolean.FALSE object counts as false.
                boolean notAlreadyHandled = third != Boolean.FALSE;
                Object[] genericArgs;
                try {
                    genericArgs = (Object[]) fourth;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchGenericEvent", 4, fourth);
                }

                // Nothing from dispatchGenericEvent is forwarded; this selector always answers
                // Values.empty.
                this.$main.dispatchGenericEvent(genericComponent, genericEventName, notAlreadyHandled, genericArgs);
                return Values.empty;
            default:
                return super.apply4(method, first, second, third, fourth);
        }
    }

    /**
     * Checks four-argument calls; on success all four values go into value1 to value4 with pc 4,
     * and a mismatch returns a code that names the failing argument.
     */
    public int match4(ModuleMethod proc, Object first, Object second, Object third, Object fourth, CallContext context) {
        switch (proc.selector) {
            case 10:
                context.value1 = first;
                context.value2 = second;
                context.value3 = third;
                context.value4 = fourth;
                context.proc = proc;
                context.pc = 4;
                return 0;
            case 15:
                if (!(first instanceof Component)) {
                    // The returned code rises by one for each later argument: -786431 for the
                    // first, -786430 for the second, -786429 for the third and -786428 for the
                    // fourth, the same positions apply4 gives to WrongType.
                    return -786431;
                } else {
                    // Values are stored as each check passes, so a failure at a later argument
                    // leaves earlier value slots filled but returns before proc and pc are set.
                    context.value1 = first;
                    if (!(second instanceof String)) {
                        return -786430;
                    } else {
                        context.value2 = second;
                        if (!(third instanceof String)) {
                            return -786429;
                        } else {
                            context.value3 = third;
                            if (!(fourth instanceof Object[])) {
                                return -786428;
                            } else {
                                context.value4 = fourth;
                                context.proc = proc;
                                context.pc = 4;
                                return 0;
                            }
                        }
                    }
                }
            case 16:
                if (!(first instanceof Component)) {
                    return -786431;
                } else {
                    context.value1 = first;
                    if (!(second instanceof String)) {
                        return -786430;
                    } else {
                        context.value2 = second;
                        // In this selector the third (a flag of any value) and fourth arguments are
                        // stored without a type check.
                        context.value3 = third;
                        context.value4 = fourth;
                        context.proc = proc;
                        context.pc = 4;
                        return 0;
                    }
                }
            default:
                return super.match4(proc, first, second, third, fourth, context);
        }
    }

    /**
     * Handles calls with no arguments; most selectors call a static lambda on Home, while the
     * Click handlers, Home$Initialize and $define go through $main.
     */
    public Object apply0(ModuleMethod method) throws Throwable {
        switch (method.selector) {
            case 18:
                return Home.lambda2();
            case 19:
                // The result of $define is not returned: break leaves the switch and the method
                // ends with Values.empty.
                this.$main.$define();
                break;
            case 20:
                return Home.lambda3();
            case 21:
                return Home.lambda4();
            case 22:
                return Home.lambda5();
            case 23:
                return Home.lambda6();
            case 24:
                return Home.lambda7();
            case 25:
                return this.$main.Home$Initialize();
            case 26:
                return Home.lambda8();
            case 27:
                return Home.lambda9();
            case 28:
                return Home.lambda10();
            case 29:
                return Home.lambda11();
            case 30:
                return Home.lambda12();
            case 31:
                return Home.lambda13();
            case 32:
                return Home.lambda14();
            case 33:
                return Home.lambda15();
            case 34:
                // Click handlers return whatever the Home method returns, not Values.empty.
                return this.$main.Start$Click();
            case 35:
                return Home.lambda16();
            case 36:
                return Home.lambda17();
            case 37:
                return this.$main.Pass$Click();
            case 38:
                return Home.lambda18();
            case 39:
                return Home.lambda19();
            case 40:
                return Home.lambda20();
            case 41:
                return Home.lambda21();
            case 42:
                return Home.lambda22();
            case 43:
                return Home.lambda23();
            case 44:
                return Home.lambda24();
            case 45:
                return Home.lambda25();
            case 46:
                return Home.lambda26();
            case 47:
                return Home.lambda27();
            case 48:
                return Home.lambda28();
            case 49:
                return Home.lambda29();
            case 50:
                return Home.lambda30();
            case 51:
                return Home.lambda31();
            case 52:
                return this.$main.Black$Click();
            case 53:
                return Home.lambda32();
            case 54:
                return Home.lambda33();
            case 55:
                return this.$main.White$Click();
            case 56:
                return Home.lambda34();
            case 57:
                return Home.lambda35();
            case 58:
                return this.$main.Red$Click();
            case 59:
                return Home.lambda36();
            case 60:
                return Home.lambda37();
            case 61:
                return this.$main.Magenta$Click();
            case 62:
                return Home.lambda38();
            case 63:
                return Home.lambda39();
            case 64:
                return this.$main.Violet$Click();
            case 65:
                return Home.lambda40();
            case 66:
                return Home.lambda41();
            case 67:
                return this.$main.Purple$Click();
            case 68:
                return Home.lambda42();
            case 69:
                return Home.lambda43();
            case 70:
                return this.$main.Indigo$Click();
            case 71:
                return Home.lambda44();
            case 72:
                return Home.lambda45();
            case 73:
                return this.$main.SkyBlue$Click();
            case 74:
                return Home.lambda46();
            case 75:
                return Home.lambda47();
            case 76:
                return this.$main.Teal$Click();
            case 77:
                return Home.lambda48();
            case 78:
                return Home.lambda49();
            case 79:
                return this.$main.DarkGreen$Click();
            case 80:
                return Home.lambda50();
            case 81:
                return Home.lambda51();
            case 82:
                return this.$main.Green$Click();
            case 83:
                return Home.lambda52();
            case 84:
                return Home.lambda53();
            case 85:
                return this.$main.LightGreen$Click();
            case 86:
                return Home.lambda54();
            case 87:
                return Home.lambda55();
            case 88:
                return this.$main.Yellow$Click();
            case 89:
                return Home.lambda56();
            case 90:
                return Home.lambda57();
            case 91:
                return this.$main.LightOrange$Click();
            case 92:
                return Home.lambda58();
            case 93:
                return Home.lambda59();
            case 94:
                return this.$main.Orange$Click();
            case 95:
                return Home.lambda60();
            case 96:
                return Home.lambda61();
            case 97:
                return this.$main.DarkOrange$Click();
            case 98:
                return Home.lambda62();
            case 99:
                return Home.lambda63();
            case 100:
                return this.$main.Brown$Click();
            case 101:
                return Home.lambda64();
            case 102:
                return Home.lambda65();
            case 103:
                return this.$main.Grey$Click();
            case 104:
                return Home.lambda66();
            case 105:
                return Home.lambda67();
            case 106:
                return this.$main.DarkGrey$Click();
            case 107:
                return Home.lambda68();
            case 108:
                return Home.lambda69();
            // Selectors 109 and 110 are absent from this range because apply3 and applyN handle
            // them.
            case 111:
                return Home.lambda70();
            case 112:
                return Home.lambda71();
            case 113:
                return Home.lambda72();
            case 114:
                return Home.lambda73();
            case 115:
                return this.$main.Clear$Click();
            case 116:
                return Home.lambda74();
            case 117:
                return Home.lambda75();
            case 118:
                return this.$main.Circle_btn$Click();
            case 119:
                return Home.lambda76();
            case 120:
                return Home.lambda77();
            case 121:
                return Home.lambda78();
            case 122:
                return Home.lambda79();
            case 123:
                return Home.lambda80();
            case 124:
                return Home.lambda81();
            default:
                return super.apply0(method);
        }

        // Reached only by selector 19, since every other listed case returns from inside the
        // switch.
        return Values.empty;
    }

    /**
     * Accepts exactly the selectors apply0 lists, 18 to 108 and 111 to 124; with no arguments
     * there is nothing to type-check, so only proc and pc 0 are recorded.
     */
    public int match0(ModuleMethod proc, CallContext context) {
        switch (proc.selector) {
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
            case 71:
            case 72:
            case 73:
            case 74:
            case 75:
            case 76:
            case 77:
            case 78:
            case 79:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
            case 86:
            case 87:
            case 88:
            case 89:
            case 90:
            case 91:
            case 92:
            case 93:
            case 94:
            case 95:
            case 96:
            case 97:
            case 98:
            case 99:
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 106:
            case 107:
            case 108:
            case 111:
            case 112:
            case 113:
            case 114:
            case 115:
            case 116:
            case 117:
            case 118:
            case 119:
            case 120:
            case 121:
            case 122:
            case 123:
            case 124:
                context.proc = proc;
                context.pc = 0;
                return 0;
            default:
                return super.match0(proc, context);
        }
    }

    public Object apply3(ModuleMethod method, Object first, Object second, Object third) throws Throwable {
        // Only selector 109 takes three arguments, and all three are forwarded to Canvas1$Touched
        // uncast.
        return method.selector == 109 ? this.$main.Canvas1$Touched(first, second, third) : super.apply3(method, first, second, third);
    }

    public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
        // Reads args[0] through args[6], so the array needs at least seven elements: a shorter one
        // throws ArrayIndexOutOfBoundsException, and elements after the seventh are ignored.
        return method.selector == 110 ? this.$main.Canvas1$Dragged(args[0], args[1], args[2], args[3], args[4], args[5], args[6]) : super.applyN(method, args);
    }

    public int match3(ModuleMethod proc, Object first, Object second, Object third, CallContext context) {
        // Any three values are accepted for selector 109, mirroring the uncast forwarding in
        // apply3.
        if (proc.selector == 109) {
            context.value1 = first;
            context.value2 = second;
            context.value3 = third;
            context.proc = proc;
            context.pc = 3;
            return 0;
        } else {
            return super.match3(proc, first, second, third, context);
        }
    }

    public int matchN(ModuleMethod proc, Object[] args, CallContext context) {
        if (proc.selector == 110) {
            // The array reference itself is stored rather than split into value slots, its length
            // is not checked, and pc 5 marks the array form rather than an argument count.
            context.values = args;
            context.proc = proc;
            context.pc = 5;
            return 0;
        } else {
            return super.matchN(proc, args, context);
        }
    }
}
