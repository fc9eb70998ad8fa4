/*
 * A Function0 whose invoke returns a new, empty Path on every call. Every kind gives the same
 * result, including values outside 0 to 28.
 */
package app.icons2;

import android.graphics.Path;

public final class PathFactory implements kotlin.jvm.functions.Function0 {

    /**
     * Stored and switched on, but every branch builds the same type.
     */
    public final int kind;

    public PathFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return new Path();
            case 1: return new Path();
            case 2: return new Path();
            case 3: return new Path();
            case 4: return new Path();
            case 5: return new Path();
            case 6: return new Path();
            case 7: return new Path();
            case 8: return new Path();
            case 9: return new Path();
            case 10: return new Path();
            case 11: return new Path();
            case 12: return new Path();
            case 13: return new Path();
            case 14: return new Path();
            case 15: return new Path();
            case 16: return new Path();
            case 17: return new Path();
            case 18: return new Path();
            case 19: return new Path();
            case 20: return new Path();
            case 21: return new Path();
            case 22: return new Path();
            case 23: return new Path();
            case 24: return new Path();
            case 25: return new Path();
            case 26: return new Path();
            case 27: return new Path();
            case 28: return new Path();
            default: return new Path();
        }
    }

}
