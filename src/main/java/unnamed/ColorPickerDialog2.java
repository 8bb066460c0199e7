/*
 * Shows the themes of one lightness in a horizontal grid and reports the theme the user picks.
 * newInstance stores the light flag and the selected theme's ordinal as arguments. onViewCreated
 * reads them back, falls back to a classic theme, and wires up a ColorCardAdapter that is told the
 * current selection; onActivityCreated then passes the selection's position to the list. A click
 * on a different theme calls the listener set through setOnColorSelectedListener and dismisses the
 * dialog. The adapter built in onViewCreated must therefore exist before onActivityCreated runs or
 * any click arrives.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;

public final class ColorPickerDialog2 extends GridListFragment implements ItemClickListener {

    /**
     * Optional; when a theme is picked and no listener is set, the dialog still dismisses.
     */
    public Function1<? super AppThemeMode, Unit> onColorSelected;
    public ColorCardAdapter adapter;
    public AppThemeMode selectedColor;

    public static final ColorPickerDialog2.Companion Companion = new ColorPickerDialog2.Companion(null);

    /**
     * Returns this so the call can be chained on the result of newInstance.
     */
    public final ColorPickerDialog2 setOnColorSelectedListener(Function1<? super AppThemeMode, Unit> listener) {
        this.onColorSelected = listener;
        return this;
    }

    @Override 
    public void onViewCreated(View recyclerView, Bundle savedInstanceState) {
        super.onViewCreated(recyclerView, savedInstanceState);
        Bundle arguments = this.getArguments();
        // With no arguments at all, the light themes are shown.
        boolean isLight = arguments != null ? arguments.getBoolean("light") : true;
        Bundle bundle = this.getArguments();
        AppThemeMode selected = null;

        if (bundle != null) {
            // Bundle.getInt gives 0 for a missing key, so an absent selection maps to the first
            // entry of AppThemeMode.all().
            int selectedIndex = bundle.getInt("selected");
            selected = CollectionUtils4.getOrNull(AppThemeMode.all(), selectedIndex);
        }

        if (selected == null) {
            // A null lookup falls back to the classic theme of the lightness being shown.
            selected = isLight ? AppThemeMode.LIGHT_CLASSIC : AppThemeMode.DARK_CLASSIC;
        }

        this.selectedColor = selected;
        List colors = AppThemeMode.Companion.themesFor(isLight);

        RecyclerView listRecycler = this.getRecyclerView2();
        Context listParent = this.getRecyclerView2().getContext();
        // With horizontal orientation, the span count sets the number of rows and the grid scrolls
        // sideways.
        GridLayoutManager listLayout = new GridLayoutManager(listParent, this.getSpanCount(), RecyclerView.HORIZONTAL, false);
        listRecycler.setLayoutManager(listLayout);

        this.adapter = new ColorCardAdapter(ChapterStoreFactory.from(this), this.getHalfPadding(), selected);
        ColorCardAdapter listAdapter = this.adapter;

        listAdapter.setItems(colors);
        listRecycler = this.getRecyclerView2();
        listAdapter = this.adapter;
        listRecycler.setAdapter(listAdapter);
        listAdapter = this.adapter;
        listAdapter.setOnItemClickListener(this);
    }

    @Override public void onItemClick(View view, int position) {
        final ColorCardAdapter adapter = this.adapter;

        final AppThemeMode clicked = (AppThemeMode)adapter.get(position);
        // Tapping the theme that is already selected does nothing and keeps the dialog open.
        if (clicked != this.selectedColor) {
            final Function1<? super AppThemeMode, Unit> listener = this.onColorSelected;
            if (listener != null) {
                listener.invoke(clicked);
            }

            this.dismiss();
        }
    }

    @Override 
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final AppThemeMode selected = this.selectedColor;
        if (selected != null) {
            final ColorCardAdapter adapter = this.adapter;

            // indexOf is negative when the selection is not among the shown themes, and then f1 is
            // not called.
            final int index = adapter.indexOf(selected);
            if (index >= 0) {
                final RecyclerView listView = this.getRecyclerView2();
                listView.f1(index);
            }
        }
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ColorPickerDialog2 newInstance(boolean isLight, AppThemeMode selectedMode) {
            ColorPickerDialog2 fragment = new ColorPickerDialog2();
            Bundle args = fragment.getArguments();
            boolean setArgs = false;

            // A freshly constructed fragment has no arguments and is neither added nor saved, so
            // it gets a new Bundle here.
            if (args == null && !fragment.isAdded() && !fragment.isStateSaved()) {
                setArgs = true;
            }

            if (setArgs) {
                args = new Bundle();
                fragment.setArguments(args);
            }

            // Arguments can no longer be attached once the fragment is added or its state saved
            if (args == null) {
                return fragment;
            }

            // The ordinal is read back as an index into AppThemeMode.all(), so the two orders must
            // agree; selectedMode must not be null.
            args.putInt("selected", selectedMode.ordinal());
            args.putBoolean("light", isLight);
            return fragment;
        }
    }
}
