/*
 * A compound FrameLayout reads its tint attribute, inflates its own layout and forwards clicks,
 * tint changes, host lifecycle events and state updates to a RewardPresenter held in a Holder
 * whose factory is createPresenter. The host has to be wired with attach, which stores the owner,
 * optionally listens for hidden changes, binds the lifecycle, and installs one of two state
 * observers. detach, given the same owner, takes each stored listener, binding and observer,
 * clears the field and removes it. isOwnerStarted combines the hidden flag, the owner reference,
 * OwnerChecks and the lifecycle state into one gate.
 */
package core.writer.widget.reward

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import core.writer.widget.text.TimerTextView

import dl.Component

import dm.Scoped

import jd.Ids
import jd.Layouts
import jd.Styleables

import lc.Container

import lj.RewardState

import np.Provider

import oc.Bindable
import oc.Binding
import oc.Holder
import oc.LifecycleBinder
import oc.ViewEffects

import sm.RewardPresenter
import sm.Scope

import ub.StateOwner
import ub.Tintable
import ub.ViewLookup

import xe.FeatureKind

import xi.OwnerChecks
import xi.StateSources

import yi.Hideable

import yo.ScreenEvent

import cj.AppGraph

/**
 * Compound reward button.
 *
 * Behaviour is delegated to [RewardPresenter]. This class only manages view
 * wiring and lifecycle hooks.
 */
class RewardButton
    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : FrameLayout(context, attrs), Tintable, Bindable, Scoped, View.OnClickListener {
        // Dynamic value
        var tint: ColorStateList? = null

        // Hidden
        var fragHidden: Boolean? = null
        // Kept so that detach can remove the same listener instance that attach added.
        internal var fragListener: Hideable.Listener? = null

        // State
        internal var stateObs: Observer<RewardState>? = null
        // attach sets only one of stateObs and eventObs: stateObs when the owner is a StateOwner,
        // eventObs otherwise.
        internal var eventObs: Observer<ScreenEvent>? = null

        // Bind
        var owner: LifecycleOwner? = null
        // Kept so that detach can hand the same binding back to LifecycleBinder.unbind.
        internal var binding: Binding? = null

        // Scope
        private val _presenter: Holder<RewardPresenter> = Holder { createPresenter(it) }

        // Config
        var blinkEffectEnabled: Boolean = true
        var idleTintColor: ColorStateList? = null
        var feature: FeatureKind = FeatureKind.COMMON

        // The looked-up views exist only after readAttributes has inflated the layout into this
        // view.
        private val iconImgViewDelegate = lazyView<ImageView>(Ids.ICON_IMG)
        private val timerDelegate = lazyView<TimerTextView>(Ids.TIMER_TEXT)

        // The presenter holder is registered before the attributes are read and the layout is
        // inflated.
        init {
            _presenter.register(Scope::class.java)
            readAttributes(attrs)
        }

        private fun readAttributes(attrs: AttributeSet?) {
            // Both the default style attribute and the default style resource are 0, so only attrs
            // and the theme supply values; the TypedArray is recycled right after the single read.
            val ta = context.obtainStyledAttributes(attrs, Styleables.REWARD_BUTTON, 0, 0)
            idleTintColor = ta.getColorStateList(Styleables.TINT_INDEX)
            ta.recycle()
            // Passing this as the root attaches the inflated children directly to this
            // FrameLayout.
            inflate(context, Layouts.REWARD_BUTTON, this)
        }

        // -------------------------------------------------------------------------
        // Overrides
        // -------------------------------------------------------------------------

        override fun onClick(v: View) {
            _presenter.get().onClick()
        }

        // Only resume, pause and destroy reach the presenter; every other lifecycle event is
        // ignored.
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_RESUME -> _presenter.get().setResumed(true)
                Lifecycle.Event.ON_PAUSE -> _presenter.get().setResumed(false)
                Lifecycle.Event.ON_DESTROY -> _presenter.get().destroy()
                else -> Unit
            }
        }

        // -------------------------------------------------------------------------
        // View lookup
        // -------------------------------------------------------------------------

        override fun <T : View?> findView(id: Int): T = ViewLookup.find(this@RewardButton, id)

        val iconImgView: ImageView by iconImgViewDelegate

        fun <T : View?> lazyView(id: Int) = ViewLookup.lazy<T>(this@RewardButton, id)
        val timerTextView: TimerTextView by timerDelegate

        // -------------------------------------------------------------------------
        // Owner state
        // -------------------------------------------------------------------------

        val isOwnerStarted: Boolean
            get() {
                // The checks run in order and return on the first failure: a host that is resumed
                // but reported hidden still gives false.
                if (isHidden) return false
                val owner = this.owner ?: return false
                if (!OwnerChecks.isSupported(owner)) return false
                if (!owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return false
                return true
            }

        /**
         * Returns `true` when the owner is currently hidden from the user.
         */
        val isHidden: Boolean get() = fragHidden == true

        // -------------------------------------------------------------------------
        // Presenter
        // -------------------------------------------------------------------------

        fun refresh() {
            _presenter.get().refresh()
        }

        // -------------------------------------------------------------------------
        // Owner binding
        // -------------------------------------------------------------------------

        private fun getOwnerName(): String? = owner?.javaClass?.simpleName

        /**
         * Wires the button to its host [owner]:
         *  - Hidden state → [RewardPresenter.refresh]
         *  - Resume / Pause / Destroy → [onStateChanged]
         *  - State updates → [RewardPresenter.renderState]
         */
        fun attach(
            owner: LifecycleOwner,
            feature: FeatureKind,
        ) {
            // Both fields are overwritten, so detach can only remove what the latest attach
            // stored.
            this.owner = owner
            this.feature = feature

            // Hidden tracking
            if (owner is Hideable) {
                fragListener =
                    object : Hideable.Listener {
                        override fun onHiddenChanged(hidden: Boolean) {
                            // The flag is updated before refresh, so the refresh follows the new
                            // hidden state.
                            fragHidden = hidden
                            refresh()
                        }
                    }
                owner.addListener(fragListener!!)
            }

            // Lifecycle binding — the button reacts to the owner's resume, pause and destroy events.
            binding = LifecycleBinder.bind(owner.lifecycle, this)

            // StateOwner path — observe the owner's state directly
            if (owner is StateOwner) {
                val src = StateSources.forOwner(owner)
                stateObs =
                    Observer { state ->
                        _presenter.get().renderState(state)
                        // refresh runs after renderState, so each state update is rendered first
                        // and then refreshed.
                        refresh()
                    }
                src.state.observe(owner, stateObs!!)
            }
            // Other owners — re-read the shared state on each screen event
            else {
                // The observed source only signals; the event value is ignored, and the current
                // state is read again from the state factory on every emission.
                val state = AppGraph.component().getStateFactory().getLifecycleSource()
                eventObs =
                    Observer { _ ->
                        val s = AppGraph.component().getStateFactory().getState()
                        _presenter.get().renderState(s)
                        refresh()
                    }
                state.observe(owner, eventObs!!)
            }

            ViewEffects.schedule(this@RewardButton, this@RewardButton)
        }

        /**
         * Detaches from the host: removes listeners and observers, unbinds, and clears refs.
         */
        fun detach(owner: LifecycleOwner) {
            // Each field is read and cleared first, so it ends up null even when the owner does
            // not match the type needed for removal.
            val fl = fragListener
            fragListener = null
            if (owner is Hideable) {
                fl?.let(owner::removeListener)
            }

            val b = binding
            binding = null
            b?.let {
                LifecycleBinder.unbind(owner.lifecycle, it)
            }

            val so = stateObs
            val eo = eventObs
            stateObs = null
            eventObs = null
            // The early return skips the event-observer branch, which is harmless because attach
            // never sets both observers. If the owner is a StateOwner but no state observer was
            // stored, control falls through to the event-observer removal.
            if (owner is StateOwner && so != null) {
                StateSources.forOwner(owner).state.removeObserver(so)
                return
            }
            eo?.let { AppGraph.component().getStateFactory().getLifecycleSource().removeObserver(it) }
        }

        // -------------------------------------------------------------------------
        // Tintable
        // -------------------------------------------------------------------------

        override fun applyTint(color: ColorStateList?) {
            // The tint is stored on the view before it is forwarded to the presenter.
            tint = color
            _presenter.get().applyTint(color)
        }

        private companion object {
            @Suppress("UNCHECKED_CAST")
            fun RewardButton.createPresenter(type: Class<*>): RewardPresenter {
                // The provider is looked up by the class the holder passes in. A missing provider
                // gives null and ends in error, which throws IllegalStateException naming the
                // class.
                val def = Container.providers()[type]
                val created = (def as Provider<Component>?)?.invoke()
                // If the provider returns a Component that is not a RewardPresenter, the cast
                // throws. bind(this) runs before the instance is returned, so the holder only ever
                // hands out a presenter already bound to this button.
                return ((created ?: error("Failed to create instance for class $type")) as RewardPresenter).also {
                    it.bind(this)
                }
            }
        }
    }
