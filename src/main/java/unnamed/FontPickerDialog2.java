/*
 * Shows a dialog with a toolbar and an edit field that previews a given typeface, with an optional
 * confirm action that passes the typeface to a callback. setTypeface has to be called before the
 * view is created, because onViewCreated reads both the typeface and the callback. The toolbar and
 * edit field come from lazy view delegates keyed by the static delegates array. The preview text
 * follows the locale in the current settings.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class FontPickerDialog2 extends BaseDialogFragment2 {
  public Typeface typeface;
  public Function1<? super Typeface, Unit> onTypefaceSelected;
  public final int layoutRes49;
  public final LazyView toolbarDelegate;
  public final LazyView contentEditDelegate;
  public static final KProperty<Object>[] delegates;

  public FontPickerDialog2() {
    super();
    this.layoutRes49 = AppResourceIds.dialogFontPicker;
    this.toolbarDelegate = ViewBinder2.bind(this, ResourceIds12.toolbar, null, 2, null);
    this.contentEditDelegate = ViewBinder2.bind(this, ResourceIds12.contentEditTxt, null, 2, null);
  }

  /**
   * Looks up the toolbar through its delegate with delegates[0], which the static block sets to
   * the toolbar property.
   */
  private Toolbar getToolbar23() {
    return (Toolbar)this.toolbarDelegate.finder(this, delegates[0]);
  }

  public EditText getContentEditTxt2() {
    return (EditText)this.contentEditDelegate.finder(this, delegates[1]);
  }

  @Override
  public int getLayoutRes() {
    return this.layoutRes49;
  }

  public FontPickerDialog2 setTypeface(Typeface tf, Function1<? super Typeface, Unit> onSelect) {
    this.typeface = tf;
    this.onTypefaceSelected = onSelect;
    return this;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StyleDefaults.applyDefaults(this.getDialogStyle());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // Fails with a NullPointerException when view is null, before any setup runs.
    view.getClass();
    super.onViewCreated(view, savedInstanceState);
    this.getToolbar23().setNavigationOnClickListener((v) -> onNavigationClick(this, v));
    // Clears old items so that the confirm menu inflated below appears only once, even if the view
    // is created again.
    this.getToolbar23().getMenu().clear();
    this.getContentEditTxt2().setTypeface(this.typeface);
    this.getContentEditTxt2().requestFocus();
    // A locale other than the four handled ones gives 0, so the edit field keeps its existing
    // text.
    int resId = this.getLanguageLabelRes(MmkvConfigStore.getPublicValue().getSettings().getLocale());
    if (resId > 0) {
      this.getContentEditTxt2().setText(resId);
    }

    // The confirm menu is only offered when someone listens for the selection.
    if (this.onTypefaceSelected == null) {
      return;
    }
    this.getToolbar23().inflateMenu(ResourceIds6.menuConfirm);
    this.getToolbar23().setOnMenuItemClickListener((item) -> onMenuItemClick(this, item));
  }

  /**
   * Checks the locale against four locales in order and returns the first matching preview string
   * resource, or 0 when none matches.
   */
  public int getLanguageLabelRes(Locale locale) {
    if (LocaleUtils.isSameLocale(locale, Locale.SIMPLIFIED_CHINESE)) {
      return ResourceIds10.previewTextSimplifiedChinese;
    } else if (LocaleUtils.isSameLocale(locale, Locale.TRADITIONAL_CHINESE)) {
      return ResourceIds10.previewTextTraditionalChinese;
    } else if (LocaleUtils.isSameLocale(locale, Locale.ENGLISH)) {
      return ResourceIds10.previewTextEnglish;
    } else if (LocaleUtils.isSameLocale(locale, Locale.JAPANESE)) {
      return ResourceIds10.previewTextJapanese;
    }
    return 0;
  }

  public static void onNavigationClick(FontPickerDialog2 $this, View v) {
    $this.dismiss();
    return;
  }

  public static boolean onMenuItemClick(FontPickerDialog2 $this, MenuItem item) {
    item.getClass();
    // Only the confirm item calls the callback with the current typeface and dismisses the dialog;
    // any other item is still reported as handled by returning true.
    if (item.getItemId() == ResourceIds12.actionConfirm) {
      if ($this.onTypefaceSelected != null) {
        $this.onTypefaceSelected.invoke($this.typeface);
      }
      $this.dismiss();
    }
    return true;
  }

  // Bit 1 of the mask means the callback was omitted and defaults to null.
  public static FontPickerDialog2 setTypeface$default(FontPickerDialog2 dialog, Typeface tf, Function1 onSelect, int mask, Object marker) {
    // For example, setTypeface$default(d, tf, f, 2, null) drops f and stores a null callback, so
    // onViewCreated shows no confirm menu.
    if ((mask & 2) != 0) {
      onSelect = null;
    }

    return dialog.setTypeface(tf, onSelect);
  }

  static {
    // Index 0 must describe the toolbar and index 1 the content edit field, to match the indexes
    // the getters use.
    delegates = new KProperty[]{(KProperty<Object>)(new PropertyReference1Impl(FontPickerDialog2.class, "toolbar", "getToolbar()Landroidx/appcompat/widget/Toolbar;", 0)), (KProperty<Object>)(new PropertyReference1Impl(FontPickerDialog2.class, "contentEditTxt", "getContentEditTxt()Landroid/widget/EditText;", 0))};
  }
}
