/*
 * Preference entry whose summary shows the entry id kept in MmkvConfigStore, and whose click opens
 * a dialog for choosing another. A click looks up the Entry with the stored id, falls back to the
 * default entry, and preselects it. Picking an entry stores its id and calls onDestroyHook, which
 * rewrites the summary.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScreenHandler extends BaseScreen2 {
    public final int title = ResourceIds10.screenTitle;

    @Override
    public void onDestroyHook() {
        super.onDestroyHook();
        // The summary is the stored id as a number, re-read on each call.
        setSummary(String.valueOf(MmkvConfigStore.getThrowValue().getCurrentId()));
    }

    @Override
    public int getTitle() {
        return this.title;
    }

    @Override
    public void onPreferenceClick() {
        super.onPreferenceClick();
        int id = MmkvConfigStore.getThrowValue().getCurrentId();
        List<Entry> list = Entry.getAll();
        Iterator<Entry> itr = list.iterator();
        Entry current;
        // The first entry with a matching id wins; an empty list or no match leaves current null.
        while (true) {
            if (!itr.hasNext()) {
                current = null;
                break;
            }
            Entry item = itr.next();
            if (item.getId() == id) {
                current = item;
                break;
            }
        }
        if (current == null)
            current = Entry.Companion.getDefault();
        // Default-argument masks (-2, 3): every parameter except the title takes its default
        DialogBuilder builder = new DialogBuilder(
                Integer.valueOf(ResourceIds10.dialogTitle),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                -2,
                3,
                null
        );
        // Stores the id first, then refreshes, so the summary reads the new id.
        Function1<Entry, Unit> complete = entry -> {
            MmkvConfigStore.getThrowValue().setCurrentId(entry.getId());
            onDestroyHook();
            return Unit.INSTANCE;
        };
        // Builds the dialog over Entry values with current preselected and complete as the
        // callback, then shows it on this screen's activity.
        DialogBuilder.create(builder, Entry.class, current, false, false, complete, 12, null).showOrNull(getActivity());
    }

}
