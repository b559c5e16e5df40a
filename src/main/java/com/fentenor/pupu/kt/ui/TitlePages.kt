package com.fentenor.pupu.kt.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** The settings screens' frame: a title bar of titleResId above the content. */
@Composable
fun AppBar(@StringRes titleResId: Int, content: @Composable () -> Unit) {
    TitleScaffold(titleResId) { Box(Modifier.padding(it)) { content() } }
}

/** A title bar of titleRes above the content, which gets the padding to keep clear of it. */
@Composable
fun TitleScaffold(@StringRes titleRes: Int, content: @Composable (PaddingValues) -> Unit) {
    Box(Modifier.fillMaxSize()) {
        content(PaddingValues(top = TITLE_HEIGHT))
        Box(
            Modifier.fillMaxWidth().height(TITLE_HEIGHT).background(Color.White),
            contentAlignment = Alignment.Center
        ) { Text(text = stringResource(id = titleRes)) }
    }
}

@Composable
fun Page(@StringRes titleRes: Int, content: @Composable (PaddingValues) -> Unit) =
    TitleScaffold(titleRes, content)

/** A row naming a setting, with an on/off mark; a tap flips it. */
@Composable
fun SwitchItem(@StringRes nameRes: Int, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        Modifier.fillMaxWidth().height(ITEM_HEIGHT).toggleable(checked, onValueChange = onCheckedChange),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(Modifier.weight(1f)) { Text(text = stringResource(id = nameRes)) }
        Box(Modifier.size(16.dp).background(if (checked) Color(0xFF4CAF50) else Color.LightGray))
    }
}

@Composable
fun SelectableItem(@StringRes namResId: Int, isSelected: Boolean, onSelectedChange: (Boolean) -> Unit) =
    SwitchItem(namResId, isSelected, onSelectedChange)

/** A row naming a filter and its current value; a tap opens its page. */
@Composable
fun SubFilterItem(@StringRes nameResId: Int, @StringRes valueResId: Int, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().height(ITEM_HEIGHT).clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(Modifier.weight(1f)) { Text(text = stringResource(id = nameResId)) }
        Text(text = stringResource(id = valueResId), color = Color.Gray)
    }
}

private val TITLE_HEIGHT = 48.dp
private val ITEM_HEIGHT = 48.dp
