/*
 * Holds the limits for a pair of edge ratios: upperLimit caps the end, 0 floors the start, and
 * lowerMargin is the least gap between them.
 */
package app.grid;

public final class ScaleRange {
    public float upperLimit;
    public float lowerMargin;
    public float range;

    public ScaleRange(float maxAr, float minMarginAr) {
        this.upperLimit = maxAr;
        this.lowerMargin = minMarginAr;
        this.range = maxAr - 0.0f;
    }

    /**
     * The gap floor is applied last, so it wins over upperLimit. For example, upperLimit 1, margin
     * 0.1 and lower 0.95 turn value 0.9 into 1.05.
     */
    public final float clampUpper(float value, float lower) {
        float lowerBound = this.lowerMargin + lower;
        float limitedValue;
        if (value < this.upperLimit) {
            limitedValue = value;
        } else {
            limitedValue = this.upperLimit;
        }
        return limitedValue > lowerBound ? limitedValue : lowerBound;
    }

    public final float clampLower(float value, float upper) {
        float limitedValue;
        float upperBound = upper - this.lowerMargin;
        if (value < upperBound) {
            limitedValue = value;
        } else {
            limitedValue = upperBound;
        }
        return limitedValue > 0.0f ? limitedValue : 0.0f;
    }
}
