/*
 * Abstract base whose subclasses return a Converter4 typed over FeedbackParams and String.
 */
package unnamed;

public abstract class LabelSource {
    public abstract Converter4<FeedbackParams, String> getLabels();
}
