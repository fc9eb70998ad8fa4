/*
 * Shares a link to this app's store page through whichever app the user taps in a share target
 * list. The tapped position indexes the host list's resolved activities. The matching ResolveInfo
 * names the exact activity that receives an explicit plain-text SEND intent.
 */
package app.filter.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.AdapterView;

import app.loader.HostActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ShareAppClickListener implements AdapterView.OnItemClickListener {

    public final ShareTargetList host;

    public ShareAppClickListener(ShareTargetList shareTargetList) {
        host = shareTargetList;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(view, "view");

        IndexedItemClickListener baseFragment = host;

        Activity activity = (HostActivity) baseFragment.host;

        ArrayList resolveInfoList = (ArrayList) baseFragment.activities;
        // activities must be filled before any tap; a null list throws here instead of failing
        // later on the lookup.
        Intrinsics.checkNotNull(resolveInfoList);

        Object resolveInfo = resolveInfoList.get(position);
        Intrinsics.checkNotNullExpressionValue(resolveInfo, "get(...)");
        ResolveInfo info = (ResolveInfo) resolveInfo;

        // The link is built from the running package name, so it follows whatever package id the
        // app is installed under.
        String url = "https://play.google.com/store/apps/details?id=" + ((HostActivity) baseFragment.host).getPackageName();

        // share the store link as plain text through the chosen app
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        ActivityInfo activityInfo = info.activityInfo;
        // Setting the class name sends the intent straight to that one activity, skipping the
        // system chooser.
        intent.setClassName(activityInfo.packageName, activityInfo.name);
        intent.putExtra("android.intent.extra.SUBJECT", "");
        intent.putExtra("android.intent.extra.TEXT", url);
        activity.startActivity(intent);
    }
}
