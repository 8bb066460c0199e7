/*
 * Builds carousel keylines from the first measured child. It derives large, medium and small item
 * sizes, asks Arrangement.findBest for the best mix of counts, trims that mix down to the
 * carousel's item count and turns the result into a KeylineState. The untrimmed total is kept in
 * anchorIndex, which shouldRefreshKeylineState uses to detect when the item count crosses it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselStrategy;
import com.google.android.material.carousel.CarouselStrategyHelper;
import com.google.android.material.carousel.KeylineState;

public final class MultiBrowseCarouselStrategy extends CarouselStrategy {
   /**
    * Candidate small-item counts for findBest: one small item.
    */
   public static final int[] SINGLE_ITEM_SIZES = new int[]{1};
   /**
    * Candidate medium-item counts: one or none.
    */
   public static final int[] DUAL_ITEM_SIZES = new int[]{1, 0};
   /**
    * Total item count of the last untrimmed arrangement. It is 0 until the first measure, so no
    * refresh is triggered before that.
    */
   public int anchorIndex;

   public MultiBrowseCarouselStrategy() {
      this.anchorIndex = 0;
   }

   @Override
   public boolean shouldRefreshKeylineState(Dimensions2 carousel, int oldItemCount) {
      // Triggers a refresh when the depth crosses anchorIndex in either direction. With
      // anchorIndex 4, old 3 and depth 5 give true, old 5 and depth 3 give true, and old 3 and
      // depth 3 give false.
      if (oldItemCount < this.anchorIndex && carousel.getDepth() >= this.anchorIndex) {
         return true;
      } else {
         return oldItemCount >= this.anchorIndex && carousel.getDepth() < this.anchorIndex;
      }
   }

   // Removes small items first, then medium ones, until the arrangement fits the item count.
   public boolean trimSpacers(Arrangement arrangement, int itemCount) {
      // For example, a total of 5 with itemCount 2 gives an excess of 3.
      int excess = arrangement.getTotalCount() - itemCount;
      boolean changed;
      // Reports a change only if something could be removed when trimming starts.
      if (excess > 0 && (arrangement.smallCount > 0 || arrangement.mediumCount > 1)) {
         changed = true;
      } else {
         changed = false;
      }

      // excess drops on every pass, even when nothing can be removed, because the medium count
      // never goes below 1 and large items are never touched. The loop therefore always ends. With
      // small 1, medium 2 and excess 3, it gives small 0 and medium 1, and the third pass removes
      // nothing.
      while(excess > 0) {
         int count = arrangement.smallCount;
         if (count > 0) {
            arrangement.smallCount = count - 1;
         } else {
            count = arrangement.mediumCount;
            if (count > 1) {
               arrangement.mediumCount = count - 1;
            }
         }

         --excess;
      }

      return changed;
   }

   @Override
   public KeylineState onFirstChildMeasuredWithMargins(Dimensions2 carousel, View child) {
      // When carousel.isEmpty() is true, width and left/right margins are used instead of getCount
      // and top/bottom margins.
      int availableSpace = carousel.getCount();
      if (carousel.isEmpty()) {
         availableSpace = carousel.getWidth();
      }

      ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams)child.getLayoutParams();
      float margins = (float)(layoutParams.topMargin + layoutParams.bottomMargin);
      float measuredSize = (float)child.getMeasuredHeight();
      if (carousel.isEmpty()) {
         margins = (float)(layoutParams.leftMargin + layoutParams.rightMargin);
         measuredSize = (float)child.getMeasuredWidth();
      }

      float smallSizeMin = this.getSmallItemSizeMin() + margins;
      float smallSizeMax = Math.max(this.getSmallItemSizeMax() + margins, smallSizeMin);
      float space = (float)availableSpace;
      // The large size is the child's own size plus margins, capped at the available space.
      float largeSize = Math.min(measuredSize + margins, space);
      // The small size is a third of the measured size plus margins, clamped into the small-size
      // range.
      float smallSize = MathUtils.clamp(measuredSize / 3.0F + margins, smallSizeMin + margins, smallSizeMax + margins);
      // The medium size is the midpoint, e.g. large 300 and small 100 give 200.
      float mediumSize = (largeSize + smallSize) / 2.0F;
      int[] smallCounts = SINGLE_ITEM_SIZES;
      float minSpaceForSmall = 2.0F * smallSizeMin;
      // If the space cannot hold two minimum small items, small items are ruled out.
      if (space <= minSpaceForSmall) {
         smallCounts = new int[]{0};
      }

      int[] mediumCounts = DUAL_ITEM_SIZES;
      // A carousel height of 1 passes both option arrays through doubleCounts.
      if (carousel.getHeight() == 1) {
         smallCounts = CarouselStrategy.doubleCounts(smallCounts);
         mediumCounts = CarouselStrategy.doubleCounts(mediumCounts);
      }

      // Fills the space left after the largest medium and small options with large items, rounding
      // down with a minimum of 1. With space 1000, large 300, medium 200, small max 100 and one of
      // each, (1000-200-100)/300 = 2.33 gives 2.
      int minLargeCount = (int)Math.max(1.0D, Math.floor((space - CarouselStrategyHelper.maxValue(mediumCounts) * mediumSize - CarouselStrategyHelper.maxValue(smallCounts) * smallSizeMax) / largeSize));
      // Continuing the example, ceil(1000/300) = 4, so largeCounts becomes {4, 3, 2}, listed from
      // most to fewest.
      int maxLargeCount = (int)Math.ceil(space / largeSize);
      int optionCount = maxLargeCount - minLargeCount + 1;
      int[] largeCounts = new int[optionCount];

      for(int index = 0; index < optionCount; ++index) {
         largeCounts[index] = maxLargeCount - index;
      }

      Arrangement arrangement = Arrangement.findBest(space, smallSize, smallSizeMin, smallSizeMax, smallCounts, mediumSize, mediumCounts, largeSize, largeCounts);
      // Recorded before trimming, so anchorIndex reflects the arrangement the space allows rather
      // than the item count.
      this.anchorIndex = arrangement.getTotalCount();
      boolean changed = this.trimSpacers(arrangement, carousel.getDepth());
      int mediumCount = arrangement.mediumCount;
      // If trimming left only large items and the space fits two small items, one small item is
      // put back.
      if (mediumCount == 0 && arrangement.smallCount == 0 && space > minSpaceForSmall) {
         arrangement.smallCount = 1;
         changed = true;
      }

      Arrangement result;
      // After any change, findBest runs again with the fixed counts so that sizes are recomputed
      // for them. mediumCount is read after trimming.
      if (changed) {
         result = Arrangement.findBest(
            space,
            smallSize,
            smallSizeMin,
            smallSizeMax,
            new int[]{arrangement.smallCount},
            mediumSize,
            new int[]{mediumCount},
            largeSize,
            new int[]{arrangement.largeCount}
         );
      } else {
         result = arrangement;
      }

      return CarouselStrategyHelper.createKeylineState(child.getContext(), margins, availableSpace, result, carousel.getHeight());
   }
}
