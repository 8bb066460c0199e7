package unnamed;

/**
 * An item of a book's chapter lists as its row shows it: the caption under its title (the list
 * says where it shows, for its date) and the text of its icon (the chapter's number and title).
 */
public interface ItemPresenter {
    CharSequence getCaption(DatePlace place);

    String getIconText();
}
