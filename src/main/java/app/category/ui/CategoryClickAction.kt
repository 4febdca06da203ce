/*
 * Opens the category items screen for a tapped sketchbook category, passing a numeric code derived
 * from its title as the "code" extra.
 */
package app.category.ui

import android.content.Intent

import com.Leenah.coloringbook.CategoryItemsActivity

internal class CategoryClickAction(val screen: SketchbookFragment, val entry: SketchbookFragment.CategoryItem) : () -> Unit {
    override fun invoke() {
        // Unknown titles fall back to 0; for example "动物" yields 3.
        val code = when (entry.title) {
            "交通" -> 5
            "动物" -> 3
            "卡通" -> 2
            "自然" -> 6
            "食物" -> 4
            "鲜花" -> 1
            else -> 0
        }
        screen.startActivity(Intent(screen.context, CategoryItemsActivity::class.java).setFlags(268435456).apply { putExtra("code", code) })
    }
}
