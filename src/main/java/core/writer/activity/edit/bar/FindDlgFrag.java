/*
 * Runs a find-and-replace bottom sheet over the open editor's text. Typing in the find field
 * schedules a handler message that calls findAll, which scans the whole text for every occurrence
 * and lists them. Tapping a result selects that range in the editor and dismisses the sheet. The
 * replace action on a row swaps that range for the replacement text and then runs findAll again,
 * because the offsets have shifted.
 */
package core.writer.activity.edit.bar;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import core.writer.R;

import app.common.adapter.listener.OnItemClickListener;
import app.common.os.WeakHandler;
import app.writer.input.util.KeyboardUtil;
import app.writer.text.SimpleTextWatcher;
import app.writer.toast.ToastUtil;
import app.writer.ui.dialog.BaseSheetDlgFrag;
import app.writer.ui.edit.bar.FindAdapter;
import app.writer.ui.edit.bar.FindResult;
import app.writer.ui.edit.comp.EditorComp;
import app.writer.ui.edit.opt.CursorOpt;
import app.writer.ui.edit.opt.TextOpt;

import java.util.LinkedList;
import java.util.List;

public class FindDlgFrag extends BaseSheetDlgFrag implements OnItemClickListener {
    @BindView
    public EditText findEditTxt;
    @BindView
    public EditText replaceEditTxt;
    @BindView
    public View closeBtn;
    @BindView
    public View emptyView;
    @BindView
    public RecyclerView recyclerView;

    public FindAdapter resultAdapter;

    /**
     * Each message runs findAll; onDestroy releases the handler.
     */
    public final FindHandler handler = new FindHandler(this);

    public static class FindHandler extends WeakHandler<FindDlgFrag> {
        public FindHandler(FindDlgFrag slave) {
            super(slave);
        }

        @Override
        public void handle(FindDlgFrag slave, Message msg) {
            slave.findAll();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.release();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_find;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The initial sheet state is set before the superclass's onViewCreated runs, and the
        // behavior state is set again at the end, once the views are wired.
        getSheetHelper().setInitialState(5);

        super.onViewCreated(view, savedInstanceState);

        // adjust resize
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // close button
        closeBtn.setOnClickListener(this::onCloseClicked);

        findEditTxt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Non-empty text searches 200 ms later, while empty text clears the list at once.
                handler.schedule(s.length() > 0 ? 200L : 0L);
            }
        });

        resultAdapter = new FindAdapter();
        resultAdapter.setOnItemClickListener(this);
        resultAdapter.setOnReplaceListener(this::replaceAt);

        // bind to list
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(resultAdapter);

        findEditTxt.setFocusable(true);
        findEditTxt.setFocusableInTouchMode(true);
        findEditTxt.requestFocus();
        getSheetHelper().getBehavior().setState(4);
    }

    private void onCloseClicked(View v) {
        getSheetHelper().close();
    }

    @Override
    public void dismiss() {
        // Both fields hide the keyboard first, and the real dismissal follows 200 ms later through
        // dismissNow.
        KeyboardUtil.hide(findEditTxt);
        KeyboardUtil.hide(replaceEditTxt);
        getRoot().postDelayed(this::dismissNow, 200L);
    }

    private void dismissNow() {
        // Calls the superclass directly, so the delayed dismissal does not re-enter this override
        // and post again.
        super.dismiss();
    }

    public void findAll() {
        // Unlike the file search, the key is not trimmed, so leading and trailing spaces are part
        // of the match.
        String key = findEditTxt.getText().toString();
        if (TextUtils.isEmpty(key)) {
            // nothing to find
            resultAdapter.clear();
            emptyView.setVisibility(View.VISIBLE);
            return;
        }

        // find results in the current text
        String full = findComp(EditorComp.class).getEditor().getTextOpt().getString();
        int lenFull = full.length();
        int lenKey = key.length();
        // An empty text, or a key longer than the text, cannot match, so the list is cleared
        // without scanning.
        if (lenFull == 0 || lenFull < lenKey) {
            resultAdapter.clear();
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        List result = new LinkedList<>();
        int i = 0;
        while (true) {
            i = full.indexOf(key, i);
            if (i < 0) {
                break;
            }
            result.add(FindResult.of(full, key, i));
            // Advancing by one, not by the key length, also finds overlapping matches; "aa" in
            // "aaa" gives starts 0 and 1.
            i++;
        }
        resultAdapter.display(result);
        emptyView.setVisibility(resultAdapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void replaceAt(int position) {
        FindResult model = resultAdapter.getItem(position);
        String replacement = replaceEditTxt.getText().toString();
        TextOpt textOpt = findComp(EditorComp.class).getEditor().getTextOpt();
        // The range is start to start plus length; for example, a start of 4 and a length of 3
        // replace characters 4 to 6.
        textOpt.replace(model.start, model.start + model.length, replacement);
        ToastUtil.getInstance().show(R.string.replace_done);
        // Replacing changes later offsets, so every result is rebuilt; "bc" in "abcabc" moves from
        // start 4 to 3 after the first "bc" becomes "x".
        findAll();
    }

    @Override
    public void onItemClick(ViewGroup parent, View itemView, int position) {
        FindResult model = resultAdapter.getItem(position);
        // dismiss posts its real dismissal with a delay, so the selection below is applied while
        // the sheet is still closing.
        dismiss();
        CursorOpt cursorOpt = findComp(EditorComp.class).getEditor().getCursorOpt();
        cursorOpt.select(model.start, model.start + model.length);
    }
}
