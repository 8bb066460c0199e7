/*
 * A dialog that holds a FilterableRecyclerView and an optional predicate on integer positions,
 * both supplied through setters after construction.
 */
package unnamed;

import android.content.Context;

public final class FilterableLayoutView extends AppDialog {
    public FilterableRecyclerView layout;
    public UnaryFunction<? super Integer, Boolean> predicate;

    public FilterableLayoutView(Context context, int i) {
        super(context, i);
    }

    public final void setPredicate(UnaryFunction<? super Integer, Boolean> unaryFunction) {
        this.predicate = unaryFunction;
    }

    public final void setLayout(FilterableRecyclerView layout) {
        this.layout = layout;
    }

    public final FilterableRecyclerView getLayout() {
        // The field is read into a local once, so the null check and the return see the same
        // value; calling this before setLayout throws instead of returning null.
        FilterableRecyclerView layout = this.layout;
        if (layout != null) {
            return layout;
        }
        Objects2.throwUninitializedPropertyAccessException("layout");
        return null;
    }

    /**
     * With no predicate set every position is rejected; otherwise the predicate's answer for this
     * position is returned.
     */
    public final boolean accepts(int position) {
        UnaryFunction<? super Integer, Boolean> unaryFunction = this.predicate;
        if (unaryFunction != null) {
            return unaryFunction.invoke(position).booleanValue();
        }
        return false;
    }
}
