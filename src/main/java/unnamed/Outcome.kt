/*
 * A load result tagged with its LoadStamp: either a typed value or a Throwable.
 */
package unnamed

sealed class Outcome(val owner: LoadStamp) {
    class Success<T>(
        owner: LoadStamp,
        val value: T
    ) :
        Outcome(owner)

    class Failure(
        owner: LoadStamp,
        val error: Throwable
    ) :
        Outcome(owner)
}
