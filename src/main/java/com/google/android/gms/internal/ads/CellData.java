package com.google.android.gms.internal.ads;

import app.filter.ui.ContainerSize;
import app.model.GridData;

/** The data of one image cell: filter, vignette, flips, rotation, size (the program's class). */
public class CellData {
	/** Selected filter index (-1: none). */
	public int filterIndex = -1;
	/** Vignette alpha 0..255. */
	public int vignetteAlpha;
	/** Horizontal and vertical flip factors, 1 or -1. */
	public int flipX = 1;
	public int flipY = 1;
	/** Colour-matrix state and its colour filter, set by the filter editor. */
	public Object colorMatrixState;
	public Object colorFilter;
	/** Rotation (app.model.GridData). */
	public Object rotationData = new GridData();
	/** Image uri. */
	public final String uri;
	/** Image size (ContainerSize). */
	public Object imageSize;

	public CellData(String uri, ContainerSize imageSize) {
		this.uri = uri;
		this.imageSize = imageSize;
	}
}
