package unnamed

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import core.writer.activity.editor.EditorActivity
import core.writer.db.AppDb
import java.io.File

/**
 * The search of a folder's texts that the book page's search button opens: as a word is typed,
 * the texts under the folder whose names or contents hold it are listed (SearchTask), and a tap
 * opens one in the editor.
 */
class SearchDialog : BaseDialogFragment2() {
    private var results: List<SearchResult2> = emptyList()

    override fun configureBuilder(builder: DialogBuilder, savedInstanceState: Bundle?) {
        super.configureBuilder(builder, savedInstanceState)
        val folder = requireArguments().getString(ARG_FOLDER)!!
        val context = requireContext()
        val input = EditText(context).apply {
            id = ResourceIds11.searchInput
            setSingleLine()
            setHint(StringIds.searchHint)
        }
        val list = ListView(context).apply { id = ResourceIds11.searchResults }
        val rows = ArrayAdapter<String>(context, android.R.layout.simple_list_item_1)
        list.adapter = rows
        list.setOnItemClickListener { _, _, position, _ ->
            EditorActivity.startEditorFromFile(this, results.getOrNull(position)?.file)
        }
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val keyword = s.toString().trim()
                if (keyword.isEmpty()) {
                    show(rows, emptyList())
                    return
                }
                FlowBuilder.createTask(AppDb.instance.countDao.readRecord(SearchParams(folder, keyword, null, null)), LifecycleScopes.getLifecycleScope(this@SearchDialog))
                    .onSuccess { show(rows, it.results) }
                    .start()
            }
        })
        builder.setTitle(LocaleResourceCache.getCurrentResources().getString(StringIds.searchTitle))
        builder.setView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(input)
            addView(list)
        })
        builder.setPositiveButton(StringIds.ok, null)
    }

    private fun show(rows: ArrayAdapter<String>, found: List<SearchResult2>) {
        results = found
        rows.clear()
        rows.addAll(found.map { it.name ?: it.path })
    }

    companion object {
        private const val ARG_FOLDER = "folder"

        /** The search of the texts under folder. */
        @JvmStatic
        fun create(folder: File): SearchDialog {
            return SearchDialog().apply {
                arguments = Bundle().apply { putString(ARG_FOLDER, folder.path) }
            }
        }
    }
}
