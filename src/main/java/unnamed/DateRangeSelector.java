package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collection;

/**
 * An interface for a widget to select dates.
 *
 * @param <S> The type of selection
 */
public interface DateRangeSelector<S> extends Parcelable {

  /**
   * Creates a View containing the date selector.
   */
  View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState, com.google.android.material.datepicker.CalendarConstraints constraints,
      ValueHandler<S> onSelectionChanged);

  /**
   * Returns the current selection
   *
   * @return the date range selection
   */
  S getSelection();

  /**
   * Checks if the value in this selector is a valid selection or not
   *
   * @return true if the selection is valid, false otherwise
   */
  boolean isSelectionComplete();

  /**
   * @param context Context used to retrieve strings.
   * @return the content description of the currently selected date string.
   */
  String getSelectionContentDescription(Context context);

  /**
   * Returns the String that describes the selected dates
   */
  String getDateString(Context context);

  /**
   * Returns the days that this selector has selected
   *
   * @return the date range selected
   */
  Collection<Long> getSelectedDays();

  /**
   * Returns the ranges that this selector has selected
   *
   * @return the date ranges selected
   */
  Collection<ValuePair<Long, Long>> getSelectedRanges();

  /**
   * @param context Context used to resolve the theme.
   * @return default theme of the date range selector.
   */
  int getDefaultThemeResId(Context context);

  /**
   * Selects the given day.
   */
  void select(long day);
}
