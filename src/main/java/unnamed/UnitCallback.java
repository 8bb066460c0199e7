/*
 * Function-like callback producing Unit; it declares no members of its own.
 */
package unnamed;

import kotlin.Unit;

public interface UnitCallback<V> extends KFunctionLike<Unit> {
}
