/*
 * BaseChannel subclass that carries a KeyParams value fixed at construction; the boolean goes to
 * the superclass.
 */
package unnamed;

public class StatefulHolder extends BaseChannel {
    public final KeyParams state;

    public StatefulHolder(boolean id, KeyParams keyEvent) {
        super(id);
        this.state = keyEvent;
    }

    public KeyParams getState() {
        return state;
    }
}
