package com.google.android.gms.internal.ads;

import android.view.View;

import app.filter.ui.FlipAdapter;
import app.filter.ui.SaveOptionsHost;
import app.listener.SelectionListener;
import folders.FolderListBinding;

/** A four-view holder: the bindings of the editor's bars and the picker grid (the program's class). */
public class BindingHolder {
	/** The held objects; which is which depends on the constructor's kind. */
	public Object j, k, l, m;
	public final int kind;
	public BindingHolder(Object j, Object k, Object l, Object m, int kind) {
		this.j = j;
		this.k = k;
		this.l = l;
		this.m = m;
		this.kind = kind;
	}

	public BindingHolder() {
		this(null, null, null, null, 0);
	}

	/** Holder of one bar (kind 0). */
	public BindingHolder(Object bar) {
		this(bar, null, null, null, 0);
	}

	/**
	 * Flip-bar role (j is the options-actions bar): shows the two flip buttons with the target's
	 * flip state; a click flips the target that way (position 0 horizontally, 1 vertically).
	 */
	public void p(boolean flipX, boolean flipY, View target) {
		((FolderListBinding) j).showActions(new FlipAdapter(flipX, flipY), button -> {
			int direction = (Integer) button.getTag();
			button.setSelected(!button.isSelected());
			if (target instanceof SaveOptionsHost) {
				((SaveOptionsHost) target).onFlipClicked(direction);
			} else {
				((SelectionListener) target).onSelected(direction);
			}
		});
	}
}
