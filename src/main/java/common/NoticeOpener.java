package common;

import android.content.Context;
import android.net.Uri;

import com.caldemex.merchant.tool.mvp.model.entity.NoticeBean;
import com.caldemex.merchant.tool.mvp.ui.activity.WebActivity;

/** Opens a notice's detail: WebActivity titled with the notice's title, showing its (HTML) content. */
public final class NoticeOpener {
    private NoticeOpener() {
    }

    public static void open(Context context, NoticeBean notice) {
        String content = notice.getContent() == null ? "" : notice.getContent();
        WebActivity.navigation(context, "data:text/html;charset=utf-8," + Uri.encode(content), notice.getTitle());
    }
}
