package unnamed;

/**
 * How many rows of a SelectableAdapter can be selected: none, one or several. Each mode makes the
 * selection holder that keeps its rows.
 */
public enum ChoiceMode {
    NONE,
    SINGLE,
    MULTI;

    public final <T> AdapterHolder<T> createHolder(SelectableAdapter<T, ?> adapter) {
        AdapterHolder<T> holder;
        if (this == SINGLE) {
            holder = new SingleSelectionList<>();
        } else if (this == MULTI) {
            holder = new MultiSelection<>();
        } else {
            holder = new AdapterHolder<>();
        }
        holder.setMode(this);
        holder.setAdapter(adapter);
        return holder;
    }
}
