/*
 * Shows a screen titled by R.string.profile_info with one gray text row. Tapping the row opens a
 * fixed web address.
 */
package com.fentenor.pupu.kt.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fentenor.pupu.R
import com.fentenor.pupu.util.IntentUtil

class AppInfoActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppBar(titleResId = R.string.profile_info) {
                // The modifier order matches the more screen: clickable before padding makes the
                // whole width, including the horizontal padding, respond to taps, and the height
                // is capped at 48 dp.
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .clickable { openBeianWebsite() }
                    .padding(horizontal = 16.dp)
                    .heightIn(max = 48.dp),
                    contentAlignment = Alignment.CenterStart) {
                    Text(
                        text = stringResource(id = R.string.profile_info_code),
                        color = colorResource(id = R.color.gray_a4a4a4)
                    )
                }
            }
        }
    }

    private fun openBeianWebsite() {
        // The address is hard-coded and the intent comes from IntentUtil.getViewIntent.
        // startActivity is called directly, so if no installed app can handle that intent, Android
        // throws ActivityNotFoundException here.
        startActivity(IntentUtil.getViewIntent("https://beian.miit.gov.cn"))
    }
}
