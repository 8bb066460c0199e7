/*
 * Checks a list of Components for duplicate providers and for dependency cycles. buildNodes makes
 * one Node for each component under every interface it provides, then links the nodes in both
 * directions along required dependencies. sort keeps removing nodes that nothing depends on. When
 * fewer nodes are removed than the list holds, it throws DependencyCycleException.
 */
package unnamed;

import com.google.firebase.components.DependencyCycleException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DependencyGraph {

    /**
     * Example: if A requires B, A starts as the only root. Removing A leaves B with no dependents,
     * so B becomes a root and both nodes are counted, 2 of 2. If A and B require each other, there
     * is no root, the count stays 0 and the exception names both.
     */
    public static void sort(List<Component<?>> unsortedList) {
        Set<Node> nodes = buildNodes(unsortedList);
        Set<Node> roots = findRoots(nodes);

        int visitedNodes = 0;

        while (!roots.isEmpty()) {
            Node node = roots.iterator().next();
            roots.remove(node);

            visitedNodes++;

            for (Node dep : node.getDependencies()) {
                // Dropping node from each dependency's dependents makes that dependency a root
                // once its last dependent has been taken.
                dep.removeDependent(node);
                if (dep.hasNoDependents()) {
                    roots.add(dep);
                }
            }
        }

        if (visitedNodes != unsortedList.size()) {
            List componentsWithCycle = new ArrayList<>();
            for (Node node : nodes) {
                // Only nodes that still hold both a dependent and a dependency are reported. A
                // node left with only one kind of link is left out of the exception.
                if (!node.hasNoDependents() && !node.hasNoDependencies()) {
                    componentsWithCycle.add(node.getComponent());
                }
            }
            throw new DependencyCycleException(componentsWithCycle);
        }
    }

    public static Set<Node> findRoots(Set<Node> allNodes) {
        Set<Node> roots = new HashSet<>();

        for (Node node : allNodes) {
            if (node.hasNoDependents()) {
                roots.add(node);
            }
        }

        return roots;
    }

    /**
     * A component that provides several interfaces gets one Node, placed in each interface's set,
     * so the final union holds it once.
     */
    public static Set<Node> buildNodes(List<Component<?>> components) {
        Map<Key, Set<Node>> keyToNodeMap = new HashMap<>(components.size());

        for (Component<?> component : components) {
            Node node = new Node(component);
            for (ExecutorKey intf : component.getProvidedInterfaces()) {
                // Non-value components form multi-provider keys, so any number of them may provide
                // the same interface. Value components share a separate single-provider key for
                // that interface.
                Key key = new Key(intf, !component.isValue());
                if (!keyToNodeMap.containsKey(key)) {
                    keyToNodeMap.put(key, new HashSet<>());
                }

                Set<Node> currentSet = keyToNodeMap.get(key);

                // A second provider of a single-provider key is reported through
                // ErrorThrower.throwFormatted, and buildNodes then returns null instead of a node
                // set.
                if (!currentSet.isEmpty() && !Key.allowsMultiple(key)) {
                    ErrorThrower.throwFormatted("Multiple components provide %s.", new Object[]{intf});
                    return null;
                } else {
                    currentSet.add(node);
                }
            }
        }

        for (Set<Node> value : keyToNodeMap.values()) {
            for (Node node : value) {
                for (Dependency dependency : node.getComponent().getDependencies()) {
                    // Only required dependencies create edges, and a required interface with no
                    // provider adds none. Set dependencies look up the multi-provider key.
                    if (dependency.isRequired()) {
                        Set<Node> dependencyNodes =
                                keyToNodeMap.get(new Key(dependency.getInterface(), dependency.isSet()));
                        if (dependencyNodes != null) {
                            for (Node dependencyNode : dependencyNodes) {
                                node.addDependency(dependencyNode);
                                dependencyNode.addDependent(node);
                            }
                        }
                    }
                }
            }

        }

        Set<Node> resultSet = new HashSet<>();

        for (Set<Node> nodes : keyToNodeMap.values()) {

            resultSet.addAll(nodes);
        }

        return resultSet;
    }

    /**
     * Node does not override equals or hashCode, so the HashSets hold nodes by identity.
     */
    public static class Node {
        public final Component<?> component;
        public final Set<Node> dependencies = new HashSet<>();
        public final Set<Node> dependents = new HashSet<>();

        public Node(Component<?> component) {
            this.component = component;
        }

        public Set<Node> getDependencies() {
            return dependencies;
        }

        public boolean hasNoDependencies() {
            return dependencies.isEmpty();
        }

        public void addDependency(Node node) {
            dependencies.add(node);
        }

        public boolean hasNoDependents() {
            return dependents.isEmpty();
        }

        public void addDependent(Node node) {
            dependents.add(node);
        }

        public void removeDependent(Node node) {
            dependents.remove(node);
        }

        public Component<?> getComponent() {
            return component;
        }
    }

    public static class Key {
        public final ExecutorKey<?> type;
        public final boolean allowMultiple;

        public Key(ExecutorKey<?> type, boolean allowMultiple) {
            this.type = type;
            this.allowMultiple = allowMultiple;
        }

        public static boolean allowsMultiple(Key key) {
            return key.allowMultiple;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof Key && ((Key) obj).type.equals(type) && ((Key) obj).allowMultiple == allowMultiple;
        }

        @Override
        public int hashCode() {
            // Combines the type's hash with the flag's hash and uses only the fields that equals
            // compares, so equal keys always hash alike.
            return ((type.hashCode() ^ 1000003) * 1000003) ^ Boolean.valueOf(allowMultiple).hashCode();
        }
    }

}
