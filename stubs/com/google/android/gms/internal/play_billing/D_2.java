// Stand-in for the obfuscated future-listener node type D_2 (used by AndroidUtils' atomic helper signatures).
package com.google.android.gms.internal.play_billing;

public class D_2 {
}
