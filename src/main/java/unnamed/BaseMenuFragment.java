/*
 * Base class for screens that show a menu over folders and books. It keeps a host delegate, a
 * FileBrowserFragment2 (namespace) and that fragment's component (comp), and init sets all three.
 * Subclasses must implement the file-created, file-saved and result callbacks. The default
 * handlers either refresh the namespace's select menu item or ask it to reload files. showMenu
 * reads a menu XML resource into a popup, and every item's clicks go to one MenuItemClickListener
 * bound to the folder and to this object.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.view.View;

import core.kit.CoreApp;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlPullParser;

public abstract class BaseMenuFragment extends Router {

    /**
     * Set by init from the fragment's component. getComp throws while it is still null, so init
     * must run before any method that reads comp.
     */
    public FontSettingsView comp;

    public FileBrowserFragment2 namespace;
    public ControllerDelegate host;

    public BaseMenuFragment(DefaultConstructorMarker marker) {
        this();
    }

    public BaseMenuFragment() {
    }

    /**
     * A null field makes Intrinsics throw an UninitializedPropertyAccessException naming "comp",
     * so callers never receive null.
     */
    public final FontSettingsView getComp() {
        FontSettingsView fontSettingsView = this.comp;
        if (fontSettingsView != null) {
            return fontSettingsView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("comp");
        return null;
    }

    /**
     * Same guard as getComp: it throws with "namespace" when init has not run yet.
     */
    public final FileBrowserFragment2 getNamespace() {
        FileBrowserFragment2 value = this.namespace;
        if (value != null) {
            return value;
        }
        Intrinsics.throwUninitializedPropertyAccessException("namespace");
        return null;
    }

    public abstract void onFileCreated(File file);

    public void onFileSelected(Function1<? super File, Unit> handler) {
    }

    public abstract void onFileSaved(File file);

    public void onInit() {
    }

    public void onOptionSelected(FileEntry4 entry) {
    }

    public abstract void onResultReceived(FileEntry4 entry);

    public final void setComp(FontSettingsView argsLauncher) {
        this.comp = argsLauncher;
    }

    public final void setNamespace(FileBrowserFragment2 namespace) {
        this.namespace = namespace;
    }

    public final void setHost(ControllerDelegate controllerDelegate) {
        this.host = controllerDelegate;
    }

    /**
     * Stores host and namespace, then reads the component from the fragment argument itself, not
     * through getNamespace. The fragment must be non-null for that call.
     */
    public final void init(ControllerDelegate host, FileBrowserFragment2 fragment) {
        setHost(host);
        setNamespace(fragment);
        setComp(fragment.getComponent());
    }

    public void onItemClick(Folder folder) {
    }

    /**
     * The default ignores the folder and only asks the namespace to update its select menu item.
     * It throws if init has not run.
     */
    public void onRefresh(Folder folder) {
        getNamespace().updateSelectMenuItem();
    }

    public void onEvent(Book book) {
    }

    /**
     * Reloads the book's file using comp's data source and the constant 10. FileHandler uses 11
     * and CancelCallback uses 12 for the same loadFiles call.
     */
    public void onShareRequested(Book book) {
        getNamespace().loadFiles(book.getFile(), getComp().getData().getSource(), 10);
    }

    public void onDestroyed() {
    }

    public void showMenu(View view, Folder folder) {
        try {
            // The builder's placer is aligned to the anchor's end horizontally and its start
            // vertically before any items are added.
            ChainBuilder chainBuilder = new ChainBuilder(null, null, 3, null);
            PopupPositioner placer = chainBuilder.getPlacer();
            placer.setHorizontalAlign(Alignment.ALIGN_END);
            placer.setVerticalAlign(Alignment.ALIGN_START);
            int i = ResourceIds6.menu;
            // A single listener instance carries the folder and this object, and every item built
            // below shares it.
            MenuItemClickListener menuItemClickListener = new MenuItemClickListener(folder, this);
            Context context = CoreApp.Companion.getContext();
            // The order fixes the indexes read below, sorted by attribute id: 0 icon, 1 enabled, 2 id,
            // 3 visible, 4 title.
            int[] iArr = {android.R.attr.icon, android.R.attr.enabled, android.R.attr.id, android.R.attr.visible,
                    android.R.attr.title};
            XmlResourceParser xml = context.getResources().getXml(i);
            // Only visible, enabled items with a non-empty title are added.
            try {
                // Reads events until the end of the document. Any start tag named item counts at
                // any depth, so items nested inside submenus are also added to the flat popup.
                while (xml.next() != XmlPullParser.END_DOCUMENT) {
                    if (xml.getEventType() == XmlPullParser.START_TAG && Intrinsics.areEqual(xml.getName(), "item")) {
                        // The attributes are resolved with no default style. They are recycled
                        // after each item whether or not the item is added.
                        TypedArray attributes = context.obtainStyledAttributes(xml, iArr, 0, 0);
                        Object itemId = Integer.valueOf(attributes.getResourceId(2, 0));
                        CharSequence text = attributes.getText(4);
                        Object iconRes = Integer.valueOf(attributes.getResourceId(0, 0));
                        boolean visible = attributes.getBoolean(3, true);
                        boolean enabled = attributes.getBoolean(1, true);
                        if (text != null && text.length() > 0 && visible && enabled) {
                            // An item with no icon attribute gets icon resource 0. The shared
                            // listener is passed as the item's binder.
                            SimpleActionItem simpleActionItem = new SimpleActionItem(null, text, null, null, Integer.valueOf(((Number) iconRes).intValue()), menuItemClickListener, null, 77, null);
                            // The menu item's id is stored under IdRes.widgetLarge, and
                            // MenuItemClickListener reads it back from that key to choose the
                            // action.
                            simpleActionItem.setWidgetId(IdRes.widgetLarge, ((Number) itemId).intValue());
                            chainBuilder.addItem(simpleActionItem);
                        }
                        attributes.recycle();
                    }
                }
            } catch (Throwable e) {
                // On failure, xr.for__4 receives the parser together with the error before the
                // error propagates. After a normal end it receives null. Either way it is called
                // once per parse.
                try {
                    throw e;
                } finally {
                    xr.for__4(xml, e);
                }
            }
            xr.for__4(xml, null);
            // The popup is built and attached to the given view through comp, which requires init.
            chainBuilder.buildAndBind(getComp(), view);
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, leaves showMenu unchanged and undeclared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
