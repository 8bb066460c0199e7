/*
 * Dialog that lists the font files in a directory given in its arguments, shows them in a two-row
 * grid that scrolls sideways, and applies a font once its typeface has loaded.
 * Companion.newInstance stores the directory and a FontKey in the argument bundle, and lazy
 * delegates read them back on first use. onViewCreated checks them and fills a MultiViewAdapter
 * whose FontSource items are bound by a TypefaceLoader. It keeps that loader so that onItemClick
 * can ask it for the load state of the clicked font. Padding comes from static values computed
 * once from the display's xdpi.
 */
package unnamed;

import core.writer.util.file.FileType;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.kit.widget.ratio.RatioRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class FontPickerDialog extends BaseDialogFragment implements ItemClickListener {
   /**
    * Both lazies use LazyThreadSafetyMode.NONE, so they are unsynchronized and must be read from
    * one thread. Each one reads the arguments once and caches the result, including null.
    */
   public final Lazy fontDir$delegate;
   public final Lazy onlineFont$delegate;
   public final int layoutRes = LayoutIds.dialog_font_picker;
   public final LazyView containerDelegate$delegate;
   public final LazyView recyclerViewDelegate;
   public TypefaceLoader fontListAdapter;
   public MultiViewAdapter recyclerAdapter;
   /**
    * Set in the static block. halfPaddingPx is half of paddingPx, using integer division.
    */
   public static final int paddingPx;
   public static final int halfPaddingPx;
   public static final Companion Companion;
   /**
    * Property references for the view delegates: index 0 is container and index 1 is recyclerView,
    * matching the getters below.
    */
   public static final KProperty<Object>[] $$delegatedProperties;

   public FontPickerDialog() {
      this.fontDir$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> readFontDir(this));
      this.onlineFont$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> readOnlineFont(this));
      this.containerDelegate$delegate = ViewBinder2.bindView$default(this, ViewIds.container, null, 2, null);
      this.recyclerViewDelegate = ViewBinder2.bindView$default(this, ViewIds.recycler_view, null, 2, null);
   }

   @Override
   public int getLayoutRes() {
      return this.layoutRes;
   }

   @Override
   public void onItemClick(View view, int position) {
      // Clicks are ignored until onViewCreated has created the loader.
      ItemDelegate adapter = this.fontListAdapter;
      if (adapter == null) {
         return;
      }

      FontSource fontSource = (FontSource)adapter.getItem(position);
      if (fontSource == null) {
         return;
      }

      CachedRecyclerAdapter cachedAdapter = this.fontListAdapter;
      Typeface typeface = null;
      AsyncOperation loadedFont;
      if (cachedAdapter != null) {
         loadedFont = cachedAdapter.getStateOf(fontSource);
      } else {
         loadedFont = null;
      }

      // A font is applied only if its load state exists and holds a typeface. A click on an item
      // with no state yet, or no typeface value, changes nothing.
      if (loadedFont != null) {
         typeface = (Typeface)loadedFont.getValue();
      }

      if (loadedFont != null && typeface != null) {
         // The selection is saved and bold and italic are switched off before the typeface reaches
         // the TextStyleTarget. As a result, the style passed along with it is read after both
         // flags are cleared.
         FontManager.instance.saveSelection(fontSource);
         AppSettings.getExtra().setBoldEnabled(false);
         AppSettings.getExtra().setItalicEnabled(false);
         this.getTargets().get(TextStyleTarget.class).setTypefaceStyle(typeface, AppSettings.getExtra().getTypefaceStyle());
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.getStyle().setCornerRadius(0.0F);
      StyleDefaults.applyBaseStyle(this.getStyle());
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      File dir = this.getFontDir();
      FontKey onlineFont = this.getOnlineFont();
      // Missing arguments, a path that is not a directory, or a missing FontKey all close the
      // dialog instead of building the list.
      if (dir == null || !dir.isDirectory() || onlineFont == null) {
         this.dismiss();
      } else {
         View container = this.getContainer();
         container.setPadding(0, halfPaddingPx, 0, halfPaddingPx);
         Tracker4 helper = Analytics.getTracker(Analytics.INSTANCE, null, 1, null).getHelper();
         helper.attachTo(this.getContainer());
         this.configureRecyclerView(this.getRecyclerView());
         // listFiles returns null when the directory cannot be read. In that case items stays null
         // and the adapter gets an empty list.
         File[] files = dir.listFiles(FileType.FONT);
         Collection items = null;
         if (files != null) {
            items = new ArrayList<>(files.length);
            for (File file : files) {
               // Every font file is paired with the same FontKey.
               items.add(new OwnedFile(onlineFont, Objects.requireNonNull(file)));
            }
         }

         MultiViewAdapter adapter = new MultiViewAdapter();
         Class<FontSource> itemClass = FontSource.class;
         // The loader is registered for FontSource items and kept in fontListAdapter, so
         // onItemClick can look up load states through it.
         TypefaceLoader typefaceLoader = new TypefaceLoader(this, halfPaddingPx);
         adapter.register(itemClass, typefaceLoader);
         this.fontListAdapter = typefaceLoader;
         adapter.setItems(items == null ? CollectionDefaults.emptyList() : items);
         adapter.setItemClickListener(this);
         this.recyclerAdapter = adapter;
         this.getRecyclerView().setAdapter(adapter);
      }
   }

   private final ViewGroup getContainer() {
      // Each delegate lookup passes the KProperty at the matching index of $$delegatedProperties.
      return (ViewGroup)this.containerDelegate$delegate.getValue(this, $$delegatedProperties[0]);
   }

   private final RatioRecyclerView getRecyclerView() {
      return (RatioRecyclerView)this.recyclerViewDelegate.getValue(this, $$delegatedProperties[1]);
   }

   private final File getFontDir() {
      return (File)this.fontDir$delegate.getValue();
   }

   public final FontKey getOnlineFont() {
      return (FontKey)this.onlineFont$delegate.getValue();
   }

   public final void configureRecyclerView(RatioRecyclerView recyclerView) {
      // This horizontal padding, combined with the vertical padding on the container, gives every
      // edge halfPaddingPx.
      recyclerView.setPadding(halfPaddingPx, 0, halfPaddingPx, 0);
      RatioCalculator.applyRatio(recyclerView, 2.0F, 3.2F, 1.0F);
      RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
      if (itemAnimator != null) {
         // A zero change duration makes item updates redraw without the change animation.
         itemAnimator.setChangeDuration(0L);
      }

      int spanCount = 2;
      // Orientation 0 is RecyclerView.HORIZONTAL, so the two spans are rows and the list scrolls
      // sideways.
      recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount, 0, false));
   }

   public static File readFontDir(FontPickerDialog dialog) {
      // Runs on the first getFontDir call. With no arguments it yields null, which makes
      // onViewCreated dismiss the dialog. The key must match the one newInstance writes.
      Bundle arguments = dialog.getArguments();
      if (arguments == null) {
         return null;
      } else {
         return BundleUtils.getSerializable(arguments, "dir", File.class);
      }
   }

   /**
    * Same pattern as readFontDir, for the FontKey stored under online_font.
    */
   public static FontKey readOnlineFont(FontPickerDialog dialog) {
      Bundle arguments = dialog.getArguments();
      if (arguments == null) {
         return null;
      } else {
         return BundleUtils.getSerializable(arguments, "online_font", FontKey.class);
      }
   }

   static {
      // The array order must match the indexes used by getContainer and getRecyclerView.
      KProperty[] properties = new KProperty[]{new PropertyReference1Impl(FontPickerDialog.class, "container", "getContainer()Landroid/view/ViewGroup;", 0), new PropertyReference1Impl(FontPickerDialog.class, "recyclerView", "getRecyclerView()Lcore/kit/widget/ratio/RatioRecyclerView;", 0)};
      $$delegatedProperties = properties;
      Companion = new Companion((DefaultConstructorMarker)null);
      float scaleFactor = DisplayProperties.Companion.getInstance().xdpi();
      // Adding 0.5 before the int cast rounds to the nearest whole number. For example, a scale of
      // 2.0 gives 20.5, cast to 20, so halfPaddingPx is 10. A scale of 1.5 gives 15 and 7.
      paddingPx = (int)(10.0F * scaleFactor + 0.5F);
      halfPaddingPx = paddingPx / 2;
   }

   public static final class Companion {
      public Companion() {
      }

      public final FontPickerDialog newInstance(FontKey onlineFont, File dir) {
         FontPickerDialog dialog = new FontPickerDialog();
         Bundle args = dialog.getArguments();
         if (args == null) {
            // If the fragment is already added or its state is saved, no bundle is attached and
            // the dialog is returned without its values. onViewCreated would then find them null
            // and dismiss it.
            if (dialog.isAdded() || dialog.isStateSaved()) {
               return dialog;
            }

            args = new Bundle();
            dialog.setArguments(args);
         }

         // These keys must match the ones read by readFontDir and readOnlineFont.
         args.putSerializable("online_font", onlineFont);
         args.putSerializable("dir", dir);
         return dialog;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
