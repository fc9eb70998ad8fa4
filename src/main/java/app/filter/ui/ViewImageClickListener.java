/*
 * Sends an image Uri to the app the user taps in a share target list. The position selects a
 * ResolveInfo from the host's activities. AppUtils.createShareIntent builds the intent for uri,
 * and setClassName sends it to that one activity.
 */
package app.filter.ui;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import app.loader.HostActivity;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ViewImageClickListener implements AdapterView.OnItemClickListener {

    public Uri uri;
    public final ShareTargetList host;

    public ViewImageClickListener(ShareTargetList shareTargetList) {
        host = shareTargetList;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(view, "view");
        IndexedItemClickListener baseFragment = host;
        HostActivity activity = (HostActivity) baseFragment.host;

        ArrayList resolveInfoList = (ArrayList) baseFragment.activities;
        Intrinsics.checkNotNull(resolveInfoList);

        // The list lookup and its checks run before the uri test, so a bad position or a missing
        // list fails first.
        Object resolveInfo = resolveInfoList.get(position);
        Intrinsics.checkNotNullExpressionValue(resolveInfo, "get(...)");

        Uri uri = this.uri;
        // uri must be set before any tap; otherwise the helper throws, so no intent is started
        // without it.
        if (uri != null) {
            Intent intent = AppUtils.createShareIntent(activity, uri);
            intent.setClassName(((ResolveInfo) resolveInfo).activityInfo.packageName,
                    ((ResolveInfo) resolveInfo).activityInfo.name);
            activity.startActivity(intent);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mUri");
            throw null;
        }
    }
}
