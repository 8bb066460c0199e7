/*
 * Instantiates an InputMergerBase by class name through its no-argument constructor, logging
 * failures under a shared tag.
 */
package unnamed;

public final class InputMergerLoader {

    public static final String TAG;


    static {
        String tagWithPrefix = Logger2.createTag("InputMerger");
        TAG = tagWithPrefix;
    }

    public static final InputMergerBase createInputMerger(String className) {
        try {
            return (InputMergerBase) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Exception exception) {
            Logger2.getInstance().error(TAG, "Trouble instantiating " + className, exception);
            return null;
        }
    }
}
