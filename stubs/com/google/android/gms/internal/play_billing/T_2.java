// Stand-in for the obfuscated future type T_2 (used by AndroidUtils' atomic helper signatures).
package com.google.android.gms.internal.play_billing;

public class T_2 extends J_2 {
}
