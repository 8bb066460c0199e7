/*
 * Adapts ColumnFragment.adjustPaddings to a four-argument Kotlin function. The generic invoke
 * casts its arguments, unboxes the two numbers and calls the typed invoke, which forwards through
 * the fragment's static bridge to the receiver bound in the constructor.
 */
package unnamed;

import android.view.View;
import kotlin.Unit;

public final class AdjustPaddingsFunction extends FunctionReference implements Function4 {
    public AdjustPaddingsFunction(Object fragmentRef) {
        super(4, fragmentRef, ColumnFragment.class, "adjustPaddings",
                "adjustPaddings(Lcore/kit/view/edge/adjuster/AdjustDirection;Landroid/view/View;II)V", 0);
    }

    public final void invoke(Direction adjustDirection, View view, int offset, int extra1) {
        // The getClass calls throw NullPointerException for a null direction or view before
        // anything is forwarded.
        adjustDirection.getClass();
        view.getClass();
        ColumnFragment.callAdjustPaddings((ColumnFragment) receiver, adjustDirection, view, offset, extra1);
    }

    @Override
    public Object invoke(Object direction, Object view, Object offset, Object extra1) {
        invoke((Direction) direction, (View) view,
                ((Number) offset).intValue(), ((Number) extra1).intValue());
        // Unit is the Kotlin result for a function with no value.
        return Unit.INSTANCE;
    }
}
