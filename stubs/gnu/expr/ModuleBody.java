// Stand-in for Kawa's gnu.expr.ModuleBody: a subclass serves procedures by selector, its matchN
// accepting a call and its applyN running it.
package gnu.expr;

import gnu.mapping.CallContext;

public class ModuleBody {
    /** A match's answer when no procedure of the body takes that many arguments. */
    public static final int NO_MATCH = -1;

    public int match0(ModuleMethod proc, CallContext context) { return NO_MATCH; }
    public int match1(ModuleMethod proc, Object arg, CallContext context) { return NO_MATCH; }
    public int match2(ModuleMethod proc, Object first, Object second, CallContext context) { return NO_MATCH; }
    public int match3(ModuleMethod proc, Object first, Object second, Object third, CallContext context) { return NO_MATCH; }
    public int match4(ModuleMethod proc, Object first, Object second, Object third, Object fourth, CallContext context) { return NO_MATCH; }
    public int matchN(ModuleMethod proc, Object[] args, CallContext context) { return NO_MATCH; }
    /**
     * Unlike Kawa, whose fixed-count applies fall back on applyN and fail with WrongArguments only
     * when no form serves, each unserved apply here throws IllegalArgumentException at once.
     */
    public Object apply0(ModuleMethod method) throws Throwable { throw notServed(method, 0); }
    public Object apply1(ModuleMethod method, Object arg) throws Throwable { throw notServed(method, 1); }
    public Object apply2(ModuleMethod method, Object first, Object second) throws Throwable { throw notServed(method, 2); }
    public Object apply3(ModuleMethod method, Object first, Object second, Object third) throws Throwable { throw notServed(method, 3); }
    public Object apply4(ModuleMethod method, Object first, Object second, Object third, Object fourth) throws Throwable { throw notServed(method, 4); }
    public Object applyN(ModuleMethod method, Object[] args) throws Throwable { throw notServed(method, args.length); }

    static IllegalArgumentException notServed(ModuleMethod method, int count) {
        return new IllegalArgumentException(method.name + " takes no call with " + count + " arguments");
    }
}
