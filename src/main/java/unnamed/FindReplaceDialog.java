/*
 * Shows a list of text matches and replaces them with the text typed into the dialog's input
 * field, handing every edit to a ReplaceListener. Callers supply matches with setMatches and the
 * listener with setListener; shouldInitialize returns false without matches, and onViewCreated
 * copies the matches into the adapter. The adapter's item click handler replaces one match through
 * replaceMatch and shifts later offsets, the replace-all button walks the list from the end, and
 * onItemClick closes the dialog and jumps to a match. Views are looked up lazily through delegates
 * keyed by delegatedProperties.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.writer.widget.text.InputText;

import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class FindReplaceDialog extends BaseDialogFragment3 implements ItemClickListener {
    /**
     * Entries 0, 1 and 2 are passed to the input, list and replace-all delegates in their getters,
     * so their order must match those getters.
     */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{
            new PropertyReference1Impl(FindReplaceDialog.class, "inputText",
                    "getInputText()Lcore/writer/widget/text/InputText;", 0),
            new PropertyReference1Impl(FindReplaceDialog.class, "recyclerView", "getRecyclerView()Landroidx/recyclerview/widget/RecyclerView;", 0),
            new PropertyReference1Impl(FindReplaceDialog.class, "replaceAllButton", "getReplaceAllButton()Landroid/view/View;", 0)};
    public final MatchAdapter adapter;
    /**
     * Read only in shouldInitialize and onViewCreated; the adapter works on a copy, so removals
     * there leave this list as it is.
     */
    public List<TextMatch> matches;
    public FindReplaceDialog.ReplaceListener listener;
    public final int layoutRes;
    public final LazyView inputTextDelegate;
    public final LazyView recyclerViewDelegate;
    public final LazyView replaceAllButtonDelegate;

    public interface ReplaceListener {
        boolean confirmReplace(int start, int end, String matched, String replace);

        void jumpTo(int start, int end, boolean select);

        /**
         * Bit 4 in mask forces select to false, and any non-null superCall throws. onItemClick
         * passes mask 4, so its jumps never select the match.
         */
        static void jumpToDefault(FindReplaceDialog.ReplaceListener listener, int start, int end, boolean select, int mask, Object superCall) {
            if (superCall == null) {
                listener.jumpTo(start, end, (mask & 4) != 0 ? false : select);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: jumpTo");
        }
    }

    public FindReplaceDialog() {
        this.layoutRes = ResourceIds3.dialogFindReplace;
        this.inputTextDelegate = ViewBinder2.bindDefault(this, ResourceIds11.inputText, null, 2, null);
        this.recyclerViewDelegate = ViewBinder2.bindDefault(this, ResourceIds11.recyclerView, null, 2, null);
        this.replaceAllButtonDelegate = ViewBinder2.bindDefault(this, ResourceIds11.replaceAllButton, null, 2, null);
        this.adapter = new MatchAdapter();
    }

    @Override
    public boolean shouldInitialize(Bundle bundle) {
        Collection collection = this.matches;
        if (collection == null || collection.isEmpty()) {
            return false;
        }
        return super.shouldInitialize(bundle);
    }

    public final FindReplaceDialog setListener(FindReplaceDialog.ReplaceListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    private final InputText getInputText() {
        return (InputText) this.inputTextDelegate.getValue(this, delegatedProperties[0]);
    }

    private final RecyclerView getRecyclerView() {
        return (RecyclerView) this.recyclerViewDelegate.getValue(this, delegatedProperties[1]);
    }

    public final View getReplaceAllButton() {
        return (View) this.replaceAllButtonDelegate.getValue(this, delegatedProperties[2]);
    }

    public final void replaceAll() {
        boolean confirmReplace;
        FindReplaceDialog.ReplaceListener replaceListener = this.listener;
        // Without a listener or with an empty adapter nothing is replaced, but the dialog still
        // closes.
        if (replaceListener != null && this.adapter.isNotEmpty()) {
            Editable text = getInputText().getEditText().getText();
            String replacement = text != null ? text.toString() : null;
            // A null Editable becomes an empty replacement.
            if (replacement == null) {
                replacement = "";
            }
            // replace from the last match backwards so earlier offsets stay valid
            int size = this.adapter.size();
            while (true) {
                // Example: with 3 items, i runs 2, 1, 0, each confirmed replacement lowering size,
                // and the loop ends at i = -1.
                int i = size - 1;
                if (-1 < i) {
                    Object item = this.adapter.elementAt(i);
                    TextMatch foundText = item instanceof TextMatch ? (TextMatch) item : null;
                    if (foundText != null) {
                        // Items stay in the adapter here; the dismiss at the end closes the dialog
                        // either way.
                        confirmReplace = replaceListener.confirmReplace(foundText.getShiftedStart(), foundText.getEnd(), foundText.getMatched(), replacement);
                    } else {
                        confirmReplace = false;
                    }
                    // Stops at the first declined replacement or non-TextMatch item, leaving the
                    // earlier matches untouched.
                    if (confirmReplace) {
                        size = i;
                    } else {
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        dismiss();
    }

    public final FindReplaceDialog setMatches(List<TextMatch> list) {
        this.matches = list;
        return this;
    }

    public final void replaceMatch(int position, TextMatch foundText) {
        FindReplaceDialog.ReplaceListener replaceListener = this.listener;
        if (replaceListener == null) {
            return;
        }
        int shiftedStart = foundText.getShiftedStart();
        int end = foundText.getEnd();
        Editable text = getInputText().getEditText().getText();
        String replacement = text != null ? text.toString() : null;
        if (replacement == null) {
            replacement = "";
        }
        // A declined replacement closes the dialog and leaves the list unchanged.
        if (!replaceListener.confirmReplace(shiftedStart, end, foundText.getMatched(), replacement)) {
            dismiss();
            return;
        }
        // After removal the following match sits at index position, so the shift loop starts there.
        this.adapter.removeAt(position);
        // shift the following matches by the change in length
        int length = replacement.length() - foundText.getLength();
        // Equal lengths leave later offsets valid, so the dialog stays open with the row removed.
        if (length == 0) {
            return;
        }
        int size = this.adapter.size();
        for (int i = position; i < size; i++) {
            Object item = this.adapter.elementAt(i);
            TextMatch nextMatch = item instanceof TextMatch ? (TextMatch) item : null;
            // A non-TextMatch item ends the shifting and closes the dialog.
            if (nextMatch == null) {
                dismiss();
                return;
            }
            nextMatch.setShift(nextMatch.getShift() + length);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        FindReplaceDialog.ReplaceListener replaceListener = this.listener;
        if (replaceListener != null) {
            // The row may not hold a TextMatch; in that case the dialog only closes.
            Object item = this.adapter.elementAt(position);
            TextMatch foundText = item instanceof TextMatch ? (TextMatch) item : null;
            if (foundText == null) {
                dismiss();
            } else {
                // The dialog closes before the listener moves to the match.
                dismiss();
                FindReplaceDialog.ReplaceListener.jumpToDefault(replaceListener, foundText.getShiftedStart(), foundText.getEnd(), false, 4, null);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        List<TextMatch> list;
        super.onViewCreated(view, bundle);
        getInputText().setImeActionDone();
        getInputText().getEditText().setHint(LocaleResourceCache.getCurrentResources().getString(StringIds.replaceHint));
        // Clicks on the replace-all button are debounced and routed through handleReplaceAllClick
        // to replaceAll.
        ViewUtils2.setDebouncedClickHandlerDefault(getReplaceAllButton(), 0L, (UnaryFunction<View, Unit>) clicked -> handleReplaceAllClick(this, clicked), 1, null);
        DelegatingListAdapter delegatingListAdapter = this.adapter;
        List<TextMatch> matchList = this.matches;
        // toMutableList copies the matches, so removals in the adapter leave this.matches intact;
        // a null list becomes an empty one.
        if (matchList == null || (list = CollectionsKt.toMutableList(matchList)) == null) {
            list = CollectionsKt.emptyList();
        }
        delegatingListAdapter.setItems(list);
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        getRecyclerView().setAdapter(this.adapter);
        // There are two click paths: the ItemClickListener callback jumps to a match, and the item
        // click handler replaces it.
        this.adapter.setClickListener(this);
        this.adapter.setItemClickHandler((position, foundText) -> handleItemClick(this, position, foundText));
    }

    /**
     * These static bridges return Unit so the lambdas fit Kotlin function types.
     */
    public static Unit handleReplaceAllClick(FindReplaceDialog findReplaceDialog, View view) {
        findReplaceDialog.replaceAll();
        return Unit.INSTANCE;
    }

    public static Unit handleItemClick(FindReplaceDialog findReplaceDialog, int i, TextMatch foundText) {
        findReplaceDialog.replaceMatch(i, foundText);
        return Unit.INSTANCE;
    }
}
