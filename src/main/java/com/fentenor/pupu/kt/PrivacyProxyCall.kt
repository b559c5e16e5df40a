/*
 * Supplies replacement implementations for calls that read installed apps, system and secure
 * settings strings, Wi-Fi identifiers, network hardware addresses and the Bluetooth adapter
 * address. Each one returns a fixed empty or placeholder value instead of consulting the real
 * object. Each replacement is a static method on the annotated Proxy object, and its
 * @PrivacyMethodProxy records the class, method name and invoke opcode of the call it mirrors. The
 * methods share no state and can be called in any order.
 */
package com.fentenor.pupu.kt

import android.bluetooth.BluetoothAdapter
import android.content.ContentResolver
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.wifi.WifiInfo
import android.provider.Settings
import androidx.annotation.Keep
import com.yl.lib.privacy_annotation.PrivacyClassProxy
import com.yl.lib.privacy_annotation.PrivacyMethodProxy
import java.net.NetworkInterface
import kotlin.jvm.JvmStatic

@Keep
class PrivacyProxyCall {
    // Stands in for privacy-sensitive system calls and returns fixed placeholder values.
    @Keep
    @PrivacyClassProxy
    object Proxy {
        @JvmStatic
        @PrivacyMethodProxy(
            originalClass = PackageManager::class,
            originalMethod = "getInstalledPackages",
            originalOpcode = 182 // invokevirtual
        )
        fun getInstalledPackages(manager: PackageManager, flags: Int): List<PackageInfo> {
            // The receiver is only hashed and the result is thrown away, so no package data is
            // read from it; flags does not affect the result.
            manager.hashCode()
            // Always an empty list, so a caller iterating the result sees zero packages.
            return emptyList()
        }

        @JvmStatic
        @PrivacyMethodProxy(
                originalClass = PackageManager::class,
                originalMethod = "getInstalledApplications",
                originalOpcode = 182 // invokevirtual
        )
        fun getInstalledApplications(manager: PackageManager, flags: Int): List<ApplicationInfo> {
            // Same pattern for applications: flags is ignored and the caller gets no entries.
            manager.hashCode()
            return emptyList()
        }


        @JvmStatic
        @PrivacyMethodProxy(
                originalClass = PackageManager::class,
                originalMethod = "getInstalledApplicationsAsUser",
                originalOpcode = 182 // invokevirtual
        )
        /**
         * userId is accepted to match the per-user variant's signature but does not change the
         * result.
         */
        fun getInstalledApplicationsAsUser(manager: PackageManager, flags: Int, userId: Int): List<ApplicationInfo> {
            manager.hashCode()
            return emptyList()
        }

        @JvmStatic
        @PrivacyMethodProxy(
                originalClass = PackageManager::class,
                originalMethod = "getInstalledPackagesAsUser",
                originalOpcode = 182 // invokevirtual
        )
        fun getInstalledPackagesAsUser(manager: PackageManager, flags: Int, userId: Int): List<PackageInfo> {
            manager.hashCode()
            return emptyList()
        }

        /**
         * An invokestatic original has no receiver, so the parameters are exactly the static
         * call's arguments: Settings.System.getString(resolver, name) maps to
         * getStringSystem(resolver, name).
         */
        @JvmStatic
        @PrivacyMethodProxy(
                originalClass = Settings.System::class,
                originalMethod = "getString",
                originalOpcode = 184 // invokestatic
        )
        fun getStringSystem(contentResolver: ContentResolver?, type: String?): String? {
            // A null resolver skips the hash through the safe call; the declared String? result is
            // always the empty string here, never null.
            contentResolver?.hashCode()
            return ""
        }


        @JvmStatic
        @PrivacyMethodProxy(
                originalClass = Settings.Secure::class,
                originalMethod = "getString",
                originalOpcode = 184 // invokestatic
        )
        /**
         * Unlike getStringSystem, this proxy declares a non-null String, so
         * Settings.Secure.getString callers receive an empty string for every setting name,
         * including ones that exist.
         */
        fun getString(contentResolver: ContentResolver?, type: String?): String {
            contentResolver?.hashCode()
            return ""
        }

        @JvmStatic
        @PrivacyMethodProxy(
                originalClass = WifiInfo::class,
                originalMethod = "getSSID",
                originalOpcode = 182 // invokevirtual
        )
        /**
         * The three WifiInfo proxies share one shape: touch the instance, then return an empty
         * string whatever the connection state.
         */
        fun getSSID(manager : WifiInfo): String {
            manager.hashCode()
            return ""
        }

        @JvmStatic
        @PrivacyMethodProxy(
                originalClass = WifiInfo::class,
                originalMethod = "getBSSID",
                originalOpcode = 182 // invokevirtual
        )
        fun getBSSID(manager : WifiInfo): String {
            manager.hashCode()
            return ""
        }

        @JvmStatic
        @PrivacyMethodProxy(
                originalClass = WifiInfo::class,
                originalMethod = "getMacAddress",
                originalOpcode = 182 // invokevirtual
        )
        fun getMacAddress(manager : WifiInfo): String {
            manager.hashCode()
            return ""
        }

        @JvmStatic
        @PrivacyMethodProxy(
                originalClass = NetworkInterface::class,
                originalMethod = "getHardwareAddress",
                originalOpcode = 182 // invokevirtual
        )
        fun getHardwareAddress(manager : NetworkInterface): ByteArray {
            manager.hashCode()
            // A one-element array holding a zero byte is returned rather than an empty one, so
            // reading element 0 succeeds, while any longer read goes out of bounds.
            return ByteArray(1)
        }

        @JvmStatic
        @PrivacyMethodProxy(
                originalClass = BluetoothAdapter::class,
                originalMethod = "getAddress",
                originalOpcode = 182 // invokevirtual
        )
        fun getAddress(manager : BluetoothAdapter): String {
            manager.hashCode()
            // The Bluetooth adapter address is likewise replaced by an empty string.
            return ""
        }
    }

}
