package com.google.android.gms.internal.ads;

import app.filter.ui.ContainerSize;
import app.model.GridData;

/** The data of one image cell: filter, vignette, flips, rotation, size (the program's class, under its shrunk name). */
public class qE {
	/** Selected filter index (-1: none). */
	public int a = -1;
	/** Vignette alpha 0..255. */
	public int b;
	/** Horizontal and vertical flip factors, 1 or -1. */
	public int c = 1;
	public int d = 1;
	/** Colour-matrix state and its colour filter, set by the filter editor. */
	public Object e;
	public Object f;
	/** Rotation (app.model.GridData). */
	public Object g = new GridData();
	/** Image uri. */
	public final String h;
	/** Image size (ContainerSize). */
	public Object i;

	public qE(String uri, ContainerSize imageSize) {
		this.h = uri;
		this.i = imageSize;
	}
}
