package app.shape;

import animatable.AnimatableColor;
import animatable.AnimatableFloat;
import animatable.AnimatableInt;
import animatable.AnimatablePoint;

import composition.Composition;

import floats.FloatValueParser;

import java.util.List;

import parser.ColorValueParser;
import parser.IntValueParser;
import parser.KeyframesParser;
import parser.PointValueParser;
import parser.ValueParser;

import reader.ReaderException;
import reader.ValueReader;

import util.DisplayScale;

/**
 * Builds animatable values from keyframes read from the reader. ReaderException from parsing
 * propagates to the caller.
 */
public class ShapeFactory {
    /**
     * Every parsed value is multiplied by scale. The last parse flag is false here and true only
     * in buildThird.
     */
    public static List parseShapes(ValueReader reader, float scale, Composition composition, ValueParser valueParser) throws ReaderException {
        return KeyframesParser.parse(reader, composition, scale, valueParser, false);
    }

    /**
     * A scale of 1 leaves colors and ints in their parsed units.
     */
    public static List parseShapesUnscaled(ValueReader reader, Composition composition, ValueParser valueParser) throws ReaderException {
        return KeyframesParser.parse(reader, composition, 1.0f, valueParser, false);
    }

    public static AnimatableColor buildFirst(ValueReader reader, Composition composition) throws ReaderException {
        return new AnimatableColor(parseShapesUnscaled(reader, composition, ColorValueParser.INSTANCE));
    }

    public static AnimatableFloat buildDefault(ValueReader reader, Composition composition) throws ReaderException {
        // Scaled by the display factor by default. buildScaled(false) keeps raw values.
        return buildScaled(reader, composition, true);
    }

    public static AnimatableFloat buildScaled(ValueReader reader, Composition composition, boolean isScaled) throws ReaderException {
        return new AnimatableFloat(parseShapes(reader, isScaled ? DisplayScale.getFactor() : 1.0f, composition, FloatValueParser.INSTANCE));
    }

    public static AnimatableInt buildSecond(ValueReader reader, Composition composition) throws ReaderException {
        return new AnimatableInt(parseShapesUnscaled(reader, composition, IntValueParser.INSTANCE));
    }

    public static AnimatablePoint buildThird(ValueReader reader, Composition composition) throws ReaderException {
        // Points are always scaled by the display factor and parsed with the flag set to true.
        return new AnimatablePoint(KeyframesParser.parse(reader, composition, DisplayScale.getFactor(), PointValueParser.INSTANCE, true));
    }
}
