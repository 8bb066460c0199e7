/*
 * Drives a clickable reward view by forwarding lifecycle events, clicks, tint and data updates to
 * a presenter built from a registry factory. attach must be called first: it records the activity
 * and optional hidden-aware fragment, creates the presenter, and observes the repository's live
 * data. Each data change and each fragment hide or show pushes state into the presenter and
 * refreshes it. canShow and isInvalid combine the activity's and fragment's finishing, hidden and
 * started states so callers can decide whether the view may be shown.
 */
package core.writer.activity.main.ad

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import b8.LifecycleAware
import b8.PresenterHolder
import b8.bind
import cc.HiddenAwareFragment
import fc.AppComponent
import ke.TintTarget
import l9.Source
import rc.RewardBinding
import u7.StartAble
import va.Presenter
import va.RewardPresenter
import vc.PresenterRegistry

class RewardButton @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleAware, TintTarget, View.OnClickListener {

    /**
     * Set only by attach; before that, getActivity and everything built on it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: AppCompatActivity
    private var frag: HiddenAwareFragment? = null
    /**
     * Stays null until the fragment reports its first hide or show; isFragHidden treats null as
     * visible.
     */
    private var fragHidden: Boolean? = null
    private var disableEffect: Boolean = false
    lateinit var tag: String
    private lateinit var binding: RewardBinding
    private var clickCallback: (() -> Boolean)? = null

    private var tint: ColorStateList? = null

    /**
     * The holder passes the presenter class; a missing factory or a null result fails with
     * IllegalStateException, otherwise the new presenter is attached to this button.
     */
    private val presenter: PresenterHolder<Presenter> = PresenterHolder { kls ->
        val instance = (PresenterRegistry.factories[kls] as (() -> Any?)?)?.invoke()
                ?: error("Failed to create instance for class $kls")
        (instance as Presenter).apply {
            attachTo(this@RewardButton)
        }
    }

    /**
     * Only resume, pause and destroy reach the presenter; every other event is ignored.
     */
    public override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                presenter.get().setResumed(true)
            }

            Lifecycle.Event.ON_PAUSE -> {
                presenter.get().setResumed(false)
            }

            Lifecycle.Event.ON_DESTROY -> {
                presenter.get().onDestroy()
            }

            else -> {}
        }
    }

    fun destroyPresenter() {
        presenter.get().onDestroy()
    }

    /**
     * Unlike setTint, which only stores the value, this also pushes the tint to the presenter.
     */
    override fun applyTint(tint: ColorStateList?) {
        this.tint = tint
        presenter.get().setTint(tint)
    }

    fun updateView() {
        presenter.get().refresh()
    }

    fun isFragHidden(): Boolean {
        return fragHidden == true
    }

    fun getActivity(): AppCompatActivity {
        return activity
    }

    fun getBinding(): RewardBinding {
        return binding
    }

    fun getClickCallback(): (() -> Boolean)? {
        return clickCallback
    }

    fun getDisableEffect(): Boolean {
        return disableEffect
    }

    fun getEnterFrom(): Source {
        return enterFrom
    }

    fun getFrag(): HiddenAwareFragment? {
        return frag
    }

    fun getFragHidden(): Boolean? {
        return fragHidden
    }

    fun getFragmentManager(): FragmentManager {
        return getActivity().supportFragmentManager
    }

    /**
     * Throws ClassCastException if the attached activity does not implement StartAble.
     */
    fun getStartAble(): StartAble {
        return getActivity() as StartAble
    }

    fun getTint(): ColorStateList? {
        return tint
    }

    /**
     * The owner's simple class name becomes the tag, and the activity is stored before the
     * presenter is created.
     */
    fun attach(activity: AppCompatActivity, owner: LifecycleOwner) {
        tag = owner.javaClass.simpleName
        setActivity(activity)
        presenter.attach(RewardPresenter::class.java)
        if (owner is HiddenAwareFragment) {
            setFrag(owner)
            // Hide or show events from the fragment update fragHidden and refresh the presenter at
            // once.
            owner.setHiddenListener {
                setFragHidden(it)
                updateView()
            }
        }
        owner.lifecycle.bind(this)
        // The observer ignores the emitted value and reads currentData from the repository
        // instead; LiveData calls it only while the owner is started, and removes it when the
        // owner is destroyed.
        AppComponent.instance().repository().liveData().observe(owner) {
            presenter.get()
                    .setData(AppComponent.instance().repository().currentData())
            updateView()
        }
        setOnClickListener(this)
    }

    /**
     * With a fragment, the view is invalid if the activity is finishing, or if the fragment has no
     * activity (it is detached) or that activity is finishing; without one, only the activity
     * counts.
     */
    fun isInvalid(): Boolean {
        if (frag != null) {
            if (getActivity().isFinishing) {
                return true
            }
            val fragAct = frag!!.activity
            return fragAct == null || fragAct.isFinishing
        }
        return getActivity().isFinishing
    }

    override fun onClick(v: View) {
        presenter.get().onClick()
    }

    /**
     * The binding exists only after inflation finishes; getBinding throws if it is called earlier.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        val b = RewardBinding.bind(this)
        setBinding(b)
    }

    fun setActivity(activity: AppCompatActivity) {
        this.activity = activity
    }

    fun setBinding(binding: RewardBinding) {
        this.binding = binding
    }

    fun setClickCallback(clickCallback: (() -> Boolean)?) {
        this.clickCallback = clickCallback
    }

    fun setDisableEffect(disableEffect: Boolean) {
        this.disableEffect = disableEffect
    }

    /**
     * Stays COMMON unless setEnterFrom is called.
     */
    private var enterFrom: Source = Source.COMMON

    fun setEnterFrom(from: Source) {
        this.enterFrom = from
    }

    fun setFrag(frag: HiddenAwareFragment?) {
        this.frag = frag
    }

    fun setFragHidden(fragHidden: Boolean?) {
        this.fragHidden = fragHidden
    }

    fun setTint(tint: ColorStateList?) {
        this.tint = tint
    }

    /**
     * A visible fragment in a RESUMED activity with its own state only CREATED gives false; once
     * the fragment reaches STARTED it gives true.
     */
    fun canShow(): Boolean {
        return !isFragHidden() && !isInvalid()
                && getActivity().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                && (frag == null
                || frag!!.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
    }
}
