/*
 * Turns item clicks from several pickers, dialogs and sheets into actions in the photo editor and
 * the single image picker activities. One listener class serves every list, and the kind number
 * given at construction picks the branch. Each branch casts the owner object to the fragment or
 * dialog type that kind expects. Style and category picks add drawable items to the editor's item
 * list, open the text editor or rebuild the footer buttons. Font, folder, image and share picks
 * set an editor field, post a handler message, return a result or start another activity. The
 * owner, and in most branches its listener, must be set up before the first click.
 */
package app.categories;

import app.camera.CalnelixPhotoFragment;

import app.shape.CircleShape;
import app.shape.CalloutShape;
import app.shape.CurveShape;
import app.shape.HorizontalBar;
import app.shape.LineShape;
import app.shape.PatternLayer;
import app.shape.ResizeShape;
import app.shape.SimpleShape;
import app.shape.SpringShape;
import app.shape.SplitLineShape;
import app.shape.VariantShape;

import app.shape2.ArrowShape;
import app.shape2.CornerShape;
import app.shape2.FrameShape;
import app.shape2.MarkerShape;

import app.icons2.BubbleShape;
import app.icons2.CaptionShape;
import app.icons2.ModeShape;
import app.icons2.PathShape;
import app.icons2.PlainShape;
import app.icons2.SingleHandleShape;
import app.icons2.TwoHandleShape;

import app.sticker.BaseItem;
import app.sticker.ColorParam;
import app.sticker.ShadowParam;
import app.sticker.TextEditorState;
import app.sticker.TextBlock;
import app.sticker.ShapeEditorState;
import app.sticker.TextBody;

import app.colorpicker.ViewportCache;
import app.colorpicker.SbLineView;
import app.colorpicker.SbSelectionController;

import app.filter.ui.ActionClickListener;
import app.filter.ui.ContainerSize;


import app.grid.GridTouchController;
import app.grid.RowSpacing;

import app.paint.ColorAlpha;

import app.photo.ResourceHolder;

import app.panel.FilterPanel;

import app.sheets.BaseFragment;

import app.icons3.ButtonIcon;
import app.icons3.CheckIcon;

import app.icons.IconCache;

import app.sheets.FolderListFragment;
import app.sheets.FolderPickListener;
import app.sheets.ImageGridFragment;
import app.sheets.ImagePickListener;
import app.sheets.ShareSheetFragment;
import app.sheets.ShareSheetListener;

import app.ui.actions.FolderLoadState;
import app.ui.actions.FontManager;

import app.editor.EditorBinding;

import app.border.BorderStyle;

import app.widget.ListDialog;

import app.thumbnail.FolderIconUtils;


import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Paint;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.android.gms.internal.ads.TextShadow;
import com.google.android.gms.internal.ads.BindingHolder;
import com.google.android.gms.internal.play_billing.AppHelpers;
import com.fenleza.common.widget.FooterBar0Kt;
import com.fenleza.common.widget.ImageInfoQueried;
import com.fenleza.common.widget.ImgLabelBtnBarKt;
import com.fenleza.pinstaphoto.ui.CalnelixPhotoActivityKt;
import com.fenleza.pinstaphoto.ui.CalnelixSingleImagePickerActivityKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import com.fenleza.pinstaphoto.R;

/**
 * Holds no state beyond its two final fields, so one instance can be attached to a list and reused
 * for every click. All the work happens in onItemClick.
 */
public final class SwitchItemClickListener implements AdapterView.OnItemClickListener{
    /**
     * Picks the branch in onItemClick: 0 is the style picker, 1 the category picker, 2 the text
     * editor font list, 3 a list dialog, 4 the folder list and 5 the image grid. Any other value
     * is the share sheet. The value must match the runtime type of mOwner, because each branch
     * casts mOwner without a check and a mismatch throws ClassCastException.
     */
    public final int mKind;
    /**
     * The fragment or dialog whose list was clicked; mKind fixes its type. Each branch reads the
     * owner's fields at click time, so it sees their current values, not those at construction.
     */
    public final Object mOwner;

    /**
     * Only stores the pair and validates nothing, so a wrong kind and owner pairing shows up only
     * on the first click.
     */
    public SwitchItemClickListener(int kind, Object owner){
        mKind       = kind;
        mOwner      = owner;
    }

    /**
     * Dispatches on mKind. In most branches position indexes an array or list held by the owner or
     * its listener: style codes, category codes, fonts, folders, images or share targets. The
     * owner's adapter must therefore list its rows in the same order as that array.
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position, long rowId) {
        switch(mKind) {
            case 0 : {
                // Kotlin parameter checks: a null parent or view throws NullPointerException
                // before any editor state is touched.
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(v, "view");
                StylePickerFragment stylePickerFragment = (StylePickerFragment) mOwner;
                // With no listener attached, the click is ignored entirely and the picker stays
                // open.
                StyleListener stylePickerListener = stylePickerFragment.getListener();
                if (stylePickerListener != null) {
                    int styleMode = stylePickerFragment.getStyleMode();
                    // These are the style codes the picker shows; position indexes this array, so
                    // position 2 in {0, 1, 2, 3} gives code 2. A position past the end throws
                    // ArrayIndexOutOfBoundsException.
                    int[] itemStyles = stylePickerFragment.getItemStyles();
                    if (itemStyles == null) {
                        // An unset Kotlin lateinit property surfaces as
                        // UninitializedPropertyAccessException. The throw null that follows is
                        // never reached, because this call always throws; the same pattern recurs
                        // below.
                        Intrinsics.throwUninitializedPropertyAccessException("mItemStyles");
                        throw null;
                    }
                    int itemStyle = itemStyles[position];
                    // The listener must be the photo activity; any other listener implementation
                    // makes this cast throw ClassCastException.
                    CalnelixPhotoActivityKt calnelixPhotoActivity = (CalnelixPhotoActivityKt) stylePickerListener;
                    // The picker is removed before the mode is examined. A style mode other than 3
                    // or 4 therefore only closes it, without adding anything.
                    calnelixPhotoActivity.removeSubFragment();
                    // Mode 3 builds pen-style items in the else branch, and mode 4 builds shapes
                    // here. The category branch below passes these same two numbers as sbCaiStyle
                    // when it opens this picker.
                    if (styleMode != 3) {
                        if (styleMode == 4) {
                            // The editor's main fragment and its container view must both be
                            // initialised before a style can be applied, or the lateinit access
                            // throws.
                            CalnelixPhotoFragment mainFragment = calnelixPhotoActivity.mainFragment;
                            if (mainFragment == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mMainFragment");
                                throw null;
                            }
                            SbLineView sbItemsContainerView = mainFragment.mSbItemsContainerView;
                            if (sbItemsContainerView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mSbItemsContainerView");
                                throw null;
                            }
                            SbSelectionController selection = sbItemsContainerView.selectionController;
                            // The item bounds map must hold an entry under the tag BoundsView, or
                            // checkNotNull throws. The new item is later given the same tag, which
                            // ties it to these bounds.
                            Object boundsObject = selection.getItemBounds().get("BoundsView");
                            Intrinsics.checkNotNull(boundsObject);
                            ViewportCache boundsView = (ViewportCache) boundsObject;
                            // Every shape constructor below takes the same four inputs: the
                            // container transform, the view scale, the controller's base size and
                            // the center point (0.5, 0.5).
                            ContainerSize containerSize = boundsView.getTransform();
                            float scale = boundsView.scale;
                            float tmpSize = selection.getBaseSize();
                            PointF center = new PointF(0.5F, 0.5F);
                            // A null transform throws NullPointerException here, before any shape
                            // is built.
                            Intrinsics.checkNotNullParameter(containerSize, "containerSize");
                            TextEditorState shapeItem;
                            ResizeShape resizeShape;
                            // Code 100 is tested before the switch. It gets ResizeShape variant 2
                            // with fill mode 0, fill color -16777216, stroke color -1, stroke
                            // alpha 80 and width level 30. Codes 0 to 11 are handled first, then
                            // 13 to 17. Any other code, 12 included, leaves shapeItem null.
                            if (itemStyle != 100) {
                                switch (itemStyle) {
                                    case 0: {
                                        // LineShape builds its path before its fill is set here,
                                        // whereas cases 2 and 7 set their colors first and build
                                        // last.
                                        LineShape lineShape = new LineShape(containerSize, scale, tmpSize, center);
                                        shapeItem = lineShape;
                                        lineShape.buildPath();
                                        // The long literal is narrowed to int, which keeps its low
                                        // 32 bits as a color int: 4278190080L becomes -16777216,
                                        // the value the pen branch below names black.
                                        shapeItem.fillStyle.color = (int) 4278190080L;
                                        shapeItem.setFillMode(0);
                                        break;
                                    }
                                    case 1:
                                        // VariantShape's last argument selects the variant: code
                                        // 10 gives 0, code 1 gives 1 and code 3 gives 2. These
                                        // cases make no buildPath or style calls here, only
                                        // construction.
                                        shapeItem = new VariantShape(containerSize, scale, tmpSize, center, 1);
                                        break;
                                    case 2: {
                                        // The trailing false is passed only here and for code 100.
                                        // The other ResizeShape uses, codes 4, 13 and 14, call the
                                        // five-argument constructor.
                                        resizeShape = new ResizeShape(containerSize, scale, tmpSize, center, 4, false);
                                        shapeItem = resizeShape;
                                        shapeItem.setFillMode(0);
                                        shapeItem.fillStyle.color = (int) 4278190080L;
                                        ColorAlpha strokeStyle = shapeItem.strokeStyle;
                                        // 4294967295L narrows to -1, an int with every bit set.
                                        // The alpha of 80 is stored next to it on the same stroke
                                        // style object.
                                        strokeStyle.color = (int) 4294967295L;
                                        strokeStyle.alpha = 80;
                                        resizeShape.buildPath();
                                        break;
                                    }
                                    case 3:
                                        shapeItem = new VariantShape(containerSize, scale, tmpSize, center, 2);
                                        break;
                                    case 4:
                                        // Codes 4, 13 and 14 build ResizeShape variants 3, 1 and 0
                                        // respectively, again with no further setup here.
                                        shapeItem = new ResizeShape(containerSize, scale, tmpSize, center, 3);
                                        break;
                                    case 5: {
                                        HorizontalBar horizontalBar = new HorizontalBar(containerSize, scale, tmpSize, center);
                                        shapeItem = horizontalBar;
                                        horizontalBar.buildPath();
                                        break;
                                    }
                                    case 6:
                                        shapeItem = new SplitLineShape(containerSize, scale, tmpSize, center);
                                        break;
                                    case 7: {
                                        CurveShape curveShape = new CurveShape(containerSize, scale, tmpSize, center);
                                        shapeItem = curveShape;
                                        // The curve is released and then prepared before it is
                                        // styled, and buildPath runs last, after the fill and
                                        // stroke values are in place.
                                        curveShape.onRelease();
                                        curveShape.onPrepare();
                                        shapeItem.setFillMode(0);
                                        shapeItem.fillStyle.color = (int) 4278190080L;
                                        ColorAlpha strokeStyle = shapeItem.strokeStyle;
                                        strokeStyle.color = (int) 4294967295L;
                                        strokeStyle.alpha = 80;
                                        curveShape.buildPath();
                                        break;
                                    }
                                    case 8:
                                        shapeItem = new SpringShape(containerSize, scale, tmpSize, center);
                                        break;
                                    case 9: {
                                        SimpleShape simpleShape = new SimpleShape(containerSize, scale, tmpSize, center);
                                        shapeItem = simpleShape;
                                        shapeItem.setFillMode(0);
                                        shapeItem.fillStyle.color = (int) 4278190080L;
                                        ColorAlpha strokeStyle = shapeItem.strokeStyle;
                                        strokeStyle.color = (int) 4294967295L;
                                        strokeStyle.alpha = 80;
                                        // SimpleShape gets no buildPath call in this branch; after
                                        // its colors are set, only its width level is set, to 30.
                                        simpleShape.setWidthLevel(30);
                                        break;
                                    }
                                    case 10:
                                        shapeItem = new VariantShape(containerSize, scale, tmpSize, center, 0);
                                        break;
                                    case 11: {
                                        CircleShape circleShape = new CircleShape(containerSize, scale, tmpSize, center);
                                        shapeItem = circleShape;
                                        // Fill mode 2 differs from the mode 0 used by the other
                                        // styled cases. The stroke color 4294957056L narrows the
                                        // same way: 4294957056 minus 2^32 gives -10240.
                                        shapeItem.setFillMode(2);
                                        shapeItem.fillStyle.color = (int) 4294967295L;
                                        shapeItem.strokeStyle.color = (int) 4294957056L;
                                        circleShape.buildPath();
                                        break;
                                    }
                                    default:
                                        // Codes 13 and 14 give ResizeShape variants 1 and 0. Codes
                                        // 15, 16 and 17 give CalloutShape variants 2, 0 and 1. Any
                                        // other code yields null.
                                        switch (itemStyle) {
                                            case 13:
                                                shapeItem = new ResizeShape(containerSize, scale, tmpSize, center, 1);
                                                break;
                                            case 14:
                                                shapeItem = new ResizeShape(containerSize, scale, tmpSize, center, 0);
                                                break;
                                            case 15:
                                                shapeItem = new CalloutShape(containerSize, scale, tmpSize, center, 2);
                                                break;
                                            case 16:
                                                shapeItem = new CalloutShape(containerSize, scale, tmpSize, center, 0);
                                                break;
                                            case 17:
                                                shapeItem = new CalloutShape(containerSize, scale, tmpSize, center, 1);
                                                break;
                                            default:
                                                shapeItem = null;
                                                break;
                                        }
                                        break;
                                }
                            } else {
                                // Code 100 follows the same styling steps as code 2, but uses
                                // variant 2 and sets width level 30 instead of building its path.
                                resizeShape = new ResizeShape(containerSize, scale, tmpSize, center, 2, false);
                                shapeItem = resizeShape;
                                shapeItem.setFillMode(0);
                                shapeItem.fillStyle.color = (int) 4278190080L;
                                ColorAlpha strokeStyle = shapeItem.strokeStyle;
                                strokeStyle.color = (int) 4294967295L;
                                strokeStyle.alpha = 80;
                                resizeShape.setWidthLevel(30);
                            }
                            // A null item only skips the add. The view is still redrawn and the
                            // action bar refreshed, so an unlisted code does nothing beyond
                            // closing the picker.
                            if (shapeItem != null) {
                                shapeItem.boundsTag = "BoundsView";
                                // The item is appended at the end of the selection controller's
                                // list, after its bounds tag is set.
                                selection.items.add(shapeItem);
                            }
                            sbItemsContainerView.redraw();
                            selection.refreshActionBar();
                        }
                    } else {
                        // Repeats the shape branch's setup step for step: main fragment, container
                        // view, BoundsView bounds, scale, base size and center. A change to one
                        // setup belongs in both.
                        CalnelixPhotoFragment mainFragment = calnelixPhotoActivity.mainFragment;
                        if (mainFragment == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mMainFragment");
                            throw null;
                        }
                        SbLineView sbItemsContainerView = mainFragment.mSbItemsContainerView;
                        if (sbItemsContainerView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mSbItemsContainerView");
                            throw null;
                        }
                        SbSelectionController selection = sbItemsContainerView.selectionController;
                        Object boundsObject = selection.getItemBounds().get("BoundsView");
                        Intrinsics.checkNotNull(boundsObject);
                        ViewportCache boundsView = (ViewportCache) boundsObject;
                        ContainerSize containerSize = boundsView.getTransform();
                        float scale = boundsView.scale;
                        float tmpSize = selection.getBaseSize();
                        PointF center = new PointF(0.5F, 0.5F);
                        Intrinsics.checkNotNullParameter(containerSize, "containerSize");
                        // Every pen item is assignable to the sticker LineShape type. That is why
                        // width level, fill style, stroke style and strokePaint are reached
                        // through penItem in every case without a cast.
                        app.sticker.LineShape penItem;
                        // Code 48 is tested first and builds a CaptionShape with black fill and
                        // stroke and width level 35. Codes 0 to 16 follow, then 18 to 43, then 100
                        // to 107. Unlisted codes, among them 17 and 44 to 47, leave penItem null.
                        if (itemStyle != 48) {
                            PathShape pathShape;
                            PlainShape plainShape;
                            // PlainShape and PathShape take a variant number as their fifth
                            // argument, and the mapping from style code to variant is fixed here.
                            // For example, style 2 builds PlainShape variant 16 and style 7 builds
                            // PathShape variant 0.
                            switch (itemStyle) {
                                case 0:
                                    pathShape = new PathShape(containerSize, scale, tmpSize, center, 2);
                                    penItem = pathShape;
                                    pathShape.buildPath();
                                    // Among codes 0 to 16, only style 0 also sets width level 30
                                    // after building its path.
                                    penItem.setWidthLevel(30);
                                    break;
                                case 1:
                                    plainShape = new PlainShape(containerSize, scale, tmpSize, center, 6);
                                    penItem = plainShape;
                                    plainShape.buildPath();
                                    break;
                                case 2:
                                    plainShape = new PlainShape(containerSize, scale, tmpSize, center, 16);
                                    penItem = plainShape;
                                    plainShape.buildPath();
                                    break;
                                case 3:
                                    plainShape = new PlainShape(containerSize, scale, tmpSize, center, 18);
                                    penItem = plainShape;
                                    plainShape.buildPath();
                                    break;
                                case 4:
                                    plainShape = new PlainShape(containerSize, scale, tmpSize, center, 17);
                                    penItem = plainShape;
                                    plainShape.buildPath();
                                    break;
                                case 5:
                                    pathShape = new PathShape(containerSize, scale, tmpSize, center, 6);
                                    penItem = pathShape;
                                    pathShape.buildPath();
                                    break;
                                case 6:
                                    plainShape = new PlainShape(containerSize, scale, tmpSize, center, 26);
                                    penItem = plainShape;
                                    plainShape.buildPath();
                                    break;
                                case 7:
                                    pathShape = new PathShape(containerSize, scale, tmpSize, center, 0);
                                    penItem = pathShape;
                                    pathShape.buildPath();
                                    break;
                                case 8:
                                    plainShape = new PlainShape(containerSize, scale, tmpSize, center, 27);
                                    penItem = plainShape;
                                    plainShape.buildPath();
                                    break;
                                case 9:
                                    plainShape = new PlainShape(containerSize, scale, tmpSize, center, 28);
                                    penItem = plainShape;
                                    plainShape.buildPath();
                                    break;
                                case 10:
                                    plainShape = new PlainShape(containerSize, scale, tmpSize, center, 29);
                                    penItem = plainShape;
                                    plainShape.buildPath();
                                    break;
                                case 11:
                                    pathShape = new PathShape(containerSize, scale, tmpSize, center, 4);
                                    penItem = pathShape;
                                    pathShape.buildPath();
                                    // Round stroke joins are set for styles 11, 16, 100, 103, 105
                                    // and 107, always after the path is built. The other styles
                                    // keep whatever join their paint already has.
                                    penItem.strokePaint.setStrokeJoin(Paint.Join.ROUND);
                                    break;
                                case 12:
                                    pathShape = new PathShape(containerSize, scale, tmpSize, center, 5);
                                    penItem = pathShape;
                                    pathShape.buildPath();
                                    break;
                                case 13:
                                    plainShape = new PlainShape(containerSize, scale, tmpSize, center, 0);
                                    penItem = plainShape;
                                    plainShape.buildPath();
                                    break;
                                case 14:
                                    plainShape = new PlainShape(containerSize, scale, tmpSize, center, 1);
                                    penItem = plainShape;
                                    plainShape.buildPath();
                                    break;
                                case 15:
                                    plainShape = new PlainShape(containerSize, scale, tmpSize, center, 19);
                                    penItem = plainShape;
                                    plainShape.buildPath();
                                    break;
                                case 16:
                                    plainShape = new PlainShape(containerSize, scale, tmpSize, center, 20);
                                    penItem = plainShape;
                                    plainShape.buildPath();
                                    penItem.strokePaint.setStrokeJoin(Paint.Join.ROUND);
                                    break;
                                default: {
                                    TwoHandleShape twoHandleShape;
                                    switch (itemStyle) {
                                        case 18:
                                            // MarkerShape, used for styles 18 (variant 1) and 104
                                            // (variant 0), gets no buildPath call here.
                                            penItem = new MarkerShape(containerSize, scale, tmpSize, center, 1);
                                            break;
                                        case 19:
                                            plainShape = new PlainShape(containerSize, scale, tmpSize, center, 2);
                                            penItem = plainShape;
                                            plainShape.buildPath();
                                            break;
                                        case 20: {
                                            SingleHandleShape singleHandleShape = new SingleHandleShape(containerSize, scale, tmpSize, center, 0);
                                            penItem = singleHandleShape;
                                            singleHandleShape.buildPath();
                                            // Styles 20 to 23 and 48 set fill and stroke to the
                                            // same black int, -16777216 after narrowing. They use
                                            // a larger width level than the 30 used elsewhere: 40
                                            // for styles 20 to 23 and 35 for style 48.
                                            int black = (int) 4278190080L;
                                            penItem.fillStyle.color = black;
                                            penItem.strokeStyle.color = black;
                                            penItem.setWidthLevel(40);
                                            break;
                                        }
                                        case 21: {
                                            BubbleShape bubbleShape = new BubbleShape(containerSize, scale, tmpSize, center);
                                            penItem = bubbleShape;
                                            bubbleShape.buildPath();
                                            int black = (int) 4278190080L;
                                            penItem.fillStyle.color = black;
                                            penItem.strokeStyle.color = black;
                                            penItem.setWidthLevel(40);
                                            break;
                                        }
                                        case 22: {
                                            twoHandleShape = new TwoHandleShape(containerSize, scale, tmpSize, center, 1);
                                            penItem = twoHandleShape;
                                            twoHandleShape.buildPath();
                                            int black = (int) 4278190080L;
                                            penItem.fillStyle.color = black;
                                            penItem.strokeStyle.color = black;
                                            penItem.setWidthLevel(40);
                                            break;
                                        }
                                        case 23: {
                                            twoHandleShape = new TwoHandleShape(containerSize, scale, tmpSize, center, 0);
                                            penItem = twoHandleShape;
                                            twoHandleShape.buildPath();
                                            int black = (int) 4278190080L;
                                            penItem.fillStyle.color = black;
                                            penItem.strokeStyle.color = black;
                                            penItem.setWidthLevel(40);
                                            break;
                                        }
                                        case 24:
                                            // Styles 24 and 27 use PathShape variants 1 and 3.
                                            // Styles 25, 26 and 28 to 33 use PlainShape variants
                                            // 24, 25, 23, 22, 21, 4, 5 and 3, in that order.
                                            pathShape = new PathShape(containerSize, scale, tmpSize, center, 1);
                                            penItem = pathShape;
                                            pathShape.buildPath();
                                            break;
                                        case 25:
                                            plainShape = new PlainShape(containerSize, scale, tmpSize, center, 24);
                                            penItem = plainShape;
                                            plainShape.buildPath();
                                            break;
                                        case 26:
                                            plainShape = new PlainShape(containerSize, scale, tmpSize, center, 25);
                                            penItem = plainShape;
                                            plainShape.buildPath();
                                            break;
                                        case 27:
                                            pathShape = new PathShape(containerSize, scale, tmpSize, center, 3);
                                            penItem = pathShape;
                                            pathShape.buildPath();
                                            break;
                                        case 28:
                                            plainShape = new PlainShape(containerSize, scale, tmpSize, center, 23);
                                            penItem = plainShape;
                                            plainShape.buildPath();
                                            break;
                                        case 29:
                                            plainShape = new PlainShape(containerSize, scale, tmpSize, center, 22);
                                            penItem = plainShape;
                                            plainShape.buildPath();
                                            break;
                                        case 30:
                                            plainShape = new PlainShape(containerSize, scale, tmpSize, center, 21);
                                            penItem = plainShape;
                                            plainShape.buildPath();
                                            break;
                                        case 31:
                                            plainShape = new PlainShape(containerSize, scale, tmpSize, center, 4);
                                            penItem = plainShape;
                                            plainShape.buildPath();
                                            break;
                                        case 32:
                                            plainShape = new PlainShape(containerSize, scale, tmpSize, center, 5);
                                            penItem = plainShape;
                                            plainShape.buildPath();
                                            break;
                                        case 33:
                                            plainShape = new PlainShape(containerSize, scale, tmpSize, center, 3);
                                            penItem = plainShape;
                                            plainShape.buildPath();
                                            break;
                                        case 34:
                                            plainShape = new PlainShape(containerSize, scale, tmpSize, center, 11);
                                            penItem = plainShape;
                                            plainShape.buildPath();
                                            // Styles 34 to 43 all end with width level 30. Cases
                                            // 42 and 43 call it on the concrete variable, which
                                            // refers to the same object as penItem.
                                            penItem.setWidthLevel(30);
                                            break;
                                        case 35:
                                            plainShape = new PlainShape(containerSize, scale, tmpSize, center, 10);
                                            penItem = plainShape;
                                            plainShape.buildPath();
                                            penItem.setWidthLevel(30);
                                            break;
                                        case 36:
                                            plainShape = new PlainShape(containerSize, scale, tmpSize, center, 9);
                                            penItem = plainShape;
                                            plainShape.buildPath();
                                            penItem.setWidthLevel(30);
                                            break;
                                        case 37:
                                            plainShape = new PlainShape(containerSize, scale, tmpSize, center, 13);
                                            penItem = plainShape;
                                            plainShape.buildPath();
                                            penItem.setWidthLevel(30);
                                            break;
                                        case 38:
                                            plainShape = new PlainShape(containerSize, scale, tmpSize, center, 12);
                                            penItem = plainShape;
                                            plainShape.buildPath();
                                            penItem.setWidthLevel(30);
                                            break;
                                        case 39:
                                            plainShape = new PlainShape(containerSize, scale, tmpSize, center, 15);
                                            penItem = plainShape;
                                            plainShape.buildPath();
                                            penItem.setWidthLevel(30);
                                            break;
                                        case 40:
                                            plainShape = new PlainShape(containerSize, scale, tmpSize, center, 14);
                                            penItem = plainShape;
                                            plainShape.buildPath();
                                            penItem.setWidthLevel(30);
                                            break;
                                        case 41:
                                            plainShape = new PlainShape(containerSize, scale, tmpSize, center, 8);
                                            penItem = plainShape;
                                            plainShape.buildPath();
                                            penItem.setWidthLevel(30);
                                            break;
                                        case 42:
                                            plainShape = new PlainShape(containerSize, scale, tmpSize, center, 7);
                                            penItem = plainShape;
                                            plainShape.buildPath();
                                            plainShape.setWidthLevel(30);
                                            break;
                                        case 43: {
                                            ModeShape modeShape = new ModeShape(containerSize, scale, tmpSize, center, 0);
                                            penItem = modeShape;
                                            modeShape.buildPath();
                                            modeShape.setWidthLevel(30);
                                            break;
                                        }
                                        default: {
                                            ArrowShape arrowShape;
                                            switch (itemStyle) {
                                                case 100:
                                                    // Arrow codes start at 100, above every pen code, so
                                                    // the arrow picker list can share this switch with
                                                    // style 16. Codes 100, 101, 102, 105 and 107 use
                                                    // ArrowShape variants 4, 1, 2, 3 and 0.
                                                    arrowShape = new ArrowShape(containerSize, scale, tmpSize, center, 4);
                                                    penItem = arrowShape;
                                                    arrowShape.buildPath();
                                                    penItem.strokePaint.setStrokeJoin(Paint.Join.ROUND);
                                                    break;
                                                case 101:
                                                    arrowShape = new ArrowShape(containerSize, scale, tmpSize, center, 1);
                                                    penItem = arrowShape;
                                                    arrowShape.buildPath();
                                                    break;
                                                case 102:
                                                    arrowShape = new ArrowShape(containerSize, scale, tmpSize, center, 2);
                                                    penItem = arrowShape;
                                                    arrowShape.buildPath();
                                                    break;
                                                case 103: {
                                                    CornerShape cornerShape = new CornerShape(containerSize, scale, tmpSize, center);
                                                    penItem = cornerShape;
                                                    cornerShape.buildPath();
                                                    penItem.strokePaint.setStrokeJoin(Paint.Join.ROUND);
                                                    break;
                                                }
                                                case 104:
                                                    penItem = new MarkerShape(containerSize, scale, tmpSize, center, 0);
                                                    break;
                                                case 105:
                                                    arrowShape = new ArrowShape(containerSize, scale, tmpSize, center, 3);
                                                    penItem = arrowShape;
                                                    arrowShape.buildPath();
                                                    penItem.strokePaint.setStrokeJoin(Paint.Join.ROUND);
                                                    break;
                                                case 106: {
                                                    // CornerShape for 103 and FrameShape for 106 take no
                                                    // variant number, only the four shared inputs.
                                                    FrameShape frameShape = new FrameShape(containerSize, scale, tmpSize, center);
                                                    penItem = frameShape;
                                                    frameShape.buildPath();
                                                    break;
                                                }
                                                case 107:
                                                    arrowShape = new ArrowShape(containerSize, scale, tmpSize, center, 0);
                                                    penItem = arrowShape;
                                                    arrowShape.buildPath();
                                                    penItem.strokePaint.setStrokeJoin(Paint.Join.ROUND);
                                                    break;
                                                default:
                                                    penItem = null;
                                                    break;
                                            }
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }
                        } else {
                            CaptionShape captionShape = new CaptionShape(containerSize, scale, tmpSize, center);
                            penItem = captionShape;
                            captionShape.buildPath();
                            int black = (int) 4278190080L;
                            penItem.fillStyle.color = black;
                            penItem.strokeStyle.color = black;
                            captionShape.setWidthLevel(35);
                        }
                        // As in the shape branch, a null item skips only the add; the redraw and
                        // action bar refresh still run.
                        if (penItem != null) {
                            penItem.boundsTag = "BoundsView";
                            selection.items.add(penItem);
                        }
                        sbItemsContainerView.redraw();
                        selection.refreshActionBar();
                    }
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(v, "view");
                CategoryPickerFragment categoryPickerFragment = (CategoryPickerFragment) mOwner;
                // Without a listener, the click does nothing and the category picker stays open.
                CategoryPickerListener listener = categoryPickerFragment.getListener();
                if (listener != null) {
                    int[] categoryArray = categoryPickerFragment.mCategoryArray;
                    if (categoryArray == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mCategoryArray");
                        throw null;
                    }
                    // Category codes: 1 starts the text editor, 2 opens the sticker selection
                    // screen, 3 to 6 open a style picker and 9 enters item group mode. Any other
                    // code only closes the picker.
                    int category = categoryArray[position];
                    CalnelixPhotoActivityKt activity = (CalnelixPhotoActivityKt) listener;
                    // The category picker is removed first, before any new sub-fragment is shown
                    // or any activity is started.
                    activity.removeSubFragment();
                    if (category != 9) {
                        switch (category) {
                            case 1: {
                                CalnelixPhotoFragment mainFragment = activity.mainFragment;
                                if (mainFragment == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mMainFragment");
                                    throw null;
                                }
                                SbLineView sbItemsContainerView = mainFragment.mSbItemsContainerView;
                                if (sbItemsContainerView == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mSbItemsContainerView");
                                    throw null;
                                }
                                // Reads the items list from the container's getSbItemsContainer(),
                                // which is not the selection controller's list that the style
                                // branch appends to.
                                ArrayList items = sbItemsContainerView.getSbItemsContainer().items;
                                // Search from the top for the last added text item.
                                ShapeEditorState textBlock;
                                // A labelled block. break search leaves with textBlock set, while
                                // falling out of the loop reaches the null assignment. For items
                                // [shape, type 1 A, shape, type 1 B], the walk starts at index 3
                                // and stops on B. An empty list, or one with no type 1 item, gives
                                // null.
                                search: {
                                    if (items.size() > 0) {
                                        int index = items.size() - 1;
                                        if (index >= 0) {
                                            while (true) {
                                                int nextIndex = index - 1;
                                                BaseItem item = (BaseItem) items.get(index);
                                                // Null entries are stepped over rather than ending
                                                // the walk, and the walk checks index 0 before it
                                                // stops.
                                                if (item != null && item.getType() == 1) {
                                                    textBlock = (ShapeEditorState) item;
                                                    break search;
                                                }
                                                if (nextIndex < 0) {
                                                    break;
                                                }
                                                index = nextIndex;
                                            }
                                        }
                                    }
                                    textBlock = null;
                                }
                                // Take over the found text item's style as the default for the new text.
                                if (textBlock != null) {
                                    // These statics hold the defaults the next text item starts
                                    // from. They are overwritten only when a type 1 item was
                                    // found; otherwise the values left by an earlier click, or
                                    // their initial values, remain.
                                    TextBody body = textBlock.body;
                                    Intrinsics.checkNotNullParameter(body, "body");
                                    TextBody.sLastStyle = body.style;
                                    TextBody.sLastInsideTypefaceIndex = body.insideTypefaceIndex;
                                    TextBody.sLastExtTypefaceIndex = body.extTypefaceIndex;
                                    BorderStyle border = textBlock.border;
                                    Intrinsics.checkNotNullParameter(border, "border");
                                    BorderStyle.sLastWidth = border.width;
                                    // The border color and the shadow color and offsets are cast
                                    // to ColorParam and ShadowParam. A different runtime type
                                    // throws ClassCastException part way through, after some
                                    // statics have already been updated.
                                    ColorParam.sLastBorderValue = ((ColorParam) border.color).value;
                                    TextShadow shadow = textBlock.shadow;
                                    Intrinsics.checkNotNullParameter(shadow, "shadow");
                                    TextShadow.sLastEnabled = shadow.enabled;
                                    ShadowParam.sLastColor = ((ShadowParam) shadow.color).value;
                                    ShadowParam.sLastOffsetX = ((ShadowParam) shadow.offsetX).value;
                                    ShadowParam.sLastOffsetY = ((ShadowParam) shadow.offsetY).value;
                                    TextShadow.sLastRadius = shadow.radius;
                                    RowSpacing rowSpacing = textBlock.rowSpacing;
                                    Intrinsics.checkNotNullParameter(rowSpacing, "rowSpacing");
                                    RowSpacing.sLastValue = rowSpacing.value;
                                    TextBlock.sLastTextFill = textBlock.textFill.copy();
                                }
                                // Starts the editor with empty text, the two font indexes just
                                // stored or left from before, and request code 102.
                                activity.startTextEditor("", TextBody.sLastInsideTypefaceIndex, TextBody.sLastExtTypefaceIndex, 102);
                                break;
                            }
                            case 2: {
                                // Names the target screen by action string, passes the isPro extra
                                // as true and waits on request code 104.
                                Intent intent = new Intent("com.fenleza.pinstaphoto.ui.sticker_selection");
                                intent.putExtra("CommonExtraName_isPro", true);
                                activity.startActivityForCode(104, intent);
                                break;
                            }
                            case 3: {
                                // The title string comes from the activity's resource context and
                                // is passed to the picker under titleLabel.
                                String string = activity.getResourceContext().getString(R.string.title_pen_styles);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                BaseFragment stylePickerFragment3 = new StylePickerFragment();
                                Bundle bundle = new Bundle();
                                // sbCaiStyle 3 is the mode the style branch treats as pen styles.
                                // Each listed code, 0 to 6 and 24 to 26, has a case there.
                                bundle.putInt("sbCaiStyle", 3);
                                bundle.putString("titleLabel", string);
                                bundle.putIntArray("itemStyles", new int[]{0, 1, 2, 3, 4, 5, 6, 24, 25, 26});
                                stylePickerFragment3.setArguments(bundle);
                                activity.showSubFragment(stylePickerFragment3);
                                break;
                            }
                            case 4: {
                                String string2 = activity.getResourceContext().getString(R.string.title_pens);
                                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                                BaseFragment stylePickerFragment4 = new StylePickerFragment();
                                Bundle bundle2 = new Bundle();
                                bundle2.putInt("sbCaiStyle", 3);
                                bundle2.putString("titleLabel", string2);
                                // Every code in this list has a case in the pen-style switch.
                                // Codes 20 to 23 are the black items with width level 40.
                                bundle2.putIntArray("itemStyles", new int[]{27, 28, 7, 8, 9, 10, 13, 14, 15, 12, 11, 32, 33, 34, 35, 39, 29, 30, 20, 21, 22, 23});
                                stylePickerFragment4.setArguments(bundle2);
                                activity.showSubFragment(stylePickerFragment4);
                                break;
                            }
                            case 5: {
                                // The pro list adds 13, 14, 16, 10 and 100. Both lists use mode 4,
                                // so the codes go through the shape switch, where 16 builds
                                // CalloutShape variant 0 and 100 the ResizeShape with width level
                                // 30.
                                int[] iArr2 = activity.isProVersion() ? new int[]{0, 1, 2, 3, 4, 5, 6, 13, 14, 16, 9, 10, 100}
                                        : new int[]{0, 1, 2, 3, 4, 5, 6, 9};
                                String string3 = activity.getResourceContext().getString(R.string.title_shapes);
                                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                                BaseFragment stylePickerFragment5 = new StylePickerFragment();
                                Bundle bundle3 = new Bundle();
                                bundle3.putInt("sbCaiStyle", 4);
                                bundle3.putString("titleLabel", string3);
                                bundle3.putIntArray("itemStyles", iArr2);
                                stylePickerFragment5.setArguments(bundle3);
                                activity.showSubFragment(stylePickerFragment5);
                                break;
                            }
                            case 6: {
                                // Uses mode 3, so arrow picks go through the pen switch. There, 16
                                // is PlainShape variant 20 with round joins, and 100 to 107 are
                                // the arrow, corner, marker and frame items. The pro list adds 106
                                // and 107.
                                int[] iArr3 = activity.isProVersion() ? new int[]{16, 100, 101, 102, 104, 103, 105, 106, 107}
                                        : new int[]{16, 100, 101, 102, 104, 103, 105};
                                String string4 = activity.getResourceContext().getString(R.string.title_arrow_styles);
                                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                                BaseFragment stylePickerFragment6 = new StylePickerFragment();
                                Bundle bundle4 = new Bundle();
                                bundle4.putInt("sbCaiStyle", 3);
                                bundle4.putString("titleLabel", string4);
                                bundle4.putIntArray("itemStyles", iArr3);
                                stylePickerFragment6.setArguments(bundle4);
                                activity.showSubFragment(stylePickerFragment6);
                                break;
                            }
                            default:
                                break;
                        }
                    } else {
                        CalnelixPhotoFragment mainFragment = activity.mainFragment;
                        if (mainFragment == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mMainFragment");
                            throw null;
                        }
                        // Category 9 changes the title bar text, rebuilds the footer buttons from
                        // the action id list and sets the touch controller to mode 8. The title
                        // bar's subObject must be a FilterPanel.
                        ResourceHolder titleBar = mainFragment.mTitleBar;
                        if (titleBar == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mTitleBar");
                            throw null;
                        }
                        ((FilterPanel) titleBar.subObject).setTitle(R.string.title_item_group);
                        // textActions is read through getValue(). That object receives the action
                        // ids and becomes the click listener of every footer button below.
                        ActionClickListener actions = (ActionClickListener) mainFragment.getActionsOwner().textActions.getValue();
                        // The action id list is a shared static, built once on first use as [0,
                        // 1]. Later clicks reuse it as it stands, so any other change to that list
                        // also changes these buttons.
                        if (AppHelpers.q == null) {
                            (AppHelpers.q = new ArrayList<>()).add(Integer.valueOf(0));
                            ArrayList actionIds = AppHelpers.q;
                            Intrinsics.checkNotNull(actionIds);
                            actionIds.add(Integer.valueOf(1));
                        }
                        ArrayList actionIds = AppHelpers.q;
                        Intrinsics.checkNotNull(actionIds);
                        actions.setActionIds(actionIds);
                        FooterBar0Kt footerBar = mainFragment.mFooterBar;
                        if (footerBar == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mFooterBar");
                            throw null;
                        }
                        ImgLabelBtnBarKt btnBar = footerBar.getBtnBar();
                        ArrayList list = actions.getActionIds();
                        Intrinsics.checkNotNullParameter(btnBar, "footerBar");
                        // initButtons gets the id count first. Each index is then filled with
                        // setButton and setButtonListener, and applyButtons runs once after the
                        // loop. With [0, 1], index 0 becomes a cancel button and index 1 a done
                        // button.
                        int size = list.size();
                        btnBar.initButtons(size, false);
                        for (int i = 0; i < size; i++) {
                            int actionId = (Integer) list.get(i);
                            // Id 0 gets the pattern icon with the cancel label, and id 1 the check
                            // icon with the done label. Any other id gets no icon, only the
                            // listener.
                            if (actionId != 0) {
                                if (actionId == 1) {
                                    // The check icon is built only when the cache is empty, from
                                    // three CheckIcon layers with the factors 1.0, 0.85 and 1.0,
                                    // and is stored back so later clicks reuse it.
                                    ButtonIcon checkIcon = IconCache.sCheckIcon;
                                    if (checkIcon == null) {
                                        CheckIcon normalIcon = new CheckIcon(-1);
                                        CheckIcon pressedIcon = new CheckIcon(-1);
                                        CheckIcon disabledIcon = new CheckIcon(-1);
                                        checkIcon = new ButtonIcon(normalIcon, pressedIcon, disabledIcon, 1.0F, 0.85F, 1.0F);
                                    }
                                    IconCache.sCheckIcon = checkIcon;
                                    btnBar.setButton(i, checkIcon, R.string.item_done);
                                }
                            } else {
                                // The pattern icon is cached the same way, from three PatternLayer
                                // objects built with the same two arguments.
                                ButtonIcon patternIcon = IconCache.sPatternIcon;
                                if (patternIcon == null) {
                                    PatternLayer normalLayer = new PatternLayer(-1, 12);
                                    PatternLayer pressedLayer = new PatternLayer(-1, 12);
                                    PatternLayer disabledLayer = new PatternLayer(-1, 12);
                                    patternIcon = new ButtonIcon(normalLayer, pressedLayer, disabledLayer, 1.0F, 0.85F, 1.0F);
                                }
                                IconCache.sPatternIcon = patternIcon;
                                btnBar.setButton(i, patternIcon, R.string.dialog_cancel);
                            }
                            btnBar.setButtonListener(i, actions);
                        }
                        btnBar.applyButtons();
                        // Both bars are shown after their content is set, and the controller mode
                        // comes last. An unset controller therefore throws after the bars are
                        // already visible.
                        mainFragment.showTitleBar();
                        mainFragment.showFooterBar();
                        GridTouchController calnelixController = mainFragment.mCalnelixController;
                        if (calnelixController == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mCalnelixController");
                            throw null;
                        }
                        calnelixController.setMode(8);
                    }
                }
                return;
            }
            case 2 : {
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(v, "view");
                TextEditorFragment textEditorFragment = (TextEditorFragment) mOwner;
                // The binding is fetched afresh for each use through get_binding(), and
                // checkNotNull throws if it is null.
                EditorBinding mBinding = textEditorFragment.get_binding();
                Intrinsics.checkNotNull(mBinding);
                // The selected state of icon2 decides how position is read: selected means a
                // built-in asset font index, otherwise the list of external fonts. Setting one
                // index always sets the other to -1, so at most one of the two is active.
                if (mBinding.getIcon2().isSelected()) {
                    textEditorFragment.setInsideTypefaceIndex(position);
                    textEditorFragment.setExtTypefaceIndex(-1);
                    EditorBinding binding = textEditorFragment.get_binding();
                    Intrinsics.checkNotNull(binding);
                    TextView etAddTextMac = binding.getText();
                    FontManager fontManager = textEditorFragment.getFontManager();
                    Intrinsics.checkNotNull(fontManager);
                    // The asset typeface at the same position is applied to the text field at
                    // once, so the preview matches the pick.
                    etAddTextMac.setTypeface(fontManager.getAssetTypefaceAt(position));
                } else {
                    Intrinsics.checkNotNullParameter("position = " + position, "log");
                    // Position 0 is not an external font.
                    if (position > 0) {
                        textEditorFragment.setInsideTypefaceIndex(-1);
                        // Shifts by one for the leading row: position 3 stores external index 2,
                        // which the next lines read back to choose the typeface.
                        textEditorFragment.setExtTypefaceIndex(position - 1);
                        EditorBinding binding2 = textEditorFragment.get_binding();
                        Intrinsics.checkNotNull(binding2);
                        TextView etAddTextMac2 = binding2.getText();
                        FontManager fontManager2 = textEditorFragment.getFontManager();
                        Intrinsics.checkNotNull(fontManager2);
                        etAddTextMac2.setTypeface(fontManager2.getTypefaceAt(textEditorFragment.getExtTypefaceIndex()));
                    }
                }
                // The adapter is refreshed on every click, including an external-list click on
                // position 0 that changed nothing.
                BaseAdapter fontAdapter = textEditorFragment.getFontAdapter();
                Intrinsics.checkNotNull(fontAdapter);
                fontAdapter.notifyDataSetChanged();
                return;
            }
            case 3: {
                // This branch reads no listener. It forwards the pick to the dialog's own adapter
                // view and then closes the dialog.
                ListDialog listDialog = (ListDialog) mOwner;
                AdapterView adapterView = listDialog.adapterView;
                adapterView.setSelection(position);
                // Re-dispatches the click to the adapter view's own listener, with the item id
                // taken from the dialog's adapter. A caller receives picks by setting a listener
                // on adapterView; without one, the dialog just closes.
                if (adapterView.getOnItemClickListener() != null) {
                    adapterView.performItemClick(v, position, listDialog.adapter.getItemId(position));
                }
                // dismiss runs after the forwarded click, so that listener runs while the dialog
                // is still showing.
                listDialog.dismiss();
                return;
            }
            case 4 : {
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(v, "view");
                // The folder list's listener must be the single image picker activity; another
                // implementation throws ClassCastException.
                FolderPickListener folderPickListener = ((FolderListFragment) mOwner).mListener;
                if (folderPickListener != null) {
                    Intrinsics.checkNotNull(folderPickListener);
                    CalnelixSingleImagePickerActivityKt calnelixPickerActivity = (CalnelixSingleImagePickerActivityKt) folderPickListener;
                    FolderLoadState mManager = calnelixPickerActivity.mManager;
                    if (mManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mManager");
                        throw null;
                    }
                    // The folder name is stored on the activity before the message is posted, so
                    // it is already set when the handler runs.
                    calnelixPickerActivity.mFolderName = mManager.getFolderAt(position).name;
                    Handler nonUiHandler = calnelixPickerActivity.mNonUiHandler;
                    if (nonUiHandler == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mNonUiHandler");
                        throw null;
                    }
                    // The message carries what = 6 and the boxed position as obj. The rest of the
                    // work happens on the thread that the non-UI handler's looper runs on.
                    nonUiHandler.sendMessage(Message.obtain(nonUiHandler, 6, Integer.valueOf(position)));
                }
                return;
            }
            case 5 : {
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(v, "view");
                ImagePickListener imagePickListener = ((ImageGridFragment) mOwner).mListener;
                if (imagePickListener != null) {
                    CalnelixSingleImagePickerActivityKt calnelixPickerActivity2 = (CalnelixSingleImagePickerActivityKt) imagePickListener;
                    // Image info is fetched by grid position before the mode test, so it is looked
                    // up even when the mode matches neither branch.
                    ImageInfoQueried imgInfo = calnelixPickerActivity2.getImageInfo(position);
                    // mPickImageFor 100 returns the picked image to the caller, 102 forwards it to
                    // another activity, and any other value does nothing.
                    int pickImageFor = calnelixPickerActivity2.mPickImageFor;
                    if (pickImageFor != 100) {
                        if (pickImageFor == 102) {
                            ImageGridFragment imgGridFragment = calnelixPickerActivity2.findImageGridFragment();
                            Intrinsics.checkNotNull(imgGridFragment);
                            BindingHolder binding = imgGridFragment.mBinding;
                            Intrinsics.checkNotNull(binding);
                            // The grid's last visible position is saved on the fragment before the
                            // grid is torn down below.
                            imgGridFragment.mLastVisiblePosition = ((GridView) binding.l).getLastVisiblePosition();
                            String targetAcName = calnelixPickerActivity2.mTargetActivityAction;
                            Intent intent2 = new Intent(targetAcName);
                            intent2.putExtra("android.intent.extra.STREAM", imgInfo);
                            intent2.setType("image/*");
                            Intrinsics.checkNotNullParameter(targetAcName, "action");
                            calnelixPickerActivity2.startActivityForCode(100, intent2);
                            // The fragment is looked up again after the start call; if it is gone
                            // by then, the teardown is skipped.
                            ImageGridFragment imgGridFragmentAgain = calnelixPickerActivity2.findImageGridFragment();
                            if (imgGridFragmentAgain != null) {
                                BindingHolder binding2 = imgGridFragmentAgain.mBinding;
                                Intrinsics.checkNotNull(binding2);
                                ((GridView) binding2.l).setAdapter(null);
                                // The adapter is cleared before the icon manager is released, and
                                // the field is nulled afterwards, so a later release call on this
                                // fragment finds nothing.
                                FolderIconUtils mGridIconManager = imgGridFragmentAgain.mGridIconManager;
                                if (mGridIconManager != null) {
                                    mGridIconManager.release();
                                }
                                imgGridFragmentAgain.mGridIconManager = null;
                            }
                        }
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("android.intent.extra.STREAM", imgInfo);
                        // -1 is the platform's RESULT_OK. The image info goes in the EXTRA_STREAM
                        // extra, and the activity finishes at once.
                        calnelixPickerActivity2.setResult(-1, intent);
                        calnelixPickerActivity2.finish();
                    }
                }
                return;
            }
            default : {
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(v, "view");
                // Any kind other than 0 to 5 lands here, so the owner must be the share sheet.
                ShareSheetFragment shareSheetFragment = (ShareSheetFragment) mOwner;
                ShareSheetListener sheetStateListener = shareSheetFragment.mListener;
                if (sheetStateListener != null) {
                    ResolveInfo resolveInfo = null;
                    // Position indexes the activity's share target list. With no list the click
                    // does nothing, and a position past the end throws IndexOutOfBoundsException.
                    ArrayList shareActivities = ((CalnelixPhotoActivityKt) sheetStateListener).mShareActivities;
                    if (shareActivities != null) {
                        resolveInfo = (ResolveInfo) shareActivities.get(position);
                    }
                    if (resolveInfo != null) {
                        ActivityInfo actInfo = resolveInfo.activityInfo;
                        Intrinsics.checkNotNullParameter("clicked item: " + actInfo.packageName + ", class: " + actInfo.name, "log");
                        Intent share = new Intent("android.intent.action.SEND");
                        ActivityInfo clickInfo = resolveInfo.activityInfo;
                        // setClassName makes this an explicit SEND intent aimed at the exact
                        // activity that was tapped, so no chooser is involved.
                        share.setClassName(clickInfo.packageName, clickInfo.name);
                        share.setType("image/*");
                        Uri uri = shareSheetFragment.mUri;
                        Intrinsics.checkNotNull(uri);
                        String uriScheme = uri.getScheme();
                        Intrinsics.checkNotNull(uriScheme);
                        // Only the content and file schemes attach a stream, and the test ignores
                        // case. Any other scheme sends the intent without an image.
                        if (uriScheme.equalsIgnoreCase("content")) {
                            share.putExtra("android.intent.extra.STREAM", shareSheetFragment.mUri);
                        } else if (uriScheme.equalsIgnoreCase("file")) {
                            // File URIs are shared through the app's FileProvider.
                            Context context = shareSheetFragment.getHostContext();
                            // The authority is the application's package name plus .fileprovider.
                            // FileProvider.getUriForFile throws IllegalArgumentException if no
                            // provider with that authority covers the path, and that happens
                            // outside the try below.
                            String authority = context.getApplicationContext().getPackageName() + ".fileprovider";
                            Uri fileUri = shareSheetFragment.mUri;
                            Intrinsics.checkNotNull(fileUri);
                            String path = fileUri.getPath();
                            Intrinsics.checkNotNull(path);
                            share.putExtra("android.intent.extra.STREAM",
                                    FileProvider.getUriForFile(context, authority, new File(path)));
                        }
                        // Flag 1 is the platform's read URI permission grant, which lets the
                        // target open the content URI in the stream extra.
                        share.addFlags(1);
                        try {
                            // Launched through the fragment's host context, not through the
                            // activity listener, and only the start call itself is inside the try.
                            shareSheetFragment.getHostContext().startActivity(share);
                        } catch (Exception ignored) {
                            // A target that cannot be started is ignored.
                        }
                    }
                }
                return;
            }
        }
    }
}
