/*
 * Holds three untyped slots that many unrelated operations reuse, each casting them to the types
 * it expects, so the constructor arguments decide which methods can be called without a
 * ClassCastException. The roles include an event-store factory, an event encoder and a builder
 * that makes work requests with fresh ids. They also cover view bindings, camera size grouping,
 * emoji span deletion and emoji scanning with a cached glyph check. Finally there are system-id
 * table reads, inserts and deletes run through the database in the first slot, and small UI
 * helpers that drive labels, hex input, a title bar and its popup.
 */
package app.photo;

import app.remote.tasks.CameraInfo;

import tables.Table;

import workdb.WorkSpec;

import app.tasks.EmojiMetadata;
import app.tasks.EmojiProcessCallback;
import app.tasks.EmojiSpan;
import app.tasks.EmojiStateMachine;

import scheduling.EventStore;

import persistence.SchemaManager;

import android.database.Cursor;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.util.Size;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.lifecycle.P_2;
import androidx.lifecycle.v_2;
import androidx.work.OverwritingInputMerger;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.internal.ads.BindingHolder;

import db.SharedStatement;

import popup.PopupHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import work.WorkRequest;
import com.fenleza.pinstaphoto.R;

public final class ResourceHolder implements inject.Factory, background.TaskExecutor {
    public static volatile ResourceHolder instance;
    public static ResourceHolder sharedInstance;
    /**
     * What each slot means depends on the role. For example, the work-request builder keeps the
     * id, WorkSpec and tag set in them, while the database roles keep the database in the first
     * slot.
     */
    public Object first;
    public Object second;
    public Object third;

    /**
     * Stores the values as given, with no type check. A mismatched triple fails only later, when a
     * method casts a slot.
     */
    public ResourceHolder(Object ctx, Object serializer, Object encoder) {
        this.first = ctx;
        this.second = serializer;
        this.third = encoder;
    }

    @Override
    public Object get() {
        // In the factory role each slot is a provider whose get() supplies one constructor
        // argument, and every call builds a new EventStore with new thread pools.
        concurrency.ThreadPool bg = new concurrency.ThreadPool(28);
        concurrency.ThreadPool ui = new concurrency.ThreadPool(27);
        store.StoreConfig creationContext = (store.StoreConfig) ((editor.FilterViewHolder) this.first).get();
        SchemaManager uriFactory = (SchemaManager) ((app.calnelix.clip.ViewStateBinder) this.second).get();
        persistence.TaskState eventStoreConfig = (persistence.TaskState) ((picker.ColorPickerStylePicker) this.third).get();
        return new EventStore(bg, ui, creationContext, uriFactory, eventStoreConfig);
    }

    public void encodeToStream(events.EventBatch eventInternal, ByteArrayOutputStream out) throws IOException {
        HashMap objectEncoders;
        // In the encoder role the first slot is the map of encoders keyed by class, which is also
        // passed to the context. The second slot is another map and the third an encoder, and both
        // are handed to the context that writes to out.
        encoding.StreamEncoderContext context = new encoding.StreamEncoderContext(out, objectEncoders = (HashMap) this.first, (HashMap) this.second, (encoders.ObjectEncoder) this.third);
        // The lookup uses the EventBatch class exactly. An encoder registered only for a related
        // class is not found, and EncodingException follows.
        encoders.Encoder encoder = (encoders.ObjectEncoder) objectEncoders.get(events.EventBatch.class);
        if (encoder != null) {
            encoder.encode(eventInternal, context);
            return;
        }
        throw new encoders.EncodingException("No encoder for " + String.valueOf(events.EventBatch.class));
    }

    /**
     * In the builder role this sets up a random id, a WorkSpec for cls and a tag set seeded with
     * the class name. The input merger defaults to OverwritingInputMerger.
     */
    public ResourceHolder(Class cls) {
        this.third = new HashSet();
        this.first = UUID.randomUUID();
        this.second = new WorkSpec(((UUID) this.first).toString(), cls.getName());
        String name = cls.getName();
        ((HashSet) this.third).add(name);
        ((WorkSpec) this.second).inputMergerClassName = OverwritingInputMerger.class.getName();
    }

    public WorkRequest copyWithNewId() {
        UUID id = (UUID) this.first;
        WorkSpec spec = (WorkSpec) this.second;
        HashSet tags = (HashSet) this.third;
        // The returned request takes the current id, spec and tag-set objects. The tag set is not
        // copied, so it stays shared between this builder and every request it builds.
        WorkRequest request = new WorkRequest();
        request.id = id;
        request.workSpec = spec;
        request.tags = tags;
        work.Constraints constraints = spec.constraints;
        // An expedited request is rejected if it has content URI triggers or needs battery not
        // low, charging or device idle. Network and storage constraints pass.
        boolean hasUnsupportedConstraint = constraints.contentUriTriggers.triggers.size() > 0 || constraints.requiresBatteryNotLow
                || constraints.requiresCharging || constraints.requiresDeviceIdle;
        if (((WorkSpec) this.second).expedited && hasUnsupportedConstraint) {
            throw new IllegalArgumentException("Expedited jobs only support network and storage constraints");
        }
        // After the request is built, the builder moves to a new UUID and its own copy of the
        // spec. A second call therefore returns a request that shares neither the id nor the
        // WorkSpec of the first.
        this.first = UUID.randomUUID();
        WorkSpec source = (WorkSpec) this.second;
        WorkSpec copy = new WorkSpec();
        // These defaults match an empty spec, but the state and the other fields set here are
        // overwritten from the source a few lines below.
        copy.state = 1;
        work.Data empty = work.Data.EMPTY;
        copy.input = empty;
        copy.output = empty;
        copy.constraints = work.Constraints.NONE;
        copy.backoffPolicy = 1;
        copy.backoffDelayDuration = 30000L;
        copy.scheduleRequestedAt = -1L;
        copy.outOfQuotaPolicy = 1;
        copy.id = source.id;
        copy.workerClassName = source.workerClassName;
        copy.state = source.state;
        copy.inputMergerClassName = source.inputMergerClassName;
        // Input and output are wrapped in new Data objects. The contentUriTriggers assigned below,
        // however, is the same object the source constraints hold.
        copy.input = new work.Data(source.input);
        copy.output = new work.Data(source.output);
        copy.initialDelay = source.initialDelay;
        copy.intervalDuration = source.intervalDuration;
        copy.flexDuration = source.flexDuration;
        work.Constraints sourceConstraints = source.constraints;
        work.Constraints constraintsCopy = new work.Constraints(0);
        constraintsCopy.requiredNetworkType = 1;
        constraintsCopy.triggerContentUpdateDelay = -1L;
        constraintsCopy.triggerMaxContentDelay = -1L;
        constraintsCopy.contentUriTriggers = new work.ContentUriTriggers();
        constraintsCopy.requiresCharging = sourceConstraints.requiresCharging;
        constraintsCopy.requiresDeviceIdle = sourceConstraints.requiresDeviceIdle;
        constraintsCopy.requiredNetworkType = sourceConstraints.requiredNetworkType;
        constraintsCopy.requiresBatteryNotLow = sourceConstraints.requiresBatteryNotLow;
        constraintsCopy.requiresStorageNotLow = sourceConstraints.requiresStorageNotLow;
        constraintsCopy.contentUriTriggers = sourceConstraints.contentUriTriggers;
        copy.constraints = constraintsCopy;
        copy.runAttemptCount = source.runAttemptCount;
        copy.backoffPolicy = source.backoffPolicy;
        copy.backoffDelayDuration = source.backoffDelayDuration;
        copy.periodStartTime = source.periodStartTime;
        copy.minimumRetentionDuration = source.minimumRetentionDuration;
        copy.scheduleRequestedAt = source.scheduleRequestedAt;
        copy.expedited = source.expedited;
        copy.outOfQuotaPolicy = source.outOfQuotaPolicy;
        this.second = copy;
        // The copy's id is set to the new UUID, so the next request gets a different id from the
        // one being returned.
        copy.id = ((UUID) this.first).toString();
        return request;
    }

    public static ResourceHolder bindImageViews(View rootView) {
        LinearLayout progressRoot = (LinearLayout) rootView;
        // The variable i tracks the id being looked up, so the exception names the first view that
        // is missing. rootView must be a LinearLayout or the cast throws before any lookup.
        int i = R.id.progress_second_image;
        ImageView secondImgView = (ImageView) ads.remote.AndroidUtils.findViewByIdRecursive(rootView, R.id.progress_second_image);
        if (secondImgView != null) {
            i = R.id.progress_slash;
            ImageView slash = (ImageView) ads.remote.AndroidUtils.findViewByIdRecursive(rootView, R.id.progress_slash);
            if (slash != null) {
                return new ResourceHolder(progressRoot, secondImgView, slash);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static ResourceHolder bindThreeViews(View rootView) {
        // This follows the same lookup order as the progress binding. Here the root is cast to
        // LinearLayout only after all three views are found.
        int i = R.id.bar_left_button;
        ImageView first = (ImageView) ads.remote.AndroidUtils.findViewByIdRecursive(rootView, R.id.bar_left_button);
        if (first != null) {
            i = R.id.bar_middle_button;
            ImageView second = (ImageView) ads.remote.AndroidUtils.findViewByIdRecursive(rootView, R.id.bar_middle_button);
            if (second != null) {
                i = R.id.bar_text;
                TextView third = (TextView) ads.remote.AndroidUtils.findViewByIdRecursive(rootView, R.id.bar_text);
                if (third != null) {
                    LinearLayout percentRoot = (LinearLayout) rootView;
                    return new ResourceHolder(first, second, third);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    // Deletes a whole emoji span when a delete key press touches it at the cursor.
    public static boolean deleteSpanOnKey(Editable text, KeyEvent event, boolean isForward) {
        // Any modifier, such as shift or alt, makes the key press fall through to default
        // handling.
        if (!KeyEvent.metaStateHasNoModifiers(event.getMetaState())) {
            return false;
        }
        int selectionStart = Selection.getSelectionStart(text);
        int selectionEnd = Selection.getSelectionEnd(text);
        // Only a collapsed cursor qualifies. A range selection, or no selection (-1), returns
        // false and is left to default handling.
        if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
            return false;
        }
        EmojiSpan[] emojiSpans = (EmojiSpan[]) text.getSpans(selectionStart, selectionEnd, EmojiSpan.class);
        if (emojiSpans != null && emojiSpans.length > 0) {
            for (EmojiSpan span : emojiSpans) {
                int start = text.getSpanStart(span);
                int end = text.getSpanEnd(span);
                // Forward delete matches a span that starts at the cursor, backspace one that ends
                // at it, and either key matches a span with the cursor strictly inside. For a span
                // over 4..6 with the cursor at 6, backspace deletes it but forward delete does
                // not, since 6 is neither its start nor inside it.
                if ((isForward && start == selectionStart) || ((!isForward && end == selectionStart) || (selectionStart > start && selectionStart < end))) {
                    // The first matching span wins: its whole range is deleted and true is
                    // returned.
                    text.delete(start, end);
                    return true;
                }
            }
        }
        return false;
    }

    public static CameraInfo buildPreviewSizes(String cameraId, CameraCharacteristics chars) {
        // Returns null unless the camera has a stream map, supports JPEG and reports at least one
        // JPEG size and one SurfaceTexture size.
        StreamConfigurationMap configs = chars.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        // 256 is ImageFormat.JPEG
        if (configs == null || !configs.isOutputSupportedFor(256)) {
            return null;
        }
        Size[] jpegSizes = configs.getOutputSizes(256);
        if (jpegSizes == null || jpegSizes.length == 0) {
            return null;
        }
        Size[] textureSizes = configs.getOutputSizes(SurfaceTexture.class);
        if (textureSizes == null || textureSizes.length == 0) {
            return null;
        }
        CameraInfo info = new CameraInfo();
        info.cameraId = "";
        info.pictureSizes = new ArrayList();
        info.pictureSizeGroups = new SparseArray();
        info.previewSizes = new ArrayList();
        info.previewSizeGroups = new SparseArray();
        info.cameraId = cameraId;

        List<Size> jpegList = kotlin.collections.ArraysKt.toList(jpegSizes);
        ArrayList<Size> jpegData = (ArrayList<Size>) info.pictureSizes;
        jpegData.clear();
        jpegData.addAll(jpegList);
        // The list is sorted before grouping, so each ratio group keeps the order set by
        // SortComparator(0).
        Collections.sort(jpegData, new SortComparator(0));

        // Groups by aspect ratio: 0 = 4:3, 1 = 3:2, 2 = 5:3, 3 = 16:9.
        SparseArray sa = (SparseArray) info.pictureSizeGroups;
        sa.clear();
        sa.put(0, new ArrayList());
        sa.put(1, new ArrayList());
        sa.put(2, new ArrayList());
        sa.put(3, new ArrayList());

        int n = jpegData.size();
        for (int i = 0; i < n; i++) {
            Size size = jpegData.get(i);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(size, "get(...)");
            // Each size is grouped by width over height with a tolerance of 0.02. For example,
            // 1920x1080 gives 1.7778 and goes to group 3, and 1280x960 gives 1.3333 and goes to
            // group 0. A size matching no ratio, such as 1:1, stays only in the full list.
            float ratio = (
                    size.getWidth() * 1.0f) / size.getHeight();
            float kRatio = 0.02f;
            if (Math.abs(ratio - 1.3333334f) < kRatio) {
                ((ArrayList) sa.get(0)).add(size);
            } else if (Math.abs(ratio - 1.5f) < kRatio) {
                ((ArrayList) sa.get(1)).add(size);
            } else if (Math.abs(ratio - 1.6666666f) < kRatio) {
                ((ArrayList) sa.get(2)).add(size);
            } else if (Math.abs(ratio - 1.7777778f) < kRatio) {
                ((ArrayList) sa.get(3)).add(size);
            }
        }

        // Preview sizes come from SurfaceTexture outputs and get the same sort and four-way ratio
        // grouping as picture sizes.
        List<Size> texList = kotlin.collections.ArraysKt.toList(textureSizes);
        ArrayList<Size> texData = (ArrayList<Size>) info.previewSizes;
        texData.clear();
        texData.addAll(texList);
        Collections.sort(texData, new SortComparator(0));

        SparseArray sa2 = (SparseArray) info.previewSizeGroups;
        sa2.clear();
        sa2.put(0, new ArrayList());
        sa2.put(1, new ArrayList());
        sa2.put(2, new ArrayList());
        sa2.put(3, new ArrayList());

        int m = texData.size();
        for (int i = 0; i < m; i++) {
            Size tSize = texData.get(i);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tSize, "get(...)");
            Size s2 = tSize;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter("size: " + s2.getWidth() + ", " + s2.getHeight(), "log");
            float tRatio = (s2.getWidth() * 1.0f) / s2.getHeight();
            float threshold = 0.02f;
            if (Math.abs(tRatio - 1.3333334f) < threshold) {
                ((ArrayList) sa2.get(0)).add(s2);
            } else if (Math.abs(tRatio - 1.5f) < threshold) {
                ((ArrayList) sa2.get(1)).add(s2);
            } else if (Math.abs(tRatio - 1.6666666f) < threshold) {
                ((ArrayList) sa2.get(2)).add(s2);
            } else if (Math.abs(tRatio - 1.7777778f) < threshold) {
                ((ArrayList) sa2.get(3)).add(s2);
            }
        }

        Boolean flashSupported = chars.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        // A missing FLASH_INFO_AVAILABLE value counts as no flash.
        info.hasFlash = flashSupported != null && flashSupported;

        return info;
    }

    public void insertSystemIdInfo(workdb.SystemIdInfo systemIdInfo) {
        db.Database database = (WorkDatabase_Impl) this.first;
        database.assertNotMainThread();
        // endTransaction runs in finally and commits only if setTransactionSuccessful was reached.
        // An exception from the insert adapter therefore rolls the insert back.
        database.beginTransaction();
        try {
            ((workdb.SystemIdInfoInsertAdapter) this.second).insert(systemIdInfo);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Hands the command to the serial executor held in the first slot.
     */
    public void executeOnBackground(Runnable command) {
        ((executors.SerialExecutor) this.first).execute(command);
    }

    public void setLabelText(String label, int categoryIndex) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "label");
        // The third slot holds the option rows keyed by category. An index with no row is ignored,
        // and a found label is invalidated so it redraws.
        SparseArray sa = (SparseArray) this.third;
        if (sa.get(categoryIndex) != null) {
            app.filter.ui.OptionRowHolder row = (app.filter.ui.OptionRowHolder) sa.get(categoryIndex);
            row.getClass();
            TextView labelView = row.getRow().getLabel();
            labelView.setText(label);
            labelView.invalidate();
        }
    }

    // The low two bits of the metadata's cache hold the glyph check result: 0 unknown, 1 missing, 2 present.
    public boolean hasGlyph(CharSequence sequence, int start, int end, EmojiMetadata info) {
        // A cached result is reused, and only state 0 leads to a check through the Paint.
        int state = info.glyphCache & 3;
        if (state == 0) {
            app.tasks.GlyphChecker glyphChecker = (app.tasks.GlyphChecker) this.third;
            Table buf = info.getMetadataItem();
            int fallback = buf.offset(8);
            if (fallback != 0) {
                ByteBuffer bb = (ByteBuffer) buf.buffer;
                int offset = fallback + buf.position;
                bb.getShort(offset);
            }
            app.tasks.DefaultGlyphChecker paintWrapper = (app.tasks.DefaultGlyphChecker) glyphChecker;
            // Each thread reuses its own builder, cleared on every call, instead of allocating a
            // new one for each check.
            ThreadLocal builderHolder = app.tasks.DefaultGlyphChecker.builderHolder;
            if (builderHolder.get() == null) {
                builderHolder.set(new StringBuilder());
            }
            StringBuilder builder = (StringBuilder) builderHolder.get();
            builder.setLength(0);
            // This copies the chars from start up to end - 1, so end is exclusive. Advancing start
            // does not affect the caller's value.
            for (; start < end; start++) {
                builder.append(sequence.charAt(start));
            }
            Paint paint = paintWrapper.paint;
            String s = builder.toString();
            int version = compat.GlyphCompat.version;
            boolean ok = paint.hasGlyph(s);
            // Bit 4 is kept and the low two bits are replaced. For example, a cache of 4 with the
            // glyph present becomes 6.
            info.glyphCache = info.glyphCache & 4 | (ok ? 2 : 1);
        }
        // The result is true only for state 2. A cached 1 (missing) returns false without checking
        // again.
        return (info.glyphCache & 3) == 2;
    }

    public ResourceHolder() {
    }

    // Runs the text through the emoji state machine and hands each emoji found to the callback.
    public Object processEmoji(CharSequence text, int start, int end, int maxEmojiCount, boolean replaceAll, EmojiProcessCallback processor) {
        // Each call starts a new state machine at the root node held by the second slot, so scans
        // never share state.
        EmojiStateMachine stateMachine = new EmojiStateMachine((app.tasks.MetadataNode) ((picker.ColorPickerStylePicker) this.second).rootNode);
        int right = start;
        // The first code point is read before any bounds check, so start must be a valid index
        // into text.
        int currentCp = Character.codePointAt(text, right);
        int outEmojiCount = 0;
        boolean continueFlag = true;
        // Each pass of the outer loop starts a candidate emoji at left. The inner loop moves right
        // forward while the machine walks the trie.
        restart:
        while (true) {
            int left = right;
            // Scanning stops at end, once maxEmojiCount emojis have been handled, or when the
            // callback returns false.
            while (right < end && outEmojiCount < maxEmojiCount && continueFlag) {
                SparseArray children = stateMachine.currentNode.children;
                app.tasks.MetadataNode node;
                if (children == null) {
                    node = null;
                } else {
                    node = (app.tasks.MetadataNode) children.get(currentCp);
                }
                int state;
                // State 2 means the machine is inside a trie walk. Outside a walk, a code point
                // with no child resets it and gives state 1 (skip), while a match starts a walk at
                // depth 1.
                if (stateMachine.state != 2) {
                    if (node == null) {
                        stateMachine.reset();
                        state = 1;
                    } else {
                        stateMachine.state = 2;
                        stateMachine.currentNode = node;
                        stateMachine.currentDepth = 1;
                        state = 2;
                    }
                } else if (node != null) {
                    stateMachine.currentNode = node;
                    stateMachine.currentDepth++;
                    state = 2;
                } else if (currentCp == 65038) {
                    // U+FE0E requests text presentation
                    stateMachine.reset();
                    state = 1;
                } else if (currentCp != 65039) {
                    app.tasks.MetadataNode cur = stateMachine.currentNode;
                    if (cur.data != null) {
                        if (stateMachine.currentDepth == 1) {
                            if (!stateMachine.isEmojiStyle()) {
                                stateMachine.reset();
                                state = 1;
                            } else {
                                stateMachine.flushNode = stateMachine.currentNode;
                                stateMachine.reset();
                                state = 3;
                            }
                        } else {
                            stateMachine.flushNode = cur;
                            stateMachine.reset();
                            state = 3;
                        }
                    } else {
                        stateMachine.reset();
                        state = 1;
                    }
                } else {
                    // U+FE0F requests emoji presentation
                    state = 2;
                }
                // lastCodepoint is recorded after every step, whatever state it produced.
                stateMachine.lastCodepoint = currentCp;
                // State 2 consumes the code point and keeps walking. State 3 reports the span from
                // left to right, and state 1 skips one code point from left and restarts.
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            continue;
                        }
                        // Without replaceAll, an emoji the font can already draw is skipped.
                        // Because right was not advanced, the next candidate begins at the code
                        // point that ended this one.
                        if (!replaceAll && hasGlyph(text, left, right, stateMachine.flushNode.data)) {
                            continue restart;
                        }
                        // The callback's return decides whether scanning goes on, and each handled
                        // emoji counts toward maxEmojiCount.
                        continueFlag = processor.handleEmoji(text, left, right, stateMachine.flushNode.data);
                        outEmojiCount++;
                        continue restart;
                    }
                    right = Character.charCount(currentCp) + right;
                    if (right < end) {
                        currentCp = Character.codePointAt(text, right);
                    }
                    continue;
                }
                // The skip is counted from left, not right, so a failed multi-code-point walk
                // resumes just past the candidate's first code point. For example, a failed walk
                // over three BMP chars starting at 0 resumes at 1.
                right = Character.charCount(Character.codePointAt(text, left)) + left;
                if (right < end) {
                    currentCp = Character.codePointAt(text, right);
                }
                continue restart;
            }
            // A walk still in progress when the loop ends is flushed under the same conditions as
            // state 3, so an emoji ending exactly at end is still reported.
            if (stateMachine.state == 2 && stateMachine.currentNode.data != null
                    && (stateMachine.currentDepth > 1 || stateMachine.isEmojiStyle()) && outEmojiCount < maxEmojiCount && continueFlag
                    && (replaceAll || !hasGlyph(text, left, right, stateMachine.currentNode.data))) {
                processor.handleEmoji(text, left, right, stateMachine.currentNode.data);
            }
            // The value returned comes from the callback's own result, not from the emoji count.
            return processor.getResult();
        }
    }

    public void updateText() {
        // In the hex-input role this shows the string from the second slot. The backspace button
        // is hidden with 8 (View.GONE) when the string is empty and shown with 0 (View.VISIBLE)
        // otherwise.
        databinding.HexInputBinding panel = (databinding.HexInputBinding) this.first;
        panel.getValueText().setText((String) this.second);
        panel.getValueText().invalidate();
        panel.getBackspaceButton().setVisibility(((String) this.second).length() > 0 ? 0 : 8);
    }

    /** Title-bar role: the flipper binding is the first slot. */
    public Object getMainObject() {
        return this.first;
    }

    public void setMainObject(Object titleBar) {
        this.first = titleBar;
    }

    /** Title-bar role: close panel, icon-row panel, sub title bar, and the popup shown over it. */
    public Object auxObject;
    public Object subObject;
    public Object extraObject;
    public Object popup;

    /**
     * Returns false when no popup was set. Otherwise it asks the popup's window whether it is
     * showing.
     */
    public boolean isPopupShown() {
        return this.popup != null && ((PopupHelper) this.popup).getWindow().isShowing();
    }

    /**
     * Reads the flipper held by the binding in the first slot. Any displayed child other than
     * index 0 counts as showing the second.
     */
    public boolean isShowingSecond() {
        return ((ViewFlipper) ((BindingHolder) this.first).k).getDisplayedChild() != 0;
    }

    public workdb.SystemIdInfo getSystemIdInfo(String workSpecId) {
        db.Query raw = db.Query.acquire("SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?", 1);
        // A null id is bound as SQL NULL. NULL never satisfies "=", so the query returns no row
        // and the method returns null.
        if (workSpecId == null) {
            raw.bindNull(1);
        } else {
            raw.bindString(workSpecId, 1);
        }
        db.Database database = (WorkDatabase_Impl) this.first;
        database.assertNotMainThread();
        Cursor cursor = database.query(raw);
        try {
            int columnWorkSpecId = ads.remote.AndroidUtils.getColumnIndexSafe(cursor, "work_spec_id");
            int columnSystemId = ads.remote.AndroidUtils.getColumnIndexSafe(cursor, "system_id");
            workdb.SystemIdInfo systemIdInfo;
            if (cursor.moveToFirst()) {
                systemIdInfo = new workdb.SystemIdInfo(cursor.getString(columnWorkSpecId), cursor.getInt(columnSystemId));
            } else {
                systemIdInfo = null;
            }
            return systemIdInfo;
        } finally {
            // The cursor is closed and the acquired query released in finally, so both happen even
            // when reading a column throws.
            cursor.close();
            raw.release();
        }
    }

    public void deleteByWorkSpecId(String workSpecId) {
        db.Database database = (WorkDatabase_Impl) this.first;
        database.assertNotMainThread();
        // The statement comes from the shared loader in the third slot and goes back to it after
        // the transaction ends. A null id matches no row, so nothing is deleted.
        SharedStatement stmtLoader = (workdb.SystemIdInfoDeleteStatement) this.third;
        sqlite.Statement stmt = stmtLoader.acquire();
        if (workSpecId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(workSpecId, 1);
        }
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            stmtLoader.release(stmt);
        }
    }

    public void observe(androidx.lifecycle.n_2 owner) {
        P_2 runnable = (P_2) this.third;
        // The previous dispatch object, if any, is run synchronously before being replaced. The
        // new one is posted to the front of the handler's queue, ahead of messages already
        // waiting.
        if (runnable != null) {
            runnable.run();
        }
        P_2 dispatch = new P_2((v_2) this.first, owner);
        this.third = dispatch;
        ((Handler) this.second).postAtFrontOfQueue(dispatch);
    }

    public void setItemClickListener(int what, View.OnClickListener listener) {
        SparseArray<app.filter.ui.OptionRowHolder> sparseArray = (SparseArray<app.filter.ui.OptionRowHolder>) this.third;
        // Sets the listener on the root of the row stored at index what. An index with no row is
        // ignored.
        if (sparseArray.get(what) != null) {
            app.filter.ui.OptionRowHolder holder = sparseArray.get(what);
            holder.getClass();
            holder.getRow().getRoot().setOnClickListener(listener);
        }
    }
}
