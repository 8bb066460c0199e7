package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of parts, each named by its position ("1", "2", ... or "prefix.1", "prefix.2", ...).
 */
public class ItemList extends PartDataSource implements MultipartSource {
	/** The parts in this part list */
	public List<SectionPart> items;
	
	/**
	 * Create an ItemList holding one part per descriptor.
	 *
	 * @param	part		the enclosing part
	 * @param	bp			the part descriptors
	 * @param	type		the section prefix, or null for top-level parts
	 * @param	folder		the folder the parts belong to
	 */
	public ItemList(MimePart part, PartDescriptor[] bp, String type, Folder folder) {
		super(part);
	    // One part is added per descriptor, in descriptor order, so the list is presized to that
	    // count.
	    items = new ArrayList(bp.length);
	    for (int i = 0; i < bp.length; i++)
		{
		    // Names count from 1: the third descriptor is "3", or "2.3" when type is "2".
		    items.add(new SectionPart(
						(PartDescriptor)bp[i], 
						type == null ? Integer.toString(i + 1) : 
							(new StringBuilder(type).append('.')
								.append(Integer.toString(i + 1)).toString()),
						folder));
		}
	}

	/**
	 * Return the number of enclosed parts.
	 *
	 * @return		number of parts
	 */
	@Override
	public int getCount() {
	    return items.size();
	}

	/**
	 * Get the specified part.
	 *
	 * @param	index	part number, 0 ... count - 1
	 * @return		the part
	 */
	@Override
	public OwnedBase getItem(int index)  {
	    // Index is zero-based; out-of-range values throw from the backing list.
	    return items.get(index);
	}
}
