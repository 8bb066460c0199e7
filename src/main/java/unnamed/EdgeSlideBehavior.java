/*
 * Slides a view from the top or bottom edge by turning the current offset into a vertical margin,
 * starting from the offset the edge reports for that view.
 */
package unnamed;

import android.view.View;

public class EdgeSlideBehavior extends SwipeBehavior {
    @Override
    public Integer computeStartOffset(SlideEdge edge, View view) {
        edge.getClass();
        view.getClass();
        return edge.getOffset(view);
    }

    /**
     * The base handler runs first. TOP passes the offset as the first margin argument and BOTTOM
     * as the second, and any other edge goes to BranchGuardKt.fail.
     */
    @Override
    public void onOffsetChanged(SlideEdge edge, View view, int offset) {
        edge.getClass();
        view.getClass();
        super.onOffsetChanged(edge, view, offset);
        switch(edge) {
            case TOP: {
                ViewUtils2.setVerticalMarginsDefault(view, offset, null, 2, null);
                return;
            }
            case BOTTOM: {
                ViewUtils2.setVerticalMargins(view, null, offset);
                return;
            }
            default: {
                BranchGuardKt.fail();
                return;
            }
        }
    }
}
