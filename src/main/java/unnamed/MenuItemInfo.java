/*
 * Describes a menu entry as a title plus an icon typed as WorkerController.
 */
package unnamed;

public interface MenuItemInfo {
    CharSequence getTitle();

    WorkerController getIcon();
}
