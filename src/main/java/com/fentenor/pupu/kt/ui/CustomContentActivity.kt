/*
 * Shows a settings screen where one switch turns custom content on or off and, while it is on,
 * lists option rows under it. The view model's isFilterEnabled and optionItems flows drive the
 * composable, and the switch writes back through setFilterEnabled. Events on eventFlow become
 * launches of the matching preference activity. Options are reloaded on every resume.
 */
package com.fentenor.pupu.kt.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import com.fentenor.pupu.R
import com.fentenor.pupu.ui.profile.PUAgePreferenceActivity
import com.fentenor.pupu.ui.profile.PUExplorePreferenceActivity
import com.fentenor.pupu.ui.profile.PUDistancePreferenceActivity
import com.fentenor.pupu.ui.profile.PUSexPreferenceActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class CustomContentActivity : KtBaseActivity() {
    @Composable
    fun CustomContentSetting(
        modifier: Modifier = Modifier,
        isCustomContent: Boolean,
        isCustomContentOnChange: (Boolean) -> Unit,
        itemList: List<CustomContentViewModel.OptionItem>,
    ) {
        Box(modifier) {
            Column(Modifier.padding(horizontal = 16.dp)) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(id = R.string.preference_wording_1),
                    fontSize = 12.sp,
                    color = colorResource(id = R.color.pu_text_package),
                )
                Spacer(modifier = Modifier.height(8.dp))
                SelectableItem(
                    namResId = R.string.explore_preference,
                    isSelected = isCustomContent,
                    onSelectedChange = isCustomContentOnChange
                )
                // The option rows are only hidden while the switch is off; itemList itself is not
                // cleared.
                if (isCustomContent) {
                    itemList.forEach {
                        // The divider comes before each row, so it also separates the switch from
                        // the first row.
                        Divider(color = colorResource(id = R.color.pu_list_divider))
                        // Each row's value text and click handler come straight from its
                        // OptionItem; nothing here changes them.
                        SubFilterItem(nameResId = it.nameRes, it.valueRes, it.onClick)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel by viewModels<CustomContentViewModel> { CustomContentViewModel.Factory(application) }
        // Collection runs in lifecycleScope, so it lasts until the activity is destroyed.
        viewModel.eventFlow
            .onEach {
                // Open the preference page that matches the event
                val activityClass = when (it) {
                    CustomContentViewModel.Event.ExplorePreference -> PUExplorePreferenceActivity::class.java
                    CustomContentViewModel.Event.AgeRange -> PUAgePreferenceActivity::class.java
                    CustomContentViewModel.Event.PositionPreference -> PUDistancePreferenceActivity::class.java
                    CustomContentViewModel.Event.GenderPreference -> PUSexPreferenceActivity::class.java
                }
                startActivity(Intent(this, activityClass))
            }.launchIn(this.lifecycleScope)

        setContent {
            Page(titleRes = R.string.explore_preference_setting) {
                val isCustomContent by viewModel.isFilterEnabled.collectAsState()
                val itemList by viewModel.optionItems.collectAsState()
                CustomContentSetting(
                    modifier = Modifier.padding(it),
                    isCustomContent = isCustomContent,
                    isCustomContentOnChange = viewModel::setFilterEnabled,
                    itemList = itemList
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // onCreate creates the view model with its factory before the first resume, so this lookup
        // without a factory returns that same stored instance.
        viewModels<CustomContentViewModel>().value.loadOptions()
    }
}
