/*
 * Callbacks that report one download's lifecycle, from waiting and start through progress and
 * pause to removal, success or failure.
 */
package app.download2;

import com.dcloud.android.downloader.domain.DownloadInfo;
import com.dcloud.android.downloader.exception.DownloadException;

/**
 * 文件下载进度更新
 */

public interface DownloadListener {
    /**文件等待中*/
    void onWaited();

    void onStart();

    /**
     * Reports the bytes done so far against the total size.
     */
    void onDownloading(long currentBytes, long sumBytes);

    /**文件暂停下载*/
    void onPaused();

    void onRemoved();

    void onDownloadSuccess(DownloadInfo file);

    void onDownloadFailed(DownloadInfo file, DownloadException e);
}
