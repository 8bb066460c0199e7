package unnamed

import kotlin.jvm.internal.markers.KMappedMarker

/**
 * Returns a list containing all elements of the sequence.
 */
public fun <T> TypedIterable<T>.toList(): List<T> {
    val iterator = iterator()
    // Empty and single-element sources return without allocating an ArrayList.
    if (!iterator.hasNext())
        return emptyList()
    val element = iterator.next()
    if (!iterator.hasNext())
        return listOf(element)
    val dst = ArrayList<T>()
    dst.add(element)
    while (iterator.hasNext()) dst.add(iterator.next())
    return dst
}

/**
 * Returns a sequence that contains the results of applying the [operation] function to
 * an accumulator value and every element yielded from this sequence.
 *
 * The `operation` function is applied to elements strictly sequentially: the result
 * of adding element at index `i` is used as accumulator value for element at index `i + 1`.
 * Evaluation of `operation` is performed lazily on the resulting sequence,
 * i.e. `operation` is not applied until the sequence is iterated.
 *
 * The resulting sequence always starts with the [initial] value.
 */
public fun <T, R> TypedIterable<T>.runningFold(initial: R, operation: (acc: R, T) -> R): TypedIterable<R> =
    sequence {
        var accumulator = initial
        // initial is yielded before the source is read, so an empty source yields just [initial].
        // Summing [1, 2, 3] from 0 yields 0, 1, 3, 6.
        yield(accumulator)
        for (element in this@runningFold) {
            accumulator = operation(accumulator, element)
            yield(accumulator)
        }
    }

public fun <T> TypedIterable<T>.take(n: Int): TypedIterable<T> {
    require(n >= 0) { "Requested element count $n is less than zero." }
    return when {
        // Zero returns an empty sequence without touching the source. A DropTakeSequence combines
        // the limit itself.
        n == 0 -> emptySequence()
        this is DropTakeSequence -> this.take(n)
        else -> TakeSequence(this, n)
    }
}

/**
 * Wraps this sequence in an [Iterable] that iterates over its elements.
 */
public fun <T> TypedIterable<T>.asIterable(): Iterable<T> {
    return object : Iterable<T>, KMappedMarker {
        override fun iterator(): Iterator<T> {
            return this@asIterable.iterator()
        }
    }
}

/**
 * Returns the first element of the sequence.
 *
 * @throws NoSuchElementException if the sequence is empty.
 */
public fun <T> TypedIterable<T>.first(): T {
    val iterator = iterator()
    if (!iterator.hasNext())
        throw NoSuchElementException("Sequence is empty.")
    return iterator.next()
}

public fun <T> TypedIterable<T>.drop(n: Int): TypedIterable<T> {
    require(n >= 0) { "Requested element count $n is less than zero." }
    return when {
        // Dropping zero returns this same instance.
        n == 0 -> this
        this is DropTakeSequence -> this.drop(n)
        else -> DropSequence(this, n)
    }
}

/**
 * Returns a sequence that yields the elements sorted by [comparator]; sorting happens on each iteration.
 */
public fun <T> TypedIterable<T>.sortedWith(comparator: Comparator<in T>): TypedIterable<T> {
    return object : TypedIterable<T> {
        override fun iterator(): Iterator<T> {
            // The whole source is copied and sorted again on every iterator() call. sortWith keeps
            // equal elements in their original order.
            val sortedList = this@sortedWith.toMutableList()
            sortedList.sortWith(comparator)
            return sortedList.iterator()
        }
    }
}

public fun <T> TypedIterable<T>.toMutableList(): MutableList<T> {
    return toCollection(ArrayList<T>())
}

public fun <T, C : MutableCollection<in T>> TypedIterable<T>.toCollection(destination: C): C {
    for (item in this)
        destination.add(item)
    return destination
}

/**
 * Returns the first element, or `null` if the sequence is empty.
 */
public fun <T> TypedIterable<T>.firstOrNull(): T? {
    val iterator = iterator()
    if (!iterator.hasNext())
        return null
    return iterator.next()
}

public fun <T, A : Appendable> TypedIterable<T>.joinTo(buffer: A, separator: CharSequence, prefix: CharSequence, postfix: CharSequence, limit: Int, truncated: CharSequence, transform: ((T) -> CharSequence)?): A {
    buffer.append(prefix)
    var count = 0
    for (element in this) {
        // The separator is appended before the limit check. For [a, b, c] with limit 2 this gives
        // "a, b, ...". At most one element past the limit is consumed. A negative limit means no
        // limit.
        if (++count > 1) buffer.append(separator)
        if (limit < 0 || count <= limit) {
            buffer.appendElement(element, transform)
        } else break
    }
    if (limit >= 0 && count > limit) buffer.append(truncated)
    buffer.append(postfix)
    return buffer
}

public fun <T> TypedIterable<T>.joinToString(separator: CharSequence = ", ", prefix: CharSequence = "", postfix: CharSequence = "", limit: Int = -1, truncated: CharSequence = "...", transform: ((T) -> CharSequence)? = null): String {
    return joinTo(StringBuilder(), separator, prefix, postfix, limit, truncated, transform).toString()
}

public fun <T> TypedIterable<T>.filter(predicate: (T) -> Boolean): TypedIterable<T> {
    return FilterSequence<T>(this, true, predicate)
}

public fun <T> TypedIterable<T>.filterNot(predicate: (T) -> Boolean): TypedIterable<T> {
    return FilterSequence<T>(this, false, predicate)
}

public fun <T, R : Any> TypedIterable<T>.mapNotNull(transform: (T) -> R?): TypedIterable<R> {
    return TransformedSequence(this, transform).filterNotNull()
}

public fun <T, R> TypedIterable<T>.map(transform: (T) -> R): TypedIterable<R> {
    return TransformedSequence(this, transform)
}

@Suppress("UNCHECKED_CAST")
public fun <T : Any> TypedIterable<T?>.filterNotNull(): TypedIterable<T> {
    // Nulls are filtered out before elements are yielded, so every element the caller sees is a
    // non-null T.
    return filterNot { elem -> elem == null } as TypedIterable<T>
}
