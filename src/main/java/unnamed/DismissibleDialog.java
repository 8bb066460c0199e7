package unnamed;

/**
 * An editor part shown over the text (a panel or popup) that the file drawer closes when it opens.
 */
public interface DismissibleDialog {
    void dismiss();
}
