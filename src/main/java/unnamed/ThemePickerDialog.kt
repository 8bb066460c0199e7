/*
 * Shows a horizontal grid of light or dark themes and reports a tap on a different theme through a
 * callback before dismissing. Factory stores the light flag and the selected theme's ordinal in
 * the arguments; onViewCreated reads them back, builds the adapter and marks the selection.
 * onActivityCreated then looks up that selection in the adapter, so it depends on onViewCreated
 * having run first.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ThemePickerDialog : RecyclerFragment(), ItemClickListener {

    private lateinit var adapter: ThemeAdapter
    private var onThemeSelected: ((ThemeSource) -> Unit)? = null

    /**
     * Set only from the arguments in onViewCreated; a click does not change it.
     */
    var selectedTheme: ThemeSource? = null
        private set

    /**
     * Returns the dialog so the call can be chained after newInstance.
     */
    fun setOnThemeSelected(listener: (ThemeSource) -> Unit): ThemePickerDialog {
        onThemeSelected = listener
        return this
    }

    override fun onItemClick(view: View, position: Int) {
        val theme = adapter.get(position)
        // Tapping the theme already selected neither calls the listener nor closes the dialog.
        if (theme != selectedTheme) {
            onThemeSelected?.invoke(theme)
            dismiss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        selectedTheme?.let { selectedTheme ->
            adapter.indexOf(selectedTheme).takeIf { it >= 0 }?.let {
                recyclerView.f1(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val light = arguments?.getBoolean("light") ?: true
        // getInt yields 0 for a missing key, so present arguments without "selected" pick ordinal
        // 0; the classic default applies only when arguments are null or the ordinal is out of
        // range.
        val selected =
            arguments?.getInt("selected")?.let { ThemeSource.values().getOrNull(it) } ?: if (light) {
                ThemeSource.LIGHT_CLASSIC
            } else {
                ThemeSource.DARK_CLASSIC
            }
        selectedTheme = selected
        val filteredThemes = ThemeSource.themesFor(light)
        recyclerView.apply {
            layoutManager = GridLayoutManager(context, spanCount, RecyclerView.HORIZONTAL, false)
        }
        adapter = ThemeAdapter(LifecycleScopes.getLifecycleScope(this), halfSpacing, selected)
        adapter.addAll(filteredThemes)
        recyclerView.adapter = adapter
        adapter.setClickListener(this)
    }

    companion object {
        @JvmField
        val FACTORY = Factory()
    }

    class Factory {
        fun newInstance(isLight: Boolean, selected: ThemeSource) = ThemePickerDialog().apply {
            // When no arguments exist and the fragment is already added or its state saved,
            // nothing is stored and the dialog falls back to its defaults.
            val a = arguments ?: if (isAdded || isStateSaved) return@apply else {
                Bundle().also { arguments = it }
            }
            a.putBoolean("light", isLight)
            a.putInt("selected", selected.ordinal)
        }
    }
}
