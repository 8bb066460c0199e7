/*
 * Shows one header editor at a time, chosen from a row of selectable tiles with one tile per
 * TunerOrigin. attachView builds the tiles, each tagged with its origin and sharing one click
 * listener. A tile click or a book attach calls switchTuner, which takes the tuner from the
 * per-origin cache, carries over the previous tuner's HeaderState and puts its view in the
 * container; refreshSelection then highlights the matching tile. The current origin and its state
 * are saved to the bundle and restored by switching again. Color values, picked cover images and
 * edited text go to the current tuner or to the config store.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import core.kit.CoreApp;

import java.util.EnumMap;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class HeadTunerFragment extends BindingFragment implements RewardItemView, IntCallback, ActivityResultListener {
   /**
    * getContainer passes entry 0 of this array, the only entry, to containerDelegate.getValue.
    */
   public static final KProperty<Object>[] propertyDelegates = new KProperty[]{new PropertyReference1Impl(HeadTunerFragment.class, "container", "getContainer()Landroid/view/ViewGroup;", 0)};
   public static final HeadTunerFragment.Companion companion = new HeadTunerFragment.Companion(null);
   /**
    * The origin refreshSelection highlights when no tuner is current.
    */
   public static final TunerOrigin defaultTab;
   public final LazyView containerDelegate;
   /**
    * Holds one BookDetailsView per origin, created on first use by getTuner and reused afterwards,
    * so each tuner keeps its view and its edits across switches.
    */
   public EnumMap<TunerOrigin, BookDetailsView> tunerCache;
   public final int titleRes;
   public final int layoutRes;
   /**
    * Tile bindings per origin, built in attachView. The map is null until then, which
    * refreshSelection checks.
    */
   public EnumMap<TunerOrigin, FrameLayoutBinding> tuners;
   /**
    * The tuner whose view is in the container; it stays null until the first switchTuner that
    * finds an activity.
    */
   public BookDetailsView currentTuner;
   /**
    * The listener is built on first access without synchronisation, and every tile then shares
    * that one instance.
    */
   public final kotlin.Lazy clickListenerLazy;

   public HeadTunerFragment() {
      this.containerDelegate = ViewBinder2.bindDefault(this, ResourceIds12.headerFields, null, 2, null);
      this.tunerCache = new EnumMap<TunerOrigin, BookDetailsView>(TunerOrigin.class);
      this.titleRes = ResourceIds10.headTunerTitle;
      this.layoutRes = AppResourceIds.headTunerLayout;
      Function0 clickListenerFactory = () -> createClickListener(this);
      this.clickListenerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, clickListenerFactory);
   }

   private final ViewGroup getContainer() {
      return (ViewGroup)this.containerDelegate.getValue(this, propertyDelegates[0]);
   }

   @Override
   public int getLayoutRes() {
      return this.layoutRes;
   }

   @Override
   public void onRestoreState(Bundle state) {
      super.onRestoreState(state);
      LifecycleOwner owner = this.getOwner();
      if (owner instanceof ResultDispatcherHost) {
         ResultDispatcherHost dispatcherOwner = (ResultDispatcherHost)owner;
         // Registration lets handleActivityResult receive the image picker result started by
         // openFilePicker.
         dispatcherOwner.getResultDispatcher().register(this, null);
      }

      // A state is restored only when it has both the ordinal and a HeaderState. getOrNull turns
      // an out-of-range ordinal, including the -1 default, into null instead of throwing.
      if (state != null && state.containsKey("head_index")) {
         int index = state.getInt("head_index", -1);
         TunerOrigin origin = CollectionsKt.getOrNull(TunerOrigin.getEntries(), index);
         if (origin != null) {
            HeaderState bookInfo = BundleParcels.getParcelable(state, "head_state", HeaderState.class);
            if (bookInfo != null) {
               this.switchTuner(origin, bookInfo);
            }
         }

      }
   }

   @Override
   public void saveStateTo(Bundle state) {
      super.saveStateTo(state);
      BookDetailsView currentView = this.currentTuner;
      if (currentView != null) {
         HeaderState bookInfo = currentView.toBookInfo();
         // The origin is stored as its ordinal, and onRestoreState maps it back through
         // TunerOrigin.getEntries(), so the order of the entries decides which origin comes back.
         state.putInt("head_index", currentView.getOrigin().ordinal());
         state.putParcelable("head_state", bookInfo);
      }

   }

   @Override
   public View createView(LayoutInflater inflater, ViewGroup container) {
      return RewardItemView.super.createView(inflater, container);
   }

   @Override
   public void attachView(View view) {
      LinearLayout layout = (LinearLayout)view;
      int space = AppContext2.getInstance().getDimensionPixels(ResourceIds8.tunerSpacing);
      int screenWidth = AppInfoUtils.getScreenWidth(CoreApp.Companion.getInstance());
      // Two tiles share the width with three gaps. Example: screenWidth 1080 and space 30 give
      // (1080 - 90) / 2 = 495 px per tile.
      int cellWidth = (screenWidth - space * 3) / 2;
      // The height is TunersFragment.ANIMATION_DURATION minus two gaps, since space << 1 equals
      // space * 2.
      int cellHeight = TunersFragment.ANIMATION_DURATION - (space << 1);
      this.tuners = new EnumMap<TunerOrigin, FrameLayoutBinding>(TunerOrigin.class);
      Iterable all = TunerOrigin.getEntries();
      FragmentActivity activity = this.getActivity();
      Context context = activity;
      Context layoutContext = layout.getContext();
      Activity hostActivity;
      if (context != null) {
         hostActivity = activity;
      } else {
         hostActivity = null;
      }

      LayoutInflater layoutInflater;
      // The inflater comes from the host activity when it has one. Otherwise it comes from the
      // activity context, then the layout's context, then the app context, in that order.
      if (hostActivity == null || (layoutInflater = hostActivity.getLayoutInflater()) == null) {
         if (context == null) {
            if (layoutContext == null) {
               context = CoreApp.Companion.getContext();
            } else {
               context = layoutContext;
            }
         }

         layoutInflater = LayoutInflater.from(context);
      }

      int index = 0;
      for (Object item : all) {
         int nextIndex = index + 1;
         if (index < 0) {
            CollectionsKt.throwIndexOverflow();
         }

         TunerOrigin definition = (TunerOrigin)item;
         // A Space as wide as space goes before every tile but the first, so n tiles get n - 1
         // gaps.
         if (index != 0) {
            layout.addView(new Space(this.getActivity()), space, 0);
         }

         // createTunerView calls getTuner, so this loop creates and caches a tuner for every
         // origin.
         FrameLayoutBinding tunerPart = this.createTunerView(definition, layoutInflater, layout);
         LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(cellWidth, cellHeight);
         layout.addView(tunerPart.getRoot(), (ViewGroup.LayoutParams)params);
         Map tunerMap = this.tuners;
         // Keying the binding by origin lets refreshSelection toggle each tile.
         tunerMap.put(definition, tunerPart);
         index = nextIndex;
      }

   }

   @Override
   public void onReset() {
      RewardItemView.super.onReset();
      BookDetailsView current = this.currentTuner;
      if (current != null) {
         // Only the current tuner hides its empty fields; cached tuners that are not shown are
         // left as they are.
         current.hideEmptyFields();
      }

   }

   @Override
   public void onAttached(ConvertData book) {
      RewardItemView.super.onAttached(book);
      // A book with a cover opens the COVER tuner and any other book opens TEXT. switchTuner does
      // nothing if that origin is already current, and the book is bound in either case.
      switchTunerWithDefaults(this, book.getCover() != null ? TunerOrigin.COVER : TunerOrigin.TEXT, null, 2, null);
      BookDetailsView current = this.currentTuner;
      if (current != null) {
         current.bindBook(book);
      }

      // onDetached switches and binds the same way but does not refresh the highlighted tile.
      this.refreshSelection();
   }

   @Override
   public void onDetached(ConvertData book) {
      RewardItemView.super.onDetached(book);
      switchTunerWithDefaults(this, book.getCover() != null ? TunerOrigin.COVER : TunerOrigin.TEXT, null, 2, null);
      BookDetailsView current = this.currentTuner;
      if (current != null) {
         current.bindBook(book);
      }

   }

   public final BookDetailsView getTuner(TunerOrigin origin) {
      Map cache = this.tunerCache;
      Object tuner = cache.get(origin);
      // On the first request for an origin, the tuner is created, given this fragment as its
      // component and its origin, and cached; later calls return that same instance.
      if (tuner == null) {
         BookDetailsView created = origin.createTuner();
         tuner = created;
         created.setComponent(this);
         created.setOrigin(origin);
         cache.put(origin, tuner);
      }

      return (BookDetailsView)tuner;
   }

   @Override
   public int getLayoutId() {
      return this.titleRes;
   }

   public final View.OnClickListener getClickListener() {
      return (View.OnClickListener)this.clickListenerLazy.getValue();
   }

   public final FrameLayoutBinding createTunerView(TunerOrigin origin, LayoutInflater layoutInflater, ViewGroup parent) {
      FrameLayoutBinding binding = FrameLayoutBinding.inflate(layoutInflater, parent, false);
      Drawable placeholder = this.getTuner(origin).getPlaceholder();
      binding.getRoot().setBackground(placeholder);
      binding.textView.setText(origin.getTitleRes());
      // onTunerClick reads this origin tag back, and refreshSelection compares against it.
      binding.secondaryView.setTag(origin);
      binding.secondaryView.setOnClickListener(this.getClickListener());
      BookDetailsView current = this.currentTuner;
      // A tile built while its tuner is already current starts selected, without waiting for
      // refreshSelection.
      if (current != null && current.getOrigin() == origin) {
         binding.secondaryView.setSelected(true);
      }

      return binding;
   }

   public static void switchTunerWithDefaults(HeadTunerFragment fragment, TunerOrigin origin, HeaderState bookInfo, int mask, Object marker) {
      // Bit 2 of mask drops bookInfo, which makes switchTuner copy the state from the current
      // tuner instead; marker is not read.
      if ((mask & 2) != 0) {
         bookInfo = null;
      }

      fragment.switchTuner(origin, bookInfo);
   }

   public final void switchTuner(TunerOrigin origin, HeaderState bookInfo) {
      BookDetailsView current = this.currentTuner;
      // Does nothing when origin is already current or the fragment has no activity. Example:
      // switching from TEXT to COVER with bookInfo null reads TEXT's toBookInfo and binds it into
      // the COVER tuner, so the details entered carry over.
      if ((current != null ? current.getOrigin() : null) != origin) {
         Activity activity = this.getActivity();
         if (activity != null) {
            if (bookInfo == null) {
               BookDetailsView previous = this.currentTuner;
               if (previous != null) {
                  bookInfo = previous.toBookInfo();
               } else {
                  bookInfo = null;
               }
            }

            BookDetailsView tuner = this.getTuner(origin);
            tuner.ensureView(activity.getLayoutInflater(), this.getContainer());
            // A cached tuner view may still sit in a parent from an earlier switch, so it is
            // detached first, because addView throws for a view that already has a parent.
            ViewExtensionsKt.removeFromParent$default(tuner.getView(), false, 1, null);
            this.getContainer().removeAllViews();
            // Replaces whatever the container held.
            this.getContainer().addView(tuner.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (bookInfo != null) {
               tuner.bind(bookInfo);
            }

            // currentTuner is set only after the view is in place, so a switch without an activity
            // leaves it unchanged.
            this.currentTuner = tuner;
            return;
         }
      }

   }

   @Override
   public void onValue(final int color) {
      // The color from the IntCallback goes only to the current tuner; nothing happens when no
      // tuner is current.
      BookDetailsView current = this.currentTuner;
      if (current != null) {
         current.setTextColor(color);
      }

   }

   public final void openFilePicker() {
      Intent pickIntent = PickerIntents.createPickIntent(CoreApp.Companion.getInstance());
      // Request code 1 is the one handleActivityResult checks for.
      this.startActivityForResult(pickIntent, 1);
   }

   public final void editText(final DetailField field, final TextView textView) {
      InputDialog dialog = new InputDialog();
      String text = textView.getText().toString();
      // The dialog starts with the TextView's current text.
      dialog.setConfigurator(new EditTextConfig(text, null, false));
      DialogBuilder builder = dialog.getDialogBuilder();
      // On OK, applyTextEdit saves the text where the field requires and writes it back into
      // textView.
      builder.setPositiveButton(ResourceIds10.ok, () -> applyTextEdit(dialog, field, textView));
      builder.setTitle(textView.getHint());
      DialogBuilder.setNegativeButtonDefaults(builder, ResourceIds10.cancel, null, 2, null);
      dialog.show(this.getActivity().getSupportFragmentManager(), null);
   }

   public final void refreshSelection() {
      if (this.tuners != null) {
         BookDetailsView current = this.currentTuner;
         TunerOrigin selectedOrigin;
         if (current == null || (selectedOrigin = current.getOrigin()) == null) {
            selectedOrigin = defaultTab;
         }

         for (FrameLayoutBinding panel : this.tuners.values()) {
            // The tags are enum constants, so the identity check matches the right tile, and at
            // most one tile ends up selected.
            boolean selected = panel.secondaryView.getTag() == selectedOrigin;
            panel.secondaryView.setSelected(selected);
         }
      }

   }

   public static final void onTunerClick(HeadTunerFragment fragment, View view) {
      Object tag = view.getTag();
      TunerOrigin origin;
      if (tag instanceof TunerOrigin) {
         origin = (TunerOrigin)tag;
      } else {
         origin = null;
      }

      // Views without a TunerOrigin tag are ignored.
      if (origin == null) {
         return;
      }

      switchTunerWithDefaults(fragment, origin, null, 2, null);
      fragment.refreshSelection();
   }

   public static View.OnClickListener createClickListener(HeadTunerFragment fragment) {
      return view -> onTunerClick(fragment, view);
   }

   @Override
   public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
      // Returns true only when a picked URI reached a tuner, and false
      // otherwise.
      if (resultCode == Activity.RESULT_OK) {
         if (requestCode == 1) {
            Uri uri = data != null ? data.getData() : null;
            if (uri != null) {
               // The picked image URI becomes the current tuner's cover.
               BookDetailsView current = this.currentTuner;
               if (current != null) {
                  if (current != null) {
                     current.setCover(uri);
                  }

                  return true;
               }
            }
         }

         return false;
      } else {
         return false;
      }
   }

   public static final Unit applyTextEdit(InputDialog dialog, DetailField field, TextView textView) {
      String text = dialog.currentEditText().getText().toString();
      if (field == DetailField.AUTHOR) {
         MmkvConfigStore.getConstValue().setAuthorName(text);
      } else if (field == DetailField.COPYRIGHT) {
         MmkvConfigStore.getConstValue().setCopyrightNotice(text);
      }

      textView.setText(text);
      return Unit.INSTANCE;
   }

   static {
      defaultTab = TunerOrigin.TEXT;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
