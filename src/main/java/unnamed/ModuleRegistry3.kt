/*
 * Action context that adds VolumeListFragment, ExportFragment and VolumeMenuFragment on
 * construction, in that order.
 */
package unnamed

class ModuleRegistry3 : ActionContext() {
    init {
        addItem(VolumeListFragment(), null)
        addItem(ExportFragment(), null)
        addItem(VolumeMenuFragment(), null)
    }

    companion object
}
