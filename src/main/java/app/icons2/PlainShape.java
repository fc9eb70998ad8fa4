/*
 * Builds a closed outline centred on the origin, inside a square whose side onPrepare sets to 0.2
 * of baseSize. onReset takes 20 off kinds of 20 and up and marks them turned, then routes by the
 * remaining value: below 6 to addPolygon, 6 to 9 to BrushFactory.addRadialPath, 10 to 15 to the
 * BrushFactory outline helpers, and 16 and up to addArrow.
 */
package app.icons2;

import android.graphics.Path;
import android.graphics.PointF;

import app.filter.ui.ContainerSize;
import brush.BrushFactory;

/**
 * A closed outline chosen by kind, filled and stroked: kinds 0 to 5 are regular polygons of 3 to 8
 * sides, 6 to 9 stars, 10 to 15 a rectangle, rounded rectangle, ellipse, heart, pill and shield,
 * 16 to 19 block arrows pointing right, left, up and down, and 20 to 29 the shapes of kinds 0 to 9
 * turned by half a step.
 */
public final class PlainShape extends HandleShape {
    public final int kind;

    public PlainShape(ContainerSize containerSize, float i, float j, PointF centerPt, int kind) {
        super(containerSize, i, j, centerPt);
        this.kind = kind;
    }

    @Override
    public void onPrepare() {
        float side = baseSize * getMinSize();
        size.width = side;
        size.height = side;
    }

    @Override
    public void onRelease() {
        handles.clear();
        handles.add(1);
        handles.add(2);
        handles.add(3);
        handles.add(4);
        handles.add(5);
        handles.add(6);
        handles.add(0);
    }

    @Override
    public float getMinSize() {
        return 0.2f;
    }

    @Override
    public void onReset() {
        Path path = getPath();
        path.reset();
        float w = size.width;
        float h = size.height;
        float rx = w * 0.5f;
        float ry = h * 0.5f;
        // Kind 23 gives shape 3 and turned true, so addPolygon draws a hexagon (3 + 3 sides)
        // rotated by half a step. Only the polygon and radial branches use the flag.
        int shape = kind >= 20 ? kind - 20 : kind;
        boolean turned = kind >= 20;
        if (shape < 6) {
            addPolygon(path, shape + 3, turned, rx, ry);
        } else if (shape < 10) {
            BrushFactory.addRadialPath(path, shape - 6, turned, 0f, 0f, rx * 0.45f, ry * 0.45f, rx, ry);
        } else {
            switch (shape) {
                case 10:
                    // Each outline helper gets the full width and the corner (-rx, -ry), the
                    // top-left of the same origin-centred square.
                    BrushFactory.addDefaultOutline(w, -rx, -ry, path);
                    break;
                case 11:
                    BrushFactory.addSimpleOutline(w, -rx, -ry, path);
                    break;
                case 12:
                    BrushFactory.addEllipseOutline(w, -rx, -ry, path);
                    break;
                case 13:
                    BrushFactory.addNearSquareOutline(w, -rx, -ry, path);
                    break;
                case 14:
                    BrushFactory.addFlatOutline(w, -rx, -ry, path);
                    break;
                case 15:
                    BrushFactory.addBroadOutline(w, -rx, -ry, path);
                    break;
                default:
                    // Every shape of 16 or more lands here. A direction outside 1 to 3 keeps the
                    // right-pointing points.
                    addArrow(path, shape - 16, rx, ry);
                    break;
            }
        }
    }

    private static void addPolygon(Path path, int sides, boolean turned, float rx, float ry) {
        // One vertex per step of 2π / sides, on the ellipse of half axes rx and ry. Starting at
        // -π/2 puts the first vertex at (0, -ry), the top in canvas coordinates. With 4 sides
        // unturned this gives a diamond; turned, the start is -π/4 and the corners fall at (±0.707
        // rx, ±0.707 ry), an upright square.
        double step = 2 * Math.PI / sides;
        double start = -Math.PI / 2 + (turned ? step / 2 : 0);
        for (int i = 0; i < sides; i++) {
            float x = rx * (float) Math.cos(start + i * step);
            float y = ry * (float) Math.sin(start + i * step);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }

    // direction 0 right, 1 left, 2 up, 3 down
    private static void addArrow(Path path, int direction, float rx, float ry) {
        // Unit points of a right-pointing arrow: a shaft of half thickness 0.35 runs to x 0.2,
        // then a head of half height 0.8 ends at the tip (1, 0). They are scaled by rx and ry
        // after turning.
        float[] xs = {-1f, 0.2f, 0.2f, 1f, 0.2f, 0.2f, -1f};
        float[] ys = {-0.35f, -0.35f, -0.8f, 0f, 0.8f, 0.35f, 0.35f};
        for (int i = 0; i < xs.length; i++) {
            float x = xs[i];
            float y = ys[i];
            switch (direction) {
                case 1:
                    x = -x;
                    break;
                // Up maps (x, y) to (y, -x), moving the tip to (0, -1); down maps to (y, x),
                // putting it at (0, 1).
                case 2:
                    float up = x;
                    x = y;
                    y = -up;
                    break;
                case 3:
                    float down = x;
                    x = y;
                    y = down;
                    break;
            }
            if (i == 0) {
                path.moveTo(x * rx, y * ry);
            } else {
                path.lineTo(x * rx, y * ry);
            }
        }
        path.close();
    }
}
