package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.Lifecycle

class LifecycleAwareFragmentView(
    private val presenter: ImportListener,
    view: View,
    context: Context
) : ActionButtonController(presenter, view, context), LifecycleListener {

    /**
     * Stays null until the first visibility callback; isVisible treats null as false.
     */
    private var visible: Boolean? = null
    private var visibilityListener: EventsOwner? = null
    private var lifecycleObserver: ListenerObserver? = null

    fun isVisible() = visible == true

    override fun applyState(active: Boolean, state: AdState) {
        super.applyState(active, state)
        getPresenter().onComplete()
    }

    override fun bind(owner: LifecycleProvider, type: EditorType) {
        super.bind(owner, type)

        // The visibility listener is registered only for BaseFragment5, while the lifecycle
        // observer below is attached for every owner.
        val fragment = getFragment(owner)
        if (fragment is BaseFragment5) {
            val listener = object : EventsOwner {
                override fun onVisibilityChanged(visible: Boolean) {
                    setVisible(visible)
                    getPresenter().onComplete()
                }
            }
            visibilityListener = listener
            fragment.addCallback(listener)
        }
        lifecycleObserver = LifecycleListeners.attach(owner.lifecycle, this)
    }

    override fun clearObservers(owner: LifecycleProvider) {
        super.clearObservers(owner)

        // Fields are cleared before removal, so a second call finds null and removes nothing
        // twice.
        val listener = visibilityListener
        visibilityListener = null
        val fragment = getFragment(owner)
        if (fragment is BaseFragment5) {
            if (listener != null) {
                fragment.removeCallback(listener)
            }
        }

        val observer = lifecycleObserver
        lifecycleObserver = null
        if (observer != null) {
            LifecycleListeners.detach(owner.lifecycle, observer)
        }
    }

    override fun dispatch(owner: LifecycleProvider, event: Lifecycle.Event) {
        getPresenter().dispatch(owner, event)
    }

    /**
     * Returns true only when not visible, an owner exists, is active, and its lifecycle is at
     * least STARTED; any other case returns false.
     */
    fun isLifecycleActive(): Boolean {
        when {
            isVisible() -> return false
            getOwner()?.let {
                if (it.isActive()) {
                    if (!it.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        return false
                    } else {
                        return true
                    }
                } else {
                    return false
                }
            } == null -> return false
        }
        return true
    }

    fun getPresenter(): ImportListener = presenter

    fun setVisible(visible: Boolean?) {
        this.visible = visible
    }

    companion object Factory {
        fun create(
            presenter: ImportListener,
            view: View,
            context: Context,
            attrs: AttributeSet?
        ): LifecycleAwareFragmentView {
            val controller =
                LifecycleAwareFragmentView(presenter, view, context)
            // Controller attributes are read before the presenter's, both from the same possibly
            // null set.
            controller.initAttributes(context, attrs)
            presenter.readAttributes(attrs)
            return controller
        }
    }
}
