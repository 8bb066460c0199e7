/*
 * Screen that exports a book identified by its directory. startExport puts the book's directory in
 * the launch intent under "book_dir", and onPrepareActivity reads it back, builds the Book and
 * refuses to prepare if none could be built. getBook throws if read before the book is set.
 */
package core.writer.activity.export;

import android.content.Intent;
import android.os.Bundle;

import core.base.arch.activity.BaseActivity;

import java.io.File;

import unnamed.Book;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FileMetadataRegistry;
import unnamed.Navigator;
import unnamed.Objects2;
import unnamed.AppModuleHost;
import unnamed.PendingIntentKt;

public final class ExportActivity extends BaseActivity {

    public static final Companion Companion = new Companion(null);
    public Book book;

    public static final void startActivity(Navigator navigator, Book book) {
        Companion.startExport(navigator, book);
    }

    public static final class Companion {
        public Companion() {}

        public final void startExport(Navigator navigator, Book book) {
            Intent intent = navigator.newIntent(ExportActivity.class);
            intent.putExtra("book_dir", book.getDirectory());
            navigator.startActivity(intent);
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public final Book getBook() {
        Book book = this.book;
        // Throws when accessed before onPrepareActivity has set a book.
        if (book == null) Objects2.throwUninitializedPropertyAccessException("book");

        return book;
    }

    public final void setBook(Book book) {
        this.book = book;
    }

    @Override
    public boolean onPrepareActivity() {
        Intent intent = this.getIntent();
        File dir = intent == null ? null : PendingIntentKt.getSerializableExtraCompat(intent, "book_dir", File.class);
        Book book = FileMetadataRegistry.createBook(dir);
        // A null result leaves the field unset, which the check after super then turns into a
        // failed preparation.
        if (book != null) setBook(book);

        boolean result = super.onPrepareActivity();
        // Preparation succeeds only if both the base class and the book lookup succeed.
        if (result && this.book == null) result = false;

        return result;
    }

    @Override
    public AppModuleHost onCreateEventManager(Bundle savedInstanceState) {
        return new AppModuleHost();
    }
}
