// Stand-in for Kawa's gnu.mapping.CallContext (see gnu.expr.ModuleBody): where a match leaves the
// matched procedure, its arguments and their count (pc 0-4; 5 for the array form) for the apply.
package gnu.mapping;

import gnu.expr.ModuleMethod;

public class CallContext {
    public ModuleMethod proc;
    public int pc;
    public Object value1, value2, value3, value4;
    public Object[] values;
}
