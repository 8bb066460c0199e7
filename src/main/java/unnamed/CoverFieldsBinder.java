/*
 * Binds a cover layout's text fields to their views, fills them from conversion data or a saved
 * HeaderState, recolors them, and saves them back as a HeaderState. inflate creates and binds the
 * layout once. bindViews records each field view it finds in fieldViews. All text, color and
 * hiding methods act only on views registered there, so calls made before binding silently do
 * nothing. Field clicks go through the component, which must be set before a field is tapped.
 * Subclasses supply the cover drawable and may override how views are found, bound and populated.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.enums.EnumEntries;
import kotlin.collections.CollectionsKt;

public abstract class CoverFieldsBinder implements LayoutProvider {
    public Integer backgroundColor;
    public Uri coverUri;
    public TunerFragment component;
    public View rootView;
    /**
     * Holds only the fields whose view id exists in the layout; a field without an entry reads as
     * null text and ignores writes.
     */
    public final EnumMap<CoverField, TextView> fieldViews = new EnumMap<>(CoverField.class);
    public CoverOrigin origin;

    /**
     * Click handler body. getComponent throws if no component has been set by the time the user
     * taps the field.
     */
    public static final void bindViews$lambda$1$lambda$0(CoverFieldsBinder binder, CoverField coverField, TextView textView, View view) {
        binder.getComponent().showEditDialog(coverField, textView);
    }

    public abstract Drawable createCoverDrawable();

    @Override
    public View createView(LayoutInflater inflater, ViewGroup group) {
        return LayoutProvider.super.createView(inflater, group);
    }

    /**
     * Maps each field to its view id and looks it up under the given root, so the result is null
     * when the layout lacks that id.
     */
    public TextView findFieldView(View view, CoverField coverField) {
        int viewId;
        switch (coverField) {
            case BOOK:
                viewId = ViewIds.coverBook;
                break;
            case TITLE:
                viewId = ViewIds.coverTitle;
                break;
            case AUTHOR:
                viewId = ViewIds.coverAuthor;
                break;
            case COPYRIGHT:
                viewId = ViewIds.coverCopyright;
                break;
            default:
                BranchGuardKt.fail();
                return null;
        }
        return (TextView) view.findViewById(viewId);
    }

    /**
     * Like getOrigin and getRootView, throws Kotlin's uninitialized-property exception when the
     * value was never set, instead of returning null.
     */
    public final TunerFragment getComponent() {
        TunerFragment tunerFragment = this.component;
        if (tunerFragment != null) {
            return tunerFragment;
        }
        Intrinsics.throwUninitializedPropertyAccessException("comp");
        return null;
    }

    public final CharSequence getFieldText(CoverField coverField) {
        TextView textView = this.fieldViews.get(coverField);
        if (textView != null) {
            return textView.getText();
        }
        return null;
    }

    public final CoverOrigin getOrigin() {
        CoverOrigin coverOrigin = this.origin;
        if (coverOrigin != null) {
            return coverOrigin;
        }
        Intrinsics.throwUninitializedPropertyAccessException("origin");
        return null;
    }

    public final View getRootView() {
        View view = this.rootView;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("view");
        return null;
    }

    /**
     * Hides a field whose text is null or empty. Nothing here makes a view visible again, so text
     * set later on a hidden field stays invisible.
     */
    public final void hideEmptyFields() {
        for (CoverField coverField : CoverField.getEntries()) {
            CharSequence fieldText = getFieldText(coverField);
            TextView textView;
            if ((fieldText == null || fieldText.length() == 0) && (textView = this.fieldViews.get(coverField)) != null) {
                textView.setVisibility(View.GONE);
            }
        }
    }

    public void bindViews(View view) {
        // The root is stored before the fields are looked up, so getRootView works as soon as
        // binding starts.
        setRootView(view);
        for (CoverField coverField : CoverField.getEntries()) {
            TextView findFieldView = findFieldView(view, coverField);
            if (findFieldView != null) {
                this.fieldViews.put(coverField, findFieldView);
                findFieldView.setOnClickListener(clicked -> bindViews$lambda$1$lambda$0(this, coverField, findFieldView, clicked));
            }
        }
    }

    public void bindSnapshot(HeaderState headerState) {
        if (!headerState.getTexts().isEmpty()) {
            // Texts are matched to the fields by their position
            EnumEntries<CoverField> entries = CoverField.getEntries();
            Iterator<String> iterator = headerState.getTexts().iterator();
            int index = 0;
            while (iterator.hasNext()) {
                String text = iterator.next();
                int next = index + 1;
                if (index < 0) {
                    xk1.switch__2();
                }
                // A text whose index has no matching field is skipped, so extra saved texts are
                // dropped rather than causing an error.
                CoverField coverField = CollectionsKt.getOrNull(entries, index);
                if (coverField != null) {
                    setFieldText(coverField, text);
                }
                index = next;
            }
        }
        // The cover uri is replaced only when the snapshot has one. The color is always applied,
        // which also restores it for buildSnapshot.
        Uri uri = headerState.getUri();
        if (uri != null) {
            setCoverUri(uri);
        }
        applyTextColor(headerState.getColor());
    }

    /**
     * Stores one string per field in entry order, with null text saved as "", so bindSnapshot can
     * match the texts back by index.
     */
    public HeaderState buildSnapshot() {
        ArrayList<String> arrayList = new ArrayList<>();
        for (CoverField coverField : CoverField.getEntries()) {
            CharSequence fieldText = getFieldText(coverField);
            arrayList.add(fieldText != null ? fieldText.toString() : "");
        }
        Uri uri = this.coverUri;
        Integer num = this.backgroundColor;
        // Fallback color used when applyTextColor was never called.
        return new HeaderState(arrayList, uri, num != null ? num.intValue() : -16777216);
    }

    /**
     * Does nothing once a root view exists, so repeated calls keep the first bindings. A null view
     * from createView fails through StateErrors.
     */
    public final void inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (this.rootView == null) {
            View createView = createView(layoutInflater, viewGroup);
            if (createView != null) {
                bindViews(createView);
                return;
            }
            StateErrors.fail("Required value was null.");
        }
    }

    public void populateFrom(ConvertData convertData) {
        File book = convertData.getBook();
        setFieldText(CoverField.BOOK, book != null ? FileDeleter2.getBaseName(book) : null);
        setFieldText(CoverField.TITLE, convertData.getTitle());
        setFieldText(CoverField.AUTHOR, MmkvConfigStore.getConstValue().getDefaultAuthor());
        setFieldText(CoverField.COPYRIGHT, MmkvConfigStore.getConstValue().getDefaultCopyright());
        Uri cover = convertData.getCover();
        if (cover != null) {
            setCoverUri(cover);
        }
    }

    public final void setComponent(TunerFragment component) {
        this.component = component;
    }

    public final void setFieldText(CoverField coverField, CharSequence charSequence) {
        TextView textView = this.fieldViews.get(coverField);
        if (textView != null) {
            textView.setText(charSequence);
        }
    }

    public final void setOrigin(CoverOrigin coverOrigin) {
        this.origin = coverOrigin;
    }

    public final void setRootView(View view) {
        this.rootView = view;
    }

    public final void applyTextColor(int color) {
        // The full color is kept so buildSnapshot can save it, even though the views get a
        // modified alpha.
        this.backgroundColor = Integer.valueOf(color);
        for (CoverField coverField : CoverField.getEntries()) {
            TextView textView = this.fieldViews.get(coverField);
            if (textView != null) {
                // The field's own alpha replaces the color's alpha
                int alpha = ((int) (coverField.getAlpha() * 255.0f)) << 24;
                // Example: a field alpha of 0.5 gives (int) 127.5 = 127, which is 0x7F000000. The
                // color 0xFF336699 masked to 0x336699 then yields 0x7F336699 for both text and
                // hint.
                int textColor = alpha | (color & 16777215);
                textView.setTextColor(textColor);
                textView.setHintTextColor(textColor);
            }
        }
    }

    /**
     * The base version only stores the uri that buildSnapshot reads. Subclasses may override it to
     * also update the cover.
     */
    public void setCoverUri(Uri uri) {
        this.coverUri = uri;
    }
}
