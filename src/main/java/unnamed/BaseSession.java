package unnamed;

/**
 * A loaded state of the files on disk: it stays loaded until a file change is broadcast after it
 * was made, then a reader loads it again.
 */
public abstract class BaseSession {
    public final int mark = FileMessage.Companion.getFILE_MSG_TYPE().getValue();

    /** Whether no file change was broadcast since this state was loaded. */
    public boolean isLoaded() {
        return mark == FileMessage.Companion.getFILE_MSG_TYPE().getValue();
    }
}
