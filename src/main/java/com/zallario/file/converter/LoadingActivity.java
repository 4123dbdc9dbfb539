package com.zallario.file.converter;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.PremiumHelperUtilsKt;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.zallario.file.converter.application.App;
import com.zallario.file.converter.config.AppConfigService;
import com.zallario.file.converter.home.android.HomeActivity;
import com.zenvafen.billing.billingapi.BillingApiClient;
import com.zenvafen.helper.Helper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.Checkout;

import timber.log.Timber;

public class LoadingActivity extends AppCompatActivity {

    @Inject PremiumHelper premiumHelper;

    @Inject BillingApiClient mBillingApiClient;
    @Inject SubscriptionReminderRepository mSubscriptionReminderRepository;

    private CompositeDisposable mDisposables;
    /**
     * Built when the activity object is constructed, so it exists before onCreate;
     * onActivityResult forwards to it and onDestroy stops it.
     */
    private final ActivityCheckout mCheckout = Checkout.forActivity(this, App.getInstance().getBilling());


    private final String BILLING_INIT = "BILLING_INIT";
    private final String APP_CONFIG_INIT = "APP_CONFIG_INIT";
    /**
     * isInitialized needs every value here to be true, so both keys must be seeded false before
     * any step can finish.
     */
    private HashMap<String, Boolean> initializerMap = new HashMap<>();

    /**
     * Only the call that turns the last pending key true opens HomeActivity; e.g. config finishing
     * first leaves BILLING_INIT false, and the later billing completion triggers the start.
     */
    private void finishInitialize(String initializerName) {
        initializerMap.put(initializerName, true);
        if (isInitialized()) {
            startHomeActivity();
        }

    }

    private void initAppConfig() {
        // With no network the download is skipped and the step counts as finished at once,
        // synchronously inside init.
        if (!Helper.isNetWorkAvailable(this)) {
            finishInitialize(APP_CONFIG_INIT);
            return;
        }
        AppConfigService.getInstance().downloadAppConfig(new AppConfigService.AppConfigInterface() {
            @Override
            public void onFailure() {
                finishInitialize(APP_CONFIG_INIT);
            }

            @Override
            public void onSuccess() {
                finishInitialize(APP_CONFIG_INIT);
            }
        });
    }

    private void initBilling() {

        // Loads unexpired purchases, turns them into subscription details through the billing API
        // client, records them in the reminder repository, schedules expiration reminders, then
        // updates premium status; ignoreElement keeps only completion or error, work runs on the
        // io scheduler and callbacks arrive on the main thread.
        mDisposables.add(PremiumHelperUtilsKt.getNonExpiredPurchases(premiumHelper, mCheckout)
                .compose(PremiumHelperUtilsKt.subscriptionDetailsTransformer(mBillingApiClient))
                .compose(PremiumHelperUtilsKt.writeDownSubscriptionsToExpiredReminder(mSubscriptionReminderRepository, true))
                .compose(PremiumHelperUtilsKt.scheduleExpirationReminders(premiumHelper, mSubscriptionReminderRepository))
                .compose(PremiumHelperUtilsKt.checkIfUserIsPremium(premiumHelper))
                .ignoreElement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        finishInitialize(BILLING_INIT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "Error al comprobar las suscripciones del usuario");
                        // An error still finishes the step, so a failed subscription check does
                        // not hold up startup.
                        finishInitialize(BILLING_INIT);
                    }
                }));
    }

    /**
     * Returns false as soon as one step is still pending; an empty map would yield true, which is
     * why onCreate seeds both keys.
     */
    private boolean isInitialized() {
        for (Map.Entry<String, Boolean> entry : initializerMap.entrySet()) {
            if (!entry.getValue()) {
                return false;
            }
        }
        return true;
    }

    private void setPersonalizedConsentStatus() {
        ConsentInformation.getInstance(this).setConsentStatus(ConsentStatus.PERSONALIZED);
    }

    /**
     * Sets personalized ad consent before either navigation path.
     */
    private void startHomeActivity() {
        setPersonalizedConsentStatus();
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        // Example: type "application/pdf" with ACTION_SEND passes the EXTRA_STREAM Uri on; type
        // "image/png", or a null type, falls through to a plain start.
        if(type!=null) {
            if (type.startsWith("application/") && Intent.ACTION_SEND.equals(action)) {
                Uri fileUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                HomeActivity.start(this, fileUri);
                return;
            }
        }
        HomeActivity.start(this);
    }

    //region LifeCicle
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mCheckout.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above the window may lay out past the screen bounds.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        // Must precede init, since initBilling uses the injected helper, billing client and
        // reminder repository.
        App.getApplicationComponent().inject(this);
        mDisposables = new CompositeDisposable();

        // Seeded before the permission check because the dispatcher may call init right away;
        // without the billing key, a no-network config step alone would make isInitialized return
        // true.
        initializerMap.put(BILLING_INIT, false);
        initializerMap.put(APP_CONFIG_INIT, false);

        LoadingActivityPermissionsDispatcher.initWithPermissionCheck(this);
    }

    @Override
    protected void onDestroy() {
        mCheckout.stop();
        // Disposing drops a billing chain still in progress, so its callbacks do not reach a
        // destroyed activity.
        mDisposables.dispose();
        super.onDestroy();
    }
    //endregion

    //region Permissions
    public void init() {
        initBilling();
        initAppConfig();
    }

    public void onPermissionDenied() {
        // Startup continues exactly as when permissions are granted.
        init();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // delegate the permission handling to the dispatcher
        LoadingActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    //endregion

}
