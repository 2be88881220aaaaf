/*
 * Text watcher that rejects emoji as they are entered: it checks only the inserted range and, on a
 * match, shows a toast and deletes that range.
 */
package com.caldemex.merchant.tool.app.view;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.widget.Toast;

import java.util.regex.Pattern;

public class EmojiInputWatcher  implements TextWatcher {

    private final Context context;

    public EmojiInputWatcher(Context context) {
        this.context = context;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        int editStart = 0;
        int editEnd = 0;
        // Only growing edits are checked, over start+before to start+count; start 3, before 1,
        // count 4 checks indices 4 to 7.
        if (count-before>=1) {
            editStart = start + before;
            editEnd = start + count;
            String ss = s.subSequence(editStart, editEnd).toString();
            if (containsEmoji(ss)) {
                Toast.makeText(context, "不支持emoji表情", Toast.LENGTH_SHORT).show();

                ((SpannableStringBuilder) s).delete(editStart, editEnd);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private boolean containsEmoji(String source) {
        String pattern = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\ud83e\udc00-\ud83e\udfff]|[\u2100-\u2fff]|[\u3030\u303d]|[\u3040-\u32ff]|[0-\u007f][\u20d0-\u20ff]|[\u00a9\u00ae]";
        return Pattern.compile(pattern).matcher(source).find();
    }
}
