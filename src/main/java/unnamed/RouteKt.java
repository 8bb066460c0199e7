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
    /**
     * False when going down (from > to) while animated is set; otherwise debugMode must be on and
     * from must not be a tag. Null tags count as none.
     */
    public static final boolean isTraversable(ImageRequest $this$isTraversable, int from, int to) {
        if (from > to && $this$isTraversable.animated) {
            return false;
        }
        Set<Integer> tags = $this$isTraversable.getTags();
        return $this$isTraversable.debugMode && (tags == null || !tags.contains(from));
    }

    public static final boolean hasEdge(MigrationRegistry.GraphBuilder $this$hasEdge, int from, int to) {
        Map adjacency = $this$hasEdge.getAdjacency();
        if (adjacency.containsKey(from)) {
            // A key mapped to null counts as having no edges.
            Map<Integer, Migration> orDefault = (Map) adjacency.get(from);
            if (orDefault == null) {
                orDefault = MapsKt.emptyMap();
            }
            if (orDefault.containsKey(to)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public static final List<Migration> findRoute(MigrationRegistry.GraphBuilder builder, int from, int to) {
        // Equal versions need no steps, so the result is an empty list; the direction follows
        // whether to is above from.
        if (from == to) {
            return CollectionsKt.emptyList();
        }
        return collectRoute(builder, new ArrayList(), to > from, from, to);
    }

    /**
     * Greedy walk that returns the migrations in order, or null when a step has no edge data or no
     * usable edge. Example: going from 1 to 4, edges 1->2 and 1->5 pick 1->2, because 5 passes 4.
     */
    public static final List<Migration> collectRoute(MigrationRegistry.GraphBuilder builder, List<Migration> list, boolean z, int from, int to) {
        int i = from;
        while (true) {
            if (z) {
                if (i >= to) {
                    return list;
                }
            } else if (i <= to) {
                return list;
            }
            kotlin.Pair<Map<Integer, Migration>, Iterable<Integer>> edges = z ? builder.getForwardEdges(i) : builder.getBackwardEdges(i);
            if (edges == null) {
                return null;
            }
            Map<Integer, Migration> first = edges.getFirst();
            Iterable<Integer> second = edges.getSecond();
            Iterator<Integer> it = second.iterator();
            // Take the first edge that moves toward the target without passing it
            boolean found = false;
            while (it.hasNext()) {
                int next = it.next().intValue();
                boolean z2 = true;
                if (z) {
                    // Going up needs i+1 <= next <= to; going down needs to <= next < i.
                    if (1 + i > next || next > to) {
                        z2 = false;
                    }
                } else if (to > next || next >= i) {
                    z2 = false;
                }
                if (z2) {
                    Migration value = first.get(Integer.valueOf(next));
                    // Throws if the iterable lists a target that the edge map lacks.
                    Intrinsics.checkNotNull(value);
                    list.add(value);
                    i = next;
                    found = true;
                    break;
                }
            }
            if (!found) {
                return null;
            }
        }
    }
}
