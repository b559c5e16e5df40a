/*
 * Shows the notification settings screen in Compose. The activity gets its view model through Hilt
 * and collects the view model's notificationOn and notificationMute state flows. It passes those
 * values, along with the view model's two setters, into a content composable that holds no state.
 * A toggled switch calls the matching setter, and the screen recomposes whenever either flow
 * emits.
 */
package com.fentenor.pupu.kt.ui

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.fentenor.pupu.R

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationSettingActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModels() creates the instance lazily on first access; @AndroidEntryPoint makes Hilt
        // supply the factory, and the instance survives configuration changes.
        val viewModel by viewModels<NotificationSettingViewModel>()
        setContent {
            TitleScaffold(R.string.profile_notification) { paddingValues ->
                val isNotificationOn by viewModel.notificationOn.collectAsState()
                val isNotificationMute by viewModel.notificationMute.collectAsState()
                NotificationSettingContent(
                    paddingValues = paddingValues,
                    notificationOn = isNotificationOn,
                    notificationMute = isNotificationMute,
                    changeNotificationOn = viewModel::setNotificationOn,
                    changeNotificationMute = viewModel::setNotificationMute
                )
            }
        }
    }

    /**
     * Keeps no state of its own: what it draws comes only from the parameters, and switch changes
     * leave only through the two callbacks.
     */
    @Composable
    fun NotificationSettingContent(
        paddingValues: PaddingValues,
        notificationOn: Boolean,
        notificationMute: Boolean,
        changeNotificationOn: (Boolean) -> Unit,
        changeNotificationMute: (Boolean) -> Unit,
    ) {
        Box(modifier = Modifier.padding(paddingValues)) {
            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                SwitchItem(R.string.notification_on, notificationOn, changeNotificationOn)
                // The mute option is only offered while notifications are on.
                if (notificationOn) {
                    // The divider is drawn only between the two switches, so with notifications
                    // off the screen shows one switch, and the mute value is passed in but not
                    // shown.
                    Divider(color = colorResource(R.color.pu_list_divider))
                    SwitchItem(R.string.notification_mute, notificationMute, changeNotificationMute)
                }
            }
        }
    }
}
