/*
 * On construction, registers five fragments and modules with the inherited ActionContext, in this
 * order.
 */
package unnamed

class ModuleRegistry : ActionContext() {
  companion object Companion

  init {
    register(ImageExportFragment())
    register(TunersFragment())
    register(TunerFragment())
    register(StreamerFragment())
    register(MiscModule())
  }
}
