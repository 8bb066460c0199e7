package unnamed;

public final class InputMergerLoader {

    public static final String TAG;


    static {
        String tagWithPrefix = Logger2.createTag("InputMerger");
        TAG = tagWithPrefix;
    }

    /**
     * Builds the named class through its no-argument constructor; any failure, including a wrong
     * type, is logged and returns null.
     */
    public static final InputMergerBase createInputMerger(String str) {
        try {
            return (InputMergerBase) Class.forName(str).getDeclaredConstructor().newInstance();
        } catch (Exception exception) {
            Logger2.getInstance().error(TAG, "Trouble instantiating " + str, exception);
            return null;
        }
    }
}
