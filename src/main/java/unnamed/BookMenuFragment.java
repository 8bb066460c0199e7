/*
 * Drives the book screen's toolbar menu. onReady inflates the toolbar menu and routes each click
 * through handleMenuItem to one of three actions: a statistics page, a sort popup, or a popup
 * built from a menu XML resource. Both popups use the same chain builder and anchor at the
 * toolbar's end. Actions reach the screen through the fragment's event components (FileSetHandler,
 * RefreshEvent) or through the host BookActivity, and the activity-bound actions do nothing when
 * the host is not a BookActivity. Sort and divider choices are stored in MmkvConfigStore, and
 * picking a chapter-number sort may first ask for a divider mode.
 */
package unnamed;

import org.xmlpull.v1.XmlPullParser;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import core.kit.CoreApp;
import core.writer.activity.book.BookActivity;
import core.writer.activity.export.ExportActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class BookMenuFragment extends BaseFragment3 implements BookProvider {
   /**
    * Holds one property reference, which the toolbar delegate takes to identify the property.
    * Index 0 is the one getToolbar passes.
    */
   public static final KProperty<Object>[] propertyRefs = new KProperty[]{new PropertyReference1Impl(BookMenuFragment.class, "toolbar", "getToolbar()Landroidx/appcompat/widget/Toolbar;", 0)};
   /**
    * Lazy delegate for the view with id ResourceIds11.toolbar. It is read only through getToolbar.
    */
   public final LazyView toolbarDelegate = ViewBinder2.bindDefault(this, ResourceIds11.toolbar, null, 2, null);
   /**
    * Set on the first onImportAction that gets past the back check, so the note-change observer is
    * registered once per fragment instance.
    */
   public boolean permissionRequested;

   public final Toolbar getToolbar() {
      return (Toolbar)this.toolbarDelegate.getValue(this, propertyRefs[0]);
   }

   @Override
   public void onReady() {
      super.onReady();
      this.getToolbar().inflateMenu(MenuIds.bookToolbar);
      this.getToolbar().setOnMenuItemClickListener(item -> onMenuItemClick(this, item));
   }

   @Override
   public FileRef book() {
      return BookProvider.super.book();
   }

   @Override
   public <T> T requireInstance(Class<T> type) {
      return BookProvider.super.requireInstance(type);
   }

   @Override
   public <T> T findInstance(Class<T> type, Object qualifier) {
      return BookProvider.super.findInstance(type, qualifier);
   }

   public final void onMarkReadAction() {
      this.events().requireComponent(RefreshEvent.class).refresh();
   }

   /**
    * Works only when the host is a BookActivity. It records the book's root directory with
    * TempDirectoryHolder and then finishes the host activity.
    */
   public final void onShareAction() {
      FragmentActivity activity = this.getActivity();
      BookActivity bookActivity;
      if (activity instanceof BookActivity) {
         bookActivity = (BookActivity)activity;
      } else {
         bookActivity = null;
      }

      if (bookActivity != null) {
         FileRef book = bookActivity.book();
         TempDirectoryHolder.Companion.setDirectoryIfPresent(book.getRoot());
         Activity hostActivity = this.getActivity();
         if (hostActivity != null) {
            hostActivity.finish();
         }

      }
   }

   /**
    * Opens an ItemActionDialog on the book's root. The dialog's callback hands its source and
    * target files to openResultBook.
    */
   public final void onDeleteAction() {
      FragmentActivity activity = this.getActivity();
      BookActivity bookActivity;
      if (activity instanceof BookActivity) {
         bookActivity = (BookActivity)activity;
      } else {
         bookActivity = null;
      }

      if (bookActivity != null) {
         File root = bookActivity.book().getRoot();
         // bookActivity is assigned in two branches, so it is not effectively final. This copy is
         // what lets the lambda capture it.
         BookActivity target = bookActivity;
         ItemActionDialog dialog = new ItemActionDialog();
         dialog.init(root, (from, to) -> openResultBook(target, from, to)).showInActivity(bookActivity);
      }
   }

   /**
    * Starts ExportActivity for the current book, but only when the host is a BookActivity.
    */
   public final void onBackupAction() {
      FragmentActivity activity = this.getActivity();
      BookActivity bookActivity;
      if (activity instanceof BookActivity) {
         bookActivity = (BookActivity)activity;
      } else {
         bookActivity = null;
      }

      if (bookActivity != null) {
         FileRef book = bookActivity.book();
         ExportActivity.startActivity(bookActivity, book);
      }
   }

   /**
    * If the FileSetHandler consumes the back press, nothing else happens. Otherwise the sort popup
    * is shown. The first time only, a note-change observer is also bound to this fragment's
    * lifecycle, and it cancels every FileSetHandler on each change.
    */
   public final void onImportAction() {
      if (!this.events().requireComponent(FileSetHandler.class).onBackPressed()) {
         this.buildPopupMenu();
         if (!this.permissionRequested) {
            LiveDataBinder.observe(MmkvConfigStore.getConstValue().getNoteChangeNotifier().getLiveData(), this, task -> onNoteChanged(this, task));
            this.permissionRequested = true;
         }

      }
   }

   /**
    * Returns true for the stats, import and XML-menu ids. Any other id returns false without doing
    * anything.
    */
   private final boolean handleMenuItem(MenuItem item) {
      int itemId = item.getItemId();
      if (itemId == ResourceIds11.statsItem) {
         this.openStats();
      } else if (itemId == ResourceIds11.importItem) {
         this.onImportAction();
      } else {
         if (itemId != ResourceIds11.menuXmlItem) {
            return false;
         }

         this.buildMenuFromXml();
      }

      return true;
   }

   public final void openStats() {
      // The stats screen is shown on the result of createStatsRoute, which is null outside the
      // book screen's tabs.
      FileRef book = this.book();
      StatsScreen.Companion.forRoot(book.getRoot()).show(this.createStatsRoute());
   }

   /**
    * The book screen's tabs, which show the book's statistics page; null outside the book screen.
    */
   public final ContentTabsFragment createStatsRoute() {
      TabsHost tabs = this.activityEvents().findComponent(TabsHost.class);
      return tabs instanceof ContentTabsFragment ? (ContentTabsFragment) tabs : null;
   }

   public final ViewCallback buildPopupMenu() {
      ChainBuilder chain = new ChainBuilder(null, null, 3, null);
      Context context = this.getToolbar().getContext();
      // This getClass call and the similar ones below act as null checks: a null value throws
      // NullPointerException there.
      context.getClass();
      // Adds one entry per chapter sorting mode and marks the stored mode. A pick goes to
      // onSortOptionSelected.
      ChainBuilder sortItems = BundleHelpersKt.populateItems$default(chain, context, ChapterSortingMode.getDefault(), MmkvConfigStore.getConstValue().getChapterSortingMode(), false, (UnaryFunction<ChapterSortingMode, Unit>) option -> onSortOptionSelected(this, option), 8, null);
      // Adds a trailing action that releases every FileSetHandler component, through
      // subscribeRefresh.
      ChainBuilder menu = BundleHelpersKt.addAction(sortItems, () -> subscribeRefresh(this));
      Toolbar toolbar = this.getToolbar();
      PopupPositioner positioner = menu.getOrCreateCache();
      positioner.setHorizontalAlign(Alignment.ALIGN_END);
      positioner.setVerticalAlign(Alignment.ALIGN_START);
      DisplayProperties.Companion dimens = DisplayProperties.Companion;
      // Converts 8 dp to pixels with rounding. For example, at density 2.0 this is (int)(16 + 0.5)
      // = 16.
      positioner.setOffsetY((int)(8.0F * dimens.getOrCreate().getDensity() + 0.5F));
      // The gap is minus one 48 dp height, for example -96 px at density 2.0.
      positioner.setGap(-1 * (int)(48.0F * dimens.getOrCreate().getDensity() + 0.5F));
      return menu.buildAndBind(this, toolbar);
   }

   /**
    * Reads the menu XML resource into popup entries, each bound to the same binder, and shows the
    * popup at the toolbar's end. Any failure, checked or not, is rethrown unchanged through
    * sneakyThrow.
    */
   public final ViewCallback buildMenuFromXml() {
      try {
         ChainBuilder chain = new ChainBuilder(null, null, 3, null);
         int menuRes = MenuIds.bookMenu;
         // Dispatches a chosen entry by id. The id comes from the MenuItem payload when there is
         // one, otherwise from the Integer stored under IdRes.widgetLarge by the parse loop below.
         // Ids other than the four known ones are ignored.
         ViewBinder binder = new ViewBinder() {
            @Override
            public final void bind(TitledItem item, Context context, Host host, View view, boolean selected, Object payload) {
               item.getClass();
               context.getClass();
               host.getClass();
               if (payload instanceof MenuItem) {
                  int itemId = ((MenuItem)payload).getItemId();
                  if (itemId == ResourceIds11.continueItem) {
                     BookMenuFragment.onContinueAction(BookMenuFragment.this);
                     return;
                  }

                  if (itemId == ResourceIds11.archiveItem) {
                     BookMenuFragment.onArchiveAction(BookMenuFragment.this);
                     return;
                  }

                  if (itemId == ResourceIds11.renameItem) {
                     BookMenuFragment.onRenameAction(BookMenuFragment.this);
                     return;
                  }

                  // Only the export id gets past this check, and it reaches onExportAction after
                  // the if/else.
                  if (itemId != ResourceIds11.exportItem) {
                     return;
                  }
               } else {
                  // This tag is the item id that actionItem.put stores for each parsed entry.
                  Object tag = item.get(IdRes.widgetLarge);
                  if (!(tag instanceof Integer)) {
                     return;
                  }

                  int tagId = ((Number)tag).intValue();
                  if (tagId == ResourceIds11.continueItem) {
                     BookMenuFragment.onContinueAction(BookMenuFragment.this);
                     return;
                  }

                  if (tagId == ResourceIds11.archiveItem) {
                     BookMenuFragment.onArchiveAction(BookMenuFragment.this);
                     return;
                  }

                  if (tagId == ResourceIds11.renameItem) {
                     BookMenuFragment.onRenameAction(BookMenuFragment.this);
                     return;
                  }

                  if (tagId != ResourceIds11.exportItem) {
                     return;
                  }
               }

               BookMenuFragment.onExportAction(BookMenuFragment.this);
            }
         };
         // Attributes are resolved against the application context rather than the fragment's
         // context.
         Context context = CoreApp.Companion.getContext();
         int[] attrs = new int[]{android.R.attr.icon, android.R.attr.enabled, android.R.attr.id, android.R.attr.visible, android.R.attr.title};
         XmlResourceParser parser = context.getResources().getXml(menuRes);

         // Turns every titled, visible and enabled <item> of the menu resource into a popup entry.
         try {
            // Only opening tags named item are read.
            while(parser.next() != XmlPullParser.END_DOCUMENT) {
               if (parser.getEventType() == XmlPullParser.START_TAG && Intrinsics.areEqual(parser.getName(), "item")) {
                  // The indices read below must follow the order of attrs, which is sorted by
                  // attribute id: icon, enabled, id, visible and title.
                  TypedArray array = context.obtainStyledAttributes(parser, attrs, 0, 0);
                  array.getClass();
                  int itemId = array.getResourceId(2, 0);
                  CharSequence title = array.getText(4);
                  int iconId = array.getResourceId(0, 0);
                  boolean visible = array.getBoolean(3, true);
                  boolean enabled = array.getBoolean(1, true);
                  // An item with no title makes getText return null and throws here. That error
                  // closes the parser in the catch below and then propagates.
                  title.getClass();
                  if (title.length() > 0 && visible && enabled) {
                     // The literal 77 is the default-argument mask, so the arguments passed as
                     // null take their defaults.
                     SimpleActionItem actionItem = new SimpleActionItem(null, title, null, null, Integer.valueOf(iconId), binder, null, 77, null);
                     actionItem.put(IdRes.widgetLarge, itemId);
                     chain.addItem(actionItem);
                  }

                  array.recycle();
               }
            }
         } catch (Throwable e) {
            // closeFinally closes the parser and attaches any close failure to e, while the
            // original error is still rethrown.
            try {
               throw e;
            } finally {
               kotlin.jdk7.AutoCloseableKt.closeFinally(parser, e);
            }
         }

         // On the normal path the parser is closed without a primary error.
         kotlin.jdk7.AutoCloseableKt.closeFinally(parser, null);
         Toolbar toolbar = this.getToolbar();
         PopupPositioner positioner = chain.getOrCreateCache();
         positioner.setHorizontalAlign(Alignment.ALIGN_END);
         positioner.setVerticalAlign(Alignment.ALIGN_START);
         DisplayProperties.Companion dimens = DisplayProperties.Companion;
         positioner.setOffsetY((int)(8.0F * dimens.getOrCreate().getDensity() + 0.5F));
         dimens.getOrCreate().getDensity();
         // Unlike the sort popup, this popup uses no negative gap.
         positioner.setGap(0);
         return chain.buildAndBind(this, toolbar);
      } catch (Throwable thrown) {
         // Lets a checked exception escape without being declared or wrapped.
         throw sneakyThrow(thrown);
      }
   }

   public static final boolean onMenuItemClick(BookMenuFragment fragment, MenuItem item) {
      item.getClass();
      return fragment.handleMenuItem(item);
   }

   public static final Unit releaseHandler(FileSetHandler handler) {
      handler.getClass();
      handler.release();
      return Unit.INSTANCE;
   }

   public static Unit subscribeRefresh(BookMenuFragment fragment) {
      fragment.events().forEachComponent(FileSetHandler.class, BookMenuFragment::releaseHandler);
      return Unit.INSTANCE;
   }

   public static Unit onSortOptionSelected(BookMenuFragment fragment, ChapterSortingMode option) {
      option.getClass();
      // For the two chapter-number sorts, a shown divider dialog defers saving the sort to
      // onDividerModeSelected. In every other case the sort mode is saved at once.
      if ((option == ChapterSortingMode.CHAPTER_NUM_ASC || option == ChapterSortingMode.CHAPTER_NUM_DESC) && fragment.showSortDialog(option)) {
         return Unit.INSTANCE;
      } else {
         MmkvConfigStore.getConstValue().setChapterSortingMode(option);
         return Unit.INSTANCE;
      }
   }

   /**
    * The XML menu maps its actions as follows: continue to onMarkReadAction, rename to
    * onShareAction, archive to onDeleteAction, and export to onBackupAction.
    */
   public static final void onContinueAction(BookMenuFragment fragment) {
      fragment.onMarkReadAction();
   }

   public static final void onRenameAction(BookMenuFragment fragment) {
      fragment.onShareAction();
   }

   public static final void onArchiveAction(BookMenuFragment fragment) {
      fragment.onDeleteAction();
   }

   public static final void onExportAction(BookMenuFragment fragment) {
      fragment.onBackupAction();
   }

   /**
    * Opens the target file as a book in a new BookActivity, or shows the bookOpenFailed message
    * when BookLoader returns null. In both cases the current activity finishes.
    */
   public static Unit openResultBook(BookActivity activity, File source, File target) {
      source.getClass();
      target.getClass();
      FileRef book = BookLoader.toBook(target);
      if (book != null) {
         BookActivity.startActivity(activity, book);
      } else {
         ResourceToaster.showMessage(LocaleResourceCache.getCurrentResources(), StringIds.bookOpenFailed, null, 0, 6, null);
      }

      activity.finish();
      return Unit.INSTANCE;
   }

   /**
    * Returns true only when it actually shows the dialog, which needs divider mode DISABLED and a
    * live, non-finishing activity. A false result tells the caller to save the sort mode itself.
    */
   public final boolean showSortDialog(ChapterSortingMode sortOption) {
      if (MmkvConfigStore.getConstValue().getChapterDividerMode() != ChapterNumDividerMode.DISABLED) {
         return false;
      } else {
         FragmentActivity activity = this.getActivity();
         if (activity != null && !activity.isFinishing()) {
            // The choices are every divider mode except DISABLED, in enum order.
            ArrayList options = new ArrayList();
            Iterator iterator = java.util.Arrays.asList(ChapterNumDividerMode.values()).iterator();

            while(iterator.hasNext()) {
               Object entry = iterator.next();
               if ((ChapterNumDividerMode)entry != ChapterNumDividerMode.DISABLED) {
                  options.add(entry);
               }
            }

            DialogBuilder.setEnumChoiceDefaults(new DialogBuilder(Integer.valueOf(StringIds.filterModeTitle),
                  null, null, null, null, null, null, null, null, null, null,
                  null, null, null, null, null, null, null, null, null, null,
                  null, null, null, null, null, null, null, null, null, null,
                  null, null, null, -2, 3, null).setCancelableAll(false), options, null, false, false,
                  (Function1<ChapterNumDividerMode, Unit>) mode -> onDividerModeSelected(sortOption, activity, this, mode), 14, null).showOrNull(activity);
            return true;
         } else {
            return false;
         }
      }
   }

   /**
    * Saves the chosen divider mode, then the pending sort mode, then flushes the FileSetHandler so
    * the new settings apply.
    */
   public static Unit onDividerModeSelected(ChapterSortingMode sortOption, FragmentActivity activity, BookMenuFragment fragment, ChapterNumDividerMode mode) {
      mode.getClass();
      MmkvConfigStore.getConstValue().setChapterDividerMode(mode);
      MmkvConfigStore.getConstValue().setChapterSortingMode(sortOption);
      fragment.events().requireComponent(FileSetHandler.class).flush();
      return Unit.INSTANCE;
   }

   public static Unit onNoteChanged(BookMenuFragment fragment, ViewModelBase3 task) {
      task.getClass();
      fragment.events().forEachComponent(FileSetHandler.class, BookMenuFragment::cancelHandler);
      return Unit.INSTANCE;
   }

   public static final Unit cancelHandler(FileSetHandler handler) {
      handler.getClass();
      handler.cancel();
      return Unit.INSTANCE;
   }

   /**
    * The unchecked cast to T lets the compiler treat the throw as unchecked; at run time the
    * original Throwable is thrown as is.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
