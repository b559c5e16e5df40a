/*
 * Shows a screen titled by R.string.more that holds one tappable gray text row. Tapping the row
 * opens the account unregistration screen.
 */
package com.fentenor.pupu.kt.ui

import android.content.Intent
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
import com.fentenor.pupu.ui.account.UnregisterAccountActivity

class AccountMoreActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppBar(titleResId = R.string.more) {
                // clickable comes before padding, so the click target covers the full-width row
                // including its 16 dp side padding. heightIn caps the row at 48 dp but sets no
                // minimum, so the row is only as tall as its text.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { openUnregisterActivity() }
                        .padding(horizontal = 16.dp)
                        .heightIn(max = 48.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    Text(
                        text = stringResource(id = R.string.label_unregister_account),
                        color = colorResource(id = R.color.gray_a4a4a4)
                    )
                }
            }
        }
    }

    private fun openUnregisterActivity() {
        // Starts UnregisterAccountActivity with an explicit intent carrying no extras. This
        // activity is not finished, so it stays on the back stack beneath the new one.
        startActivity(Intent(this, UnregisterAccountActivity::class.java))
    }
}
