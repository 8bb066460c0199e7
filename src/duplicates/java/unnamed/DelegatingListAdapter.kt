/*
 * Adapts a list to a RecyclerView. Reads such as get and size go straight to source. The listed
 * edit methods are routed through differ, a NotifyingCollection built from source and mutator that
 * is handed this adapter in init. Binding runs from bindWithPayloads through bindItemWithPayload
 * to the abstract bindItem, and the plain bind hook is left empty.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

public abstract class DelegatingListAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    source: DiffableList<T>,
    mutator: DiffMutableList<T>,
    private val differ: NotifyingCollection<T> = NotifyingCollection(source, mutator),
) : ClickableRecyclerAdapter<T, VH>(),
    DiffableList<T> by source,
    DiffMutableList<T> by mutator {

    init {
        // The default differ argument is evaluated before init, so this attaches whichever differ
        // the adapter ends up holding, whether built here or passed in by a caller.
        differ.setAdapter(this)
    }

    public override fun bindWithPayloads(
        holder: VH,
        position: Int,
        payloads: List<Any>,
    ) {
        super.bindWithPayloads(holder, position, payloads)

        // The item is fetched by get(position) from source, and the view type is passed through as
        // id alongside the payloads.
        bindItemWithPayload(holder, position, get(position), getItemViewType(position), payloads)
    }


    public abstract fun bindItem(holder: VH, position: Int, item: T, id: Int)

    public open fun bindItemWithPayload(
        holder: VH,
        position: Int,
        item: T,
        id: Int,
        payloads: List<Any>,
    ) {
        // By default payloads are ignored and a full bind is done; a subclass overrides this to
        // apply partial updates.
        bindItem(holder, position, item, id)
    }

    /**
     * This is a no-op; item binding is done through bindWithPayloads instead.
     */
    public override fun bind(holder: VH, position: Int): Unit = Unit

    /**
     * The count is always source's size().
     */
    public override fun getItemCount(): Int = size()

    /**
     * replaceItems and remove are not overrides, but like the overridden edits below they go
     * through differ rather than straight to mutator.
     */
    public fun replaceItems(items: Collection<T>): Boolean = differ.replaceItems(items = items)

    public fun remove(element: T): Boolean = differ.remove(element = element)

    public override fun add(element: T): Boolean = differ.add(element = element)

    public override fun addAll(items: Array<T>): Boolean = differ.addAll(items)

    public override fun insert(element: T, position: Int): Boolean = differ.insert(element, position)

    public override fun addAll(position: Int, items: Collection<T>): Boolean =
        differ.addAll(position, items)

    public override fun addAll(items: Collection<T>): Boolean = differ.addAll(items)

    public override fun removeAt(position: Int): Boolean = differ.removeAt(position = position)

    public override fun removeRange(fromIndex: Int, toIndex: Int): Boolean =
        differ.removeRange(fromIndex, toIndex)

    public override fun move(fromIndex: Int, toIndex: Int): Boolean =
        differ.move(fromIndex, toIndex)

    public override fun removeAll(elements: Collection<T>): Boolean =
        differ.removeAll(elements = elements)

    public override fun clear(): Boolean = differ.clear()
}
