package unnamed;

/**
 * Callback receiving a string and a TreeNode3 when an error occurs.
 */
public interface ErrorHandler {
    void onError(String paintIndicator, TreeNode3 event);
}
