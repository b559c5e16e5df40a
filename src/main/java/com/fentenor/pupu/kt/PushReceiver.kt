/*
 * Declares a push message receiver that inherits all of its behaviour from JPushMessageReceiver.
 */
package com.fentenor.pupu.kt

import cn.jpush.android.service.JPushMessageReceiver

class PushReceiver : JPushMessageReceiver()
