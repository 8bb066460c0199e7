package unnamed;

import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Finds the next item to take focus among the items of a container, either by direction or in screen order.
 */
public class FocusFinder {
    /**
     * <p>Find the next item to take focus in the specified direction from {@code currentRect}.</p>
     * 
     * @param root
     *            The root node of the hierarchy to search.
     * @param currentRect
     *            The starting position.
     * @param direction
     *            Direction to look.
     * @return The next focusable item, or null if none exists.
     * @param <L>
     *            The root hierarchy node.
     * @param <T>
     *            The hierarchy node type.
     */
    public static <L, T> T findNextFocusByRect(L root, ItemAccessor<L, T> itemProvider, BoundsProvider<T> boundsProvider, T currentFocus, Rect currentRect, int direction) {
        // Seed the best candidate one pixel past the source on the opposite side, so it never
        // counts as lying in the search direction and the first real candidate always replaces it.
        // Example for FOCUS_DOWN with source top 100, bottom 140: the seed spans top 59 to bottom
        // 99.
        Rect target = new Rect(currentRect);
        switch (direction) {
            case View.FOCUS_DOWN:
                target.offset(0, -1 - currentRect.height());
                break;
            case View.FOCUS_UP:
                target.offset(0, 1 + currentRect.height());
                break;
            case View.FOCUS_LEFT:
                target.offset(1 + currentRect.width(), 0);
                break;
            case View.FOCUS_RIGHT:
                target.offset(-1 - currentRect.width(), 0);
                break;
            default:
                // If fail returns, the search yields null.
                Preconditions.fail("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                return null;
        }

        T closest = null;
        int numItems = itemProvider.getCount(root);
        // Make our destination rectangle.
        Rect destRect = new Rect();
        for (int i = 0; i < numItems; i++) {
            T destView = itemProvider.getItem(root, i);
            // Compared by identity, so only the focused instance itself is skipped.
            if (destView == currentFocus) {
                continue;
            }

            // get next target
            boundsProvider.getBounds(destView, destRect);

            if (isBetterCandidate(direction, currentRect, destRect, target)) {
                closest = destView;
                // set copies the coordinates, so reusing destRect on the next item leaves the kept
                // best unchanged.
                target.set(destRect);
            }
        }
        return closest;
    }

    /**
     * Find the next item to take focus in root's descendants, starting from the item with focus.
     * 
     * @param root
     *            Starting point of search.
     * @param currentFocus
     *            Focused item with root hierarchy.
     * @param direction
     *            Direction to look
     * @return Next focus owner. null if nothing is next focusable
     * @param <L>
     *            The root hierarchy node.
     * @param <T>
     *            The hierarchy node type.
     */
    public static <L, T> T findNextFocus(L root, ItemAccessor<L, T> itemProvider, BoundsProvider<T> boundsProvider, T currentFocus, int direction, boolean reversed, boolean cycles) {
        int count = itemProvider.getCount(root);
        ArrayList<T> focusables = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            focusables.add(itemProvider.getItem(root, i));
        }
        // With reversed, only the horizontal ties flip. Rows still run from top to bottom.
        Collections.sort(focusables, new ScreenOrderComparator<>(reversed, boundsProvider));

        switch (direction) {
            case View.FOCUS_FORWARD:
                return getNextInList(currentFocus, focusables, cycles);
            case View.FOCUS_BACKWARD:
                return getPreviousInList(currentFocus, focusables, cycles);
            default:
                // If fail returns, the search yields null.
                Preconditions.fail("direction must be one of {FOCUS_FORWARD, FOCUS_BACKWARD}.");
                return null;
        }
    }

    /**
     * Is rect1 a better candidate than rect2 for a focus search in a particular direction from a source rect? This is the
     * core routine that determines the order of focus searching.
     * 
     * @param direction
     *            The direction to look.
     * @param source
     *            The source we're searching from.
     * @param rect1
     *            The candidate rectangle.
     * @param rect2
     *            The current best candidate.
     * @return Whether the candidate is the new best.
     */
    public static boolean isBetterCandidate(int direction, Rect source, Rect rect1, Rect rect2) {
        // to be a better candidate, need to at least be a candidate in the first place
        if (!isPartiallyInDirection(source, rect1, direction)) {
            return false;
        }

        // we know that rect1 is a candidate.. if rect2 is not a candidate, rect1 is better
        if (!isPartiallyInDirection(source, rect2, direction)) {
            return true;
        }

        // prefer the rect that overlaps the source across the direction
        if (isBetterOverlapping(direction, source, rect1, rect2)) {
            return true;
        }
        if (isBetterOverlapping(direction, source, rect2, rect1)) {
            return false;
        }

        // otherwise compare a weighted score of edge gap and center offset
        final int rect1ClosestEdge = getEdgeGap(direction, source, rect1);
        final int rect2ClosestEdge = getEdgeGap(direction, source, rect2);
        final int rect1CenterOffset = getCenterOffset(direction, source, rect1);
        final int rect2CenterOffset = getCenterOffset(direction, source, rect2);
        // Strict less-than keeps the earlier candidate on a tie in score.
        return getScore(rect1ClosestEdge, rect1CenterOffset) < getScore(rect2ClosestEdge, rect2CenterOffset);
    }

    /**
     * Is rect1 a better candidate than rect2 because it overlaps the source across the direction while rect2 does not?
     * 
     * @param direction
     *            The direction to look
     * @param source
     *            The source we're searching from.
     * @param rect1
     *            The candidate rectangle.
     * @param rect2
     *            The current best candidate.
     * @return Whether the candidate is the new best.
     */
    public static boolean isBetterOverlapping(int direction, Rect source, Rect rect1, Rect rect2) {

        boolean rect1Overlapping = isOverlapping(direction, source, rect1);

        boolean rect2Overlapping = isOverlapping(direction, source, rect2);

        if (rect1Overlapping && !rect2Overlapping) {
            // An overlapping rect1 wins outright when rect2 is not wholly past the source's edge.
            if (!isFullyInDirection(direction, source, rect2)) {
                return true;
            }
            switch (direction) {
                case View.FOCUS_LEFT:
                case View.FOCUS_RIGHT:
                    return true;
                default:
                    // For up and down, rect1 must also be nearer than rect2's far edge. Example: a
                    // gap of 30 loses to a rect2 whose far edge is 25 away.
                    int rect1Distance = getEdgeGap(direction, source, rect1);
                    int rect2Distance = getMajorDistance(direction, source, rect2);
                    if (rect1Distance < rect2Distance) {
                        return true;
                    } else {
                        return false;
                    }
            }
        }

        return false;
    }

    /**
     * Returns next focus in the list from {@code currentFocus}. If {@code currentFocus} is not in the list, return the
     * first element instead. If {@code cycles} is true, the method will return the first element whenever the last
     * element is {@code currentFocus}. Otherwise, null will be returned.
     * 
     * @param currentFocus
     *            Current item with focus.
     * @param focusables
     *            List of focusable item. Must not be null.
     * @param cycles
     *            Whether to cycle in list or not.
     * @return Item next to {@code currentFocus} in the List to be assigned with focus.
     * @param <T>
     *            objects type.
     */
    public static <T> T getNextInList(T currentFocus, ArrayList<T> focusables, boolean cycles) {
        int numItems = focusables.size();
        int end = numItems - 1;
        // lastIndexOf picks the last duplicate. An absent item gives -1, so the first element is
        // returned.
        int currentIdx = (currentFocus == null) ? -1 : focusables.lastIndexOf(currentFocus);

        currentIdx++;
        if (currentIdx <= end) {
            return focusables.get(currentIdx);
        } else if (cycles && (numItems > 0)) {
            return focusables.get(0);
        } else {
            return null;
        }
    }

    /**
     * Returns previous focus in the list from {@code currentFocus}. If {@code currentFocus} is null, return the last
     * element instead. If there is no previous element and {@code cycles} is true, the last element is returned.
     * Otherwise, null will be returned.
     * 
     * @param currentFocus
     *            Current item with focus.
     * @param focusables
     *            List of focusable item. Must not be null.
     * @param cycles
     *            Whether to cycle in list or not.
     * @return Item preceding {@code currentFocus} in the List to get assigned with focus.
     * @param <T>
     *            objects type.
     */
    public static <T> T getPreviousInList(T currentFocus, ArrayList<T> focusables, boolean cycles) {
        int numItems = focusables.size();
        // indexOf picks the first duplicate. A null focus starts past the end, so the last element
        // is returned.
        int currentIdx = (currentFocus == null) ? numItems : focusables.indexOf(currentFocus);
        int last = numItems - 1;

        currentIdx--;
        if (currentIdx >= 0) {
            return focusables.get(currentIdx);
        } else if (cycles && (numItems > 0)) {
            return focusables.get(last);
        } else {
            return null;
        }
    }

    /**
     * Whether {@code rect2} is a candidate in {@code direction} from {@code source}.
     */
    public static boolean isPartiallyInDirection(Rect source, Rect rect2, int direction) {
        switch (direction) {
            case View.FOCUS_LEFT:
                // The candidate must start beyond the source's leading edge, and either its
                // trailing edge or all of it must lie beyond. Example: source left 100, right 200:
                // a rect 50 to 150 qualifies, while 50 to 250 does not.
                return (source.right > rect2.right || source.left >= rect2.right) && source.left > rect2.left;
            case View.FOCUS_RIGHT:
                return (source.left < rect2.left || source.right <= rect2.left) && source.right < rect2.right;
            case View.FOCUS_UP:
                return (source.bottom > rect2.bottom || source.top >= rect2.bottom) && source.top > rect2.top;
            case View.FOCUS_DOWN:
                return (source.top < rect2.top || source.bottom <= rect2.top) && source.bottom < rect2.bottom;
            default:
                Preconditions.fail("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                return false;
        }
    }

    /**
     * Is {@code rect2} entirely in {@code direction} from {@code source}? This is not an overlap test.
     */
    public static boolean isFullyInDirection(int direction, Rect source, Rect rect2) {
        switch (direction) {
            case View.FOCUS_LEFT:
                return source.left >= rect2.right;
            case View.FOCUS_RIGHT:
                return source.right <= rect2.left;
            case View.FOCUS_UP:
                return source.top >= rect2.bottom;
            case View.FOCUS_DOWN:
                return source.bottom <= rect2.top;
            default:
                Preconditions.fail("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                return false;
        }
    }

    /**
     * The edge distance from {@code source} to {@code rect1} along {@code direction}, never negative.
     */
    public static int getEdgeGap(int direction, Rect source, Rect rect1) {
        // A negative distance means the rects overlap along the direction, so it counts as no gap.
        return Math.max(0, getEdgeDistance(direction, source, rect1));
    }

    /**
     * Get the distance from the edge closest to {@code source} to the edge closest to {@code rect1} along direction
     * {@code direction}.
     */
    public static int getEdgeDistance(int direction, Rect source, Rect rect1) {
        switch (direction) {
            case View.FOCUS_LEFT:
                return source.left - rect1.right;
            case View.FOCUS_RIGHT:
                return rect1.left - source.right;
            case View.FOCUS_UP:
                return source.top - rect1.bottom;
            case View.FOCUS_DOWN:
                return rect1.top - source.bottom;
            default:
                Preconditions.fail("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                return 0;
        }
    }

    /**
     * Do {@code source} and {@code rect} overlap on the axis perpendicular to {@code direction}?
     */
    public static boolean isOverlapping(int direction, Rect source, Rect rect) {
        switch (direction) {
            case View.FOCUS_LEFT:
            case View.FOCUS_RIGHT:
                // The bounds are inclusive, so rects that only touch at an edge count as
                // overlapping.
                return (source.bottom >= rect.top) && (source.top <= rect.bottom);
            case View.FOCUS_UP:
            case View.FOCUS_DOWN:
                return (source.right >= rect.left) && (source.left <= rect.right);
            default:
                Preconditions.fail("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                return false;
        }
    }

    /**
     * Get the distance along the primary direction axis according to {@code direction}.
     */
    public static int getMajorDistance(int direction, Rect source, Rect dest) {
        // Clamped to at least 1, so an overlapping rect1 at gap 0 still beats a rect2 whose far
        // edge is flush.
        return Math.max(1, getDirectionalDistance(direction, source, dest));
    }

    // Weighted distance that favours the primary axis.
    public static int getScore(int major, int minor) {
        // The major distance weighs 13 times the minor one. Example: major 10 and minor 20 score
        // 1300 + 400 = 1700, while major 20 and minor 0 score 5200.
        return 13 * major * major + minor * minor;
    }

    /**
     * Get the raw directional distance of {@code rect1} from {@code source} in {@code direction}.
     */
    public static int getDirectionalDistance(int direction, Rect source, Rect rect1) {
        switch (direction) {
            case View.FOCUS_LEFT:
                // Measured to the far edge of rect1, unlike getEdgeDistance, which uses the near
                // edge.
                return source.left - rect1.left;
            case View.FOCUS_RIGHT:
                return rect1.right - source.right;
            case View.FOCUS_UP:
                return source.top - rect1.top;
            case View.FOCUS_DOWN:
                return rect1.bottom - source.bottom;
            default:
                Preconditions.fail("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                return 0;
        }
    }

    /**
     * The distance between the centers of {@code source} and {@code rect} on the axis perpendicular to
     * {@code direction}.
     */
    public static int getCenterOffset(int direction, Rect source, Rect rect) {
        int side = 0, middleSource = 0, middleRect = 0;

        switch (direction) {
            case View.FOCUS_LEFT:
            case View.FOCUS_RIGHT:
                // Integer halving truncates. Example: top 0 with height 5 gives a middle of 2.
                middleSource = source.top + source.height() / 2;
                middleRect = rect.top + rect.height() / 2;
                break;
            case View.FOCUS_UP:
            case View.FOCUS_DOWN:
                middleSource = source.left + source.width() / 2;
                middleRect = rect.left + rect.width() / 2;
                break;
            default:
                Preconditions.fail("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                return 0;
        }

        side = Math.abs(middleSource - middleRect);

        return side;
    }

    /**
     * Comparator to order items in the "screen order".
     * 
     * @param <T>
     *            view or vertical item type.
     */
    public static class ScreenOrderComparator<T> implements Comparator<T> {

        /**
         * Every compare overwrites these two Rects, so one instance may serve only one sort at a
         * time.
         */
        public final Rect firstBounds = new Rect();
        public final Rect secondBounds = new Rect();
        public final boolean reversed;
        public final BoundsProvider<T> boundsProvider;

        public ScreenOrderComparator(boolean reversedOrder, BoundsProvider<T> rectManager) {
            reversed = reversedOrder;
            boundsProvider = rectManager;
        }

        @Override
        public int compare(T first, T second) {

            boundsProvider.getBounds(first, firstBounds);
            boundsProvider.getBounds(second, secondBounds);

            // Order by top, then left, then bottom, then right. Left and right flip when reversed.
            if (firstBounds.top < secondBounds.top) {
                return -1;
            } else if (firstBounds.top > secondBounds.top) {
                return 1;
            } else if (firstBounds.left < secondBounds.left) {
                return reversed ? 1 : -1;
            } else if (firstBounds.left > secondBounds.left) {
                return reversed ? -1 : 1;
            } else if (firstBounds.bottom < secondBounds.bottom) {
                return -1;
            } else if (firstBounds.bottom > secondBounds.bottom) {
                return 1;
            } else if (firstBounds.right < secondBounds.right) {
                return reversed ? 1 : -1;
            } else if (firstBounds.right > secondBounds.right) {
                return reversed ? -1 : 1;
            } else {
                return 0;
            }
        }
    }

    public interface ItemAccessor<T, V> {
        V getItem(T container, int index);

        int getCount(T container);
    }

    public interface BoundsProvider<T> {
        void getBounds(T item, Rect outBounds);
    }
}
