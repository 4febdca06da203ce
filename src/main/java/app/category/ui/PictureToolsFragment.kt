/*
 * Hosts a Compose screen inside a fragment that lists tool screens as coloured cards in a
 * two-column grid. onCreateView builds a ComposeView whose content is what ItemsScreenSurface
 * returns for this fragment, wrapped in MaterialTheme. ToolList builds the card list and passes
 * it, with the fragment, to ItemsGridBuilder as the grid content. Most cards start an activity
 * through open; the notebook card runs OpenNotebookAction, and the photo-style card adds an extra.
 * PreviewCard draws the heading text and ToolCard draws one card from a ToolItem.
 */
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
import com.base.toolslibrary.activity.ConversionActivity
import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.FirstEditPageActivity
import com.base.toolslibrary.activity.EatActivity
import com.base.toolslibrary.activity.LedActivity
import com.base.toolslibrary.activity.LevelActivity
import com.base.toolslibrary.activity.Utf8Activity
import com.base.toolslibrary.activity.biaoqing.BiaoQingActivity
import com.base.toolslibrary.activity.dianfei.ElectricalAppliancesActivity
import com.base.toolslibrary.activity.dianfei.ElectricityPriceActivity
import com.base.toolslibrary.activity.dianfei.ShengDianActivity
import com.base.toolslibrary.activity.fangda.FangDaImgActivity
import com.ralrobex.pic_toolslibrary.PicToolsMainActivity
import com.ralrobex.scanlibrary.camera.CardScanActivity
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity
import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity
import com.ralrobex.scanlibrary.img.ImageSourceActivity
import com.ralrobex.scanlibrary.img.SDSourcesActivity

/**
 * 工具: a grid of the tool screens, one card each.
 */
class PictureToolsFragment : Fragment() {

    /**
     * A card's label, its background colour and the action run when it is tapped; equality of two
     * items compares the lambda by identity.
     */
    data class ToolItem(val title: String, val color: Color, val onClick: () -> Unit)

    /**
     * requireContext throws unless the fragment is attached, so the ComposeView can only be built
     * while it is.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            /**
             * ItemsScreenSurface is given the fragment, and its result is invoked at once inside
             * MaterialTheme, so everything it draws picks up the Material 3 theme defaults.
             */
            setContent { MaterialTheme { ItemsScreenSurface(this@PictureToolsFragment)() } }
        }

    @Composable
    fun ToolList() {
        // The list and its click lambdas are built anew on every recomposition of ToolList,
        // because nothing remembers them.
        val tools = listOf(
            ToolItem("笔记本", Color(0xFF5C6BC0), OpenNotebookAction(this)),
            ToolItem("分类涂色", Color(0xFFFB9D6D)) { open(ImageCategoryActivity::class.java) },
            ToolItem("图片工具", Color(0xFF43A047)) { open(PicToolsMainActivity::class.java) },
            ToolItem("照片编辑", Color(0xFFD81B60)) { open(FirstEditPageActivity::class.java) },
            ToolItem("识物相机", Color(0xFF1E88E5)) { open(NewCameraMagnifygActivity::class.java) },
            ToolItem("拍照风格", Color(0xFF7E57C2)) {
                // Unlike the cards that go through open, this one puts viewFromType set to 9 on
                // the intent for SpyglassToolsActivity to read.
                startActivity(Intent(requireContext(), SpyglassToolsActivity::class.java).putExtra("viewFromType", 9))
            },
            ToolItem("通行证识别", Color(0xFF00897B)) { open(CardScanActivity::class.java) },
            ToolItem("图片恢复", Color(0xFF8E24AA)) { open(ImageSourceActivity::class.java) },
            ToolItem("视频恢复", Color(0xFF6D4C41)) { open(SDSourcesActivity::class.java) },
            ToolItem("LED字幕", Color(0xFFE53935)) { open(LedActivity::class.java) },
            ToolItem("URL编码", Color(0xFF3949AB)) { open(Utf8Activity::class.java) },
            ToolItem("单位换算", Color(0xFF00ACC1)) { open(ConversionActivity::class.java) },
            ToolItem("今天吃什么", Color(0xFFFB8C00)) { open(EatActivity::class.java) },
            ToolItem("水平仪", Color(0xFF7CB342)) { open(LevelActivity::class.java) },
            ToolItem("表情", Color(0xFFF06292)) { open(BiaoQingActivity::class.java) },
            ToolItem("电费计算", Color(0xFF546E7A)) { open(ElectricityPriceActivity::class.java) },
            ToolItem("家电功率", Color(0xFF5D4037)) { open(ElectricalAppliancesActivity::class.java) },
            ToolItem("省电", Color(0xFF2E7D32)) { open(ShengDianActivity::class.java) },
            ToolItem("图片放大", Color(0xFFAD1457)) { open(FangDaImgActivity::class.java) },
        )
        // With 16 dp of grid padding and 8 dp of padding on each card, neighbouring cards sit 8 +
        // 8 = 16 dp apart, and the outer cards sit 16 + 8 = 24 dp from the grid's edge.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            contentPadding = PaddingValues(16.dp),
            content = ItemsGridBuilder(tools, this)
        )
    }

    /**
     * Starts the given screen with a bare intent. Both requireContext and the fragment's
     * startActivity throw if the fragment is not attached.
     */
    private fun open(screen: Class<*>) = startActivity(Intent(requireContext(), screen))

    /**
     * Draws only the bold 26 sp heading text with 8 dp padding; it has no card and keeps no state.
     */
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
        // clickable comes after padding in the modifier chain, so the 8 dp margin around the card
        // does not react to taps. The 72 dp height is set both here and on the inner Box, so the
        // label centres over the full card height.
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

/**
 * Because the heading composable is a property of an object, its lambda is created once and
 * shared, not rebuilt on each composition that reads it.
 */
internal object PictureToolsSingletons {
    /** The heading line above the tool cards. */
    val fullSpanItem: @Composable LazyGridItemScope.() -> Unit = {
        Text(text = "全部工具", modifier = Modifier.padding(8.dp), color = Color(0xFF666666), fontSize = 16.sp)
    }
}
