// Stand-in for Kawa's gnu.expr.ModuleMethod: a procedure a module body serves.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public class ModuleMethod {
    /** A match result with these bits above the low 12 reports a wrong type at that position. */
    private static final int NO_MATCH_BAD_TYPE = -786432;

    public final ModuleBody module;
    public final int selector;
    public final String name;

    public ModuleMethod(ModuleBody module, int selector, String name) {
        this.module = module;
        this.selector = selector;
        this.name = name;
    }

    /** The module matches args by their count, then applies them through the context. */
    public Object applyN(Object... args) throws Throwable {
        CallContext context = new CallContext();
        int match;
        switch (args.length) {
            case 0: match = module.match0(this, context); break;
            case 1: match = module.match1(this, args[0], context); break;
            case 2: match = module.match2(this, args[0], args[1], context); break;
            case 3: match = module.match3(this, args[0], args[1], args[2], context); break;
            case 4: match = module.match4(this, args[0], args[1], args[2], args[3], context); break;
            default: match = module.matchN(this, args, context);
        }
        if (match != 0) {
            if ((match & ~0xFFF) == NO_MATCH_BAD_TYPE) {
                throw new WrongType(null, name, match & 0xFFF, args[(match & 0xFFF) - 1]);
            }
            throw ModuleBody.notServed(this, args.length);
        }
        ModuleMethod proc = context.proc;
        switch (context.pc) {
            case 0: return module.apply0(proc);
            case 1: return module.apply1(proc, context.value1);
            case 2: return module.apply2(proc, context.value1, context.value2);
            case 3: return module.apply3(proc, context.value1, context.value2, context.value3);
            case 4: return module.apply4(proc, context.value1, context.value2, context.value3, context.value4);
            default: return module.applyN(proc, context.values);
        }
    }
}
