/*
 * ConstraintLayout helper that collects child widgets in a growable array and feeds them into
 * cluster gathering. onHandle does nothing, and clear empties the array but keeps its capacity.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.Helper;

public class WidgetContainer extends ConstraintWidget implements Helper {
    public ConstraintWidget[] children = new ConstraintWidget[4];
    public int childCount = 0;

    @Override
    public void onHandle(ConstraintWidgetContainer constraintWidgetContainer) {
    }

    @Override
    public void add(ConstraintWidget widget) {
        // Null and the helper itself are ignored, but duplicates are stored again. A full array
        // doubles, so a fifth widget grows it from 4 to 8.
        if (widget != this && widget != null) {
            if (this.childCount + 1 > this.children.length) {
                this.children = Arrays.copyOf(this.children, this.children.length << 1);
            }

            this.children[this.childCount] = widget;
            ++this.childCount;
        }
    }

    /**
     * Every child joins the cluster before any child's own connections are gathered.
     */
    public void dispatchGather(ArrayList<Cluster> arrayList, int orientation, Cluster cluster) {
        int i;
        for(i = 0; i < this.childCount; ++i) {
            cluster.addMember(this.children[i]);
        }

        for(i = 0; i < this.childCount; ++i) {
            GatherHelper.gather(this.children[i], orientation, arrayList, cluster);
        }

    }

    /**
     * Returns the X or Y of the first child that has that coordinate set (not -1). It returns -1
     * when no child has one or when orientation is neither 0 nor 1.
     */
    public int getAnchorCoordinate(int orientation) {
        for (int i = 0; i < this.childCount; i++) {
            ConstraintWidget widget = this.children[i];

            if ((orientation == 0 && widget.X != -1) || (orientation == 1 && widget.Y != -1)) {
                return orientation == 0 ? widget.X : widget.Y;
            }
        }
        return -1;
    }

    @Override
    public void clear() {
        this.childCount = 0;
        Arrays.fill(this.children, null);
    }
}
