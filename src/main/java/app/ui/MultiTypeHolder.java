/*
 * Packs several unrelated roles into one class, chosen by the int kind fixed at construction, with
 * primary and secondary holding that role's state. The roles are RecyclerView animation info
 * records (a holder-to-record map plus a list), a child-bounds lookup over a LayoutAccess, a
 * saved-state registry (restore, consume, save, register), a database migrator with a destructive
 * fallback, URL loading and its error callback, a status value posted to the main thread, and
 * setup of the editor's title bar, filter bar and parameter bar. Each method casts primary and
 * secondary to the types of one role, so calling it on a holder of another kind throws
 * ClassCastException. Some roles need a call order: performRestore before consumeRestoredState,
 * and pre or post info stored before it is popped.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.internal.ads.Z3;
import com.google.android.gms.internal.ads.a4;
import com.fenleza.common.widget.ImgLabelBtnBarKt;
import com.fenleza.common.widget.SeekBar1DirIntKt;
import com.fenleza.common.widget.SeekBar2DirIntKt;
import com.fenleza.filter.widget.FilterButtonKt;
import com.fenleza.pinstaphoto.ui.CalnelixPhotoActivityKt;

import app.adsruntime.AdsRuntime;
import app.anim.ViewAnimations;
import app.billing.BillingDispatcher;
import app.billing.BillingManager;
import brush.BrushFactory;
import app.collection.Markers;
import app.collection.ViewInfoList;
import androidx.collection.SimpleArrayMap;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.os.BundleKt;
import app.editor.EditorCallback;
import app.editor.EditorClickListener;
import app.editor.EditorHost;
import app.editor.EditorScreen;
import app.editor.FilterListAdapter;
import app.editor.ParamClickListener;
import app.editor.SeekListener;
import app.editor.SeekStepListener;
import app.editor.UIEditorParam;
import app.filter.ui.ActionClickListener2;
import app.filter.ui.ContainerSize;
import app.filter.ui.FilterSource;
import app.adjust.ColorMatrixState;
import app.filterviews.EditorBinding;
import app.filterviews.FilterBarBinding;
import app.filterviews.FilterPanelBinding;
import app.icons3.SolidIconSpec;
import app.icons2.PathIcon;
import app.icons3.AdsDrawable;
import app.icons3.BaseIcon;
import app.icons3.CheckIcon;
import app.icons3.ConcentricRingsIcon;
import app.icons3.FilledIcon;
import app.icons3.IconSupplier;
import app.icons3.StripeIcon;
import kotlin.Pair;
import app.lazy.LazyValue;
import app.loader.ActivityHolder;
import app.migration.Migration;
import folders.FolderListBinding;
import app.panel.FilterPanel;
import app.renderer.impl.DefaultRendererFactory;
import app.roomdb.BaseDatabase;
import app.roomdb.MigrationHolder;
import app.roomdb.MigrationMap;
import app.savedstate.StateRestarter;
import app.shape.PatternLayer;
import app.shape.StrokeIcon;
import app.sqlite.SqlDatabase;
import app.state.StateHolder;
import app.stateprovider.RecreateRegistry;
import app.stateprovider.SavedStateProvider;
import app.titlebar.TitleBarViews;
import app.urlloading.ErrorLog;
import app.urlloading.LoadResult;
import app.urlloading.UrlLoadHost;
import app.urlloading.UrlLoadTask;
import app.urlloading.UrlLoader;
import app.urlrequest.LoaderContext;
import app.urlrequest.RequestOption;
import app.urlrequest.RequestOptions;
import app.urlrequest.UrlCallback;
import app.urlrequest.UrlRequest;
import app.validation.ValidationResult;
import app.work.WorkCallback;
import app.workstate.FailureState;
import app.workstate.StateCallback;
import app.workstate.SuccessState;
import app.icons3.SimpleIcon;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import com.fenleza.pinstaphoto.R;

/**
 * Shared holder whose role is chosen by {@link #kind}; {@link #primary} and {@link #secondary}
 * keep the state of that role.
 */
public final class MultiTypeHolder
    implements Z3, UrlLoader, StateCallback {

  /**
   * Set once in a constructor and read by startLoading to choose a branch; every other method
   * assumes the caller already picked the matching kind.
   */
  public final int kind;
  /**
   * Its type depends on kind, for example a SimpleArrayMap for kind 2, a StateRestarter for kinds
   * 7 and 8, a TitleBarViews for kind 13 and the params FilterBarBinding's saturation entry for
   * kind 12.
   */
  public Object primary;
  public Object secondary;

  /**
   * Generic constructor that stores both values unchecked; the caller must pass the types the
   * methods for kind k will cast them to.
   */
  public MultiTypeHolder(Object p, int k, Object s) {
    kind = k;
    primary = p;
    secondary = s;
  }

  // kind == 4
  public MultiTypeHolder(LoaderContext loaderContext, String url,
                         UrlCallback callback) {
    // The loaderContext argument is not stored; C later reads primary as the URL and secondary as
    // the callback to complete.
    kind = 4;
    primary = url;
    secondary = callback;
  }

  // kind == 15
  public MultiTypeHolder(
      String key, FilterSource filterSource, DefaultRendererFactory rendererFactory) {
    // The renderer factory is not kept; only the key (secondary) and the filter source (primary)
    // are stored.
    kind = 15;
    secondary = key;
    primary = filterSource;
  }

  // kind == 10
  public MultiTypeHolder(FolderListBinding optionsActionsBar) {
    // The IconSupplier is wrapped in a LazyValue, so the icon is only built when the value is
    // first read.
    kind = 10;
    Intrinsics.checkNotNullParameter(optionsActionsBar, "optionsActionsBar");
    primary = optionsActionsBar;
    IconSupplier iconSupplier = new IconSupplier(18);
    secondary = new LazyValue(iconSupplier);
  }

  // kind == 8 also creates a kind 7 holder for the same registry
  public MultiTypeHolder(StateRestarter owner, int k) {
    // For kind 8 the nested kind 7 holder shares the same StateRestarter, so state changes made
    // through either holder are seen by both.
    kind = k;
    switch (k) {
      case 8:
        primary = owner;
        secondary = new MultiTypeHolder(owner, 7);
        return;
      default:
        primary = owner;
        return;
    }
  }

  // kind == 1
  public MultiTypeHolder(LayoutAccess callback) {
    // The ChildBounds in secondary is reused by findViewInRange and checkViewFits, which overwrite
    // its bounds and flags on every check, so one holder should not be used from two threads at
    // once.
    kind = 1;
    primary = callback;

    ChildBounds inBounds = new ChildBounds();
    inBounds.flags = 0;
    secondary = inBounds;
  }

  // kind == 13
  public MultiTypeHolder(EditorScreen parent, TitleBarViews holder) {
    // Builds the editor title bar: a back button, a title, an overflow icon, capture and toolbar
    // buttons and a compare button, then wraps the filter panel. EditorClickListener codes 0 to 3
    // tell the EditorScreen which button was pressed. In every AdsDrawable here the middle scale
    // is 0.85 times the outer two, for example 0.8 and 0.68.
    kind = 13;

    TextView titleView = (TextView) holder.titleText;
    ImageView comparisonBtn = (ImageView) holder.compareButton;

    //store:
    primary = holder;

    //set buttons:
    // + back button
    ImageView backButton = (ImageView) holder.backButton;
    AdsDrawable backButtonDrawable = new AdsDrawable(
        (new StrokeIcon()), (new StrokeIcon()), (new StrokeIcon()),
        0.8F, 0.68F, 0.8F);
    backButton.setImageDrawable(backButtonDrawable);
    backButton.setOnClickListener(new EditorClickListener(parent, 0));

    // + title
    int currentStep = parent.mSelectedFilter;
    // A selected filter of -1 means no filter, so the title comes from the string resource;
    // indices 0 to 17 get fixed names, and any other index shows "Filter".
    if (currentStep == -1) {
      Resources r = parent.mResources;
      if (r == null) {
        // The Kotlin helper throws, so the following throw null is never reached and only
        // satisfies the compiler's flow check.
        Intrinsics.throwUninitializedPropertyAccessException("mResources");
        throw null;
      }
      String text = r.getString(R.string.filter_title);
      Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
      titleView.setText(text);
    } else {
      final String filterName;
      switch (currentStep) {
        case 0:  filterName = "AOLDE";   break;
        case 1:  filterName = "BRIN";    break;
        case 2:  filterName = "CLOKE";   break;
        case 3:  filterName = "DUlTER";  break;
        case 4:  filterName = "ELSHU";   break;
        case 5:  filterName = "FULING";  break;
        case 6:  filterName = "GLEAR";   break;
        case 7:  filterName = "HOMO";    break;
        case 8:  filterName = "INAY";    break;
        case 9:  filterName = "JOGO";    break;
        case 10: filterName = "KLONA";   break;
        case 11: filterName = "LONINA";  break;
        case 12: filterName = "MESHA";   break;
        case 13: filterName = "NAGO";    break;
        case 14: filterName = "OREGON";  break;
        case 15: filterName = "PUBE";    break;
        case 16: filterName = "QUOKA";   break;
        case 17: filterName = "ROSHA";   break;
        default: filterName = "Filter";  break;
      }
      titleView.setText(filterName);
    }

    // + overflow button
    ImageView overflowButton = (ImageView) holder.overflowButton;
    AdsDrawable overflowButtonDrawable = new AdsDrawable(
        (new ConcentricRingsIcon()), (new ConcentricRingsIcon()), (new ConcentricRingsIcon()),
        1.0F, 0.85F, 1.0F);
    overflowButton.setImageDrawable(overflowButtonDrawable);

    // + capture button
    LinearLayout captureButton = (LinearLayout) holder.captureButton;
    captureButton.setOnClickListener(new EditorClickListener(parent, 1));

    // + toolbar button
    ImageView toolbarButton = (ImageView) holder.toolbarButton;
    AdsDrawable toolbarButtonDrawable = new AdsDrawable(
        (new PatternLayer(16, (short) 0)), (new PatternLayer(16, (short) 0)), (new PatternLayer(16, (short) 0)),
        1.0F, 0.85F, 1.0F);
    toolbarButton.setImageDrawable(toolbarButtonDrawable);
    LinearLayout toolbarButtonHolder = (LinearLayout) holder.toolbarButtonHolder;
    toolbarButtonHolder.setOnClickListener(new EditorClickListener(parent, 2));

    // + comparison btn
    AdsDrawable comparisonBtnDrawable = new AdsDrawable(
        (new CheckIcon(-1)), (new CheckIcon(-1)), (new CheckIcon(-1)),
        0.8F, 0.68F, 0.8F);
    comparisonBtn.setImageDrawable(comparisonBtnDrawable);
    comparisonBtn.setOnClickListener(new EditorClickListener(parent, 3));

    // + filter panel
    FilterPanelBinding filterPanel = (FilterPanelBinding) holder.filterPanel;
    // The wrapped panel is kept in secondary, and the panel button's listener receives this holder
    // so it can reach it later.
    secondary = new FilterPanel(filterPanel);
    ActionClickListener2 clickListener = new ActionClickListener2(this, 2, parent);
    filterPanel.button.setOnClickListener(clickListener);
  }

  // kind == 11
  public MultiTypeHolder(EditorScreen editorScreen, FilterBarBinding filterListItem) {
    // Builds the filter bar. It shows the host's current bitmap on the pure button, tinted by the
    // colour matrix stored under key -1, sets up a horizontal filter list and the vignette alpha
    // seek bar, creates the kind 12 holder for the parameter bar, and fills a four-button bottom
    // bar. The EditorScreen must already have mResources, mBinding and a host set, or the null
    // checks throw.
    kind = 11;
    RecyclerView recyclerView = (RecyclerView) filterListItem.filterList;
    ImgLabelBtnBarKt bottomBar = (ImgLabelBtnBarKt) filterListItem.bottomBar;
    primary = filterListItem;
    FilterButtonKt imgView = (FilterButtonKt) filterListItem.pureButton;
    {
      EditorHost host = editorScreen.mHost;
      Intrinsics.checkNotNull(host);
      // The host must be a CalnelixPhotoActivityKt, or this cast throws.
      imgView.setImageBitmap(((CalnelixPhotoActivityKt) host).getImgManager().bitmap);
      imgView.setFilterName(R.string.filter_title);
      imgView.setOnClickListener(new ActionClickListener2(editorScreen, 1, this));
      // Key -1 is the same value mSelectedFilter holds when no filter is chosen, so this is the
      // colour matrix of the unfiltered image; when it is absent the button keeps no filter.
      ColorMatrixState colorMatrixState
          = (ColorMatrixState) editorScreen.mColorMatrixStates.get(-1);
      if (colorMatrixState != null) {
        float[] matrix = colorMatrixState.matrix;
        imgView.setImgColorFilter(
            new ColorMatrixColorFilter(matrix));
      }
    }

    ((LinearLayout) filterListItem.root).getContext();
    recyclerView.setLayoutManager(new LinearLayoutManager(((LinearLayout) filterListItem.root).getContext(), RecyclerView.HORIZONTAL, false));
    recyclerView.setHasFixedSize(true);
    Resources resources = editorScreen.mResources;
    if (resources == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mResources");
      throw null;
    }
    EditorCallback filterCallback = new EditorCallback(editorScreen, 1);
    // The adapter is stored on the EditorScreen in the same expression, so the null check below
    // reads back this new adapter.
    recyclerView.setAdapter(editorScreen.mAdapter = new FilterListAdapter(editorScreen, resources, filterCallback));
    // the pure button is marked while no filter is selected
    boolean pureSelected = editorScreen.mSelectedFilter == -1;
    imgView.selectedMark.setVisibility(pureSelected ? View.VISIBLE : View.INVISIBLE);

    FilterListAdapter adapter = editorScreen.mAdapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
      throw null;
    }
    // Syncs the adapter's highlight with the current selection, so exactly one of the pure button
    // or a list item appears selected.
    adapter.selectedIndex = editorScreen.mSelectedFilter;

    // The holder is passed to both step listeners before the seek bar itself is used, so the arrow
    // icons and the bar share one reference.
    ActivityHolder seekBarHolder = new ActivityHolder();
    EditorBinding binding1 = editorScreen.mBinding;
    Intrinsics.checkNotNull(binding1);
    SeekBar1DirIntKt seekBar = (SeekBar1DirIntKt) ((FilterBarBinding) binding1.paramsBar).alphaSeekBar;
    seekBarHolder.item = seekBar;
    EditorBinding binding2 = editorScreen.mBinding;
    Intrinsics.checkNotNull(binding2);
    ImageView leftImg = ((FilterBarBinding) binding2.paramsBar).leftIcon;
    EditorBinding binding3 = editorScreen.mBinding;
    Intrinsics.checkNotNull(binding3);
    ImageView rightImg = ((FilterBarBinding) binding3.paramsBar).rightIcon;

    // set images of ImageViews
    {
      // Both range arguments are 255, the same scale the vignette alpha value is stored in.
      seekBar.setRange(255, 255);

      // the left SeekBar drawable
      {
        BaseIcon iTerm1 = new FilledIcon(0);
        iTerm1.piMultiBy = 0.5F;
        leftImg.setImageDrawable(iTerm1);
      }

      // the right SeekBar drawable
      {
        BaseIcon iTerm1 = new PathIcon(28, (byte) 0);
        iTerm1.piMultiBy = 0.5F;
        rightImg.setImageDrawable(iTerm1);
      }
    }

    leftImg.setOnClickListener(new SeekStepListener(seekBarHolder, 0));
    rightImg.setOnClickListener(new SeekStepListener(seekBarHolder, 1));
    // Stored in secondary so the vignette seek bar can be read back through this holder; the next
    // block relies on this by casting secondary straight away.
    secondary = seekBarHolder;

    SeekListener seekListener = new SeekListener(editorScreen);
    {
      // vignette alpha
      ((SeekBar1DirIntKt) seekBarHolder.item).setOnSeekBarChangeListener(seekListener);
      ActivityHolder mVignetteAlphaSeekBar = (ActivityHolder) secondary;
      if (mVignetteAlphaSeekBar == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mVignetteAlphaSeekBar");
        throw null;
      }
      // The saved alpha is applied only after the change listener is attached to the bar.
      int vignetteAlpha = editorScreen.mVignetteAlpha;
      ((SeekBar1DirIntKt) mVignetteAlphaSeekBar.item).setValue(vignetteAlpha);
    }

    EditorBinding binding4 = editorScreen.mBinding;
    Intrinsics.checkNotNull(binding4);
    FilterBarBinding paramsItem = (FilterBarBinding) binding4.paramsBar;
    // The parameter bar is handled by its own kind 12 holder, kept by the EditorScreen as
    // mParamsHolder.
    editorScreen.mParamsHolder = new MultiTypeHolder(paramsItem);

    {
      Resources r = editorScreen.mResources;
      if (r == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mResources");
        throw null;
      }
      // The bottom bar spans the full display width, for example 1080 px, and is as tall as the
      // editor footer dimension.
      int displayScreenWidth = r.getDisplayMetrics().widthPixels;
      r = editorScreen.mResources;
      if (r == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mResources");
        throw null;
      }
      int containerHeight = r.getDimensionPixelSize(R.dimen.editor_footer_height);
      ContainerSize containerSize = new ContainerSize(displayScreenWidth, containerHeight);

      r = editorScreen.mResources;
      if (r == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mResources");
        throw null;
      }
      int backgroundColorInt = ResourcesCompat.getColor(r, R.color.editor_main_bar, null);
      bottomBar.init(containerSize, backgroundColorInt);
    }

    // Four buttons are created, matching the indices 0 to 3 set below and the listener loop at the
    // end.
    bottomBar.setButtonCount(4, false);
    {
      SimpleIcon iTerm1 = new SimpleIcon(2);
      SimpleIcon iTerm2 = new SimpleIcon(2);
      SimpleIcon iTerm3 = new SimpleIcon(2);
      AdsDrawable drawable = new AdsDrawable(iTerm1, iTerm2, iTerm3, 0.9F, 0.765F, 0.9F);
      bottomBar.setButton(0, drawable, R.string.filter_brightness);
    }

    {
      StripeIcon iTerm1 = new StripeIcon();
      StripeIcon iTerm2 = new StripeIcon();
      StripeIcon iTerm3 = new StripeIcon();
      AdsDrawable drawable = new AdsDrawable(iTerm1, iTerm2, iTerm3, 1.0F, 0.85F, 1.0F);
      bottomBar.setButton(1, drawable, R.string.filter_contrast);
    }

    {
      SolidIconSpec iTerm1 = new SolidIconSpec(3);
      SolidIconSpec iTerm2 = new SolidIconSpec(3);
      SolidIconSpec iTerm3 = new SolidIconSpec(3);
      AdsDrawable drawable = new AdsDrawable(iTerm1, iTerm2, iTerm3, 1.0F, 0.85F, 1.0F);
      bottomBar.setButton(2, drawable, R.string.filter_saturation);
    }

    {
      FilledIcon iTerm1 = new FilledIcon(3);
      FilledIcon iTerm2 = new FilledIcon(3);
      FilledIcon iTerm3 = new FilledIcon(3);
      // 0.93500006 is 1.1 times 0.85 as stored in a float, keeping the same ratio as the other
      // buttons.
      AdsDrawable drawable = new AdsDrawable(iTerm1, iTerm2, iTerm3, 1.1F, 0.93500006F, 1.1F);
      bottomBar.setButton(3, drawable, R.string.filter_reset);
    }

    // The bar listener is created once per EditorScreen and then reused by all four buttons and by
    // later calls.
    if (editorScreen.mBarListener == null)
      editorScreen.mBarListener = (new EditorCallback(editorScreen, 0));
    for (int i = 0; i < 4; i++)
      bottomBar.setButtonListener(i, editorScreen.mBarListener);
  }

  // kind == 12
  public MultiTypeHolder(FilterBarBinding paramsItem) {
    // Sets up the parameter bar: primary holds the parameter being edited, starting at SATURATION,
    // and secondary holds the two-direction seek bar. The arrow icons get ParamClickListener codes
    // 0 and 1 with this holder, so a click can step the bar for the current parameter.
    kind = 12;
    primary = UIEditorParam.SATURATION;
    secondary = (SeekBar2DirIntKt) paramsItem.paramSeekBar;

    // set images of ImageViews
    {
      // the left SeekBar drawable
      {
        ImageView imgView = paramsItem.leftIcon;
        BaseIcon iTerm1 = new FilledIcon(0);
        iTerm1.piMultiBy = 0.5F;
        imgView.setImageDrawable(iTerm1);
      }

      // the right SeekBar drawable
      {
        ImageView imgView = paramsItem.rightIcon;
        BaseIcon iTerm1 = new PathIcon(28, (byte) 0);
        iTerm1.piMultiBy = 0.5F;
        imgView.setImageDrawable(iTerm1);
      }
    }

    // set onClickListeners to ImageViews
    {
      ImageView imgView;

      // the left SeekBar
      {
        imgView = paramsItem.leftIcon;
        imgView.setOnClickListener(
            new ParamClickListener(this, 0));
      }

      // the right SeekBar
      {
        imgView = paramsItem.rightIcon;
        imgView.setOnClickListener(
            new ParamClickListener(this, 1));
      }
    }
  }

  /**
   * Kind 2 gets the record map and list used by the animation record methods, and kind 14 gets the
   * status holder pair; any other kind gets two SparseIntArrays, of which clearCache empties the
   * first.
   */
  public MultiTypeHolder(int k) {
    kind = k;
    switch (k) {
      case 2:
        primary = new SimpleArrayMap(0);
        secondary = new ViewInfoList();
        return;
      case 14:
        primary = new androidx.lifecycle.A_2();
        secondary = new StateHolder();
        // Called last because setStatus casts primary and secondary, which must already be set.
        setStatus(StateCallback.DEFAULT_STATE);
        return;
      default:
        primary = new SparseIntArray();
        secondary = new SparseIntArray();
        return;
    }
  }

  /**
   * Names equal to ":memory:" in any letter case, and blank names, have no file on disk, so
   * nothing is deleted. A failed delete is only logged, so callers go on as if it had worked.
   */
  static void deleteDatabaseFile(String fileName) {
    if (fileName.equalsIgnoreCase(":memory:") || fileName.trim().length() == 0) {
      return;
    }
    Log.w("SupportSQLite", "deleting the database file: " + fileName);
    try {
      SQLiteDatabase.deleteDatabase(new File(fileName));
    } catch (Exception e) {
      Log.w("SupportSQLite", "delete failed: ", e);
    }
  }

  // Row of the item at the given position when each row holds spanCount items.
  public static int getSpanGroupIndex(int position, int spanCount) {
    // Counts full rows while stepping over the earlier items. For position 5 with spanCount 2:
    // rows fill at items 1 and 3, giving group 2 with one item in the open row; 1 + 1 is not more
    // than 2, so it returns 2. With spanCount 1 each step fills a row and the result equals
    // position.
    int spanInRow = 0;
    int group = 0;
    for (int i = 0; i < position; i++) {
      if (++spanInRow == spanCount) {
        group++;
        spanInRow = 0;
      } else if (spanInRow > spanCount) {
        group++;
        spanInRow = 1;
      }
    }
    return spanInRow + 1 > spanCount ? group + 1 : group;
  }

  /**
   * Error callback for a kind 4 holder: it logs the URL and error text, then completes the
   * callback with null, so the waiting side still gets an answer when loading fails.
   */
  @Override
  public void C(a4 adError) {
    String errorMessage = adError.toString();
    ErrorLog.log("Failed to load URL: " + (String) primary + "\n"
                                      + errorMessage);
    ((UrlCallback) secondary).complete(null);
  }

  // called by afterMove, which means preInfo has already been set
  public void setPostRecord(RecyclerView.ViewHolder viewHolder, RecyclerView.ItemAnimator.ItemHolderInfo info) {
    // Creates a pooled record when the holder has none, then sets bit 8 (post) without touching
    // bit 4 (pre), so a record can carry both infos until each is popped.
    SimpleArrayMap map = (SimpleArrayMap) primary;
    InfoRecord record = (InfoRecord) map.get(viewHolder);
    if (record == null) {
      record = InfoRecord.obtain();
      map.put(viewHolder, record);
    }
    record.postInfo = info;
    record.flags |= 8;
  }

  /**
   * Returns the restored state saved under {@code key} and removes it, so it can be consumed
   * only once. Returns {@code null} when nothing was restored.
   *
   * @throws IllegalStateException if the registry has not been restored yet
   */
  public Bundle consumeRestoredState(String key) {
    // Only a registry that performRestore has already run on may be read; before that the stored
    // state would not be loaded yet.
    StateRestarter owner = (StateRestarter) primary;
    if (!owner.restored) {
      String message = "You can 'consumeRestoredStateForKey' only after the corresponding component"
                           + " has moved to the 'CREATED' state";
      throw new IllegalStateException(message);
    }

    Bundle restoredState = owner.restoredState;
    if (restoredState == null) {
      return null;
    }

    Bundle result = null;
    if (restoredState.containsKey(key)) {
      result = BrushFactory.getBundle(restoredState, key);
    }
    // The key is removed even when absent, and once the bundle is empty it is dropped, so later
    // calls return null without a lookup.
    restoredState.remove(key);
    if (restoredState.isEmpty()) {
      owner.restoredState = null;
    }

    return result;
  }

  // A child matching preferredFlags is returned at once; otherwise the last one matching
  // acceptableFlags.
  public View findViewInRange(int fromIndex, int toIndex, int preferredFlags, int acceptableFlags) {
    // Walks from fromIndex toward toIndex, excluding toIndex, in either direction: 0 to 3 checks
    // 0, 1, 2, and 3 to -1 checks 3, 2, 1, 0. A later acceptable match replaces an earlier one, so
    // the one nearest toIndex wins. With both flag sets zero the result is null.
    ChildBounds inBounds = (ChildBounds) secondary;
    LayoutAccess mCallback = (LayoutAccess) primary;

    int parentStart = mCallback.getParentStart();
    int parentEnd = mCallback.getParentEnd();
    int inc = toIndex > fromIndex ? 1 : -1;
    View acceptableMatch = null;
    for (; fromIndex != toIndex; fromIndex += inc) {
      View child = mCallback.getChildAt(fromIndex);
      int childStart = mCallback.getChildStart(child);
      int childEnd  = mCallback.getChildEnd(child);

      inBounds.parentStart = parentStart;
      inBounds.parentEnd = parentEnd;
      inBounds.childStart = childStart;
      inBounds.childEnd = childEnd;

      if (preferredFlags != 0) {
        inBounds.flags = preferredFlags;
        if (inBounds.matches()) {
          return child;
        }
      }
      if (acceptableFlags != 0) {
        inBounds.flags = acceptableFlags;
        if (inBounds.matches()) {
          acceptableMatch = child;
        }
      }
    }
    return acceptableMatch;
  }

  /**
   * Starts the request and returns SUCCESS right away without waiting for it; success or failure
   * arrives later through the request's own callbacks.
   */
  @Override
  public LoadResult startLoading(String url) {
    int mode = kind;
    LoadResult result = LoadResult.SUCCESS;
    switch (mode) {
      case 5: {
        RequestOption defaultOption = RequestOptions.defaultOption;
        RequestOptions requestOptions = AdsRuntime.instance.requestOptions;
        // For kind 5 primary is a Context and secondary a key string; the default branch expects
        // the reverse roles, a UrlLoadHost in primary and a Context in secondary.
        Context context = (Context) this.primary;
        String key = (String) secondary;
        (new UrlRequest(context, key, url, null)).execute();
        return result;
      }
      default:
        new UrlLoadTask((UrlLoadHost) primary, (Context) secondary, url).start();
        return result;
    }
  }

  /**
   * Empties only the primary SparseIntArray of a default-kind holder; the secondary array is kept.
   */
  void clearCache() {
    ((SparseIntArray) primary).clear();
  }

  /**
   * Same bounds test as findViewInRange, but for a single child and with fixed flags.
   */
  public boolean checkViewFits(final View child) {
    ChildBounds inBounds = (ChildBounds) secondary;
    LayoutAccess access = (LayoutAccess) primary;

    int parentStart = access.getParentStart();
    int parentEnd = access.getParentEnd();
    int childStart = access.getChildStart(child);
    int childEnd = access.getChildEnd(child);

    inBounds.parentStart = parentStart;
    inBounds.parentEnd = parentEnd;
    inBounds.childStart = childStart;
    inBounds.childEnd = childEnd;
    // child must lie fully inside the parent
    inBounds.flags = 24579;

    return inBounds.matches();
  }

  /**
   * Upgrades or downgrades the database between versions. It looks for a chain of migrations; if
   * one exists it drops sync triggers, runs the chain, validates the schema and rewrites the
   * master table. With no chain it either throws or, when destructive fallback applies, drops
   * every table and recreates them.
   */
  public void migrate(SqlDatabase database, int fromVersion, int toVersion) {
    ActivityHolder openHelper = (ActivityHolder) secondary;
    MigrationHolder migrationContainer
        = (MigrationHolder) primary;

    if (migrationContainer != null) {
      MigrationMap migrations = migrationContainer.migrationContainer;
      List migrationList;
      // walk from fromVersion to toVersion, always taking the farthest reachable step
      findPath: {
        if (fromVersion != toVersion) {
          boolean upgrade = toVersion > fromVersion;
          ArrayList path = new ArrayList<>();
          int current = fromVersion;
          while (upgrade ? current < toVersion : current > toVersion) {
            TreeMap targets = (TreeMap) migrations.migrations.get(current);
            if (targets != null) {
              Iterator iterator = (upgrade ? targets.descendingKeySet() : targets.keySet()).iterator();
              boolean found = false;
              while (iterator.hasNext()) {
                Integer target = (Integer) iterator.next();
                int targetVersion = target;
                if (upgrade ? targetVersion <= toVersion && targetVersion > current
                            : targetVersion >= toVersion && targetVersion < current) {
                  path.add(targets.get(target));
                  found = true;
                  current = targetVersion;
                  break;
                }
              }
              if (found) {
                continue;
              }
            }
            migrationList = null;
            break findPath;
          }
          migrationList = path;
        } else {
          migrationList = Collections.EMPTY_LIST;
        }
      }

      if (migrationList != null) {
        // The trigger names are gathered and the cursor closed before any DROP runs, so the query
        // result is never read while the schema changes.
        List<String> obsoleteTriggers = new ArrayList<>();
        Cursor cursor = database.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
          while (cursor.moveToNext()) {
            obsoleteTriggers.add(cursor.getString(0));
          }
        } finally {
          cursor.close();
        }
        for (String triggerName : obsoleteTriggers) {
          // Only triggers with this prefix are dropped; other triggers stay and must be handled by
          // the migrations.
          if (!triggerName.startsWith("room_fts_content_sync_")) continue;
          database.execSQL("DROP TRIGGER IF EXISTS " + triggerName);
        }

        for (Migration migration : (List<Migration>) migrationList) {
          migration.migrate(database);
        }

        // Validation runs after all steps, so a chain that leaves the schema wrong fails here,
        // before the master table is written.
        ValidationResult result = ActivityHolder.validate(database);
        if (!result.isValid) {
          throw new IllegalStateException("Migration didn't properly handle: " + result.message);
        }
        createRoomMasterTable(database);
        return;
      }
    }

    // Reached when there is no holder or no chain. Destructive fallback applies when migration is
    // not required, or when the step is a downgrade and downgrade fallback is allowed; a null
    // holder always throws.
    MigrationHolder fallbackHolder
        = (MigrationHolder) primary;
    // a migration is required unless destructive fallback is allowed for this step
    if (fallbackHolder == null
        || !((fromVersion > toVersion && fallbackHolder.allowDestructiveOnDowngrade)
             || !fallbackHolder.requireMigration)) {
      throw new IllegalStateException("A migration from " + fromVersion + " to " + toVersion
                                          + " was required but not found. Please provide the "
                                          + "necessary Migration path via RoomDatabase.Builder.addMigration(Migration ...) or allow for "
                                          + "destructive migrations via one of the RoomDatabase.Builder.fallbackToDestructiveMigration* "
                                          + "methods.");
    }

    // Drops each table by name with IF EXISTS, so a partly missing schema does not fail, then
    // createTables rebuilds the empty schema.
    database.execSQL("DROP TABLE IF EXISTS `Dependency`");
    database.execSQL("DROP TABLE IF EXISTS `WorkSpec`");
    database.execSQL("DROP TABLE IF EXISTS `WorkTag`");
    database.execSQL("DROP TABLE IF EXISTS `SystemIdInfo`");
    database.execSQL("DROP TABLE IF EXISTS `WorkName`");
    database.execSQL("DROP TABLE IF EXISTS `WorkProgress`");
    database.execSQL("DROP TABLE IF EXISTS `Preference`");
    BaseDatabase workDbImpl = (WorkDatabase_Impl) openHelper.item;
    int workDbStatic = WorkDatabase_Impl.s;
    List callbacks = workDbImpl.callbacks;
    if (callbacks != null) {
      int size = callbacks.size();
      for (int i = 0; i < size; i++) {
        ((WorkCallback) workDbImpl.callbacks.get(i)).getClass();
      }
    }
    ActivityHolder.createTables(database);
  }

  /**
   * Loads the saved bundle for a kind 7 or 8 registry. It attaches the owner first if needed,
   * refuses to run once the lifecycle has reached STARTED, and allows only one restore. The state
   * sits under a fixed key, so a bundle without that key leaves restoredState null while the
   * registry still counts as restored.
   */
  public void performRestore(Bundle savedState) {
    StateRestarter owner = (StateRestarter) primary;
    androidx.lifecycle.t_2 lifecycle = owner.owner;
    if (!owner.attached) {
      owner.attach();
    }
    if (lifecycle.n().c.compareTo(androidx.lifecycle.o_2.STARTED) >= 0) {
      throw new IllegalStateException(
          "performRestore cannot be called when owner is " + lifecycle.n().c);
    }

    if (owner.restored) {
      throw new IllegalStateException("SavedStateRegistry was already restored.");
    }

    Bundle restoredState;

    if (savedState != null) {
      Bundle mergedBundle = savedState;
      String savedStateKey = "androidx.lifecycle.BundlableSavedStateRegistry.key";
      if (mergedBundle.containsKey(savedStateKey)) {
        Bundle extSavedState = savedState;
        String extSavedStateKey = "androidx.lifecycle.BundlableSavedStateRegistry.key";
        restoredState = BrushFactory.getBundle(extSavedState, extSavedStateKey);
      } else  {
        restoredState = null;
      }
    } else  {
      restoredState = null;
    }

    owner.restoredState = restoredState;
    owner.restored = true;
  }

  /**
   * Writes a bundle containing unconsumed restored state plus a fresh bundle from each registered
   * provider. Providers are put after putAll, so a provider's key overrides restored data with the
   * same key. Nothing is written when both are empty, so the fixed key is absent rather than
   * empty.
   */
  public void saveState(Bundle outBundle) {
    StateRestarter owner = (StateRestarter) primary;
    final Bundle originalValues = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
    // Restored state that was not consumed yet is saved as well.
    Bundle restoredState = owner.restoredState;
    if (restoredState != null) {
      originalValues.putAll(restoredState);
    }

    // Locks the same map registerProvider locks, so a provider cannot be added while the entries
    // are being iterated.
    synchronized (owner.entries) {
      for (Map.Entry componentValue : (Set<Map.Entry>) owner.entries.entrySet()) {
        String componentKey = (String) componentValue.getKey();
        Bundle componentState = ((SavedStateProvider) componentValue.getValue()).saveState();
        Intrinsics.checkNotNullParameter(componentKey, "key");
        originalValues.putBundle(componentKey, componentState);
      }
    }

    if (!originalValues.isEmpty()) {
      outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", originalValues);
    }
  }

  // flag 4 reads the pre-layout info, flag 8 the post-layout info
  public RecyclerView.ItemAnimator.ItemHolderInfo popFromLayoutStep(RecyclerView.ViewHolder viewHolder, int flag) {
    // Example: a record with flags 12 (pre and post) popped with 4 returns preInfo and keeps flags
    // 8; popping 8 then returns postInfo, leaves no pre or post bit and returns the record to the
    // pool. A holder without the flag gets null.
    SimpleArrayMap map = (SimpleArrayMap) primary;
    int index = map.indexOfKey(viewHolder);
    if (index >= 0) {
      InfoRecord record = (InfoRecord) map.valueAt(index);
      if (record != null) {
        int flags = record.flags;
        if ((flags & flag) != 0) {
          int remaining = record.flags = flags & ~flag;
          RecyclerView.ItemAnimator.ItemHolderInfo info;
          if (flag == 4) {
            info = record.preInfo;
          } else {
            if (flag != 8) {
              throw new IllegalArgumentException("Must provide flag PRE or POST");
            }
            info = record.postInfo;
          }
          // neither pre nor post info left: recycle the record
          if ((remaining & 0xc) == 0) {
            map.removeAt(index);
            record.flags = 0;
            record.preInfo = null;
            record.postInfo = null;
            InfoRecord.pool.release(record);
          }
          return info;
        }
      }
    }
    return null;
  }

  /**
   * Keys are unique per registry; the check and the put share one lock, so two threads cannot both
   * register the same key.
   */
  public void registerProvider(String key, SavedStateProvider provider) {
    Intrinsics.checkNotNullParameter(provider, "provider");
    StateRestarter owner = (StateRestarter) primary;
    synchronized (owner.entries) {
      if (owner.entries.containsKey(key)) {
        throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
      }
      owner.entries.put(key, provider);
    }
  }

  /**
   * Clears only bit 1 and keeps the record, so pre and post info stay available for
   * popFromLayoutStep.
   */
  public void clearPreFlag(RecyclerView.ViewHolder holder) {
    InfoRecord record = (InfoRecord) ((SimpleArrayMap) primary).get(holder);
    if (record == null) {
      return;
    }
    record.flags &= ~1;
  }

  /**
   * Forgets a holder everywhere. In the list the entry nearest the end that refers to it is marked
   * DELETED and the list flagged for compaction instead of being shifted. The map record, if any,
   * is cleared and returned to the pool so later obtain calls can reuse it.
   */
  public void removeFromMap(RecyclerView.ViewHolder holder) {
    ViewInfoList list = (ViewInfoList) this.secondary;
    for (int index = list.size() - 1; index >= 0; --index) {
      if (holder == list.valueAt(index)) {
        Object[] values = list.values;
        Object value = values[index];
        Object deleted = Markers.DELETED;
        if (value != deleted) {
          values[index] = deleted;
          list.garbage = true;
        }
        break;
      }
    }
    InfoRecord entry = (InfoRecord) ((SimpleArrayMap) this.primary).remove(holder);
    if (entry != null) {
      entry.flags = 0;
      entry.preInfo = null;
      entry.postInfo = null;
      InfoRecord.pool.release(entry);
    }
  }

  /**
   * Fails once the owner is no longer active. The registry in secondary is created on first use,
   * the recreated class must have a no-argument constructor or an IllegalArgumentException is
   * thrown, and its name is added to the registry's classes.
   */
  public void ensureRecreatable() {
    StateRestarter owner = (StateRestarter) primary;
    if (!owner.active) {
      throw new IllegalStateException(
          "Can not perform this action after onSaveInstanceState");
    }
    RecreateRegistry recreateRegistry = (RecreateRegistry) secondary;
    if (recreateRegistry == null) {
      recreateRegistry = new RecreateRegistry(this);
    }
    secondary = recreateRegistry;

    try {
      androidx.lifecycle.j_2.class.getDeclaredConstructor();
    } catch (NoSuchMethodException e) {
      throw new IllegalArgumentException("Class "
                                             + androidx.lifecycle.j_2.class.getSimpleName() + " must have "
                                             + "default constructor in order to be automatically recreated", e);
    }
    RecreateRegistry registry = (RecreateRegistry) secondary;
    if (registry != null) {
      registry.classes.add(androidx.lifecycle.j_2.class.getName());
    }
  }

  /**
   * Stores the new status under the live data's lock, posts one runnable on the main thread to
   * deliver it, then mirrors success or failure into the StateHolder: success sets the value and
   * failure sets the cause as the exception.
   */
  public void setStatus(Object newStatus) {
    androidx.lifecycle.A_2 liveData = (androidx.lifecycle.A_2) primary;
    boolean handlerPosted;
    synchronized (liveData.a) {
      handlerPosted = liveData.f == androidx.lifecycle.A_2.k;
      liveData.f = newStatus;
    }

    // only the first pending value posts the runnable to the main thread
    if (handlerPosted) {
      BillingManager manager = BillingManager.getInstance();
      androidx.lifecycle.y_2 postValueRunnable = liveData.j;
      BillingDispatcher dispatcher = manager.dispatcher;
      // The handler is checked again inside the lock, so two threads racing here create only one
      // main-looper handler.
      if (dispatcher.handler == null) {
        synchronized (dispatcher.lock) {
          if (dispatcher.handler == null) {
            dispatcher.handler = BillingDispatcher.createHandler(Looper.getMainLooper());
          }
        }
      }
      dispatcher.handler.post(postValueRunnable);
    }
    if (newStatus instanceof SuccessState) {
      ((StateHolder) secondary).set((SuccessState) newStatus);
      return;
    }
    if (newStatus instanceof FailureState) {
      FailureState error = (FailureState) newStatus;
      ((StateHolder) secondary).setException(error.cause);
    }
  }

  /**
   * Advances only while the first child is shown, so repeated calls do not cycle back past the
   * second view; both animations last 300 ms.
   */
  public void showNextChild() {
    ViewFlipper animator = (ViewFlipper) ((TitleBarViews) primary).flipper;
    if (animator.getDisplayedChild() == 0) {
      ViewAnimations.setInOutAnimations(animator, 300, 300);
      animator.showNext();
    }
  }

  /**
   * CREATE uses IF NOT EXISTS and the row is written with INSERT OR REPLACE on id 42, so repeated
   * calls keep a single row holding the current hash.
   */
  public void createRoomMasterTable(SqlDatabase database) {
    database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
  }
}
