/*
 * Previews a book's file. When ready, it sets the toolbar title from the book and starts two
 * lifecycle-scoped tasks: a character-count query and a read of the file's opening text. Each
 * result is written into a bound view when its task finishes. lastModified holds the file time
 * seen by the last text load. refresh compares it with the file's current time to decide whether
 * to reload, and openEditor waits until it is set. The loading flag stops count queries from
 * overlapping.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import core.base.arch.activity.BaseActivity;
import core.writer.activity.editor.EditorActivity;
import core.writer.db.AppDb;

import java.io.File;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class DocumentPreviewFragment extends BindingFragment
        implements BookAccessor, HeaderExpandable, OnFinishListener, ComponentHost {

    /**
     * Views are bound lazily by resource id. Each getter reads one with the matching entry of
     * delegates, so the array order has to follow these getters.
     */
    public final LazyView containerProp = ViewBindings.bindView$default(this, ResourceIds12.containerId, null, 2, null);
    public final LazyView toolbarLayoutProp = ViewBindings.bindView$default(this, ResourceIds12.toolbarLayoutId, null, 2, null);
    public final LazyView appBarLayoutProp = ViewBindings.bindView$default(this, ResourceIds12.appBarLayoutId, null, 2, null);
    public final LazyView dataTxtViewProp = ViewBindings.bindView$default(this, ResourceIds12.dataTxtViewId, null, 2, null);
    /**
     * Bound to the edit button id with a click handler that calls openEditor. getIntroTxtView
     * returns this same view, and the preview text is written into it.
     */
    public final LazyView editButtonProp = bindClick(ResourceIds12.editButtonId,
            view -> onEditClick(this, view));

    /**
     * True while a count query runs; set in loadSavedDocument and cleared in onLoadDone when the
     * task completes.
     */
    public boolean loading;
    /**
     * Null until the first text load finishes, and 0 when the file was missing, because
     * showLastModified then stores 0.
     */
    public Long lastModified;

    @Override
    public void onReady() {
        super.onReady();
        BaseActivity activity = requireBaseActivity();
        Book book = book();

        getToolbarLayout().setTitle(book.getTitle());
        loadSavedDocument();
        reloadFileText();

        Analytics.trackScreen$default(Analytics.INSTANCE, null, 1, null).attachTo(getContainer());

        // On recreation the header is set without animation: collapsed in landscape, expanded
        // otherwise.
        if (isRecreated()) {
            setHeaderExpanded(!AppInfoUtils.isLandscape(activity), false);
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        long mtime = book().getFile().lastModified();
        Long previous = lastModified;
        // Reloads only when an earlier time exists and differs, for example stored 1000 and now
        // 2000. Null means no load has finished yet, so nothing happens. A deleted file reads as
        // 0, which triggers one reload that then stores 0.
        if (previous != null && previous.longValue() != mtime) {
            reloadFileText();
        }
    }

    public final void reloadFileText() {
        // Cleared first so stale text is not shown while the new read runs.
        getIntroTxtView().setText("");
        File file = book().getFile();
        // A missing or non-regular file skips the task and shows the placeholder, recording time
        // 0.
        if (!file.isFile()) {
            showLastModified(this, null, 0L);
            return;
        }
        PreviewChapterTask inner = new PreviewChapterTask();
        PreviewChapterTask.Params params = new PreviewChapterTask.Params(file, 0, null, 6, null);
        // The task is tied to this fragment's lifecycle scope; on completion showFileText writes
        // the text.
        AsyncTasks.asTask(TaskExtKt.simplify(inner, params), LifecycleScopes.of(this), null, 2, null)
                .onComplete(result -> showFileText(file, this, (Result3) result))
                .subscribe();
    }

    public final void loadSavedDocument() {
        // Drops the call while a query runs, so repeated onReady and onFinished calls do not start
        // overlapping queries.
        if (loading) return;
        loading = true;
        Book book = book();
        AsyncTasks.asTask(AppDb.Companion.getCountDao().countFor(book.getId()), LifecycleScopes.of(this), null, 2, null)
                .onSuccess(result -> showCharCount(this, (KeyTracker) result))
                .onComplete(result -> onLoadDone(this, (Result3) result))
                .subscribe();
    }

    public final void openEditor() {
        // Ignored until a text load has recorded a time.
        if (lastModified == null) return;
        File file = FileExt.ensureFile$default(book().getFile(), false, 1, null);
        // A null from ensureFile$default shows a toast instead of opening the editor.
        if (file == null) {
            ResourceToaster.showToast$default(AppContext2.getInstance(), ResourceIds10.fileNotAvailable, null, 0, 6, null);
            return;
        }
        EditorActivity.Companion.open$default(EditorActivity.Companion, this, file, null, 4, null);
    }

    private ViewGroup getContainer() {
        return (ViewGroup) containerProp.getValue(this, delegates[0]);
    }

    public final CollapsingToolbarLayout getToolbarLayout() {
        return (CollapsingToolbarLayout) toolbarLayoutProp.getValue(this, delegates[1]);
    }

    public final AppBarLayout getAppBarLayout() {
        return (AppBarLayout) appBarLayoutProp.getValue(this, delegates[2]);
    }

    public final TextView getDataTxtView() {
        return (TextView) dataTxtViewProp.getValue(this, delegates[3]);
    }

    public final TextView getIntroTxtView() {
        return (TextView) editButtonProp.getValue(this, delegates[4]);
    }

    @Override
    public void setHeaderExpanded(boolean expanded, boolean smooth) {
        getAppBarLayout().setExpanded(expanded, smooth);
    }

    @Override
    public void onFinished() {
        loadSavedDocument();
    }

    @Override
    public Book book() {
        return BookAccessor.super.book();
    }

    @Override
    public <T> T findService(Class<T> clazz) {
        return ComponentHost.super.findService(clazz);
    }

    @Override
    public <T> T resolveService(Class<T> clazz, Object provider) {
        return ComponentHost.super.resolveService(clazz, provider);
    }

    /**
     * Index order matches the getters: 0 container, 1 toolbar layout, 2 app bar, 3 data text, 4
     * intro text.
     */
    public static final KProperty<Object>[] delegates = {
            new PropertyReference1Impl(DocumentPreviewFragment.class, "container", "getContainer()Landroid/view/ViewGroup;", 0),
            new PropertyReference1Impl(DocumentPreviewFragment.class, "toolbarLayout", "getToolbarLayout()Lcom/google/android/material/appbar/CollapsingToolbarLayout;", 0),
            new PropertyReference1Impl(DocumentPreviewFragment.class, "appBarLayout", "getAppBarLayout()Lcom/google/android/material/appbar/AppBarLayout;", 0),
            new PropertyReference1Impl(DocumentPreviewFragment.class, "dataTxtView", "getDataTxtView()Landroid/widget/TextView;", 0),
            new PropertyReference1Impl(DocumentPreviewFragment.class, "introTxtView", "getIntroTxtView()Landroid/widget/TextView;", 0),
    };

    public static Unit onLoadDone(DocumentPreviewFragment fragment, Result3 it) {
        fragment.loading = false;
        return Unit.INSTANCE;
    }

    public static Unit showCharCount(DocumentPreviewFragment fragment, KeyTracker count) {
        Context context = fragment.getDataTxtView().getContext();
        int colorId = ResourceIds17.colorId;
        Number color = ThemeAttributes.resolveThemeColor(context, colorId);
        // If the theme color does not resolve, throwState receives the context's class name and
        // the attribute id.
        if (color != null) {
            int c = color.intValue();
            fragment.getDataTxtView().setText(StringFormatter.format(count, Integer.valueOf(c)));
            return Unit.INSTANCE;
        } else {
            IllegalStates2.throwState(ClassNames.displayNameOf(context), colorId);
            return null;
        }
    }

    public static Unit showFileText(File file, DocumentPreviewFragment fragment, Result3 body) {
        CharSequence text = (CharSequence) body.getValueOrNull();
        // The time is read when the task completes, not when it started.
        long mtime = file.lastModified();
        showLastModified(fragment, text, mtime);
        return Unit.INSTANCE;
    }

    public static Unit onEditClick(DocumentPreviewFragment fragment, View it) {
        fragment.openEditor();
        return Unit.INSTANCE;
    }

    public static final void showLastModified(DocumentPreviewFragment fragment, CharSequence text, long mtime) {
        // Stored before the text check, so even an empty result lets refresh and openEditor
        // proceed.
        fragment.lastModified = mtime;
        TextView view = fragment.getIntroTxtView();
        // Empty text is treated like null, so both show the placeholder string.
        if (text == null || text.length() == 0) {
            text = null;
        }
        CharSequence display = text;
        if (display == null) {
            AppContext2 ctx = AppContext2.getInstance();
            display = ctx.getString(ResourceIds10.dateUnknown);
        }
        view.setText(display);
    }
}
