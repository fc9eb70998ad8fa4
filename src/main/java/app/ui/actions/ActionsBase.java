/*
 * Gathers the handlers of several unrelated UI and service roles into one base class. Its two
 * untyped fields, holder and target, mean something different for each constructor: a preferences
 * object and a count map, a menu adapter and its listener, a receiver and its host, a Context and
 * a menu-item cache, a class name and the loaded creator, an items view, or two cipher objects
 * used by decrypt. Each method casts those fields to the types its role needs, so a method called
 * on an instance built for another role can fail with a ClassCastException or
 * NullPointerException. Hooks such as getIntentFilter, getRemoteInterface, getPrimaryBar and
 * getListenerHolder return null here and must be supplied by any subclass that uses register,
 * loadRemoteCreator or the bar actions.
 */
package app.ui.actions;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.IBinder;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.filter.ui.FilterIconAdapter;
import app.filter.ui.FlipAdapter;
import app.filter.ui.ImageTypeAdapter;

import folders.FolderListBinding;

import callback.MenuCallback;

import calnelix.CalnelixListener;

import androidx.collection.SimpleArrayMap;

import app.colorpicker.SbLineView;

import com.google.android.gms.internal.ads.Id;
import com.google.android.gms.internal.ads.It;
import com.google.android.gms.internal.ads.Jd;
import com.google.android.gms.internal.ads.Kd;
import com.google.android.gms.internal.ads.Ld;
import com.google.android.gms.internal.ads.Md;
import com.google.android.gms.internal.ads.Qy;
import com.google.android.gms.internal.ads.V7;
import com.google.android.gms.internal.ads.Z7;
import com.google.android.gms.internal.ads.BindingHolder;
import com.google.android.gms.internal.ads.ix;
import com.google.android.gms.internal.ads.lc;
import com.google.android.gms.internal.ads.u5;
import com.google.android.gms.internal.ads.vt;
import com.google.android.gms.internal.ads.xj;
import com.fenleza.common.widget.ActionLayerKt;
import com.fenleza.common.widget.ImgLabelBtnBarKt;
import com.fenleza.pinstaphoto.ui.CalnelixPhotoActivityKt;

import app.camera.CalnelixPhotoFragment;

import app.dialog.RetryDialog;

import guard.Guard;

import app.log.Logger2;
import host.SaveOptionsHost;

import kotlin.jvm.internal.Intrinsics;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.AEADBadTagException;

import layout.ActionsBarLayout;

import app.lazy.LazyValue;

import menu.PinstaMenuAdapter;

import menuitem.WrappableMenuItem;

import menuwrap.WrappedMenuItem;

import payload.Payload;

import playservices.ServicesInfo;

import receiver.CallbackReceiver;

import remote.CreatorException;

import runtime.AdsRuntime;

import shared.FlagRegistry;

import app.sticker.BaseItem;

import app.grid.ToolbarsController;

import app.ui.MultiTypeHolder;

/**
 * Each role's subclass overrides the members of its role; the others keep the empty defaults.
 */
public abstract class ActionsBase {
	/**
	 * Set by the constructors to the role's main object: a Kd, SharedPreferences,
	 * PinstaMenuAdapter, CallbackReceiver, Context, creator class name, footer bar or Qy,
	 * depending on which methods the instance serves.
	 */
	public Object holder;
	/**
	 * Second slot: an AtomicInteger, count map, MenuCallback, SaveOptionsHost, SimpleArrayMap
	 * cache, loaded creator, SbLineView or Qy. loadRemoteCreator and wrapMenuItem fill it on
	 * demand while it is null.
	 */
	public Object target;

	public ActionsBase(lc source, Payload payload) {
		this.target = source;
		this.holder = payload;
	}

	public ActionsBase(Object holder) {
		this.holder = holder;
	}

	/**
	 * Creates the Kd kept in holder, which reportException, logError and registerCallbacks later
	 * cast and use. It passes that Kd an ix built around a u5 that refers back to this object,
	 * with Jd.g as the second argument.
	 */
	public ActionsBase() {
		Kd task = new Kd();
		holder = task;
		target = new AtomicInteger(0);
		u5 report = new u5(12, this);
		Id executor = Jd.g;
		task.a(new ix(task, 0, report), executor);
	}

	public ActionsBase(SbLineView view, ImgLabelBtnBarKt footerBar) {
		Intrinsics.checkNotNullParameter(view, "sbItemsContainerView");
		Intrinsics.checkNotNullParameter(footerBar, "footerBar");
		this.holder = footerBar;
		this.target = view;
	}

	public ActionsBase(Context context) {
		// Mode 0 is Context.MODE_PRIVATE. The stored try count is copied into target under
		// "TryTimes" and defaults to 0 when never saved, so a first run yields the map
		// {TryTimes=0}.
		SharedPreferences sharedPreferences = context.getSharedPreferences("TryOutPrefsV0", 0);
		Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
		holder = sharedPreferences;
		HashMap map = new HashMap<>();
		this.target = map;
		String spKey = new String[]{"TryTimes"}[0];
		map.put(spKey, sharedPreferences.getInt(spKey, 0));
	}

	public ActionsBase(PinstaMenuAdapter requester, MenuCallback listener) {
		this.holder = requester;
		this.target = listener;
	}

	public ActionsBase(SaveOptionsHost host) {
		// Leaves holder null, so the first register call creates the receiver.
		this.target = host;
	}

	public void unregisterReceiver() {
		// A null holder makes this a no-op, so calling it before any register is allowed. Android
		// throws IllegalArgumentException for a receiver that is not registered; that exception is
		// swallowed and holder is cleared either way.
		CallbackReceiver receiver = (CallbackReceiver) this.holder;
		if (receiver != null) {
			try {
				((SaveOptionsHost) this.target).mContext.unregisterReceiver(receiver);
			} catch (IllegalArgumentException ignored) {
			}

			holder = null;
		}
	}

	public void removeListener() {
		final PinstaMenuAdapter requester = (PinstaMenuAdapter) this.holder;
		MenuCallback listener = (MenuCallback) target;
		HashSet set = requester.listeners;
		// release runs only when this call really removed the listener and left the set empty;
		// removing an absent listener never triggers another release.
		if ((set.remove(listener)) && (set.isEmpty())) {
			requester.release();
		}
	}

	public IntentFilter getIntentFilter() { return null; }

	public int getRequestCode() { return 0; }

	/**
	 * Caches wrappers in target, keyed by the original item, so the same source item always maps
	 * to the same wrapper; items that are not WrappableMenuItem pass through unchanged. holder
	 * must be the Context the wrappers are built with.
	 */
	public MenuItem wrapMenuItem(MenuItem item) {
		if (item instanceof WrappableMenuItem) {
			WrappableMenuItem source = (WrappableMenuItem) item;
			if ((SimpleArrayMap) this.target == null) {
				target = new SimpleArrayMap(0);
			}

			MenuItem wrapped = (MenuItem) ((SimpleArrayMap) this.target).get(source);
			if (wrapped == null) {
				wrapped = new WrappedMenuItem((Context) this.holder, source);
				((SimpleArrayMap) this.target).put(source, wrapped);
			}

			return wrapped;
		} else {
			return item;
		}
	}

	public CalnelixPhotoFragment getListenerHolder() { return null; }

	public Object getRemoteInterface(IBinder binder) { return null; }

	/**
	 * The result is cached in target, so the remote package is loaded only while target is null.
	 * If getRemoteInterface returns null, as the default here does, every call repeats the load.
	 */
	public Object loadRemoteCreator(Context callingContext) throws CreatorException {
		if (target == null) {
			Guard.checkNotNull(callingContext);
			int versionCode = ServicesInfo.VERSION_CODE;
			Context remoteContext = null;
			try {
				// Flags 3 are CONTEXT_INCLUDE_CODE | CONTEXT_IGNORE_SECURITY, which the class
				// loader below needs to load that package's code. A missing package leaves
				// remoteContext null and ends in the CreatorException below.
				remoteContext = callingContext.createPackageContext("com.google.android.gms", 3);
			} catch (PackageManager.NameNotFoundException e) {
			}

			if (remoteContext == null) {
				throw new CreatorException("Could not get remote context.");
			}

			ClassLoader remoteClassLoader = remoteContext.getClassLoader();

			try {
				// holder names the creator class. Its no-argument instance is cast to IBinder and
				// handed to getRemoteInterface, and each reflective failure is rethrown as a
				// CreatorException carrying its cause.
				target = getRemoteInterface((IBinder) remoteClassLoader.loadClass((String) holder).newInstance());
			} catch (ClassNotFoundException e) {
				throw new CreatorException("Could not load creator class.", e);
			} catch (InstantiationException e) {
				throw new CreatorException("Could not instantiate creator.", e);
			} catch (IllegalAccessException e) {
				throw new CreatorException("Could not access creator.", e);
			}
		}

		return this.target;
	}

	public ToolbarsController getPrimaryBar() { return null; }

	public ToolbarsController getSecondaryBar() { return null; }

	/**
	 * The bars are hidden before the dialog opens. getListenerHolder must return a fragment whose
	 * mListener is set; a null listener throws the uninitialized-property exception instead of
	 * showing RetryDialog.
	 */
	public void openSettings() {
		this.getPrimaryBar().hideBars();
		CalnelixListener listener = this.getListenerHolder().mListener;
		if (listener == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mListener");
			throw null;
		}
		((CalnelixPhotoActivityKt) listener).showDialog(new RetryDialog());
	}

	/**
	 * Works as a toggle: when the order action layer is already shown with an ImageTypeAdapter,
	 * the click only hides the bars. Otherwise the bars are hidden, the lazily created
	 * ImageTypeAdapter is shown with the items view's order click listener, and the clicked view
	 * is marked selected.
	 */
	public void onOrderActionClick(View view) {
		ToolbarsController primary = getPrimaryBar();
		MultiTypeHolder orderActions = primary.optionsHolder;
		if (orderActions == null) {
			FolderListBinding optionsActionsBar = primary.optionsActionsBarHolder;
			Intrinsics.checkNotNullParameter(optionsActionsBar, "optionsActionsBar");
			orderActions = new MultiTypeHolder(optionsActionsBar);
		}
		// Stored back so later clicks reuse the same holder instead of building a new one.
		primary.optionsHolder = orderActions;
		FolderListBinding actionsBar = (FolderListBinding) orderActions.primary;
		Object adapter = ((ActionLayerKt) ((ActionsBarLayout) actionsBar.barLayout).actionLayer).getAdapter();
		if (actionsBar.isActionLayerShown() && adapter != null && adapter instanceof ImageTypeAdapter) {
			primary.hideBars();
			return;
		}
		primary.hideBars();
		// Read again after hideBars and rebuilt if it is null at this point.
		MultiTypeHolder shownActions = primary.optionsHolder;
		if (shownActions == null) {
			FolderListBinding optionsActionsBar = primary.optionsActionsBarHolder;
			Intrinsics.checkNotNullParameter(optionsActionsBar, "optionsActionsBar");
			shownActions = new MultiTypeHolder(optionsActionsBar);
		}
		primary.optionsHolder = shownActions;
		SbLineView sbLineView = (SbLineView) this.target;
		Intrinsics.checkNotNull(sbLineView);
		View.OnClickListener lsr = sbLineView.getOnSbItemOrderActionClickListener();
		Intrinsics.checkNotNullParameter(lsr, "listener");
		((FolderListBinding) shownActions.primary).showActions((ImageTypeAdapter) ((LazyValue) shownActions.secondary).getValue(), lsr);
		view.setSelected(true);
	}

	/**
	 * Option 0 calls toggleFlip and option 1 inverts flipY directly; any other value changes
	 * nothing but still redraws. With no selected item, only the bars are hidden.
	 */
	public void onToggleOption(int option) {
		getSecondaryBar().hideBars();
		SbLineView sbLineView = (SbLineView) this.target;
		Intrinsics.checkNotNull(sbLineView);
		BaseItem item = sbLineView.getSbItemsContainer().getSelectedItem();
		if (item != null) {
			if (option == 0) {
				item.toggleFlip();
			} else if (option == 1) {
				item.flipY = !item.flipY;
			}

			sbLineView.invalidate();
		}
	}

	/**
	 * Toggles like onOrderActionClick, keyed on a FlipAdapter. The selected item's flip flags are
	 * read before hideBars, default to false, false when nothing is selected, and are then passed
	 * with the items view to p on the options actions bar.
	 */
	public void onSelectionAction(View view) {
		ToolbarsController secondary = getSecondaryBar();
		FolderListBinding actionsBar = (FolderListBinding) secondary.getOptionsActionsBar().j;
		Object adapter = ((ActionLayerKt) ((ActionsBarLayout) actionsBar.barLayout).actionLayer).getAdapter();
		if (actionsBar.isActionLayerShown() && adapter != null && adapter instanceof FlipAdapter) {
			secondary.hideBars();
			return;
		}
		SbLineView sbLineView = (SbLineView) this.target;
		Intrinsics.checkNotNull(sbLineView);
		BaseItem item = sbLineView.getSbItemsContainer().getSelectedItem();
		boolean flipX = item != null ? item.flipX : false;
		boolean flipY = item != null ? item.flipY : false;
		secondary.hideBars();
		BindingHolder flipActions = secondary.getOptionsActionsBar();
		SbLineView containerView = (SbLineView) this.target;
		Intrinsics.checkNotNull(containerView);
		flipActions.p(flipX, flipY, containerView);
		view.setSelected(true);
	}

	/**
	 * Uses the same toggle pattern for the mixable-item list: a visible list already backed by a
	 * FilterIconAdapter makes the click just hide the bars. The FolderListBinding is built once
	 * from optionsActionsBarHolder and resources and cached in secondary.actionsBar.
	 */
	public void onMixableItemAction(View view) {
		ToolbarsController secondary = getSecondaryBar();
		Resources resources = secondary.resources;
		FolderListBinding mixableActions = secondary.actionsBar;
		if (mixableActions == null) {
			FolderListBinding optionsActionsBar = secondary.optionsActionsBarHolder;
			Intrinsics.checkNotNullParameter(optionsActionsBar, "optionsActionsBar");
			Intrinsics.checkNotNullParameter(resources, "resources");
			mixableActions = new FolderListBinding(optionsActionsBar, resources);
		}
		secondary.actionsBar = mixableActions;
		FolderListBinding innerBar = (FolderListBinding) mixableActions.innerBinding;
		RecyclerView.Adapter adapter = ((RecyclerView) ((ActionsBarLayout) innerBar.barLayout).recyclerView).getAdapter();
		if (innerBar.isListShown() && ((RecyclerView) ((ActionsBarLayout) innerBar.barLayout).recyclerView).getVisibility() == View.VISIBLE && adapter != null
				&& adapter instanceof FilterIconAdapter) {
			secondary.hideBars();
			return;
		}
		secondary.hideBars();
		FolderListBinding shownActions = secondary.actionsBar;
		if (shownActions == null) {
			FolderListBinding optionsActionsBar = secondary.optionsActionsBarHolder;
			Intrinsics.checkNotNullParameter(optionsActionsBar, "optionsActionsBar");
			Intrinsics.checkNotNullParameter(resources, "resources");
			shownActions = new FolderListBinding(optionsActionsBar, resources);
		}
		LazyValue iconAdapterLazy = (LazyValue) shownActions.iconAdapterLazy;
		secondary.actionsBar = shownActions;
		SbLineView sbLineView = (SbLineView) this.target;
		Intrinsics.checkNotNull(sbLineView);
		View.OnClickListener lsr = sbLineView.getOnSbMixableItemZmrActionClickListener();
		Intrinsics.checkNotNullParameter(lsr, "listener");
		FilterIconAdapter iconAdapter = (FilterIconAdapter) iconAdapterLazy.getValue();
		// The listener is set on the lazy adapter before it is attached, so the first bind already
		// routes clicks to the items view.
		iconAdapter.listener = lsr;
		FolderListBinding shownBar = (FolderListBinding) shownActions.innerBinding;
		RecyclerView.Adapter currentAdapter = ((RecyclerView) ((ActionsBarLayout) shownBar.barLayout).recyclerView).getAdapter();
		// Only attach the icon adapter when it is not already on the list.
		FilterIconAdapter newAdapter;
		if (currentAdapter != null && currentAdapter instanceof FilterIconAdapter) {
			newAdapter = null;
		} else {
			newAdapter = (FilterIconAdapter) iconAdapterLazy.getValue();
		}
		RecyclerView recyclerView = (RecyclerView) ((ActionsBarLayout) shownBar.barLayout).recyclerView;
		shownBar.resetBar();
		// An adapter that is already attached is refreshed with notifyDataSetChanged rather than
		// replaced.
		if (newAdapter != null) {
			recyclerView.setAdapter(newAdapter);
		} else {
			RecyclerView.Adapter attached = recyclerView.getAdapter();
			Intrinsics.checkNotNull(attached);
			attached.notifyDataSetChanged();
		}
		recyclerView.setVisibility(View.VISIBLE);
		shownBar.showBar();
		view.setSelected(true);
	}

	public void refresh() { }

	public void register() {
		// unregisterReceiver always leaves holder null, so each successful register creates a
		// fresh CallbackReceiver and an old one is never registered twice. getIntentFilter must be
		// overridden to return a non-null filter; a filter with no actions ends the call with
		// nothing registered.
		this.unregisterReceiver();
		IntentFilter filter = this.getIntentFilter();
		if (filter.countActions() == 0) {
			return;
		}

		if ((CallbackReceiver) this.holder == null) {
			holder = new CallbackReceiver(7, this);
		}

		((SaveOptionsHost) this.target).mContext.registerReceiver((CallbackReceiver) this.holder, filter);
	}

	public Qy createCipher(int variant, byte[] associatedData) throws InvalidKeyException { return null; }

	/**
	 * Expects the ciphertext to end with a 16-byte tag. The buffer's limit is lowered by 16 so
	 * that only the encrypted body remains, and the caller's buffer keeps that lowered limit;
	 * input shorter than 16 bytes is rejected before any work. Decryption starts only after the
	 * tag matches, from the saved position.
	 */
	public byte[] decrypt(ByteBuffer ciphertext, byte[] nonce, byte[] associatedData) throws GeneralSecurityException {
		if (ciphertext.remaining() < 16) {
			throw new GeneralSecurityException("ciphertext too short");
		}
		int position = ciphertext.position();
		byte[] tag = new byte[16];
		((Buffer) ciphertext).position(ciphertext.limit() - 16);
		ciphertext.get(tag);
		((Buffer) ciphertext).position(position);
		((Buffer) ciphertext).limit(ciphertext.limit() - 16);
		int block = 0;
		// Null associated data is treated as empty, which adds no padded bytes to the MAC input.
		if (associatedData == null) {
			associatedData = new byte[0];
		}

		// Verify the tag over the padded associated data, the padded ciphertext and both lengths.
		try {
			ByteBuffer keyStream = ((Qy) this.target).k(0, nonce);
			// The first 32 bytes of the buffer that target's k returns for index 0 serve as the
			// key for vt.i.
			byte[] macKey = new byte[32];
			keyStream.get(macKey);
			int aadLength = associatedData.length;
			// Pads the associated data length up to a multiple of 16: 5 bytes have remainder 5 and
			// padded length 16, while 32 bytes stay 32.
			int aadRemainder = aadLength & 0xf;
			int paddedAadLength;
			if (aadRemainder == 0) {
				paddedAadLength = aadLength;
			} else {
				paddedAadLength = aadLength + 16 - aadRemainder;
			}
			int remaining = ciphertext.remaining();
			int ciphertextRemainder = remaining % 16;
			// MAC input layout is the padded associated data, then the padded body, then two
			// little-endian 64-bit lengths. With 5 bytes of associated data and a 70-byte body,
			// that gives 16 + 80 = 96 data bytes in a 112-byte buffer, with the lengths at offsets
			// 96 and 104. The padding bytes are zero because the buffer is freshly allocated.
			int macDataLength = (ciphertextRemainder == 0 ? remaining : remaining + 16 - ciphertextRemainder) + paddedAadLength;
			ByteBuffer macData = ByteBuffer.allocate(macDataLength + 16).order(ByteOrder.LITTLE_ENDIAN);
			macData.put(associatedData);
			((Buffer) macData).position(paddedAadLength);
			// put consumes the body and moves ciphertext's position to its limit; the position is
			// reset to the saved value before decrypting.
			macData.put(ciphertext);
			((Buffer) macData).position(macDataLength);
			macData.putLong(aadLength);
			macData.putLong(remaining);
			// MessageDigest.isEqual compares the computed and stored tags without stopping at the
			// first differing byte. Any failure in this block, including one from the target
			// object, surfaces as an AEADBadTagException.
			if (!MessageDigest.isEqual(vt.i(macKey, macData.array()), tag)) {
				throw new GeneralSecurityException("invalid MAC");
			}
		} catch (GeneralSecurityException e) {
			throw new AEADBadTagException(e.toString());
		}

		((Buffer) ciphertext).position(position);
		Qy cipher = (Qy) this.holder;
		ByteBuffer plaintext = ByteBuffer.allocate(ciphertext.remaining());
		// The nonce must have exactly the length cipher.g() returns; a mismatch throws even though
		// the tag already matched.
		if (nonce.length != cipher.g()) {
			int nonceLength = cipher.g();
			throw new GeneralSecurityException(Logger2.concat("The nonce length (in bytes) must be ", nonceLength));
		}
		int remaining = ciphertext.remaining();
		// Processes 64-byte blocks with indexes cipher.a + block. The loop runs fullBlocks + 1
		// times, so the last pass handles the remainder: a 70-byte body gives blocks 0 and 1 with
		// 64 and 6 bytes, and a 128-byte body ends with a pass of 0 bytes.
		int fullBlocks = remaining / 64;
		for (; block < fullBlocks + 1; block++) {
			ByteBuffer keyBlock = cipher.k(cipher.a + block, nonce);
			if (block == fullBlocks) {
				It.j(plaintext, ciphertext, keyBlock, remaining % 64);
			} else {
				It.j(plaintext, ciphertext, keyBlock, 64);
			}
		}
		return plaintext.array();
	}

	/**
	 * Passes a fresh Exception to the Kd in holder, so it needs the state set up by the
	 * no-argument constructor.
	 */
	public void reportException() {
		Exception exception = new Exception();
		((Kd) holder).d(exception);
	}

	/**
	 * The throwable always goes to holder's d. It is also forwarded with the message to the
	 * runtime reporter, but only when flag Z7.Q7 reads true from FlagRegistry.
	 */
	public void logError(String message, Throwable throwable) {
		((Kd) holder).d(throwable);
		V7 flag = Z7.Q7;
		if ((Boolean) FlagRegistry.INSTANCE.flags.read(flag)) {
			AdsRuntime.INSTANCE.reporter.report(message, throwable);
		}
	}

	/**
	 * Hooks the listeners to holder's Kd the same way the no-argument constructor hooks its u5,
	 * wrapping them in an xj together with this object.
	 */
	public void registerCallbacks(Md onSuccessListener, Ld onFailureListener) {
		xj xjVar = new xj(this, onSuccessListener, onFailureListener, 10);
		Kd task = (Kd) this.holder;
		Id executor = Jd.g;
		task.a(new ix(task, 0, xjVar), executor);
	}

	/**
	 * Leaves holder and target null.
	 */
	public ActionsBase(int unused) {
	}
}
