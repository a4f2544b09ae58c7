/*
 * Gives the preference and extras helpers the app context before any activity, service or receiver
 * runs.
 */
package io.github.dravilor.airdebugclient;

import io.github.dravilor.extras.ExtrasInjector;
import io.github.dravilor.prefs.PrefsConfig;

@SuppressWarnings("unused")
public class Application extends android.app.Application
{
	@Override
	public void onCreate()
	{
		super.onCreate();
		PrefsConfig.init(this);
		ExtrasInjector.init(this);
	}
}
