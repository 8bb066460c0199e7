package unnamed;

/** The reader page's list: a text's lines, each drawn by the given row delegate. */
public final class ReaderAdapter extends MultiTypeAdapter {
    public ReaderAdapter(ItemDelegate<String, ?> line) {
        register(String.class, line);
    }

    @Override
    public String get(int position) {
        Object item = kotlin.collections.CollectionsKt.getOrNull(getItems(), position);
        return item instanceof String ? (String) item : null;
    }
}
