/*
 * A singleton ValueParser that leaves reading a number to Lottie's FloatParser, passing the scale
 * through; the private constructor leaves INSTANCE as its only object.
 */
package floats;

import com.airbnb.lottie.parser.FloatParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads a number, scaled, as Lottie's FloatParser does. */
public final class FloatValueParser implements parser.ValueParser<Float> {
    public static final FloatValueParser INSTANCE = new FloatValueParser();

    private FloatValueParser() {
    }

    @Override
    public Float parse(JsonReader reader, float scale) throws IOException {
        return FloatParser.INSTANCE.parse(reader, scale);
    }
}
