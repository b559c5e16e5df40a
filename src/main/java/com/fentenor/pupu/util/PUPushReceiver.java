/*
 * Receives JPush broadcasts and acts on four actions. Registration queues a push-register call. An
 * opened notification launches the home screen with the target in its extras. A received
 * notification saves its record. A custom message either stores a conversation record and posts an
 * unread-count notification (type 1) or posts a weather notification with its own sound (type
 * 100). Nothing is handled while ServiceHolder is not initialized.
 */
package com.fentenor.pupu.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.api.GsonFactory;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.data.coverage.CoverageRecord;
import com.fentenor.pupu.model.PUDataHelper;
import com.fentenor.pupu.model.PUExtraPushMessage;
import com.fentenor.pupu.kt.ui.LaunchActivity;
import com.fentenor.pupu.ui.broadcast.ResourceLoader;
import com.fentenor.pupu.ui.home.PUHomeActivity;
import com.fentenor.pupu.util.function.ValueSupplier;

import org.json.JSONException;
import org.json.JSONObject;

public class PUPushReceiver extends BroadcastReceiver {

  /**
   * Counts type 1 notifications posted in this process. It is held only in memory, so it starts
   * from zero again in a new process.
   */
  public static int unreadCount;

  private static boolean isOreoOrLater() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
  }

  /**
   * Posts the notification under id. With notificationStatus 0, which is also the value when the
   * preference is unset, it turns on default sound, vibration and lights and plays the ringtone
   * from uriValueSupplier; the supplier is called only in that case.
   */
  public static void showNotification(Context context, int id,
      Notification notification, ValueSupplier<Uri> uriValueSupplier) {
    // 通知类型
    int notificationType = PreferenceHelper.getDefaultPreferences(context)
        .getInt("notificationStatus", 0);
    // 通知声音和震动
    if (notificationType == 0) {
      notification.defaults = Notification.DEFAULT_ALL;
    RingtoneManager.getRingtone(context,uriValueSupplier.get()).play();
    }
    NotificationManager manager = (NotificationManager) context.getSystemService(
        Context.NOTIFICATION_SERVICE);
    if (manager == null) {
      return;
    }
    // From Android O a notification needs a channel. The id "default" matches the one used by both
    // builders in handleMessage, and the channel is created before every notify.
    if (isOreoOrLater()) {
      String channelId = "default";
      NotificationChannel channel = new NotificationChannel(channelId,
          context.getString(R.string.notification_channel),
          NotificationManager.IMPORTANCE_HIGH);
      ObjectUtil.also(channel, it -> it.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE));
      manager.createNotificationChannel(channel);
    }
    // Both callers pass id 0, so each new notification replaces the one before it.
    manager.notify(id, notification);
  }

  private void openNotification(Context context, String extras) {
    if (!TextUtils.isEmpty(extras)) {
      Intent main = new Intent(context, PUHomeActivity.class);
      // Keys are read in order; if one is missing or has the wrong type, the keys before it stay
      // on the intent and the home screen still opens.
      try {
        JSONObject json = new JSONObject(extras);
        long coverageId = json.getLong("target_id");
        String toUsername = json.getString("target_name");
        int blackStatus = json.getInt("black_status");
        main.putExtra("target_id", coverageId);
        main.putExtra("target_name", toUsername);
        main.putExtra("black_status", blackStatus);
      } catch (JSONException e) {
        e.printStackTrace();
      }
      // A receiver's context is not an activity, so NEW_TASK is needed to start one; CLEAR_TOP
      // brings an existing home screen forward by closing the screens above it.
      main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      context.startActivity(main);
    } else {
      Log.e("PUPushReceiver", "openNotification: extras error");
    }
  }

  private void handleMessage(Context context, Bundle bundle) {
    String extras = bundle.getString("cn.jpush.android.EXTRA");
    if (TextUtils.isEmpty(extras)) {
      return;
    }
    try {
      // Both message types need an integer type field; if it is missing or not a number, a
      // JSONException is printed and nothing is shown.
      JSONObject jsonObject = new JSONObject(extras);
      int type = jsonObject.getInt("type");
      Intent intent;
      // 1: conversation message, 100: daily weather report
      switch (type) {
        case 1:
          PUExtraPushMessage message = GsonFactory.getGson().fromJson(extras, PUExtraPushMessage.class);
          if (message != null && message.data != null) {
            CoverageRecord record = message.data;
            // A record whose id is already stored counts as a duplicate, so nothing is saved and
            // no notification is posted.
            if (PUDataHelper.findMessageById(record.id) != null) {
              return;
            }
            ServiceFacade.getInstance().saveRecord(record);
            ServiceFacade.getInstance().enqueueConversationOpen(record.coverageId);
          }
          // The notification is still posted when the message or its data could not be read.
          intent = new Intent(context, LaunchActivity.class);
          intent.putExtra("intentConversation", true);
          PendingIntent pendingIntent =
              PendingIntent.getActivity(context, 0, intent,
                  PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
          NotificationCompat.Builder builder =
              new NotificationCompat.Builder(context.getApplicationContext(),
                  "default");
          builder.setSmallIcon(R.drawable.rec);
          builder.setContentTitle(context.getString(R.string.app_name) + "通知");
          // The count is incremented first, so with unreadCount at 2 the text reports 3 messages.
          builder.setContentText("你有 " + ++unreadCount + " 条消息");
          builder.setShowWhen(true);
          builder.setAutoCancel(true);
          builder.setContentIntent(pendingIntent);
          showNotification(context, 0, builder.build(), () ->
            {
              return RingtoneManager.getDefaultUri(
                  RingtoneManager.TYPE_NOTIFICATION);
            }
          );
          break;
        case 100:
          intent = new Intent(context, LaunchActivity.class);
          intent.putExtra("INTENT_OPEN_WEATHER", true);
          pendingIntent =
              PendingIntent.getActivity(context, 0, intent,
                  PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
          builder = new NotificationCompat.Builder(context.getApplicationContext(), "default");
          builder.setSmallIcon(R.drawable.rec);
          builder.setContentTitle("每日天气播报");
          builder.setContentText(bundle.getString("cn.jpush.android.MESSAGE"));
          builder.setShowWhen(true);
          builder.setAutoCancel(true);
          builder.setContentIntent(pendingIntent);
          showNotification(context, 0, builder.build(), () -> {
            try {

              // The extension is stripped before the lookup, so "rain.mp3" gives "rain"; a missing
              // sound field falls back to the default notification sound.
              Uri uri =  ResourceLoader
                  .rawUri(context,  jsonObject.getString("sound").split("\\.")[0]);
              return uri;
            } catch (JSONException e) {
              e.printStackTrace();
              return RingtoneManager.getDefaultUri(
                  RingtoneManager.TYPE_NOTIFICATION);
            }
          });
          break;

        default:
          break;
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Stores the record carried by a delivered notification; empty extras or a null parse result are
   * only logged.
   */
  private void receiveNotification(String extras) {
    if (!TextUtils.isEmpty(extras)) {
      PUExtraPushMessage message =
          GsonFactory.getGson().fromJson(extras, PUExtraPushMessage.class);
      if (message != null) {
        ServiceFacade.getInstance().saveRecord(message.data);
      } else {
        Log.e("PUPushReceiver", "receiveNotification: PUExtraPushMessage error");
      }
    } else {
      Log.e("PUPushReceiver", "receiveNotification: extras error");
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Everything is dropped until ServiceHolder is initialized; the log reports this as the user
    // not being signed in.
    if (!ServiceHolder.isInitialized()) {
      Log.e("PUPushReceiver", "未登录，屏蔽消息通知");
      return;
    }
    final String action = intent.getAction();
    Bundle bundle = intent.getExtras();
    if (bundle != null) {
      // Read once for the opened and received cases; handleMessage reads it again from the bundle
      // itself.
      String extras = bundle.getString("cn.jpush.android.EXTRA");
      if (ObjectUtil.equalsNullSafe(action, "cn.jpush.android.intent.REGISTRATION")) {
        ServiceFacade.getInstance().enqueuePushRegister(context);
      } else if (ObjectUtil.equalsNullSafe(action, "cn.jpush.android.intent.NOTIFICATION_OPENED")) {
        openNotification(context, extras);
      } else if (ObjectUtil.equalsNullSafe(action,
          "cn.jpush.android.intent.NOTIFICATION_RECEIVED")) {
        receiveNotification(extras);
      } else if (ObjectUtil.equalsNullSafe(action, "cn.jpush.android.intent.MESSAGE_RECEIVED")) {
        handleMessage(context, bundle);
      } else {
        Log.e("PUPushReceiver", "action error");
      }
    } else {
      Log.e("PUPushReceiver", "bundle == null");
    }
  }
}
