/*
 * Supplies the days of the week to a list view, ordered to begin on a chosen first day.
 * getDayPosition turns each position into a Calendar day-of-week value. getView sets that day on
 * the single shared calendar and reads back its display names: the short or narrow name for the
 * text and the long name for the accessibility description. Because getView changes that calendar
 * on every call, the names always come from the day set last.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public class WeekdayAdapter extends BaseAdapter {
    public final Calendar calendar = CalendarFactory.create();
    public final int dayCount = this.calendar.getMaximum(Calendar.DAY_OF_WEEK);
    public final int firstDayOfWeek;
    public static final int TEXT_STYLE;

    public Integer getItem(int position) {
        if (position >= this.dayCount) {
            return null;
        }
        return this.getDayPosition(position);
    }

    public int getCount() {
        return this.dayCount;
    }

    public long getItemId(int position) {
        // Every item reports the id 0.
        return 0L;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView)convertView;
        if (convertView == null) {
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            
            // A recycled convertView is reused as it is and only its text is replaced.
            view = (TextView)inflater.inflate(ViewIds.viewId21, parent, false);
        }
        
        this.calendar.set(Calendar.DAY_OF_WEEK, this.getDayPosition(position));
        final Configuration configuration = view.getResources().getConfiguration();
        final Locale locale = configuration.locale;
        // The shown text uses the view's configuration locale, while the content description uses
        // the default locale with the long style (2).
        view.setText(this.calendar.getDisplayName(7, TEXT_STYLE, locale));
        view.setContentDescription(
            String.format(
                parent.getContext().getString(WeekdayIds.weekdayDescription),
                this.calendar.getDisplayName(7, 2, Locale.getDefault())
            )
        );
        
        return view;
    }
    
    // Maps an adapter position to a Calendar day of week, starting at firstDayOfWeek.
    public final int getDayPosition(int position) {
        final int dayPos = position + this.firstDayOfWeek;
        // Wraps once past dayCount. With firstDayOfWeek 2 and dayCount 7, position 0 gives 2 and
        // position 6 gives 8 - 7 = 1.
        return (dayPos > this.dayCount) ? dayPos - this.dayCount : dayPos;
    }

    public WeekdayAdapter() {
        // Field initialisers have already run, so calendar exists here.
        this.firstDayOfWeek = this.calendar.getFirstDayOfWeek();
    }

    public WeekdayAdapter(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
    }


    static {
        // 4 is Calendar.NARROW_FORMAT, chosen only on API 26 and above. Otherwise 1,
        // Calendar.SHORT, is used.
        int service = 1;
        if (Build.VERSION.SDK_INT >= 26) {
            service = 4;
        }
        TEXT_STYLE = service;
    }
}
