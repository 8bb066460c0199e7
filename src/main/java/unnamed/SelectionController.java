/*
 * Adapter that renders TextMatch items with an ActionButtonDelegate registered at construction,
 * and stores a callback taking an Integer and a TextMatch. The callback starts null, and nothing
 * in this class calls it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectionController extends MultiTypeAdapter {
    public Function2<? super Integer, ? super TextMatch, Unit> callback;

    public SelectionController() {
        register(TextMatch.class, new ActionButtonDelegate());
    }

    public final Function2<Integer, TextMatch, Unit> getCallback() {
        return (Function2<Integer, TextMatch, Unit>) this.callback;
    }

    public final void setCallback(Function2<? super Integer, ? super TextMatch, Unit> binaryFunction) {
        this.callback = binaryFunction;
    }
}
