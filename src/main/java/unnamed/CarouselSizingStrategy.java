/*
 * Computes carousel keylines for a child view. It measures the child along the axis that
 * source.isEnabled picks and derives small, medium and large item sizes from that.
 * Arrangement.findBest searches the candidate counts, the result is trimmed to the source offset
 * and recomputed if needed, and the keylines are built from it. The first best total is kept in
 * minSize for break__2.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CarouselSizingStrategy extends com.google.android.material.carousel.for_ {

  public static final int[] ONE_ITEM_SIZES = new int[] { 1 };
  public static final int[] TWO_ITEM_SIZES = new int[] { 1, 0 };

  public int minSize = 0;

  @Override
  public com.google.android.material.carousel.try_ this__2(ProgressSource source, View child) {
    // When isEnabled is true, the count, left and right margins and measured width are used;
    // otherwise the length, top and bottom margins and measured height.
    int totalItemCount = source.isEnabled() ? source.getCount() : source.getLength();

    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
    float containerMainAxisOffset = 0f;
    float imageSize = 0f;
    float itemMargin = 0f;
    if (source.isEnabled()) {
      containerMainAxisOffset = params.leftMargin + params.rightMargin;
      imageSize = child.getMeasuredWidth();
    } else {
      containerMainAxisOffset = params.topMargin + params.bottomMargin;
      imageSize = child.getMeasuredHeight();
    }
    itemMargin = containerMainAxisOffset;

    float maxSmallSize = case__3() + itemMargin;
    float minSmallSize = Math.max(try__3() + itemMargin, maxSmallSize);
    // Capping at totalItemCount keeps one large item from exceeding it.
    float maxLargeSize = Math.min(imageSize + itemMargin, totalItemCount);
    // Example: measured size 300 and margin 10 give 110, which is then clamped between
    // maxSmallSize + 10 and minSmallSize + 10.
    float minLargeSize =
            MathUtils.clamp(imageSize / 3F + itemMargin, maxSmallSize + itemMargin, minSmallSize + itemMargin);
    float mediumSize = (maxLargeSize + minLargeSize) / 2F;

    int[] smallCounts = ONE_ITEM_SIZES;
    // When totalItemCount leaves room for no more than two small sizes, only zero small items are
    // tried; for example, maxSmallSize 50 and totalItemCount 80.
    if (totalItemCount <= 2 * maxSmallSize) {
      smallCounts = new int[] { 0 };
    }

    int[] mediumCounts = TWO_ITEM_SIZES;
    if (source.getMaxSize() == 1) {
      smallCounts = com.google.android.material.carousel.for_.for__4(smallCounts);
      mediumCounts = com.google.android.material.carousel.for_.for__4(mediumCounts);
    }

    // Compute the max large items that can be placed if there is the minimum number of each of the
    // other sizes, and let that define the start of the largeCount range used for computing.
    int minLargeItemCount =
        (int)
            Math.max(
                1.0,
                Math.floor(
                    (totalItemCount
                                - (com.google.android.material.carousel.new_.catch__2(mediumCounts) * mediumSize)
                                - (com.google.android.material.carousel.new_.catch__2(smallCounts) * minSmallSize))
                        / maxLargeSize));

    // Compute the max large items that can be put, assuming everything is a large item. This
    // will define the end of the largeCount range used for computing.
    int maxLargeItemCount = (int) Math.ceil(totalItemCount / maxLargeSize);

    // Candidates run downward from the maximum; for example, max 4 and min 2 give largeCounts [4,
    // 3, 2].
    int possibleOptions = maxLargeItemCount - minLargeItemCount + 1;
    int[] largeCounts = new int[possibleOptions];
    for (int i = 0; i < largeCounts.length; i++) {
      largeCounts[i] = maxLargeItemCount - i;
    }

    Arrangement bestArrangement =
            Arrangement.findBest(
                    totalItemCount,
                    minLargeSize,
                    maxSmallSize,
                    minSmallSize,
                    smallCounts,
                    mediumSize,
                    mediumCounts,
                    maxLargeSize,
                    largeCounts);
    // This is recorded before any shifting, so break__2 compares against the unshifted total.
    this.minSize = bestArrangement.totalCount();

    boolean shouldShift = this.shiftLeftBy(bestArrangement, source.getOffset());

    // An all-large result with room for two small sizes gets one small item and is forced through
    // the recompute.
    if (bestArrangement.mediumCount == 0
            && bestArrangement.smallCount == 0
            && totalItemCount > 2 * maxSmallSize) {

      bestArrangement.smallCount = 1;
      shouldShift = true;
    }

    // findBest runs again with only the adjusted counts, so sizes are derived for exactly those
    // counts.
    if (shouldShift) {
      bestArrangement = Arrangement.findBest(
              totalItemCount,
              minLargeSize,
              maxSmallSize,
              minSmallSize,
              new int[] { bestArrangement.smallCount },
              mediumSize,
              new int[] { bestArrangement.mediumCount },
              maxLargeSize,
              new int[] { bestArrangement.largeCount });
    }

    com.google.android.material.carousel.try_ keylines = com.google.android.material.carousel.new_.case__3(
      child.getContext(),
      itemMargin,
      (int) totalItemCount,
      bestArrangement,
      source.getMaxSize());
    
    return keylines;
  }


  @Override
  public boolean break__2(ProgressSource source, int childIndex) {
    // Returns true when the child index and the offset fall on opposite sides of minSize; with
    // minSize 3 and child 5, offset 1 gives true and offset 4 gives false.
    return (childIndex >= minSize && source.getOffset() < minSize) || (childIndex < minSize && source.getOffset() >= minSize);
  }


  /**
   * Mutates the arrangement in place, removing totalCount - offset items: small ones first, then
   * medium ones while more than one remains, with large counts left alone. For example, total 5
   * and offset 3 turn one small and two medium into zero small and one medium. Returns whether
   * anything was removable on entry.
   */
  public boolean shiftLeftBy(Arrangement arrangement, int offset) {
    int previousRemoveItems = arrangement.totalCount() - offset;
    boolean shouldShift = previousRemoveItems > 0 && (arrangement.smallCount > 0 || arrangement.mediumCount > 1);
    for (int i = previousRemoveItems; i > 0; i--) {
      if (arrangement.smallCount > 0) {
        arrangement.smallCount -= 1;
      } else if (arrangement.mediumCount > 1) {
        arrangement.mediumCount -= 1;
      }
    }
    return shouldShift;
  }
}
