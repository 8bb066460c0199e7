/*
 * Holds either a success value or a Failure wrapping a Throwable in one field, telling them apart
 * by type: isSuccess, isFailure and exceptionOrNull each test whether value is a Failure. Failure
 * compares and hashes by its exception, so failures with equal exceptions are equal.
 */
package unnamed

import java.io.Serializable

@JvmInline
public value class Result6<out T>
@PublishedApi
internal constructor(
    @PublishedApi internal val value: Any?,
) : Serializable {
    public val isSuccess: Boolean get() = value !is Failure
    public val isFailure: Boolean get() = value is Failure

    public fun exceptionOrNull(): Throwable? = when (value) {
        is Failure -> value.exception
        else -> null
    }

    public override fun toString(): String = when (value) {
        is Failure -> value.toString() // "Failure($exception)"
        else -> "Success($value)"
    }

    public class Failure(
        @JvmField val exception: Throwable,
    ) : Serializable {
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception

        override fun hashCode(): Int = exception.hashCode()

        override fun toString(): String = "Failure($exception)"
    }

    public companion object
}
