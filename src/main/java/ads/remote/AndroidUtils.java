/*
 * Static helpers for an Android app, grouped by task. They build cached toolbar drawables and
 * gradient presets, insert images into MediaStore, and do RecyclerView-style scrollbar math. They
 * also read fields from a size-prefixed Parcel format, load images with downsampling and EXIF
 * rotation, build rounded paths, copy streams and format strings. The lazy caches are static
 * fields filled on first use, and every caller sees the same instances afterwards. The Parcel
 * readers expect this order: readHeader first (it returns the end offset), then a header int and
 * one reader per field, then validateParcelEnd with that offset.
 */
package ads.remote;

import ads.FolderAdapter;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.StrictMode;
import android.os.Trace;
import android.provider.MediaStore;
import android.system.ErrnoException;
import android.system.Os;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EdgeEffect;

import com.google.android.gms.internal.ads.Wa;
import com.google.android.gms.internal.ads.nc;
import com.google.android.gms.internal.play_billing.D_2;
import com.google.android.gms.internal.play_billing.I_2;
import com.google.android.gms.internal.play_billing.J_2;
import com.google.android.gms.internal.play_billing.T_2;
import com.fenleza.common.widget.ImageInfoQueried;

import adclient.AdClientFactory;
import adclient.AdClientRegistry;
import adclient.MobileAdsBuilder;
import adclient.MobileAdsService;

import app.log.Logger2;

import recycler.ListLayoutManager;
import recycler.ListState;

import app.remote.tasks.PromoCardBinding;

import app.color.ScrollState;

import app.icons2.PathIcon;

import app.icons3.AdsDrawable;
import icons.BarsIcon;
import app.icons3.ChevronIcon;
import app.icons3.GridIconDrawable;
import icons.MosaicIcon;
import app.icons3.Position;
import app.icons3.StrokeLinesIcon;

import app.shape.PaletteIcon;
import app.shape.PatternLayer;

import layout.ScrollHelper;

import app.icons3.SolidIconSpec;

import edge.EdgeEffectApi;
import edge.EdgeEffectApi31;

import brush.BrushFactory;

import parcel.ParcelException;

import views.ViewTreeSource;

import sequence.ViewIterator;

import tags.ViewTagHolder;

import paint.PaintUtils;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import exif.ByteReader;
import exif.ByteWriter;
import exif.ExifAttribute;
import exif.ExifReader;

import errors.ErrorLogger;

import trace.TraceApi;

import wrappers.ObjectWrapperFactory;

import media.MediaStoreWhenMappings;

import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;
import com.fenleza.pinstaphoto.R;

/**
 * Holds only static helpers, plus abstract atomic-update hooks that a concrete subclass must
 * implement; none of this class's own methods call those hooks.
 */
public abstract class AndroidUtils {
    public static ArrayList<Integer> stickerActions;
    public static ArrayList cachedListF;
    public static ArrayList cachedListG;
    public static ArrayList cachedListE;
    /** The footer's label menu actions (0 label tags, 1 label background). */
    public static ArrayList cachedList;

    /**
     * Value of Trace.TRACE_TAG_APP, read by reflection; it is filled in the same step as
     * sIsTagEnabledMethod inside isTraceEnabled.
     */
    public static long sTraceTag;
    /**
     * Stays null until the first isTraceEnabled call on a pre-Q device, so a null value also means
     * the reflective lookup has not succeeded yet.
     */
    public static Method sIsTagEnabledMethod;
    /**
     * The thread whose context class loader getDynamiteClassLoader returns; it is assigned during
     * that lookup and may stay null if the lookup fails.
     */
    public static Thread sDynamiteThread;
    /**
     * Cached result of getDynamiteClassLoader, read and written only while holding the
     * AndroidUtils class lock; a null value makes the next call run the lookup again.
     */
    public static ClassLoader sDynamiteClassLoader;
    /**
     * Lazy drawable caches: each getter below fills one of these fields on its first call and then
     * returns that same instance, so every caller shares one drawable object.
     */
    public static AdsDrawable bubbleActionIcon;
    public static AdsDrawable flatSpec;
    public static AdsDrawable tertiarySpec;
    public static AdsDrawable softSpec;
    public static AdsDrawable lightSpec;
    public static AdsDrawable textActionIcon;
    public static AdsDrawable solidActionIcon;
    public static AdsDrawable secondarySpec;
    public static AdsDrawable textLayoutActionIcon;
    public static AdsDrawable lineActionIcon;
    public static AdsDrawable neutralSpec;
    public static AdsDrawable plainSpec;
    public static AdsDrawable startSpec;
    public static AdsDrawable endSpec;
    public static AdsDrawable middleSpec;
    public static AdsDrawable paragraphActionIcon;
    public static AdsDrawable rangeSpec;
    public static AdsDrawable lineSpec;
    public static AdsDrawable shapeActionIcon;
    public static AdsDrawable primarySpec;
    public static AdsDrawable gridSpec;
    public static AdsDrawable traceSpec;
    /**
     * Filled once by getPendingCodes and then returned as the same list object on every call.
     */
    public static ArrayList pendingContexts;

    /**
     * Creates the shared FolderAdapter.service with double-checked locking: the unlocked outer
     * test skips the lock once the service exists. The inner test makes sure only the first thread
     * to take the lock builds it.
     */
    public AndroidUtils(Context context) {
        // Creates the shared ads service once.
        if (FolderAdapter.service == null) {
            synchronized (FolderAdapter.class) {
                if (FolderAdapter.service == null) {
                    // The factory comes from the registry singleton; the builder also receives the
                    // context and a new Wa instance, and the created object is cast to
                    // MobileAdsService.
                    AdClientFactory factory = AdClientRegistry.instance.factory;
                    Wa wa = new Wa();
                    FolderAdapter.service = (MobileAdsService) new MobileAdsBuilder(factory, context, wa).create(context, false);
                }
            }
        }
        context.getApplicationContext();
    }

    /**
     * Leaves FolderAdapter.service untouched, unlike the Context constructor.
     */
    public AndroidUtils() {
    }

    /**
     * Returns a PromoCardBinding that wraps 24 and a list of stops for a preset index from 0 to
     * 17. Each stop pairs a 32-bit value in TypeFaceStyle with an offset in currentIndex, and the
     * offsets rise from stop to stop. For example, index 4 yields three stops at 0.0, 0.65 and
     * 1.0. A new list and new ScrollState objects are built on every call, so callers may change
     * them.
     */
    public static PromoCardBinding getGradientStops(int index) {
        ArrayList stops = new ArrayList();
        ScrollState stop;
        switch(index) {
            case 0:
                stop = new ScrollState();
                // Each literal is larger than Integer.MAX_VALUE, so the (int) cast keeps the low
                // 32 bits; the stored int is negative but has the same bit pattern as the long.
                stop.TypeFaceStyle = (int)4294835162L;
                stop.currentIndex = 0.0F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4292071592L;
                stop.currentIndex = 0.55F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4286685055L;
                stop.currentIndex = 0.8F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4281157209L;
                stop.currentIndex = 0.95F;
                stops.add(stop);
                break;
            case 1:
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4290631921L;
                stop.currentIndex = 0.0F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4286752459L;
                stop.currentIndex = 0.55F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4281755558L;
                stop.currentIndex = 0.8F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4280369527L;
                stop.currentIndex = 0.95F;
                stops.add(stop);
                break;
            case 2:
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4280570490L;
                stop.currentIndex = 0.0F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4284329149L;
                stop.currentIndex = 0.55F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4289182905L;
                stop.currentIndex = 0.8F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4292930539L;
                stop.currentIndex = 0.95F;
                stops.add(stop);
                break;
            case 3:
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4294822058L;
                stop.currentIndex = 0.0F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4290589254L;
                stop.currentIndex = 0.65F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4287430707L;
                stop.currentIndex = 0.8F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4285792289L;
                stop.currentIndex = 1.0F;
                stops.add(stop);
                break;
            case 4:
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4294112689L;
                stop.currentIndex = 0.0F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4293249365L;
                stop.currentIndex = 0.65F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4292905266L;
                stop.currentIndex = 1.0F;
                stops.add(stop);
                break;
            case 5:
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4293981689L;
                stop.currentIndex = 0.0F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4285694347L;
                stop.currentIndex = 0.6F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4280164386L;
                stop.currentIndex = 1.0F;
                stops.add(stop);
                break;
            case 6:
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4294308072L;
                stop.currentIndex = 0.0F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4288843632L;
                stop.currentIndex = 0.5F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4284960516L;
                stop.currentIndex = 0.95F;
                stops.add(stop);
                break;
            case 7:
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4293601885L;
                stop.currentIndex = 0.0F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4294930241L;
                stop.currentIndex = 0.55F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4294947915L;
                stop.currentIndex = 0.8F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4294962045L;
                stop.currentIndex = 0.95F;
                stops.add(stop);
                break;
            case 8:
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4286345215L;
                stop.currentIndex = 0.0F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4284262911L;
                stop.currentIndex = 0.4F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4294958696L;
                stop.currentIndex = 0.9F;
                stops.add(stop);
                break;
            case 9:
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4294952903L;
                stop.currentIndex = 0.0F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4292638278L;
                stop.currentIndex = 0.55F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4288961628L;
                stop.currentIndex = 0.8F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4285286254L;
                stop.currentIndex = 0.95F;
                stops.add(stop);
                break;
            case 10:
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4292392414L;
                stop.currentIndex = 0.0F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4294570431L;
                stop.currentIndex = 0.6F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4294365324L;
                stop.currentIndex = 0.85F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4294162267L;
                stop.currentIndex = 1.0F;
                stops.add(stop);
                break;
            case 11:
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4293581530L;
                stop.currentIndex = 0.0F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4292189637L;
                stop.currentIndex = 0.55F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4290731178L;
                stop.currentIndex = 0.8F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4283251277L;
                stop.currentIndex = 0.95F;
                stops.add(stop);
                break;
            case 12:
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4293180015L;
                stop.currentIndex = 0.0F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4294633614L;
                stop.currentIndex = 0.4F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4293970808L;
                stop.currentIndex = 0.6F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4293615200L;
                stop.currentIndex = 0.8F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4289015639L;
                stop.currentIndex = 0.95F;
                stops.add(stop);
                break;
            case 13:
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4282616432L;
                stop.currentIndex = 0.0F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4283616954L;
                stop.currentIndex = 0.4F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4287299508L;
                stop.currentIndex = 0.7F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4293590913L;
                stop.currentIndex = 1.0F;
                stops.add(stop);
                break;
            case 14:
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4283596961L;
                stop.currentIndex = 0.0F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4285913014L;
                stop.currentIndex = 0.5F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4283678882L;
                stop.currentIndex = 0.75F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4280705874L;
                stop.currentIndex = 1.0F;
                stops.add(stop);
                break;
            // This preset is mirrored: the same two values appear at 0.15 and 0.85 and again at
            // 0.0 and 0.7, around a centre stop at 0.35, and a different value closes at 1.0.
            case 15:
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4287506229L;
                stop.currentIndex = 0.0F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4292783695L;
                stop.currentIndex = 0.15F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4294635913L;
                stop.currentIndex = 0.35F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4292783695L;
                stop.currentIndex = 0.7F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4287506229L;
                stop.currentIndex = 0.85F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4284553497L;
                stop.currentIndex = 1.0F;
                stops.add(stop);
                break;
            case 16:
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4283261918L;
                stop.currentIndex = 0.0F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4287819999L;
                stop.currentIndex = 0.5F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4294962362L;
                stop.currentIndex = 1.0F;
                stops.add(stop);
                break;
            // This is the only preset whose first stop is above 0.0 (at 0.15) and whose last stop
            // is below 1.0 (at 0.85).
            case 17:
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4286250897L;
                stop.currentIndex = 0.15F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4294955566L;
                stop.currentIndex = 0.5F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4293815147L;
                stop.currentIndex = 0.85F;
                stops.add(stop);
                break;
            // This branch copies preset 0, so any index outside 0..17, negative ones included,
            // gets that preset instead of an error.
            default:
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4294835162L;
                stop.currentIndex = 0.0F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4292071592L;
                stop.currentIndex = 0.55F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4286685055L;
                stop.currentIndex = 0.8F;
                stops.add(stop);
                stop = new ScrollState();
                stop.TypeFaceStyle = (int)4281157209L;
                stop.currentIndex = 0.95F;
                stops.add(stop);
        }

        return new PromoCardBinding(24, stops);
    }

    /**
     * Caches into lineSpec. Like most getters here, it passes three equal layer objects and the
     * float triple 1.0, 0.85, 1.0 to AdsDrawable.
     */
    public static AdsDrawable getCopyIcon() {
        if (lineSpec == null) {
            lineSpec = new AdsDrawable(new SolidIconSpec(0), new SolidIconSpec(0), new SolidIconSpec(0), 1.0F, 0.85F, 1.0F);
        }

        return lineSpec;
    }

    public static AdsDrawable getColorIcon() {
        if (rangeSpec == null) {
            rangeSpec = new AdsDrawable(new PaletteIcon(), new PaletteIcon(), new PaletteIcon(), 1.0F, 0.85F, 1.0F);
        }

        return rangeSpec;
    }

    public static AdsDrawable getShadowIcon() {
        if (tertiarySpec == null) {
            tertiarySpec = new AdsDrawable(new PatternLayer(21, (short) 0), new PatternLayer(21, (short) 0), new PatternLayer(21, (short) 0), 1.0F, 0.85F, 1.0F);
        }

        return tertiarySpec;
    }

    /**
     * This is the only getter whose middle layer (StrokeLinesIcon(1)) differs from the other two
     * and whose three floats are all 0.95.
     */
    public static AdsDrawable getBorderIcon() {
        if (plainSpec == null) {
            plainSpec = new AdsDrawable(new StrokeLinesIcon(0, (byte) 0), new StrokeLinesIcon(1, (byte) 0), new StrokeLinesIcon(0, (byte) 0), 0.95F, 0.95F, 0.95F);
        }

        return plainSpec;
    }

    /**
     * The three chevron getters differ only in the ChevronIcon argument (0, 1 or 2); each caches
     * into its own field.
     */
    public static AdsDrawable getFlipHorizontalIcon() {
        if (startSpec == null) {
            startSpec = new AdsDrawable(new ChevronIcon(0), new ChevronIcon(0), new ChevronIcon(0), 1.0F, 0.85F, 1.0F);
        }

        return startSpec;
    }

    public static AdsDrawable getFlipVerticalIcon() {
        if (endSpec == null) {
            endSpec = new AdsDrawable(new ChevronIcon(1), new ChevronIcon(1), new ChevronIcon(1), 1.0F, 0.85F, 1.0F);
        }

        return endSpec;
    }

    public static AdsDrawable getFlipIcon() {
        if (middleSpec == null) {
            middleSpec = new AdsDrawable(new ChevronIcon(2), new ChevronIcon(2), new ChevronIcon(2), 1.0F, 0.85F, 1.0F);
        }

        return middleSpec;
    }

    public static AdsDrawable getOrderIcon() {
        if (flatSpec == null) {
            flatSpec = new AdsDrawable(new BarsIcon(1, (byte) 0), new BarsIcon(1, (byte) 0), new BarsIcon(1, (byte) 0), 1.0F, 0.85F, 1.0F);
        }

        return flatSpec;
    }

    public static AdsDrawable getDeleteIcon() {
        if (secondarySpec == null) {
            secondarySpec = new AdsDrawable(new PathIcon(27, (byte) 0), new PathIcon(27, (byte) 0), new PathIcon(27, (byte) 0), 1.0F, 0.85F, 1.0F);
        }

        return secondarySpec;
    }

    public static AdsDrawable getSwitchIcon() {
        if (lightSpec == null) {
            lightSpec = new AdsDrawable(new Position(-1, 1), new Position(-1, 1), new Position(-1, 1), 1.0F, 0.85F, 1.0F);
        }

        return lightSpec;
    }

    public static AdsDrawable getRotateIcon() {
        if (neutralSpec == null) {
            neutralSpec = new AdsDrawable(new PatternLayer(1, (short) 0), new PatternLayer(1, (short) 0), new PatternLayer(1, (short) 0), 1.0F, 0.85F, 1.0F);
        }

        return neutralSpec;
    }

    public static AdsDrawable getCropIcon() {
        if (softSpec == null) {
            softSpec = new AdsDrawable(new GridIconDrawable(), new GridIconDrawable(), new GridIconDrawable(), 1.0F, 0.85F, 1.0F);
        }

        return softSpec;
    }

    public static AdsDrawable getOpacityIcon() {
        if (primarySpec == null) {
            primarySpec = new AdsDrawable(new MosaicIcon(), new MosaicIcon(), new MosaicIcon(), 1.0F, 0.85F, 1.0F);
        }

        return primarySpec;
    }

    /**
     * Inserts a new row for an image into the external images collection and returns the Uri that
     * ContentResolver.insert gives back, which can be null. Only the display name, MIME type and
     * location are set; the image bytes are not written here, so the caller must write them
     * through the returned Uri.
     */
    public static Uri insertImageToMediaStore(Context context, Bitmap.CompressFormat format, String relativeFolderPath, String displayName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(format, "format");
        Intrinsics.checkNotNullParameter(relativeFolderPath, "relativeFolderPath");
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        // The Kotlin when-mapping array turns the enum ordinal into a branch number: 1 gives jpeg,
        // 2 gives png, and any other format gives the wildcard "*". For example, JPEG yields
        // "image/jpeg".
        int[] formatMapping = MediaStoreWhenMappings.$EnumSwitchMapping$0;
        String subtype;
        switch(formatMapping[format.ordinal()]) {
            case 1:
                subtype = "jpeg";
                break;
            case 2:
                subtype = "png";
                break;
            default:
                subtype = "*";
        }

        String mimeType = "image/".concat(subtype);
        ContentValues values = new ContentValues();
        values.put("_display_name", displayName);
        values.put("mime_type", mimeType);
        Intrinsics.checkNotNullParameter("Environment.DIRECTORY_PICTURES = " + Environment.DIRECTORY_PICTURES + ", relativeLocation = " + relativeFolderPath, "log");
        // The relative_path column exists only from API 29, so older devices get an absolute _data
        // path instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put("relative_path", relativeFolderPath);
        } else {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            Intrinsics.checkNotNullExpressionValue(externalStorageDirectory, "getExternalStorageDirectory(...)");
            String storagePath = externalStorageDirectory.getPath();
            String separator = File.separator;
            String extension;
            // An extension is added only on the _data branch, because that column holds a full
            // file name; the wildcard MIME case gets no extension.
            switch(formatMapping[format.ordinal()]) {
                case 1:
                    extension = ".jpeg";
                    break;
                case 2:
                    extension = ".png";
                    break;
                default:
                    extension = "";
            }

            // For example, storage "/storage/emulated/0", folder "Pictures/Album", name "img1" and
            // PNG give "/storage/emulated/0/Pictures/Album/img1.png".
            String dataPath = storagePath + separator + relativeFolderPath + separator + displayName + extension;
            values.put("_data", dataPath);
            Intrinsics.checkNotNullParameter("data = " + dataPath, "log");
            File parentFile = (new File(dataPath)).getParentFile();
            if (parentFile != null) {
                // A regular file sitting at the folder path would block mkdirs, so it is deleted
                // first.
                if (parentFile.isFile()) {
                    parentFile.delete();
                }

                if (!parentFile.exists()) {
                    // The mkdirs result is only logged; the insert below runs even if the folders
                    // could not be created.
                    Logger2.logBoolean("mkdirs = ", "log", parentFile.mkdirs());
                }
            }
        }

        Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Intrinsics.checkNotNullExpressionValue(contentUri, "EXTERNAL_CONTENT_URI");
        ContentResolver contentResolver = context.getContentResolver();
        Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
        return contentResolver.insert(contentUri, values);
    }

    /**
     * On API 29 and later, returns TraceApi.isEnabled. Before that, it looks up the hidden
     * Trace.isTagEnabled method and the TRACE_TAG_APP field by reflection on the first call and
     * caches both for later calls.
     */
    public static boolean isTraceEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return TraceApi.isEnabled();
        } else {
            try {
                // If getField succeeds but getMethod throws, sTraceTag is set while the method
                // stays null, so the next call repeats the whole lookup.
                if (sIsTagEnabledMethod == null) {
                    sTraceTag = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                    Class[] parameterTypes = new Class[]{long.class};
                    sIsTagEnabledMethod = Trace.class.getMethod("isTagEnabled", parameterTypes);
                }

                return (Boolean) sIsTagEnabledMethod.invoke(null, sTraceTag);
            } catch (Exception e) {
                // Failures of the lookup itself (missing member, denied access) are logged and
                // give false. An exception thrown inside isTagEnabled arrives wrapped in
                // InvocationTargetException and is rethrown: as-is if it is a RuntimeException,
                // otherwise wrapped in a new one.
                if (e instanceof InvocationTargetException) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }

                    throw new RuntimeException(cause);
                } else {
                    Log.v("Trace", "Unable to call isTagEnabled via reflection", e);
                    return false;
                }
            }
        }
    }

    /**
     * Returns 0 when there are no children, no items or a missing edge child. Without smooth
     * scrolling the range is the item count. With it, the range is the average decorated height
     * per visible item times the item count. Example: children at positions 10 and 14 spanning
     * 0..500 px give 500/5 = 100, and with 100 items the range is 10000.
     */
    public static int computeVerticalScrollRange(ListState state, ScrollHelper helper, View startChild, View endChild, ListLayoutManager layoutManager, boolean smoothScrollbar) {
        if (layoutManager.getChildCount() != 0 && state.getItemCount() != 0 && startChild != null && endChild != null) {
            return smoothScrollbar ? (int)((float)(helper.getDecoratedEnd(endChild) - helper.getDecoratedStart(startChild)) / (float)(Math.abs(ListLayoutManager.getPosition(startChild) - ListLayoutManager.getPosition(endChild)) + 1) * (float)state.getItemCount()) : state.getItemCount();
        } else {
            return 0;
        }
    }

    /**
     * Without smooth scrolling the extent is the number of positions from startChild to endChild
     * inclusive. With it, the extent is their decorated pixel span capped at the total space.
     * Example: a span of 500 px with a total space of 480 returns 480.
     */
    public static int computeVerticalScrollExtent(ListState state, ScrollHelper helper, View startChild, View endChild, ListLayoutManager layoutManager, boolean smoothScrollbar) {
        if (layoutManager.getChildCount() != 0 && state.getItemCount() != 0 && startChild != null && endChild != null) {
            if (!smoothScrollbar) {
                return Math.abs(ListLayoutManager.getPosition(startChild) - ListLayoutManager.getPosition(endChild)) + 1;
            } else {
                int extend = helper.getDecoratedEnd(endChild) - helper.getDecoratedStart(startChild);
                return Math.min(helper.getTotalSpace(), extend);
            }
        } else {
            return 0;
        }
    }

    /**
     * The offset is the number of items before the visible ones. With smooth scrolling it becomes
     * pixels: that count times the average item height, plus how far startChild's decorated start
     * lies before the start padding. Example: 10 items before, 500 px over 5 items (100 each),
     * padding 0 and decorated start -30 give 1000 + 30 = 1030.
     */
    public static int computeVerticalScrollOffset(ListState state, ScrollHelper helper, View startChild, View endChild, ListLayoutManager layoutManager, boolean smoothScrollbar, boolean reverseLayout) {
        if (layoutManager.getChildCount() != 0 && state.getItemCount() != 0 && startChild != null && endChild != null) {
            int minPosition = Math.min(ListLayoutManager.getPosition(startChild), ListLayoutManager.getPosition(endChild));
            int maxPosition = Math.max(ListLayoutManager.getPosition(startChild), ListLayoutManager.getPosition(endChild));
            int itemsBefore;
            if (reverseLayout) {
                // In a reversed layout, the items counted are those after the highest visible
                // position. For example, 100 items with maxPosition 14 give 100 - 14 - 1 = 85.
                itemsBefore = Math.max(0, state.getItemCount() - maxPosition - 1);
            } else {
                itemsBefore = Math.max(0, minPosition);
            }

            if (!smoothScrollbar) {
                return itemsBefore;
            }

            float laidOutRange = (float)Math.abs(helper.getDecoratedEnd(endChild) - helper.getDecoratedStart(startChild));
            int itemRange = Math.abs(ListLayoutManager.getPosition(startChild) - ListLayoutManager.getPosition(endChild)) + 1;
            return Math.round((float)itemsBefore * (laidOutRange / itemRange) + (float)(helper.getStartAfterPadding() - helper.getDecoratedStart(startChild)));
        } else {
            return 0;
        }
    }

    /**
     * On API 31 and later, returns the amount the platform reports as consumed. Older versions
     * have no such result, so after pulling, the whole deltaDistance is returned as if fully used.
     */
    public static float pullEdgeEffect(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return EdgeEffectApi31.onPull(edgeEffect, deltaDistance, displacement);
        } else {
            EdgeEffectApi.onPull(edgeEffect, deltaDistance, displacement);
            return deltaDistance;
        }
    }

    /**
     * Only API 31 and later can report an edge effect's current distance; older versions always
     * get 0.
     */
    public static float getEdgeEffectDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return EdgeEffectApi31.getDistance(edgeEffect);
        }
        return 0.0F;
    }

    /**
     * True only when every bit of source is also set in the event's source mask. A source with
     * extra bits still matches, while a source that lacks one requested bit does not.
     */
    public static boolean isFromSource(MotionEvent event, int source) {
        int eventSource = event.getSource();
        boolean matches;
        if ((eventSource & source) == source) {
            matches = true;
        } else {
            matches = false;
        }

        return matches;
    }

    // The field size sits in the high 16 bits of the header unless they are all set; then it follows as an int.
    public static int readParcelableSize(Parcel parcel, int header) {
        if ((header & -65536) != -65536) {
            // The char cast gives the unsigned high half from 0 to 65535; for example, header
            // 0x00080003 gives a size of 8. When the high half is all ones, the real size is read
            // from the next int instead.
            return (char) (header >> 16);
        } else {
            int size = parcel.readInt();
            return size;
        }
    }

    /**
     * The size is read first, which also consumes the extra int in the long form. A mismatch
     * throws ParcelException whose message gives the expected and actual sizes, the actual one
     * also in hex.
     */
    public static void validateParcelSize(Parcel parcel, int header, int expectedSize) {
        int size = readParcelableSize(parcel, header);
        if (size != expectedSize) {
            String hexSize = Integer.toHexString(size);
            String message = Logger2.concatTail(Logger2.formatPair("Expected size ", expectedSize, " got ", size, " (0x"), hexSize, ")");
            throw new ParcelException(message, parcel);
        }
    }

    /**
     * A boolean field must take exactly 4 bytes, and any nonzero int reads as true.
     */
    public static boolean readBoolean(Parcel parcel, int header) {
        validateParcelSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    /**
     * Size 0 means the field is null, and nothing more is read. Otherwise the binder is read and
     * the position jumps to the field start plus size, so the next field starts at its declared
     * offset however many bytes readStrongBinder used. The other size-prefixed readers below
     * follow the same pattern.
     */
    public static IBinder readIBinder(Parcel parcel, int header) {
        int size = readParcelableSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        } else {
            IBinder binder = parcel.readStrongBinder();
            parcel.setDataPosition(dataPosition + size);
            return binder;
        }
    }

    /**
     * An int field must be exactly 4 bytes, or validateParcelSize throws.
     */
    public static int readInt(Parcel parcel, int header) {
        validateParcelSize(parcel, header, 4);
        return parcel.readInt();
    }

    /**
     * A long field must be exactly 8 bytes, or validateParcelSize throws.
     */
    public static long readLong(Parcel parcel, int header) {
        validateParcelSize(parcel, header, 8);
        return parcel.readLong();
    }

    /**
     * Uses the zero-size null rule and the jump to the field end, as readIBinder does.
     */
    public static Bundle readBundle(Parcel parcel, int header) {
        int size = readParcelableSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        } else {
            Bundle bundle = parcel.readBundle();
            parcel.setDataPosition(dataPosition + size);
            return bundle;
        }
    }

    /**
     * Uses the zero-size null rule and the jump to the field end, as readIBinder does.
     */
    public static byte[] readByteArray(Parcel parcel, int header) {
        int size = readParcelableSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        } else {
            byte[] bytes = parcel.createByteArray();
            parcel.setDataPosition(dataPosition + size);
            return bytes;
        }
    }

    /**
     * Uses the zero-size null rule and the jump to the field end, as readIBinder does.
     */
    public static String readString(Parcel parcel, int header) {
        int size = readParcelableSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        } else {
            String value = parcel.readString();
            parcel.setDataPosition(dataPosition + size);
            return value;
        }
    }

    /**
     * A null closeable is ignored and checked exceptions from close are swallowed, but a
     * RuntimeException is rethrown so programming errors still surface.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                return;
            }

        }
    }

    /**
     * An ErrnoException from Os.close is logged under the ExifInterfaceUtils tag and not rethrown,
     * so callers cannot tell whether the close succeeded.
     */
    public static void closeFileDescriptor(FileDescriptor descriptor) {
        try {
            Os.close(descriptor);
        } catch (ErrnoException e) {
            Log.e("ExifInterfaceUtils", "Error closing fd.", e);
        }

    }

    /**
     * Pass the end offset that readHeader returned, after every field has been read. Any
     * difference from the current position throws, whether reading went past the end or stopped
     * short of it.
     */
    public static void validateParcelEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new ParcelException(Logger2.concatInt("Overread allowed size end=", end), parcel);
        }
    }

    /**
     * Reads the object header and its size, checks that the low 16 bits match a fixed marker, and
     * returns the end offset of the object for validateParcelEnd. The size is read before the
     * marker check, so a long-form header consumes its extra int even when the marker is wrong.
     */
    public static int readHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readParcelableSize(parcel, header);
        int start = parcel.dataPosition();
        if ((char)header != '\u4f45') {
            throw new ParcelException("Expected object header. Got 0x".concat(String.valueOf(Integer.toHexString(header))), parcel);
        }

        int end = size + start;
        // The end < start test catches int overflow. For example, start 100 with a size near
        // Integer.MAX_VALUE wraps to a negative end; an end past dataSize is also rejected.
        if (end < start || end > parcel.dataSize()) {
            throw new ParcelException(ObjectWrapperFactory.formatRange(start, end, "Size read is invalid start=", " end="), parcel);
        }

        return end;
    }

    /**
     * Returns the context class loader of a thread named "GmsDynamite", caching it while holding
     * the class lock. The search starts from the main looper thread's group. A null result is
     * cached as null, so the next call runs the lookup again; after the first lookup, a stored
     * thread means only its loader is read again.
     */
    public static ClassLoader getDynamiteClassLoader() {
        ClassLoader result;
        synchronized (AndroidUtils.class) {
            if (sDynamiteClassLoader == null) {
                Thread thread = sDynamiteThread;
                ClassLoader loader = null;
                lookup: {
                    if (thread == null) {
                        ThreadGroup mainGroup = Looper.getMainLooper().getThread().getThreadGroup();
                        // The main thread's group can be null (for example, once that thread has
                        // ended); then no thread is found and the loader stays null.
                        if (mainGroup == null) {
                            thread = null;
                        } else {
                            // Locking Void.class makes this find-or-create step exclusive for all
                            // code that locks the same class object, so two callers cannot both
                            // create the group or the thread.
                            synchronized (Void.class) {
                                // Reuses the "GmsDynamite" thread in the "dynamiteLoader" group, or starts one.
                                found: {
                                    SecurityException failure;
                                    failed: {
                                        ThreadGroup loaderGroup;
                                        try {
                                            // The array is sized from activeGroupCount, and
                                            // enumerate fills it with the direct and nested
                                            // subgroups of the main group.
                                            int groupCount = mainGroup.activeGroupCount();
                                            ThreadGroup[] groups = new ThreadGroup[groupCount];
                                            mainGroup.enumerate(groups);
                                            loaderGroup = null;
                                            for (int i = 0; i < groupCount; i++) {
                                                ThreadGroup candidate = groups[i];
                                                if ("dynamiteLoader".equals(candidate.getName())) {
                                                    loaderGroup = candidate;
                                                    break;
                                                }
                                            }

                                            if (loaderGroup == null) {
                                                loaderGroup = new ThreadGroup(mainGroup, "dynamiteLoader");
                                            }

                                            int threadCount = loaderGroup.activeCount();
                                            Thread[] threads = new Thread[threadCount];
                                            loaderGroup.enumerate(threads);
                                            thread = null;
                                            for (int i = 0; i < threadCount; i++) {
                                                Thread candidate = threads[i];
                                                if ("GmsDynamite".equals(candidate.getName())) {
                                                    thread = candidate;
                                                    break;
                                                }
                                            }

                                            if (thread != null) {
                                                break found;
                                            }
                                        } catch (SecurityException e) {
                                            failure = e;
                                            thread = null;
                                            break failed;
                                        }

                                        // The labelled breaks choose the outcome: "found" skips
                                        // the warning below, and "failed" goes to it with the
                                        // caught SecurityException.
                                        try {
                                            thread = new DynamiteThread(loaderGroup, "GmsDynamite");
                                        } catch (SecurityException e) {
                                            failure = e;
                                            break failed;
                                        }

                                        // If setContextClassLoader or start throws, thread still
                                        // refers to the newly created object, and that object is
                                        // stored and used below.
                                        try {
                                            thread.setContextClassLoader(null);
                                            thread.start();
                                            break found;
                                        } catch (SecurityException e) {
                                            failure = e;
                                        }
                                    }

                                    Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + failure.getMessage());
                                }
                            }
                        }

                        sDynamiteThread = thread;
                        if (thread == null) {
                            break lookup;
                        }
                    }

                    // The thread's own lock is held while its loader is read. sDynamiteThread is
                    // the thread just stored, or the one cached by an earlier call when the search
                    // above was skipped.
                    synchronized (thread) {
                        try {
                            loader = sDynamiteThread.getContextClassLoader();
                        } catch (SecurityException e) {
                            Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e.getMessage());
                        }
                    }
                }

                sDynamiteClassLoader = loader;
            }

            result = sDynamiteClassLoader;
        }

        return result;
    }

    /**
     * Uses the zero-size null rule and the jump to the field end, as readIBinder does.
     */
    public static String[] readStringArray(Parcel parcel, int header) {
        int size = readParcelableSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        } else {
            String[] values = parcel.createStringArray();
            parcel.setDataPosition(dataPosition + size);
            return values;
        }
    }

    /**
     * Unlike the size-prefixed readers, this reads one int flag: 0 gives null, and any other value
     * makes the creator read the object from the current position.
     */
    public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
    }

    /**
     * Builds the list 100, 101, 103, 102 on the first call, in insertion order and not sorted.
     * Every call returns the same list, so a caller that changes it changes it for every other
     * caller.
     */
    public static ArrayList getPendingCodes() {
        if (pendingContexts == null) {
            pendingContexts = new ArrayList();
            pendingContexts.add(Integer.valueOf(100));
            ArrayList codes = pendingContexts;
            Intrinsics.checkNotNull(codes);
            codes.add(Integer.valueOf(101));
            codes = pendingContexts;
            Intrinsics.checkNotNull(codes);
            codes.add(Integer.valueOf(103));
            codes = pendingContexts;
            Intrinsics.checkNotNull(codes);
            codes.add(Integer.valueOf(102));
        }

        ArrayList result = pendingContexts;
        Intrinsics.checkNotNull(result);
        return result;
    }

    /**
     * Trace.beginSection rejects names longer than 127 characters, so longer names are cut to
     * their first 127. For example, a 200-character name keeps indices 0 to 126. Each call must be
     * matched by Trace.endSection on the same thread.
     */
    public static void beginTraceSection(String sectionName) {
        String name = sectionName;
        if (sectionName.length() > 127) {
            name = sectionName.substring(0, 127);
        }

        Trace.beginSection(name);
    }

    /**
     * Uses the zero-size null rule and the jump to the field end, as readIBinder does, with the
     * creator building each element.
     */
    public static Object[] readTypedArray(Parcel parcel, int header, Parcelable.Creator creator) {
        int size = readParcelableSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        } else {
            Object[] values = parcel.createTypedArray(creator);
            parcel.setDataPosition(dataPosition + size);
            return values;
        }
    }

    /**
     * Moves past a field without reading it. This works for both header forms, because
     * readParcelableSize has already consumed the long-form size int.
     */
    public static void skipParcelField(Parcel parcel, int header) {
        int size = readParcelableSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        parcel.setDataPosition(dataPosition + size);
    }

    /**
     * Walks the view tree, attaching an empty tag holder to any view that lacks one. Throws when
     * CollectionsKt.getLastIndex reports an index above -1 for a holder's items.
     */
    public static final void validateViewTags(View view) {
        ViewTreeSource source = new ViewTreeSource(view, null);
        ViewIterator iterator = new ViewIterator();
        // The iterator gets its first step from the tree source before hasNext is called on it.
        iterator.nextStep = PaintUtils.createContinuation(source, iterator, iterator);

        while(iterator.hasNext()) {
            View child = (View)iterator.next();
            ViewTagHolder holder = (ViewTagHolder)child.getTag(R.id.view_tag_holder);
            // Each visited view ends up with a holder under R.id.view_tag_holder; one is created
            // and attached only when that slot is empty.
            if (holder == null) {
                holder = new ViewTagHolder();
                child.setTag(R.id.view_tag_holder, holder);
            }

            ArrayList items = holder.items;
            int lastIndex = CollectionsKt.getLastIndex(items);
            // getLastIndex is the list size minus 1, so this throws for any holder whose items
            // list is not empty; only empty lists pass.
            if (-1 < lastIndex) {
                throw Logger2.indexOutOfBounds(lastIndex, items);
            }
        }

    }

    /**
     * Despite the name, this checks the start of data: it is true when the first prefix.length
     * bytes equal prefix. A null prefix or a data array shorter than it gives false, and an empty
     * prefix gives true. For example, {1,2,3} with {1,2} is true.
     */
    public static boolean getArrayEnd(byte[] data, byte[] prefix) {
        if (prefix != null && data.length >= prefix.length) {
            int index = 0;
            boolean matches;

            while(true) {
                if (index >= prefix.length) {
                    matches = true;
                    break;
                }

                if (data[index] != prefix[index]) {
                    matches = false;
                    break;
                }

                ++index;
            }

            return matches;
        } else {
            return false;
        }
    }

    /**
     * Rounds each corner of a polyline. The midpoints of the two edges next to the corner are
     * passed, with the corner and radius, through BrushFactory.moveToward. The path then draws a
     * line to the first result and a quadratic curve, with the corner as control point, to the
     * second. When the path is open, the first point only starts it and the last only ends it;
     * neither is rounded.
     */
    public static void buildRoundedPath(Path path, ArrayList ptList, float radius, boolean closed) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(ptList, "ptList");
        PointF start = new PointF();
        PointF corner = new PointF();
        PointF end = new PointF();
        int size = ptList.size();
        for (int i = 0; i < size; i++) {
            // The three scratch PointF objects are reused for every point, and the input points
            // are copied into them with set, not held by reference.
            corner.set((PointF) ptList.get(i));
            if (i == 0 && !closed) {
                path.moveTo(corner.x, corner.y);
            } else if (i == size - 1 && !closed) {
                path.lineTo(corner.x, corner.y);
            } else {
                int previous = i - 1;
                // Neighbour indices wrap around, so in a closed path point 0 uses the last point
                // as its previous neighbour and the last point uses point 0 as its next.
                if (previous < 0) {
                    previous = ptList.size() - 1;
                }
                int next = i + 1;
                if (next >= size) {
                    next = 0;
                }
                start.set((PointF) ptList.get(previous));
                end.set((PointF) ptList.get(next));
                start.set((start.x + corner.x) * 0.5F, (start.y + corner.y) * 0.5F);
                end.set((corner.x + end.x) * 0.5F, (corner.y + end.y) * 0.5F);
                start = BrushFactory.moveToward(corner, start, radius);
                end = BrushFactory.moveToward(corner, end, radius);
                if (i == 0) {
                    path.moveTo(start.x, start.y);
                } else {
                    path.lineTo(start.x, start.y);
                }
                path.quadTo(corner.x, corner.y, end.x, end.y);
            }
        }
        // close() draws the final segment back to the first moveTo point, which closes the outline
        // after the last rounded corner.
        if (closed) {
            path.close();
        }
    }

    /**
     * Builds an outline that is always closed, with its own radius for each corner. A radius that
     * is missing (beyond the end of radii), zero or negative leaves that corner sharp with a plain
     * moveTo or lineTo. Entries must be Number instances, since each is read with floatValue.
     */
    public static void buildRoundedPathWithRadii(Path path, ArrayList ptList, ArrayList radii) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(ptList, "ptList");
        PointF start = new PointF();
        PointF corner = new PointF();
        PointF end = new PointF();
        int size = ptList.size();
        for (int i = 0; i < size; i++) {
            corner.set((PointF) ptList.get(i));
            float radius;
            if (i < radii.size()) {
                Object value = radii.get(i);
                Intrinsics.checkNotNullExpressionValue(value, "get(...)");
                radius = ((Number) value).floatValue();
            } else {
                radius = 0.0F;
            }
            if (radius > 0.0F) {
                int previous = i - 1;
                if (previous < 0) {
                    previous = ptList.size() - 1;
                }
                int next = i + 1;
                if (next >= size) {
                    next = 0;
                }
                start.set((PointF) ptList.get(previous));
                end.set((PointF) ptList.get(next));
                start.set((start.x + corner.x) * 0.5F, (start.y + corner.y) * 0.5F);
                end.set((corner.x + end.x) * 0.5F, (corner.y + end.y) * 0.5F);
                start = BrushFactory.moveToward(corner, start, radius);
                end = BrushFactory.moveToward(corner, end, radius);
                if (i == 0) {
                    path.moveTo(start.x, start.y);
                } else {
                    path.lineTo(start.x, start.y);
                }
                path.quadTo(corner.x, corner.y, end.x, end.y);
            } else if (i == 0) {
                path.moveTo(corner.x, corner.y);
            } else {
                path.lineTo(corner.x, corner.y);
            }
        }
        path.close();
    }

    /**
     * Appends four corner points, clockwise from top-left, to pts without clearing it. The
     * top-left point is inset by 0.2h to the right and 0.26h down, the top-right is pulled left by
     * 0.35h, and the bottom corners are exact. For example, width 100, height 40 at (0,0) gives
     * (8,10.4), (86,0), (100,40), (0,40).
     */
    public static void addRectPoints(ArrayList pts, float width, float height, float x, float y) {
        Intrinsics.checkNotNullParameter(pts, "pts");
        float offset = 0;
        float left = x + offset;
        float right = width + left;
        float top = offset + y;
        float bottom = top + height;
        PointF topLeft = new PointF(0.2F * height + left, 0.26F * height + top);
        PointF topRight = new PointF(right - height * 0.35F, top);
        PointF bottomRight = new PointF(right, bottom);
        PointF bottomLeft = new PointF(left, bottom);
        pts.add(topLeft);
        pts.add(topRight);
        pts.add(bottomRight);
        pts.add(bottomLeft);
    }

    /**
     * Priority 6 is Log.ERROR. The tag gets a 9-character "TRuntime." prefix, and older Android
     * releases reject tags longer than 23 characters in isLoggable, which leaves 14 characters for
     * tag.
     */
    public static void logError(String tag, String message, Exception exception) {
        String fullTag = "TRuntime.".concat(tag);
        if (Log.isLoggable(fullTag, 6)) {
            Log.e(fullTag, message, exception);
        }

    }

    /** Same as findViewByIdRecursive (the name view-binding callers use). */
    public static View findChildViewById(View view, int id) {
        return findViewByIdRecursive(view, id);
    }

    /**
     * Searches only the children, in index order, and returns the first match from a child's
     * findViewById, which also checks that child itself. The view passed in is never matched
     * against id, and a view that is not a ViewGroup always gives null.
     */
    public static View findViewByIdRecursive(View view, int id) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();

            for(int i = 0; i < childCount; ++i) {
                View found = group.getChildAt(i).findViewById(id);
                if (found != null) {
                    return found;
                }
            }
        }

        return null;
    }

    /**
     * Uses the zero-size null rule and the jump to the field end, as readIBinder does, with the
     * creator reading the value.
     */
    public static Parcelable readParcelableField(Parcel parcel, int header, Parcelable.Creator creator) {
        int size = readParcelableSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        } else {
            Parcelable value = (Parcelable)creator.createFromParcel(parcel);
            parcel.setDataPosition(dataPosition + size);
            return value;
        }
    }

    /**
     * An int[] is widened into a new long[]. A long[] is returned as the same array object, so
     * changes to it reach the caller's value. Anything else, null included, gives null.
     */
    public static long[] toLongArray(Serializable value) {
        if (value instanceof int[]) {
            int[] ints = (int[]) value;
            long[] longs = new long[ints.length];
            for (int i = 0; i < ints.length; i++) {
                longs[i] = ints[i];
            }
            return longs;
        }

        if (value instanceof long[]) {
            return (long[]) value;
        }

        return null;
    }

    /**
     * If the plain name is not found, the name wrapped in backticks is tried. If that also fails,
     * getColumnIndexOrThrow throws IllegalArgumentException.
     */
    public static int getColumnIndexSafe(Cursor cursor, String columnName) {
        int index = cursor.getColumnIndex(columnName);
        if (index >= 0) {
            return index;
        } else {
            return cursor.getColumnIndexOrThrow("`" + columnName + "`");
        }
    }

    /**
     * Calls the platform's EmojiConsistency.getEmojiConsistencySet by reflection. A missing class
     * or method, any thrown error, a null result or any element that is not an int[] all give an
     * empty set. Otherwise the platform's own set object is returned.
     */
    public static Set getEmojiConsistencySet() {
        try {
            Object result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet", null)
                    .invoke(null, null);
            if (result == null) {
                return Collections.EMPTY_SET;
            }

            Set set = (Set) result;
            Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                if (!(iterator.next() instanceof int[])) {
                    return Collections.EMPTY_SET;
                }
            }

            return set;
        } catch (Throwable e) {
            return Collections.EMPTY_SET;
        }
    }

    /**
     * Allows disk reads and writes on the current thread only while the callable runs; the finally
     * block restores the previous policy even if the callable throws. Any throwable is logged,
     * passed on through nc with this method's name, and turned into null. So a null result can
     * mean either failure or a callable that returned null.
     */
    public static Object runWithLaxStrictMode(Context context, Callable callable) {
        try {
            StrictMode.ThreadPolicy oldPolicy = StrictMode.getThreadPolicy();

            try {
                StrictMode.ThreadPolicy laxPolicy = (new StrictMode.ThreadPolicy.Builder(oldPolicy)).permitDiskReads().permitDiskWrites().build();
                StrictMode.setThreadPolicy(laxPolicy);
                return callable.call();
            } finally {
                StrictMode.setThreadPolicy(oldPolicy);
            }
        } catch (Throwable e) {
            ErrorLogger.logException("Unexpected exception.", e);
            nc.a(context).c("StrictModeUtil.runWithLaxStrictMode", e);
            return null;
        }
    }

    /**
     * Priority 3 is Log.DEBUG. The message is formatted only when that level is enabled for the
     * prefixed tag.
     */
    public static void logDebugFormat(String tag, String format, Object arg) {
        String fullTag = "TRuntime.".concat(tag);
        if (Log.isLoggable(fullTag, 3)) {
            Log.d(fullTag, String.format(format, arg));
        }

    }

    /**
     * Copies exactly length bytes in chunks of up to 8192. Each read must fill its whole chunk, so
     * a short read throws even if more bytes would arrive later. For example, 20000 bytes go as
     * 8192, 8192 and 3616; a zero or negative length copies nothing.
     */
    public static void copyStreamBytes(ByteReader reader, ByteWriter writer, int length) throws IOException {
        byte[] buffer = new byte[8192];

        for(int remaining = length; remaining > 0; ) {
            int chunk = Math.min(remaining, 8192);
            int read = reader.read(buffer, 0, chunk);
            if (read != chunk) {
                throw new IOException("Failed to copy the given amount of bytes from the inputstream to the output stream.");
            }

            remaining -= read;
            writer.write(buffer, 0, read);
        }

    }

    /**
     * Copies until read returns -1 and neither flushes nor closes either stream; that is left to
     * the caller.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[8192];
        while (true) {
            int read = input.read(buffer);
            if (read == -1) {
                return;
            }
            output.write(buffer, 0, read);
        }
    }

    /**
     * Uses the zero-size null rule and the jump to the field end, as readIBinder does.
     */
    public static ArrayList readStringList(Parcel parcel, int header) {
        int size = readParcelableSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        } else {
            ArrayList<String> values = parcel.createStringArrayList();
            parcel.setDataPosition(dataPosition + size);
            return values;
        }
    }

    /**
     * Turns each argument into text and writes it back into args, so an array passed in directly
     * is changed. Each %s is then filled in order; leftover arguments are appended in brackets,
     * and unused %s markers stay as they are. For example, "a %s b %s" with (1) gives "a 1 b %s",
     * and with (1, 2, 3) gives "a 1 b 2 [3]".
     */
    public static String lenientFormat(String template, Object... args) {
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            String text;
            if (arg == null) {
                text = "null";
            } else {
                try {
                    text = arg.toString();
                } catch (Exception e) {
                    // When toString throws, the text becomes the class name plus the identity hash
                    // in hex, and a warning with the exception is logged under the logger name
                    // shown.
                    String objectName = Logger2.concat3(arg.getClass().getName(), "@", Integer.toHexString(System.identityHashCode(arg)));
                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for ".concat(objectName), e);
                    text = "<" + objectName + " threw " + e.getClass().getName() + ">";
                }
            }

            args[i] = text;
        }

        // The starting capacity allows about 16 characters per argument on top of the template
        // length.
        StringBuilder builder = new StringBuilder(template.length() + args.length * 16);
        int argIndex = 0;
        int templateStart = 0;

        while (argIndex < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }

            builder.append(template, templateStart, placeholderStart);
            builder.append(args[argIndex]);
            argIndex++;
            templateStart = placeholderStart + 2;
        }

        builder.append(template, templateStart, template.length());
        if (argIndex < args.length) {
            builder.append(" [");
            builder.append(args[argIndex]);

            for (int i = argIndex + 1; i < args.length; i++) {
                builder.append(", ");
                builder.append(args[i]);
            }

            builder.append(']');
        }

        return builder.toString();
    }

    /**
     * Opens the image Uri read-only, decodes its bounds, picks a power-of-two sample size,
     * decodes, and fills in an unknown rotation from EXIF. It then scales the result down to about
     * maxPixels and rotates it using matrix, which is reset and overwritten. It returns null when
     * the file cannot be opened or decoded. It may also change imageInfoQueried.rotatedDegrees.
     */
    public static Bitmap loadScaledBitmap(Context context, ImageInfoQueried imageInfoQueried, int decodeLimit, int maxPixels, Matrix matrix) {
        Intrinsics.checkNotNullParameter(imageInfoQueried, "imageInfoQueried");
        Intrinsics.checkNotNullParameter(matrix, "matrix");
        ContentResolver contentResolver = context.getContentResolver();
        Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
        ParcelFileDescriptor descriptor;
        try {
            descriptor = contentResolver.openFileDescriptor(imageInfoQueried.uri, "r");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            descriptor = null;
        } catch (SecurityException e) {
            e.printStackTrace();
            descriptor = null;
        } catch (Exception e) {
            e.printStackTrace();
            descriptor = null;
        }

        Bitmap bitmap;
        if (descriptor != null) {
            FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
            if (fileDescriptor == null) {
                try {
                    descriptor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                bitmap = null;
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                int sampleSize = 1;
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
                int degrees = 0;
                options.inJustDecodeBounds = false;
                int outWidth = options.outWidth;
                int outHeight = options.outHeight;
                // The sample size doubles until the sampled pixel count is no larger than either
                // maxPixels or decodeLimit. Example: 4000x3000 (12M) with maxPixels 2M and
                // decodeLimit 1M tries 2 (3M), then 4 (750k), and stops at 4.
                for (int pixels = outWidth * outHeight; pixels > maxPixels && pixels > decodeLimit; pixels = outWidth / sampleSize * (outHeight / sampleSize)) {
                    sampleSize *= 2;
                }
                options.inSampleSize = sampleSize;
                try {
                    bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
                } catch (OutOfMemoryError e) {
                    Intrinsics.checkNotNullParameter("decode image fail.. error = " + e, "log");
                    bitmap = null;
                } catch (Exception e) {
                    Intrinsics.checkNotNullParameter("decode image fail.. exception = " + e, "log");
                    bitmap = null;
                }

                if (bitmap != null) {
                    Logger2.logInt(imageInfoQueried.rotatedDegrees, "imageInfoQueried.rotatedDegrees = ", "log");
                    // An unknown rotation (-1) is read from the EXIF orientation.
                    if (imageInfoQueried.rotatedDegrees == -1) {
                        ExifReader exifReader;
                        try {
                            exifReader = new ExifReader(fileDescriptor);
                        } catch (Exception e) {
                            e.printStackTrace();
                            exifReader = null;
                        }
                        if (exifReader != null) {
                            ExifAttribute attribute = exifReader.getAttribute("Orientation");
                            int orientation;
                            if (attribute != null) {
                                try {
                                    orientation = attribute.getIntValue(exifReader.byteOrder);
                                } catch (NumberFormatException e) {
                                    orientation = 0;
                                }
                            } else {
                                orientation = 0;
                            }
                            // The standard EXIF orientation codes 3, 6 and 8 give 180, 90 and 270
                            // degrees. Any other code, a missing tag or an unreadable value gives
                            // 0, and mirrored orientations are not applied.
                            if (orientation != 3) {
                                if (orientation != 6) {
                                    if (orientation == 8) {
                                        degrees = 270;
                                    }
                                } else {
                                    degrees = 90;
                                }
                            } else {
                                degrees = 180;
                            }
                        }
                        // The found angle is written back into imageInfoQueried, so a later call
                        // with the same object skips the EXIF read.
                        imageInfoQueried.rotatedDegrees = degrees;
                    }
                    try {
                        descriptor.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        descriptor.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    bitmap = null;
                }
            }
        } else {
            bitmap = null;
        }

        if (bitmap == null) {
            return null;
        }

        int width = bitmap.getWidth();
        int pixels = bitmap.getHeight() * width;
        float scale;
        if (pixels > maxPixels) {
            // The scale is the square root of maxPixels/pixels, cut down to two decimals, so the
            // scaled area stays at or below maxPixels. For example, 3M pixels with a 2M limit:
            // sqrt(0.667) = 0.8165, which becomes 0.81, giving about 1.97M pixels.
            scale = (int) (Math.sqrt(maxPixels * 1.0F / pixels) * 100) / 100.0F;
        } else {
            scale = 1.0F;
        }

        // With no scaling and no rotation, the decoded bitmap is returned as it is.
        if (scale == 1.0F && imageInfoQueried.rotatedDegrees == 0) {
            return bitmap;
        }

        float rotation = imageInfoQueried.rotatedDegrees;
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postRotate(rotation);
        // createBitmap can return the source bitmap itself, so the source is recycled only when a
        // separate copy was made.
        Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        Intrinsics.checkNotNullExpressionValue(transformed, "createBitmap(...)");
        if (!bitmap.equals(transformed)) {
            bitmap.recycle();
        }

        return transformed;
    }

    /**
     * These declared operations have no body in this class; a concrete subclass must supply each
     * one.
     */
    public abstract D_2 detachListeners(T_2 future);

    public abstract I_2 detachWaiters(T_2 future);

    public abstract void setNextWaiter(I_2 waiter, I_2 next);

    public abstract void setWaiterThread(I_2 waiter, Thread thread);

    public abstract boolean compareAndSetListeners(T_2 future, D_2 expect, D_2 update);

    public abstract boolean compareAndSetValue(J_2 future, Object expect, Object update);

    public abstract boolean compareAndSetWaiters(J_2 future, I_2 expect, I_2 update);

    /**
     * A line through the points whose inner corners are rounded by radius; closed also joins and
     * rounds the last point to the first.
     */
    public static void drawSmoothPath(Path path, java.util.List<PointF> points, float radius, boolean closed) {
        // An empty list adds nothing, and one or two points give plain straight segments without
        // rounding.
        int count = points.size();
        if (count == 0) {
            return;
        }
        if (count < 3) {
            path.moveTo(points.get(0).x, points.get(0).y);
            for (int i = 1; i < count; i++) {
                path.lineTo(points.get(i).x, points.get(i).y);
            }
            return;
        }
        java.util.ArrayList<Float> radii = new java.util.ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            // A closed path rounds every corner. An open path gives 0 to its two end points, but
            // this list is used only on the closed branch.
            radii.add(closed || (i > 0 && i < count - 1) ? radius : 0f);
        }
        if (closed) {
            drawCornerPath(path, points, radii);
            return;
        }
        // The open branch rounds only the inner points. Each corner is joined with lineTo (first
        // is false), so the path stays connected from the initial moveTo to the last point.
        path.moveTo(points.get(0).x, points.get(0).y);
        for (int i = 1; i < count - 1; i++) {
            addRoundedCorner(path, points.get(i - 1), points.get(i), points.get(i + 1), radius, false);
        }
        path.lineTo(points.get(count - 1).x, points.get(count - 1).y);
    }

    /**
     * A closed outline through the points; corner i is rounded by radii[i] (0 keeps it sharp).
     */
    public static void drawCornerPath(Path path, java.util.List<PointF> points, java.util.List radii) {
        // radii must have at least as many entries as points, because every index is read. Each
        // entry must be a Number.
        int count = points.size();
        for (int i = 0; i < count; i++) {
            PointF corner = points.get(i);
            float radius = ((Number) radii.get(i)).floatValue();
            if (radius <= 0f) {
                if (i == 0) {
                    path.moveTo(corner.x, corner.y);
                } else {
                    path.lineTo(corner.x, corner.y);
                }
            } else {
                // Neighbours wrap with modulo: with 4 points, corner 0 uses point 3 as its
                // previous neighbour and corner 3 uses point 0 as its next. Only corner 0 may
                // start the path with moveTo.
                addRoundedCorner(path, points.get((i + count - 1) % count), corner, points.get((i + 1) % count), radius, i == 0);
            }
        }
        path.close();
    }

    /**
     * The path moves to (if first) or draws a line to the point radius along the edge toward
     * previous. It then draws a quadratic curve, with the corner as control point, to the matching
     * point toward next.
     */
    private static void addRoundedCorner(Path path, PointF previous, PointF corner, PointF next, float radius, boolean first) {
        PointF start = towards(corner, previous, radius);
        PointF end = towards(corner, next, radius);
        if (first) {
            path.moveTo(start.x, start.y);
        } else {
            path.lineTo(start.x, start.y);
        }
        path.quadTo(corner.x, corner.y, end.x, end.y);
    }

    // the point radius away from corner towards pt, at most half way
    private static PointF towards(PointF corner, PointF pt, float radius) {
        float dx = pt.x - corner.x;
        float dy = pt.y - corner.y;
        float length = (float) Math.hypot(dx, dy);
        if (length == 0f) {
            return new PointF(corner.x, corner.y);
        }
        // Capping at half the edge keeps the rounding of two corners on the same edge from
        // overlapping. For example, corner (0,0), pt (10,0) and radius 8 give min(8, 5) = 5, so
        // the point is (5,0). Points on top of the corner return a copy of the corner.
        float ratio = Math.min(radius, length * 0.5f) / length;
        return new PointF(corner.x + dx * ratio, corner.y + dy * ratio);
    }
}
