package unnamed;

import androidx.core.math.MathUtils;

/**
 * Represents a possible arrangement of small, medium, and large items within a given space,
 * including their respective sizes and counts, as well as a cost value that indicates how well the
 * arrangement meets the desired criteria.
 *
 * <p>This class is used as part of the space allocation logic and takes into account a priority
 * value, to help determine the best arrangement among several possible configurations.
 */
public final class Arrangement {
  /** The priority of this arrangement. The cost is scaled by this value. */
  public final int priority;

  /** The size of individual small items in this arrangement. */
  public float smallSize;

  /** The total number of small items in this arrangement. */
  public int smallCount;

  /** The size of individual medium items in this arrangement. */
  public float mediumSize;

  /** The total number of medium items in this arrangement. */
  public int mediumCount;

  /** The size of individual large items in this arrangement. */
  public float largeSize;

  /** The total number of large items in this arrangement. */
  public final int largeCount;

  /**
   * The cost of this arrangement. This value is calculated from the deviation of the large item
   * size from its target size, scaled by the priority. Lower cost values indicate better
   * arrangements.
   */
  public final float cost;

  /**
   * Constructs a new Arrangement object with the provided dimensions, priorities, and constraints.
   *
   * <p>The constructor will automatically adjust item sizes to fit the target total size and
   * compute the cost based on how closely the large item size matches its target.
   *
   * @param priority The priority value assigned to this arrangement, used for comparing against
   *     other arrangements.
   * @param availableSpace The initial small item size, clamped between minSize and maxSize.
   * @param minSize The minimum allowable size for a small item.
   * @param maxSize The maximum allowable size for a small item.
   * @param smallCount The number of small items in the arrangement.
   * @param mediumSize The size of medium items.
   * @param mediumCount The number of medium items in the arrangement.
   * @param largeSize The target size of large items.
   * @param largeCount The number of large items in the arrangement.
   * @param totalSize The target total size for the arrangement.
   */
  public Arrangement(
      int priority,
      float availableSpace,
      float minSize,
      float maxSize,
      int smallCount,
      float mediumSize,
      int mediumCount,
      float largeSize,
      int largeCount,
      float totalSize) {

    // All fields must be set before adjustSizes, since getTotalSize reads every size and count.
    this.priority = priority;

    // The starting small size is kept within [minSize, maxSize], and the two adjustments below
    // keep it inside that range.
    this.smallSize = MathUtils.clamp(availableSpace, minSize, maxSize);
    this.smallCount = smallCount;
    this.mediumSize = mediumSize;
    this.mediumCount = mediumCount;
    this.largeSize = largeSize;
    this.largeCount = largeCount;

    adjustSizes(totalSize, minSize, maxSize, largeSize);

    // Here largeSize is the constructor argument, the target, not the adjusted field. So cost
    // measures how far adjustment moved large items from the target.
    this.cost = computeCost(largeSize);
  }

  /**
   * Finds the best arrangement for the given set of small, medium, and large items based on
   * available space and size constraints.
   *
   * <p>This method iterates through all possible combinations of small, medium, and large item
   * counts, creating an {@code Arrangement} for each possible combination. The arrangement with the
   * lowest cost is considered the best. If multiple arrangements have the same cost, the first one
   * found with the lowest priority is selected.
   *
   * @param totalSize The total size to fill with items.
   * @param availableSpace The initial small item size.
   * @param minSize The minimum allowable size for a small item.
   * @param maxSize The maximum allowable size for a small item.
   * @param smallCounts The array of possible counts for small items.
   * @param mediumSize The size of the medium items.
   * @param mediumCounts The array of possible counts for medium items.
   * @param largeSize The target size of the large items.
   * @param largeCounts The array of possible counts for large items.
   * @return The best {@link Arrangement} found, or {@code null} if any of the count arrays is
   *     empty.
   */
  public static Arrangement findBest(
      float totalSize,
      float availableSpace,
      float minSize,
      float maxSize,
      int[] smallCounts,
      float mediumSize,
      int[] mediumCounts,
      float largeSize,
      int[] largeCounts) {

    // Empty count arrays mean no candidates and a null result.
    Arrangement best = null;
    // Priorities count up from 1 in loop order, large counts outermost, so later combinations get
    // a larger multiplier.
    int priority = 1;

    for (int largeCount : largeCounts) {
      for (int mediumCount : mediumCounts) {
        for (int smallCount : smallCounts) {
          Arrangement current =
              new Arrangement(
                  priority,
                  availableSpace,
                  minSize,
                  maxSize,
                  smallCount,
                  mediumSize,
                  mediumCount,
                  largeSize,
                  largeCount,
                  totalSize);
          // Incremented after construction, so every candidate gets a distinct priority.
          priority++;

          // The strict comparison keeps the earlier candidate on ties. The first candidate is
          // always kept even when its cost is Float.MAX_VALUE.
          if (best == null || current.cost < best.cost) {
            // Zero cannot be beaten, so stop searching.
            if (current.cost == 0) {
              return current;
            }
            best = current;
          }
        }
      }
    }
    return best;
  }

  /**
   * Adjusts the sizes of small, medium, and large items based on the available space and
   * constraints.
   *
   * @param totalSize The target total size to fill.
   * @param minSize The minimum allowable size for a small item.
   * @param maxSize The maximum allowable size for a small item.
   * @param largeTarget The target size for large items.
   */
  public final void adjustSizes(float totalSize, float minSize, float maxSize, float largeTarget) {
    // Spreads the shortfall or excess over the small items, but never pushes smallSize past
    // maxSize or below minSize. Example: diff 10, 4 items, smallSize 5, max 6 gives min(2.5, 1),
    // so smallSize becomes 6.
    float diff = totalSize - getTotalSize();
    if (smallCount > 0 && diff > 0) {
      smallSize += Math.min(diff / smallCount, maxSize - smallSize);
    } else if (smallCount > 0 && diff < 0) {
      smallSize += Math.max(diff / smallCount, minSize - smallSize);
    }

    // With no small items, their size must not affect the formulas below.
    smallSize = smallCount > 0 ? smallSize : 0;
    // Must run after smallSize is final, because the large size absorbs whatever space the small
    // items leave.
    largeSize = computeTargetSize(totalSize, smallCount, smallSize, mediumCount, largeCount);
    // Medium sits midway between small and large. computeTargetSize counts each medium item as
    // half small and half large, so the total comes out to totalSize.
    mediumSize = (smallSize + largeSize) / 2;

    if (mediumCount > 0 && largeSize != largeTarget) {
      float excessLarge = (largeTarget - largeSize) * largeCount;
      // At most 10% of the total medium space moves. Example: mediumSize 10 with 2 items caps the
      // move at 2.0.
      float redistAmount = Math.min(Math.abs(excessLarge), 0.1f * mediumSize * mediumCount);

      // Medium loses exactly what large gains, or the reverse, so the total size is unchanged.
      // Only the split moves toward largeTarget.
      if (excessLarge > 0) {
        mediumSize -= redistAmount / mediumCount;
        largeSize += redistAmount / largeCount;
      } else {
        mediumSize += redistAmount / mediumCount;
        largeSize -= redistAmount / largeCount;
      }
    }
  }

  /**
   * Returns the total count of all items (small, medium, and large) in this arrangement.
   *
   * @return The total number of items in the arrangement.
   */
  public int getTotalCount() {
    return smallCount + mediumCount + largeCount;
  }

  /**
   * Computes the target size for large items, based on the total size, small item size, and the
   * counts of small, medium, and large items.
   *
   * @param totalSize The target total size to fill.
   * @param smallCount The number of small items.
   * @param smallSizeAdjusted The adjusted size for small items.
   * @param mediumCount The number of medium items.
   * @param largeCount The number of large items.
   * @return The calculated target size for large items.
   */
  public final float computeTargetSize(
      float totalSize,
      int smallCount,
      float smallSizeAdjusted,
      int mediumCount,
      int largeCount) {

    // Solves total = (s + m/2)·S + (l + m/2)·L for L. Example: total 100, s 2, S 5, m 2, l 3 gives
    // (100 − 15) / 4 = 21.25, medium 13.125.
    float mediumAdjusted = mediumCount / 2.0f;
    // With no large and no medium items the divisor is zero, and float division gives infinity or
    // NaN instead of throwing.
    return (totalSize - (smallCount + mediumAdjusted) * (smallCount > 0 ? smallSizeAdjusted : 0))
        / (largeCount + mediumAdjusted);
  }

  /**
   * Returns the total size of all items in this arrangement based on their respective sizes and
   * counts.
   *
   * @return The total size of the arrangement.
   */
  public final float getTotalSize() {
    return largeSize * largeCount + mediumSize * mediumCount + smallSize * smallCount;
  }

  /**
   * Computes the cost of this arrangement compared to a given target size for large items.
   *
   * <p>The cost is calculated based on the difference between the actual large item size and the
   * target size. If the arrangement is invalid, the cost is set to {@code Float.MAX_VALUE}.
   *
   * @param largeTarget The target size for large items.
   * @return The computed cost of the arrangement.
   */
  public final float computeCost(float largeTarget) {
    if (!isValid()) {
      // Any valid candidate therefore beats an invalid one.
      return Float.MAX_VALUE;
    } else {
      // Example: deviation 0.5 at priority 3 costs 1.5, so equal deviations favour earlier
      // candidates.
      return Math.abs(largeTarget - largeSize) * priority;
    }
  }

  /**
   * Checks whether this arrangement is valid based on size constraints.
   *
   * <p>An arrangement is invalid if there is a configuration of item sizes that is not logically
   * consistent, such as medium items not being smaller than large items, or small items not being
   * smaller than medium or large items.
   *
   * @return {@code true} if the arrangement is valid, {@code false} otherwise.
   */
  public final boolean isValid() {
    // The size order is checked only for the item kinds present. With no large items, or no small
    // items, any sizes pass.
    if (this.largeCount > 0 && this.smallCount > 0 && this.mediumCount > 0) {
      return (this.largeSize > this.mediumSize && this.mediumSize > this.smallSize);
    } else if (this.largeCount > 0 && this.smallCount > 0) {
      return this.largeSize > this.smallSize;
    } else {
      return true;
    }
  }

  /**
   * Returns a string representation of this Arrangement.
   *
   * @return A string containing details of the arrangement.
   */
  @Override
  public String toString() {
    return "Arrangement [priority="
        + priority
        + ", smallCount="
        + smallCount
        + ", smallSize="
        + smallSize
        + ", mediumCount="
        + mediumCount
        + ", mediumSize="
        + mediumSize
        + ", largeCount="
        + largeCount
        + ", largeSize="
        + largeSize
        + ", cost="
        + cost
        + "]";
  }
}
