// Stand-in for Kawa's gnu.mapping.WrongType: the argument at a 1-based position has the wrong type.
package gnu.mapping;

public class WrongType extends IllegalArgumentException {
    public final int number;

    public WrongType(ClassCastException cause, String procname, int number, Object argValue) {
        super("argument " + number + " to " + procname + " has the wrong type: " + argValue, cause);
        this.number = number;
    }
}
