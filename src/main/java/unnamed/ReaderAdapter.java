package unnamed;

/** The reader page's list: a text's lines, each drawn by the given row delegate. */
public final class ReaderAdapter extends MultiTypeAdapter {
    public ReaderAdapter(ItemDelegate<String, ?> line) {
        register(String.class, line);
    }

    @Override
    public String get(int position) {
        Object item = position >= 0 && position < size() ? super.get(position) : null;
        return item instanceof String ? (String) item : null;
    }
}
