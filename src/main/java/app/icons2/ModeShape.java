/*
 * A handle shape whose variant, stored after the base constructor runs, chooses its mode list and
 * whether it overrides the locked, fixed and single flags.
 */
package app.icons2;

import android.graphics.PointF;

import app.filter.ui.ContainerSize;

public final class ModeShape extends BaseHandleShape {

    public final int variant;

    public ModeShape(ContainerSize containerSize, float i, float j, PointF centerPt, int variant) {
        // Always passes type 1 to the base, whatever the variant.
        super(containerSize, i, j, centerPt, 1);
        this.variant = variant;
        // initModes ran in the base constructor before variant was known.
        initModes();
    }

    @Override
    public final void initModes() {
        // If initModes runs before the constructor body, variant reads 0 and case 0 runs. The call
        // in the constructor then clears and refills the list for the real variant.
        switch (variant) {
            case 0:
                modes.clear();
                modes.add(1);
                modes.add(2);
                break;
            default:
                modes.clear();
                modes.add(2);
                break;
        }
    }

    @Override
    public boolean isLocked() {
        // Variant 1 forces unlocked, not fixed and single; every other variant defers to the base
        // class for all three.
        switch (variant) {
            case 0:
                return super.isLocked();
            case 1:
                return false;
            default:
                return super.isLocked();
        }
    }

    @Override
    public boolean isFixed() {
        switch (variant) {
            case 0:
                return super.isFixed();
            case 1:
                return false;
            default:
                return super.isFixed();
        }
    }

    @Override
    public boolean isSingle() {
        switch (variant) {
            case 0:
                return super.isSingle();
            case 1:
                return true;
            default:
                return super.isSingle();
        }
    }

}
