package unnamed;

/**
 * The markdown editing part's actions (the format buttons' inserts, the image insert) and its
 * image and syntax renderer switches.
 */
public interface ActivityCallbacks {
      void showSourcePicker();

       void insertItalic();

       void insertHorizontalRule();

       void insertHeading();

       void insertBold();

       void setVisible(boolean visible);

       void setMuted(boolean muted);

       void insertStrikethrough();

       void removeHeading();
}
