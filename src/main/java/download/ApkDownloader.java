/*
 * download runs the request on the IO scheduler, where save streams the body to dir/fileName, and
 * it delivers the saved file or the error on the main thread. save posts each percent to the main
 * thread itself, from inside the copy loop. One service and one listener are fixed per downloader,
 * so every download it starts reports to the same listener.
 */
package download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Downloads a file (an app update APK or a mini-program package) into a folder. The address given
 * to download is absolute; baseUrl only completes Retrofit's setup. The listener hears of the
 * start, each new percent, the saved file or the failure, on the main thread.
 */
public class ApkDownloader {
    private final DownloadService service;
    private final DownloadListener listener;

    public ApkDownloader(String baseUrl, DownloadListener listener) {
        this.listener = listener;
        this.service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(DownloadService.class);
    }

    public void download(String url, String dir, String fileName) {
        // Runs on the caller's thread, before the request is made.
        listener.onStartDownload();
        service.download(url)
                .subscribeOn(Schedulers.io())
                .map(body -> save(body, new File(dir, fileName)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onFinishDownload, listener::onFail);
    }

    private File save(ResponseBody body, File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        long total = body.contentLength();
        long done = 0;
        // Starting at -1 lets the first percent, even 0, be reported.
        int shown = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                // Only a change of whole percent is reported, and with no known length
                // (contentLength -1) nothing is reported. For example, 50 000 of 200 000 bytes
                // gives 25.
                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                if (total > 0 && percent != shown) {
                    shown = percent;
                    AndroidSchedulers.mainThread().scheduleDirect(() -> listener.onProgress(percent));
                }
            }
        } finally {
            // An IOException thrown in this method travels through map to onFail.
            body.close();
        }
        return file;
    }

    private interface DownloadService {
        @Streaming
        @GET
        Observable<ResponseBody> download(@Url String url);
    }
}
