/*
 * Hosts a NavigationFragment as the book-outline screen and wires its toolbar. onViewCreated sets
 * the title, makes navigation finish the activity, inflates a menu and routes item clicks to
 * onOptionsItemSelected. That method looks up handlers by class in the fragment's events() and
 * calls them. The "more" item builds a popup from an XML menu resource, whose entries are bound to
 * NavigationViewBinder. Visibility and fragment-allowed checks go to FragmentVisibilityHost.Helper
 * only while a fragment is attached.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import core.kit.CoreApp;
import org.xmlpull.v1.XmlPullParser;

public final class NavigationScreen extends BaseRewardFragment2 implements FragmentVisibilityHost {
   /**
    * Fixed per screen; getScreenData and getFragmentClass return these.
    */
   public final FeatureKey type;
   public final String tag;
   public final Class<? extends Fragment> fragmentClass;

   public NavigationScreen() {
      type = FeatureKey.BOOK_OUTLINE;
      tag = NavigationFragment.class.getSimpleName();
      fragmentClass = NavigationFragment.class;
   }

   /**
    * Does nothing when the fragment is detached and getActivity returns null.
    */
   public static void finishActivity(NavigationScreen screen, View view) {
      Activity act = screen.getActivity();
      if (act != null) {
         act.finish();
      }
   }

   /**
    * Static adapter used by the toolbar listener lambda; null screen or item throws
    * NullPointerException.
    */
   public static final boolean onMenuItemClick(NavigationScreen screen, MenuItem item) {
      screen.getClass();
      item.getClass();
      return screen.onOptionsItemSelected(item);
   }

   @Override
   public FeatureKey getScreenData() {
      return type;
   }

   @Override
   public Class<? extends Fragment> getFragmentClass() {
      return fragmentClass;
   }

   @Override
   public Fragment createFragment() {
      // Each call builds a new fragment and a new inset tree.
      return ViewAdjustorArgs.withViewAdjustor(new NavigationFragment(), this.buildMenuTree());
   }

   // Gives two content views a bottom inset below the title area.
   public final ParcelableClickListener buildMenuTree() {
      ItemContainer outlineTree = new ItemContainer((String) null, 1, null);
      Rect titleInsets = new Rect();
      // The outline list's bottom inset is the title height plus the icon margin. For example, a
      // 56 px title and an 8 px margin give 64.
      titleInsets.bottom = (titleInsets.bottom = StringProvider.getInstance().getDimension(ResourceIds8.finalistTitleHeight)) + StringProvider.getInstance().getDimension(ResourceIds8.editorIconMargin);
      ItemBounds titleBounds = new ItemBounds(titleInsets, null, null, null, 14, null);
      ViewTargetHolder titleHolder = new ViewTargetHolder(ResourceIds12.outlineList, titleBounds);
      outlineTree.getItems().add(titleHolder);
      Rect outlinePaddingBounds = new Rect();
      // The empty view gets only the title height, without the margin.
      outlinePaddingBounds.bottom = StringProvider.getInstance().getDimension(ResourceIds8.finalistTitleHeight);
      PaddingInsets outlinePadding = new PaddingInsets(outlinePaddingBounds, null, false, 6, null);
      ViewTargetHolder outlinePaddingHolder = new ViewTargetHolder(ResourceIds12.emptyView, outlinePadding);
      outlineTree.getItems().add(outlinePaddingHolder);
      return outlineTree;
   }

   /**
    * Silently skipped when the toolbar menu has no events item, as before onViewCreated inflates
    * it.
    */
   public final void setMenuIcon(int iconResId) {
      MenuItem item = this.getToolbar8().getMenu().findItem(ResourceIds12.eventsItem);
      if (item == null) {
         return;
      }
      item.setIcon(iconResId);
   }

   /**
    * Builds one popup item per qualifying menu entry and aligns the popup to the toolbar's end and
    * top. Returns the callback from buildAndBind. Any exception, checked or not, is rethrown
    * unchanged through sneakyThrow.
    */
   public final ViewCallback inflateMenu(NavigationFragment fragment) {
      try {
         fragment.getClass();
         LayoutBuilder builder = new LayoutBuilder(null, null, 3, null);
         int menuRes = ResourceIds6.menuXml;
         NavigationViewBinder binder = new NavigationViewBinder(fragment);
         Context context = CoreApp.Companion.getInstance();
         // The array order fixes the indices read below: 0 icon, 1 enabled, 2 id, 3 visible, 4
         // title.
         int[] attrs = {android.R.attr.icon, android.R.attr.enabled, android.R.attr.id, android.R.attr.visible,
               android.R.attr.title};
         XmlResourceParser parser = context.getResources().getXml(menuRes);
         // Reads the visible, enabled and titled <item> entries of the menu resource (1 = END_DOCUMENT, 2 = START_TAG).
         try {
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
               if (parser.getEventType() == XmlPullParser.START_TAG && KotlinStubsKt.objectsEqual(parser.getName(), "item")) {
                  TypedArray array = context.obtainStyledAttributes(parser, attrs, 0, 0);
                  array.getClass();
                  // Missing id or icon read as 0; missing visible or enabled read as true, so such
                  // items are kept.
                  int id = array.getResourceId(2, 0);
                  CharSequence title = array.getText(4);
                  int iconRes = array.getResourceId(0, 0);
                  boolean visible = array.getBoolean(3, true);
                  boolean enabled = array.getBoolean(1, true);
                  // Every <item> must carry a title; a missing one throws NullPointerException
                  // here and aborts the whole menu.
                  title.getClass();
                  if (title.length() > 0 && visible && enabled) {
                     SimpleActionItem actionItem = new SimpleActionItem(null, title, null, null, Integer.valueOf(iconRes), binder, null, 77, null);
                     // The menu id is stored on the item so NavigationViewBinder can read it back
                     // under the same key.
                     actionItem.setTag(IdRes.widgetLarge, id);
                     builder.addItem(actionItem);
                  }
                  // Recycled per item, since a new TypedArray is obtained for each <item>.
                  array.recycle();
               }
            }
         } catch (Throwable error) {
            try {
               throw error;
            } finally {
               // On failure the parser is closed with the error attached, and the error
               // propagates.
               CloseUtils.closeFinally(parser, error);
            }
         }
         // Normal path: closes the parser once parsing reaches the end of the document.
         CloseUtils.closeFinally(parser, null);
         Toolbar toolbar = this.getToolbar8();
         PopupPositioner placer = builder.createPlacer();
         placer.setHorizontalAlign(Alignment.ALIGN_END);
         placer.setVerticalAlign(Alignment.ALIGN_START);
         AppSettings.Factory factory = AppSettings.Factory;
         // The vertical offset is 8 scaled by xdpi, rounded by adding 0.5 and truncating. For
         // example, xdpi 2.0 gives 16.5, stored as 16.
         placer.setOffsetY((int) (8.0F * factory.getInstance().xdpi() + 0.5F));
         factory.getInstance().xdpi();
         placer.setRtlOffset(0);
         return builder.buildAndBind(this, toolbar);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public boolean isFragmentAllowed(Class<? extends Fragment> fragmentClass) {
      fragmentClass.getClass();
      // Without an attached fragment, falls back to the interface's default answer.
      return this.hasFragment() ? FragmentVisibilityHost.Helper.isFragmentAllowed(this.getFragment(), fragmentClass) : FragmentVisibilityHost.super.isFragmentAllowed(fragmentClass);
   }

   /**
    * Returns true for every id once a NavigationFragment is attached, even ids matched by no
    * branch, so the click is always consumed. Each handler is optional and skipped when events()
    * has none.
    */
   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      item.getClass();
      Fragment fragment = this.getFragment();
      if (!(fragment instanceof NavigationFragment)) {
         return super.onOptionsItemSelected(item);
      } else {
         int itemId = item.getItemId();
         if (itemId == ResourceIds12.eventsItem) {
            ClickEvents clickEvents = ((NavigationFragment) fragment).events().get(ClickEvents.class);
            if (clickEvents != null) {
               clickEvents.onClick();
            }
         } else if (itemId == ResourceIds12.enableItem) {
            BooleanState state = ((NavigationFragment) fragment).events().get(BooleanState.class);
            if (state != null) {
               state.setFlagEnabled(true);
            }
         } else if (itemId == ResourceIds12.moreItem) {
            this.inflateMenu((NavigationFragment) fragment);
         }

         return true;
      }
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      view.getClass();
      super.onViewCreated(view, savedInstanceState);
      // The menu resource must be inflated here before setMenuIcon can find the events item.
      this.getToolbar8().setTitle(ResourceIds10.navigationTitle);
      this.getToolbar8().setNavigationOnClickListener((views) -> finishActivity(this, views));
      this.getToolbar8().inflateMenuRes(ResourceIds6.menuLayout);
      this.getToolbar8().setOnMenuItemClickListener((item) -> onMenuItemClick(this, item));
   }

   @Override
   public void setFragmentVisible(boolean visible) {
      // The interface default runs first; the helper is then applied only when a fragment exists.
      FragmentVisibilityHost.super.setFragmentVisible(visible);
      if (!this.hasFragment()) {
         return;
      }
      FragmentVisibilityHost.Helper.setFragmentVisible(this.getFragment(), visible);
   }

   /**
    * The cast to T is erased, so any Throwable leaves without wrapping or a throws clause. The
    * return type lets callers write "throw sneakyThrow(...)".
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
