/*
 * Splash screen that forwards back and get-started clicks to a presenter, which drives the screen
 * through the SplashView methods: loading state, toast messages, going back or opening the
 * marketplace. The presenter is built from the config repository and BI reporter singletons. It is
 * attached in onCreate and detached in onDestroy. A local broadcast with the close-splash action
 * finishes the screen while it is resumed.
 */
package com.selrenix.ecosystem.splash.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selrenix.ecosystem.R;
import com.selrenix.ecosystem.bi.BiEventReporter;
import com.selrenix.ecosystem.data.config.ConfigRepository;
import com.selrenix.ecosystem.marketplace.view.MarketplaceActivity;
import com.selrenix.ecosystem.splash.presenter.SplashPresenter;
import com.selrenix.ecosystem.splash.presenter.SplashPresenterImpl;

public class SplashViewActivity extends AppCompatActivity implements SplashView {

	/**
	 * Each animation is one shared instance reused on every show and hide; both durations are set
	 * to 250 ms in onCreate.
	 */
	private Animation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
	private Animation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
	TextView loadingText;
	SplashPresenter presenter;
	private SplashScreenButton getStartedButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.kinecosystem_activity_splash);

		presenter =
			new SplashPresenterImpl(ConfigRepository.getInstance(), BiEventReporter.getInstance());
		presenter.onAttach(this);

		getStartedButton = (SplashScreenButton) findViewById(R.id.lets_get_started);
		loadingText = (TextView) findViewById(R.id.loading_text);

		ImageView backButton = (ImageView) findViewById(R.id.back_btn);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				presenter.backButtonClicked();
			}
		});

		getStartedButton = (SplashScreenButton) findViewById(R.id.lets_get_started);
		getStartedButton.setGetStartedClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				presenter.getStartedClicked();

			}
		});
		// Reports the end of the button's own transition to the presenter, separately from the
		// click reported above.
		getStartedButton.setOnGetStartedListener(new SplashScreenButton.OnGetStartedListener() {
			@Override
			public void onTransitionEnd() {
				presenter.onButtonTransitionEnd();
			}
		});

		fadeInAnimation.setDuration(250L);
		fadeOutAnimation.setDuration(250L);

		// hideLoading only starts the fade-out; this listener sets the text to GONE once the fade
		// ends, so it stops taking layout space.
		fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				loadingText.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
	}

	/**
	 * The action is checked again even though the filter already limits it, so any other intent
	 * delivered here is ignored.
	 */
	private BroadcastReceiver closeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("com.selrenix.ecosystem.splash.view.ACTION_CLOSE_SPLASHSCREEN".equals(intent.getAction())) {
				finish();
			}
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		// Registered on every resume and unregistered in onPause, so a close broadcast is acted on
		// only while the activity is in the foreground.
		LocalBroadcastManager.getInstance(this)
			.registerReceiver(closeReceiver,
				new IntentFilter("com.selrenix.ecosystem.splash.view.ACTION_CLOSE_SPLASHSCREEN"));
	}

	@Override
	protected void onPause() {
		super.onPause();
		LocalBroadcastManager.getInstance(this).unregisterReceiver(closeReceiver);
	}

	@Override
	public void openMarketplace() {
		Intent marketPlaceActivityIntent = new Intent(this, MarketplaceActivity.class);
		startActivity(marketPlaceActivityIntent);
		// Finishing the splash takes it off the back stack, so pressing back from the marketplace
		// does not return here.
		finish();
	}

	@Override
	public void goBack() {
		onBackPressed();
	}

	/**
	 * The text is made visible before animating because an earlier fade-out may have left it GONE,
	 * and a GONE view would not show the fade-in.
	 */
	@Override
	public void showLoading() {
		getStartedButton.animateToLoading();
		loadingText.setVisibility(View.VISIBLE);
		loadingText.startAnimation(fadeInAnimation);
	}

	@Override
	public void hideLoading() {
		getStartedButton.animateToButton();
		loadingText.startAnimation(fadeOutAnimation);
	}

	/**
	 * The toast is posted to the UI thread, so the presenter may call this from a background
	 * thread.
	 */
	@Override
	public void showMessage(final String message) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(SplashViewActivity.this, message, Toast.LENGTH_SHORT).show();
			}
		});

	}

	/**
	 * Detaches the presenter as the activity is destroyed, pairing the onAttach made in onCreate.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		presenter.onDetach();
	}
}
