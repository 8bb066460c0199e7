/*
 * A settings dialog that edits the reading font through a FontController taken from the service
 * locator and keeps each choice in MmkvConfigStore. onViewCreated adds the container to a window
 * decoration, labels the style button from the stored index, and sets up two seek bars whose
 * listener classes push each change to the controller and the store. The style button opens a
 * popup built by parsing the font_style menu XML. Picking an item sets the stored bold and italic
 * flags, and applyTypeface then rebuilds the typeface from the stored index. Views are bound
 * lazily by id.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import core.kit.CoreApp;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import org.xmlpull.v1.XmlPullParser;

public final class FontSettingsDialog extends BaseDialogFragment3 {

    /**
     * Each LazyView getter below passes the entry at its own index, so the order here (container 0
     * through lineSpaceSeekBar 5) must match those getters.
     */
    public static final KProperty<Object>[] PROPERTIES = new KProperty[]{new PropertyReference1Impl(FontSettingsDialog.class, "container", "getContainer()Landroid/view/ViewGroup;",
            0), new PropertyReference1Impl(FontSettingsDialog.class, "typefaceBtn", "getTypefaceBtn()Landroid/widget/TextView;",
            0), new PropertyReference1Impl(FontSettingsDialog.class, "fontSizeValueText", "getFontSizeValueText()Landroid/widget/TextView;",
            0), new PropertyReference1Impl(FontSettingsDialog.class, "fontSizeSeekBar", "getFontSizeSeekBar()Landroid/widget/SeekBar;",
            0), new PropertyReference1Impl(FontSettingsDialog.class, "lineSpaceValueText", "getLineSpaceValueText()Landroid/widget/TextView;",
            0), new PropertyReference1Impl(FontSettingsDialog.class, "lineSpaceSeekBar", "getLineSpaceSeekBar()Landroid/widget/SeekBar;",
            0)};
    public final int layoutRes = R.layout.z0;
    public final LazyView container = ViewBinder2.bindView(this, R.id.Gb, null, 2, null);
    public final LazyView fontSizeValueText;
    public final LazyView fontSizeSeekBar;
    /**
     * Binding a click handler means a tap on the style button opens the popup menu.
     */
    public final LazyView typefaceBtn = bindClick(R.id.fb, view -> {
        showTypefaceMenu();
        return Unit.INSTANCE;
    });
    public final LazyView lineSpaceValueText;
    public final LazyView lineSpaceSeekBar;
    /**
     * Despite its name, this holds the style label string ids. Lazy mode NONE does no locking, so
     * it is only read from the UI thread.
     */
    public final kotlin.Lazy fontSizes = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, FontSettingsDialog::createFontSizes);

    public FontSettingsDialog() {
        fontSizeValueText = ViewBinder2.bindView(this, R.id.eb, null, 2, null);
        fontSizeSeekBar = ViewBinder2.bindView(this, R.id.k7, null, 2, null);
        lineSpaceValueText = ViewBinder2.bindView(this, R.id.db, null, 2, null);
        lineSpaceSeekBar = ViewBinder2.bindView(this, R.id.j7, null, 2, null);
    }

    // Labels indexed by Typeface style (normal, bold, italic, bold italic)
    public static int[] createFontSizes() {
        return new int[]{R.string.style_normal, R.string.n, R.string.D4, R.string.m};
    }

    public final void applyTypeface() {
        final FontController controller = getLocator().get(FontController.class);
        Typeface current = controller.getTypeface();
        // The stored index is used both as the Typeface style and as the label index. With index
        // 3, Typeface.create gives bold italic and the label is R.string.m. Any index outside 0..3
        // would overrun the label array.
        int index = MmkvConfigStore.getImportValue().getFontIndex();
        controller.setTypeface(Typeface.create(current, index), index);
        getTypefaceBtn2().setText(getFontSizes()[index]);
    }

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }

    public final void initFontSizeControls() {
        final FontController controller = getLocator().get(FontController.class);
        // The starting value comes from the controller's getLineSpacing, truncated to an int.
        int currentSize = (int) controller.getLineSpacing();
        getFontSizeValueText2().setText(String.valueOf(currentSize));
        // Progress is offset by 8 so that 0..24 covers 8..32. A value of 20 gives progress 12, and
        // values below 8 clamp to 0. The maximum is set afterwards, so a value above 32 ends up
        // clamped to 24.
        getFontSizeSeekBar2().setProgress(RangeUtils2.maxInt(currentSize - 8, 0));
        getFontSizeSeekBar2().setMax(24);
        // The listener is attached only after the initial progress is set, so filling in the
        // control does not write back to the controller or the store.
        getFontSizeSeekBar2().setOnSeekBarChangeListener(new FontSizeSeekBarListener(controller, this));
    }

    public final void initLineSpaceControls() {
        final FontController controller = getLocator().get(FontController.class);
        // This inverts the listener's 1 + progress/32. A letter spacing of 1.5 gives (1.5 - 1) *
        // 32 = 16, and anything at or below 1 gives 0.
        int progress = (int) (((RangeUtils2.maxFloat(controller.getLetterSpacing(), 1.0f)) - 1.0f) *
                32.0f);
        getLineSpaceValueText2().setText(String.valueOf(progress));
        getLineSpaceSeekBar2().setProgress(progress);
        getLineSpaceSeekBar2().setMax(32);
        // As with the size bar, the listener is attached last so the initial setProgress has no
        // side effects.
        getLineSpaceSeekBar2().setOnSeekBarChangeListener(new LineSpaceSeekBarListener(controller, this));
    }

    public final void showTypefaceMenu() {
        try {
            // The popup is aligned to the end and start of the anchor and then switched to strict
            // mode before items are added.
            RequestHandlerChain chain = new RequestHandlerChain(null, null, 3, null);
            PopupPositioner positioner = chain.getPositioner();
            positioner.setHorizontalAlign(Alignment.ALIGN_END);
            positioner.setVerticalAlign(Alignment.ALIGN_START);
            RequestHandlerChain menu = chain.withStrict();
            int menuRes = R.menu.font_style;
            // Runs when a menu entry is chosen. The id comes from the MenuItem itself, or
            // otherwise from the value stored on the item under resourceIdTry. Each of the four
            // ids sets one bold/italic combination. An unknown id leaves the flags as they are but
            // still reapplies the typeface.
            ViewBinder binder = new ViewBinder() {
                @Override
                public void bind(TitledItem itemRef, Context contextRef, Host popupMenu, View view, boolean
                        hasIcon, Object itemObj) {
                    itemRef.getClass();
                    contextRef.getClass();
                    popupMenu.getClass();
                    if(itemObj instanceof MenuItem) {
                        int id = ((MenuItem) itemObj).getItemId();
                        if(id == R.id.s) {
                            MmkvConfigStore.getImportValue().setBold(false);
                            MmkvConfigStore.getImportValue().setItalic(false);
                        } else if(id == R.id.q) {
                            MmkvConfigStore.getImportValue().setBold(true);
                            MmkvConfigStore.getImportValue().setItalic(false);
                        } else if(id == R.id.t) {
                            MmkvConfigStore.getImportValue().setBold(false);
                            MmkvConfigStore.getImportValue().setItalic(true);
                        } else if(id == R.id.r) {
                            MmkvConfigStore.getImportValue().setBold(true);
                            MmkvConfigStore.getImportValue().setItalic(true);
                        }
                    } else {
                        // This id was attached by actionItem.action while the menu was built.
                        // Without an Integer there, nothing is changed or applied.
                        Object identifier = itemRef.get(ResourceIdsExtra.resourceIdTry);
                        if(!(identifier instanceof Integer)) {
                            return;
                        }
                        int value = ((Number) identifier).intValue();
                        if(value == R.id.s) {
                            MmkvConfigStore.getImportValue().setBold(false);
                            MmkvConfigStore.getImportValue().setItalic(false);
                        } else if(value == R.id.q) {
                            MmkvConfigStore.getImportValue().setBold(true);
                            MmkvConfigStore.getImportValue().setItalic(false);
                        } else if(value == R.id.t) {
                            MmkvConfigStore.getImportValue().setBold(false);
                            MmkvConfigStore.getImportValue().setItalic(true);
                        } else if(value == R.id.r) {
                            MmkvConfigStore.getImportValue().setBold(true);
                            MmkvConfigStore.getImportValue().setItalic(true);
                        }
                    }
                    applyTypeface();
                }
            };
            Context context = CoreApp.Companion.getInstance();
            // The TypedArray indices below follow this order: 0 icon, 1 enabled, 2 id, 3 visible,
            // 4 title.
            int[] stateArray = {android.R.attr.icon, android.R.attr.enabled, android.R.attr.id, android.R.attr.visible,
                    android.R.attr.title};
            XmlResourceParser parser = context.getResources().getXml(menuRes);
            try {
                while(true) {
                    // Events are pulled until END_DOCUMENT, and only item start tags are turned
                    // into entries.
                    int eventType = parser.next();
                    if(eventType == XmlPullParser.END_DOCUMENT) {
                        break;
                    }
                    if(parser.getEventType() == XmlPullParser.START_TAG && Objects2.equals(parser.getName(), "item")) {
                        TypedArray values = context.obtainStyledAttributes(parser, stateArray, 0, 0);
                        values.getClass();
                        int itemId = values.getResourceId(2, 0);
                        CharSequence title = values.getText(4);
                        int icon = values.getResourceId(0, 0);
                        boolean visible = values.getBoolean(3, true);
                        boolean enabled = values.getBoolean(1, true);
                        // Every item needs a title: getText returns null for a missing one, and
                        // this call then throws, which aborts building the menu.
                        title.getClass();
                        // Empty, hidden or disabled items are skipped. The item id is attached to
                        // each added entry so the binder can recover it.
                        if(title.length() > 0 && visible && enabled) {
                            SimpleActionItem actionItem = new SimpleActionItem(null, title, null, null, icon, binder, null, 77, null);
                            actionItem.action(ResourceIdsExtra.resourceIdTry, itemId);
                            menu.addHandler(actionItem);
                        }
                        // The TypedArray is recycled after each item, whether or not an entry was
                        // added.
                        values.recycle();
                    }
                }
            } catch(Throwable cause) {
                try {
                    throw cause;
                } finally {
                    CloseQuietly2.closeQuietly(parser, cause);
                }
            }
            CloseQuietly2.closeQuietly(parser, null);
            // The finished menu is shown anchored to the style button.
            menu.dispatchToView(this, getTypefaceBtn2());
        } catch(Throwable thrown) {
            // Whatever escapes, including checked parser exceptions, leaves this method without a
            // throws clause.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Elevation is cleared before the toolbar helper configures the same options.
        getOptions().setElevation(0.0f);
        ToolbarHelper.setupToolbar(getOptions());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        super.onViewCreated(view, savedInstanceState);
        // The bound container is added to the default window decoration rather than left only in
        // this dialog's view.
        WindowDecor.of(WindowDecor.DEFAULT, null, 1, null).getWindow().addView(getContainer());
        // The button shows the label for the stored index before the seek bars are filled in.
        getTypefaceBtn2().setText(getCurrentFontSize());
        initFontSizeControls();
        initLineSpaceControls();
    }

    private ViewGroup getContainer() {
        return (ViewGroup) container.getValue(this, PROPERTIES[0]);
    }

    public final TextView getTypefaceBtn2() {
        return (TextView) typefaceBtn.getValue(this, PROPERTIES[1]);
    }

    public final TextView getFontSizeValueText2() {
        return (TextView) fontSizeValueText.getValue(this, PROPERTIES[2]);
    }

    public final SeekBar getFontSizeSeekBar2() {
        return (SeekBar) fontSizeSeekBar.getValue(this, PROPERTIES[3]);
    }

    public final TextView getLineSpaceValueText2() {
        return (TextView) lineSpaceValueText.getValue(this, PROPERTIES[4]);
    }

    public final SeekBar getLineSpaceSeekBar2() {
        return (SeekBar) lineSpaceSeekBar.getValue(this, PROPERTIES[5]);
    }

    public final int[] getFontSizes() {
        return (int[]) fontSizes.getValue();
    }

    public final int getCurrentFontSize() {
        // This returns a label string id, not a size, and it relies on the stored index being
        // 0..3.
        return getFontSizes()[MmkvConfigStore.getImportValue().getFontIndex()];
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
