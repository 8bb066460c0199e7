/*
 * Bottom dialog for text appearance, with a typeface style menu and two seek bars for font size
 * and line spacing. Views are bound lazily through LazyView fields, each read with its matching
 * entry in properties. onViewCreated shows the style label and wires both seek bars to the
 * activity's FontController. The listeners and the menu binder call back through the static
 * accessors, and each change is written to the MmkvConfigStore import value. The value from
 * computeFlags serves both as the Typeface style and as the index into the four labels from
 * createFontSizes.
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

import androidx.annotation.NonNull;

import core.kit.CoreApp;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import org.xmlpull.v1.XmlPullParser;

public final class TextSettingsFragment extends BaseDialogFragment3 {
    public final int layoutRes = AppResourceIds.layoutTextSettings;
    public final LazyView container = ViewBinder2.bindDefault(this, ResourceIds12.containerId, null, 2, null);
    public final LazyView typefaceBtn = bindClick(ResourceIds12.typefaceBtnId, view -> {
        showTypefaceMenu();
        return Unit.INSTANCE;
    });
    public final LazyView fontSizeValueText = ViewBinder2.bindDefault(this, ResourceIds12.fontSizeValueId, null, 2, null);
    public final LazyView fontSizeSeekBar = ViewBinder2.bindDefault(this, ResourceIds12.fontSizeSeekId, null, 2, null);
    public final LazyView lineSpaceValueText = ViewBinder2.bindDefault(this, ResourceIds12.lineSpaceValueId, null, 2, null);
    public final LazyView lineSpaceSeekBar = ViewBinder2.bindDefault(this, ResourceIds12.lineSpaceSeekId, null, 2, null);
    /**
     * The NONE mode adds no locking, so the array must only be read from one thread.
     */
    public final kotlin.Lazy fontSizes = LazyFactory.create(LazyThreadSafetyMode.NONE, TextSettingsFragment::createFontSizes);

    private ViewGroup getContainer15() {
        // Each getter passes the properties entry at its own index 0 to 5, and those indexes must
        // stay in step with the order of the properties array.
        return (ViewGroup) container.getValue(this, properties[0]);
    }

    public final TextView getTypefaceBtn2() {
        return (TextView) typefaceBtn.getValue(this, properties[1]);
    }

    public final TextView getFontSizeValueText2() {
        return (TextView) fontSizeValueText.getValue(this, properties[2]);
    }

    public final SeekBar getFontSizeSeekBar2() {
        return (SeekBar) fontSizeSeekBar.getValue(this, properties[3]);
    }

    public final TextView getLineSpaceValueText2() {
        return (TextView) lineSpaceValueText.getValue(this, properties[4]);
    }

    public final SeekBar getLineSpaceSeekBar2() {
        return (SeekBar) lineSpaceSeekBar.getValue(this, properties[5]);
    }

    public final int[] getFontSizes() {
        return (int[]) fontSizes.getValue();
    }

    public final int getSelectedFontSize() {
        // Picks the label for the stored style flags; a flags value outside 0..3 would run past
        // the four-entry array.
        return getFontSizes()[MmkvConfigStore.getImportValue().computeFlags()];
    }

    public final void showTypefaceMenu() {
        try {
            // Builds the popup aligned to the end horizontally and to the start vertically, dims
            // it, fills it with one item per menu entry and anchors it to the typeface button.
            ChainBuilder chain = new ChainBuilder(null, null, 3, null);
            chain.getOrCreateCache().setHorizontalAlign(Alignment.ALIGN_END);
            chain.getOrCreateCache().setVerticalAlign(Alignment.ALIGN_START);
            ChainBuilder dimmed = chain.dim();
            int menuRes = ResourceIds6.textSettingsMenu;
            ViewBinder binder = new ViewBinder() {
                @Override
                public final void bind(@NonNull TitledItem titledItem, @NonNull Context context, @NonNull Host actionView, View view, boolean newInstance, Object item) {
                    if (item instanceof MenuItem) {
                        int itemId = ((MenuItem) item).getItemId();
                        // Normal clears both flags, bold and italic each set one, and bold-italic
                        // sets both.
                        if (itemId == ResourceIds12.menuNormal) {
                            MmkvConfigStore.getImportValue().setFontBoldEnabled(false);
                            MmkvConfigStore.getImportValue().setFontItalicEnabled(false);
                        } else if (itemId == ResourceIds12.menuBold) {
                            MmkvConfigStore.getImportValue().setFontBoldEnabled(true);
                            MmkvConfigStore.getImportValue().setFontItalicEnabled(false);
                        } else if (itemId == ResourceIds12.menuItalic) {
                            MmkvConfigStore.getImportValue().setFontBoldEnabled(false);
                            MmkvConfigStore.getImportValue().setFontItalicEnabled(true);
                        } else if (itemId == ResourceIds12.menuBoldItalic) {
                            MmkvConfigStore.getImportValue().setFontBoldEnabled(true);
                            MmkvConfigStore.getImportValue().setFontItalicEnabled(true);
                        }
                    } else {
                        Object asIntRes = titledItem.get(IdRes.widgetLarge);
                        if (!(asIntRes instanceof Integer)) {
                            return;
                        }
                        int itemId = ((Number) asIntRes).intValue();
                        if (itemId == ResourceIds12.menuNormal) {
                            MmkvConfigStore.getImportValue().setFontBoldEnabled(false);
                            MmkvConfigStore.getImportValue().setFontItalicEnabled(false);
                        } else if (itemId == ResourceIds12.menuBold) {
                            MmkvConfigStore.getImportValue().setFontBoldEnabled(true);
                            MmkvConfigStore.getImportValue().setFontItalicEnabled(false);
                        } else if (itemId == ResourceIds12.menuItalic) {
                            MmkvConfigStore.getImportValue().setFontBoldEnabled(false);
                            MmkvConfigStore.getImportValue().setFontItalicEnabled(true);
                        } else if (itemId == ResourceIds12.menuBoldItalic) {
                            MmkvConfigStore.getImportValue().setFontBoldEnabled(true);
                            MmkvConfigStore.getImportValue().setFontItalicEnabled(true);
                        }
                    }
                    refreshTypefaceLabel(TextSettingsFragment.this);
                }
            };
            Context context = CoreApp.Companion.getContext();
            // The TypedArray indexes below follow this order: 0 icon, 1 enabled, 2 id, 3 visible,
            // 4 title.
            int[] menuAttrs = {android.R.attr.icon, android.R.attr.enabled, android.R.attr.id, android.R.attr.visible,
                    android.R.attr.title};
            XmlResourceParser xml = context.getResources().getXml(menuRes);
            try {
                while (xml.next() != XmlPullParser.END_DOCUMENT) {
                    if (xml.getEventType() == XmlPullParser.START_TAG && Objects2.equals(xml.getName(), "item")) {
                        TypedArray array = context.obtainStyledAttributes(xml, menuAttrs, 0, 0);
                        int itemId = array.getResourceId(2, 0);
                        CharSequence title = array.getText(4);
                        int iconRes = array.getResourceId(0, 0);
                        boolean visible = array.getBoolean(3, true);
                        boolean enabled = array.getBoolean(1, true);
                        // Entries with an empty title, and hidden or disabled entries, are left
                        // out of the popup.
                        if (title.length() > 0 && visible && enabled) {
                            SimpleActionItem entry = new SimpleActionItem(null, title, null, null, Integer.valueOf(iconRes), binder, null, 77, null);
                            // Keeps the menu id on the entry so the binder can read it back when
                            // no MenuItem reaches it.
                            entry.put(IdRes.widgetLarge, itemId);
                            dimmed.addItem(entry);
                        }
                        array.recycle();
                    }
                }
            } catch (Throwable e) {
                // The parser is closed before the failure is rethrown.
                xml.close();
                throw e;
            }
            xml.close();
            // Reached only after parsing succeeded and the parser is closed.
            dimmed.buildAndBind(this, getTypefaceBtn2());
        } catch (Throwable throwable) {
            // Any failure, checked or not, leaves the method without a throws clause through
            // sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Turns off background dimming, then applies the shared base style to the same style
        // object.
        getStyle().setDimAmount(0.0f);
        StyleDefaults.applyBaseStyle(getStyle());
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Pads the container for the bottom insets, shows the label for the stored style, then
        // binds both seek bars.
        InsetsSetup.setupBottom().attachTo(getContainer15());
        getTypefaceBtn2().setText(getSelectedFontSize());
        bindFontSizeControls();
        bindLineSpaceControls();
    }

    /**
     * Four label resources, indexed by the style value from computeFlags.
     */
    public static int[] createFontSizes() {
        return new int[]{ResourceIds10.fontSizeOption1, ResourceIds10.fontSizeOption2, ResourceIds10.fontSizeOption3, ResourceIds10.fontSizeOption4};
    }

    public final void bindFontSizeControls() {
        final FontController bridge = getActivityEventBus().requireComponent(FontController.class);
        // The starting size is read from getLineSpacing and truncated to an int.
        int currentSize = (int) bridge.getLineSpacing();
        getFontSizeValueText2().setText(String.valueOf(currentSize));
        // Progress is size minus 8, floored at 0, so size 16 gives 8. The listener is set last, so
        // these first calls do not write back to the store.
        getFontSizeSeekBar2().setProgress(RangeUtils2.maxInt(currentSize - 8, 0));
        getFontSizeSeekBar2().setMax(24);
        getFontSizeSeekBar2().setOnSeekBarChangeListener(new FontSizeChangeListener(bridge, this));
    }

    public final void bindLineSpaceControls() {
        final FontController bridge = getActivityEventBus().requireComponent(FontController.class);
        // Inverse of the listener's scale: spacing at or below 1.0 gives 0, 1.5 gives 16, and 2.0
        // gives 32, the seek bar maximum.
        int letterSpace = (int) ((RangeUtils2.maxFloat(bridge.getLetterSpacing(), 1.0f) - 1.0f) * 32.0f);
        getLineSpaceValueText2().setText(String.valueOf(letterSpace));
        getLineSpaceSeekBar2().setProgress(letterSpace);
        getLineSpaceSeekBar2().setMax(32);
        // Attached after the initial values so that setting them does not trigger a store write.
        getLineSpaceSeekBar2().setOnSeekBarChangeListener(new LineSpaceChangeListener(bridge, this));
    }

    /**
     * Rebuilds the typeface from the controller's current one with the stored style, passes that
     * style along, and shows the label at that style index.
     */
    public final void updateTypeface() {
        FontController bridge = getActivityEventBus().requireComponent(FontController.class);
        Typeface styledTypeface = bridge.getTypeface();
        int fontStyle = MmkvConfigStore.getImportValue().computeFlags();
        bridge.setTypeface(Typeface.create(styledTypeface, fontStyle), fontStyle);
        getTypefaceBtn2().setText(getFontSizes()[fontStyle]);
    }

    /**
     * These static accessors let the listeners and the menu binder reach the fragment's views and
     * refresh its label.
     */
    public static final TextView fontSizeValueViewOf(TextSettingsFragment fragment) {
        return fragment.getFontSizeValueText2();
    }

    public static final TextView lineSpaceValueViewOf(TextSettingsFragment fragment) {
        return fragment.getLineSpaceValueText2();
    }

    public static final void refreshTypefaceLabel(TextSettingsFragment fragment) {
        fragment.updateTypeface();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to an unchecked inferred T lets any Throwable escape without a throws clause,
        // and the return type lets callers write throw sneakyThrow(...) so the compiler sees the
        // path end.
        throw (T) thrown;
    }

    /**
     * Property metadata for the six lazy views, in the same order as the getter indexes 0 to 5.
     */
    @SuppressWarnings("unchecked")
    public static final KProperty<Object>[] properties = new KProperty[]{new PropertyReference1Impl(TextSettingsFragment.class, "container", "getContainer()Landroid/view/ViewGroup;", 0),
            new PropertyReference1Impl(TextSettingsFragment.class, "typefaceBtn", "getTypefaceBtn()Landroid/widget/TextView;", 0),
            new PropertyReference1Impl(TextSettingsFragment.class, "fontSizeValueText", "getFontSizeValueText()Landroid/widget/TextView;", 0),
            new PropertyReference1Impl(TextSettingsFragment.class, "fontSizeSeekBar", "getFontSizeSeekBar()Landroid/widget/SeekBar;", 0),
            new PropertyReference1Impl(TextSettingsFragment.class, "lineSpaceValueText", "getLineSpaceValueText()Landroid/widget/TextView;", 0),
            new PropertyReference1Impl(TextSettingsFragment.class, "lineSpaceSeekBar", "getLineSpaceSeekBar()Landroid/widget/SeekBar;", 0)};
}
