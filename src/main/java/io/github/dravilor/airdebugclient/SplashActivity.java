/*
 * Splash screen that shows a text view and starts a new root check each time it comes to the
 * foreground.
 */
package io.github.dravilor.airdebugclient;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class SplashActivity extends AppCompatActivity
{
	/**
	 * Filled in by ButterKnife.bind in onCreate and null before that.
	 */
	@BindView(R.id.textView) TextView textView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		ButterKnife.bind(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		new RootCheckTask(this).execute();
	}
}
