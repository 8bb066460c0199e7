/*
 * Helpers over a migration graph. hasEdge checks for a direct migration between two versions.
 * findRoute walks from the start version toward the target one step at a time, taking the first
 * listed edge that moves toward the target without passing it. It returns the collected Migration
 * list, or null when some step has no usable edge. isTraversable is a separate check on an
 * ImageRequest.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.Migration;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class RouteKt {
    public static final boolean isTraversable(ImageRequest request, int from, int to) {
        // A downward move is refused outright when request.animated is set.
        if (from > to && request.animated) {
            return false;
        }
        Set<Integer> tags = request.getTags();
        // Otherwise the move is allowed only when debugMode is set and the source version is not
        // in the tags; null tags count as no tags.
        return request.debugMode && (tags == null || !tags.contains(from));
    }

    public static final boolean hasEdge(MigrationRegistry.GraphBuilder builder, int from, int to) {
        Map adjacency = builder.getAdjacency();
        // A from key whose inner map is null is treated as having no targets, so it yields false
        // rather than throwing.
        if (adjacency.containsKey(from)) {
            Map<Integer, Migration> targets = (Map) adjacency.get(from);
            if (targets == null) {
                targets = MapsKt.emptyMap();
            }
            if (targets.containsKey(to)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public static final List<Migration> findRoute(MigrationRegistry.GraphBuilder builder, int from, int to) {
        // Equal versions need no migrations and yield an empty list, not null.
        if (from == to) {
            return CollectionsKt.emptyList();
        }
        // The direction is fixed once from this comparison, so the walk never turns back.
        return collectRoute(builder, new ArrayList(), to > from, from, to);
    }

    public static final List<Migration> collectRoute(MigrationRegistry.GraphBuilder builder, List<Migration> route, boolean upward, int from, int to) {
        int version = from;
        while (true) {
            if (upward) {
                // The range checks below never let version pass the target, so in practice the
                // walk ends exactly on it.
                if (version >= to) {
                    return route;
                }
            } else if (version <= to) {
                return route;
            }
            kotlin.Pair<Map<Integer, Migration>, Iterable<Integer>> edges = upward ? builder.getForwardEdges(version) : builder.getBackwardEdges(version);
            // No edge data for a version in the current direction means there is no route, which
            // is signalled by null.
            if (edges == null) {
                return null;
            }
            Map<Integer, Migration> migrations = edges.getFirst();
            Iterator<Integer> it = edges.getSecond().iterator();
            // Take the first edge that moves toward the target without passing it
            boolean found = false;
            // Example: going up from 1 to 3 with edges listed as 4, 2, 3, the 4 overshoots and is
            // skipped, 2 is taken and added, and the next round starts from 2.
            while (it.hasNext()) {
                int next = it.next().intValue();
                boolean usable = true;
                if (upward) {
                    // Going up needs version+1 <= next <= to; going down needs to <= next < version.
                    if (1 + version > next || next > to) {
                        usable = false;
                    }
                } else if (to > next || next >= version) {
                    usable = false;
                }
                if (usable) {
                    // A listed version that is missing from the map throws here instead of adding
                    // null to the route.
                    Migration value = migrations.get(Integer.valueOf(next));
                    Intrinsics.checkNotNull(value);
                    route.add(value);
                    version = next;
                    found = true;
                    break;
                }
            }
            // When every listed edge overshoots or points the wrong way, the partial route is
            // discarded and null is returned, with no backtracking to try an earlier alternative.
            if (!found) {
                return null;
            }
        }
    }
}
