/*
 * Renders one item's title as composable content, and no other field of the item is read.
 */
package app.category.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Draws the item title as white, semi-bold text.
 */
internal class TitleTextContent(
    private val item: SketchbookFragment.SketchbookItem,
) {

    @Composable
    operator fun invoke() {
        // The colour and size are fixed here instead of coming from the theme. The padding adds
        // 24dp on each side and 2dp above and below, so the text gets 48dp of extra width.
        Text(
            text = item.title,
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 2.dp),
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.W600,
        )
    }
}
