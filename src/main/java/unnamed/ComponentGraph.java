/*
 * Checks that a list of w71 components has no dependency cycle. buildGraph wraps each component in
 * a GraphNode, groups nodes by ComponentKey and hands a second provider of an unflagged key to
 * ArgumentErrors2.throwIllegalArgument. It also links each node to the providers of the keys it
 * needs. sortAndValidate then repeatedly removes nodes with no incoming links, as in Kahn's
 * algorithm, and throws DependencyCycleException if fewer nodes are removed than components were
 * given; it returns nothing.
 */
package unnamed;

import com.google.firebase.components.DependencyCycleException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ComponentGraph {
    /**
     * For A needing B, buildGraph puts B in A's dependents and A in B's dependencies, so A starts
     * as the only root. Removing A empties B's dependencies, B becomes a root and the count
     * reaches 2.
     */
    public static void sortAndValidate(List<w71<?>> components) {
        Set nodes = buildGraph(components);
        Set roots = getRoots(nodes);
        int processed;
        for(processed = 0; !roots.isEmpty(); ++processed) {
            GraphNode node = (GraphNode)roots.iterator().next();
            roots.remove(node);
            Iterator dependents = node.getDependents().iterator();

            while(dependents.hasNext()) {
                GraphNode dependent = (GraphNode)dependents.next();
                dependent.removeDependency(node);
                if(dependent.hasNoDependencies()) {
                    roots.add(dependent);
                }
            }
        }

        // A shortfall means some node never lost all its incoming links. For A needing B and B
        // needing A, neither starts as a root, the count stays 0 against 2, and both are reported.
        if(processed != components.size()) {
            ArrayList cycle = new ArrayList();
            Iterator iterator = nodes.iterator();

            while(iterator.hasNext()) {
                GraphNode node = (GraphNode)iterator.next();
                // Only nodes still holding links in both directions are listed, so a provider that
                // merely hangs off a cycle member, with no dependents of its own, is left out.
                if(!node.hasNoDependencies() && !node.hasNoDependents()) {
                    cycle.add(node.getComponent());
                }
            }

            throw new DependencyCycleException(cycle);
        }
    }

    public static Set<GraphNode> getRoots(Set<GraphNode> nodes) {
        HashSet roots = new HashSet();
        Iterator iterator = nodes.iterator();

        while(iterator.hasNext()) {
            GraphNode node = (GraphNode)iterator.next();
            if(node.hasNoDependencies()) {
                roots.add(node);
            }
        }

        return roots;
    }

    public static Set<GraphNode> buildGraph(List<w71<?>> components) {
        // Maps each key to the set of nodes that provide it; one node lands in several sets when
        // it provides several classes.
        HashMap keyToNodes = new HashMap(components.size());
        Iterator iterator = components.iterator();

        while(iterator.hasNext()) {
            w71 component = (w71)iterator.next();
            GraphNode node = new GraphNode(component);
            Iterator types = component.this__2().iterator();

            while(types.hasNext()) {
                Class type = (Class)types.next();
                // The key's flag is the negation of super__2(), and a flagged key may be shared by
                // several providers.
                ComponentKey key = new ComponentKey(type, !component.super__2());
                if(!keyToNodes.containsKey(key)) {
                    keyToNodes.put(key, new HashSet());
                }

                Set providers = (Set)keyToNodes.get(key);
                // A second provider for an unflagged key goes to
                // ArgumentErrors2.throwIllegalArgument; the return null runs only if that call
                // returns.
                if(!providers.isEmpty() && !ComponentKey.isFlag(key)) {
                    ArgumentErrors2.throwIllegalArgument("Multiple components provide %s.", new Object[]{type});
                    return null;
                }

                providers.add(node);
            }
        }

        iterator = keyToNodes.values().iterator();

        while(iterator.hasNext()) {
            Iterator nodeIterator = ((Set)iterator.next()).iterator();

            while(nodeIterator.hasNext()) {
                GraphNode node = (GraphNode)nodeIterator.next();
                Iterator dependencies = node.getComponent().else__3().iterator();

                while(dependencies.hasNext()) {
                    d22 dependency = (d22)dependencies.next();
                    // Only d22 entries whose case__3() is true create links; a key with no
                    // provider yields null from the map and is skipped without error.
                    if(dependency.case__3()) {
                        Set providers = (Set)keyToNodes.get(new ComponentKey(dependency.new__3(), dependency.goto__2()));
                        if(providers != null) {
                            Iterator providerIterator = providers.iterator();

                            while(providerIterator.hasNext()) {
                                GraphNode provider = (GraphNode)providerIterator.next();
                                node.addDependent(provider);
                                provider.addDependency(node);
                            }
                        }
                    }
                }
            }
        }

        // Merging into a HashSet collapses a node that provides several keys into one entry.
        HashSet result = new HashSet();
        iterator = keyToNodes.values().iterator();

        while(iterator.hasNext()) {
            result.addAll((Set)iterator.next());
        }

        return result;
    }

    public static class GraphNode {
        public final w71<?> component;
        public final Set<ComponentGraph.GraphNode> dependents = new HashSet();
        public final Set<ComponentGraph.GraphNode> dependencies = new HashSet();

        public GraphNode(w71<?> component) {
            this.component = component;
        }

        public Set<ComponentGraph.GraphNode> getDependents() {
            return this.dependents;
        }

        public boolean hasNoDependents() {
            return this.dependents.isEmpty();
        }

        public void addDependent(ComponentGraph.GraphNode node) {
            this.dependents.add(node);
        }

        public boolean hasNoDependencies() {
            return this.dependencies.isEmpty();
        }

        public void addDependency(ComponentGraph.GraphNode node) {
            this.dependencies.add(node);
        }

        public void removeDependency(ComponentGraph.GraphNode node) {
            this.dependencies.remove(node);
        }

        public w71<?> getComponent() {
            return this.component;
        }
    }

    public static class ComponentKey {
        public final Class<?> type;
        public final boolean flag;

        public ComponentKey(Class<?> type, boolean flag) {
            this.type = type;
            this.flag = flag;
        }

        public static boolean isFlag(ComponentGraph.ComponentKey key) {
            return key.flag;
        }

        @Override
        public boolean equals(Object other) {
            if(other instanceof ComponentGraph.ComponentKey) {
                ComponentGraph.ComponentKey key = (ComponentGraph.ComponentKey)other;
                if(key.type.equals(this.type) && key.flag == this.flag) {
                    return true;
                }
            }

            return false;
        }

        @Override
        public int hashCode() {
            // Mixes the class hash with 1000003 and then XORs the Boolean hash, 1231 for true and
            // 1237 for false, so an equal type and flag give equal hashes, as equals requires.
            return (this.type.hashCode() ^ 1000003) * 1000003 ^ Boolean.valueOf(this.flag).hashCode();
        }
    }
}
