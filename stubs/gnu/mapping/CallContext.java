// Stand-in for Kawa's gnu.mapping.CallContext: a match leaves the procedure, its arguments and
// their count (pc; 5 for the array form) here for the apply.
package gnu.mapping;

import gnu.expr.ModuleMethod;

public class CallContext {
    public ModuleMethod proc;
    public int pc;
    public Object value1, value2, value3, value4;
    public Object[] values;
}
