// Stand-in for PickerView (com.bigkoo.pickerview, contrarywind 4.x), not served by a registry: only the members this app calls.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/** The selected date is the one last set (builder or setDate), kept inside the range date. */
public class TimePickerView extends BasePickerView {
    private final Calendar startDate;
    private final Calendar endDate;
    private Calendar date;

    public TimePickerView(PickerOptions options) {
        super(options);
        // The range is read when the picker is built, as the wheels are set up then.
        startDate = options.startDate == null ? null : (Calendar) options.startDate.clone();
        endDate = options.endDate == null ? null : (Calendar) options.endDate.clone();
        setDate(options.date);
    }

    public void setDate(Calendar date) {
        this.date = date == null ? Calendar.getInstance() : (Calendar) date.clone();
    }

    public void returnData() {
        Calendar selected = date;
        if (startDate != null && selected.before(startDate)) selected = startDate;
        if (endDate != null && selected.after(endDate)) selected = endDate;
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(selected.getTime(), null);
        }
    }
}
