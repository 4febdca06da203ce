package app.category.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import cn.hzw.doodledemo.ImageCategoryActivity

/**
 * 工具: a grid of the tool screens, one card each.
 */
class PictureToolsFragment : Fragment() {

    data class ToolItem(val title: String, val color: Color, val onClick: () -> Unit)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { MaterialTheme { ItemsScreenSurface(this@PictureToolsFragment)() } }
        }

    @Composable
    fun ToolList() {
        val tools = listOf(
            ToolItem("笔记本", Color(0xFF5C6BC0), OpenNotebookAction(this)),
            ToolItem("分类涂色", Color(0xFFFB9D6D)) { startActivity(Intent(requireContext(), ImageCategoryActivity::class.java)) },
        )
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            contentPadding = PaddingValues(16.dp),
            content = ItemsGridBuilder(tools, this)
        )
    }

    @Composable
    fun PreviewCard() {
        Text(
            text = "工具箱",
            modifier = Modifier.padding(8.dp),
            color = Color(0xFF434343),
            fontSize = 26.sp,
            fontWeight = FontWeight.Bold
        )
    }

    @Composable
    fun ToolCard(item: ToolItem) {
        Card(
            modifier = Modifier.padding(8.dp).fillMaxWidth().height(72.dp).clickable(onClick = item.onClick),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = item.color)
        ) {
            Box(Modifier.fillMaxWidth().height(72.dp), contentAlignment = Alignment.Center) {
                Text(text = item.title, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Medium)
            }
        }
    }
}

/** The preview card spans the whole first line of the grid. */
internal val PreviewItemSpan = ItemIdMapper

internal object PictureToolsSingletons {
    /** The heading line above the tool cards. */
    val fullSpanItem: @Composable LazyGridItemScope.() -> Unit = {
        Text(text = "全部工具", modifier = Modifier.padding(8.dp), color = Color(0xFF666666), fontSize = 16.sp)
    }
}
