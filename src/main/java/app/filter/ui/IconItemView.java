package app.filter.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.icons3.CheckIcon;

/**
 * One cell of a colour bar: the swatch image with a check mark (mToggle) over it, shown when the
 * swatch is the selected one.
 */
public final class IconItemView extends FrameLayout {
	private final ImageView imageView;
	public ImageView mToggle;

	public IconItemView(Context context) {
		super(context);
		imageView = new ImageView(context);
		addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mToggle = new ImageView(context);
		mToggle.setImageDrawable(new CheckIcon(0xFFFFFFFF));
		mToggle.setVisibility(View.GONE);
		addView(mToggle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
	}

	public Drawable getImg() {
		return imageView.getDrawable();
	}

	public void setImg(Drawable img) {
		imageView.setImageDrawable(img);
	}
}
