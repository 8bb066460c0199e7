package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.InflateException;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import androidx.core.view.ActionProvider;

/**
 * Inflates menu XML into {@link androidx.core.internal.view.SupportMenu} instances; any other
 * menu is handed to the platform inflater.
 */
public class MenuXmlInflater extends MenuInflater {

	public static final Class<?>[] CONTEXT_TYPES = new Class<?>[] { Context.class };
	public Context context;
	public Object activityCache; // lazily resolved by getCachedActivity()

	public final Object[] contextArgs;
	public final Object[] contextArgsCopy;

	public MenuXmlInflater(Context context) {
		super(context);
		this.context = context;
		this.contextArgs = new Object[] { context };
		this.contextArgsCopy = contextArgs;
	}

	@Override public void inflate(int menuRes, Menu menu) {
		if(!(menu instanceof androidx.core.internal.view.SupportMenu)){
			super.inflate(menuRes, menu);
			return;
		}

		XmlResourceParser parser = null;
		final boolean b = menu instanceof androidx.appcompat.view.menu.MenuBuilder;
		boolean reset = false;

		try {
			parser = context.getResources().getLayout(menuRes);
			AttributeSet attrs = Xml.asAttributeSet(parser);

			// Pause item-change dispatching while the menu is being filled.
			if(b){
				final androidx.appcompat.view.menu.MenuBuilder menuBuilder = (androidx.appcompat.view.menu.MenuBuilder)menu;
				if(menuBuilder.interface__2()){
					menuBuilder.t();
					reset = true;
				}
			}
			parseMenu(parser, attrs, menu);
		} catch(XmlPullParserException e) {
			throw new InflateException("Error inflating menu XML", e);
		} catch(IOException e) {
			throw new InflateException("Error inflating menu XML", e);
		} finally {
			if(reset){
				final androidx.appcompat.view.menu.MenuBuilder menuBuilder = (androidx.appcompat.view.menu.MenuBuilder)menu;
				menuBuilder.s();
			}
			if(parser != null) parser.close();
		}
	}
	/**
	 * Returns the cached receiver for onClick handlers, resolving it from the context on first use.
	 */
	public Object getCachedActivity() {
		Object activity = activityCache;
		if(activity == null) {
			activity = findActivity(context);
			activityCache = activity;
		}
		return activity;
	}
	/**
	 * Unwraps context wrappers until an Activity or a non-wrapper object is reached.
	 */
	public final Object findActivity(Object context) {
		Object activity = context;
		if(!(activity instanceof Activity)) {
			if(!(activity instanceof ContextWrapper)) {
				return activity;
			}
			activity = findActivity(((ContextWrapper)activity).getBaseContext());
		}
		return activity;
	}
	/**
	 * Parses one menu element and its children into the given menu; nested menu elements
	 * are parsed into sub-menus.
	 */
	public final void parseMenu(
		final XmlPullParser parser, final AttributeSet attrs, final Menu menu) throws XmlPullParserException, IOException {
		final MenuItemInfo itemInfo = new MenuItemInfo(menu);

		int eventType = parser.getEventType();
		String tagName;
		boolean lookingForEndOfUnknownTag = false;
		String unknownTagName = null;

		// Skip ahead to the opening menu tag.
		do {
			if(eventType == XmlPullParser.START_TAG) {
				tagName = parser.getName();
				if(!tagName.equals("menu")) {
					Logger2.warn("Expecting menu, got " + tagName);
					return;
				}
				eventType = parser.next();
				break;
			}
			eventType = parser.next();
		} while(eventType != XmlPullParser.END_DOCUMENT);

		boolean reachedEndOfMenu = false;
		while(!reachedEndOfMenu) {
			switch(eventType) {
				case XmlPullParser.START_TAG:
					if(lookingForEndOfUnknownTag) break;

					tagName = parser.getName();
					if(tagName.equals("group")) {
						itemInfo.readGroupAttributes(attrs);
					} else if(tagName.equals("item")) {
						itemInfo.readItemAttributes(attrs);
					} else if(tagName.equals("menu")) {
						parseMenu(parser, attrs, itemInfo.addSubMenu());
					} else {
						lookingForEndOfUnknownTag = true;
						unknownTagName = tagName;
					}
					break;
				case XmlPullParser.END_TAG:
					tagName = parser.getName();

					if(lookingForEndOfUnknownTag && tagName.equals(unknownTagName)) {
						lookingForEndOfUnknownTag = false;
						unknownTagName = null;
					} else if(tagName.equals("group")) {
						itemInfo.reset();
					} else if(tagName.equals("item")) {
						// An item whose action provider has a sub-menu is added as a sub-menu.
						if(!itemInfo.isPending()) {
							if(itemInfo.actionProvider != null
								&& itemInfo.actionProvider.hasSubMenu()) {
								itemInfo.addSubMenu();
							} else {
								itemInfo.addItem();
							}
						}
					} else if(tagName.equals("menu")) {
						reachedEndOfMenu = true;
					}
					break;
				case XmlPullParser.END_DOCUMENT:
					Logger2.warn("Unexpected end of document");
					return;
			}
			eventType = parser.next();
		}
	}
	/**
	 * Holds the attributes of the current group and item while a menu is parsed.
	 */
	public class MenuItemInfo {

		public Menu menu;
		public int groupId;
		public int category;
		public int order;
		public int orderInCategory;
		public int defaultCheckable;
		public char numericShortcut;
		public int numericModifiers;
		public char alphabeticShortcut;
		public int alphabeticModifiers;
		public CharSequence title;
		public CharSequence contentDescription;
		public CharSequence titleCondensed;
		public CharSequence tooltipText;
		public int iconResId;
		public PorterDuff.Mode iconTintMode = null;
		public ColorStateList iconTintList = null;
		public int checkableBehavior;
		public boolean itemChecked;
		public boolean itemVisible;
		public boolean groupVisible;
		public boolean itemEnabled;
		public boolean groupEnabled;
		public int itemId;
		public int showAsAction;
		public int actionViewLayoutRes;
		public String actionViewClass;

		public String actionProviderClassName;
		public ActionProvider actionProvider;
		public String onClickMethodName;
		public boolean pending;

		public MenuItemInfo(final Menu menu) {
			super();
			this.menu = menu;
			this.reset();
		}

		public void reset() {
			groupId = 0;
			category = 0;
			orderInCategory = 0;
			defaultCheckable = 0;
			groupEnabled = true;
			groupVisible = true;
		}

		public boolean isPending() {
			return this.pending;
		}

		public final void applyItemAttributes(final MenuItem item){
			item.setChecked(this.itemChecked)
				.setVisible(this.itemVisible)
				.setEnabled(this.itemEnabled)
				.setCheckable(this.checkableBehavior >= 1)
				.setTitleCondensed(this.titleCondensed)
				.setIcon(this.iconResId);

			if(this.showAsAction >= 0){
				item.setShowAsAction(this.showAsAction);
			}
			if(this.onClickMethodName != null){
				if(MenuXmlInflater.this.context.isRestricted()){
					ErrorReporter.fail("The android:onClick attribute cannot be used within a restricted context");
					return;
				}
				item.setOnMenuItemClickListener(new MenuItemClickHandler(MenuXmlInflater.this.getCachedActivity(), this.onClickMethodName));
			}
			if(this.checkableBehavior >= 2){
				if(item instanceof androidx.appcompat.view.menu.MenuItemImpl){
					((androidx.appcompat.view.menu.MenuItemImpl)item).setExclusiveCheckable(true);
				} else if(item instanceof androidx.appcompat.view.menu.MenuItemWrapperICS){
					((androidx.appcompat.view.menu.MenuItemWrapperICS)item).setExclusiveCheckable(true);
				}
			}

			boolean actionViewSpecified = false;
			if(this.actionViewClass != null){
				item.setActionView((View)this.createInstance(this.actionViewClass, MenuXmlInflater.CONTEXT_TYPES, MenuXmlInflater.this.contextArgs));
				actionViewSpecified = true;
			}
			if(this.actionViewLayoutRes > 0 && !actionViewSpecified){
				item.setActionView(this.actionViewLayoutRes);
			}
			if(this.actionProvider != null){
				MenuItemCompatHelper.setActionProvider(item, this.actionProvider);
			}
			MenuItemCompatHelper.setContentDescription2(item, this.contentDescription);
			MenuItemCompatHelper.setTooltipText2(item, this.tooltipText);
			MenuItemCompatHelper.setNumericShortcut2(item, this.numericShortcut, this.numericModifiers);
			MenuItemCompatHelper.setAlphabeticShortcut2(item, this.alphabeticShortcut, this.alphabeticModifiers);

			if(this.iconTintMode != null){
				MenuItemCompatHelper.setIconTintMode2(item, this.iconTintMode);
			}
			if(this.iconTintList != null){
				MenuItemCompatHelper.setIconTintList2(item, this.iconTintList);
			}
		}

		/**
		 * Instantiates the named class through the constructor with the given parameter types;
		 * returns null if that fails.
		 */
		@SuppressWarnings("unchecked")
		public final <T> T createInstance(final String className, final Class<?>[] parameterTypes, final Object[] args) {
			try {
				final Constructor<T> constructor = (Constructor<T>)Class.forName(className, false, MenuXmlInflater.this.context.getClassLoader()).getConstructor(parameterTypes);

				constructor.setAccessible(true);
				return constructor.newInstance(args);
			} catch(Exception e){
				return null;
			}
		}

		public void addItem(){
			this.pending = true;
			final MenuItem item1 = this.menu.add(this.groupId, this.itemId, this.order, this.title);
			this.applyItemAttributes(item1);
		}

		public void readGroupAttributes(final AttributeSet attrs){
			final TypedArray a = MenuXmlInflater.this.context.obtainStyledAttributes(attrs, MenuStyleable.MenuGroup);
			this.groupId = a.getResourceId(MenuStyleable.MenuGroup_id, 0);
			this.category = a.getInt(MenuStyleable.MenuGroup_menuCategory, 0);
			this.orderInCategory = a.getInt(MenuStyleable.MenuGroup_orderInCategory, 0);
			this.defaultCheckable = a.getInt(MenuStyleable.MenuGroup_checkableBehavior, 0);
			this.groupVisible = a.getBoolean(MenuStyleable.MenuGroup_visible, true);
			this.groupEnabled = a.getBoolean(MenuStyleable.MenuGroup_enabled, true);
			a.recycle();
		}

		public SubMenu addSubMenu(){
			this.pending = true;
			final SubMenu subMenu = this.menu.addSubMenu(this.groupId, this.itemId, this.order, this.title);
			this.applyItemAttributes(subMenu.getItem());
			return (subMenu);
		}

		public void readItemAttributes(AttributeSet attrs){
			final AttributeReader a = AttributeReader.obtainStyledFromSet(MenuXmlInflater.this.context, attrs, MenuStyleable.MenuItem);

			this.itemId = a.getResourceId(MenuStyleable.MenuItem_id, 0);
			// Upper 16 bits: category, lower 16 bits: order within the category.
			this.order = (a.getInt(MenuStyleable.MenuItem_menuCategory, this.category) & ~0xffff)
					| (a.getInt(MenuStyleable.MenuItem_orderInCategory, this.orderInCategory) & 0xffff);

			this.title = a.getText(MenuStyleable.MenuItem_title);
			this.titleCondensed = a.getText(MenuStyleable.MenuItem_titleCondensed);
			this.iconResId = a.getResourceId(MenuStyleable.MenuItem_icon, 0);
			this.numericShortcut = this.firstChar(a.getString(MenuStyleable.MenuItem_numericShortcut));
			this.numericModifiers = a.getInt(MenuStyleable.MenuItem_numericModifiers, KeyEvent.META_CTRL_ON);
			this.alphabeticShortcut = this.firstChar(a.getString(MenuStyleable.MenuItem_alphabeticShortcut));
			this.alphabeticModifiers = a.getInt(MenuStyleable.MenuItem_alphabeticModifiers, KeyEvent.META_CTRL_ON);
			if(a.hasValue(MenuStyleable.MenuItem_checkable)){
				this.checkableBehavior = a.getBoolean(MenuStyleable.MenuItem_checkable, false) ? 1 : 0;
			} else {
				this.checkableBehavior = this.defaultCheckable;
			}
			this.itemChecked = a.getBoolean(MenuStyleable.MenuItem_checked, false);
			this.itemVisible = a.getBoolean(MenuStyleable.MenuItem_visible, this.groupVisible);
			this.itemEnabled = a.getBoolean(MenuStyleable.MenuItem_enabled, this.groupEnabled);
			this.showAsAction = a.getInt(MenuStyleable.MenuItem_showAsAction, -1);
			this.onClickMethodName = a.getString(MenuStyleable.MenuItem_onClick);
			this.actionViewLayoutRes = a.getResourceId(MenuStyleable.MenuItem_actionLayout, 0);
			this.actionViewClass = a.getString(MenuStyleable.MenuItem_actionViewClass);
			this.actionProviderClassName = a.getString(MenuStyleable.MenuItem_actionProviderClass);
			this.actionProvider = this.actionProviderClassName != null
					&& this.actionViewLayoutRes == 0
					&& this.actionViewClass == null ? this.<ActionProvider>createInstance(this.actionProviderClassName, contextTypesCopy, contextArgsCopy) : null;
			this.contentDescription = a.getText(MenuStyleable.MenuItem_contentDescription);
			this.tooltipText = a.getText(MenuStyleable.MenuItem_tooltipText);
			if(a.hasValue(MenuStyleable.MenuItem_iconTintMode)){
				this.iconTintMode = PorterDuffModeConverter.fromValue(a.getInt(MenuStyleable.MenuItem_iconTintMode, -1), this.iconTintMode);
			} else {
				this.iconTintMode = null;
			}
			if(a.hasValue(MenuStyleable.MenuItem_iconTint)){
				this.iconTintList = a.getColorStateList(MenuStyleable.MenuItem_iconTint);
			} else {
				this.iconTintList = null;
			}
			a.recycle();
			this.pending = false;
		}

		public final char firstChar(final String string) {
			return string == null ? '\u0000' : string.charAt(0);
		}
	}
	/**
	 * Constructor signature used to instantiate action providers.
	 */
	public static final Class<?>[] contextTypesCopy = CONTEXT_TYPES;
	/**
	 * Calls the named public method, taking a {@link MenuItem}, on the receiver when the item is clicked.
	 */
	public static class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {
		public static final Class<?>[] MENU_ITEM_PARAM_TYPES = { MenuItem.class };
		public Object receiver;
		public Method handlerMethod;

		public MenuItemClickHandler(Object receiver, String methodName) {
			this.receiver = receiver;
			final Class<?> cls = receiver.getClass();
			try {
				this.handlerMethod = cls.getMethod(methodName, MENU_ITEM_PARAM_TYPES);
			} catch(Exception e) {
				final InflateException wrapped = new InflateException("Couldn't resolve menu item onClick handler " +
					methodName + " in class " + cls.getName());
				wrapped.initCause(e);
				throw wrapped;
			}
		}

		@Override public boolean onMenuItemClick(MenuItem item) {
			try {
				final Class<?> returnType = this.handlerMethod.getReturnType();

				if(returnType == boolean.class) {
					return (Boolean) this.handlerMethod.invoke(this.receiver, item);
				} else {
					this.handlerMethod.invoke(this.receiver, item);
					return true;
				}
			} catch (Exception e) {
				ErrorLogger.log(e);
				return false;
			}
		}
	}
}
