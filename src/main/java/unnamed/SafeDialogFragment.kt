/*
 * Base for dialog fragments that logs rather than throws when show or dismiss fails. It applies a
 * DialogStyle at each step: the style before the dialog exists, window features once it is
 * created, layout params after the activity is created, and touch feedback on the view.
 * isPersisted, saved under "persist", decides whether a restored dialog survives. If it is false,
 * the dialog dismisses itself on restore and on configuration changes.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import core.base.arch.BaseApp

abstract class SafeDialogFragment : EventBusDialogFragment(), HandlerProvider, RefreshCallback,
    ActivityLauncher, Visitor2 {

    /**
     * When set through visit, this replaces the default content view in onCreateView.
     */
    open var viewFactory: ViewCreator? = null
        protected set
    open val options = DialogStyle()

    open var isPersisted: Boolean = false

    override val parts = mutableMapOf<String, Any>()

    private var started: Boolean = false
    private var systemUiApplied: Boolean = false
    private var dialogShown: Boolean = false

    fun shouldPersist(): Boolean = isPersisted

    /**
     * Runs at most once per instance, and only for an activity that ActivityUtils reports as
     * immersive.
     */
    private fun applyImmersiveMode() {
        if (systemUiApplied) return
        systemUiApplied = true
        (activity?.takeIf(ActivityUtils::isImmersive))?.apply {
            window.
            decorView.systemUiVisibility = 0x1606
        }
    }

    override fun refresh() {}

    override fun dismiss() {
        applyImmersiveMode()
        try {
            // A persisted dialog uses the normal dismiss. Others use dismissAllowingStateLoss, so
            // dismissing after the state is saved does not throw.
            if (shouldPersist()) super.dismiss() else dismissAllowingStateLoss()
        } catch (ex: Exception) {
            Diagnostics.logger().error(ex, "dismiss: Failed to perform dismiss for dialog $this")
        }
    }

    /**
     * Falls back to the superclass theme when the resolver returns null.
     */
    override fun getTheme(): Int =
        Diagnostics.themeResolver().resolve(this) ?: super.getTheme()

    /**
     * Uses the application object as the context when the fragment has no activity.
     */
    override fun newIntent(c: Class<*>): Intent = Intent(activity ?: BaseApp.getInstance(), c)

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        dialog?.let { dialogValue -> applyLayoutParams(options, dialogValue) }
    }

    override fun onCancel(di: DialogInterface) {
        applyImmersiveMode()
        super.onCancel(di)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (!shouldPersist()) dismiss()
    }

    /**
     * A restored bundle without a true "persist" flag closes the dialog and returns false, which
     * stops initialization. A null bundle, as on first creation, goes straight to the superclass.
     */
    override fun shouldInitialize(bundle: Bundle?): Boolean {
        bundle?.let {
            isPersisted = it.getBoolean("persist")
            if (!shouldPersist()) {
                setDismissOnFailure(false)
                super.dismiss()
                return false
            }
        }
        return super.shouldInitialize(bundle)
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        applyStyle(options, this)
        return super.onCreateDialog(bundle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (options.noTitle) {
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        viewFactory?.let { return it.createView(inflater, container) }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun setResultListener(listener: ResultListener5): SafeDialogFragment {
        super.setResultListener(listener)
        return this
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("persist", shouldPersist())
    }

    /**
     * On the first start, this only records started. On a later start, once the dialog exists,
     * animations are cleared while super.onStart shows the window. animStyle is then restored 100
     * ms later, so the restarted dialog appears without its animation.
     */
    override fun onStart() {
        val animationStyle = options.animStyle
        if (dialogShown && started && animationStyle != null) {
            dialog?.window?.setWindowAnimations(0)
            super.onStart()
            getHandler(this).postDelayed({ setWindowAnimation(this, animationStyle) }, 100L)
        } else {
            super.onStart()
            started = true
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        bindView(this)
        applyTouchFeedback(options,this, view)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (ex: Exception) {
            Diagnostics.logger().error(ex, "show: Failed to show dialog $this with tag $tag")
        }
    }

    override fun visit(
        factory: ViewCreator) {
        viewFactory = factory
    }

    /**
     * dialogShown gates the animation handling in onStart.
     */
    override fun onDialogCreated(savedInstanceState: Bundle?, dialog: Dialog) {
        super.onDialogCreated(savedInstanceState, dialog)
        dialogShown = true
        applyWindowFeatures(options, dialog)
    }

    companion object {
        private fun setWindowAnimation(dialog: SafeDialogFragment, animationStyle: Int) {
            dialog.dialog?.window?.setWindowAnimations(animationStyle)
        }
    }

}
