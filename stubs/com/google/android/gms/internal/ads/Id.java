// Stand-in for the obfuscated ads-SDK executor type Id.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public interface Id extends Executor {
}
