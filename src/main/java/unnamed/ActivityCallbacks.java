package unnamed;

/**
 * The markdown editing part's actions (the format buttons' inserts, the image insert) and its
 * image and syntax renderer switches.
 */
public interface ActivityCallbacks {
      void insertBold();

       void insertItalic();

       void insertHorizontalRule();

       void insertHeading();

       void showSourcePicker();

       void setVisible(boolean visible);

       void setMuted(boolean muted);

       void insertStrikethrough();

       void removeHeading();
}
