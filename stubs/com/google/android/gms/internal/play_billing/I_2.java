// Stand-in for the obfuscated future-waiter node type I_2 (used by AndroidUtils' atomic helper signatures).
package com.google.android.gms.internal.play_billing;

public class I_2 {
}
