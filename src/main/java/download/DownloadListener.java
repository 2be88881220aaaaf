package download;

import java.io.File;

/** What an ApkDownloader reports, on the main thread. */
public interface DownloadListener {
    void onStartDownload();

    /** Percent done, 0 to 100. */
    void onProgress(int progress);

    void onFinishDownload(File file);

    void onFail(Throwable e);
}
