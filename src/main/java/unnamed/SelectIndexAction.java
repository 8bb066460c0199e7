/*
 * A popup action that, when invoked, loads the entry at its stored position into the fragment it
 * belongs to.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;

public final class SelectIndexAction implements ResultFunction {
    public final Object $value;
    public final int $index;
    public final IndexTimeSelectorFragment this$0;

    public SelectIndexAction(int index, Object label, IndexTimeSelectorFragment fragment) {
        this.$index = index;
        this.$value = label;
        this.this$0 = fragment;
    }

    @Override
    public final Object invoke() {
        selectIndex();
        return Unit.INSTANCE;
    }

    /**
     * Looks the entry up by position in the fragment's current indexes list; the popup was built
     * from that same list in the same order.
     */
    public final void selectIndex() {
        int index = this.$index;
        String label = (String) this.$value;
        List list = IndexTimeSelectorFragment.access$getIndexes(this.this$0);
        FileItem3 item = (FileItem3) list.get(index);
        IndexTimeSelectorFragment.access$loadItem(this.this$0, item);
    }
}
