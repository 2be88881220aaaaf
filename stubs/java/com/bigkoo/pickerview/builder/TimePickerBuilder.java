// Stand-in for PickerView (com.bigkoo.pickerview, contrarywind 4.x), not served by a registry: only the members this app calls.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/** Keeps the layout, listeners, decor view, date and range; the cosmetic setters keep nothing. */
public class TimePickerBuilder {
    private final PickerOptions mPickerOptions = new PickerOptions();

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mPickerOptions.context = context;
        mPickerOptions.timeSelectListener = listener;
    }

    public TimePickerBuilder setLayoutRes(int res, CustomListener customListener) {
        mPickerOptions.layoutRes = res;
        mPickerOptions.customListener = customListener;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        mPickerOptions.date = date;
        return this;
    }

    public TimePickerBuilder setRangeDate(Calendar startDate, Calendar endDate) {
        mPickerOptions.startDate = startDate;
        mPickerOptions.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        mPickerOptions.decorView = decorView;
        return this;
    }

    /**
     * The wheel mask is dropped, unlike PickerView, which keeps it to choose which year, month,
     * day, hour, minute and second wheels appear.
     */
    public TimePickerBuilder setType(boolean[] type) { return this; }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) { return this; }

    /**
     * PickerView stores this flag so its wheels wrap around; here it is dropped.
     */
    public TimePickerBuilder isCyclic(boolean cyclic) { return this; }

    public TimePickerBuilder setBgColor(int bgColorWheel) { return this; }

    public TimePickerBuilder setTextColorCenter(int textColorCenter) { return this; }

    public TimePickerBuilder setTextColorOut(int textColorOut) { return this; }

    public TimePickerBuilder setContentTextSize(int textSizeContent) { return this; }

    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) { return this; }

    public TimePickerBuilder setSubmitText(String textContentConfirm) { return this; }

    public TimePickerBuilder setSubmitColor(int textColorConfirm) { return this; }

    public TimePickerBuilder setCancelText(String textContentCancel) { return this; }

    public TimePickerBuilder setCancelColor(int textColorCancel) { return this; }

    public TimePickerBuilder setTitleBgColor(int bgColorTitle) { return this; }

    public TimePickerBuilder setTitleSize(int textSizeTitle) { return this; }

    public TimePickerBuilder setOutSideColor(int outSideColor) { return this; }

    public TimePickerView build() {
        return new TimePickerView(mPickerOptions);
    }
}
