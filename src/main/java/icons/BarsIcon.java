package icons;

import android.graphics.Canvas;

import app.icons3.BaseIcon;

/** Three white bars; kind 1 lays them flat (horizontal), any other kind stands them up. */
public final class BarsIcon extends BaseIcon {
	public final int kind;

	public BarsIcon(int kind, byte unused) {
		super(-1);
		this.kind = kind;
	}

	@Override
	public void onDraw(Canvas canvas) {
		float s = size;
		canvas.save();
		if (kind != 1) {
			canvas.rotate(90f, centerX, centerY);
		}
		for (int i = 0; i < 3; i++) {
			float top = s * (0.22f + 0.24f * i);
			canvas.drawRect(s * 0.15f, top, s * 0.85f, top + s * 0.1f, fillPaint);
		}
		canvas.restore();
	}
}
