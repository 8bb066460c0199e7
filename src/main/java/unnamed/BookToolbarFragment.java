/*
 * Fragment that sets up a book screen's toolbar, reward button and column view, and routes the
 * toolbar's menu actions. onReady binds navigation and inflates the options menu into the toolbar.
 * MenuClickListener then sends item clicks to onMenuItemSelected, which opens a share dialog, an
 * overflow menu or the popup built by buildMenu. The popup's entries share one handler that
 * dispatches the open-book, open-folder and info actions through static helpers. The book, folder
 * and share actions all use the note directory from NoteCacheStore.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import core.kit.CoreApp;
import core.writer.activity.book.BookActivity;
import core.writer.widget.ColumnView;
import core.writer.widget.pro.reward.RewardButton;

import java.io.File;
import kotlin.reflect.KProperty;
import org.xmlpull.v1.XmlPullParser;

public final class BookToolbarFragment extends BindingFragment implements MenuItemHandler2, OptionsMenuProvider {
	/**
	 * Descriptors handed to the lazy view delegates: index 0 is the toolbar, 1 the reward button
	 * and 2 the column view, matching the getters below.
	 */
	public static final KProperty<Object>[] properties =
		new KProperty[]{
			new
			PropertyAccessor(BookToolbarFragment.class, "toolbar", "getToolbar()Landroidx/appcompat/widget/Toolbar;", 0),
			new
			PropertyAccessor(BookToolbarFragment.class, "rewardButton", "getRewardButton()Lcore/writer/widget/pro/reward/RewardButton;", 0),
			new
			PropertyAccessor(BookToolbarFragment.class, "columnView", "getColumnView()Lcore/writer/widget/ColumnView;", 0)
		};

	/**
	 * CounterStore looked up lazily by class; refresh2 increments it, and onReady binds the column
	 * view to it.
	 */
	public final Lazy viewModel = new ViewModelDelegate<>(this, ReflectionBridge.kotlinClass(CounterStore.class), true);

	public final LazyView toolbarDelegate;
	private final Toolbar getToolbar() {
		return (Toolbar) this.toolbarDelegate.getValue(this, properties[0]);
	}

	public final LazyView rewardButtonDelegate;
	private final RewardButton getRewardButton() {
		return (RewardButton) this.rewardButtonDelegate.getValue(this, properties[1]);
	}

	public final LazyView columnViewDelegate;
	private final ColumnView getColumnView() {
		return (ColumnView) this.columnViewDelegate.getValue(this, properties[2]);
	}

	private final CounterStore getViewModel() {
		return (CounterStore) this.viewModel.getValue();
	}

	/**
	 * The delegates look views up by id only when a getter is first called, so the getters are
	 * meant for use once the view exists, as in onReady.
	 */
	public BookToolbarFragment() {
		this.toolbarDelegate = ViewBinder2.lazyView(this, ResourceIds12.toolbar, null, 2, null);
		this.rewardButtonDelegate = ViewBinder2.lazyView(this, ResourceIds12.rewardButton, null, 2, null);
		this.columnViewDelegate = ViewBinder2.lazyView(this, ResourceIds12.columnView, null, 2, null);
	}

	/**
	 * Returns true for the share, quick and menu ids, and false for any other id, leaving that
	 * item unhandled.
	 */
	@Override
	public boolean onMenuItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == ResourceIds12.shareAction) {
			this.showShareDialog();
		} else if (itemId == ResourceIds12.quickAction) {
			// Anchors the overflow menu on the toolbar; the controller comes from the fragment's
			// events registry.
			this.events().get(OverflowMenuController.class).showOverflowMenu(getToolbar(), 1);
		} else {
			if (itemId != ResourceIds12.menuAction) {
				return false;
			}

			this.buildMenu();
		}

		return true;
	}

	@Override
	public void onReady() {
		super.onReady();
		ToolbarBinder.bind(NavigationTree.instance.getMainNav(), this, this.getToolbar());
		this.getToolbar().setNavigationOnClickListener(view -> onNavigationClick(this, view));
		Toolbar toolbar = this.getToolbar();
		Activity activity = this.getActivity();
		// The inflater is chosen in this order: the fragment's activity, then the toolbar's
		// context if it is an Activity, then a new inflater on that context or, if it is null, the
		// app context.
		MenuInflater menuInflater;
		if (activity != null) {
			menuInflater = activity.getMenuInflater();
		} else {
			menuInflater = null;
		}

		Menu menu = toolbar.getMenu();
		if (menuInflater == null) {
			Context context = toolbar.getContext();
			Activity contextActivity;
			if (context instanceof Activity) {
				contextActivity = (Activity) context;
			} else {
				contextActivity = null;
			}
			if (contextActivity == null || (menuInflater = contextActivity.getMenuInflater()) == null) {
				menuInflater = new MenuInflater(context == null ? CoreApp.Companion.getContext() : context);
			}
		}

		// Fills the toolbar's own menu; the listener then routes its clicks back to
		// onMenuItemSelected.
		this.onCreateOptionsMenu(menu, menuInflater);
		toolbar.setOnMenuItemClickListener(new MenuClickListener(this));
		this.getRewardButton().bind(this, FeatureKey.NOTE);
		ColumnViewBinder.bind(this.getColumnView(), this.getViewModel(), false, 2, null);
	}

	@Override
	public void refresh2() {
		this.getViewModel().increment();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(ResourceIds6.toolbarMenu, menu);
		return true;
	}

	/**
	 * Creates the note directory if needed, then builds a Book from it; when BookLoader returns
	 * null, no activity is started.
	 */
	public final void openBook() {
		NoteCacheStore cacheStore = NoteCacheStore.instance;
		FileUtils2.ensureDirectory(cacheStore.resolveNoteDir(), false);
		Book book = BookLoader.createBook(cacheStore.resolveNoteDir());
		if (book != null) {
			BookActivity.Companion.start(this, book);
		}
	}

	/**
	 * The folder browser opens only if a directory exists at the path after ensureDirectory, so it
	 * does not open when a plain file sits there.
	 */
	public final void openFolder() {
		File book = NoteCacheStore.instance.resolveNoteDir();
		FileUtils2.ensureDirectory(book, false);
		if (book.isDirectory()) {
			this.getEventBus().get(FolderBrowser.class).openFolder(book);
		}
	}

	public final void showInfo() {
		new ComposeFragment().showInActivity(this.getActivity());
	}

	/**
	 * Builds a popup from the item entries of the popupMenu resource and shows it anchored to the
	 * toolbar. Any throwable, including checked parser exceptions, propagates unchanged through
	 * sneakyThrow.
	 */
	public final PopupHandle buildMenu() {
		try {
			PopupMenuBuilder builder = new PopupMenuBuilder(null, null, 3, null);
			int popupMenu = ResourceIds6.popupMenu;
			// One handler is shared by all entries. It tells actions apart by a MenuItem's id or,
			// failing that, by the Integer stored under IdRes.widgetLarge on the entry.
			ViewCallback handler = new ViewCallback() {
				@Override
				public final void bindView(TitledItem item, Context ctx, Host binding, View parent, boolean selected, Object data) {
					if (data instanceof MenuItem) {
						int itemId = ((MenuItem) data).getItemId();
						if (itemId == ResourceIds12.openBookAction) {
							BookToolbarFragment.onOpenBook(BookToolbarFragment.this);
							return;
						}

						if (itemId == ResourceIds12.openFolderAction) {
							BookToolbarFragment.onOpenFolder(BookToolbarFragment.this);
							return;
						}

						// Ids other than the three actions return here; only openInfoAction falls
						// through to the info call below.
						if (itemId != ResourceIds12.openInfoAction) {
							return;
						}
					} else {
						Object action = item.get(IdRes.widgetLarge);
						if (!(action instanceof Integer)) {
							return;
						}

						int actionId = ((Number) action).intValue();
						if (actionId == ResourceIds12.openBookAction) {
							BookToolbarFragment.onOpenBook(BookToolbarFragment.this);
							return;
						}

						if (actionId == ResourceIds12.openFolderAction) {
							BookToolbarFragment.onOpenFolder(BookToolbarFragment.this);
							return;
						}

						if (actionId != ResourceIds12.openInfoAction) {
							return;
						}
					}

					BookToolbarFragment.onOpenInfo(BookToolbarFragment.this);
				}
			};
			Context context = CoreApp.Companion.getContext();
			int[] attrs = {android.R.attr.icon, android.R.attr.enabled, android.R.attr.id, android.R.attr.visible,
					android.R.attr.title};
			// Reads the <item> entries of the menu resource into popup entries.
			XmlResourceParser xml = context.getResources().getXml(popupMenu);
			try {
				while (xml.next() != XmlPullParser.END_DOCUMENT) {
					if (xml.getEventType() == XmlPullParser.START_TAG && KtChecks.areEqual(xml.getName(), "item")) {
						TypedArray array = context.obtainStyledAttributes(xml, attrs, 0, 0);
						// Indexes 0 to 4 follow the order of attrs, sorted by attribute id as the
						// lookup needs: icon, enabled, id, visible, title.
						int id = array.getResourceId(2, 0);
						CharSequence title = array.getText(4);
						int iconRes = array.getResourceId(0, 0);
						boolean visible = array.getBoolean(3, true);
						boolean enabled = array.getBoolean(1, true);
						// Skips items with an empty title or marked hidden or disabled; visible
						// and enabled default to true when the attribute is absent.
						if (title.length() > 0 && visible && enabled) {
							MenuEntry entry = new MenuEntry(null, title, null, null, Integer.valueOf(iconRes), handler, null, 77, null);
							// Stores the item's resource id on the entry so the shared handler can
							// tell which action was picked.
							entry.put(IdRes.widgetLarge, id);
							builder.addItem(entry);
						}
						// Returns the styled attribute array for reuse after each item.
						array.recycle();
					}
				}
			} catch (Throwable e) {
				// On failure the parser is closed with the error passed along, and the original
				// throwable is then rethrown.
				try {
					throw e;
				} finally {
					CloseableUtils.closeFinally(xml, e);
				}
			}
			// Normal path closes the parser with no pending error.
			CloseableUtils.closeFinally(xml, null);
			Toolbar toolbar = this.getToolbar();
			PopupSpec spec = builder.getSpec();
			spec.setAlignX(PopupAlign.ALIGN_END);
			spec.setAlignY(PopupAlign.ALIGN_START);
			ScreenMetrics.Companion metrics = ScreenMetrics.Companion;
			// 8dp converted to pixels
			spec.setOffsetX((int) (8.0F * metrics.getInstance().getDensity() + 0.5F));
			metrics.getInstance().getDensity();
			spec.setOffsetY(0);
			return builder.show(this, toolbar);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Shows a file browser dialog rooted at the note directory in the current activity.
	 */
	public final void showShareDialog() {
		File noteDir = NoteCacheStore.instance.resolveNoteDir();
		FileBrowserDialog.Companion.newInstance(noteDir).showInActivity(this.getActivity());
	}

	/**
	 * Static entry points called by the popup handler's anonymous class.
	 */
	public static final void onOpenBook(BookToolbarFragment fragment) {
		fragment.openBook();
	}

	public static final void onOpenFolder(BookToolbarFragment fragment) {
		fragment.openFolder();
	}

	public static final void onOpenInfo(BookToolbarFragment fragment) {
		fragment.showInfo();
	}

	/**
	 * A navigation click only calls onPause on the ItemCallback taken from the event bus; the
	 * clicked view is unused.
	 */
	public static void onNavigationClick(BookToolbarFragment fragment, View view) {
		fragment.getEventBus().get(ItemCallback.class).onPause();
	}

	/**
	 * Throws any throwable unchecked: the cast to T is not checked at runtime, so checked
	 * exceptions escape undeclared. The RuntimeException return type lets callers write throw
	 * sneakyThrow(...).
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
