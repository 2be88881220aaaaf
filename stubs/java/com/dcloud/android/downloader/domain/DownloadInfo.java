// Stand-in for the DCloud downloader (com.dcloud.android.downloader), not served by a registry: only the members this app calls.
package com.dcloud.android.downloader.domain;

/** Type only: the app names it in interfaces nothing implements. */
public class DownloadInfo {
}
