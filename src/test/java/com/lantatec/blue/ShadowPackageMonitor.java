package com.lantatec.blue;

import android.content.Context;
import android.os.Handler;
import android.os.UserHandle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Part of the host, not of the app: Robolectric's package manager on SDK 35 can't register the
 * package monitor that the framework's ShareActionProvider starts, so the news reader's share
 * menu would fail to build. Here no package changes are watched. Listed in robolectric.properties.
 */
@Implements(className = "com.android.internal.content.PackageMonitor", isInAndroidSdk = false)
public class ShadowPackageMonitor {

	@Implementation
	protected void register(Context context, UserHandle user, Handler handler) {
	}
}
