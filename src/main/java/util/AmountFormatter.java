/*
 * Static display and view helpers with no state of their own beyond one preferences file. Every
 * amount method goes through the private decimal step, which turns null, blank or unparsable input
 * into zero, so none of them throws on bad numbers. formatAmount, formatMoney and formatFee are
 * plain aliases of format. The phone helpers return input of the wrong length unchanged.
 */
package util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.bumptech.glide.Glide;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.UUID;

/** Formats amounts, phone numbers and dates for display, and reads and fills views. */
public final class AmountFormatter {
    private AmountFormatter() {
    }

    /** A random value kept for this install, sent with every request. */
    public static String getRandomVal(Context context) {
        android.content.SharedPreferences sp = context.getSharedPreferences("random_val", Context.MODE_PRIVATE);
        String value = sp.getString("value", null);
        // The value is created on the first call only and stored, so later calls return the same
        // one; apply writes in the background, but this call already returns the new value.
        if (value == null) {
            // A UUID has 36 characters; dropping its 4 hyphens leaves 32 hex digits.
            value = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("value", value).apply();
        }
        return value;
    }

    public static String getText(TextView view) {
        // Trimming means a TextView holding only spaces counts as empty in hasEmpty.
        return view.getText().toString().trim();
    }

    public static void setText(TextView view, String text) {
        view.setText(text);
    }

    public static void setValue(TextView view, String text) {
        view.setText(text == null ? "" : text);
    }

    /** Shows the image at url, or nothing when url is empty. */
    public static void setValue(ImageView view, String url) {
        // With an empty url nothing is loaded or cleared, so any image already in the view stays.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(view).load(url).into(view);
        }
    }

    /** Whether any value (text or a TextView's text) is empty. */
    public static boolean hasEmpty(Object... values) {
        for (Object value : values) {
            // Only TextView text is trimmed; a plain " " string is not empty, null is, and calling
            // with no values returns false.
            String text = value instanceof TextView ? getText((TextView) value) : value == null ? null : value.toString();
            if (TextUtils.isEmpty(text)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isDifferent(String first, String second) {
        return !TextUtils.equals(first, second);
    }

    /** 138****8000 */
    public static String maskPhone(String phone) {
        // Longer numbers keep their first 3 and last 4 characters: 13800138000 gives 138****8000.
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /** 138 0013 8000 */
    public static String formatPhone(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }

    /** Two decimals, e.g. 1234.5 -> "1234.50"; an empty value is "0.00". */
    public static String format(Object amount) {
        // HALF_UP rounds 2.345 to "2.35"; "abc" gives "0.00".
        return decimal(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatAmount(Object amount) {
        return format(amount);
    }

    public static String formatMoney(Object amount) {
        return format(amount);
    }

    public static String formatFee(Object fee) {
        return format(fee);
    }

    /** Thousands separated with two decimals, e.g. "1,234.50". */
    public static String formatAmountText(Object amount) {
        // Locale.US fixes the comma and dot whatever the device language.
        return String.format(Locale.US, "%,.2f", decimal(amount));
    }

    /** Days from begin to end (yyyy-MM-dd). */
    public static long daysBetween(String begin, String end) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            // Integer division drops part days; an unparsable date gives 0, the same as equal
            // dates.
            return (format.parse(end).getTime() - format.parse(begin).getTime()) / (24L * 60 * 60 * 1000);
        } catch (ParseException e) {
            return 0;
        }
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardUtils.copyText(text);
    }

    private static BigDecimal decimal(Object amount) {
        // BigDecimal also accepts exponents, so "1e3" formats as "1000.00".
        String text = amount == null ? "" : amount.toString().trim();
        try {
            return text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
