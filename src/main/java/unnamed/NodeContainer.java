/*
 * Lets a constraint-layout widget act as a parent that keeps an ordered list of child widgets.
 * addChild moves a widget here from any previous parent. removeChild drops a widget and resets it.
 * reset clears the list, and resetSolverVariables passes the solver cache down to every child.
 */
package unnamed;

import java.util.ArrayList;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.Cache;

public class NodeContainer extends ConstraintWidget {

    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    public ArrayList<ConstraintWidget> getChildren() {
        return this.children;
    }

    @Override
    public void reset() {
        this.children.clear();
        super.reset();
    }

    public void clearChildrenRecursively() {
        ArrayList<ConstraintWidget> arrayList = this.children;
        if (arrayList != null) {
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ConstraintWidget constraintWidget = this.children.get(i);
                if (constraintWidget instanceof NodeContainer) {
                    ((NodeContainer) constraintWidget).clearChildrenRecursively();
                }
            }
        }
    }

    public void removeChild(ConstraintWidget constraintWidget) {
        this.children.remove(constraintWidget);
        constraintWidget.reset();
    }

    public void clearChildren() {
        this.children.clear();
    }

    @Override
    public void resetSolverVariables(Cache renderState) {
        // The container resets its own variables first, then each child's in list order.
        super.resetSolverVariables(renderState);
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            this.children.get(i).resetSolverVariables(renderState);
        }
    }

    public void addChild(ConstraintWidget constraintWidget) {
        this.children.add(constraintWidget);
        // Any existing parent is cast to NodeContainer. A widget whose parent is another type
        // therefore throws ClassCastException here, after it has already been added to this list.
        if (constraintWidget.getParent() != null) {
            ((NodeContainer) constraintWidget.getParent()).removeChild(constraintWidget);
        }
        constraintWidget.setParent(this);
    }
}
