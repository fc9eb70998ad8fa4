// Stand-in for the obfuscated ads-SDK options class Wa handed to the mobile-ads builder.
package com.google.android.gms.internal.ads;

public class Wa {
}
