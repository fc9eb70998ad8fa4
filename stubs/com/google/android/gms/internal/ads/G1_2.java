// Stand-in for the obfuscated ads-SDK type G1_2 (payload type of TaskRunnable's default kind).
package com.google.android.gms.internal.ads;

public class G1_2 {
}
