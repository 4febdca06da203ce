/*
 * Exercises library classes directly through their public calls under Robolectric, without opening
 * any screen. Each test builds the objects it checks: rectangles and packed float pairs, a list
 * scroll state, item placement with animation, a proxy scope that records arguments, a grid state
 * wrapper, Lottie keyframe parsing, measuring, route keys, Java serialization and bundle
 * restorers. Every object is local to its test, so no state passes between tests.
 */
package app.geometry

import android.view.View.MeasureSpec
import androidx.compose.foundation.lazy.grid.LazyGridState
import app.permission.flow.PairedListRestorer
import app.permission.flow.RangeRestorer
import app.route.RouteKey
import app.scroll.ItemLayoutManager
import app.scroll.ListScrollState
import app.scroll.MeasuredItem
import app.scroll.ScrollScope
import app.scroll.ScrollableStateWrapper
import app.serial.SerializableItem
import app.shape.ShapeFactory
import app.view.hidden.HiddenMeasureView
import app.editor.listeners.PermissionHostActivity
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.parser.moshi.JsonReader
import com.airbnb.lottie.utils.Utils
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import layout.ItemAnimation
import navigation.RouteMode
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unit.OffsetPacker
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.lang.reflect.Proxy

/** The library parts that no screen uses, through their public calls. */
@RunWith(RobolectricTestRunner::class)
class LibraryPartsTest {

    @Test
    fun rectsIntersectPrintAndReportEmptiness() {
        val rect = MutableRect(0f, 0f, 10.46f, 20f)
        // Printing shows one decimal, so the right edge 10.46 reads as 10.5.
        assertEquals("MutableRect(0.0, 0.0, 10.5, 20.0)", rect.toString())
        // Intersecting with (5, -5, 30, 8) keeps the larger left and top and the smaller right and
        // bottom: left 5, top 0, right 10.46 and bottom 8.
        rect.intersect(5f, -5f, 30f, 8f)
        assertEquals("MutableRect(5.0, 0.0, 10.5, 8.0)", rect.toString())
        assertFalse(rect.isEmpty)
        // The new left, 20, now exceeds the right edge of 10.46, so the rectangle becomes empty.
        rect.intersect(20f, 0f, 30f, 8f)
        assertTrue(rect.isEmpty)
        // With zero decimals, 1.5 is rounded up to 2.
        assertEquals("2", FloatFormatKt.formatFloat(1.5f, 0))
    }

    @Test
    fun packedOffsetsAndSizesMakeRects() {
        // Two floats packed into one value must read back unchanged as x and y.
        val offset = OffsetUtilsKt.packOffset(2f, 3f)
        assertEquals(2f, PointValue.getX(offset))
        assertEquals(3f, PointValue.getY(offset))
        // Mask 2 leaves the second argument, 1, to its default, and the packed y still reads 7.
        assertEquals(7f, PointValue.getY(CornerRadiusKt.`packFloatsOrDefault$default`(7f, 1f, 2)))
        val size = SizeKt.packSize(4f, 5f)
        // Offset (2, 3) with size (4, 5) spans (2, 3) to (6, 8). The size alone spans (0, 0) to
        // (4, 5), and its centre's y is half of 5, which is 2.5.
        assertEquals(RectValue(2f, 3f, 6f, 8f), RectFromOffsetSizeKt.rectOf(offset, size))
        assertEquals(RectValue(0f, 0f, 4f, 5f), SizeKt.toRect(size))
        assertEquals(2.5f, PointValue.getY(SizeKt.center(size)))
    }

    @Test
    fun listStateJumpsAndRefusesANegativeIndex() {
        // Jumping to item 120 at offset 30 updates both states while nearestRange still starts at
        // 0. A negative index throws and leaves the index at 120.
        val state = ListScrollState(0, 0)
        state.scrollToPosition(120, 30)
        assertEquals(120, state.indexState.intValue)
        assertEquals(30, state.scrollOffsetState.intValue)
        assertEquals(0, state.nearestRange.start)
        assertThrows(IllegalArgumentException::class.java) { state.scrollToPosition(-1, 0) }
        assertEquals(120, state.indexState.intValue)
    }

    @Test
    fun itemsArePlacedAndMovedItemsAnimate() {
        val manager = ItemLayoutManager()
        val animation = ItemAnimation()
        // An item at y 40 carrying an animation reports animations, and one without an animation
        // does not.
        val item = MeasuredItem(OffsetPacker.pack(0, 40), true, animation, "text")
        assertTrue(manager.hasAnimations(item))
        assertFalse(manager.hasAnimations(MeasuredItem(0L, true, "text")))
        // Positioning at 120 stores the raw offset (0, 120). Applying the placement records a
        // delta of 40 − 120 = −80 and leaves the raw offset equal to the item's offset.
        manager.positionItem(item, 120)
        assertEquals(OffsetPacker.pack(0, 120), animation.rawOffset)
        manager.applyPlacement(item)
        assertEquals(OffsetPacker.pack(0, -80), animation.placementDelta)
        assertEquals(item.offset, animation.rawOffset)
    }

    @Test
    fun aSingleItemKeepsTheKeyAndContentTypeItIsGiven() {
        val given = ArrayList<Any?>()
        // A dynamic proxy stands in for the scope, records the first three arguments of any call
        // that reaches it, and returns null.
        val scope = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ScrollScope::class.java)) { _, _, args ->
            given.addAll(args!!.take(3))
            null
        } as ScrollScope
        // Mask 2 leaves the second parameter to its default, so the recorded null sits between the
        // given key and the given content type.
        ScrollScope.itemWithDefaults(scope, "key", { _: Any? -> null }, "type", { _: Any?, _: Any?, _: Any? -> }, 2, null)
        assertEquals(listOf("key", null, "type"), given)
    }

    @Test
    fun gridWrapperReportsTheGridsPosition() {
        // A grid state at index 3 with offset 250 reads as position 3.0025, reports a row count of
        // -1 and cannot scroll forward.
        val wrapper = ScrollableStateWrapper(LazyGridState(3, 250))
        assertEquals(3.0025f, wrapper.currentPosition, 0.00001f)
        assertEquals(-1, wrapper.collectionInfo.rowCount)
        assertFalse(wrapper.canScrollForward())
    }

    @Test
    fun shapesParseStaticAnimatedAndEmptyKeyframes() {
        val composition = LottieComposition()
        fun reader(json: String) = JsonReader.of(Buffer().writeUtf8(json))
        // The static colour [1,0,0,1] becomes opaque red.
        val color = ShapeFactory.parseColor(reader("""{"a":0,"k":[1,0,0,1]}"""), composition)
        assertEquals(0xFFFF0000.toInt(), color.keyframes[0].startValue)
        // Two animated entries yield one keyframe: the second entry holds only t, which becomes
        // the first keyframe's end frame, 30. Its end value, 20, is scaled by the screen density.
        val width = ShapeFactory.parseFloat(reader("""{"a":1,"k":[{"t":0,"s":[10],"e":[20]},{"t":30}]}"""), composition)
        assertEquals(1, width.keyframes.size)
        assertEquals(20f * Utils.dpScale(), width.keyframes[0].endValue!!, 0.001f)
        assertEquals(30f, width.keyframes[0].endFrame!!)
        // An empty k array yields no keyframes.
        assertTrue(ShapeFactory.parseInteger(reader("""{"k":[]}"""), composition).keyframes.isEmpty())
    }

    @Test
    fun measureRoutesAndSerialItems() {
        // EXACTLY returns the spec's 300, AT_MOST caps the wanted 200 at 150, and UNSPECIFIED
        // keeps the wanted 200.
        assertEquals(300, HiddenMeasureView.measureDimension(200, MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY)))
        assertEquals(150, HiddenMeasureView.measureDimension(200, MeasureSpec.makeMeasureSpec(150, MeasureSpec.AT_MOST)))
        assertEquals(200, HiddenMeasureView.measureDimension(200, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)))
        val host = PermissionHostActivity(null)
        // Route keys compare by value: the same host, name and mode are equal, and a different
        // mode is not.
        assertEquals(RouteKey(host, "a", RouteMode.PUSH), RouteKey(host, "a", RouteMode.PUSH))
        assertFalse(RouteKey(host, "a", RouteMode.PUSH) == RouteKey(host, "a", RouteMode.REPLACE))
        // A round trip through Java serialization must give back a SerializableItem.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).writeObject(SerializableItem()) }.toByteArray()
        assertTrue(ObjectInputStream(ByteArrayInputStream(bytes)).readObject() is SerializableItem)
    }

    @Test
    fun restorersReadTheirBundles() {
        // A track selection override written to a bundle must read back equal, and the bundle of
        // the empty timeline must restore something empty.
        val override = DefaultTrackSelector.SelectionOverride(1, intArrayOf(2, 3), 0)
        assertEquals(override, RangeRestorer.INSTANCE.fromBundle(override.toBundle()))
        assertTrue(PairedListRestorer.INSTANCE.fromBundle(Timeline.EMPTY.toBundle()).isEmpty)
    }
}
