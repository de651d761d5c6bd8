package app.text;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.platform.CompositionLocalsKt;

import java.util.List;

import kotlin.jvm.functions.Function3;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.util.Arrays;

/**
 * Small shared helpers for Compose path building, composition and string concatenation.
 */
public final class PathStringHelpers {

    /**
     * Relative line from the current point, then an absolute line to (endX, endY); close() joins
     * back to the start of the current subpath.
     */
    public static void appendRelLineAndClose(PathBuilder builder, float rel1, float rel2, float endX, float endY) {
        builder.lineToRelative(rel1, rel2);
        builder.lineTo(endX, endY);
        builder.close();
    }

    /**
     * Both steps are relative, so the second offset is measured from where the first ended, e.g.
     * (2, 0) then (0, 3) ends 2 right and 3 down.
     */
    public static void appendTwoRelLinesAndClose(PathBuilder builder, float rel1, float rel2, float rel3, float rel4) {
        builder.lineToRelative(rel1, rel2);
        builder.lineToRelative(rel3, rel4);
        builder.close();
    }

    /**
     * Both relative moves start from (x, y), so the pen ends at (x + hRel, y + vRel).
     */
    public static void moveThenHorizontalVertical(PathBuilder builder, float x, float y, float hRel, float vRel) {
        builder.moveTo(x, y);
        builder.horizontalLineToRelative(hRel);
        builder.verticalLineToRelative(vRel);
    }

    /**
     * Result lies between offset - |scale| and offset + |scale|; angle is in radians.
     */
    public static double sinScaleOffset(double angle, double scale, double offset) {
        return Math.sin(angle) * scale + offset;
    }

    /**
     * Returns {@code (value - start) * scale + offset}.
     */
    public static float linearScaleOffset(float value, float start, float scale, float offset) {
        // Example: (10 - 4) * 0.5 + 1 = 4.
        return (value - start) * scale + offset;
    }

    public static int sumFourInts(int first, int second, int third, int fourth) {
        // Plain int addition; a sum past Integer.MAX_VALUE wraps to a negative value without any
        // error.
        return first + second + third + fourth;
    }

    /**
     * Returns a fresh builder whose first subpath starts at (moveX, moveY).
     */
    public static PathBuilder newPathAt(float moveX, float moveY) {
        PathBuilder b = new PathBuilder();
        b.moveTo(moveX, moveY);
        return b;
    }

    /**
     * The relative line is measured from (moveX, moveY), so it ends at (moveX + lineRelX, moveY +
     * lineRelY).
     */
    public static PathBuilder newPathWithLine(float moveX, float moveY, float lineRelX, float lineRelY) {
        PathBuilder b = new PathBuilder();
        b.moveTo(moveX, moveY);
        b.lineToRelative(lineRelX, lineRelY);
        return b;
    }

    /**
     * Starts a replaceable group and reads the current Density from the composition.
     */
    public static Object consumeDensity(Composer composer, int key) {
        // The caller has to end this group later; the Density read happens inside it.
        composer.startReplaceableGroup(key);
        return composer.consume(CompositionLocalsKt.getLocalDensity());
    }

    /**
     * Invokes the content function, then starts two replaceable groups.
     */
    public static void invokeWithGroups(int changed, Function3 content, SkippableUpdater updater,
            Composer composer, int outerKey, int innerKey) {
        // The content function runs before either group starts, so what it emits is not inside
        // them; the caller must end both groups, inner one first.
        content.invoke(updater, composer, changed);
        composer.startReplaceableGroup(outerKey);
        composer.startReplaceableGroup(innerKey);
    }

    /**
     * indexFromEnd 1 gives the last element; 0, or a value above the size, throws
     * IndexOutOfBoundsException.
     */
    public static Object getFromEnd(List<?> list, int indexFromEnd) {
        return list.get(list.size() - indexFromEnd);
    }

    public static String concatStringInt(String text, int number) {
        // String concatenation turns a null text into the text "null".
        return text + number;
    }

    public static String concatStringUri(String prefix, Uri uri) {
        // The Uri is added through its toString(); null arguments become "null".
        return prefix + uri;
    }

    public static String concatStrings(String s1, String s2) {
        return s1 + s2;
    }

    public static String concatThreeStrings(String s1, String s2, String s3) {
        return s1 + s2 + s3;
    }

    /**
     * The builder is changed in place and keeps the appended text after this returns.
     */
    public static String appendFloatChar(StringBuilder builder, float value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendIntString(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendLongString(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * Only the element count is appended, not the elements.
     */
    public static String appendSequenceSize(ASN1Sequence sequence, StringBuilder builder) {
        builder.append(sequence.size());
        return builder.toString();
    }

    public static StringBuilder newBuilderFrom(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }

    /** Same as {@link #newBuilderFrom(String)}. */
    public static StringBuilder newBuilder(String text) {
        return newBuilderFrom(text);
    }

    /** Same as {@link #newBuilderFrom(String)}. */
    public static StringBuilder builderOf(String text) {
        return newBuilderFrom(text);
    }

    /**
     * Returns {@code sin(angle) * scaled + offset}: the part of a rotated axis that depends on
     * the rotation angle (radians).
     */
    public static double rotationTerm(float angle, double scaled, double offset) {
        return Math.sin(angle) * scaled + offset;
    }

    public static StringBuilder newBuilderFromParts(String prefix, int middle, String suffix) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(middle);
        builder.append(suffix);
        return builder;
    }

    /** Same as the int form, with the middle part given as text (e.g. a colour "#ff0000"). */
    public static StringBuilder newBuilderFromParts(String prefix, String middle, String suffix) {
        return new StringBuilder().append(prefix).append(middle).append(suffix);
    }

    public static StringBuilder newBuilderFromTwo(String first, String second) {
        // Same result as newBuilderFrom followed by one more append.
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder newBuilderFromThree(String partA, String partB, String partC) {
        return new StringBuilder().append(partA).append(partB).append(partC);
    }

    /**
     * lineTo is absolute, so the vertical step begins at (x, y).
     */
    public static void lineToVerticalClose(PathBuilder builder, float x, float y, float dy) {
        builder.lineTo(x, y);
        builder.verticalLineToRelative(dy);
        builder.close();
    }

    /**
     * Closes the current subpath before moving, so the next line begins a new subpath at (moveX,
     * moveY).
     */
    public static void closeMoveLine(PathBuilder builder, float moveX, float moveY, float lineDx, float lineDy) {
        builder.close();
        builder.moveTo(moveX, moveY);
        builder.lineToRelative(lineDx, lineDy);
    }

    /**
     * Reads the octet string at {@code index} of the sequence and returns a copy of its bytes.
     */
    public static byte[] cloneOctetStringAt(ASN1Sequence sequence, int index) {
        // getInstance throws if the element is not an octet string; an index out of range throws
        // as well.
        ASN1OctetString octet = ASN1OctetString.getInstance(sequence.getObjectAt(index));
        // The copy keeps callers from changing the bytes inside the parsed object.
        return Arrays.clone(octet.getOctets());
    }

    public static PathBuilder newPathLine(float moveX, float moveY, float targetX, float targetY) {
        PathBuilder b = new PathBuilder();
        b.moveTo(moveX, moveY);
        b.lineTo(targetX, targetY);
        return b;
    }

    /**
     * Both lineTo calls are absolute; the first point is (x1, y1).
     */
    public static void twoLinesAndClose(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.lineTo(x1, y1);
        builder.lineTo(x2, y2);
        builder.close();
    }
}
