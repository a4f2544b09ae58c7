/*
 * Main screen where a toolbar switch starts or stops MainService, with one of two fragments shown
 * depending on whether the service is running. Each switch change starts or stops the service,
 * then refreshes the fragment and subtitle. While the activity is started, StateReceiver forwards
 * state broadcasts to the preference fragment.
 */
package io.github.dravilor.airdebugclient;

import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.github.dravilor.airdebugclient.model.StateHolder;
import io.github.dravilor.airdebugclient.ui.InactiveFragment;
import io.github.dravilor.airdebugclient.ui.MainPreferenceFragment;

public class MainActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener
{
	@BindView(R.id.toolbar) Toolbar toolbar;
	@BindView(R.id.mainLayout) FrameLayout frameLayout;

	private InactiveFragment inactiveFragment = new InactiveFragment();
	/**
	 * Package-visible so StateReceiver can push state codes into it; the same instance is reused
	 * on every replace.
	 */
	MainPreferenceFragment activeFragment = new MainPreferenceFragment();

	private BroadcastReceiver statusReceiver = new StateReceiver(this);

	public void updateFragment()
	{
		final FragmentTransaction transaction = getFragmentManager().beginTransaction();
		// Asks the system instead of keeping a flag, so a recreated activity still shows the
		// service's real status.
		if (MainService.isServiceRunning(this))
		{
			getSupportActionBar().setSubtitle("Notification is Active");
			transaction.replace(R.id.mainLayout, activeFragment);
		}
		else
		{
			getSupportActionBar().setSubtitle("Notification Stopped");
			transaction.replace(R.id.mainLayout, inactiveFragment);
		}
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		transaction.commit();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		final Intent serviceIntent = new Intent(this, MainService.class);
		if (isChecked)
		{
			// The running flag is saved before startService because MainService.onStartCommand
			// reads it and enables TCP only when it is true.
			StateHolder holder = (StateHolder) StateHolder.load(StateHolder.class);
			holder.running = true;
			holder.save(StateHolder.class);
			startService(serviceIntent);
		}
		else stopService(serviceIntent);
		updateFragment();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ButterKnife.bind(this);

		setSupportActionBar(toolbar);
		updateFragment();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.main, menu);
		Switch mainSwitch = menu
				.findItem(R.id.item)
				.getActionView()
				.findViewById(R.id.mainSwitch);
		// The check state is set before the listener is attached, so this setup does not start or
		// stop the service.
		mainSwitch.setChecked(MainService.isServiceRunning(this));
		mainSwitch.setOnCheckedChangeListener(this);
		return true;
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(this.getString(R.string.filter_activity));
		registerReceiver(statusReceiver, intentFilter);
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		unregisterReceiver(statusReceiver);
	}
}
