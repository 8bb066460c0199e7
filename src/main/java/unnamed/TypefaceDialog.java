/*
 * Dialog that previews a typeface in an editable text field and, when a callback is set, offers a
 * confirm action that hands the typeface to it. withTypeface must be called before the view is
 * created, because onViewCreated reads the typeface field. onViewCreated wires the toolbar,
 * applies the typeface, fills the field with preview text for the configured language, and adds
 * the confirm menu only when a callback exists.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.os.LocaleListCompat;

import java.util.Locale;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class TypefaceDialog extends BaseDialogFragment3 {
    public final int layoutRes = ResourceIds3.dialog_typeface;

    /**
     * Views are bound lazily by id and read through delegatedProperties, where index 0 is the
     * toolbar and index 1 is the text field; the array order must match these getters.
     */
    public final LazyView toolbar$delegate = ViewBinder2.bindDefault(this, ResourceIds11.toolbar, null, 2, null);

    public final LazyView contentEditTxt$delegate = ViewBinder2.bindDefault(this, ResourceIds11.content_edit_txt, null, 2, null);

    public Typeface typeface;

    public UnaryFunction<? super Typeface, Unit> typefaceCallback;

    public static final KProperty<?>[] delegatedProperties = {new PropertyReference1Impl(TypefaceDialog.class, "toolbar", "getToolbar()Landroidx/appcompat/widget/Toolbar;", 0),
            new PropertyReference1Impl(TypefaceDialog.class, "contentEditTxt", "getContentEditTxt()Landroid/widget/EditText;", 0)};


    /**
     * Bit 2 of mask discards the passed callback, which gives a dialog with no confirm action.
     */
    public static TypefaceDialog withTypeface$default(TypefaceDialog typefaceDialog, Typeface typeface, UnaryFunction unaryFunction, int mask, Object unused) {
        if ((mask & 2) != 0) {
            unaryFunction = null;
        }
        return typefaceDialog.withTypeface(typeface, unaryFunction);
    }

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StyleDefaults.applyBaseStyle(getStyle());
    }

    /**
     * Matches the locale by language and script, trying simplified Chinese, traditional Chinese,
     * English and Japanese in that order. Any other locale gives 0, meaning no preview string.
     */
    public final int getLanguageTitleRes(Locale locale) {
        if (LocaleListCompat.matchesLanguageAndScript(locale, Locale.SIMPLIFIED_CHINESE)) {
            return StringIds.preview_text_zh_cn;
        } else if (LocaleListCompat.matchesLanguageAndScript(locale, Locale.TRADITIONAL_CHINESE)) {
            return StringIds.preview_text_zh_tw;
        } else if (LocaleListCompat.matchesLanguageAndScript(locale, Locale.ENGLISH)) {
            return StringIds.preview_text_en;
        } else if (LocaleListCompat.matchesLanguageAndScript(locale, Locale.JAPANESE)) {
            return StringIds.preview_text_ja;
        }
        return 0;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        super.onViewCreated(view, bundle);
        // Navigation dismisses the dialog without invoking the callback.
        getToolbar21().setNavigationOnClickListener(clicked -> {
            onNavigationClick(this, clicked);
        });
        // The menu is cleared before the optional inflate, so at most one confirm item exists even
        // if the view is created again.
        getToolbar21().getMenu().clear();
        TextView editText = getContentEditTxt2();
        Typeface typeface = this.typeface;
        if (typeface == null) {
            Objects2.throwUninitialized("typeface");
            typeface = null;
        }
        editText.setTypeface(typeface);
        getContentEditTxt2().requestFocus();
        Locale lang = MmkvConfigStore.getPublicValue().getLangMode().getLocale();
        int languageTitleRes = getLanguageTitleRes(lang);
        // Only a positive resource id is applied; 0 leaves the text field as it is.
        if (languageTitleRes > 0) {
            this.getContentEditTxt2().setText(languageTitleRes);
        }
        // Without a callback the toolbar shows no menu, so the confirm path cannot be reached.
        if (this.typefaceCallback != null) {
            getToolbar21().inflateMenu(MenuIds.confirm);
            getToolbar21().setOnMenuItemClickListener(item -> {
                onMenuItemClick(this, item);
                return true;
            });
        }
    }

    public static void onNavigationClick(TypefaceDialog typefaceDialog, View view) {
        typefaceDialog.dismiss();
    }

    public static boolean onMenuItemClick(TypefaceDialog typefaceDialog, MenuItem menuItem) {
        menuItem.getClass();
        // Other menu items also return true but do nothing. Confirm passes the typeface to the
        // callback first and only then dismisses.
        if (menuItem.getItemId() == ResourceIds11.action_confirm) {
            UnaryFunction<? super Typeface, Unit> unaryFunction = typefaceDialog.typefaceCallback;
            if (unaryFunction != null) {
                Typeface objectType = typefaceDialog.typeface;
                if (objectType == null) {
                    Objects2.throwUninitialized("typeface");
                    objectType = null;
                }
                unaryFunction.invoke(objectType);
            }
            typefaceDialog.dismiss();
        }
        return true;
    }

    public final EditText getContentEditTxt2() {
        return (EditText) contentEditTxt$delegate.getValue(this, delegatedProperties[1]);
    }

    private final Toolbar getToolbar21() {
        return (Toolbar) toolbar$delegate.getValue(this, delegatedProperties[0]);
    }

    /**
     * Stores the typeface and an optional callback and returns this for chaining. A null typeface
     * throws NullPointerException.
     */
    public final TypefaceDialog withTypeface(Typeface typeface, UnaryFunction<? super Typeface, Unit> unaryFunction) {
        typeface.getClass();
        this.typeface = typeface;
        this.typefaceCallback = unaryFunction;
        return this;
    }
}
