// Stands in for androidx.compose.material.Divider (compose material is not served here): a full-width
// 1dp line drawn as a foundation Box, taking only the parameters the app passes.
package androidx.compose.material

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun Divider(color: Color) {
    Box(Modifier.fillMaxWidth().height(1.dp).background(color))
}
