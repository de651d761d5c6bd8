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
     * Result lies between sourceRingOffset - |sourceRingSize| and sourceRingOffset +
     * |sourceRingSize|; sourceTrig is in radians.
     */
    public static double sinScaleOffset(double sourceTrig, double sourceRingSize, double sourceRingOffset) {
        return Math.sin(sourceTrig) * sourceRingSize + sourceRingOffset;
    }

    /**
     * Returns {@code (sourceProgress - sourceMediaSize) * sourceReadFraction + sourceFallback}.
     */
    public static float linearScaleOffset(float sourceProgress, float sourceMediaSize, float sourceReadFraction,
            float sourceFallback) {
        // Example: (10 - 4) * 0.5 + 1 = 4.
        return (sourceProgress - sourceMediaSize) * sourceReadFraction + sourceFallback;
    }

    public static int sumFourInts(int sourceVersion, int sourceCriticalProps, int sourceCacheVersion,
            int sourceCookiePolicyVersion) {
        // Plain int addition; a sum past Integer.MAX_VALUE wraps to a negative value without any
        // error.
        return sourceVersion + sourceCriticalProps + sourceCacheVersion + sourceCookiePolicyVersion;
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
    public static Object consumeDensity(Composer composer, int restartToken) {
        // The caller has to end this group later; the Density read happens inside it.
        composer.startReplaceableGroup(restartToken);
        return composer.consume(CompositionLocalsKt.getLocalDensity());
    }

    /**
     * Invokes the content function, then starts two replaceable groups.
     */
    public static void invokeWithGroups(int restartToken, Function3 shimmerFn, SkippableUpdater remHelper,
            Composer composer, int groupToken, int compilationCode) {
        // The content function runs before either group starts, so what it emits is not inside
        // them; the caller must end both groups, inner one first.
        shimmerFn.invoke(remHelper, composer, restartToken);
        composer.startReplaceableGroup(groupToken);
        composer.startReplaceableGroup(compilationCode);
    }

    /**
     * indexFromEnd 1 gives the last element; 0, or a value above the size, throws
     * IndexOutOfBoundsException.
     */
    public static Object getFromEnd(List<?> list, int indexFromEnd) {
        return list.get(list.size() - indexFromEnd);
    }

    public static String concatStringInt(String stringA, int intB) {
        // String concatenation turns a null stringA into the text "null".
        return stringA + intB;
    }

    public static String concatStringUri(String uriForString, Uri outputFile) {
        // The Uri is added through its toString(); null arguments become "null".
        return uriForString + outputFile;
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
    public static String appendFloatChar(StringBuilder builder, float a1, char a2) {
        builder.append(a1);
        builder.append(a2);
        return builder.toString();
    }

    public static String appendIntString(StringBuilder builder, int a1, String a2) {
        builder.append(a1);
        builder.append(a2);
        return builder.toString();
    }

    public static String appendLongString(StringBuilder builder, long kotlin1ContentHash, String formatForValue) {
        builder.append(kotlin1ContentHash);
        builder.append(formatForValue);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String a1, String a2) {
        builder.append(a1);
        builder.append(a2);
        return builder.toString();
    }

    /**
     * Only the element count is appended, not the elements.
     */
    public static String appendSequenceSize(ASN1Sequence sequence, StringBuilder builder) {
        builder.append(sequence.size());
        return builder.toString();
    }

    public static StringBuilder newBuilderFrom(String string1) {
        StringBuilder builder = new StringBuilder();
        builder.append(string1);
        return builder;
    }

    /** Same as {@link #newBuilderFrom(String)}. */
    public static StringBuilder newBuilder(String string1) {
        return newBuilderFrom(string1);
    }

    /** Same as {@link #newBuilderFrom(String)}. */
    public static StringBuilder builderOf(String string1) {
        return newBuilderFrom(string1);
    }

    /**
     * Returns {@code sin(angle) * scaled + offset}: the part of a rotated axis that depends on
     * the rotation angle (radians).
     */
    public static double rotationTerm(float angle, double scaled, double offset) {
        return Math.sin(angle) * scaled + offset;
    }

    public static StringBuilder newBuilderFromParts(String format, int traceId, String nameOfType) {
        StringBuilder builder = new StringBuilder();
        builder.append(format);
        builder.append(traceId);
        builder.append(nameOfType);
        return builder;
    }

    /** Same as the int form, with the middle part given as text (e.g. a colour "#ff0000"). */
    public static StringBuilder newBuilderFromParts(String prefix, String middle, String suffix) {
        return new StringBuilder().append(prefix).append(middle).append(suffix);
    }

    public static StringBuilder newBuilderFromTwo(String string1, String partsToJoin) {
        // Same result as newBuilderFrom followed by one more append.
        return new StringBuilder().append(string1).append(partsToJoin);
    }

    public static StringBuilder newBuilderFromThree(String partA, String partB, String partC) {
        return new StringBuilder().append(partA).append(partB).append(partC);
    }

    /**
     * lineTo is absolute, so the vertical step begins at (endpointDx, lineToY).
     */
    public static void lineToVerticalClose(PathBuilder builder, float endpointDx, float lineToY, float lineToValue) {
        builder.lineTo(endpointDx, lineToY);
        builder.verticalLineToRelative(lineToValue);
        builder.close();
    }

    /**
     * Closes the current subpath before moving, so the next line begins a new subpath at (moveDx,
     * moveDy).
     */
    public static void closeMoveLine(PathBuilder builder, float moveDx, float moveDy, float linePostX, float linePostY) {
        builder.close();
        builder.moveTo(moveDx, moveDy);
        builder.lineToRelative(linePostX, linePostY);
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
     * Both lineTo calls are absolute; the first point is (lineStepY, leftX), in that argument
     * order.
     */
    public static void twoLinesAndClose(PathBuilder builder, float lineStepY, float leftX, float centerX, float centerY) {
        builder.lineTo(lineStepY, leftX);
        builder.lineTo(centerX, centerY);
        builder.close();
    }
}
