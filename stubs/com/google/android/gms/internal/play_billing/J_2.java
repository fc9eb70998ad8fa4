// Stand-in for the obfuscated future type J_2 (used by AndroidUtils' atomic helper signatures).
package com.google.android.gms.internal.play_billing;

public class J_2 {
}
