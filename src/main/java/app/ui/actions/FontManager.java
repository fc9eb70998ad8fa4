/*
 * Holds font and colour-swatch state for the style bars, in one of two modes chosen by the
 * constructor. The no-argument form keeps parallel name and typeface lists for fonts from the
 * app's fonts asset folder and from a directory path read from the preferences in dataSource;
 * index lookups fall back to a default typeface. The form taking a bars container and resources
 * instead puts lazy providers built by AdapterFactory into the same fields and uses bind and
 * isSelectedShown to show a swatch list. Fields therefore change type between modes, and each
 * method works only with the fields of its own mode.
 */
package app.ui.actions;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.camera.CalnelixPhotoFragment;

import app.color.AdapterFactory;
import app.color.ApplyClickListener;
import app.color.OnIndexChangedListener;
import app.color.SwatchAdapter;
import app.color.SwatchSelectListener;

import app.dialog.ImageSortOrder;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import app.lazy.LazyValue;

import app.tabs.TabStyleBarsContainer;

public final class FontManager {
	public static volatile FontManager instance;
	/**
	 * In list mode, fontNames and listener are index-aligned: the name at position i belongs to
	 * the asset typeface at i.
	 */
	public Object fontNames;
	public Object listener;
	/**
	 * In list mode, adapterProvider and listenerProvider hold the folder font names and typefaces,
	 * also index-aligned; in bar mode they hold lazy providers for the swatch adapter and the
	 * select listener.
	 */
	public final Serializable adapterProvider;
	public final Serializable listenerProvider;
	public Object binding;
	public Object dataSource;
	public int selectedIndex;
	/**
	 * A Typeface in list mode, set by loadAssetFonts; a lazy apply-click listener provider in bar
	 * mode.
	 */
	public Object defaultTypeface;
	/** How many holders share the loaded fonts; guarded by the class lock. */
	public int refCount;
	public Object appContext;

	public FontManager(TabStyleBarsContainer binding, Resources dataSource) {
		this.binding = binding;
		this.dataSource = dataSource;
		// Factory modes 0, 1 and 2 back the swatch adapter, the select listener and the apply
		// listener, and nothing is built until first use. selectedIndex starts at -1, so
		// isSelectedShown stays false for any non-negative position until bind sets a bar id.
		AdapterFactory adapterFactory = new AdapterFactory(this, 0);
		adapterProvider = new LazyValue(adapterFactory);
		selectedIndex = -1;
		AdapterFactory listenerFactory = new AdapterFactory(this, 1);
		listenerProvider = new LazyValue(listenerFactory);
		AdapterFactory applyListenerFactory = new AdapterFactory(this, 2);
		defaultTypeface = new LazyValue(applyListenerFactory);
	}

	public FontManager() {
		this.fontNames = new ArrayList<>();
		this.listener = new ArrayList<>();
		this.adapterProvider = new ArrayList<>();
		this.listenerProvider = new ArrayList<>();
	}

	public Typeface getTypefaceAt(int position) {
		// Looks up folder fonts. An index outside 0..size-1, such as 3 with three fonts loaded,
		// returns the default typeface, which loadAssetFonts must have set or this throws.
		ArrayList typefaces = (ArrayList) this.listenerProvider;
		if (position >= 0 && position < typefaces.size()) {
			Object typeface = typefaces.get(position);
			Intrinsics.checkNotNullExpressionValue(typeface, "get(...)");
			return (Typeface) typeface;
		}
		Typeface fallback = (Typeface) this.defaultTypeface;
		if (fallback == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mDefaultTypeface");
			throw null;
		}
		return fallback;
	}

	public Typeface getAssetTypefaceAt(int position) {
		// Same lookup as getTypefaceAt, but over the asset font list.
		ArrayList typefaces = (ArrayList) this.listener;
		if (position >= 0 && position < typefaces.size()) {
			Object typeface = typefaces.get(position);
			Intrinsics.checkNotNullExpressionValue(typeface, "get(...)");
			return (Typeface) typeface;
		}
		Typeface fallback = (Typeface) this.defaultTypeface;
		if (fallback == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mDefaultTypeface");
			throw null;
		}
		return fallback;
	}

	public SwatchAdapter getAdapter2() {
		return (SwatchAdapter) ((LazyValue) this.adapterProvider).getValue();
	}

	/**
	 * Rebuilds both asset lists from the files under fonts/, in the order list returns them. A
	 * missing package or an IOException from listing is printed and leaves the lists empty. The
	 * first asset typeface becomes the default, so the folder must yield at least one font or
	 * get(0) throws IndexOutOfBoundsException.
	 */
	public void loadAssetFonts(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		ArrayList names = (ArrayList) this.fontNames;
		names.clear();
		ArrayList typefaces = (ArrayList) this.listener;
		typefaces.clear();
		try {
			AssetManager am = context.getPackageManager().getResourcesForApplication(context.getPackageName())
					.getAssets();
			try {
				String[] assetNames = am.list("fonts");
				if (assetNames != null && assetNames.length > 0) {
					for (String onefn : assetNames) {
						Typeface tf = Typeface.createFromAsset(am, "fonts" + File.separator + onefn);
						names.add(onefn);
						typefaces.add(tf);
					}
				}
			} catch (IOException e3) {
				e3.printStackTrace();
			}
		} catch (PackageManager.NameNotFoundException e5) {
			e5.printStackTrace();
		}

		typefaces.size();
		this.defaultTypeface = (Typeface) typefaces.get(0);
	}

	public void loadFolderFonts() {
		SharedPreferences prefs = (SharedPreferences) dataSource;
		Intrinsics.checkNotNull(prefs);
		// "NoData" marks an unset path, and in that case both folder lists stay empty.
		String fontPath = prefs.getString("FontsDirPath", "NoData");
		Intrinsics.checkNotNull(fontPath);
		ArrayList names = (ArrayList) this.adapterProvider;
		names.clear();
		ArrayList typefaces = (ArrayList) this.listenerProvider;
		typefaces.clear();

		if (!fontPath.equals("NoData")) {
			File file = new File(fontPath);

			if (file.exists() && file.isDirectory()) {
				File[] flist = file.listFiles(FontFileFilter.INSTANCE);
				Intrinsics.checkNotNull(flist);
				// Sorted with ImageSortOrder.COMPARATOR, so list positions follow that order.
				Arrays.sort(flist, ImageSortOrder.COMPARATOR);
				if (flist.length != 0) {
					for (final File f : flist) {
						if (f != null) {
							try {
								final String fname = f.getName();
								// A file that fails to load is skipped: its typeface and name are
								// added together only on success, which keeps both lists aligned.
								final Typeface tf = Typeface.createFromFile(f);
								if (tf != null) {
									typefaces.add(tf);
									names.add(fname);
								}
							} catch (Exception e) {
								Intrinsics.checkNotNullParameter("e = " + e, "log");
							}
						}
					}
				}
			}
		}
	}

	/**
	 * True only when the bar is visible, this adapter is the one on the font list, and position is
	 * the bar id it was bound for (selectedIndex).
	 */
	public boolean isSelectedShown(int position) {
		final TabStyleBarsContainer b = (TabStyleBarsContainer) this.binding;
		if (((LinearLayout) b.rootLayout).getVisibility() == View.VISIBLE) {
			SwatchAdapter adapter = this.getAdapter2();
			if (Intrinsics.areEqual(adapter, ((RecyclerView) b.fontList).getAdapter()) && this.selectedIndex == position) {
				return true;
			}
		}
		return false;
	}

	/**
	 * listener and fontNames are reused here to hold the index listener and the fragment;
	 * currentSelected is the bar id, imageUris the colours and imageUriItemCnt the selected colour.
	 */
	public void bind(OnIndexChangedListener listener, CalnelixPhotoFragment fragment, int currentSelected, ArrayList imageUris, int imageUriItemCnt) {
		Intrinsics.checkNotNullParameter(listener, "listener");
		this.listener = listener;
		this.fontNames = fragment;
		this.selectedIndex = currentSelected;
		final TabStyleBarsContainer b = (TabStyleBarsContainer) this.binding;
		View listView = (RecyclerView) b.fontList;
		RecyclerView recycler = (RecyclerView) b.fontList;
		// -1 is the ARGB int 0xFFFFFFFF, opaque white.
		listView.setBackgroundColor(-1);

		// Without a fragment, the style button and style name are hidden; with one, the apply
		// listener from the mode-2 provider is attached.
		if ((CalnelixPhotoFragment) this.fontNames == null) {
			((ImageView) b.styleBtn).setVisibility(View.GONE);
			((View) b.curSelStyleNameTv).setVisibility(View.GONE);
		} else {
			b.setApplyClickListener((ApplyClickListener) ((LazyValue) this.defaultTypeface).getValue());
		}

		SwatchAdapter adapter = this.getAdapter2();
		SwatchSelectListener selectListener = (SwatchSelectListener) ((LazyValue) this.listenerProvider).getValue();
		Intrinsics.checkNotNullParameter(selectListener, "listener");
		adapter.listener = selectListener;
		SwatchAdapter itemsAdapter = this.getAdapter2();
		itemsAdapter.itemIds = imageUris;
		this.getAdapter2().selectedPosition = imageUriItemCnt;
		// If this adapter is already on the list it is only refreshed; otherwise it replaces the
		// current adapter.
		if (Intrinsics.areEqual(this.getAdapter2(), recycler.getAdapter())) {
			this.getAdapter2().notifyDataSetChanged();
		} else {
			recycler.setAdapter(this.getAdapter2());
		}

		// A negative index from indexOfValue scrolls to 0, so -1 becomes 0.
		int position = this.getAdapter2().indexOfValue();
		b.scrollTo(position < 0 ? 0 : position);

		((RecyclerView) b.styleList).setVisibility(View.GONE);
		((LinearLayout) b.rootLayout).setVisibility(View.VISIBLE);
	}
}
