/*
 * Exposes a single integer index to any code handed this object.
 */
package app.scroll;

public interface IndexProvider {
    int getIndex();
}
