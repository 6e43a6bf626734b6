package com.android.qqxd.loan;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host setting (robolectric.properties): a TabActivity's tabs run their activities as on a device.
 * Robolectric's own shadows of TabActivity, TabHost and TabSpec only keep a list of the tabs and
 * start no tab's activity; the three shadows here take their place and shadow nothing, so
 * Android's TabHost starts each tab's activity through the LocalActivityManager. Starting it,
 * ActivityThread.performLaunchActivity asks SdkSandboxActivityAuthority whether the intent is for
 * the SDK sandbox, passing ActivityThread's system context, which Robolectric leaves null (a
 * NullPointerException); the answer for the app's own activities is no.
 */
public class RealTabs {
	@Implements(TabActivity.class)
	public static class Activity extends ShadowActivityGroup {
	}

	@Implements(TabHost.class)
	public static class Host extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class Spec {
	}

	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
	public static class NoSdkSandbox {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			return false;
		}
	}
}
