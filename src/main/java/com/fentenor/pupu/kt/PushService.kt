/*
 * Declares a push service subclass that adds nothing to JCommonService.
 */
package com.fentenor.pupu.kt

import cn.jpush.android.service.JCommonService

class PushService : JCommonService()
