/*
 * Shows a home screen of drawing and photo tools, and opens the chosen tool's activity when a tile
 * is tapped. The fragment's view is a ComposeView that fills its parent and renders, inside
 * MaterialTheme, the composable that CategoryScreenSurface returns for this fragment.
 * FeatureScreen builds a fixed list of six FeatureItem entries and lays them out on a full-screen
 * background: a white card with a heading, a tagline and a two-column grid. The grid's cells come
 * from CategoryGridBuilder, which receives that list and this fragment. FeatureItemCard draws one
 * tile and, on a click, picks the activity to start by matching the item's title.
 */
package app.category.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment

import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

import cn.hzw.doodledemo.ToolsMainActivity

import com.base.toolslibrary.activity.draw.DrawActivity
import com.base.toolslibrary.draw.Drawing3Activity
import com.ralrobex.pic_toolslibrary.ToolsPictureBlurActivity
import com.ralrobex.pic_toolslibrary.ToolsWaterMarkActivity
import com.guiyaqiu.outlinemaster.R

class HomeFragment : Fragment() {
    /**
     * Returns a Compose host view rather than inflating a layout, so the whole screen is defined
     * in Compose.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            // MATCH_PARENT on both axes makes the Compose content take all the space the container
            // gives the fragment.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setContent {
                MaterialTheme {
                    // The extra pair of parentheses invokes the value returned by
                    // CategoryScreenSurface(this@HomeFragment). Passing the fragment gives that
                    // code access to it.
                    CategoryScreenSurface(this@HomeFragment)()
                }
            }
        }
    }

    // Data class for feature item
    data class FeatureItem(
        val title: String,
        val titleColor: Color,
        val backgroundColor: Color,
        val titleBackgroundUrl: String,
        val iconRes: Int,
        val onClick: () -> Unit = EmptyUnitAction
    )

    @Composable
    fun FeatureScreen() {
        /**
         * The list is built in the composable body without remember, so it is rebuilt on every
         * recomposition of FeatureScreen. None of the entries sets onClick, so each keeps the
         * default EmptyUnitAction. Titles here must match the branches in FeatureItemCard exactly,
         * because taps are routed by title.
         */
        val featureList = listOf(
            FeatureItem(
                title = "画板",
                titleColor = Color(0xFFB87F32), // Brownish
                backgroundColor = Color(0xFFF9F4CF), // Light Yellow
                titleBackgroundUrl = "https://lanhu-oss-2537-2.lanhuapp.com/SketchPng7d90f415f7af83c5c967a9363988a33cdcdd070622feacdd839f0e9d961e29b5",
                iconRes = R.drawable.ic_huaban
            ),
            FeatureItem(
                title = "照片绘画",
                titleColor = Color(0xFFBB6A71), // Pinkish
                backgroundColor = Color(0xFFFBE5E2), // Light Pink
                titleBackgroundUrl = "https://lanhu-oss-2537-2.lanhuapp.com/SketchPngdfc5c55db52945a702f36d81a825b8fb18cb74b761e2a5de7bf3eaa18c1db677",
                iconRes = R.drawable.ic_zhaopian
            ),
            FeatureItem(
                title = "跟图绘画",
                titleColor = Color(0xFF71A25F), // Greenish
                backgroundColor = Color(0xFFE1F8D9), // Light Green
                titleBackgroundUrl = "https://lanhu-oss-2537-2.lanhuapp.com/SketchPngefd106d5d3c0b1a6b1d6eed22b5d45a0f4a37392997e7a0a8d401f4c8db01aec",
                iconRes = R.drawable.ic_gentu
            ),
            FeatureItem(
                title = "形状绘画",
                titleColor = Color(0xFF4FA6A4), // Teal
                backgroundColor = Color(0xFFD4F7F5), // Light Teal
                titleBackgroundUrl = "https://lanhu-oss-2537-2.lanhuapp.com/SketchPng6e9a29c615c15213f01157e8324d6882e4ee5c5a8685914e9d45f641ac6a6ee5",
                iconRes = R.drawable.ic_xingzhuang
            ),
            FeatureItem(
                title = "添加水印",
                titleColor = Color(0xFF6391F9), // Blue
                backgroundColor = Color(0xFFCEDDFF), // Light Blue
                titleBackgroundUrl = "https://lanhu-oss-2537-2.lanhuapp.com/SketchPng5d1cc3789dc0c33b95fb987bf51021964f6c597b0b8152be669355a3846bdf40",
                iconRes = R.drawable.ic_tianjia_shuiyin
            ),
            FeatureItem(
                title = "马赛克",
                titleColor = Color(0xFFFB8143), // Orange
                backgroundColor = Color(0xFFFFDAC7), // Light Orange
                titleBackgroundUrl = "https://lanhu-oss-2537-2.lanhuapp.com/SketchPng8e0c4e3731aa5a3bfa8d087334a7903900fbab6a9db6897887a4eff93f489988",
                iconRes = R.drawable.ic_mask
            )
        )

        // Background of the whole screen
        Box(
            modifier = Modifier
                .fillMaxSize()
                .paint(painterResource(id = R.drawable.frog_background), contentScale = ContentScale.Crop)
        ) {
            // The 130dp top padding keeps the card below the top of the background image. The 20dp
            // side padding insets the card from the screen edges.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 20.dp, top = 130.dp, end = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // fillMaxWidth fills the padded column, so the card is the screen width minus
                // 40dp.
                Card(
                    modifier = Modifier
                        .fillMaxWidth(),
                    shape = RoundedCornerShape(30.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = Color.White
                    ),
                    elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
                ) {
                    // This inner column gives the heading, tagline and grid 21dp side and 20dp top
                    // and bottom margins inside the rounded card.
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 21.dp, vertical = 20.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = "描边大师",
                            color = Color(0xFF434343),
                            fontSize = 30.sp,
                            fontWeight = FontWeight.Bold
                        )

                        // A 4dp gap between the heading and the tagline keeps the two lines
                        // visually grouped.
                        Spacer(modifier = Modifier.height(4.dp))

                        Text(
                            text = "指尖轻触，让灵感自由生长",
                            color = Color(0xFF434343),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium
                        )

                        // A larger 36dp gap separates the header text from the grid. The grid
                        // below uses a fixed 2 columns with 24dp between rows.
                        Spacer(modifier = Modifier.height(36.dp))

                        // Grid Section
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(2),
                            modifier = Modifier
                                .fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(24.dp),
                            content = CategoryGridBuilder(featureList, this@HomeFragment, 0)
                        )

                        // Bottom Spacer
                        Spacer(modifier = Modifier.height(22.dp))
                    }
                }
            }
        }
    }

    /**
     * Builds one 116dp square tile. Its click handler uses the fragment's startActivity, so it
     * needs this HomeFragment instance and must run while the fragment is attached.
     */
    @Composable
    fun FeatureItemCard(item: FeatureItem) {
        // Modifier order matters here. clickable comes before padding, so the full 116dp square is
        // tappable. clip and background come after the 10dp horizontal padding, so the coloured
        // rounded area is 116 - 20 = 96dp wide and 116dp tall. The 44dp title box, 3dp spacer and
        // 65dp icon stack to 112dp, which fits that height. A title with no matching branch
        // produces a tap that does nothing.
        Column(
            modifier = Modifier
                .size(116.dp)
                .clickable(onClick = {
                    when (item.title) {
                        "画板" -> {
                            // requireActivity throws IllegalStateException if the fragment is not
                            // attached to an activity when the tile is tapped.
                            startActivity(Intent(requireActivity(), DrawActivity::class.java))
                        }
                        "照片绘画" -> {
                            startActivity(Intent(requireActivity(), ToolsMainActivity::class.java))
                        }
                        "跟图绘画" -> {
                            // This branch and the next both open Drawing3Activity. They differ
                            // only in the value of the "标题" extra, which the target activity reads
                            // under that exact key.
                            val intent = android.content.Intent(activity, com.base.toolslibrary.draw.Drawing3Activity::class.java)
                            // The value "跟踪" marks this launch apart from the "形状绘画" branch, which
                            // sends "图形" under the same key.
                            intent.putExtra("标题", "跟踪")
                            startActivity(intent)
                        }
                        "形状绘画" -> {
                            // Same target activity as the branch above, given "图形" under the same
                            // extra key instead.
                            val intent = android.content.Intent(activity, com.base.toolslibrary.draw.Drawing3Activity::class.java)
                            intent.putExtra("标题", "图形")
                            startActivity(intent)
                        }
                        "添加水印" -> {
                            // Uses requireContext rather than requireActivity. Like
                            // requireActivity, it throws IllegalStateException if the fragment is
                            // not attached.
                            startActivity(Intent(requireContext(), ToolsWaterMarkActivity::class.java))
                        }
                        "马赛克" -> {
                            // Opens the blur activity with no extras.
                            startActivity(Intent(requireActivity(), ToolsPictureBlurActivity::class.java))
                        }
                    }
                })
                .padding(horizontal = 10.dp)
                .clip(RoundedCornerShape(20.dp)) // 圆角20
                .background(item.backgroundColor),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Title drawn over its remote background image
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .paint(rememberAsyncImagePainter(item.titleBackgroundUrl), contentScale = ContentScale.Inside),
                contentAlignment = Alignment.Center
            ) {
                // Title Text
                Text(
                    text = item.title,
                    color = item.titleColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }

            // The 3dp gap keeps the title box and the 60×65dp icon close together within the tile
            // height.
            Spacer(modifier = Modifier.height(3.dp))

            // Feature icon
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(item.iconRes)
                    .crossfade(true)
                    .build(),
                contentDescription = item.title,
                modifier = Modifier
                    .size(60.dp, 65.dp),
                contentScale = ContentScale.Fit
            )
        }
    }

}
