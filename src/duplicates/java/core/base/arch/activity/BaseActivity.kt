/*
 * Base activity that localizes its context, prepares theme and orientation, and keeps flags for
 * the secure window, popup-queue restore and recreation. attachBaseContext wraps the incoming
 * context with the configured locale, and getResources and the cached inflater both read from that
 * wrapped base context. onCreate prepares orientation and theme before the framework's creation
 * step, then applies the secure flag, restores saved popup and process state, and may attach a
 * view tracker. onSaveInstanceState writes the state that a later onCreate reads back.
 */
package core.base.arch.activity

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import core.base.arch.BaseApp
import core.kit.arch.base.CoreActivity
import java.util.LinkedHashMap
import unnamed.ActivityUtils
import unnamed.AppConfig
import unnamed.Dispatchers
import unnamed.DialogFactory
import unnamed.LifecycleBinder
import unnamed.LocaleHelper
import unnamed.OrientationGuard
import unnamed.PartsHost
import unnamed.ProcessStateHelper
import unnamed.RefreshCallback
import unnamed.ReflectUtils
import unnamed.ResourceIds25
import unnamed.ThemeHelper
import unnamed.TransitionContext
import unnamed.TransitionNode
import unnamed.ViewTracker
import unnamed.WindowUtils

abstract class BaseActivity : CoreActivity(), PartsHost, RefreshCallback {
  companion object {
  }

  /**
   * Insertion-ordered map returned directly by getParts, so callers change this same instance.
   */
  private val parts = LinkedHashMap<String, Any?>()
  /**
   * Holds the unwrapped context passed to attachBaseContext until onDestroy clears it.
   */
  var attachedContext: Context? = null
    private set
  private var cachedInflater: LayoutInflater? = null

  /**
   * Read by setupTheme: true selects the landscape dispatcher and transition context, false
   * selects the portrait dispatcher.
   */
  open val landscapeOnly = true
  /**
   * When false, setupTheme stops right after ThemeHelper.applyTo.
   */
  open val themed = true

  /**
   * Set by blockSuperRecreate or smoothRecreate; while it is true, recreate() returns without
   * doing anything.
   */
  private var superRecreateBlocked = false
  /**
   * When set, onSaveInstanceState stores a flag that makes the next onCreate restore the popup
   * queue.
   */
  private var autoRestorePopup = false
  private var secureFlagAdded = false
  var isRecreating = false
    private set

  override fun attachBaseContext(newBase: Context?) {
    attachedContext = newBase
    val locale = AppConfig.settings.localeAppSettings.locale
    val context = newBase?.let { LocaleHelper.wrapContext(it, locale) }
    LocaleHelper.setDefaultLocale(locale)
    super.attachBaseContext(context)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Runs before super.onCreate so orientation and theme setup come before the framework's
    // creation step.
    OrientationGuard.prepare(this)
    setupTheme()

    super.onCreate(savedInstanceState)
    if (AppConfig.settings.isSecureWindowEnabled()) {
      window.addFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE)
      secureFlagAdded = true
    }

    // True only when autoRestorePopupQueue() was called on the instance that saved this state.
    if (savedInstanceState?.getBoolean("auto_attach_popup_queue") == true) {
      DialogFactory.restorePopupQueue(this)
    }
    ProcessStateHelper.restoreState(savedInstanceState)

    if (BaseApp.get().bridge.isViewTrackingEnabled()) {
      ActivityUtils.findRootView(this)?.let { root ->
        val tracker = ViewTracker()
        tracker.attach(window, root, "activity", ReflectUtils.describeObject(this))
        lifecycle?.let { LifecycleBinder.bind(it, tracker) }
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    attachedContext = null
  }

  override fun onResume() {
    super.onResume()
    // The setting is read again on each resume, so a change made while the activity was paused
    // applies when it returns.
    WindowUtils.setSecure(window, AppConfig.settings.isSecureWindowEnabled())
    refresh()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    if (autoRestorePopup) {
      outState.putBoolean("auto_attach_popup_queue", true)
    }
    ProcessStateHelper.saveState(outState)
  }

  override fun recreate() {
    // While blocked, isRecreating is also left unchanged.
    if (superRecreateBlocked) return
    isRecreating = true
    super.recreate()
  }

  fun autoRestorePopupQueue() { autoRestorePopup = true }

  fun blockSuperRecreate() { superRecreateBlocked = true }
  fun unblockSuperRecreate() { superRecreateBlocked = false }

  // Restarts the activity with its own intent instead of the framework recreate
  fun smoothRecreate() {
    // Blocking keeps a later recreate() call from also restarting this finishing instance; nothing
    // in this class unblocks it.
    isRecreating = true
    blockSuperRecreate()
    super.startActivity(intent)
    super.finish()
    overridePendingTransition(ResourceIds25.enterAnim, ResourceIds25.exitAnim)
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
  }

  fun setupTheme() {
    ThemeHelper.applyTo(this)

    if (themed.not()) return
    val listener = Dispatchers.listenerFor(this)
      .configure(TransitionNode.THEME, TransitionNode.THEME)

    if (landscapeOnly) {
      listener.setContext(TransitionContext.LANDSCAPE)
      Dispatchers.landscape().attachTo(this)
    } else {
      Dispatchers.portrait().attachTo(this)
    }
  }

  /**
   * Built once by cloning the base context's inflater into this activity, then reused.
   */
  override fun getLayoutInflater(): LayoutInflater {
    var inflater = cachedInflater
    if (inflater == null) {
      inflater = LayoutInflater.from(baseContext).cloneInContext(this)
      cachedInflater = inflater
    }
    return inflater
  }

  override fun getSystemService(name: String): Any? {
    // Sends inflater lookups, including LayoutInflater.from(this), to the cached clone.
    return if ("layout_inflater".equals(name)) {
      layoutInflater
    } else {
      return super.getSystemService(name)
    }
  }

  override fun refresh() {}

  override fun getParts(): MutableMap<String, Any?> = parts

  /**
   * Returns the resources of the locale-wrapped base context set in attachBaseContext.
   */
  override fun getResources(): Resources {
    return baseContext.resources
  }

  override fun setRequestedOrientation(requestedOrientation: Int) {
    // Orientation requests are dropped whenever OrientationGuard reports a block.
    if (OrientationGuard.shouldBlock(this)) return
    super.setRequestedOrientation(requestedOrientation)
  }
}
