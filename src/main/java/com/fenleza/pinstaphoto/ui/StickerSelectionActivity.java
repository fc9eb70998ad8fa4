/*
 * Shows a two-page sticker picker in a ViewFlipper: a grid of 18 category icons, then a grid of
 * the stickers in the chosen category. Tapping a category stores its position in selectedCategory,
 * refreshes the item adapter (whose count and drawables depend on that field) and flips to the
 * items page. Tapping a sticker returns the category and index to the caller as an OK result and
 * finishes. Back presses and the items title bar return to the category page first; only from the
 * category page does back leave the activity.
 */
package com.fenleza.pinstaphoto.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.f;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.fenleza.common.app.BaseActivity;
import com.fenleza.common.type.VersionType;
import com.fenleza.common.util.AnimationUtil;
import com.fenleza.common.util.LogUtil;
import com.fenleza.common.widget.TitleBar;
import com.fenleza.lifecycle.callback.LifecycleCallback;
import com.fenleza.pinstaphoto.R;
import com.fenleza.sticker.drawable.StickerDrawable;
import com.fenleza.sticker.drawable.TaggedIconDrawable;
import com.fenleza.sticker.kit.StickerKit;

public class StickerSelectionActivity extends BaseActivity
{
	private int columnCount = 4;
	private int spacing = 2;

	private GridView menuGrid = null;
	ViewFlipper flipper = null;

	private GridView itemGrid = null;
	private StickerItemAdapter itemAdapter = null;

	private LifecycleCallback lifecycleCallback = null;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		LogUtil.log("onCreate()...");
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, so this order is fixed.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_sticker_selection);

		getIntentData();
		// Must run before setupViews, because both grids and their item views are sized from
		// columnWidth.
		initValues();
		setupViews();
	}

	@Override
	public void onDestroy()
	{
		if (lifecycleCallback!=null) lifecycleCallback.destroy();

		super.onDestroy();
	}

	@Override
	public void onPause()
	{
		if (lifecycleCallback!=null) lifecycleCallback.pause();

		super.onPause();
	}

	@Override
	public void onResume()
	{
		// Resume runs super first and pause runs super last, so the callback always works inside
		// the activity's active span.
		super.onResume();

		if (lifecycleCallback!=null) lifecycleCallback.resume();
	}

	private boolean isLoaded = false;
	private boolean isPaused = false;

	private boolean isPro = false;
	private void getIntentData()
	{
		Intent intt = getIntent();
		isPro = intt.getBooleanExtra("CommonExtraName_isPro", false);
	}

	private int columnWidth;

	private void initValues()
	{
		isLoaded = false;
		isPaused = false;

		final DisplayMetrics dm = resources.getDisplayMetrics();
		// Takes the gaps around and between the columns (columnCount + 1 of them, spacing scaled
		// by density) from the screen width. For example, 1080 pixels at scaledDensity 3 gives
		// 1080 - 2*5*3 = 1050, and 1050/4 = 262.5 rounds to 263.
		final float pixels = dm.widthPixels - (spacing * (columnCount+1)) * dm.scaledDensity;
		columnWidth = Math.round(pixels/columnCount);
	}

	private void setupViews()
	{
		//flipper
		flipper = (ViewFlipper) findViewById(R.id.flipper);
		//menus page
		menuGrid = (GridView) findViewById(R.id.sticker_menus_grid);
		menuGrid.setColumnWidth(columnWidth);
		menuGrid.setAdapter(new CategoryAdapter());
		menuGrid.setOnItemClickListener(new CategoryClickListener());
		//items page
		itemGrid = (GridView) findViewById(R.id.sticker_grid);
		itemGrid.setColumnWidth(columnWidth);
		itemAdapter = new StickerItemAdapter();
		itemGrid.setAdapter(itemAdapter);
		itemGrid.setOnItemClickListener(new StickerItemClickListener());
		//menus title bar
		final TitleBar menuTitleBar = new TitleBar(findViewById(R.id.sticker_menus_title_bar));
		menuTitleBar.setTitle(R.string.sticker_category);
		menuTitleBar.setOnBackClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				finish();
			}
		});
		//items title bar
		final TitleBar itemsTitleBar = new TitleBar(findViewById(R.id.sticker_items_title_bar));
		itemsTitleBar.setTitle(R.string.sticker_list);
		itemsTitleBar.setOnBackClickListener(new View.OnClickListener(){
			@Override
			public final void onClick(View v) {
				showMenusPage();
			}
		});
	}

	/**
	 * Category grid with a fixed count. Its positions are the category numbers that StickerKit and
	 * StickerItemAdapter take.
	 */
	final class CategoryAdapter extends BaseAdapter
	{
		private static final int MenuCount = 18;
		/**
		 * Uses one fixed sticker from category i as its icon. Each chosen index is below that
		 * category's count in StickerItemAdapter.getCount; for example, category 1 uses item 34 of
		 * 35. Any change to either table must keep that.
		 */
		private StickerDrawable getMenuIcon(int i)
		{
			int index = 0;
			if (i==0)
			{
				index = 6;
			}
			else if (i==1)
			{
				index = 34;
			}
			else if (i==2)
			{
				index = 6;
			}
			else if (i==3)
			{
				index = 8;
			}
			else if (i==4)
			{
				index = 8;
			}
			else if (i==5)
			{
				index = 0;
			}
			else if (i==6)
			{
				index = 0;
			}
			else if (i==7)
			{
				index = 0;
			}
			else if (i==8)
			{
				index = 6;
			}
			else if (i==9)
			{
				index = 6;
			}
			else if (i==10)
			{
				index = 2;
			}
			else if (i==11)
			{
				index = 1;
			}
			else if (i==12)
			{
				index = 3;
			}
			else if (i==13)
			{
				index = 6;
			}
			else if (i==14)
			{
				index = 0;
			}
			else if (i==15)
			{
				index = 5;
			}
			else if (i==16)
			{
				index = 6;
			}
			else if (i==17)
			{
				index = 3;
			}
			else
			{
				index = 0;
			}

			return StickerKit.getSticker(i, index);
		}
		@Override
		public final int getCount() {return MenuCount;}
		@Override
		public final Object getItem(int position) {return getMenuIcon(position);}
		@Override
		public final long getItemId(int position) {return 0;}
		@Override
		public final View getView(int position, View convertView, ViewGroup parent)
		{
			ImageView imageView;
			// A new ImageView is built only when the grid has none to recycle. A recycled view
			// keeps its square columnWidth size and background, so only the drawable is set below.
			if (convertView == null)
			{
				imageView = new ImageView(context);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imageView.setBackgroundColor(-2565928);
				imageView.setLayoutParams(new AbsListView.LayoutParams(columnWidth, columnWidth));
			}
			else
			{
				imageView = (ImageView) convertView;
			}
			int color = -5636096;
			// Positions 12 to 16 get a different tag color from the rest.
			if (position>=12 && position<17) color = -12163682;

			imageView.setImageDrawable(new TaggedIconDrawable(getMenuIcon(position), VersionType.FREE, color));
			return imageView;
		}
	}
	final class StickerItemAdapter extends BaseAdapter
	{
		@Override
		public final int getCount()
		{
			// Reads selectedCategory on every call, so the adapter must be notified whenever that
			// field changes. A category with no case yields an empty grid.
			switch (selectedCategory)
			{
			default: return 0;
			case 0:  return 22;
			case 1:  return 35;
			case 2:  return 18;
			case 3:  return 16;
			case 4:  return 19;
			case 5:  return 32;
			case 6:  return 6;
			case 7:  return 24;
			case 8:  return 20;
			case 9:  return 23;
			case 10: return 32;
			case 11: return 24;
			case 12: return 16;
			case 13: return 24;
			case 14: return 12;
			case 15: return 12;
			case 16: return 28;
			case 17: return 11;
			}
		}
		@Override
		public final Object getItem(int position) {return getStickerDrawable(position);}
		@Override
		public final long getItemId(int position) {return 0;}
		@Override
		public final View getView(int position, View convertView, ViewGroup parent)
		{
			ImageView imageView;
			if (convertView == null)
			{
				imageView = new ImageView(context);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imageView.setBackgroundColor(-2565928);
				imageView.setLayoutParams(new AbsListView.LayoutParams(columnWidth, columnWidth));
			}
			else
			{
				imageView = (ImageView) convertView;
			}
			imageView.setImageDrawable(getStickerDrawable(position));
			return imageView;
		}
		private Drawable getStickerDrawable(int position)
		{
			// Position is the sticker's index within the selected category, the same pair that is
			// returned to the caller.
			return StickerKit.getSticker(selectedCategory, position);
		}
	}

	private int selectedCategory = 0;
	final class CategoryClickListener implements GridView.OnItemClickListener
	{
		@Override
		public final void onItemClick(AdapterView<?> parent, View v, int position, long id)
		{
			selectedCategory = position;
			// Without this the grid would keep the previous category's count and views.
			itemAdapter.notifyDataSetChanged();

			showItemsPage();
		}
	}
	private void showItemsPage()
	{
		// Flips only from the first child, so repeated taps cannot advance past the items page.
		if(flipper.getDisplayedChild()==0)
		{
			AnimationUtil.setFlipperAnimation(flipper, 100, 100);
			flipper.showNext();
		}
	}
	public final void showMenusPage()
	{
		// Relies on showNext wrapping past the last child, so this lands back on child 0 only
		// while the flipper holds exactly these two pages.
		if(flipper.getDisplayedChild()!=0)
		{
			AnimationUtil.setFlipperAnimation(flipper, 200, 200);
			flipper.showNext();
		}
	}
	@Override
	public void onBackPressed()
	{
		LogUtil.log("onBackPressed()...");
		// On the items page, back returns to the categories; otherwise the default behavior
		// applies.
		if(flipper.getDisplayedChild()!=0) showMenusPage();
		else super.onBackPressed();
	}

	final class StickerItemClickListener implements GridView.OnItemClickListener
	{
		@Override
		public final void onItemClick(AdapterView<?> parent, View v, int position, long id)
		{
			LogUtil.log("CheckPro", "onItemClick()...");
			touchStickerItem(position);
		}
	}
	private void touchStickerItem(int index)
	{
		// The caller gets "Category" and "Index" as ints, which together identify one StickerKit
		// sticker.
		Intent intent = new Intent();
		intent.putExtra("Category", selectedCategory);
		intent.putExtra("Index", index);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Returns null for every id; this screen creates no fragments.
	 */
	@Override
	public final f createFragment(int id, Bundle args) {return null;}
}
