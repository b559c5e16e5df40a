// Stand-in for JPush/JCore (cn.jpush.android.service.JCommonService), which no registry serves
// here: the service base class; with no push service behind it, it binds nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
