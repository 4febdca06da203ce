/*
 * Turns Lottie keyframe JSON into animatable color, float, integer and point values. Each builder
 * picks a ValueParser and a scale, then hands the reader to KeyframesParser.parse, which returns
 * the keyframe list that the animatable value wraps. Colors and integers use scale 1, floats use
 * the display scale unless told otherwise, and points use the display scale with the last flag
 * set.
 */
package app.shape;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Utils;


import floats.FloatValueParser;

import java.io.IOException;
import java.util.List;

import parser.ColorValueParser;
import parser.IntValueParser;
import parser.KeyframesParser;
import parser.PointValueParser;
import parser.ValueParser;



/**
 * Builds animatable values from keyframes read from the reader. An IOException from parsing
 * propagates to the caller.
 */
public class ShapeFactory {
    /**
     * Every parsed value is multiplied by scale. The last parse flag is false here and true only
     * in parsePoint.
     */
    public static List parse(JsonReader reader, float scale, LottieComposition composition, ValueParser valueParser) throws IOException {
        return KeyframesParser.parse(reader, composition, scale, valueParser, false);
    }

    /**
     * Passes a scale of 1, so values keep the numbers read from the JSON.
     */
    public static List parseUnscaled(JsonReader reader, LottieComposition composition, ValueParser valueParser) throws IOException {
        return KeyframesParser.parse(reader, composition, 1.0f, valueParser, false);
    }

    public static AnimatableColorValue parseColor(JsonReader reader, LottieComposition composition) throws IOException {
        return new AnimatableColorValue(parseUnscaled(reader, composition, ColorValueParser.INSTANCE));
    }

    public static AnimatableFloatValue parseFloat(JsonReader reader, LottieComposition composition) throws IOException {
        // Scaled by the display factor by default. parseFloat(false) keeps raw values.
        return parseFloat(reader, composition, true);
    }

    /**
     * With isScaled true the scale is Utils.dpScale(), so if that returned 2, a keyframe value of
     * 10 would become 20; with false it stays 10.
     */
    public static AnimatableFloatValue parseFloat(JsonReader reader, LottieComposition composition, boolean isScaled) throws IOException {
        return new AnimatableFloatValue(parse(reader, isScaled ? Utils.dpScale() : 1.0f, composition, FloatValueParser.INSTANCE));
    }

    public static AnimatableIntegerValue parseInteger(JsonReader reader, LottieComposition composition) throws IOException {
        return new AnimatableIntegerValue(parseUnscaled(reader, composition, IntValueParser.INSTANCE));
    }

    public static AnimatablePointValue parsePoint(JsonReader reader, LottieComposition composition) throws IOException {
        // Calls KeyframesParser directly rather than parse so that it can pass true as the last
        // flag.
        return new AnimatablePointValue(KeyframesParser.parse(reader, composition, Utils.dpScale(), PointValueParser.INSTANCE, true));
    }
}
