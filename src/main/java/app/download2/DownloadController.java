/*
 * Declares the controls a download manager exposes over DownloadInfo tasks: start, pause, lookup
 * by integer id, removal, and releasing resources through onDestroy.
 */
package app.download2;

import com.dcloud.android.downloader.domain.DownloadInfo;

public interface DownloadController {

    /**
     * 开始下载
     */
    void start(DownloadInfo downloadInfo);

    /**
     * 暂停下载
     */
    void pause(DownloadInfo downloadInfo);

    /**
     * 输入对应的文件id，来获取对应的下载任务
     */
    DownloadInfo getTask(int id);
    /**
     * 删除任务
     */
    void remove(DownloadInfo downloadInfo);

    /**
     * 释放资源
     */
    void onDestroy();
}
