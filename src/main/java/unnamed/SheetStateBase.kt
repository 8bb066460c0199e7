/*
 * Sealed state type extending ResultBase whose only variant is the singleton DefaultState.
 */
package unnamed

sealed class SheetStateBase : ResultBase() {

    object DefaultState : SheetStateBase()
}
