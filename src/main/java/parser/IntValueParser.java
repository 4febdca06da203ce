/*
 * A singleton ValueParser that leaves reading a whole number to Lottie's IntegerParser, passing
 * the scale through; the private constructor leaves INSTANCE as its only object.
 */
package parser;

import com.airbnb.lottie.parser.IntegerParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads a whole number, as Lottie's IntegerParser does. */
public final class IntValueParser implements parser.ValueParser<Integer> {
    public static final IntValueParser INSTANCE = new IntValueParser();

    private IntValueParser() {
    }

    @Override
    public Integer parse(JsonReader reader, float scale) throws IOException {
        return IntegerParser.INSTANCE.parse(reader, scale);
    }
}
