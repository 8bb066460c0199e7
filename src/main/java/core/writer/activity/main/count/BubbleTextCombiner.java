/*
 * Function-reference object that lets a CountLabel call CharacterCountView.prepareBubbleText as a
 * (TextView, Int) -> Boolean function. invoke unboxes the counter index and forwards to the bound
 * view through its static accessor.
 */
package core.writer.activity.main.count;

import android.widget.TextView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BubbleTextCombiner extends FunctionReferenceImpl implements Function2 {
    public BubbleTextCombiner(Object receiver) {
        super(2, receiver, CharacterCountView.class, "prepareBubbleText", "prepareBubbleText(Landroid/widget/TextView;I)Z", 0);
    }

    @Override
    public Object invoke(Object view, Object counterIndex) {
        return prepareBubbleText((TextView) view, ((Number) counterIndex).intValue());
    }

    public final Boolean prepareBubbleText(TextView view, int counterIndex) {
        // A null view fails here with a NullPointerException.
        view.getClass();
        return CharacterCountView.accessPrepareBubbleText((CharacterCountView) this.receiver, view, counterIndex);
    }
}
