/*
 * Pairs a title with a list of item strings, and of builds an instance through DescriptorImpl.
 */
package unnamed;

import java.util.List;

public abstract class NamedList {

	public abstract String getTitle();

	public abstract List<String> getItems();
	
	public static NamedList of(String title, List<String> items) {
		return new DescriptorImpl(title, items);
	}
		
}
