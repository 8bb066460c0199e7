/*
 * Resource that gives a page count and access to each page by index.
 */
package unnamed;

public interface PageSource extends Resource {
  public PageItem getPage(int i);

  public int getCount();
}
