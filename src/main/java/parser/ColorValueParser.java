package parser;

import com.airbnb.lottie.parser.ColorParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads a colour as an ARGB int, as Lottie's ColorParser does. */
public final class ColorValueParser implements parser.ValueParser<Integer> {
    public static final ColorValueParser INSTANCE = new ColorValueParser();

    private ColorValueParser() {
    }

    @Override
    public Integer parse(JsonReader reader, float scale) throws IOException {
        return ColorParser.INSTANCE.parse(reader, scale);
    }
}
