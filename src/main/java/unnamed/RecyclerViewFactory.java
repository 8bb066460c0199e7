/*
 * Fills a DialogBuilder with a vertical RecyclerView that lists items as text, and wires its
 * positive button to hand the selected items to a callback. create does the work and returns the
 * same builder; createWithDefaults first swaps in default arguments chosen by a bit mask.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecyclerViewFactory {
    public static final <T> DialogBuilder create(DialogBuilder dialogBuilder, Context context, List<? extends T> items, Function1<? super T, ? extends CharSequence> stringifier, int positiveButtonRes, Function1<? super List<? extends T>, Unit> callback) {
        dialogBuilder.getClass();
        context.getClass();
        items.getClass();
        stringifier.getClass();
        callback.getClass();

        // The stringifier turns each item into the text that MappedAdapter displays.
        MappedAdapter<T> adapter = new MappedAdapter<>(stringifier);
        adapter.setItems(items);

        RecyclerView recyclerView = new RecyclerView(context);
        // Item animations are switched off, and the list padding is applied to the top and bottom
        // only.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        int padding = AppContext2.getInstance().getDimensionPixelSize(ResourceIds8.listPadding);
        recyclerView.setPadding(0, padding, 0, padding);

        dialogBuilder.setView(recyclerView);
        // The lambda keeps the adapter, so the selection is read when the button is pressed, not
        // when the dialog is built.
        dialogBuilder.setPositiveButton(positiveButtonRes, () -> { return callWithItems(adapter, callback); });

        return dialogBuilder;
    }

    public static final Unit callWithItems(MappedAdapter adapter, Function1 callback) {
        // Hands the callback whatever CollectionUtils4.selectedItems reports for the adapter.
        callback.invoke(CollectionUtils4.selectedItems(adapter));
        return Unit.INSTANCE;
    }

    // Fills in the defaults for the arguments whose bits are set in overloadDispatcher.
    public static DialogBuilder createWithDefaults(DialogBuilder dialogBuilder, Context context, List items, Function1 stringifier, int positiveButtonRes, Function1 callback, int overloadDispatcher, Object handler) {
        // Bit 4 replaces the stringifier with String.valueOf and bit 8 replaces the button text
        // with the default resource; e.g. overloadDispatcher 12 applies both.
        if ((overloadDispatcher & 4) != 0) {
            stringifier = RecyclerViewFactory::stringify;
        }
        if ((overloadDispatcher & 8) != 0) {
            positiveButtonRes = ResourceIds10.defaultButtonText;
        }

        return create(dialogBuilder, context, items, stringifier, positiveButtonRes, callback);
    }

    public static CharSequence stringify(Object it) {
        // A null item shows as the text null, per String.valueOf.
        return String.valueOf(it);
    }
}
