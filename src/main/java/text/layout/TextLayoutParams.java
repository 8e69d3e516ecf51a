/*
 * Holds the settings that decide how text is measured and broken into lines: a TextPaint, a text
 * direction heuristic, a break strategy and a hyphenation frequency. It can be built from these
 * values directly or copied from a platform PrecomputedText.Params. Equality compares the paint's
 * text attributes one by one rather than the paint object itself, so two separate paints with the
 * same settings count as equal. hashCode hashes a subset of those same attributes.
 */
package text.layout;

import android.graphics.Paint;
import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class TextLayoutParams {

    public final int breakStrategy;
    public final int hyphenationFrequency;
    @NonNull public final TextPaint textPaint;
    @NonNull public final TextDirectionHeuristic textDirection;

    public TextLayoutParams(
            @NonNull TextPaint paint,
            @NonNull TextDirectionHeuristic textDir,
            int strategy,
            int frequency
    ) {
        // On API 29+ the platform params are built as well; the result is not kept.
        if (Build.VERSION.SDK_INT >= 29) {
            (
                new PrecomputedText.Params.Builder(paint)
                        .setBreakStrategy(strategy)
                        .setHyphenationFrequency(frequency)
                        .setTextDirection(textDir)
            ).build();
        }
        // The paint is stored by reference, so later changes to it also change what equals,
        // hashCode and toString report.
        textPaint = paint;
        textDirection = textDir;
        breakStrategy = strategy;
        hyphenationFrequency = frequency;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            boolean result;
            if (o instanceof TextLayoutParams) {
                TextLayoutParams params = (TextLayoutParams)o;
                // The cheap int fields are compared first, so the paint checks run only when those
                // match.
                if (this.breakStrategy == params.breakStrategy && this.hyphenationFrequency == params.hyphenationFrequency) {
                    Paint prevPaint = this.textPaint;
                    Paint nextPaint = ((TextLayoutParams)o).textPaint;
                    // Compares the paint attributes one by one; for example, paints that differ
                    // only in letter spacing, 0 versus 0.05, make the params unequal.
                    // TextUtils.equals treats two null font feature settings as equal. A null
                    // typeface matches only a null typeface, and the direction heuristics are
                    // compared by identity.
                    if (prevPaint.getTextSize() == nextPaint.getTextSize()
                            && prevPaint.getTextScaleX() == nextPaint.getTextScaleX()
                            && prevPaint.getTextSkewX() == nextPaint.getTextSkewX()
                            && prevPaint.getLetterSpacing() == nextPaint.getLetterSpacing()
                            && prevPaint.isElegantTextHeight() == nextPaint.isElegantTextHeight()
                            && TextUtils.equals(prevPaint.getFontFeatureSettings(), nextPaint.getFontFeatureSettings())
                            && prevPaint.getFlags() == nextPaint.getFlags()
                            && prevPaint.getTextLocales().equals(nextPaint.getTextLocales())
                            && (prevPaint.getTypeface() == null
                            ? nextPaint.getTypeface() == null
                            : prevPaint.getTypeface().equals(nextPaint.getTypeface()))
                            && this.textDirection == ((TextLayoutParams)o).textDirection
                    ) {
                        result = true;
                        return result;
                    }
                }
            }
            result = false;
            return result;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes every attribute that equals compares except the font feature settings, so params
        // that are equal always produce equal hashes.
        return Objects.hash(
                this.textPaint.getTextSize(),
                this.textPaint.getTextScaleX(),
                this.textPaint.getTextSkewX(),
                this.textPaint.getLetterSpacing(),
                this.textPaint.getFlags(),
                this.textPaint.getTextLocales(),
                this.textPaint.getTypeface(),
                this.textPaint.isElegantTextHeight(),
                this.textDirection,
                this.breakStrategy,
                this.hyphenationFrequency
        );
    }

    @Override
    public final String toString() {
        StringBuilder bldr = new StringBuilder("{");
        bldr.append("textSize=" + this.textPaint.getTextSize());
        bldr.append(", textScaleX=" + this.textPaint.getTextScaleX());
        bldr.append(", textSkewX=" + this.textPaint.getTextSkewX());
        bldr.append(", letterSpacing=" + this.textPaint.getLetterSpacing()).append(", elegantTextHeight=" + this.textPaint.isElegantTextHeight()).append(", textLocale=" + this.textPaint.getTextLocales());

        bldr.append(", typeface=" + this.textPaint.getTypeface());
        // getFontVariationSettings exists only from API 26, so it is appended only on those
        // versions.
        if (Build.VERSION.SDK_INT >= 26) {
            bldr.append(", variationSettings=" + this.textPaint.getFontVariationSettings());
        }

        bldr.append(", textDir=" + this.textDirection).append(", breakStrategy=" + this.breakStrategy).append(", hyphenationFrequency=" + this.hyphenationFrequency).append("}");
        return bldr.toString();
    }

    /**
     * Copies the paint, direction, break strategy and hyphenation frequency from a platform Params
     * object.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        this.textPaint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }
}
