/*
 * Holds download settings: timeouts, retry count, priority, database name and thread count. They
 * are exposed only through getters, and with no setters in this class, every instance reports the
 * same initial values.
 */
package app.download;

import database.DownloadDatabase;

public class DownloadConfig {
    // 连接超时
    private int connectTimeout = 10000;
    // 读超时
    private int readTimeout = 10000;
    // 默认重试2次
    private int retryCount = 2;
    private int priority = 1;
    // db
    private String dbName = "download_info.db";
    // 下载线程数
    private int threadCount = 2;

    private DownloadDatabase database;

    public int getConnectTimeout() {
        return connectTimeout;
    }

    /**
     * No field backs this method; it is hard-wired to GET.
     */
    public String getHttpMethod(){
        return "GET";
    }

    public String getDbName() {
        return dbName;
    }

    public int getThreadCount() {
        return threadCount;
    }

    public DownloadDatabase getDatabase() {
        return database;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getPriority() {
        return priority;
    }

    public int getReadTimeout() {
        return readTimeout;
    }
}
