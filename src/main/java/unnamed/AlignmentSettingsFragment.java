/*
 * Dialog fragment for choosing a text alignment mode and left and right padding values. Each
 * change is stored through MmkvConfigStore.getImportValue() and then sent to the activity's
 * FontController. Views come from LazyView delegates, and each getter passes the propertyDelegates
 * entry at its own fixed index. onViewCreated sets isRtl from the screen orientation, shows the
 * stored alignment label and binds both padding seek bars through refreshPaddingControls. Tapping
 * the alignment button opens a popup built from a menu XML resource, while moving a slider stores
 * that side's margin and re-sends both paddings.
 */
package unnamed;

import org.xmlpull.v1.XmlPullParser;
import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import core.kit.CoreApp;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class AlignmentSettingsFragment extends BaseDialogFragment3 {

    /**
     * The getters read this array by fixed index: 0 container, 1 alignment button, 2 and 3 left
     * text and seek bar, 4 and 5 right text and seek bar. Reordering the array would pass each
     * delegate a different property reference.
     */
    public static final KProperty<Object>[] propertyDelegates = new KProperty[]{new PropertyReference1Impl(AlignmentSettingsFragment.class, "container", "getContainer()Landroid/view/ViewGroup;", 0), new PropertyReference1Impl(AlignmentSettingsFragment.class, "alignmentBtn", "getAlignmentBtn()Landroid/widget/TextView;", 0), new PropertyReference1Impl(AlignmentSettingsFragment.class, "leftPaddingValueText", "getLeftPaddingValueText()Landroid/widget/TextView;", 0), new PropertyReference1Impl(AlignmentSettingsFragment.class, "leftPaddingSeekBar", "getLeftPaddingSeekBar()Landroid/widget/SeekBar;", 0), new PropertyReference1Impl(AlignmentSettingsFragment.class, "rightPaddingValueText", "getRightPaddingValueText()Landroid/widget/TextView;", 0), new PropertyReference1Impl(AlignmentSettingsFragment.class, "rightPaddingSeekBar", "getRightPaddingSeekBar()Landroid/widget/SeekBar;", 0)};

    public final int layoutResId = LayoutIds.alignment_settings;

    public final LazyView containerDelegate;
    public final LazyView alignmentBtnDelegate;
    public final LazyView leftPaddingValueDelegate;
    public final LazyView leftPaddingSeekBarDelegate;
    public final LazyView rightPaddingValueDelegate;
    public final LazyView rightPaddingSeekBarDelegate;
    /**
     * onViewCreated overwrites this before any stored value is read. The flag picks which stored
     * alignment and padding set every later read and write uses.
     */
    public boolean isRtl = true;

    /**
     * Only the alignment button gets a click handler, which opens the alignment popup. The other
     * five bindings are plain lookups by resource id.
     */
    public AlignmentSettingsFragment(){
        containerDelegate = ViewBinder2.bindDefault(this, ResourceIds11.container, null, 2, null);
        alignmentBtnDelegate = bindClick(ResourceIds11.alignment_btn, view -> onAlignmentClick(this, view));
        leftPaddingValueDelegate = ViewBinder2.bindDefault(this, ResourceIds11.left_padding_value, null, 2, null);
        leftPaddingSeekBarDelegate = ViewBinder2.bindDefault(this, ResourceIds11.left_padding_seek_bar, null, 2, null);
        rightPaddingValueDelegate = ViewBinder2.bindDefault(this, ResourceIds11.right_padding_value, null, 2, null);
        rightPaddingSeekBarDelegate = ViewBinder2.bindDefault(this, ResourceIds11.right_padding_seek_bar, null, 2, null);
    }

    private ViewGroup getContainer() {
        return (ViewGroup) containerDelegate.getValue(this, propertyDelegates[0]);
    }

    public final TextView getAlignmentBtn() {
        return (TextView) alignmentBtnDelegate.getValue(this, propertyDelegates[1]);
    }

    public final TextView getLeftPaddingValueText() {
        return (TextView) leftPaddingValueDelegate.getValue(this, propertyDelegates[2]);
    }

    public final SeekBar getLeftPaddingSeekBar() {
        return (SeekBar) leftPaddingSeekBarDelegate.getValue(this, propertyDelegates[3]);
    }

    public final TextView getRightPaddingValueText() {
        return (TextView) rightPaddingValueDelegate.getValue(this, propertyDelegates[4]);
    }

    public final SeekBar getRightPaddingSeekBar() {
        return (SeekBar) rightPaddingSeekBarDelegate.getValue(this, propertyDelegates[5]);
    }


    /**
     * Anchors the popup to the alignment button, aligned to its end horizontally and its start
     * vertically. Any Throwable raised while building it, including checked ones from XML parsing,
     * is rethrown unchanged through sneakyThrow.
     */
    public final void showAlignmentMenu() {
        try {
            ChainBuilder builder = new ChainBuilder(null, null, 3, null);
            PopupPositioner popupPosition = builder.getOrCreateCache();
            popupPosition.setHorizontalAlign(Alignment.ALIGN_END);
            popupPosition.setVerticalAlign(Alignment.ALIGN_START);
            // Shifts the popup up by one button height so it covers the button, e.g. a 48px tall
            // button gives an offset of -48.
            popupPosition.setOffsetY(-getAlignmentBtn().getHeight());

            ChainBuilder actionProvider = builder.enable();
            int id = MenuIds.alignment_menu;
            // One action serves both real MenuItem callbacks and the SimpleActionItem entries
            // built below. An id outside the four alignment ids returns before anything is stored
            // or relabelled.
            ViewBinder alignmentUpdateAction = new ViewBinder() {
                @Override
                public final void bind(TitledItem item, Context context, Host host, View view, boolean checked, Object action) {
                    TextAlignmentMode newValue;

                    if (action instanceof MenuItem) {
                        int menuId = ((MenuItem) action).getItemId();
                        if (menuId == ResourceIds11.align_auto) {
                            newValue = TextAlignmentMode.AUTO;
                        } else {
                            if (menuId == ResourceIds11.align_center) {
                                newValue = TextAlignmentMode.CENTER;
                            } else {
                                if (menuId == ResourceIds11.align_left) {
                                    newValue = TextAlignmentMode.LEFT;
                                } else {
                                    if (menuId == ResourceIds11.align_right) {
                                        newValue = TextAlignmentMode.RIGHT;
                                    } else {
                                        return;
                                    }
                                }
                            }
                        }
                    } else {
                        // For popup entries the menu item id travels as an Integer tag under
                        // IdRes.widgetLarge. A missing or non-Integer tag ends the call with no
                        // change.
                        Object tagValue = item.get(IdRes.widgetLarge);
                        if (!(tagValue instanceof Integer)) return;
                        int alignOptionId = ((Number) tagValue).intValue();
                        if (alignOptionId == ResourceIds11.align_auto) {
                            newValue = TextAlignmentMode.AUTO;
                        } else {
                            if (alignOptionId == ResourceIds11.align_center) {
                                newValue = TextAlignmentMode.CENTER;
                            } else {
                                if (alignOptionId == ResourceIds11.align_left) {
                                    newValue = TextAlignmentMode.LEFT;
                                } else {
                                    if (alignOptionId == ResourceIds11.align_right) {
                                        newValue = TextAlignmentMode.RIGHT;
                                    } else {
                                        return;
                                    }
                                }
                            }
                        }
                    }

                    // The mode is stored for the current isRtl set first, then the button label
                    // and the FontController are updated from the same value.
                    MmkvConfigStore.getImportValue().applyAlignment(isRtlFlag(AlignmentSettingsFragment.this), newValue);
                    getAlignmentText(AlignmentSettingsFragment.this).setText(newValue.getLabel());
                    FontController fontController = AlignmentSettingsFragment.this.getActivityEventBus().requireComponent(FontController.class);
                    fontController.setTextListener(newValue);
                }
            };

            Context context = CoreApp.Companion.getInstance();
            // The TypedArray indices below are positions in this array: 0 icon, 1 enabled, 2 id, 3
            // visible, 4 title. Reordering it requires changing every index read.
            int[] attrs = {android.R.attr.icon, android.R.attr.enabled, android.R.attr.id, android.R.attr.visible, android.R.attr.title};
            XmlResourceParser openXmlResourceParser = context.getResources().getXml(id);
            // Builds the popup entries from the visible, enabled <item> elements of the menu resource
            try {
                // Every <item> start
                // tag in the resource is visited once.
                while (openXmlResourceParser.next() != XmlPullParser.END_DOCUMENT) {
                    if (openXmlResourceParser.getEventType() == XmlPullParser.START_TAG && Objects2.equals(openXmlResourceParser.getName(), "item")) {
                        TypedArray a = context.obtainStyledAttributes(openXmlResourceParser, attrs, 0, 0);
                        int resourceId = a.getResourceId(2, 0);
                        CharSequence title = a.getText(4);
                        int iconId = a.getResourceId(0, 0);
                        boolean isVisible = a.getBoolean(3, true);
                        boolean isEnabled = a.getBoolean(1, true);
                        // Entries with an empty title, or marked invisible or disabled, get no
                        // popup item. Visible and enabled count as true when the attribute is
                        // absent.
                        if (title.length() > 0 && isVisible && isEnabled) {
                            SimpleActionItem menuItem = new SimpleActionItem(null, title, null, null, Integer.valueOf(iconId), alignmentUpdateAction, null, 77, null);
                            menuItem.put(IdRes.widgetLarge, resourceId);
                            actionProvider.addItem(menuItem);
                        }
                        // Runs for every item element, including skipped ones, so each TypedArray
                        // obtained above is recycled.
                        a.recycle();
                    }
                }
            } catch (Throwable e) {
                // The parser is closed before the original error is rethrown.
                openXmlResourceParser.close();
                throw e;
            }
            // The catch closes the parser on failure and this line closes it on success, so it is
            // closed once on either path.
            openXmlResourceParser.close();
            // The popup is bound only after every item is added, with the alignment button as
            // anchor.
            actionProvider.buildAndBind(this, getAlignmentBtn());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final TextView getAlignmentText(AlignmentSettingsFragment fragment) {
        return fragment.getAlignmentBtn();
    }

    public static final boolean isRtlFlag(AlignmentSettingsFragment fragment) {
        return fragment.isRtl;
    }

    /**
     * Click handler that opens the alignment popup; it returns Unit to satisfy the Kotlin function
     * type.
     */
    public static Unit onAlignmentClick(AlignmentSettingsFragment fragment, View view) {
        fragment.showAlignmentMenu();
        return Unit.INSTANCE;
    }

    @Override
    public int getLayoutRes() {
        return layoutResId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        StyleDefaults.applyBaseStyle(getStyle());
        super.onCreate(savedInstanceState);
    }

    /**
     * Reads both paddings for the current isRtl set and sends them together, so changing one side
     * also re-sends the other side's stored value.
     */
    public final void savePaddingSettings() {
        int leftPadding = MmkvConfigStore.getImportValue().computeWidth(isRtl, true);
        int rightPadding = MmkvConfigStore.getImportValue().computeWidth(isRtl, false);
        FontController fontController = getActivityEventBus().requireComponent(FontController.class);
        fontController.setPadding(leftPadding, rightPadding);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        InsetsSetup.setupBottom().attachTo(getContainer());
        Context context = view.getContext();
        // Landscape gives false and any other orientation gives true.
        isRtl = !DeviceInfo2.isLandscape(context);
        TextAlignmentMode selectedAlignment = MmkvConfigStore.getImportValue().resolveAlignmentMode(isRtl);
        getAlignmentBtn().setText(selectedAlignment.getLabel());

        // Both sides use the same flag; isLeft true drives the left text and seek bar, false the
        // right ones.
        refreshPaddingControls(isRtl, true);
        refreshPaddingControls(isRtl, false);
    }

    /**
     * Reads the computeDisplayDensity value, the computeLineWidth value for the chosen set and the
     * stored padding. It shows the padding as text and passes all three to bindSeekBarRange with a
     * change callback.
     */
    public final void refreshPaddingControls(boolean isRTL, boolean isLeft) {
        int maxVal = MmkvConfigStore.getImportValue().computeDisplayDensity();
        int alignValue = MmkvConfigStore.getImportValue().computeLineWidth(isRTL);
        int padding = MmkvConfigStore.getImportValue().computeWidth(isRTL, isLeft);
        TextView target = getLeftPaddingValueText();
        SeekBar seekBar = getLeftPaddingSeekBar();
        if (!isLeft) {
            target = getRightPaddingValueText();
            seekBar = getRightPaddingSeekBar();
        }

        target.setText(String.valueOf(padding));
        // A separate variable is needed because target may be reassigned above, and the lambda can
        // capture only an effectively final local.
        TextView valueText = target;
        IntentUtilsKt.bindSeekBarRange(seekBar, padding, maxVal, alignValue, (value, fromUser) -> onPaddingChanged(isRTL, isLeft, valueText, this, value, fromUser));
    }

    /**
     * Stores the new margin for the given set and side, shows it in that side's text view, then
     * re-sends both paddings through savePaddingSettings.
     */
    public static Unit onPaddingChanged(final boolean RTL, final boolean isLeft, final TextView target, final AlignmentSettingsFragment fragment, final int finalValue, boolean fromUser) {
        MmkvConfigStore.getImportValue().applyKeyboardMargin(RTL, isLeft, finalValue);
        target.setText(String.valueOf(finalValue));
        fragment.savePaddingSettings();
        return Unit.INSTANCE;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable, checked or not, propagates
        // unchanged and the method never returns. The RuntimeException return type only lets
        // callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

}
