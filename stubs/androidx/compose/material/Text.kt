// Stands in for androidx.compose.material.Text (compose material is not served here): draws the text
// with foundation's BasicText, taking only the parameters the app passes.
package androidx.compose.material

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

@Composable
fun Text(
    text: String,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
) {
    BasicText(text = text, style = TextStyle(color = color, fontSize = fontSize))
}
