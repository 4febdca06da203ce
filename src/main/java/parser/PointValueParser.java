/*
 * A singleton ValueParser that leaves reading a point, scaled, to Lottie's PointFParser; the
 * private constructor leaves INSTANCE as its only object.
 */
package parser;

import com.airbnb.lottie.parser.PointFParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads a point, scaled, as Lottie's PointFParser does. */
public final class PointValueParser implements parser.ValueParser<android.graphics.PointF> {
    public static final PointValueParser INSTANCE = new PointValueParser();

    private PointValueParser() {
    }

    @Override
    public android.graphics.PointF parse(JsonReader reader, float scale) throws IOException {
        return PointFParser.INSTANCE.parse(reader, scale);
    }
}
