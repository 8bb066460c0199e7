/*
 * Callback contract: an enabled flag, a page-selected notice with an index, and a pause notice.
 */
package unnamed;

public interface ItemCallback {
    boolean isEnabled();

    void onPageSelected(int i);

    void onPause();
}
