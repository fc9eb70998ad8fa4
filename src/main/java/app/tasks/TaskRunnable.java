/*
 * Runs one of ten jobs picked by an integer kind, with one untyped payload that each branch casts
 * to the type it needs. Kind 7 scans MediaStore images into a folder list and a per-folder image
 * map, then messages the picker activity's handler. Kind 8 reloads a scaled bitmap and messages
 * the photo activity's handler, and kind 9 recreates an activity. The other kinds build a typeface
 * from fetched font info, submit or run pending work, invalidate menus or dispatch lifecycle
 * events. State lives in the payload objects, and the folder and font branches hold locks
 * (FolderLoadState.class and the loader's lock) around it.
 */
package app.tasks;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Trace;
import android.provider.MediaStore;

import androidx.lifecycle.E_2;

import com.google.android.gms.internal.ads.G1_2;
import com.fenleza.common.widget.ImageInfoQueried;
import com.fenleza.pinstaphoto.ui.CalnelixPhotoActivityKt;
import com.fenleza.pinstaphoto.ui.CalnelixSingleImagePickerActivityKt;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import b.ActionState;
import b.MenuInvalidator;
import brushes.BrushFactory;
import callbacks.TaskCallback;
import app.util.AppUtils;
import compat.ActivityCallbacks;
import compat.RecreateCompat;
import execution.TaskExecutor;
import executors.Executor2;
import app.filter.ui.FolderItem;
import ads.remote.AndroidUtils;
import app.loader.ActivityHolder;
import app.ui.actions.BitmapLoadState;
import app.ui.actions.FolderLoadState;
import app.log.Logger2;
import messages.MessageTask;
import app.paint.PaintUtils;
import picker.ColorPickerStylePicker;
import app.remote.tasks.PromoCardBinding;
import app.photo.SortComparator;
import state.TaskState;
import threads.ThreadPool;
import trace.TraceMethods;
import typefaces.TypefaceCache;
import wrappers.ObjectWrapperFactory;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(); the payload must be an instance of what that branch casts to,
     * or run() fails with ClassCastException.
     */
    public final int kind;

    public final Object payload;

    /**
     * General constructor: the caller must pair kind n with a matching payload, since nothing here
     * checks the pairing.
     */
    public TaskRunnable(int n, Object owner) {
        super();

        this.kind = n;
        this.payload = owner;
    }

    /**
     * The boolean is not stored; this form always yields kind 2, so run() reads the owner's t
     * field and refreshes it when set.
     */
    public TaskRunnable(V2.n_2 owner, boolean guard) {
        super();

        this.kind = 2;
        this.payload = owner;
    }

    /**
     * Fills the payload's folderList with one FolderItem per image folder and its imagesMap with
     * every image keyed by folder id, then posts message 0 to the activity. Example in cursor
     * order: img5(X,"Cam"), img4(Y,null), img3(Y,"Dl"), img2(X) gives folders X "Cam" with cover
     * img5 and Y "Dl" with cover img4, plus X→[img5,img2] and Y→[img4,img3].
     */
    @SuppressWarnings("unchecked")
    private void loadImageFolders() {
        String TAG = "log";
        String WRITE_MSG = "is cursor == null ? ";

        FolderLoadState bgTask = (FolderLoadState) payload;

        Context context = (Context) bgTask.context;
        Intrinsics.checkNotNull(context);

        ArrayList<FolderItem> folderList = (ArrayList<FolderItem>) bgTask.folderList;
        // Existing containers are reused and appended to, so entries from an earlier run stay
        // unless the caller clears them; null fields get fresh containers.
        bgTask.folderList = (folderList == null) ? (new ArrayList<FolderItem>()) : folderList;
        HashMap<String, ArrayList<ImageInfoQueried>> imagesHashMap = (HashMap<String, ArrayList<ImageInfoQueried>>) bgTask.imagesMap;
        bgTask.imagesMap = (imagesHashMap == null) ? (new HashMap<String, ArrayList<ImageInfoQueried>>()) : imagesHashMap;

        // From API 29 folders are identified by the MediaStore bucket columns; older releases
        // group images by the parent directory of the DATA file path.
        if (Build.VERSION.SDK_INT>=29) {
            ArrayList<FolderItem> rL = (ArrayList<FolderItem>) bgTask.folderList;
            Intrinsics.checkNotNull(rL);

            HashMap<String, ArrayList<ImageInfoQueried>> imagesMap = (HashMap<String, ArrayList<ImageInfoQueried>>) bgTask.imagesMap;
            Intrinsics.checkNotNull(imagesMap);

            Uri externalUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Intrinsics.checkNotNullExpressionValue(externalUri, "EXTERNAL_CONTENT_URI");

            String[] projections = {
                    MediaStore.Images.Media.BUCKET_ID,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.ORIENTATION
            };
            // Newest-first order makes the first row seen for a folder its cover image and keeps
            // each imagesMap list newest first.
            String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC";
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(
                        externalUri, projections, null, null, sortOrder
                );
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A null cursor skips the scan, but the activity is still messaged at the end with
            // whatever the containers already hold.
            Logger2.logFlag(WRITE_MSG, TAG, (cursor==null));

            if (cursor != null) {
                Intrinsics.checkNotNullParameter("cursor.getCount() = " + cursor.getCount(), TAG);
                if (cursor.getCount() == 0) {
                    cursor.close();
                }

                // query_table records every bucket id already seen, so only a bucket's first row
                // creates its cover; later rows only add to imagesMap or supply a missing name.
                ArrayList<String> query_table = new ArrayList<>();
                // folders whose display name has not been queried yet
                ArrayList<String> unknownKeys = new ArrayList<>();
                // Holds a placeholder item, with the cover from the bucket's first row, for each
                // bucket whose display name has been null on every row so far.
                HashMap<String, FolderItem> unknownFolders = new HashMap<>();

                try {
                    while (cursor.moveToNext()) {
                        String folderId_i = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
                        Intrinsics.checkNotNullExpressionValue(folderId_i, "getString(...)");
                        String folderName_i = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                        String strId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                        Intrinsics.checkNotNullExpressionValue(strId, "getString(...)");
                        int iOrientation = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION));
                        // Bucket seen before: the only extra work is promoting a still-unnamed
                        // bucket once a row gives a name, keeping the first row's cover rather
                        // than this row's image.
                        if (query_table.contains(folderId_i)) {
                            if (unknownKeys.contains(folderId_i) && folderName_i != null) {//if it is an unknown folder whose name is now known,
                                FolderItem flv1 = unknownFolders.get(folderId_i);
                                Intrinsics.checkNotNull(flv1);

                                ImageInfoQueried iiq0 = flv1.coverImage;
                                Uri uriImage = Uri.parse(iiq0.uri.toString());
                                Intrinsics.checkNotNullExpressionValue(uriImage, "parse(...)");
                                int oN_0 = iiq0.orientation;

                                // A new ImageInfoQueried is built from the parsed URI string and
                                // orientation instead of reusing the placeholder's object.
                                ImageInfoQueried iiq = new ImageInfoQueried(uriImage, oN_0);
                                rL.add(new FolderItem(folderId_i, folderName_i, iiq));
                                // Removing from both structures keeps unknownKeys and
                                // unknownFolders in step and prevents the bucket being added a
                                // second time.
                                unknownKeys.remove(folderId_i);
                                unknownFolders.remove(folderId_i);
                            }
                        } else {
                            // First row for this bucket: its image becomes the folder cover.
                            query_table.add(folderId_i);
                            Uri uriImage = Uri.withAppendedPath(externalUri, strId);
                            Intrinsics.checkNotNullExpressionValue(uriImage, "withAppendedPath(...)");

                            ImageInfoQueried iiq = new ImageInfoQueried(uriImage, iOrientation);
                            // A null name defers the bucket to the placeholder map, so a later row
                            // or the label after the loop can name it.
                            if (folderName_i != null) {
                                rL.add(new FolderItem(folderId_i, folderName_i, iiq));
                            } else {
                                unknownKeys.add(folderId_i);
                                String nameTemp = "\"";
                                unknownFolders.put(folderId_i, new FolderItem(folderId_i, nameTemp, iiq));
                            }
                        }
                        // Every row, first or not, is appended to its bucket's list in cursor
                        // order.
                        if (!imagesMap.containsKey(folderId_i)) imagesMap.put(folderId_i, new ArrayList<>());
                        ArrayList<ImageInfoQueried> imagesList = imagesMap.get(folderId_i);
                        Intrinsics.checkNotNull(imagesList);

                        Uri uriImage = Uri.withAppendedPath(externalUri, strId);
                        Intrinsics.checkNotNullExpressionValue(uriImage, "withAppendedPath(...)");

                        ImageInfoQueried iiq = new ImageInfoQueried(uriImage, iOrientation);
                        imagesList.add(iiq);
                    }
                } catch (Exception e) {
                    // An exception ends the scan early; rows already read stay in both containers
                    // and the method goes on to close, label and sort.
                    Intrinsics.checkNotNullParameter("e = " + e, TAG);
                }
                cursor.close();

                // Buckets still unnamed after all rows get a label from ObjectWrapperFactory.wrap
                // using their index i in unknownKeys, so each such bucket gets a different index
                // (0, 1, ...).
                if (!unknownKeys.isEmpty()) {
                    int i = 0, key_length = unknownKeys.size();
                    while (i<key_length) {
                        String key_i = unknownKeys.get(i);
                        Intrinsics.checkNotNullExpressionValue(key_i, "get(...)");

                        FolderItem flv1 = unknownFolders.get(key_i);
                        Intrinsics.checkNotNull(flv1);

                        String folderName_i = ObjectWrapperFactory.wrap(i, "Unknown(", ")");
                        ImageInfoQueried iiq0 = flv1.coverImage;

                        Uri uriImage = Uri.parse(iiq0.uri.toString());
                        Intrinsics.checkNotNullExpressionValue(uriImage, "parse(...)");
                        int oN_0 = iiq0.orientation;

                        ImageInfoQueried iiq = new ImageInfoQueried(uriImage, oN_0);
                        rL.add(new FolderItem(key_i, folderName_i, iiq));
                        i++;
                    }
                }
                unknownFolders.clear();
                unknownKeys.clear();

                // The whole list is sorted, including items from earlier runs, so the final order
                // is set by SortComparator rather than by cursor order.
                if (!rL.isEmpty()) Collections.sort(rL, new SortComparator(3));
            }
        } else {
            ArrayList<FolderItem> rL = (ArrayList<FolderItem>) bgTask.folderList;
            Intrinsics.checkNotNull(rL);

            HashMap<String, ArrayList<ImageInfoQueried>> imagesMap = (HashMap<String, ArrayList<ImageInfoQueried>>) bgTask.imagesMap;
            Intrinsics.checkNotNull(imagesMap);

            Uri externalUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Intrinsics.checkNotNullExpressionValue(externalUri, "EXTERNAL_CONTENT_URI");

            String[] projections = {
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.ORIENTATION
            };
            String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC";
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(
                        externalUri, projections, null, null, sortOrder
                );
            } catch (Exception e) {
                e.printStackTrace();
            }

            Logger2.logFlag(WRITE_MSG, TAG, (cursor==null));

            if (cursor != null) {
                Intrinsics.checkNotNullParameter("cursor.getCount() = " + cursor.getCount(), TAG);
                if (cursor.getCount() == 0) {
                    cursor.close();
                }

                ArrayList<String> query_table = new ArrayList<>();
                try {
                    while (cursor.moveToNext()) {
                        // DATA holds the image file path; its parent directory both identifies and
                        // names the folder.
                        String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        Intrinsics.checkNotNullExpressionValue(filePath, "getString(...)");
                        String picId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                        Intrinsics.checkNotNullExpressionValue(picId, "getString(...)");
                        int iOrientation = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION));

                        File imageFile = new File(filePath);
                        File folder_i = imageFile.getParentFile();

                        // Rows whose parent is null or not an existing directory are dropped from
                        // both the folder list and imagesMap.
                        if (folder_i!=null&&folder_i.isDirectory()) {
                            String folderId_i = folder_i.getPath();
                            Intrinsics.checkNotNullExpressionValue(folderId_i, "getPath(...)");
                            if (!query_table.contains(folderId_i)) {//if the folder path has not been added.
                                query_table.add(folderId_i);
                                String folderName_i = folder_i.getName();
                                Intrinsics.checkNotNullExpressionValue(folderName_i, "getName(...)");
                                Uri uriImage = Uri.withAppendedPath(externalUri, picId);
                                Intrinsics.checkNotNullExpressionValue(uriImage, "withAppendedPath(...)");

                                ImageInfoQueried iiq = new ImageInfoQueried(uriImage, iOrientation);
                                rL.add(new FolderItem(folderId_i, folderName_i, iiq));
                            }

                            if (!imagesMap.containsKey(folderId_i)) imagesMap.put(folderId_i, new ArrayList<>());
                            ArrayList<ImageInfoQueried> imagesList = imagesMap.get(folderId_i);
                            Intrinsics.checkNotNull(imagesList);
                            Uri uriImage = Uri.withAppendedPath(externalUri, picId);
                            Intrinsics.checkNotNullExpressionValue(uriImage, "withAppendedPath(...)");

                            ImageInfoQueried iiq = new ImageInfoQueried(uriImage, iOrientation);
                            imagesList.add(iiq);
                        }
                    }
                } catch (Exception e) {
                    Intrinsics.checkNotNullParameter("e = " + e, TAG);
                }
                cursor.close();

                if (!rL.isEmpty()) Collections.sort(rL, new SortComparator(3));
            }
        }

        // The message is sent under the FolderLoadState class lock, serializing it with any other
        // code locking that class; a null activity means no message.
        synchronized (FolderLoadState.class) {
            CalnelixSingleImagePickerActivityKt activity = (CalnelixSingleImagePickerActivityKt) bgTask.activity;
            if (activity != null) {
                Handler uiHandler = activity.uiHandler;
                if (uiHandler == null) {
                    // Kotlin's lateinit check throws here, so the throw null after it is never
                    // reached; the handler must be set before this task runs.
                    Intrinsics.throwUninitializedPropertyAccessException("mUiHandler");
                    throw null;
                }
                uiHandler.sendMessage(Message.obtain(uiHandler, 0));
            }
        }
    }

    @Override
    public final void run() {

        // Each case returns right after its own work.
        int n = this.kind;
        final int one = 1;

        switch (n){
            // Any kind outside 0 to 9 casts the payload to G1_2 and calls getClass, which throws
            // NullPointerException for a null payload and otherwise has no visible effect.
            default:
                ((G1_2) this.payload).getClass();
                return;
            case 0:{
                EmojiFontState loader = (EmojiFontState)this.payload;

                // With no callback registered the font is not fetched at all; the same lock guards
                // the later reads of callback.
                synchronized (loader.lock) {
                    if (loader.callback == null) {
                        return;
                    }
                }

                try {
                    A.l_2 fontInfo = loader.fetchFont();
                    int resultCode = fontInfo.e;
                    if (resultCode == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    // Any nonzero code, including 2, becomes a RuntimeException that the outer
                    // catch turns into onFailed.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }

                    ColorPickerStylePicker stylePicker;
                    try {
                        Method traceMethod = TraceMethods.sectionMethod;
                        // Trace sections nest here: this outer one is ended by the outer finally,
                        // and the createFromFontInfo and MetadataRepo.create sections by their own
                        // finally blocks, so every path ends them in reverse order on this thread,
                        // as android.os.Trace requires.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        ThreadPool threadPool = loader.threadPool;
                        Context context = loader.context;
                        threadPool.getClass();
                        A.l_2[] fonts = {fontInfo};
                        TypefaceCache instance1 = w.d_2.a;

                        AndroidUtils.beginTraceSection("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            typeface = w.d_2.a.createFromFontInfo(context, fonts, 0);
                        } finally {
                            android.os.Trace.endSection();
                        }

                        MappedByteBuffer buffer = PaintUtils.mapToBuffer(loader.context, fontInfo.a);
                        // Both the mapped font file and the typeface are needed to build the
                        // picker, so either one missing fails the load.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            stylePicker = new ColorPickerStylePicker(typeface, AppUtils.findExifIfdOffset(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }

                    // callback is read again under the lock because the load ran unlocked; if it
                    // is null the result is dropped, but cleanUp still runs.
                    synchronized (loader.lock) {
                        BrushFactory callback = loader.callback;
                        if (callback != null) {
                            callback.onLoaded(stylePicker);
                        }
                    }
                    loader.cleanUp();
                    return;
                } catch (Throwable throwable) {
                    // Every Throwable from fetching, building or onLoaded itself lands here, so an
                    // onLoaded that throws is followed by onFailed and then cleanUp.
                    synchronized (loader.lock) {
                        BrushFactory callback = loader.callback;
                        if (callback != null) {
                            callback.onFailed(throwable);
                        }
                    }
                    loader.cleanUp();
                }
                return;
            }
            case 1:{
                // Submits a TaskCallback of kind 9 wrapping the same state; the executor field
                // must really be a TaskExecutor or the cast throws.
                TaskState taskState = (TaskState) this.payload;

                Executor2 executor = taskState.executor;
                TaskCallback taskCallback = new TaskCallback(9, taskState);

                ((TaskExecutor) executor).submit(taskCallback);
                return;
            }
            case 2:{
                V2.n_2 owner = (V2.n_2)this.payload;
                // A null t field makes this case a no-op.
                PromoCardBinding promoCard = owner.t;
                if (promoCard!=null){
                    promoCard.refresh();
                }
                return;
            }
            case 3:{
                E_2 lifecycleOwner = (E_2) this.payload;

                // ON_PAUSE goes out only when j is zero, recording that in k; ON_STOP goes out
                // only when i is zero and k is set, recording that in l.
                androidx.lifecycle.v_2 registry = lifecycleOwner.n;
                if (lifecycleOwner.j == 0) {
                    lifecycleOwner.k = true;
                    registry.d(androidx.lifecycle.n_2.ON_PAUSE);
                }
                if (lifecycleOwner.i == 0 && lifecycleOwner.k) {
                    registry.d(androidx.lifecycle.n_2.ON_STOP);
                    lifecycleOwner.l = true;
                }
                return;
            }
            case 4: {
                androidx.activity.ComponentActivity menuHost = (androidx.activity.ComponentActivity) this.payload;
                // Invalidating the options menu makes the framework rebuild it.
                menuHost.invalidateOptionsMenu();
                return;
            }
            case 5: {
                ActionState actionState = (ActionState) this.payload;
                // The action is cleared only after it returns, so if run throws the field stays
                // set and the action will run again on the next task.
                Runnable runnable = actionState.pendingAction;
                if (runnable != null) {
                    runnable.run();
                    actionState.pendingAction = null;
                }
                return;
            }
            case 6: {
                MenuInvalidator menuInvalidator = (MenuInvalidator) this.payload;
                MenuInvalidator.invalidate(menuInvalidator);
                return;
            }
            case 7:
                this.loadImageFolders();
                return;
            case 8: {
                BitmapLoadState state = (BitmapLoadState) payload;

                // The previous bitmap is recycled and the field nulled first, so a null imageInfo
                // leaves state.bitmap null rather than a stale image.
                if (state.bitmap != null) {
                    if (!state.bitmap.isRecycled()) {
                        ((Bitmap) state.bitmap).recycle();
                    }
                }
                state.bitmap = (Bitmap) null;

                ImageInfoQueried imageInfo = state.imageInfo;
                if (imageInfo != null) {
                    // Scaled to targetWidth by targetHeight, with a new identity Matrix passed in.
                    state.bitmap = AndroidUtils.loadScaledBitmap(
                            state.context, imageInfo,
                            state.targetWidth, state.targetHeight,
                            new android.graphics.Matrix()
                    );
                }

                ActivityHolder activity = state.holder;
                if (activity != null) {
                    // Message 100 is sent even when no bitmap was loaded; a null holder skips the
                    // message.
                    Handler uiHandler = ((CalnelixPhotoActivityKt) activity.host).mCallbackHandler;
                    if (uiHandler == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBaseUiHandler");
                        throw null;
                    }
                    uiHandler.sendMessage(Message.obtain(uiHandler, 100));
                }
                return;
            }
            case 9: {
                Activity activity = (Activity) payload;

                // A finishing activity is left untouched.
                if (!activity.isFinishing()) {
                    Handler mainLooper = RecreateCompat.mainHandler;
                    Method method = RecreateCompat.relaunchMethod;

                    int i = Build.VERSION.SDK_INT;
                    // API 28 and later use a plain recreate.
                    if (i >= 28) {
                        activity.recreate();
                        return;
                    }
                    // On API 26 and 27 the relaunch method must be present; other releases below
                    // 28 need only the primary or secondary method.
                    boolean b0 = i == 26 || i == 27;
                    // below P the activity is relaunched through reflection while its lifecycle is tracked
                    if ((!b0 || method != null) && (RecreateCompat.primaryMethod != null || RecreateCompat.secondaryMethod != null)) {
                        try {
                            // Both the token and thread field values must be non-null; otherwise
                            // control falls through to the plain recreate at the end.
                            final Object value = RecreateCompat.tokenField.get(activity);
                            if (value != null) {
                                final Object value2 = RecreateCompat.threadField.get(activity);
                                if (value2 != null) {
                                    final Application application = activity.getApplication();
                                    final ActivityCallbacks callbacks = new ActivityCallbacks(activity);
                                    application.registerActivityLifecycleCallbacks(callbacks);

                                    // The first MessageTask is posted before the relaunch and the
                                    // second from finally, so the follow-up post happens even if
                                    // invoke or recreate throws.
                                    mainLooper.post(new MessageTask(callbacks, one, value));
                                    try {
                                        if (b0) {
                                            Integer type_0 = 0;
                                            Boolean bool = Boolean.FALSE;
                                            // Arguments are passed by position to the reflected
                                            // method, so their count and order must match what it
                                            // takes on API 26 and 27.
                                            method.invoke(value2, value, null, null, type_0, bool, null, null, bool, bool);
                                        } else {
                                            activity.recreate();
                                        }
                                    } finally {
                                        mainLooper.post(new MessageTask(application, 2, callbacks));
                                    }
                                    // Returning here skips the fallback, so the activity is
                                    // recreated only once.
                                    return;
                                }
                            }
                        } catch (Throwable t) {
                            // fall back to a plain recreate below
                        }
                    }
                    // Reached when the reflective path is unavailable, a field value is null or
                    // anything above threw; a plain recreate is the fallback.
                    activity.recreate();
                }
                return;
            }
        }
    }
}
