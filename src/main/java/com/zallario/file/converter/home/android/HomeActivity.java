/*
 * Hosts the home fragment, connects it to a HomePresenter backed by the database managers, and
 * runs the subscription reminder and purchase flows. onCreate sets up binding, dependency
 * injection, the view model, and the fragment. If the user is not premium, it may show one
 * expiration reminder dialog. That dialog's callbacks start the purchase flow or decline it; both
 * record that the reminder was shown. mAdvicePreExpiration tells these callbacks which kind of
 * reminder was shown. Every RxJava subscription goes into compositeDisposable, which onDestroy
 * disposes, and a result for the checkout request code shows an interstitial.
 */
package com.zallario.file.converter.home.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.subscription.PurchaseError;
import com.sellevex.premium.subscription.PurchaseListeningCancel;
import com.sellevex.premium.subscription.SubscriptionListener;
import com.sellevex.premium.visual.PremiumOptionBinding;
import com.sellevex.premium.visual.subscriptionExpiration.ReminderExpiredSubscriptionDialog;
import com.zallario.file.converter.R;
import com.zallario.file.converter.ads.FullScreenAdRepository;
import com.zallario.file.converter.application.App;
import com.zallario.file.converter.data.ConvertedFileDatabaseManager;
import com.zallario.file.converter.data.FolderDatabaseManager;
import com.zallario.file.converter.data.JoinConvertedFileToFolderDatabaseManager;
import com.zallario.file.converter.home.vp.HomePresenter;
import com.zallario.file.converter.viewmodels.home.HomeActivityVMFactory;
import com.zallario.file.converter.viewmodels.home.HomeActivityViewModel;
import com.zenvafen.dialogs.CustomDialog;
import com.zenvafen.dialogs.DialogStyle;
import com.zenvafen.helper.AppLaunchCount;
import com.zenvafen.helper.AppUpdateDialog;
import com.zenvafen.helper.FragmentHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class HomeActivity extends AppCompatActivity implements HomeFragment.OnHomeFragmentInteractionListener,
        ReminderExpiredSubscriptionDialog.Listener {

    private final int REQUEST_CODE_PANEL_OTHER_PLANS = 101;
    /**
     * Passed to initPurchaseFlow and matched again in onActivityResult.
     */
    private static final int CHECKOUT_REQUEST = 101;

    private HomePresenter homePresenter;
    private HomeFragment homeFragment;
    /**
     * Intent extra key under which start(Activity, Uri) stores the Uri.
     */
    public static String INCOMING_URI = "INCOMING_URI";

    AppUpdateDialog appUpdateDialog;
    /**
     * Holds the purchase and product-loading subscriptions until onDestroy.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Inject
    PremiumHelper premiumHelper;

    @Inject
    SubscriptionListener subscriptionListener;

    @Inject
    FullScreenAdRepository fullScreenAdRepository;

    @Inject
    HomeActivityVMFactory homeActivityVMFactory;

    private HomeActivityViewModel viewModel;

    @BindView(R.id.banner_parent)
    RelativeLayout bannerLayout;

    /**
     * Stores the Uri as a Parcelable extra, fades between screens, and finishes the calling
     * activity, so going back does not return to it.
     */
    public static void start(Activity activity, Uri uri) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra(INCOMING_URI, uri);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        activity.finish();
    }

    /**
     * Same as the Uri variant but without the extra.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        ((App) getApplication()).getApplicationComponent().inject(this);

        // Requires homeActivityVMFactory, so injection on the previous line must come first.
        viewModel = ViewModelProviders.of(this, homeActivityVMFactory).get(HomeActivityViewModel.class);

        initHomeFragment();
        App.getInstance().trackScreenView(getString(R.string.category_conversion_screen));

        // Reminders are only considered for users who are not premium.
        if (!premiumHelper.isUserPremium()) checkShowSubscriptionExpiredReminder();

    }

    private void initHomeFragment() {
        // After recreation the fragment manager may already hold the fragment under this tag;
        // reusing it avoids adding a duplicate.
        homeFragment = (HomeFragment) FragmentHelper.getFragment(this, "HomeFragment");
        if (homeFragment == null) {
            homeFragment = HomeFragment.newInstance(this);
            // Replaces the content of fragment_parent without a back stack entry.
            FragmentHelper.FragmentHelperBuilder.create(this)
                    .fragment(homeFragment)
                    .layout(R.id.fragment_parent).tag("HomeFragment").addToBackStack(false).replace();
        }

        AppLaunchCount.init(this);
        // Counts one launch per onCreate, since this method runs only from there.
        AppLaunchCount.getInstance().increaseLaunchCount();

        // The presenter takes the fragment as its view plus three database singletons, and needs
        // its own injection right after construction.
        homePresenter = new HomePresenter(this, homeFragment, ConvertedFileDatabaseManager.getInstance(),
                FolderDatabaseManager.getInstance(), JoinConvertedFileToFolderDatabaseManager.getInstance());
        homePresenter.inject(((App) getApplication()).getApplicationComponent());
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops pending purchase or product callbacks from reaching a destroyed
        // activity.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onShowedUpdateDialog() {
        // A dialog already registered under this tag is kept, so repeated calls show it only once.
        appUpdateDialog = (AppUpdateDialog) FragmentHelper.getFragment(this, "AppUpdateDialog");
        if (appUpdateDialog == null) {
            appUpdateDialog = AppUpdateDialog.create(R.drawable.icon_app_update, DialogStyle.ZALLARIO, true, false);
            appUpdateDialog.show(getSupportFragmentManager(), "AppUpdateDialog");
        }
    }

    @Override
    public void onShowedThank() {
        // Finishes the activity 800 ms after the thank-you is shown.
        new Handler().postDelayed(() -> {
            finish();
        }, 800);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result with this code, whatever resultCode is, shows the interstitial, and super is
        // not called for it.
        if (requestCode == CHECKOUT_REQUEST) {
            showInterstitial();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * MainBehaviourImpl asks for permissions through this activity; the fragment handles the
     * results.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        homeFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * At most one reminder is shown per call: a pending pre-expiration reminder takes priority and
     * returns early, and the post-expiration reminder is considered only after that, for
     * non-premium users.
     */
    private void checkShowSubscriptionExpiredReminder() {

        String productToAdvice = viewModel.getSubscriptionReminderPreExpiration();
        if (productToAdvice != null) {
            showPreExpirationReminder(productToAdvice);
            return;
        }

        if (premiumHelper.isUserPremium()) return;

        productToAdvice = viewModel.getSubscriptionReminderPostExpiration();
        if (productToAdvice != null) {
            showPostExpirationReminder(productToAdvice);
        }

    }

    /**
     * Builds an HTML body with the premium label and the application name as format arguments, and
     * marks the reminder as post-expiration.
     */
    private void showPostExpirationReminder(String productId) {
        String title    = getString(R.string.subscription_expired_reminder_title);
        String premium  = getString(R.string.subscription_expired_premium);
        String app      = getString(R.string.subscription_expired_application, getResources().getString(R.string.application_name));
        CharSequence privateMessage = fromHtml(getString(R.string.subscription_expired_reminder_body_1, premium));
        CharSequence freeMessage    = fromHtml(getString(R.string.subscription_expired_reminder_body_2, premium, app));

        mAdvicePreExpiration = false;

        ReminderExpiredSubscriptionDialog.newInstance(
                productId,
                title, privateMessage, freeMessage
        ).show(getSupportFragmentManager(), TAG_DIALOG_REMINDER_SUBSCRIPTION_EXPIRED);

    }

    /**
     * Unlike the post-expiration reminder, the second body is used as plain text with no format
     * arguments, and the flag is set to pre-expiration.
     */
    private void showPreExpirationReminder(String productId) {
        String title                = getString(R.string.subscription_expired_reminder_title);
        CharSequence privateMessage = fromHtml(getString(R.string.subscription_expired_reminder_body_1, getString(R.string.subscription_expired_premium)));
        CharSequence freeMessage    = getString(R.string.subscription_expired_reminder_body_2);

        mAdvicePreExpiration = true;

        ReminderExpiredSubscriptionDialog.newInstance(
                productId,
                title, privateMessage, freeMessage
        ).show(getSupportFragmentManager(), TAG_DIALOG_REMINDER_SUBSCRIPTION_EXPIRED);

    }

    /**
     * From API level 24 the compact HTML mode is used; older levels fall back to the
     * single-argument overload.
     */
    private CharSequence fromHtml(String message) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT)
                : Html.fromHtml(message);
    }

    public static final String TAG_DIALOG_REMINDER_SUBSCRIPTION_EXPIRED = "D_REMINDER_SUBSCRIPTION";
    /**
     * Set by whichever reminder was shown last and read by subscriptionAdviceShowed to pick the
     * view model method.
     */
    private boolean mAdvicePreExpiration;

    /**
     * The purchase listener is set up before the product is loaded and the purchase opened, so the
     * result can be received; the reminder is then recorded as shown.
     */
    @Override
    public void onResubscription(String productId) {
        initPurchaseProcess();
        loadProducts(productId);
        showSubscriptionDialog(productId);

        subscriptionAdviceShowed(productId);
    }

    @Override
    public void onCancelResubscription(String productId) {
        subscriptionAdviceShowed(productId);
    }

    private void subscriptionAdviceShowed(String productId) {
        if (mAdvicePreExpiration) {
            viewModel.subscriptionPreExpirationShowed(productId);
        } else {
            viewModel.subscriptionPostExpirationShowed(productId);
        }
    }

    public void showSubscriptionDialog(String premiumProductId) {
        subscriptionListener.openPurchase(premiumProductId);
    }

    public void initPurchaseProcess() {
        // Each call adds a new subscription. A purchase is processed and then thanked for; a
        // PurchaseError goes to processPurchaseError; PurchaseListeningCancel is ignored silently;
        // any other error is logged and reported as unavailable.
        compositeDisposable.add(
                subscriptionListener.initPurchaseFlow(CHECKOUT_REQUEST)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(purchase -> {
                                    premiumHelper.processPurchase(purchase);
                                    showPurchaseThank();
                                },
                                error -> {
                                    if (error instanceof PurchaseError) {
                                        processPurchaseError((PurchaseError) error);
                                    } else if (!(error instanceof PurchaseListeningCancel)) {
                                        Timber.e(error, "Error al realizar la compra en HomeActivity");
                                        showPurchaseIsNotAvailable();
                                    }
                                }
                        ));
    }

    private void processPurchaseError(PurchaseError error) {
        // Responses 10000 and -1 are ignored without showing an error
        if (error.getResponse() != 10000
                && error.getResponse() != -1) {
            // Logs the wrapped error together with the response code before telling the user the
            // purchase is unavailable.
            Timber.e(error.getError(), "Error al realizar la compra (codigo: %d) [HomeActivity]", error.getResponse());
            showPurchaseIsNotAvailable();
        }
    }

    private void loadProducts(String productId) {
        // A null product id loads nothing; otherwise a single-product list is requested, and
        // success is only logged.
        if (productId != null) {
            List<String> skuList = Collections.singletonList(productId);
            List<PremiumOptionBinding> premiumOptionBindingList = Collections.singletonList(new PremiumOptionBinding(productId));

            compositeDisposable.add(subscriptionListener.loadProducts(premiumOptionBindingList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> {
                                Timber.i("Loaded product with id %s", productId);
                            },
                            error -> {
                                Timber.e(error, "Error loading subscriptions");
                            },
                            () -> {
                            }));
        }
    }

    public void showPurchaseThank() {
        CustomDialog dialog = new CustomDialog.Builder(DialogStyle.TRANSLATE_VOICE)
                .titleIconRes(R.mipmap.icon_launcher)
                .title(R.string.application_name)
                .message(R.string.purchase_thank)
                .positive(R.string.ok)
                .cancelable(false)
                .build(this);
        // The button listener returns true only for the positive button.
        dialog.setButtonListener(customDialogButton -> customDialogButton.equals(CustomDialog.CustomDialogButton.POSITIVE));
        dialog.show(getSupportFragmentManager());
    }

    public void showPurchaseIsNotAvailable() {
        CustomDialog dialog = new CustomDialog.Builder(DialogStyle.TRANSLATE_VOICE)
                .titleIconRes(R.mipmap.icon_launcher)
                .title(R.string.application_name)
                .message(R.string.purchase_not_available)
                .positive(R.string.ok)
                .cancelable(false)
                .build(this);
        // Shown without a button listener, unlike the thank-you dialog, and cannot be cancelled by
        // tapping outside.
        dialog.show(getSupportFragmentManager());
    }

    @Override
    public void showInterstitial() {
        // Shows the full-screen ad from the repository, passing this activity and false.
        fullScreenAdRepository.showAd(this, false);
    }
}
