package unnamed;

/**
 * Joins an action sheet's list to its entries: a click runs the entry that applies to the sheet,
 * and the sheet closes unless the entry asks to stay open.
 */
public final class SheetAdapters {
    private SheetAdapters() {
    }

    public static void attach(ActionSheetFragment sheet, MultiTypeAdapter adapter) {
        adapter.setClickListener((view, position) -> {
            Item2 item = (Item2) adapter.get(position);
            if (item.canHandle(sheet) && !item.onAction(sheet, view, false)) {
                sheet.dismiss();
            }
        });
    }
}
