/*
 * Exposes the stored push status as two StateFlows and writes each choice back through save, which
 * updates the preference and both flows together.
 */
package com.fentenor.pupu.kt.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.fentenor.pupu.util.PreferenceHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Push settings, kept as "notificationStatus" in the default preferences, which the push receiver
 * reads: 0 on with sound (also when unset), 1 on and muted, 2 off.
 */
class NotificationSettingViewModel(application: Application) : AndroidViewModel(application) {

    private val preferences = PreferenceHelper.getDefaultPreferences(application)
    private val status: Int
        get() = preferences.getInt(KEY, 0)

    /**
     * The status is read once, at creation. For example, a stored status of 1 gives on=true and
     * mute=true.
     */
    private val onState = MutableStateFlow(status != OFF)
    private val muteState = MutableStateFlow(status == MUTED)

    val notificationOn: StateFlow<Boolean> = onState
    val notificationMute: StateFlow<Boolean> = muteState

    fun setNotificationOn(on: Boolean) {
        // Turning on keeps an existing mute: if muted before it writes 1, otherwise 0. Turning off
        // writes 2 and clears mute, so a later turn-on writes 0.
        save(if (!on) OFF else if (muteState.value) MUTED else 0)
    }

    fun setNotificationMute(mute: Boolean) {
        // Both choices leave notifications on: false writes 0 and true writes 1.
        save(if (mute) MUTED else 0)
    }

    private fun save(value: Int) {
        preferences.edit().putInt(KEY, value).apply()
        onState.value = value != OFF
        muteState.value = value == MUTED
    }

    private companion object {
        const val KEY = "notificationStatus"
        const val MUTED = 1
        const val OFF = 2
    }
}
