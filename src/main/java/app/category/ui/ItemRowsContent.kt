package app.category.ui

import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode

internal class ItemRowsContent(
    val rows: List<List<SketchbookFragment.SketchbookItem>>,
    val screen: SketchbookFragment,
    val stateFlags: Int
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var switching = changed
        // Only index is compared; scope is never read, so it cannot force recomposition.
        if ((switching and 0x70) == 0) switching = switching or if (composer.changed(index)) 32 else 16
        // 144 means index is unchanged and no recomposition is forced; only then does the row
        // skip.
        if ((switching and 0x2D1) == 144 && composer.skipping) composer.skipToGroupEnd() else {
            val modifier = androidx.compose.foundation.layout.c_2.c(androidx.compose.ui.e_2.a_2.c, 0.0f, 1)
            val horizontalArrangement = p0.b_2.g
            // Row layout: measure policy, reusable layout node, then one card per entry of this row
            composer.startReplaceableGroup(693286680)
            val measurePolicy = rowMeasurePolicy(horizontalArrangement, n1.b_2.a_2.d, composer, 6)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val localMap = composer.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val materialized = materializerOf(modifier)
            // Creating or reusing a node requires a real applier; invalidApplier aborts otherwise.
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // A new node is made only while inserting; otherwise the current one is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // Writes the hash only when inserting or when the remembered one no longer matches.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                p0.f_2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            val updater = p0.e_2.a(composer, "composer", composer)
            materialized.invoke(updater, composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(1202098774)
            // index must be within rows; an empty inner list still emits the Row node.
            for (item in rows[index]) {
                screen.SketchbookCard(item, composer, (stateFlags shl 3) and 0x70)
            }
            // Each start needs its end, in reverse order, or the composition's group structure
            // breaks.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
