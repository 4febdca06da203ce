/*
 * Supplies the content lambda for a lazy list, emitting single fixed entries around two repeated
 * sections of card rows. Each inner list in groups or items becomes one FeatureCardRow: its first
 * element is built as the left card and an optional second element as the right card. The mode
 * value reaches only the daily card. No state is kept between calls, so invoking the builder again
 * re-emits the same structure from the same lists.
 */
package app.category.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Builds the lazy list in a fixed order: header with the daily card, the category header, one row per
 * group, a centred hint, the offline header, then one row per items entry.
 */
internal class CategoryListBuilder(
    private val groups: List<List<SketchbookFragment.CategoryItem>>,
    private val items: List<List<SketchbookFragment.SketchbookItem>>,
    private val screen: SketchbookFragment,
    private val mode: Int,
) : (LazyListScope) -> Unit {

    /**
     * Entries appear in the order the item and items calls are made here, so reordering these
     * calls reorders the screen.
     */
    override fun invoke(listScope: LazyListScope) {
        listScope.item {
            Column(modifier = Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 5.dp)) {
                screen.DailySketchCard(mode = mode)
                Text(
                    text = "今日任务",
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.padding(start = 6.dp, bottom = 0.dp),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.Cursive
                )
            }
        }
        // The header object is created and then invoked at once inside the item lambda.
        listScope.item { CategoryHeaderItem(screen, 1)() }
        // One lazy entry is added per group, so three groups give three rows.
        listScope.items(
            count = groups.size,
        ) { index ->
            val group = groups[index]
            // Calling group.first() throws on an empty inner list, so every group needs at least
            // one element. A one-element group gets a null right card, and elements past index 1
            // are never shown.
            screen.FeatureCardRow(
                first = screen.buildLeftSketchbookItem(group.first()),
                second = group.getOrNull(1)?.let(screen::buildRightSketchbookItem),
            )
        }
        listScope.item {
            Text(
                text = "点击分类 即可开始涂色",
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 8.dp),
                textAlign = TextAlign.Center,
            )
        }
        // The offline header is built and invoked in the same way as the category header.
        listScope.item { OfflineHeaderItem(screen, 2)() }
        listScope.items(
            count = items.size,
        ) { index ->
            val row = items[index]
            // Items rows are paired the same way as group rows, so each row also needs at least
            // one element.
            screen.FeatureCardRow(
                first = screen.buildLeftSketchbookItem(row.first()),
                second = row.getOrNull(1)?.let(screen::buildRightSketchbookItem),
            )
        }
    }
}
