package unnamed;

import java.util.List;
import kotlin.Unit;

/**
 * Popup action for one time entry. It loads the entry at index from the fragment's current indexes
 * list.
 */
public final class SelectIndexAction implements ResultFunction {
    public final Object $value;
    public final int $index;
    public final IndexTimeSelectorFragment this$0;

    public SelectIndexAction(int i, Object obj, IndexTimeSelectorFragment fragment) {
        this.$index = i;
        this.$value = obj;
        this.this$0 = fragment;
    }

    @Override
    public final Object invoke() {
        selectIndex();
        return Unit.INSTANCE;
    }

    public final void selectIndex() {
        int i = this.$index;
        String str = (String) this.$value;
        List list = IndexTimeSelectorFragment.access$getIndexes(this.this$0);
        FileItem3 fileItem3 = (FileItem3) list.get(i);
        IndexTimeSelectorFragment.access$loadItem(this.this$0, fileItem3);
    }
}
