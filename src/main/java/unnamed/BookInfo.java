/*
 * Immutable holder for one book's catalog metadata and cover; every field is final and set only by
 * the constructor, which stores each argument as given.
 */
package unnamed;

public class BookInfo {
	public final String title;
	public final String subtitle;
	public final String author;
	public final String publisher;
	public final CoverImage cover;
	public final String description;
	public final String isbn;
	public final String language;
	/**
	 * The constructor does no range check, so zero or negative counts pass through.
	 */
	public final int pageCount;

	public BookInfo(String title, String subtitle, String author,
		 String publisher, CoverImage cover, String description,
		 String isbn, String language, int pageCount) {
		this.title = title;
		this.subtitle = subtitle;
		this.author = author;
		this.publisher = publisher;
		this.cover = cover;
		this.description = description;
		this.isbn = isbn;
		this.language = language;
		this.pageCount = pageCount;
	}
}
