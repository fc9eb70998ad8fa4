// Stand-in for the obfuscated ads-SDK source type lc (the dynamic-module source handed to ActionsBase).
package com.google.android.gms.internal.ads;

public class lc {
}
