/*
 * Callback contract, now deprecated, told when an action view expands or collapses.
 */
package unnamed;

@Deprecated
public interface ActionViewListener {

    void onActionViewExpanded();

    void onActionViewCollapsed();
}
