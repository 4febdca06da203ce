/*
 * Turns one Lottie property object into a list of keyframes, with a caller-supplied ValueParser
 * reading each value. parse walks the object and hands each keyframe object in the "k" array to
 * keyframe. It then links neighbours so each keyframe ends at the next one's start frame and
 * value. Keys other than "k" are skipped, so an object without "k" yields an empty list.
 */
package parser;

import android.view.animation.LinearInterpolator;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the keyframes of a Lottie property object: its "k" is a static value (one keyframe) or an
 * array of keyframes with start time "t", start value "s" and end value "e". Each keyframe ends
 * where the next starts, and a last keyframe with no value only marks that end.
 */
public final class KeyframesParser {
    private KeyframesParser() {
    }

    public static <T> List<Keyframe<T>> parse(JsonReader reader, LottieComposition composition, float scale,
                                              ValueParser<T> valueParser, boolean multiDimensional) throws IOException {
        List<Keyframe<T>> keyframes = new ArrayList<>();
        reader.beginObject();
        while (reader.hasNext()) {
            if (!"k".equals(reader.nextName())) {
                reader.skipValue();
            } else if (reader.peek() != JsonReader.Token.BEGIN_ARRAY) {
                keyframes.add(new Keyframe<>(valueParser.parse(reader, scale)));
            } else {
                reader.beginArray();
                // An array that begins with a number is one static value with several parts, such
                // as a point, which the value parser reads from inside the array.
                if (reader.peek() == JsonReader.Token.NUMBER) {
                    keyframes.add(new Keyframe<>(valueParser.parse(reader, scale)));
                } else {
                    while (reader.hasNext()) {
                        keyframes.add(keyframe(reader, composition, scale, valueParser));
                    }
                }
                reader.endArray();
            }
        }
        reader.endObject();
        // Links each keyframe to its successor. With t=0 s=A and t=10 s=B, the first gets endFrame
        // 10 and, lacking its own e, endValue B.
        for (int i = 0; i < keyframes.size() - 1; i++) {
            Keyframe<T> keyframe = keyframes.get(i);
            Keyframe<T> next = keyframes.get(i + 1);
            keyframe.endFrame = next.startFrame;
            if (keyframe.endValue == null && next.startValue != null) {
                keyframe.endValue = next.startValue;
            }
        }
        // A trailing keyframe without s only supplied the previous one's end, so it is dropped; a
        // lone keyframe stays even then, and the last kept keyframe's endFrame stays null.
        if (keyframes.size() > 1 && keyframes.get(keyframes.size() - 1).startValue == null) {
            keyframes.remove(keyframes.size() - 1);
        }
        return keyframes;
    }

    private static <T> Keyframe<T> keyframe(JsonReader reader, LottieComposition composition, float scale,
                                            ValueParser<T> valueParser) throws IOException {
        // A keyframe without t starts at frame 0, and one without s or e keeps that value null;
        // each keyframe gets its own linear interpolator.
        float startFrame = 0f;
        T start = null;
        T end = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "t":
                    startFrame = (float) reader.nextDouble();
                    break;
                case "s":
                    start = valueParser.parse(reader, scale);
                    break;
                case "e":
                    end = valueParser.parse(reader, scale);
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        return new Keyframe<>(composition, start, end, new LinearInterpolator(), startFrame, null);
    }
}
