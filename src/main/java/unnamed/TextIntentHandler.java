/*
 * Turns an incoming intent with text into a file through IntentTextConverter, then opens that file
 * in NoteActivity or shows a toast on failure.
 */
package unnamed;

import android.content.Intent;

import core.base.arch.activity.BaseActivity;
import core.writer.activity.note.NoteActivity;
import core.writer.util.EmptyTextException;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TextIntentHandler implements ResultCallback7<File> {
            public UseCase<Unit, File> createRequest(Intent intent) {
                Intrinsics.checkNotNullParameter(intent, "intent");
                String type = intent.getType();
                // A request is built when the type starts with "text/" (case-sensitive) or when
                // EXTRA_TEXT is absent. Only an intent carrying EXTRA_TEXT with a missing or
                // non-text type gets null, for example "image/png" with text attached.
                return type != null && StringsKt.startsWith(type, "text/", false) || !intent.hasExtra("android.intent.extra.TEXT") ? TaskExtKt.simplify(new IntentTextConverter(), intent) : null;
            }

            @Override
            public void onResult(BaseActivity activity, Intent request, File result, Throwable error) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(request, "request");
                // A null result counts as failure: EmptyTextException gets its own message, and
                // any other error, or none, gets the import-failed toast.
                if (result == null) {
                    if (error instanceof EmptyTextException) {
                        ResourceToaster.show(LocaleResourceCache.getCurrentResources(), StringIds.emptyText, null, 0, 6, null);
                    } else {
                        ResourceToaster.show(LocaleResourceCache.getCurrentResources(), StringIds.textImportFailed, null, 0, 6, null);
                    }
                } else {
                    // Opens the created file in the note screen using the intent-filter launch
                    // mode.
                    activity.startActivity(NoteActivity.Companion.createIntent$default(NoteActivity.Companion, NoteLaunchMode.INTENT_FILTER, result, null, 4, null));
                }
            }
        }
