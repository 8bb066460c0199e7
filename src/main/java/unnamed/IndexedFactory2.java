/*
 * Singleton factory mapping index 6 to NoteDialogRule and 7 to ActivityRouteHandler; createByIndex
 * returns null for any other index, while create hands such an index to IntArgumentErrors.fail.
 */
package unnamed;

public final class IndexedFactory2 {

    public static final IndexedFactory2 INSTANCE = new IndexedFactory2();

    public final IndexedItem create(int i) {
        IndexedItem byIndex = createByIndex(i);
        if (byIndex != null) {
            return byIndex;
        }
        IntArgumentErrors.fail("Unknown index: ", i);
        return null;
    }

    public final IndexedItem createByIndex(int i) {
        switch (i) {
            case 6:
                return new NoteDialogRule();
            case 7:
                return new ActivityRouteHandler();
            default:
                return null;
        }
    }
}
