/*
 * A Context2.Key2 typed to CoroutineContextElement that declares no members of its own.
 */
package unnamed;

public final class CoroutineContextElementKey implements Context2.Key2<CoroutineContextElement> {
}
