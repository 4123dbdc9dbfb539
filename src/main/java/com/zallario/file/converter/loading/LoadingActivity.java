/*
 * Runs the loading screen. Once injected, it waits for the view model to reach its
 * EXTRA_SUBSCRIPTIONS step, then starts billing setup and the app config download side by side.
 * Each task marks its entry in initializerMap when it ends, whether it succeeded or not, and
 * whichever finishes second triggers startHomeActivityWait. Billing outcomes arrive through one
 * shared BillingListener, and a file shared into the app is handed on to the home screen.
 */
package com.zallario.file.converter.loading;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.sellevex.premium.loading.LoadingHelper;
import com.sellevex.premium.subscription.FinishLoadingListener;
import com.zallario.file.converter.application.App;
import com.zallario.file.converter.application.di.LoadingModule;
import com.zallario.file.converter.config.AppConfigService;
import com.zallario.file.converter.home.android.HomeActivity;
import com.zenvafen.billing.billingapi.BillingApiClient;
import com.zenvafen.helper.Helper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class LoadingActivity extends LoadingActivityKt
{
	/**
	 * Request code matched in onRequestPermissionsResult; any other code is passed to the
	 * superclass.
	 */
	private static final int REQ_COD_PERMISSION = 2023;

	/**
	 * Holds one flag per CheckListItem; the home screen opens only once every flag is true.
	 */
	private final HashMap<CheckListItem, Boolean> initializerMap = new HashMap<>();
	private final CompositeDisposable mDisposables = new CompositeDisposable();
	private final BillingListener billingListener = new BillingListener();

	@Inject
	LoadingHelper loadingHelper;

	@Inject
	BillingApiClient mBillingApiClient;

	@Inject
	PremiumHelper premiumHelper;

	@Inject
	SubscriptionReminderRepository mSubscriptionReminderRepository;

	@Inject
	LoadingVMFactory vmFactory;


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

		super.onCreate(savedInstanceState);


		// Injection must come before initialization, because loadingHelper, vmFactory and
		// viewModel stay null until it runs.
		injectDependencies();
		startInitialization();
	}

	private void injectDependencies()
	{
		((App) getApplication()).getApplicationComponent()
				.plus(new LoadingModule())
				.inject(this);

		viewModel =
				new ViewModelProvider(this, vmFactory)
						.get(LoadingVM.class);
	}

	@Override
	protected void initialize()
	{
		// Clearing the map and setting both flags back to false means a repeated initialize starts
		// the checklist over.
		initializerMap.clear();
		initializerMap.put(CheckListItem.BILLING_INIT, false);
		initializerMap.put(CheckListItem.APP_CONFIG_INIT, false);

		viewModel.getLoadStatus().observe(this, this::processVMStatus);
		viewModel.initialize();
	}

	private void processVMStatus(LoadingVM.Step step)
	{
		// Other steps are ignored; billing and config start only at this step.
		if (step == LoadingVM.Step.EXTRA_SUBSCRIPTIONS)
		{
			initializeBilling();
			initializeAppConfig();
		}
	}

	private void initializeBilling()
	{
		loadingHelper.init(this, billingListener);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Passes the same listener, so a billing flow that completes here still marks
		// BILLING_INIT.
		loadingHelper.fromActivityResult(this, requestCode, resultCode, data, billingListener);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		if (requestCode == REQ_COD_PERMISSION)
		{
			// An empty result array, as on a cancelled request, counts as a denial and closes the
			// activity. Only the first permission is checked.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
			{
				startHomeActivityWait();
			}
			else
			{
				finish();
			}
		}
		else
		{
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	protected void onDestroy()
	{
		// Guards against the case where injection never set the helper before the activity was
		// destroyed.
		if (loadingHelper != null)
		{
			loadingHelper.destroy();
		}

		mDisposables.dispose();

		super.onDestroy();
	}

	private void initializeAppConfig()
	{
		if (Helper.isNetWorkAvailable(this))
		{
			// Success, failure and having no network all complete APP_CONFIG_INIT, so the config
			// download never blocks loading.
			AppConfigService.getInstance()
					.downloadAppConfig(new AppConfigService.AppConfigInterface()
					{
						@Override
						public void onSuccess()
						{
							finishInitialize(CheckListItem.APP_CONFIG_INIT);
						}

						@Override
						public void onFailure()
						{
							finishInitialize(CheckListItem.APP_CONFIG_INIT);
						}
					});
		}
		else
		{
			finishInitialize(CheckListItem.APP_CONFIG_INIT);
		}
	}

	private void finishInitialize(CheckListItem item)
	{
		initializerMap.put(item, true);

		// Example: billing finishes first, leaving APP_CONFIG_INIT false, so nothing happens. When
		// the config then completes, both flags are true and the home screen starts.
		if (isInitialized())
		{
			startHomeActivityWait();
		}
	}

	private boolean isInitialized()
	{
		for (Map.Entry<CheckListItem, Boolean> entry : initializerMap.entrySet())
		{
			if (!entry.getValue())
			{
				return false;
			}
		}

		return true;
	}

	@Override
	public void startHomeActivity()
	{
		// Without all-files access the settings screen opens, and its result calls this again.
		if (!checkManageFiles())
		{
			return;
		}

		Intent intent = getIntent();
		String action = intent.getAction();
		String type = intent.getType();

		// Example: ACTION_SEND with type application/pdf hands the EXTRA_STREAM Uri to
		// HomeActivity. A type of image/png, an ACTION_VIEW action or a null type all take the
		// plain start below.
		if (type != null && type.startsWith("application/"))
		{
			if (Intent.ACTION_SEND.equals(action))
			{
				HomeActivity.start(this, intent.getParcelableExtra(Intent.EXTRA_STREAM));
				return;
			}
		}

		HomeActivity.start(this);

	}

	private enum CheckListItem
	{
		BILLING_INIT,
		APP_CONFIG_INIT
	}

	private class BillingListener
			implements FinishLoadingListener
	{
		@Override
		public boolean tryBillingBackground()
		{
			// Returning true means initBilling below does not keep the disposable in mDisposables.
			return true;
		}

		@Override
		public void error()
		{
			Timber.e("Error al comprobar las suscripciones del usuario");
			// A billing error still completes the item, so loading continues without subscription
			// data.
			finishInitialize(CheckListItem.BILLING_INIT);
		}

		@Override
		public void finishBilling()
		{
			finishInitialize(CheckListItem.BILLING_INIT);
		}

		@Override
		public void initBilling(Disposable disposable)
		{
			if (!tryBillingBackground())
			{
				mDisposables.add(disposable);
			}
		}
	}
}
