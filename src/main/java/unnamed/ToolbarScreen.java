/*
 * Abstract drawer page that builds its own layout lazily. It binds a toolbar, a ColumnView list,
 * an empty-state view and a bottom namespace strip through ViewBinder2 delegates. inflateLayout
 * inflates the page only once. It then applies insets, sets up the list with a divider tinted from
 * the theme, inserts the root into the host's state layout and creates the RewardPresenterHolder.
 * The other lifecycle and file hooks are empty defaults for subclasses to override.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import core.kit.CoreApp;
import core.writer.widget.ColumnView;

import java.io.File;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public abstract class ToolbarScreen implements ViewBinder2, Toolbar.OnMenuItemClickListener {
   /**
    * Descriptors passed to each LazyView getValue. The getters index into this array, so the order
    * must stay: toolbar 0, container 1, columnView 2, emptyView 3, nextNamespaceView 4,
    * namespaceText 5.
    */
   public static final KProperty<Object>[] viewDelegates = new KProperty[]{new PropertyReference1Impl(
      ToolbarScreen.class, "toolbar",
      "getToolbar()Landroidx/appcompat/widget/Toolbar;", 0
   ), new PropertyReference1Impl(
      ToolbarScreen.class, "container",
      "getContainer()Landroid/view/View;", 0
   ), new PropertyReference1Impl(
      ToolbarScreen.class, "columnView",
      "getColumnView()Lcore/writer/widget/ColumnView;", 0
   ), new PropertyReference1Impl(
      ToolbarScreen.class, "emptyView",
      "getEmptyView()Landroid/view/View;", 0
   ), new PropertyReference1Impl(
      ToolbarScreen.class, "nextNamespaceView",
      "getNextNamespaceView()Landroid/widget/FrameLayout;", 0
   ), new PropertyReference1Impl(
      ToolbarScreen.class, "namespaceText",
      "getNamespaceText()Landroid/widget/TextView;", 0
   )};


   public List<LazyView<?>> viewPropertyList;

   /**
    * Lazy delegates keyed by resource id. Inside inflateLayout, they are read only after bindView
    * has run on the inflated root.
    */
   public final LazyView toolbarView = ViewBinder2.bindDefault(this,
      ResourceIds12.qb, null, 2, null
   );

   public final LazyView containerView = ViewBinder2.bindDefault(this,
      ResourceIds12.Vb, null, 2, null
   );

   public final LazyView columnView = ViewBinder2.bindDefault(this,
      ResourceIds12.S1, null, 2, null
   );

   public final LazyView emptyView = ViewBinder2.bindDefault(this,
      ResourceIds12.T9, null, 2, null
   );

   public final LazyView nextNamespaceView = ViewBinder2.bindDefault(this,
      ResourceIds12.z3, null, 2, null
   );

   public final LazyView namespaceText = ViewBinder2.bindDefault(this,
      ResourceIds12.lb, null, 2, null
   );

   public FontSettingsView component;
   public ViewGroup contentRoot;
   public RewardPresenterHolder controller;

   @Override
   public <T extends View> LazyView<T> bind(int id, UnaryFunction<? super T, Unit> mapper) {
      return ViewBinder2.super.bind(id, mapper);
   }

   @Override
   public <T extends View> LazyView<T> bindDebounceClick(int id,
                                                         long debounceInterval,
                                                         UnaryFunction<? super View, Unit> action) {
      return ViewBinder2.super.bindDebounceClick(id, debounceInterval, action);
   }

   @Override
   public void bindView(ViewFinder finder) {
      ViewBinder2.super.bindView(finder);
   }

   public final Toolbar getToolbar2() {
      return (Toolbar) toolbarView.getValue(this, viewDelegates[0]);
   }

   public final View getEmptyView2() {
      return (View) emptyView.getValue(this, viewDelegates[3]);
   }

   /**
    * A non-null content root serves as the flag that inflateLayout has already built the page.
    */
   public final boolean isContainerAttached() {
      return contentRoot != null;
   }

   public void onLoadingChanged(boolean isLoading) {
      // Nothing happens while loading. Once loading ends, the page is built if needed and then
      // shown.
      if (isLoading) return;

      inflateLayout();

      getContentRoot().setVisibility(View.VISIBLE);
   }

   public void inflateLayout() {
      // This guard stops a second copy of the page from being inflated and added to the state
      // layout.
      if (isContainerAttached()) return;

      // Uses the host activity's inflater when there is one. Otherwise it falls back to the
      // application context and LayoutInflater.from.
      Context context = getComponent().getActivity();

      if (context == null) {
         context = CoreApp.Companion.getContext();
      }

      Activity activity = context instanceof Activity ? (Activity) context : null;

      LayoutInflater inflater;

      if (activity != null) {
         inflater = activity.getLayoutInflater();
      } else {
         inflater = null;
      }

      if (inflater == null) {
         inflater = LayoutInflater.from(context);
      }

      // attachToRoot is false: the state layout supplies only the layout params, and the view is
      // added explicitly later at index 0.
      View view = inflater.inflate(
         AppResourceIds.drawerPageLayout,
         getComponent().getStateLayout(), false
      );

      setContentRoot((ViewGroup) view);

      // Binding must come after setContentRoot and before every view getter below, because those
      // getters read views found in this root.
      bindView(getContentRoot());

      {
         InsetsSetup.setupBottom().attachTo(getNextNamespaceView2());

         InsetsSetup.setupTop().attachTo(getContainerView());

         getToolbar2().setOnMenuItemClickListener(ToolbarScreen.this);

         // Same fallback as above, but to the CoreApp instance instead of its context.
         Context ctx = (Context) (getComponent().getActivity());

         if (ctx == null) {
            ctx = CoreApp.Companion.getInstance();
         }

         getColumnView2().setLayoutManager(new LinearLayoutManager(ctx));

         // Orientation 1 is DividerItemDecoration.VERTICAL, which matches the vertical
         // LinearLayoutManager.
         DividerItemDecoration didivder = new DividerItemDecoration(ctx, 1);

         Number nBGcolor = ThemeAttributes.resolveThemeColor(ctx, ResourceIds17.colorControlHighlightAttr);

         // Setup only completes when the highlight colour resolves. In that case the divider is
         // added, the root goes in at index 0 beneath existing children, and the controller is
         // created.
         if (nBGcolor != null) {

            int BGColor = nBGcolor.intValue();

            ColorDrawable divC = new ColorDrawable(BGColor);

            ColorDrawable throw2 = (ColorDrawable) divC;

            didivder.setDrawable(throw2);

            getColumnView2().addItemDecoration(didivder);

            getComponent().getStateLayout().addView(getContentRoot(), 0);

            initController();

            return;

         }

         // An unresolved colour attribute is reported through IllegalStates2 with the context's
         // class name and the attribute id.
         String maiClassName = ClassNames.displayNameOf(ctx);

         int errID = ResourceIds17.colorControlHighlightAttr;

         IllegalStates2.throwState(maiClassName, errID);

         return;
      }

   }

   public final ColumnView getColumnView2() {
      return (ColumnView) columnView.getValue(this, viewDelegates[2]);
   }

   public final FrameLayout getNextNamespaceView2() {
      return (FrameLayout) nextNamespaceView.getValue(this, viewDelegates[4]);
   }

   public final TextView getNamespaceText2() {
      return (TextView) namespaceText.getValue(this, viewDelegates[5]);
   }

   /**
    * Shows exactly one of the empty view and the list.
    */
   public final void setEmptyState(boolean enable) {
      getEmptyView2().setVisibility(enable ? View.VISIBLE : View.GONE);

      getColumnView2().setVisibility(enable ? View.GONE : View.VISIBLE);
   }

   @Override
   public boolean onMenuItemClick(MenuItem item) {
      // Returning false reports the menu click as unhandled.
      return false;
   }

   public void onReady() {

   }

   public void onHide() {

   }

   public final ViewGroup getContentRoot() {
      return this.contentRoot;
   }

   public final void setContentRoot(ViewGroup group) {
      this.contentRoot = group;
   }

   public final View getContainerView() {
      return (View) containerView.getValue(this, viewDelegates[1]);
   }

   /**
    * INVISIBLE keeps the page's space in the layout. The null check allows this call before the
    * page has been inflated.
    */
   public void hideContainer() {
      if (contentRoot != null) {
         getContentRoot().setVisibility(View.INVISIBLE);
      }
   }

   /**
    * Behaves like Kotlin lateinit: an unset component makes
    * throwUninitializedPropertyAccessException throw, so the null return is never reached.
    */
   public final FontSettingsView getComponent() {

      FontSettingsView comp = this.component;

      if (comp != null) {
         return comp;
      }

      Intrinsics.throwUninitializedPropertyAccessException("comp");
      return null;
   }

   public void onAttach() {

   }

   public void onShow() {

   }

   /**
    * The file hooks ignore their arguments here, and addFileListener does not keep the listener.
    */
   public void onFileChanged(File file) {

   }

   public void onFileSelected(File file) {

   }

   public void addFileListener(Function1<? super File, Unit> astf) {

   }

   public void onFileMoved(File src, File dest) {

   }

   public void onFileLoaded(File file) {

   }

   /**
    * Runs at the end of a successful inflateLayout, once the list and content root exist. It
    * replaces any earlier controller with a new holder wired to the list's bounds provider, a
    * scroll helper and the shared scroller-style setting.
    */
   public final void initController() {
      RewardPresenterHolder holder = new RewardPresenterHolder();

      controller = holder;

      holder.setListener(new RecyclerBoundsProvider(getColumnView2()));

      holder.bindLifecycle(
         getComponent(),
         getContentRoot(),
         new RecyclerViewScrollHelper(getColumnView2()),
         MmkvConfigStore.getThrowValue().getCommonScrollerStyleLiveData()
      );
   }

   @Override
   public void bindView(View view) {
      ViewBinder2.super.bindView(view);
   }

   @Override
   public void setViewProperties(List<LazyView<?>> viewPropertyList) {
      this.viewPropertyList = viewPropertyList;
   }

   @Override
   public List<LazyView<?>> getViewProperties() {
      return viewPropertyList;
   }

   /**
    * Must be set before inflateLayout, onLoadingChanged or initController, since each of them
    * reads the component through getComponent.
    */
   public final void setComponent(FontSettingsView component) {
      this.component = component;
   }
}
