/*
 * Pairs a fixed Rebinder with a mutable boolean flag, initially false.
 */
package app.rebind;

public final class RebindHolder {

    public final Rebinder rebinder;
    public boolean flag;

    public RebindHolder(Rebinder rebinder) {
        this.rebinder = rebinder;
    }
}
