/*
 * Wraps a Dispatcher as a context element keyed by its own companion object.
 */
package unnamed

internal class DispatcherElement(
  public val executor: Dispatcher
) : Element2 {
  override val key: Context2.Key2<DispatcherElement>
    get() = DispatcherElement

  internal companion object Key : Context2.Key2<DispatcherElement>
}
