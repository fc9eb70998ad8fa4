// Stand-in for the Kotlin when-mapping table media.MediaStoreWhenMappings: CompressFormat ordinal -> case (1 JPEG, 2 PNG, 3 WEBP).
package media;

import android.graphics.Bitmap;

public final class MediaStoreWhenMappings {
	public static final int[] $EnumSwitchMapping$0 = new int[Bitmap.CompressFormat.values().length];

	static {
		$EnumSwitchMapping$0[Bitmap.CompressFormat.JPEG.ordinal()] = 1;
		$EnumSwitchMapping$0[Bitmap.CompressFormat.PNG.ordinal()] = 2;
		$EnumSwitchMapping$0[Bitmap.CompressFormat.WEBP.ordinal()] = 3;
	}

	private MediaStoreWhenMappings() {
	}
}
