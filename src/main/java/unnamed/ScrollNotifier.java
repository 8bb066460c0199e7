/*
 * A constraint-layout dependency node that resolves only once: the first resolve call stores the
 * value and updates every dependency, and later calls return without doing anything. Horizontal
 * widgets get a horizontal-dimension type, and all other widgets get a vertical one.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.analyzer.DependencyNode;

public class ScrollNotifier extends DependencyNode {
    public int scrollValue;

    public ScrollNotifier(LayoutWidget widget) {
        super(widget);

        if (widget instanceof HorizontalWidget)
            type = DependencyNode.ResolutionType.HORIZONTAL_DIMENSION;
        else
            type = DependencyNode.ResolutionType.VERTICAL_DIMENSION;
    }

    @Override
    public void resolve(int value) {
        if (resolved)
            return;

        resolved = true;

        this.value = value;

        for (DependencyListener dependencyNode : dependencies) {
            dependencyNode.update(dependencyNode);
        }
    }
}
