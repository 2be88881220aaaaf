package database;

/** The download records' store named by app.download.DownloadConfig (nothing opens it yet). */
public class DownloadDatabase {
}
