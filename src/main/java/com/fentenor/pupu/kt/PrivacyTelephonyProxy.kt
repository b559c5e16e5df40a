/*
 * Supplies replacement implementations for TelephonyManager reads of subscriber and device
 * identifiers, operator, line number, SIM state and SIM serial number. Each one returns an empty
 * string or zero without querying the manager. As in the other proxy object, every method is
 * static, takes the TelephonyManager receiver as its first parameter and holds no shared state.
 */
package com.fentenor.pupu.kt

import android.annotation.SuppressLint
import android.telephony.TelephonyManager
import androidx.annotation.Keep
import com.yl.lib.privacy_annotation.PrivacyClassProxy
import com.yl.lib.privacy_annotation.PrivacyMethodProxy
import kotlin.jvm.JvmStatic

@Keep
class PrivacyTelephonyProxy {
    // Stands in for telephony identity calls and returns fixed placeholder values.
    @Keep
    @PrivacyClassProxy
    object TelephonyProxy {
        /**
         * Receiver first, then the original arguments: the no-argument getSubscriberId call maps
         * to getSubscriberId(manager).
         */
        @JvmStatic
        @PrivacyMethodProxy(
            originalClass = TelephonyManager::class,
            originalMethod = "getSubscriberId",
            originalOpcode = 182 // invokevirtual
        )
        fun getSubscriberId(manager: TelephonyManager): String {
            manager.hashCode()
            return ""
        }

        @JvmStatic
        @PrivacyMethodProxy(
            originalClass = TelephonyManager::class,
            originalMethod = "getDeviceId",
            originalOpcode = 182 // invokevirtual
        )
        fun getDeviceId(manager: TelephonyManager): String {
            manager.hashCode()
            return ""
        }

        @JvmStatic
        @PrivacyMethodProxy(
            originalClass = TelephonyManager::class,
            originalMethod = "getNetworkOperator",
            originalOpcode = 182 // invokevirtual
        )
        fun getNetworkOperator(manager: TelephonyManager): String {
            manager.hashCode()
            return ""
        }

        @JvmStatic
        @SuppressLint("MissingPermission")
        @PrivacyMethodProxy(
            originalClass = TelephonyManager::class,
            originalMethod = "getLine1Number",
            originalOpcode = 182 // invokevirtual
        )
        fun getLine1Number(manager: TelephonyManager): String {
            manager.hashCode()
            return ""
        }

        @JvmStatic
        @PrivacyMethodProxy(
            originalClass = TelephonyManager::class,
            originalMethod = "getSimState",
            originalOpcode = 182 // invokevirtual
        )
        fun getSimState(manager: TelephonyManager): Int {
            manager.hashCode()
            // Returns 0 on every call, whatever the actual SIM state.
            return 0
        }

        @JvmStatic
        @PrivacyMethodProxy(
            originalClass = TelephonyManager::class,
            originalMethod = "getDeviceId",
            originalOpcode = 182 // invokevirtual
        )
        /**
         * This is the slot-indexed overload. Kotlin tells the two getDeviceId methods apart by
         * their parameter lists, both annotations name the same original method, and index is
         * ignored.
         */
        fun getDeviceId(manager: TelephonyManager, index: Int): String {
            manager.hashCode()
            return ""
        }

        @JvmStatic
        @PrivacyMethodProxy(
            originalClass = TelephonyManager::class,
            originalMethod = "getSubscriberId",
            originalOpcode = 182 // invokevirtual
        )
        /**
         * Declared nullable but always returns the empty string, for any index.
         */
        fun getSubscriberId(manager: TelephonyManager, index: Int): String? {
            manager.hashCode()
            return ""
        }

        @JvmStatic
        @PrivacyMethodProxy(
            originalClass = TelephonyManager::class,
            originalMethod = "getSimSerialNumber",
            originalOpcode = 182 // invokevirtual
        )
        /**
         * The SIM serial number proxy follows the same rule for every index.
         */
        fun getSimSerialNumber(manager: TelephonyManager, index: Int): String? {
            manager.hashCode()
            return ""
        }
    }
}
