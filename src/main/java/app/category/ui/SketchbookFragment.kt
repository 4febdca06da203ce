/*
 * Builds the category sketchbook screen of a fragment entirely in Jetpack Compose. onCreateView
 * hosts a ComposeView whose content comes from SurfaceContent, which is given the fragment itself.
 * CategoryGrid fixes six category items and four sketchbook items, splits each list into pairs,
 * and passes both lists, with the current day of the year, to CategoryListBuilder as the content
 * of a LazyColumn under a Scaffold with the top bar. The build functions wrap each item in a copy
 * whose onClick is replaced by an action bound to this fragment. The right-hand variants put a
 * weighted Spacer first, so inside FeatureCardRow the card lands at the row's end, while
 * DailySketchCard picks one SecretGarden asset by its mode and starts ColoringBookActivity with it
 * on tap.
 */
package app.category.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmarks
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import coil.compose.AsyncImage
import coil.request.ImageRequest
import android.content.Intent
import cn.hzw.doodledemo.new_color.activity.ColoringBookActivity
import java.time.LocalDate
import com.guiyaqiu.outlinemaster.R

/**
 * 分类速写本 Fragment
 */
class SketchbookFragment : Fragment() {

    /**
     * Returns a ComposeView instead of inflating a layout, so the whole screen is defined inside
     * setContent.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext throws IllegalStateException when the fragment is not attached;
        // onCreateView only runs while it is attached, so the context is available here.
        return ComposeView(requireContext()).apply {
            // MATCH_PARENT in both directions lets the Compose tree fill whatever container the
            // fragment is placed in.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setContent {
                MaterialTheme {
                    // SurfaceContent receives the fragment instance, and its result is invoked
                    // here as composable content, wrapped in the default MaterialTheme.
                    SurfaceContent(this@SketchbookFragment)()
                }
            }
        }
    }

    /** 顶部标题栏 */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun TopBar() {
        // topAppBarColors overrides only the container colour, setting it to white; the other bar
        // colours keep the Material 3 defaults of the surrounding theme.
        TopAppBar(
            title = {
                Text(
                    text = "分类速写本",
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Bold,
                    color = Color(0xFF333333)
                )
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = Color.White
            ),
            actions = {
                IconButton(onClick = { }) {
                    Icon(
                        imageVector = Icons.Filled.Bookmarks,
                        contentDescription = "模板",
                        tint = Color(0xFF5C6BC0),
                        modifier = Modifier.size(28.dp)
                    )
                }
            }
        )
    }

    /** 区块标题 */
    @Composable
    fun SectionTitle(title: String) {
        // Uses 16sp medium grey text, smaller and lighter than the 20sp bold TitleText.
        Text(
            text = title,
            color = Color(0xFF444444),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }

    /** 分类与速写本列表页面 */
    @Composable
    fun CategoryGrid() {
        // 分类卡片，每行两个
        val categoryRows = listOf(
            CategoryItem(
                title = "卡通",
                iconRes = R.drawable.ic_katong,
                backgroundColor = Color(0xFFFACB63)
            ),
            CategoryItem(
                title = "鲜花",
                iconRes = R.drawable.ic_xianhua,
                backgroundColor = Color(0xFF9E8CFA)
            ),
            CategoryItem(
                title = "动物",
                iconRes = R.drawable.ic_dongwu,
                backgroundColor = Color(0xFFFB9D6D)
            ),
            CategoryItem(
                title = "食物",
                iconRes = R.drawable.ic_shiwu,
                backgroundColor = Color(0xFF73CEFD)
            ),
            CategoryItem(
                title = "交通",
                iconRes = R.drawable.ic_jiaotong,
                backgroundColor = Color(0xFFB2DC65)
            ),
            CategoryItem(
                title = "自然",
                iconRes = R.drawable.ic_ziran,
                backgroundColor = Color(0xFF9EBCFF)
            )
        ).chunked(2)

        // 速写本卡片，每行两个
        val sketchbookRows = listOf(
            SketchbookItem(
                title = "水果",
                imageRes = R.drawable.ic_shuiguo,
                containerColor = Color(0xFFD4F7F5),
                tagColor = Color(0xFF5EFEF7)
            ),
            SketchbookItem(
                title = "字母",
                imageRes = R.drawable.ic_zimu,
                containerColor = Color(0xFFFBE5E2),
                tagColor = Color(0xFFF2897B)
            ),
            SketchbookItem(
                title = "数字",
                imageRes = R.drawable.ic_shuzi,
                containerColor = Color(0xFFF9F4CF),
                tagColor = Color(0xFFE3CF38)
            ),
            SketchbookItem(
                title = "曼荼罗",
                imageRes = R.drawable.ic_mantuolio,
                containerColor = Color(0xFFE1F8D9),
                tagColor = Color(0xFF63C840)
            )
        ).chunked(2)

        // The Scaffold's paddingValues keep the list below the top bar. Padding is applied before
        // background, so the white fill covers only the list area. dayOfYear ranges from 1 to 366
        // and is read again whenever CategoryGrid recomposes.
        Scaffold(
            topBar = { TopBar() }
        ) { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .background(Color.White),
                contentPadding = PaddingValues(horizontal = 20.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                // chunked(2) turns the six categories into three rows of two. An odd count would
                // leave a last row holding one card, aligned to the start.
                // Each chunk holds one or two items. Two cards at a fixed 160dp make
                // 320dp, so with 20dp of side padding the row fits widths of 360dp or
                // more.
                // The daily card shows a different sketchbook each day.
                content = CategoryListBuilder(categoryRows, sketchbookRows, this, LocalDate.now().dayOfYear)
            )
        }
    }

    /** 分类卡片 */
    @Composable
    fun CategoryCard(
        item: CategoryItem
    ) {
        // width(160) comes before padding(horizontal = 7), so each card reserves 160dp in its row,
        // but its coloured shape and click area span 160 − 2×7 = 146dp, leaving 7dp of clear space
        // on both sides.
        Surface(
            modifier = Modifier
                .width(160.dp)
                .height(80.dp)
                .padding(horizontal = 7.dp)
                .clickable(onClick = item.onClick),
            shape = RoundedCornerShape(10.dp),
            color = item.backgroundColor
        ) {
            // Both this Row and the Surface call item.onClick, so whichever one receives a tap
            // runs the same action. The 20dp side padding leaves 106dp of the 146dp surface;
            // SpaceBetween puts the title at the start and the 50dp icon at the end, which leaves
            // 56dp for the title.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(onClick = { item.onClick() })
                    .padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 卡片标题
                Text(
                    text = item.title,
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // Coil accepts a drawable resource id as data. ContentScale.Fit keeps the icon's
                // aspect ratio inside the 50×60dp box, and crossfade fades the icon in once it has
                // loaded.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(item.iconRes)
                        .crossfade(true)
                        .build(),
                    contentDescription = item.title,
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .size(width = 50.dp, height = 60.dp)
                )
            }
        }
    }

    /** 速写本项数据 */
    data class SketchbookItem(
        val title: String,
        val imageRes: Int,
        val containerColor: Color,
        val tagColor: Color,
        val onClick: () -> Unit = NoOpAction
    )

    /** 速写本卡片 */
    @Composable
    fun SketchbookCard(
        item: SketchbookItem
    ) {
        /**
         * No height is set, so the card's height follows its content: 8 + 80 + 10 + 40 + 8 =
         * 146dp. That makes it roughly square with the 146dp visible width left by the 7dp side
         * padding.
         */
        Card(
            modifier = Modifier
                .width(160.dp)
                .padding(horizontal = 7.dp)
                .clickable(onClick = item.onClick),
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(containerColor = item.containerColor),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
        ) {
            // The 8dp padding leaves 146 − 16 = 130dp of width for the image. As in CategoryCard,
            // both the Card and this Column call item.onClick.
            Column(
                modifier = Modifier
                    .padding(8.dp)
                    .clickable(onClick = { item.onClick() }),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // ContentScale.Crop fills the whole 130×80dp area and cuts off any overflow, and
                // clip rounds the image's corners to the card's 10dp radius.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(item.imageRes)
                        .crossfade(true)
                        .build(),
                    contentDescription = item.title,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .height(80.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(10.dp)),
                )
                Spacer(modifier = Modifier.height(10.dp))
                // 标签（80×40 居中）
                Surface(
                    shape = CircleShape,
                    color = item.tagColor
                ) {
                    // CircleShape rounds each corner by half the shorter side, so on this 80×40dp
                    // box it draws a pill with fully round ends rather than a circle.
                    Box(
                        modifier = Modifier
                            .size(width = 80.dp, height = 40.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = item.title,
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            }
        }
    }

    /** 区块标题 */
    @Composable
    fun TitleText(text: String) {
        // Uses 20sp bold text, the larger of the two heading styles in this class.
        Text(text = text, color = Color(0xFF333333), fontSize = 20.sp, fontWeight = FontWeight.Bold)
    }

    /** 今日任务: one colouring picture a day, picked by mode (the day); a tap colours it. */
    @Composable
    fun DailySketchCard(mode: Int) {
        // The context comes from the composition and is used both to read assets and to build the
        // Intent.
        val context = LocalContext.current
        // AssetManager.list may return null, which orEmpty turns into an empty array. The
        // directory is listed again on every recomposition.
        val pictures = context.assets.list("SecretGarden").orEmpty()
        // With no pictures, the composable returns before emitting anything. The card is then
        // absent from the layout, and the modulo below never sees a size of zero.
        if (pictures.isEmpty()) return
        // floorMod keeps the index between 0 and size − 1, even for a negative mode. For example,
        // with 12 pictures, mode 45 picks index 9 and mode −1 picks index 11.
        val picture = "SecretGarden/" + pictures[Math.floorMod(mode, pictures.size)]
        Surface(
            modifier = Modifier.fillMaxWidth().height(96.dp).clickable {
                startActivity(Intent(context, ColoringBookActivity::class.java).putExtra("bigpic", "assets://$picture"))
            },
            shape = RoundedCornerShape(16.dp),
            color = Color(0xFF9EBCFF)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(horizontal = 20.dp)) {
                Text(text = "今日涂色", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
                // The weighted Spacer takes all leftover width, pushing the 80dp preview to the
                // card's end.
                Spacer(modifier = Modifier.weight(1f))
                AsyncImage(model = "file:///android_asset/$picture", contentDescription = "今日涂色", modifier = Modifier.size(80.dp))
            }
        }
    }

    /** A row of one or two cards: the first at the start, the second pushed to the end. */
    @Composable
    fun FeatureCardRow(first: @Composable RowScope.() -> Unit, second: (@Composable RowScope.() -> Unit)?) {
        // fillMaxWidth gives the row the full list width, so a weighted Spacer inside the second
        // slot can push that card to the end. When second is null, the row holds only the first
        // card, at the start.
        Row(modifier = Modifier.fillMaxWidth()) {
            first()
            // second is invoked with this Row's scope as its receiver, which is what lets its
            // Spacer use weight.
            second?.invoke(this)
        }
    }

    /** The card of a category at the start of its row; a tap opens that category. */
    fun buildLeftSketchbookItem(item: CategoryItem): @Composable RowScope.() -> Unit =
        { CategoryCard(item.copy(onClick = CategoryClickAction(this@SketchbookFragment, item))) }

    /** The card of a sketchbook at the start of its row; a tap opens that sketchbook. */
    fun buildLeftSketchbookItem(item: SketchbookItem): @Composable RowScope.() -> Unit =
        { SketchbookCard(item.copy(onClick = OpenClassifyAction(this@SketchbookFragment, item))) }

    /** The card of a category at the end of its row. */
    fun buildRightSketchbookItem(item: CategoryItem): @Composable RowScope.() -> Unit =
        { Spacer(Modifier.weight(1f)); buildLeftSketchbookItem(item)() }

    /** The card of a sketchbook at the end of its row. */
    fun buildRightSketchbookItem(item: SketchbookItem): @Composable RowScope.() -> Unit =
        { Spacer(Modifier.weight(1f)); buildLeftSketchbookItem(item)() }

    /** 分类卡片数据 */
    data class CategoryItem(
        val title: String,
        val iconRes: Int,
        val backgroundColor: Color,
        val onClick: () -> Unit = EmptyAction
    )
}
