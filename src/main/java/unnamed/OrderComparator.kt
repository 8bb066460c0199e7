/*
 * Orders Plot values by ascending storylineIdx, using compareValues, which puts nulls first.
 */
package unnamed

class OrderComparator : Comparator<Plot> {
    override fun compare(first: Plot, second: Plot): Int {
        return compareValues(first.storylineIdx, second.storylineIdx)
    }
}
