/*
 * An empty subclass that adds nothing to CloseableHolder.
 */
package unnamed;

public class CloseableViewModel extends CloseableHolder {
}
