/*
 * Parcelable contract for a date selection of type S. It reports selected days as Long values and
 * ranges as Pair4 of Long, tells whether the selection is complete and takes a single long through
 * select. It also builds a text-input View from Material CalendarConstraints that reports through
 * a ValueHandler.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collection;

public interface DateSelector<S> extends Parcelable {
    int getDefaultThemeResId(Context context);

    String class__3(Context context);

    S getSelection();

    String import__2(Context context);

    Collection<Pair4<Long, Long>> getSelectedRanges();

    Collection<Long> getSelectedDays();

    boolean isSelectionComplete();

    View onCreateTextInputView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle, com.google.android.material.datepicker.CalendarConstraints constraints, ValueHandler<S> valueHandler);

    void select(long selection);
}
