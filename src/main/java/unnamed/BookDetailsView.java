package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;

/**
 * Displays book details in a view.
 * Shows book, title, author and copyright fields.
 */
public abstract class BookDetailsView implements ViewFactory {
	public HeadTunerFragment comp;
	public View view;
	public TunerOrigin origin;
	public Uri coverUri;
	/**
	 * Filled only by initViews, so setText and setTextColor do nothing until the view has been
	 * initialised.
	 */
	public final EnumMap<DetailField, TextView> textViews = new EnumMap<>(DetailField.class);
	/**
	 * Stays null until setTextColor runs; toBookInfo then falls back to opaque black.
	 */
	public Integer color;
		
	@Override public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
		return ViewFactory.super.createView(layoutInflater, viewGroup);
	}
	
	public abstract Drawable  getPlaceholder();
	
	public final HeadTunerFragment getComponent() {
		HeadTunerFragment comp = this.comp;
		if (comp != null) {
			return comp;
		}
		Objects2.throwUninitialized("comp");
		return null;
	}
	
	public final TunerOrigin getOrigin() {
		TunerOrigin origin = this.origin;
		if (origin != null) {
			return origin;
		}
		Objects2.throwUninitialized("origin");
		return null;
	}
	
	public final View getView() {
		View view = this.view;
		if (view != null) {
			return view;
		}
		Objects2.throwUninitialized("view");
		return null;
	}
	
	public final void setComponent(HeadTunerFragment comp) { this.comp = comp; }
	
	public final void setOrigin(TunerOrigin origin) { this.origin = origin; }
	
	public final void setView(View view) { this.view = view; }
	
	/**
	 * Texts are matched to DetailField entries by position, so a text whose index is past the last
	 * entry is dropped by getOrNull. A null uri leaves the previous cover in place, but the colour
	 * is always applied.
	 */
	public void bind(HeaderState state) {
		if (!state.getTexts().isEmpty()) {
			int index = 0;
			for (Object textItem : state.getTexts()) {
				// The index only goes negative after an int overflow.
				if (index < 0) {
					CollectionsKt.throwIndexOverflow();
				}
				String text = (String) textItem;
				DetailField dataType = CollectionsKt.getOrNull(DetailField.getEntries(), index);
				if (dataType != null) {
					this.setText(dataType, text);
				}
				index++;
			}
		}
		Uri uri = state.getUri();
		if (uri != null) {
			this.setCover(uri);
		}
		this.setTextColor(state.getColor());
	}
	
	public void bindBook(ConvertData bookDetails) {
		File book = bookDetails.getBook();
		// Shows the book file's name without its extension, so "novel.epub" becomes "novel"; a
		// null file clears the field.
		setText(DetailField.BOOK, book != null ? kotlin.io.FilesKt.getNameWithoutExtension(book) : null);
		setText(DetailField.TITLE, bookDetails.getTitle());
		setText(DetailField.AUTHOR, MmkvConfigStore.getConstValue().getAuthorName());
		setText(DetailField.COPYRIGHT, MmkvConfigStore.getConstValue().getCopyrightNotice());
		
		Uri cover = bookDetails.getCover();
		if (cover != null) {
			this.setCover(cover);
		}
	}
	
	/**
	 * Only records the uri, for toBookInfo to return; it loads no image here.
	 */
	public void setCover(Uri uri) {
		this.coverUri = uri;
	}
	
	public final void setText(DetailField type, CharSequence text) {
		TextView TXT = this.textViews.get(type);
		if (TXT != null) {
			TXT.setText(text);
		}
	}
	
	/**
	 * Keeps the RGB of baseColor and replaces its alpha with each field's own alpha fraction. For
	 * example, a fraction of 0.5 gives (int)(255*0.5)=127, so 0xFF112233 becomes 0x7F112233.
	 */
	public final void setTextColor(int baseColor) {
		this.color = Integer.valueOf(baseColor);
		for (DetailField type : DetailField.getEntries()) {
			TextView TXT = this.textViews.get(type);
			if (TXT != null) {
				int color = (int)((float)255 * type.getAlpha());
				int withAlpha = baseColor & 16777215 | color << 24;
				TXT.setTextColor(withAlpha);
				TXT.setHintTextColor(withAlpha);
			}
		}
	}
	
	/**
	 * Does nothing once view is set, because initViews stores the created view. A null result from
	 * createView is reported through StateErrors.fail.
	 */
	public final void ensureView(LayoutInflater inflater, ViewGroup parent) {
		if (this.view == null) {
			View createdView = this.createView(inflater, parent);
			if (createdView == null) {
				StateErrors.fail("Required value was null.");
				return;
			}
			this.initViews(createdView);
		}
	}
	
	/**
	 * Converts current view state to a HeaderState object.
	 */
	public HeaderState toBookInfo() {
		// Gives one entry per DetailField in entry order, with "" for missing views, so the list
		// lines up with the index mapping that bind uses.
		ArrayList<String> textList = new ArrayList<>();
		Iterator<DetailField> iterator = DetailField.getEntries().iterator();

		while (iterator.hasNext()) {
			DetailField type = iterator.next();
			CharSequence value = this.getTextFor(type);
			String text;
			if (value == null || (text = value.toString()) == null) {
				text = "";
			}
			textList.add(text);
		}

		return new HeaderState(
			textList,
			this.coverUri,
			(this.color != null) ? this.color : -16777216
		);
	}
	
	public final CharSequence getTextFor(DetailField type) {
		TextView TXT = this.textViews.get(type);
		return TXT != null ? TXT.getText() : null;
	}
	
	/**
	 * Maps each field to its layout id; a value with no case reaches throwNoWhenBranchMatched.
	 */
	public TextView findTextView(View rootView, DetailField type) {
		int id;
		switch (type) {
			case BOOK:
				id = ResourceIds12.detailBook;
				break;
			case TITLE:
				id = ResourceIds12.detailTitle;
				break;
			case AUTHOR:
				id = ResourceIds12.detailAuthor;
				break;
			case COPYRIGHT:
				id = ResourceIds12.detailCopyright;
				break;
			default:
				WhenBranchesKt.throwNoWhenBranchMatched();
				return null;
		}
		return (TextView) rootView.findViewById(id);
	}
	
	public void initViews(View rootView) {
		// The view is stored first so that getView works for any code that runs during wiring.
		this.setView(rootView);
		for (DetailField type : DetailField.getEntries()) {
			TextView TXT = this.findTextView(rootView, type);
			if (TXT != null) {
				this.textViews.put(type, TXT);
				// The lambda captures this field's type and TextView, so each listener edits its
				// own field.
				TXT.setOnClickListener((view) -> {
					this.onFieldClicked(type, TXT, view);
				});
			}
		}
	}
	
	/**
	 * Only hides views whose text is null or empty; nothing here makes them visible again.
	 */
	public final void hideEmptyFields() {
		for (DetailField element : DetailField.getEntries()) {
			CharSequence value = this.getTextFor(element);
			if (value == null || value.length() == 0) {
				View viewField = (View) this.textViews.get(element);
				if (viewField != null) {
					viewField.setVisibility(View.GONE);
				}
			}
		}
	}
	
	/**
	 * Depends on comp having been set through setComponent, otherwise getComponent reports it
	 * uninitialised.
	 */
	private void onFieldClicked(DetailField type, TextView textView, View clicked) {
		this.getComponent().editText(type, textView);
	}
}
