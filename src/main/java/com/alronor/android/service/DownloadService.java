/*
 * Downloads the file at the URL in the intent into a file from FileUtils.createDownloadFile, on
 * the IntentService worker thread, copying 4 KB at a time. After each chunk it sends the percent
 * done and the file path to an optional ResultReceiver and refreshes an ongoing progress
 * notification. When the copy finishes it removes the notification and hands the file to
 * MediaScanner. onCreate registers the notification channel on Android O and later before any
 * progress is posted. An IOException cancels the notification and sends code -1 to the receiver.
 */
package com.alronor.android.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.v4.app.NotificationCompat;

import com.alronor.android.R;
import com.alronor.android.media.FileUtils;
import com.alronor.android.media.MediaScanner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadService extends IntentService {
  private NotificationManager notificationManager;

  public DownloadService() {
    super("DownloadService");
  }

  /**
   * Builds a new notification and posts it under the same id on every call, so each chunk replaces
   * the previous bar instead of adding one. Sound is cleared and the vibration pattern is a single
   * zero so updates stay silent. setOngoing keeps it in place until cancelNotification removes it.
   */
  private void showProgress(int progress) {
    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, String.valueOf(10000 + 3107));
    builder.setSmallIcon(R.drawable.ic_launcher);
    builder.setContentTitle(getString(R.string.download_progress));
    builder.setContentText(progress + "%");
    builder.setProgress(100, progress, false);
    builder.setVibrate(new long[]{0L});
    builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
    builder.setSound(null);
    builder.setOngoing(true);
    notificationManager.notify(8388, builder.build());
  }

  @Override
  public void onCreate() {
    super.onCreate();
    notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

    // Notification channels exist only from API 26, and the id must match the one the builder in
    // showProgress passes, or those versions would not show the progress.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel channel = new NotificationChannel(String.valueOf(10000 + 3107),
          "alronor", NotificationManager.IMPORTANCE_HIGH);
      channel.enableLights(false);
      channel.enableVibration(true);
      channel.setVibrationPattern(new long[]{0L});
      channel.setSound(null, null);
      notificationManager.createNotificationChannel(channel);
    }
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    String url = intent.getStringExtra("extra_url");
    ResultReceiver resultReceiver = intent.getParcelableExtra("extra_receiver");
    try {
      URL download = new URL(url);
      HttpURLConnection connection = (HttpURLConnection) download.openConnection();
      connection.connect();

      File imageFile = FileUtils.createDownloadFile();
      int fileLength = connection.getContentLength();
      InputStream input = connection.getInputStream();
      OutputStream output = new FileOutputStream(imageFile);

      byte data[] = new byte[4096];
      long total = 0;
      int count;
      while ((count = input.read(data)) != -1) {
        total += count;
        // total is a long, so total * 100 cannot overflow int for large files before the division;
        // for example 8192 of 40960 bytes gives 8192 * 100 / 40960 = 20.
        int progress = (int) (total * 100 / fileLength);
        if (resultReceiver != null) {
          Bundle bundle = new Bundle();
          bundle.putInt("extra_code", 0);
          bundle.putInt("extra_progress", progress);
          bundle.putString("extra_file", imageFile.getPath());
          // Progress and failure share result code 8388, so a receiver tells them apart by
          // extra_code, which is 0 here and -1 in the catch block.
          resultReceiver.send(8388, bundle);
        }
        output.write(data, 0, count);
        showProgress(progress);
      }
      output.flush();
      output.close();
      input.close();

      // On success nothing further is sent to the receiver, so the last per-chunk progress bundle
      // is the final message it gets.
      cancelNotification();
      scanFile(imageFile);
    } catch (IOException e) {
      e.printStackTrace();

      cancelNotification();

      if (resultReceiver != null) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_code", -1);
        resultReceiver.send(8388, bundle);
      }
    }
  }

  private void cancelNotification() {
    notificationManager.cancel(8388);
  }

  private void scanFile(File file) {
    MediaScanner.scanFile(this, file.getPath());
  }
}
