/*
 * Declares what accessibility reads from and does to a scrollable lazy layout; methods taking a
 * Continuation are Kotlin suspend functions seen from Java.
 */
package layout;

import androidx.compose.ui.semantics.CollectionInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** What accessibility needs of a scrollable lazy layout. */
public interface SemanticScrollState {
    boolean canScrollForward();

    CollectionInfo getCollectionInfo();

    Object scrollToIndex(int index, Continuation<? super Unit> continuation);

    float getCurrentPosition();

    Object animateScrollBy(float delta, Continuation<? super Unit> continuation);
}
