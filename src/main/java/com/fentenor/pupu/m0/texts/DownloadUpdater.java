/*
 * Downloads an update APK to the public Downloads folder through the system DownloadManager and
 * opens the installer when it completes. With no URL it opens a fixed web page in the browser
 * instead. One shared instance keeps the state: a non-null downloadManager marks a download in
 * progress, so start does nothing until cancel clears it.
 */
package com.fentenor.pupu.m0.texts;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.fentenor.pupu.R;

import java.io.File;

public class DownloadUpdater {

    private static final DownloadUpdater instance = new DownloadUpdater();
    Context context;
    DownloadManager downloadManager;
    long downloadId;

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Completion broadcasts arrive for every download, so those whose id differs from
            // downloadId are ignored.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (id != downloadId) {
                return;
            }
            File file = new File(Environment.getExternalStoragePublicDirectory
                    (Environment.DIRECTORY_DOWNLOADS) + "/update.apk");
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            Uri apkUri = Uri.fromFile(file);
            // The MIME type is taken from downloadManager before cancel clears it, so this call
            // must stay ahead of cancel.
            installIntent.setDataAndType(apkUri, downloadManager.getMimeTypeForDownloadedFile(downloadId));
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            DownloadUpdater.this.context.startActivity(installIntent);
            cancel();

        }
    };

    private DownloadUpdater() {
    }

    private static void openSite(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://www.download.example"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);// 打开系统浏览器,下载apk
    }

    public static DownloadUpdater getInstance() {
        return instance;
    }

    public void cancel() {
        downloadId = -1;
        if (downloadManager != null) {
            // Unregistering only while downloadManager is set keeps a second cancel from
            // unregistering a receiver that is no longer registered.
            context.unregisterReceiver(receiver);
            context = null;
            downloadManager = null;
        }
    }

    public void start(Context c, String url) {
        if (downloadManager != null) {
            return;
        }

        if (url == null || url.trim().isEmpty()) {
            openSite(c);
            return;
        }
        // The application context is kept so the receiver registration is not tied to the caller's
        // lifetime.
        this.context = c.getApplicationContext();
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        context.registerReceiver(receiver,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        File file = new File(Environment.getExternalStoragePublicDirectory
                (Environment.DIRECTORY_DOWNLOADS) + "/update.apk");
        // A leftover update.apk is removed so the installer later opens the newly downloaded file.
        if (file.isFile()) {
            file.delete();
        }

        Uri uri = Uri.parse(url);
        try {
            downloadId = downloadManager.enqueue(new DownloadManager
                    .Request(uri)
            .setTitle(context.getString(R.string.app_name))
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "update.apk")
            );
        } catch (IllegalStateException e) {
            // If enqueue throws IllegalStateException, a toast is shown and cancel undoes the
            // registration, so start can be tried again.
            Toast.makeText(context, "下载失败", Toast.LENGTH_LONG).show();
            cancel();
        }

    }
}
