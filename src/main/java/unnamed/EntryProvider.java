/*
 * Abstract supplier of a use case mapping feedback parameters to a string.
 */
package unnamed;

public abstract class EntryProvider {
    public abstract UseCase<FeedbackParams, String> getEntries();
}
