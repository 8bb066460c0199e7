package unnamed

abstract class ComponentHostBase : Router() {

    /**
     * Reading comp before attach throws UninitializedPropertyAccessException.
     */
    lateinit var comp: BookColumnsFragment

    open fun setInitialItems(list: List<FileRef>) {}

    open fun onActiveChanged(active: Boolean) {}

    open fun attach(component: BookColumnsFragment) {
        comp = component
    }

    open fun onEnter() {}

    open fun onLeave() {}

    /**
     * By default there are no items.
     */
    open fun getItem(position: Int): FileRef? = null

    open fun handlesBack(): Boolean = false

}
