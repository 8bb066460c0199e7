/*
 * Binds search-suggestion cursor rows to SearchView dropdown rows. runQueryOnBackgroundThread
 * queries the searchable's suggestion provider, changeCursor records where each standard
 * SearchManager column sits, and bindView fills the cached ViewHolder views from those columns,
 * hiding views that have no data. Icons come from resource ids, android.resource URIs or content
 * URIs, with the search activity's icon as the default, and are shared through the caller's
 * drawableCache as ConstantState entries. A row's refine button, shown according to
 * queryRefineMode and the row's flags, sends that row's text back to the SearchView.
 */
package unnamed;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

public class SuggestionsAdapter extends InflatingCursorAdapter implements View.OnClickListener {
    /**
     * Once true, changeCursor closes any cursor it is given instead of showing it.
     */
    public boolean closed;
    /**
     * Taken from the SearchView once; newView puts this icon on every new row's refine button.
     */
    public final int commitIconResId;
    public final Context context;
    /**
     * Supplied and shared by the caller. Keys are resource URIs, raw icon strings or flattened
     * component names, and a null value marks an activity known to have no icon.
     */
    public final WeakHashMap<String, Drawable.ConstantState> drawableCache;
    /**
     * These column indexes stay -1 until changeCursor finds the column, and each reader below
     * treats -1 as a missing value.
     */
    public int flagsColumn;
    public int icon1Column;
    public int icon2Column;
    /**
     * With 1 the refine button appears only on rows whose flags value has its lowest bit set, with
     * 2 it appears on every row, and any other value hides it.
     */
    public int queryRefineMode;
    public final SearchView searchView;
    public final SearchableInfo searchable;
    /**
     * Resolved lazily by formatSuggestionText and reused for every later row.
     */
    public ColorStateList textColors;
    public int text1Column;
    public int text2Column;
    public int text2UrlColumn;

    /**
     * Looks up each row's views once, and newView stores the holder as the row's tag. A view is
     * null when the row layout lacks its id.
     */
    public static final class ViewHolder {
        public final ImageView icon1;
        public final ImageView icon2;
        public final ImageView queryButton;
        public final TextView text1;
        public final TextView text2;

        public ViewHolder(View view) {
            this.text1 = (TextView) view.findViewById(android.R.id.text1);
            this.text2 = (TextView) view.findViewById(android.R.id.text2);
            this.icon1 = (ImageView) view.findViewById(android.R.id.icon1);
            this.icon2 = (ImageView) view.findViewById(android.R.id.icon2);
            this.queryButton = (ImageView) view.findViewById(MenuItemIds.queryRefineButton);
        }
    }

    public SuggestionsAdapter(Context context, SearchView searchView, SearchableInfo searchable, WeakHashMap<String, Drawable.ConstantState> outsideDrawablesCache) {
        // The adapter starts without a cursor until changeCursor receives one.
        super(context, searchView.getSuggestionRowLayout(), null, true);
        this.closed = false;
        this.queryRefineMode = 1;
        this.text1Column = -1;
        this.text2Column = -1;
        this.text2UrlColumn = -1;
        this.icon1Column = -1;
        this.icon2Column = -1;
        this.flagsColumn = -1;
        this.searchView = searchView;
        this.searchable = searchable;
        this.commitIconResId = searchView.getSuggestionCommitIconResId();
        this.context = context;
        this.drawableCache = outsideDrawablesCache;
    }

    /**
     * getColumnIndex yields -1 for an absent column, which getStringAt turns into null.
     */
    public static String getColumnString(Cursor cursor, String columnName) {
        return getStringAt(cursor, cursor.getColumnIndex(columnName));
    }

    public final Drawable getCachedDrawable(String key) {
        Drawable.ConstantState state = this.drawableCache.get(key);
        if (state == null) {
            return null;
        }
        // Each call builds a new Drawable from the shared state, so rows never share one Drawable
        // instance.
        return state.newDrawable();
    }

    /**
     * The color list comes from the theme's searchUrlTextColor attribute on first use. The span
     * covers the whole text, so an empty text gets a zero-length span.
     */
    public final CharSequence formatSuggestionText(CharSequence text) {
        if (this.textColors == null) {
            TypedValue value = new TypedValue();
            this.context.getTheme().resolveAttribute(ResourceIds19.searchUrlTextColor, value, true);
            this.textColors = this.context.getResources().getColorStateList(value.resourceId);
        }
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new TextAppearanceSpan(null, 0, 0, this.textColors, null), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Returns null when the activity declares no icon, when the package manager yields no
     * drawable, or when the component is not found; the flattenToShortString and toString results
     * are discarded.
     */
    public final Drawable getActivityIcon(ComponentName component) {
        PackageManager packageManager = this.context.getPackageManager();
        try {
            ActivityInfo info = packageManager.getActivityInfo(component, PackageManager.GET_META_DATA);
            int iconResource = info.getIconResource();
            if (iconResource == 0) {
                return null;
            }
            Drawable drawable = packageManager.getDrawable(component.getPackageName(), iconResource, info.applicationInfo);
            if (drawable != null) {
                return drawable;
            }
            component.flattenToShortString();
            return null;
        } catch (PackageManager.NameNotFoundException e) {
            e.toString();
            return null;
        }
    }

    @Override
    public CharSequence convertToString(Cursor cursor) {
        String value;
        if (cursor == null) {
            return null;
        }
        String columnString = getColumnString(cursor, SearchManager.SUGGEST_COLUMN_QUERY);
        if (columnString != null) {
            return columnString;
        }
        if (this.searchable.shouldRewriteQueryFromData() && (value = getColumnString(cursor, SearchManager.SUGGEST_COLUMN_INTENT_DATA)) != null) {
            return value;
        }
        if (!this.searchable.shouldRewriteQueryFromText() || (value = getColumnString(cursor, SearchManager.SUGGEST_COLUMN_TEXT_1)) == null) {
            return null;
        }
        return value;
    }

    /**
     * nullVisibility applies only when there is no drawable; bindView passes 4 (View.INVISIBLE)
     * for icon1 and 8 (View.GONE) for icon2. The hide-then-show calls make the drawable see a
     * fresh change to visible.
     */
    public final void setDrawableOrHide(ImageView imageView, Drawable drawable, int nullVisibility) {
        imageView.setImageDrawable(drawable);
        if (drawable == null) {
            imageView.setVisibility(nullVisibility);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        drawable.setVisible(false, false);
        drawable.setVisible(true, false);
    }

    /**
     * Null or empty text removes the view from the layout with GONE.
     */
    public final void setTextOrHide(TextView textView, CharSequence charSequence) {
        textView.setText(charSequence);
        if (TextUtils.isEmpty(charSequence)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * containsKey tells an activity known to have no icon, which is cached as null and returned as
     * null without asking the package manager again, apart from one not yet looked up. The first
     * lookup returns the loaded drawable itself and caches its constant state.
     */
    public final Drawable getCachedActivityIcon(ComponentName icon) {
        boolean containsKey;
        Drawable.ConstantState state;
        String flat = icon.flattenToShortString();
        containsKey = this.drawableCache.containsKey(flat);
        if (containsKey) {
            state = this.drawableCache.get(flat);
            if (state == null) {
                return null;
            }
            return state.newDrawable(this.context.getResources());
        }
        Drawable activityIcon = getActivityIcon(icon);
        Drawable.ConstantState constantState = activityIcon == null ? null : activityIcon.getConstantState();
        this.drawableCache.put(flat, constantState);
        return activityIcon;
    }

    /**
     * Null drawables are never cached, so a failed icon load in getIconDrawable is tried again on
     * the next bind, unlike activity icons.
     */
    public final void cacheDrawable(String key, Drawable drawable) {
        if (drawable == null) {
            return;
        }
        this.drawableCache.put(key, drawable.getConstantState());
    }

    @Override
    public void changeCursor(Cursor cursor) {
        if (this.closed) {
            if (cursor != null) {
                cursor.close();
                return;
            }
            return;
        }
        try {
            // A null cursor leaves the previous column indexes in place, and any exception from
            // the swap or from the lookups is swallowed.
            super.changeCursor(cursor);
            if (cursor != null) {
                this.text1Column = cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1);
                this.text2Column = cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_2);
                this.text2UrlColumn = cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_2_URL);
                this.icon1Column = cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_ICON_1);
                this.icon2Column = cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_ICON_2);
                this.flagsColumn = cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_FLAGS);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // If binding throws, a fresh drop-down row is built and its text1 shows the exception's
        // string instead of the suggestion.
        try {
            return super.getDropDownView(position, convertView, parent);
        } catch (RuntimeException e) {
            View newDropDownView = newDropDownView(this.context, getCursor(), parent);
            if (newDropDownView != null) {
                ((ViewHolder) newDropDownView.getTag()).text1.setText(e.toString());
            }
            return newDropDownView;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Same fallback as getDropDownView, for the main row.
        try {
            return super.getView(position, convertView, parent);
        } catch (RuntimeException e) {
            View newView = newView(this.context, getCursor(), parent);
            if (newView != null) {
                ((ViewHolder) newView.getTag()).text1.setText(e.toString());
            }
            return newView;
        }
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View newView = super.newView(context, cursor, parent);
        // bindView and the error fallbacks read back the ViewHolder tag set here.
        newView.setTag(new ViewHolder(newView));
        ((ImageView) newView.findViewById(MenuItemIds.queryRefineButton)).setImageResource(this.commitIconResId);
        return newView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * The authority names the package whose resources are used. One path segment must be a numeric
     * resource id. Two segments are a type and a name, so .../drawable/icon resolves
     * getIdentifier("icon", "drawable", authority). Each failure goes through
     * SneakyThrower2.throwFileNotFound with a message and the uri.
     */
    public Drawable loadResourceUri(Uri uri) {
        String authority = uri.getAuthority();
        if (TextUtils.isEmpty(authority)) {
            SneakyThrower2.throwFileNotFound("No authority: ", uri);
            return null;
        }
        try {
            Resources resourcesForApplication = this.context.getPackageManager().getResourcesForApplication(authority);
            List<String> pathSegments = uri.getPathSegments();
            if (pathSegments == null) {
                SneakyThrower2.throwFileNotFound("No path: ", uri);
                return null;
            }
            int size = pathSegments.size();
            int identifier = 0;
            if (size == 1) {
                try {
                    identifier = Integer.parseInt(pathSegments.get(0));
                } catch (NumberFormatException e) {
                    SneakyThrower2.throwFileNotFound("Single path segment is not a resource ID: ", uri);
                    return null;
                }
            } else if (size == 2) {
                identifier = resourcesForApplication.getIdentifier(pathSegments.get(1), pathSegments.get(0), authority);
            } else {
                SneakyThrower2.throwFileNotFound("More than two path segments: ", uri);
                return null;
            }
            // getIdentifier returns 0 when no such resource exists, and a parsed id of 0 is
            // handled the same way.
            if (identifier != 0) {
                return resourcesForApplication.getDrawable(identifier);
            }
            SneakyThrower2.throwFileNotFound("No resource found for: ", uri);
            return null;
        } catch (PackageManager.NameNotFoundException e) {
            SneakyThrower2.throwFileNotFound("No package found for authority: ", uri);
            return null;
        }
    }

    public final Drawable getIconDrawable(String source) {
        int id;
        String uri;
        if (source == null || source.isEmpty() || "0".equals(source)) {
            return null;
        }
        try {
            id = Integer.parseInt(source);
            uri = "android.resource://" + this.context.getPackageName() + "/" + id;
            Drawable cached = getCachedDrawable(uri);
            if (cached != null) {
                return cached;
            }
            cached = ContextDrawables.getDrawable(this.context, id);
            cacheDrawable(uri, cached);
            return cached;
        } catch (NumberFormatException e) {
            // not a resource id, so the value is treated as a URI below
        } catch (Resources.NotFoundException e) {
            // A missing resource id gives no icon and is not tried again as a URI.
            return null;
        }
        uri = source;
        Drawable cached = getCachedDrawable(uri);
        if (cached != null) {
            return cached;
        }
        cached = loadDrawableFromUri(Uri.parse(source));
        cacheDrawable(uri, cached);
        return cached;
    }

    @Override
    public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
        String queryText;
        // A null constraint queries with empty text.
        if (constraint == null) {
            queryText = "";
        } else {
            queryText = constraint.toString();
        }
        Cursor query = null;
        // Queries run only while both the SearchView and its window are visible; otherwise the
        // result is null.
        if (this.searchView.getVisibility() == View.VISIBLE && this.searchView.getWindowVisibility() == View.VISIBLE) {
            try {
                query = querySuggestions(this.searchable, queryText, 50);
                if (query != null) {
                    // getCount is called for its effect on the cursor while still on this
                    // background thread; its value is not used.
                    query.getCount();
                    return query;
                }
            } catch (RuntimeException ignored) {
                // A provider that throws yields no suggestions instead of an error.
                query = null;
            }
        }
        return query;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        updateProgressFromExtras(getCursor());
    }

    @Override
    public void notifyDataSetInvalidated() {
        super.notifyDataSetInvalidated();
        updateProgressFromExtras(getCursor());
    }

    @Override
    public void onClick(View view) {
        // The tag is the row's text1 text, set by bindView when the button is shown.
        Object tag = view.getTag();
        if (tag instanceof CharSequence) {
            this.searchView.onQueryRefine((CharSequence) tag);
        }
    }

    public final void updateProgressFromExtras(Cursor cursor) {
        BaseBundle extras;
        if (cursor != null) {
            extras = cursor.getExtras();
        } else {
            extras = null;
        }
        if (extras == null) {
            return;
        }
        extras.getBoolean("in_progress");
    }

    /**
     * A missing icon column gives null, and bindView then makes icon1 INVISIBLE. A present column
     * whose value yields no icon falls back to the search activity's icon.
     */
    public final Drawable getIcon1Drawable(Cursor cursor) {
        int column = this.icon1Column;
        if (column == -1) {
            return null;
        }
        Drawable iconDrawable = getIconDrawable(cursor.getString(column));
        if (iconDrawable != null) {
            return iconDrawable;
        }
        return getDefaultIcon();
    }

    /**
     * Unlike icon1, icon2 has no default, so an unusable value hides it with GONE.
     */
    public final Drawable getIcon2Drawable(Cursor cursor) {
        int column = this.icon2Column;
        if (column == -1) {
            return null;
        }
        return getIconDrawable(cursor.getString(column));
    }

    /**
     * Builds a content URI on the searchable's suggest authority. Its path is the optional suggest
     * path, then SearchManager.SUGGEST_URI_PATH_QUERY, then the query text when no selection is
     * set. With a selection, the query is passed as its only argument instead. A positive limit is
     * added as the limit parameter; runQueryOnBackgroundThread passes 50.
     */
    public Cursor querySuggestions(SearchableInfo searchable, String query, int limit) {
        String[] selectionArgs = null;
        if (searchable == null) {
            return null;
        }
        String suggestAuthority = searchable.getSuggestAuthority();
        if (suggestAuthority == null) {
            return null;
        }
        Uri.Builder builder = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(suggestAuthority).query("").fragment("");
        String suggestPath = searchable.getSuggestPath();
        if (suggestPath != null) {
            builder.appendEncodedPath(suggestPath);
        }
        builder.appendPath(SearchManager.SUGGEST_URI_PATH_QUERY);
        String suggestSelection = searchable.getSuggestSelection();
        if (suggestSelection != null) {
            selectionArgs = new String[]{query};
        } else {
            builder.appendPath(query);
        }
        if (limit > 0) {
            builder.appendQueryParameter("limit", String.valueOf(limit));
        }
        Uri uri = builder.build();
        return this.context.getContentResolver().query(uri, null, suggestSelection, selectionArgs, null);
    }

    public final Drawable getDefaultIcon() {
        // Uses the cached search-activity icon, else the package manager's generic activity icon.
        Drawable icon = getCachedActivityIcon(this.searchable.getSearchActivity());
        if (icon != null) {
            return icon;
        }
        return this.context.getPackageManager().getDefaultActivityIcon();
    }

    public void setQueryRefineMode(int mode) {
        this.queryRefineMode = mode;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        CharSequence text2;
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        int flagsColumn = this.flagsColumn;
        // flags stays 0 when there is no flags column, so in mode 1 no refine button appears.
        int flags = 0;
        if (flagsColumn != -1) {
            flags = cursor.getInt(flagsColumn);
        }
        if (viewHolder.text1 != null) {
            setTextOrHide(viewHolder.text1, getStringAt(cursor, this.text1Column));
        }
        if (viewHolder.text2 != null) {
            // A URL column takes precedence over plain text2 and is styled with the URL colors.
            String stringAt = getStringAt(cursor, this.text2UrlColumn);
            if (stringAt != null) {
                text2 = formatSuggestionText(stringAt);
            } else {
                text2 = getStringAt(cursor, this.text2Column);
            }
            // Without a second line, text1 may wrap onto two lines; with one, text1 is held to a
            // single line.
            if (TextUtils.isEmpty(text2)) {
                TextView textView = viewHolder.text1;
                if (textView != null) {
                    textView.setSingleLine(false);
                    viewHolder.text1.setMaxLines(2);
                }
            } else {
                TextView textView2 = viewHolder.text1;
                if (textView2 != null) {
                    textView2.setSingleLine(true);
                    viewHolder.text1.setMaxLines(1);
                }
            }
            setTextOrHide(viewHolder.text2, text2);
        }
        if (viewHolder.icon1 != null) {
            setDrawableOrHide(viewHolder.icon1, getIcon1Drawable(cursor), 4);
        }
        if (viewHolder.icon2 != null) {
            setDrawableOrHide(viewHolder.icon2, getIcon2Drawable(cursor), 8);
        }
        int refineMode = this.queryRefineMode;
        if (refineMode != 2 && (refineMode != 1 || (flags & 1) == 0)) {
            viewHolder.queryButton.setVisibility(View.GONE);
            return;
        }
        viewHolder.queryButton.setVisibility(View.VISIBLE);
        // onClick reads this tag back as the text to refine the query with.
        viewHolder.queryButton.setTag(viewHolder.text1.getText());
        viewHolder.queryButton.setOnClickListener(this);
    }

    /**
     * android.resource URIs go to loadResourceUri, with a missing resource reported as
     * FileNotFoundException. Other schemes are opened through the ContentResolver and decoded, and
     * the stream is closed even if decoding throws. Any FileNotFoundException ends in null, and a
     * failed close is ignored.
     */
    public final Drawable loadDrawableFromUri(Uri uri) {
        try {
            if (ContentResolver.SCHEME_ANDROID_RESOURCE.equals(uri.getScheme())) {
                try {
                    return loadResourceUri(uri);
                } catch (Resources.NotFoundException e) {
                    throw new FileNotFoundException("Resource does not exist: " + uri);
                }
            }
            InputStream inputStream = this.context.getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                throw new FileNotFoundException("Failed to open " + uri);
            }
            try {
                return Drawable.createFromStream(inputStream, null);
            } finally {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    uri.toString();
                }
            }
        } catch (FileNotFoundException e) {
            Objects.toString(uri);
            e.getMessage();
            return null;
        }
    }

    /**
     * -1 marks an absent column, and any exception from reading the value also gives null.
     */
    public static String getStringAt(Cursor cursor, int column) {
        if (column == -1) {
            return null;
        }
        try {
            return cursor.getString(column);
        } catch (Exception e) {
            return null;
        }
    }
}
