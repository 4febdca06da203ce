package app.scroll;

/** The span layout of a lazy grid. */
public interface SpanProvider {
}
