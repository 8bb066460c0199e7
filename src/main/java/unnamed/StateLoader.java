/*
 * Implements a use case that loads the book list, opens or closes every book according to an
 * integer code, and wraps the books in a BookList. The BookList also gets the app files directory
 * and an extra value from the config store. exec returns its result directly and never uses the
 * continuation to suspend.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StateLoader implements UseCase<Integer, BookList> {
    public static final StateLoader.Companion Companion = new StateLoader.Companion(null);
    public static final ValueHolder4<Long> debugDelayState = new ValueHolder4<Long>(0L);

    @Override
    public Object exec(Integer stateCode, Continuation<? super BookList> continuation) {
        File file = AppContext.getInstance().getFilesDir();
        // first argument left at its default value
        List<Book> bs = BookLoader.listBooks$default(BookLoader.INSTANCE, null, 1, null);
        // Any list that is neither an ArrayList nor a LinkedList is replaced by a conversion
        // through CollectionUtils4.
        if (!(bs instanceof ArrayList) && !(bs instanceof LinkedList)) {
            bs = CollectionUtils4.toArrayList(bs);
        }

        // Code 3 opens and then closes each book, 1 only closes, and 2 only opens, while null or
        // any other code leaves the books untouched.
        if (stateCode != null && stateCode.intValue() == 3) {
            for (Book book : bs) {
                book.open();
                book.close();
            }
        } else if (stateCode != null && stateCode.intValue() == 1) {
            for (Book book : bs) {
                book.close();
            }
        } else if (stateCode != null && stateCode.intValue() == 2) {
            for (Book book : bs) {
                book.open();
            }
        }

        BookList bookList = new BookList(file, bs, MmkvConfigStore.getThrowValue().getExtra());
        // getList() is invoked and its return value is ignored before the BookList is returned.
        bookList.getList();
        return bookList;
    }

    public static final class Companion {
        /**
         * Holds reflection metadata for a debugDelay property whose getter descriptor returns a
         * long.
         */
        public static final ReflectedProperty<Object>[] delegatedProperties = {new ReflectedPropertyImpl(StateLoader.Companion.class, "debugDelay", "getDebugDelay()J", 0)};

        public Companion() {
        }

        /**
         * The marker argument is ignored and construction delegates to the no-argument
         * constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
