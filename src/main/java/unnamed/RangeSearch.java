/*
 * Finds chains of DatabaseMigration steps between two integer indices in a TileGrid. findPath
 * picks a direction and calls collectPath, which repeatedly asks the grid for the migrations and
 * ordered candidate indices reachable from the current index. It takes the first candidate that
 * moves toward the target without overshooting and appends that candidate's migration, returning
 * null when the walk gets stuck. isCacheable and hasTile are separate checks on a source and on
 * the grid.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class RangeSearch {
    public static final boolean isCacheable(CacheSource source, int from, int to) {
        boolean result;
        // A backward range is rejected outright for a forward-only source. Otherwise the source
        // must be cacheable and the start index must be absent from its excluded set, where a null
        // set excludes nothing.
        if (from > to && source.forwardOnly) {
            result = false;
        } else {
            Set<Integer> excluded = source.excludedIndices();
            boolean cacheable;
            if (source.cacheable && (excluded == null || !excluded.contains(from))) {
                cacheable = true;
            } else {
                cacheable = false;
            }

            result = cacheable;
        }

        return result;
    }

    // Walks from one index to the next reachable one in the search direction until the target is reached.
    public static final List<DatabaseMigration> collectPath(TileStore.TileGrid grid, List<DatabaseMigration> path, boolean forward, int from, int to) {
        while (true) {
            Pair3<Map<Integer, DatabaseMigration>, Iterable<Integer>> step;
            if (forward) {
                if (from >= to) {
                    return path;
                }

                step = grid.forward(from);
            } else {
                if (from <= to) {
                    return path;
                }

                step = grid.backward(from);
            }

            // A null step means nothing is reachable from this index, so the whole path fails
            // instead of returning a partial list.
            if (step == null) {
                return null;
            }

            Map<Integer, DatabaseMigration> targets = step.getFirst();
            Iterator<Integer> candidates = step.getSecondValue().iterator();
            int next = from;
            boolean found = false;

            while (candidates.hasNext()) {
                int candidate = candidates.next();
                // Forward accepts candidates in (from, to] and backward accepts them in [to,
                // from). Example: going forward from 2 to 5 accepts 3, 4 or 5, but not 2 or 6.
                boolean inRange = forward
                        ? from + 1 <= candidate && candidate <= to
                        : to <= candidate && candidate < from;
                if (!inRange) {
                    continue;
                }

                DatabaseMigration target = targets.get(candidate);
                // Every candidate in range must have a migration in the map, and a missing one
                // throws NullPointerException.
                Objects.requireNonNull(target);
                path.add(target);
                next = candidate;
                found = true;
                break;
            }

            if (!found) {
                return null;
            }

            // Each pass moves strictly toward to, so the loop ends either on reaching to or on a
            // null return.
            from = next;
        }
    }

    public static final List<DatabaseMigration> findPath(TileStore.TileGrid grid, int from, int to) {
        boolean forward = false;
        // Equal indices need no migrations and yield an empty list, never null.
        if (from == to) {
            return Lists.emptyList();
        } else {
            if (to > from) {
                forward = true;
            }

            List<DatabaseMigration> path = new ArrayList<>();
            path = collectPath(grid, path, forward, from, to);
            return path;
        }
    }

    public static final boolean hasTile(TileStore.TileGrid grid, int from, int to) {
        Map<Integer, Map<Integer, DatabaseMigration>> tiles = grid.getTiles();
        boolean found = false;
        // True only when the grid has a row for from that contains to. A null row counts as empty.
        if (tiles.containsKey(from)) {
            Map<Integer, DatabaseMigration> row = tiles.get(from);
            if (row == null) {
                row = MapUtilsKt2.emptyMap();
            }

            if (row.containsKey(to)) {
                found = true;
            }
        }

        return found;
    }
}
