/*
 * Base router component holding a BaseFragment4 set by attachComponent; reading comp before that
 * throws. The release, refresh and clear hooks only pass this to ReflectUtils.describeObject.
 */
package unnamed

abstract class ComponentBase : Router() {
    lateinit var comp: BaseFragment4

    open fun releaseComponent() {
        ReflectUtils.describeObject(this)
    }

    open fun refreshComponent() {
        ReflectUtils.describeObject(this)
    }

    open fun attachComponent(component: BaseFragment4) {
        this.comp = component
    }

    open fun clearComponent() {
        ReflectUtils.describeObject(this)
    }
}
