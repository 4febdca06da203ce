package parser;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads one value of a Lottie property, multiplied by scale where it is a length. */
public interface ValueParser<V> {
    V parse(JsonReader reader, float scale) throws IOException;
}
