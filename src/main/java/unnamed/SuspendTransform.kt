package unnamed

/** Represents a suspending transform on the specified value. */
abstract class SuspendTransform<T, R> {
  /** Transforms the given [value] into an output of type [R]. */
  abstract suspend operator fun invoke(value: T): R
}
