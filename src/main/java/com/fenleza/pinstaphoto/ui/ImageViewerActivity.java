package com.fenleza.pinstaphoto.ui;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.FileProvider;
import android.support.v4.provider.DocumentFile;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.fenleza.common.activity.BaseActivity;
import com.fenleza.common.graphics.drawable.BackIconDrawable;
import com.fenleza.common.graphics.drawable.ButtonStateDrawable;
import com.fenleza.common.graphics.drawable.DeleteIconDrawable;
import com.fenleza.common.graphics.drawable.DeleteIconPressedDrawable;
import com.fenleza.common.graphics.drawable.SelectedHintDrawable;
import com.fenleza.common.storage.ImageFolder;
import com.fenleza.common.util.Comparators;
import com.fenleza.common.util.FileUtils;
import com.fenleza.common.util.FlipperUtils;
import com.fenleza.common.util.LogUtils;
import com.fenleza.common.util.MenuUtils;
import com.fenleza.common.util.PermissionUtils;
import com.fenleza.common.util.ThumbnailCache;
import com.fenleza.common.widget.ApplyTitleBar;
import com.fenleza.common.widget.DialogContentView;
import com.fenleza.common.widget.ListMenuHelper;
import com.fenleza.common.widget.ShareMenuHelper;
import com.fenleza.common.widget.TextMenuAdapter;
import com.fenleza.common.widget.ViewHolderMap;
import com.fenleza.pinstaphoto.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ImageViewerActivity extends BaseActivity
						         implements MenuUtils.MenuDialogFragment.MenuDataProvider
{
	//handlers
	private ResultHandler   resultHandler   = null;
	WorkHandler   queryHandler    = null;

	//data
	//list of images to show
	ArrayList<Object>       images         = null;
	//selected items to delete
	ArrayList<Object>       itemsToDelete  = null;

	//UI
	GridView                imageGrid      = null;
	private ImageAdapter    imageAdapter   = null;
	private ThumbnailCache  imageCache     = null;
	private FinishCallback  cacheCallback  = null;
	//item layout size
	private int     thumbSize     = 0;
	private int     columnCount   = 3;
	private int     landscapeColumnCount   = 3;
	private float   itemSpacing   = 1.5f;
	//item click listener
	private OpenImageListener   itemClickListener                    = null;
	SelectItemClickListener     selectClickListener                  = null;
	private ItemLongClickListener   itemLongClickListener            = null;
	//click item
	int                         selectedPosition                     = -1;
	//title bar
	ViewFlipper titleFlipper    = null;
	//state-boolean array
	SparseBooleanArray checkedStates = null;
	//cache size
	private float		cacheSizeFactor = 1.0f;

	//ActionMenu
	private TextMenuAdapter actionMenu  = null;
	//ActionMenu: MenuItemClickListener inside ImageDialogFragment, the MenuItemClickListener of actionMenu
	DialogItemClickListener     dialogItemListener                   = null;
	//image folder
	private ImageFolder   imageSource           = null;

	/* menu */
	private ShareMenuHelper firstMenuHelper  = null;

	private ListMenuHelper secondMenuHelper  = null;

	//  1.  override MenuDataProvider  ================================================
	@Override
	public final BaseAdapter getMenuAdapter(int menuId)
	{
		// Menu ids must match the ids given to MenuDialogFragment.newInstance. The share action
		// uses 1.
		switch (menuId)
		{
			case 1:
				return firstMenuHelper.getAdapter();
			case 2:
				return secondMenuHelper.getAdapter();
			default:
				return null;
		}
	}

	@Override
	public final AdapterView.OnItemClickListener getMenuItemClickListener(int menuId)
	{
		switch (menuId)
		{
			case 1:
				return firstMenuHelper.itemClickListener;
			case 2:
				return secondMenuHelper.itemClickListener;
			default:
				return null;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(com.fenleza.pinstaphoto.R.layout.activity_image_viewer);

		//get image source
		imageSource = ImageFolder.create(context, "CalnelixPhoto");
		//pro flag, read but not used
		getIntent().getBooleanExtra("CommonExtraName_isPro", false);

		//init title bar
		titleFlipper = (ViewFlipper) findViewById(com.fenleza.pinstaphoto.R.id.title_flipper);
		//main title bar
		View mainTitleBar = findViewById(R.id.image_viewer_main_title_bar);
		//back-key button
		ButtonStateDrawable drawable = new ButtonStateDrawable(
				new BackIconDrawable(),
				new BackIconDrawable(),
				new BackIconDrawable(),
				0.8f, 0.68f, 0.8f
		);
		ImageView backKey = (ImageView) mainTitleBar.findViewById(R.id.btn_back);
		backKey.setImageDrawable(drawable);
		backKey.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public final void onClick(View v)
			{
				finish();
			}
		});
		//title label
		TextView mainTitleLabel = (TextView) mainTitleBar.findViewById(R.id.title_bar_main_label);
		mainTitleLabel.setText(
				imageSource.file != null ? imageSource.file.getName() : imageSource.hasDocumentFile() ? imageSource.documentFile.getName() : ""
		);
		TextView subTitleLabel = (TextView) mainTitleBar.findViewById(R.id.title_bar_sub_label);
		subTitleLabel.setText(imageSource.getPath());
		//delete button
		ButtonStateDrawable deleteKeyDrawable = new ButtonStateDrawable(
				new DeleteIconDrawable(),
				new DeleteIconPressedDrawable(),
				new DeleteIconDrawable(),
				0.85f, 0.85f, 0.85f
		);
		((ImageView) mainTitleBar.findViewById(R.id.img_delete)).setImageDrawable(deleteKeyDrawable);
		View deleteKey = mainTitleBar.findViewById(R.id.btn_delete);
		deleteKey.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public final void onClick(View v)
			{
				//switch title bar
				if (titleFlipper.getDisplayedChild() == 0)
				{
					FlipperUtils.setAnimations(titleFlipper, 300, 300);
					titleFlipper.showNext();
				}
				//create or clear checked states
				if (checkedStates == null)
				{
					checkedStates = new SparseBooleanArray();
				}
				else
				{
					checkedStates.clear();
				}
				//set item click listener
				imageGrid.setOnItemClickListener(selectClickListener);
				//remove item long click listener
				imageGrid.setOnItemLongClickListener(null);
			}
		});
		//select bar
		ApplyTitleBar selectBar = new ApplyTitleBar(
				findViewById(R.id.title_bar_2__back_key_1_line_label_btn_apply)
		);
		selectBar.setLabel(R.string.select_to_delete);
		selectBar.setOnBackClickListener(new View.OnClickListener()
		{
			@Override
			public final void onClick(View v)
			{
				exitSelectionMode();
			}
		});
		//select bar: button
		selectBar.setOnApplyClickListener(new View.OnClickListener()
		{
			@Override
			public final void onClick(View v)
			{
				//create or clear itemsToDelete in order to record selected items
				//get checked items from checkedStates array
				int length = checkedStates.size();
				//create or clear itemsToDelete
				if (itemsToDelete == null)
				{
					itemsToDelete = new ArrayList<>();
				}
				else
				{
					itemsToDelete.clear();
				}
				for (int i = 0; i < length; i++)
				{
					if (checkedStates.valueAt(i))
					{
						// Keys of checkedStates are grid positions. They are turned into the image
						// objects here because the multi-delete loop finds each item again with
						// indexOf. Earlier removals shift positions, so stored positions would no
						// longer match.
						int position = checkedStates.keyAt(i);
						//get image file
						itemsToDelete.add(images.get(position));
					}
				}
				//clear the checked states, they are no more used during the delete process
				checkedStates.clear();
				//show confirm dialog for multi-delete
				if (itemsToDelete.size() == 0)
				{
					showToast(com.fenleza.pinstaphoto.R.string.warning_toast__no_item_selected);
				}
				else
				{
					Bundle confirmDialog = new Bundle();
					confirmDialog.putBoolean("DeleteMultiple", true);
					showDialogById(101, confirmDialog);
				}
			}
		});

		//load or create item layout values
		DisplayMetrics dm = resources.getDisplayMetrics();
		int screenWidth   = dm.widthPixels;
		int screenHeight  = dm.heightPixels;
		if (screenWidth < screenHeight)
		{
			//use the longer side as width and the shorter side as height
			int temp      = screenWidth;
			screenWidth   = screenHeight;
			screenHeight  = temp;
		}
		//calculate item width
		thumbSize = Math.round( ( ( screenHeight - ( columnCount + 1 ) * itemSpacing * dm.scaledDensity ) / columnCount ) );
		//calculate cacheSizeFactor
		int visibleRowCount = dm.heightPixels / thumbSize + 2;
		int visibleItemCount = columnCount * visibleRowCount;
		// This is the byte size of all visible thumbnails at 4 bytes per pixel, not of a single
		// item. Example: 21 * 354 * 354 * 4 = 10,526,544 bytes.
		float oneItemCacheSize =
				visibleItemCount * thumbSize * thumbSize * 4f;
		// The factor is 12% of the memory class divided by the visible-thumbnail bytes, capped at
		// 1.8. Example: a 192 MB class gives 192 * 1048576 * 0.12 / 10,526,544 ≈ 2.29, which is
		// capped to 1.8.
		float temp = ( (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE) )
				.getMemoryClass() * 1024 * 1024 * 0.12f / oneItemCacheSize;
		temp = temp > 1.8f ? 1.8f : temp;
		cacheSizeFactor = temp;
		//menu helpers
		secondMenuHelper = new ListMenuHelper(this);
		//result handler
		resultHandler = new ResultHandler();
		//work handler
		HandlerThread queryThread = new HandlerThread("QUERY_IMAGE");
		queryThread.start();
		queryHandler = new WorkHandler(queryThread.getLooper());

		//adjust item size for orientation
		imageGrid = (GridView) findViewById(com.fenleza.pinstaphoto.R.id.image_viewer_view__image_list);
		// The longer side divided by thumbSize sets how many columns fit in landscape. Example:
		// 1920 / 354 = 5 columns.
		landscapeColumnCount = screenWidth / thumbSize;
		if (resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			imageGrid.setNumColumns(landscapeColumnCount);
		}
		else
		{
			imageGrid.setNumColumns(columnCount);
		}
		imageGrid.setColumnWidth(thumbSize);
		//set item click listener
		itemClickListener = new OpenImageListener();
		imageGrid.setOnItemClickListener(itemClickListener);
		//set selection item click listener
		selectClickListener = new SelectItemClickListener();
		//set item long-click listener to grid view
		itemLongClickListener = new ItemLongClickListener();
		imageGrid.setOnItemLongClickListener(itemLongClickListener);
		//callback
		cacheCallback = new FinishCallback();
		//first menu helper
		firstMenuHelper = new ShareMenuHelper(this);
		//query images
		showLoadingProgress();
		// The first query runs on the worker thread. The loader stays up until resultHandler
		// receives message 0, 1 or 5.
		queryHandler.sendMessage(Message.obtain(queryHandler, 0));
	}//end onCreate()

	//called by onBackPressed() or by the back key of the select bar
	final void exitSelectionMode()
	{
		//switch title bar to normal status
		if (titleFlipper.getDisplayedChild() != 0)
		{
			FlipperUtils.setAnimations(titleFlipper, 400, 400);
			titleFlipper.showNext();
		}
		//clear checked states array
		if (checkedStates != null)
		{
			checkedStates.clear();
		}
		//refresh layout to remove "selected" icon in the thumbnails
		if (imageAdapter != null)
		{
			// A redraw clears the selected hints, because getView hides them once the main bar is
			// displayed again.
			imageAdapter.notifyDataSetChanged();
		}
		//reset the 2 kinds of item click listeners
		imageGrid.setOnItemClickListener(itemClickListener);
		imageGrid.setOnItemLongClickListener(itemLongClickListener);
	}

	@Override
	public void onBackPressed()
	{
		//check whether select bar is showing
		if (titleFlipper.getDisplayedChild() != 0)
		{
			exitSelectionMode();
		}
		else super.onBackPressed();
	}

	@Override
	public void onDestroy()
	{
		//quit the query handler thread
		if (queryHandler != null && queryHandler.getLooper() != null)
		{
			// Quitting the looper ends the QUERY_IMAGE thread. Setting queryHandler to null keeps
			// a second onDestroy pass from quitting it again.
			queryHandler.getLooper().quit();
			queryHandler = null;
		}
		//quit cache thread; recycle and clear caches
		if (imageCache != null)
		{
			//stop the loader handler
			imageCache.loaderHandler.stopped = true;
			//cancel preload caches
			imageCache.preloader.cancelled = true;
			//quit loader thread
			if (imageCache.loaderThread != null)
			{
				imageCache.loaderThread.quit();
			}
			//recycle and clear caches
			synchronized (imageCache.lock)
			{
				if (imageCache.bitmapCache != null)
				{
					//recycle
					for (Bitmap product : imageCache.bitmapCache.values())
					{
						if (product != null)
						{
							product.recycle();
						}
					}
					//clear cache
					imageCache.bitmapCache.clear();
				}
				//clear references
				if (imageCache.positionUris != null)
					imageCache.positionUris.clear();
				if (imageCache.viewUris != null)
					imageCache.viewUris.clear();
			}
		}
		//recycle image adapter
		if (imageAdapter != null && imageAdapter.viewHolders != null)
		{
			imageAdapter.viewHolders.clear();
		}
		//release image folder
		if (imageSource != null)
		{
			imageSource.release();
		}
		//call super
		super.onDestroy();//call super anyway
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent)
	{
		super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
		// After the viewer returns, the folder is queried again. If the image count is unchanged,
		// only the loader is removed.
		if (requestCode == 100)
		{
			//reload image list for the deleted item
			showLoadingProgress();
			queryHandler.sendMessage(Message.obtain(queryHandler, 0));
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		// Checks the orientation of the screen
		if (imageGrid != null)
		{
			// Only the column count changes with orientation. thumbSize and the column width stay
			// as computed in onCreate.
			if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
			{
				imageGrid.setNumColumns(landscapeColumnCount);
			}
			else
			{
				imageGrid.setNumColumns(columnCount);
			}
		}
		if (imageAdapter != null)
		{
			//refresh layout to show checked items (selected items for removing reminder)
			imageAdapter.notifyDataSetChanged();
		}
		super.onConfigurationChanged(newConfig);
	}//end onConfigurationChanged(Configuration newConfig)

	public final TextMenuAdapter getActionMenu()
	{
		// The menu is built on first use and then reused. Its name order sets the positions
		// handled by DialogItemClickListener.
		if (actionMenu == null)
		{
			//load text values
			String[] actionNames     = {
					resources.getString(com.fenleza.pinstaphoto.R.string.delete),
					resources.getString(com.fenleza.pinstaphoto.R.string.share),
			};
			//create new ActionMenu
			actionMenu = new TextMenuAdapter(
					context,
					actionNames
			);
		}
		return actionMenu;
	}

	@Override
	public final DialogFragment createDialogFragment(int dialogId, Bundle args)
	{
		return ImageDialogFragment.newInstance(dialogId, args);
	}

	//  3.  inner classes  ================================================

	//  -  dialog item click listener  ----------------------------------
	final class DialogItemClickListener implements AdapterView.OnItemClickListener
	{
		@Override
		public final void onItemClick(AdapterView<?> adapter, View v, int pos, long id)
		{
			// Positions follow the order of the names in getActionMenu: 0 is delete and 1 is
			// share.
			switch (pos)
			{
				case 0://delete dialog
					Bundle confirmDialog = new Bundle();
					confirmDialog.putBoolean("DeleteMultiple", false);
					showDialogById(101, confirmDialog);
					return;
				case 1://share
					//check whether has write external storage permission
					if (PermissionUtils.hasStoragePermission(context))
					{
						Object item = images.get(selectedPosition);
						Uri itemUri = Uri.fromFile( new File("") );
						//get item uri
						if (item != null)
						{
							if (File.class.isInstance(item))
							{
								itemUri   = Uri.fromFile((File)item);
							}
							else if (DocumentFile.class.isInstance(item))
							{
								itemUri   = ((DocumentFile)item).getUri();
							}
						}
						firstMenuHelper.setUri(itemUri);
						showMenuDialog(
								MenuUtils.MenuDialogFragment.newInstance(1)
						);
						return;
					}
					// Without storage permission, share is not shown and permission is requested
					// instead.
					requestStoragePermission();
			}
		}
	}


	//long click listener for grid view
	final class ItemLongClickListener implements AdapterView.OnItemLongClickListener
	{
		@Override
		public final boolean onItemLongClick(AdapterView<?> adapter, View v, int position, long id)
		{
			selectedPosition = position;
			showItemMenuDialog();
			return true;
		}
	}


	//callback from cache
	final class FinishCallback implements ThumbnailCache.Callback
	{
		@Override
		public final void onFinishRequested()
		{
			// The cache can ask the activity to finish. The request is posted to resultHandler so
			// finish() runs on the main thread.
			resultHandler.sendMessage(Message.obtain(resultHandler, 2));
		}
	}

	//  -  open image listener  -----------------------------------------
	final class OpenImageListener implements AdapterView.OnItemClickListener
	{
		@Override
		public final void onItemClick(AdapterView<?> adapter, View v, int pos, long id)
		{
			//load image by Android system
			Object item = images.get(pos);
			Uri uri = null;
			if (item != null)
			{
				if (File.class.isInstance(item))
				{
					uri = Uri.fromFile((File)item);
				}
				else if (DocumentFile.class.isInstance(item))
				{
					uri = ((DocumentFile)item).getUri();
				}
			}
			if (uri != null)
			{
				//create the intent to view the image
				Intent intent = new Intent(Intent.ACTION_VIEW);
				if (Build.VERSION.SDK_INT < 24)
				{
					intent.setDataAndType(uri, "image/*");
				}
				else
				{
					String scheme = uri.getScheme();
					if (scheme.equalsIgnoreCase("content"))
					{
						intent.setDataAndType(uri, "image/*");
					}
					else if (scheme.equalsIgnoreCase("file"))
					{
						Uri contentUri = FileProvider.getUriForFile(ImageViewerActivity.this,
								ImageViewerActivity.this.getApplicationContext().getPackageName() + ".fileprovider",
								new File(uri.getPath())
						);
						intent.setDataAndType(contentUri, "image/*");
						intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					}
				}
				try
				{
					// Request code 100 makes onActivityResult reload the list, because the image
					// may have been deleted in the viewer.
					startActivityForResult(intent, 100);
				}
				catch (Exception e)
				{
					//no app can show the image
				}
			}
		}
	}


	//  -  select item click listener  ----------------------------------
	final class SelectItemClickListener implements AdapterView.OnItemClickListener
	{
		@Override
		public final void onItemClick(AdapterView<?> adapter, View v, int pos, long id)
		{
			// SparseBooleanArray.get returns false for a missing key, so the first tap on a
			// position checks it.
			checkedStates.put(pos, !checkedStates.get(pos));
			//refresh layout to show checked items (selected items for removing reminder)
			if (imageAdapter != null)
			{
				imageAdapter.notifyDataSetChanged();
			}
		}
	}


	//  -  result handler  ----------------------------------------------
	final class ResultHandler extends Handler
	{
		@Override
		public final void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			switch (msg.what)
			{
				case 0://query finished: show images on list view
					//set images
					images = (ArrayList<Object>) msg.obj;
					//stop the previous cache and clear its bitmaps
					if (imageCache != null)
					{
						imageCache.loaderHandler.stopped = true;
						imageCache.preloader.cancelled = true;
						if (imageCache.loaderThread != null)
						{
							imageCache.loaderThread.quit();
						}
						synchronized (imageCache.lock)
						{
							if (imageCache.bitmapCache != null)
								imageCache.bitmapCache.clear();
							if (imageCache.positionUris != null)
								imageCache.positionUris.clear();
							if (imageCache.viewUris != null)
								imageCache.viewUris.clear();
						}
					}
					//show grid view
					imageGrid.setVisibility(View.VISIBLE);
					//create adapter
					imageAdapter  = new ImageAdapter();
					//create thumbnail cache
					imageCache    = new ThumbnailCache(
							context,
							imageGrid,
							imageAdapter,
							thumbSize
					);
					imageCache.callback = cacheCallback;
					imageGrid.setAdapter(imageAdapter);
					//remove loader
					hideProgress();
					return;
				case 1://query finished, but images is up to date: only remove loader
					hideProgress();
					return;
				case 2://finish()
					finish();
					return;
				case 3://deleted images: refresh layout
					//remove deleted items from image list
					if (msg.obj != null) images.removeAll((List<?>) msg.obj);
					//refresh layout to eliminate deleted items
					imageAdapter.notifyDataSetChanged();
					hideProgress();
					//check whether there are no available images now
					if (images != null && images.size() == 0)
					{
						//show warning and hide grid view
						resultHandler.sendMessage(Message.obtain(resultHandler, 5));
					}
					return;
				case 4://delete failed: show toast
					hideProgress();
					showToast(R.string.warning_toast__fail_to_delete_image);
					return;
				case 5://no available image: show warning and hide grid view
					hideProgress();
					//hide grid view
					imageGrid.setVisibility(View.GONE);
			}
		}
	}


	//  -  view holders  ------------------------------------------------
	final class ItemViewHolder
	{
		//UI
		ImageView thumbnail    = null;
		ImageView selectedHint = null;

		ItemViewHolder(View itemLayout)
		{
			thumbnail    = (ImageView) itemLayout.findViewById(R.id.image);
			selectedHint = (ImageView) itemLayout.findViewById(R.id.selected_hint);
			selectedHint.setImageDrawable(new SelectedHintDrawable());
		}

		public final void hideSelectedHint()
		{
			selectedHint.setVisibility(View.GONE);
		}
	}

	//  -  image adapter  -----------------------------------------------
	final class ImageAdapter extends BaseAdapter
	{
		private LayoutInflater inflater = null;
		ViewHolderMap<ItemViewHolder> viewHolders     = null;

		@Override
		public final int getCount() { return (images != null)? images.size() : 0; }
		@Override
		public final Object getItem(int index) { return null; }
		@Override
		public final long getItemId(int index) { return 0; }

		@Override
		public final View getView(int index, View recycledView, ViewGroup parent)
		{
			//fill item views
			final View v;
			final ItemViewHolder holder;
			if (recycledView == null)
			{
				//generate view
				if (inflater == null)
				{
					inflater = LayoutInflater.from(context);
				}
				v = inflater.inflate( R.layout.grid_item, parent, false );
				//generate holder
				holder = new ItemViewHolder( v );
				v.setLayoutParams( new AbsListView.LayoutParams( thumbSize, thumbSize ) );
				//put holder to array
				if (viewHolders == null)
				{
					viewHolders = new ViewHolderMap<>();
				}
				viewHolders.put( v, holder );
			}
			else
			{
				//get view
				v = recycledView;
				//get holder
				holder = viewHolders.get(recycledView);
			}
			//get item uri
			Object item = images.get(index);
			Uri itemUri = null;
			if (item != null)
			{
				if (File.class.isInstance(item))
				{
					itemUri = Uri.fromFile((File)item);
				}
				else if (DocumentFile.class.isInstance(item))
				{
					itemUri = ((DocumentFile)item).getUri();
				}
			}
			//get thumbnail from cache
			if (itemUri != null)
			{
				//get thumbnail
				ThumbnailCache cache = imageCache;
				ImageView image = holder.thumbnail;
				Bitmap product = cache.getBitmap(itemUri);
				LogUtils.debug("CheckView", "bitmap = " + product);
				image.setImageBitmap( product );
				//record the view and its uri
				cache.viewUris.put(image, itemUri);
				//record the position and its uri
				cache.positionUris.put(index, itemUri);
				//generate new bitmap
				if (product == null)
				{
					//ask the loader to generate the bitmap
					cache.loaderHandler.sendMessage(Message.obtain( cache.loaderHandler, 1, image));
				}
			}
			//show selected hint
			if (titleFlipper.getDisplayedChild() != 0)
			{
				if (checkedStates.get(index))
				{
					holder.selectedHint.setVisibility(View.VISIBLE);
				}
				else
				{
					holder.hideSelectedHint();
				}
			}
			else
			{
				holder.hideSelectedHint();
			}
			//return custom view
			return v;
		}

	}


	//  -  query handler  -----------------------------------------------
	final class WorkHandler extends Handler
	{
		public WorkHandler(Looper looper)
		{
			super(looper);
		}

		@Override
		public final void handleMessage(Message msg)
		{
			// Messages that arrive after finish() has been called are dropped, so no query or
			// delete starts during shutdown.
			if (isFinishing()) return;
			super.handleMessage(msg);
			switch (msg.what)
			{
				case 0://query images files
					//determine source is a directory
					boolean isValidDirectory = false;
					boolean isEmptyDirectory = false;
					File sourceFile = null;
					// A plain File is preferred over the DocumentFile. With neither present, the
					// no-image state is shown.
					Object sourceObject = imageSource.file != null ?
							imageSource.file : imageSource.hasDocumentFile() ? imageSource.documentFile : null;
					if (sourceObject == null)
					{
						//send result handler to show no image warning
						resultHandler.sendMessage(Message.obtain(resultHandler, 5));
						return;
					}
					if (File.class.isInstance(sourceObject))
					{
						sourceFile = (File)sourceObject;
						if (sourceFile.exists() && sourceFile.isDirectory())
						{
							isValidDirectory = true;
						}
					}
					else if (DocumentFile.class.isInstance(sourceObject))
					{
						DocumentFile sourceDocumentFile = (DocumentFile)sourceObject;
						if (sourceDocumentFile.exists() && sourceDocumentFile.isDirectory())
						{
							isValidDirectory = true;
						}
					}
					if (isValidDirectory)
					{
						if (File.class.isInstance(sourceObject))
						{
							//get images
							File[] imageFiles = FileUtils.listImageFiles((File) sourceObject);
							//may get no files in some case
							if (imageFiles != null && imageFiles.length > 0)
							{
								List<File> image_list = Arrays.asList(imageFiles);
								//check whether images is up-to-date
								if (images != null && image_list.equals(images))
								{
									//send result handler not to refresh image list
									resultHandler.sendMessage(Message.obtain(resultHandler, 1));
								}
								else
								{
									//send result handler to set and show images
									resultHandler.sendMessage(Message.obtain(resultHandler, 0, new ArrayList<Object>( image_list )));
								}
							}
							else isEmptyDirectory = true;
						}
						else if (DocumentFile.class.isInstance(sourceObject))
						{
							//get images
							DocumentFile[] subFiles = ((DocumentFile)sourceObject).listFiles();
							List<DocumentFile> image_list = new ArrayList<>();
							for (DocumentFile child : subFiles)
							{
								String childType = child.getType();
								// Only children whose MIME type starts with "image" are kept.
								// Children with a null type are skipped.
								if (childType != null && childType.startsWith("image"))
								{
									image_list.add(child);
								}
							}
							if (image_list.size() > 0)
							{
								//sort the list
								Collections.sort(image_list, new Comparators.DocumentFileComparator());
								//check whether images is up-to-date
								if (images != null && sameDocuments(image_list, images))
								{
									//send result handler not to refresh image list
									resultHandler.sendMessage(Message.obtain(resultHandler, 1));
								}
								else
								{
									//send result handler to set and show images
									resultHandler.sendMessage(Message.obtain(resultHandler, 0, new ArrayList<Object>( image_list )));
								}
							}
							else isEmptyDirectory = true;
						}
					}
					// Both a missing or non-directory source and a directory without images end in
					// message 5.
					if (!isValidDirectory || isEmptyDirectory)
					{
						//send result handler to show warning
						resultHandler.sendMessage(Message.obtain(resultHandler, 5));
					}
					return;
				case 1://delete single item
					//get position of item
					int pos = selectedPosition;
					//delete
					boolean result1 = false;
					//create file object
					Object item = images.get(pos);
					if (item != null)
					{
						if (File.class.isInstance(item))
						{
							//delete
							result1 = ((File)item).delete();
						}
						else if (DocumentFile.class.isInstance(item))
						{
							//delete
							result1 = ((DocumentFile)item).delete();
						}
					}
					//send message by results
					if (result1)
					{
						//remove from image list on the main thread
						resultHandler.sendMessage(Message.obtain(resultHandler, 3, Collections.singletonList(item)));
					}
					else
					{
						resultHandler.sendMessage(Message.obtain(resultHandler, 4));
					}
					//reset position
					selectedPosition = -1;
					return;
				case 2://delete multiple items
					boolean result2;
					int count;
					ArrayList<Object> deleted = new ArrayList<>();
					for (Object itemToDelete : itemsToDelete)
					{
						// Deleted items are collected and removed from the list on the main
						// thread. An item that fails to delete
						// stays in the list, and the loop goes on with the rest.
						count = images.indexOf(itemToDelete);
						result2 = false;
						//create file object
						if (itemToDelete != null)
						{
							if (File.class.isInstance(itemToDelete))
							{
								//delete
								result2 = ((File)itemToDelete).delete();
							}
							else if (DocumentFile.class.isInstance(itemToDelete))
							{
								//delete
								result2 = ((DocumentFile)itemToDelete).delete();
							}
						}
						//remove from image list
						if (result2)
						{
							deleted.add(itemToDelete);
						}
					}
					//send message
					resultHandler.sendMessage(Message.obtain(resultHandler, 3, deleted));
			}//end switch (msg.what)
		}//end handleMessage(Message msg)
	}

	//****************************************************************************
	//****************************************************************************
	//*----dialog fragment
	public static final class ImageDialogFragment extends DialogFragment
	{
		public static ImageDialogFragment newInstance(int dialogId, Bundle extraBundle)
		{
			Bundle args = new Bundle();
			args.putInt("DialogId", dialogId);
			// Extra keys are merged after DialogId, so an extra "DialogId" entry would replace it.
			if (extraBundle != null) args.putAll(extraBundle);
			ImageDialogFragment fragment = new ImageDialogFragment();
			fragment.setArguments(args);
			return fragment;
		}

		@Override
		public final Dialog onCreateDialog(Bundle savedInstanceState)
		{
			Bundle args = getArguments();
			int dialogId = args.getInt("DialogId", -1);
			AlertDialog resultDialog;
			switch (dialogId)
			{
				// Dialog 100 is the action menu for the long-clicked item. Its title comes from
				// images at selectedPosition.
				case 100://1st_menu_item_dialog
					final ImageViewerActivity activity = (ImageViewerActivity) getActivity();
					DialogContentView dialogLayout = new DialogContentView(
							activity,
							4
					);
					//get item title
					String title_string = "";
					Object item = activity.images.get(activity.selectedPosition);
					if (item != null)
					{
						if (File.class.isInstance(item))
						{
							title_string = ((File)item).getName();
						}
						else if (DocumentFile.class.isInstance(item))
						{
							title_string = ((DocumentFile)item).getName();
						}
					}
					dialogLayout.setTitle(title_string);
					dialogLayout.setAdapter(activity.getActionMenu());
					resultDialog =  new AlertDialog.Builder(activity)
							.setView(dialogLayout)
							.setPositiveButton(
									com.fenleza.pinstaphoto.R.string.close,
									new DialogInterface.OnClickListener()
									{
										@Override
										public final void onClick(DialogInterface dialog, int which)
										{
											dialog.dismiss();
										}
									}
							)
							.create();
					// One DialogItemClickListener is kept on the activity and reused for every
					// later menu dialog.
					activity.dialogItemListener = activity.dialogItemListener != null ? activity.dialogItemListener : activity.new DialogItemClickListener();
					dialogLayout.setOnMenuItemClickListener(activity.dialogItemListener, resultDialog);
					return resultDialog;
				case 101://delete confirm dialog
					// This flag chooses between work message 2 (every item in itemsToDelete) and 1
					// (the item at selectedPosition).
					final boolean deleteMultiple = args.getBoolean("DeleteMultiple");
					final ImageViewerActivity deleteActivity = (ImageViewerActivity) getActivity();
					dialogLayout = new DialogContentView(
							deleteActivity,
							0
					);
					dialogLayout.setTitle(com.fenleza.pinstaphoto.R.string.delete);
					dialogLayout.setMessage( com.fenleza.pinstaphoto.R.string.dialog_message__delete_confirm );
					//show alert dialog
					return new AlertDialog.Builder(deleteActivity)
							.setView(dialogLayout)
							.setPositiveButton(
									com.fenleza.pinstaphoto.R.string.yes,
									new DialogInterface.OnClickListener()
									{
										@Override
										public final void onClick(DialogInterface dialog, int which)
										{
											dialog.dismiss();
											//show progress while deleting
											deleteActivity.showProcessingProgress();
											//delete
											WorkHandler deleteHandler = deleteActivity.queryHandler;
											if (deleteMultiple)
											{
												deleteHandler.sendMessage( Message.obtain( deleteHandler, 2));
											}
											else
											{
												deleteHandler.sendMessage( Message.obtain( deleteHandler, 1));
											}
										}
									}
							)
							.setNegativeButton(
									com.fenleza.pinstaphoto.R.string.no,
									new DialogInterface.OnClickListener()
									{
										@Override
										public final void onClick(DialogInterface dialog, int which)
										{
											dialog.dismiss();
										}
									}
							)
							.create();
			}
			//if dialog ID not matched, do super.onCreateDialog(Bundle)
			return super.onCreateDialog(savedInstanceState);
		}
	}

	/** Whether both lists hold documents of the same uris, in the same order. */
	private static boolean sameDocuments(List<DocumentFile> found, List<Object> shown)
	{
		if (found.size() != shown.size()) return false;
		for (int i = 0; i < found.size(); i++)
		{
			if (!found.get(i).getUri().equals(((DocumentFile) shown.get(i)).getUri())) return false;
		}
		return true;
	}
}//end class ImageViewerActivity
