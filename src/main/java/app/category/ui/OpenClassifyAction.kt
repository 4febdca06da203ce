package app.category.ui

import android.content.Intent
import com.example.coloring_book.activity.OffLineTypeActivity

internal class OpenClassifyAction(
    private val screen: SketchbookFragment,
    private val item: SketchbookFragment.SketchbookItem,
) : () -> Unit {

    override fun invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // action runs.
        val intent = Intent(screen.requireActivity(), OffLineTypeActivity::class.java)
        // Only known categories are passed on; any other title opens the activity without a filter
        when (item.title) {
            "字母" -> intent.putExtra("classify", "字母")
            "数字" -> intent.putExtra("classify", "数字")
            "水果" -> intent.putExtra("classify", "水果")
            "曼荼罗" -> intent.putExtra("classify", "曼荼罗")
        }
        screen.startActivity(intent)
    }
}
