/*
 * Registers the book screen's five components (tabs, header, cover, directory and options) with
 * the base component manager when the manager is constructed.
 */
package core.writer.activity.book;

import core.writer.activity.book.tab.BookTabComp;
import core.writer.base.comp.CompManager;

import lib.writer.comp.book.BookDirComp;
import lib.writer.comp.book.BookOptionComp;

public class BookCompManager extends CompManager {

    public BookCompManager() {
        super();
        addComp(new BookTabComp());
        addComp(new BookHeaderComp());
        addComp(new BookCoverComp());
        addComp(new BookDirComp());
        addComp(new BookOptionComp());
    }
}
