/*
 * Shows the subscription offer screen. It connects to billing through the Checkout library and
 * loads the one-month and one-year subscription SKUs along with existing purchases. It then fills
 * in the prices and starts a purchase when a card is tapped. Clicks and billing callbacks go to a
 * PremiumPresenter, which calls back into this activity's View methods, so most flows run from the
 * activity to the presenter and back. The Checkout must be started and given a purchase flow in
 * onCreate before any purchase launches, it receives activity results, and it is stopped in
 * onDestroy.
 */
package com.zallario.file.converter.premium;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdListener;
import com.zallario.file.converter.App;
import com.zallario.file.converter.R;
import com.zallario.file.converter.util.PrefUtil;
import com.zenvafen.helper.InterstitialAdWrapper;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

import javax.annotation.Nonnull;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.BillingRequests;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.EmptyRequestListener;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.ResponseCodes;
import org.solovyev.android.checkout.Sku;

public class GoPremiumActivity extends AppCompatActivity implements PremiumContract.View {

    /**
     * Intent extra key that says whether close() may show an interstitial ad; it is read once, in
     * onCreate.
     */
    private static final String SHOW_INTERSTITIAL_KEY = "SHOW_INTERSTITIAL_KEY";

    /**
     * These fields are package-visible because GoPremiumActivity_ViewBinding, in the same package,
     * assigns them directly; they stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.loading_subscription_layout) RelativeLayout loadingSubscriptionLayout;
    @BindView(R.id.premium_button_layout) LinearLayout premiumButtonLayout;
    @BindView(R.id.premium_one_month_layout) RelativeLayout premiumOneMonthCardView;
    @BindView(R.id.premium_one_year_layout) RelativeLayout premiumOneYearCardView;
    @BindView(R.id.premium_one_month_text_view) TextView premiumOneMonthTextView;
    @BindView(R.id.premium_one_month_price_text_view) TextView premiumOneMonthPriceTextView;
    @BindView(R.id.start_free_trial_text_view) TextView startFreeTrialTextView;
    @BindView(R.id.premium_one_year_price_text_view) TextView premiumOneYearPriceTextView;
    @BindView(R.id.save_text_view) TextView saveTextView;
    @BindView(R.id.close_image_view) ImageView closeImageView;

    /**
     * Stays false unless the launching intent carries this extra as true, so the one-argument
     * startActivity never leads to an ad on close.
     */
    private boolean neededToShowInterstitial;

    /**
     * Built while the activity object is constructed, so App.getInstance() must already hold its
     * billing object by then.
     */
    private final ActivityCheckout mCheckout = Checkout.forActivity(this, App.getInstance().getBilling());

    /**
     * Set only by InventoryCallback, and updateSubscription iterates it, so updateSubscription
     * must not run before the inventory load finishes.
     */
    private Inventory.Products products;

    private PremiumContract.Presenter presenter;

    /**
     * Opens the screen with a fade transition and no interstitial extra.
     */
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, GoPremiumActivity.class));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void showPurchaseSuccess() {
        // Shown after a successful purchase. The presenter has already stored the subscription
        // flag, so OK leads to close(), which finishes at once without an ad.
        new MaterialDialog.Builder(this)
                .iconRes(R.mipmap.ic_launcher)
                .title(R.string.app_name)
                .content(R.string.purchase_thank)
                .cancelable(false)
                .positiveText(R.string.ok)
                .onPositive((dialog, which) -> {
                    presenter.onClickedClose();
                })
                .build()
                .show();
    }

    @Override
    public void showPurchaseNotAvailable() {
        // Non-cancelable notice, used when either SKU is missing from the loaded inventory; OK
        // dismisses it but leaves the screen open.
        new MaterialDialog.Builder(this)
                .iconRes(R.mipmap.ic_launcher)
                .title(R.string.app_name)
                .content(R.string.purchase_not_available)
                .cancelable(false)
                .positiveText(R.string.ok)
                .build()
                .show();
    }

    @Override
    public void showPurchaseFail() {
        // Reached through the presenter for any purchase error except a user cancel.
        new MaterialDialog.Builder(this)
                .iconRes(R.mipmap.ic_launcher)
                .title(R.string.app_name)
                .content(R.string.purchase_not_available)
                .cancelable(false)
                .positiveText(R.string.ok)
                .build()
                .show();
    }

    @Override
    public void launchPurchaseOneMonth() {
        // whenReady defers the request until billing is connected; the result arrives in
        // PurchaseListener through the flow created in initBilling.
        mCheckout.whenReady(new Checkout.EmptyListener() {
            @Override
            public void onReady(@NonNull BillingRequests requests) {
                requests.purchase("subs",
                        getString(R.string.subscription_1_month_prod_id),
                        /* developerPayload */ null,
                        mCheckout.getPurchaseFlow());
            }
        });
    }

    @Override
    public void launchPurchaseOneYear() {
        // Same as the one-month launch, but with the yearly product id.
        mCheckout.whenReady(new Checkout.EmptyListener() {
            @Override
            public void onReady(@NonNull BillingRequests requests) {
                requests.purchase(
                        "subs",
                        getString(R.string.subscription_1_year_prod_id),
                        /* developerPayload */ null,
                        mCheckout.getPurchaseFlow()
                );
            }
        });
    }

    @Override
    public void close() {
        // Subscribers, and launches without the interstitial flag, simply finish; otherwise an ad
        // listener is installed, and the ad is shown if it is already loaded or requested if not.
        if (PrefUtil.hasSubscription()) {
            finish();
        } else if (!neededToShowInterstitial) {
            finish();
        } else {
            InterstitialAdWrapper interstitialAdWrapper = App.getInstance().getInterstitialAdWrapper();
            // On a failed load the listener requests another load; when a shown ad is closed it
            // preloads the next one and finishes.
            interstitialAdWrapper.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);

                    interstitialAdWrapper.load();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();

                    interstitialAdWrapper.load();

                    finish();
                }
            });

            finish();

            if (interstitialAdWrapper.isLoaded()) {
                interstitialAdWrapper.show();
            } else {
                interstitialAdWrapper.load();
            }
        }
    }

    /**
     * Lets the caller decide whether closing this screen may show an interstitial ad.
     */
    public static void startActivity(Activity activity, boolean showInterstitial) {
        Intent intent = new Intent(activity, GoPremiumActivity.class);
        intent.putExtra(SHOW_INTERSTITIAL_KEY, showInterstitial);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_go_premium);
        ButterKnife.bind(this);

        // FLAG_LAYOUT_NO_LIMITS lets the layout extend under the system bars on API 21 and later;
        // onDestroy clears it again.
        if (android.os.Build.VERSION.SDK_INT >= 21){
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra(SHOW_INTERSTITIAL_KEY)) {
                neededToShowInterstitial = intent.getBooleanExtra(SHOW_INTERSTITIAL_KEY, false);
            }
        }

        // The presenter is held through this assignment; its constructor also calls setPresenter
        // on this activity.
        presenter = new PremiumPresenter(this);

        closeImageView.setOnClickListener((view) -> presenter.onClickedClose());

        // Billing setup comes last, so the presenter exists before any inventory callback reaches
        // it.
        initBilling();
    }

    private void initBilling() {
        List<String> skus = new ArrayList<>();
        skus.add(getString(R.string.subscription_1_month_prod_id));
        skus.add(getString(R.string.subscription_1_year_prod_id));

        // start connects the Checkout before the purchase flow and the inventory are created from
        // it.
        mCheckout.start();

        // The purchase flow must exist before launchPurchaseOneMonth or launchPurchaseOneYear call
        // getPurchaseFlow.
        mCheckout.createPurchaseFlow(new PurchaseListener());

        final Inventory inventory = mCheckout.makeInventory();
        // Loads owned purchases and the details of both subscription SKUs; InventoryCallback
        // receives the result and hands control to the presenter, which calls updateSubscription.
        inventory.load(
                Inventory.Request.create()
                        .loadAllPurchases()
                        .loadSkus("subs", skus),
                new InventoryCallback());
    }

    @Override
    protected void onDestroy() {
        if (android.os.Build.VERSION.SDK_INT >= 21){
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        // Stops the Checkout started in initBilling, after the window flag is cleared and before
        // the superclass tears down.
        mCheckout.stop();

        super.onDestroy();
    }

    private class InventoryCallback implements Inventory.Callback {
        @Override
        public void onLoaded(@NonNull Inventory.Products products) {
            GoPremiumActivity.this.products = products;
            presenter.onFinishedLoadingBilling();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        // Forwarded so that Checkout can pass purchase results from the billing screen on to
        // PurchaseListener.
        mCheckout.onActivityResult(requestCode, responseCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back goes through close(), so it follows the same ad logic as the close button.
        close();
    }

    @Override
    public void updateSubscription() {
        // Only the first product is looked at
        for (Inventory.Product product : products) {
            Sku oneMonthSku = product.getSku(getString(R.string.subscription_1_month_prod_id));
            Sku oneYearSku = product.getSku(getString(R.string.subscription_1_year_prod_id));

            // If either SKU is absent, the loading layout stays visible and the not-available
            // dialog is shown.
            if (oneMonthSku == null || oneYearSku == null) {
                presenter.onFailedShowPremium();
                break;
            }

            loadingSubscriptionLayout.setVisibility(View.GONE);
            premiumButtonLayout.setVisibility(View.VISIBLE);

            String oneMonthPrice;
            String oneYearPrice;
            String oneYearSave;
            boolean shouldShowOneMonthFirst;

            Currency currency = Currency.getInstance(oneYearSku.detailedPrice.currency);
            if (currency != null) {
                // Amounts are scaled by 1e-6 to whole units, and the saving compares a year bought
                // monthly with the yearly price. For example, month 4990000 and year 29990000 give
                // 59.88 and 29.99, so save is about 49.9, floored to 49, and 29.99/12 is shown as
                // about 2.50 per month.
                double oneMonthPriceDouble = (oneMonthSku.detailedPrice.amount * 1e-6) * 12;
                double oneYearPriceDouble = (oneYearSku.detailedPrice.amount * 1e-6);

                double save = (1 - oneYearPriceDouble / oneMonthPriceDouble) * 100;

                // Uses the default locale's currency style but the SKU's currency.
                NumberFormat format = NumberFormat.getCurrencyInstance();
                format.setCurrency(currency);
                String oneYearPricePerMonth = format.format(oneYearPriceDouble / 12);

                oneMonthPrice = oneMonthSku.hasFreeTrial() ? getString(R.string.start_free_trial) : oneMonthSku.price;
                oneYearPrice = oneYearPricePerMonth + getString(R.string.per_month);
                oneYearSave = getString(R.string.save, (int) Math.floor(save));
                // A free trial on the monthly plan turns its card green and swaps its title and
                // price for the free trial text.
                shouldShowOneMonthFirst = oneMonthSku.hasFreeTrial();
            } else {
                // Uses the store's price strings as they are, with a fixed save label.
                oneMonthPrice = oneMonthSku.hasFreeTrial() ? getString(R.string.start_free_trial) : oneMonthSku.price;
                oneYearPrice = oneYearSku.price;
                oneYearSave = getString(R.string.save_45);
                shouldShowOneMonthFirst = oneMonthSku.hasFreeTrial();
            }

            premiumOneMonthCardView.setBackgroundColor(ContextCompat.getColor(
                    this,
                    shouldShowOneMonthFirst ?
                            R.color.green :
                            R.color.white
            ));

            premiumOneMonthTextView.setVisibility(shouldShowOneMonthFirst ? View.GONE : View.VISIBLE);
            premiumOneMonthPriceTextView.setVisibility(shouldShowOneMonthFirst ? View.GONE : View.VISIBLE);

            startFreeTrialTextView.setVisibility(shouldShowOneMonthFirst ? View.VISIBLE : View.GONE);

            saveTextView.setText(oneYearSave);

            // The monthly price is set even when its view is hidden for a free trial.
            premiumOneMonthPriceTextView.setText(oneMonthPrice);
            premiumOneYearPriceTextView.setText(oneYearPrice);

            // Click listeners are attached only once prices are shown, so the cards cannot start a
            // purchase while loading.
            premiumOneMonthCardView.setOnClickListener((view) -> {
                presenter.onClickedOneMonthPremium();
            });

            premiumOneYearCardView.setOnClickListener((view) -> {
                presenter.onClickedOneYearPremium();
            });

            break;
        }
    }

    @Override
    public void setPresenter(PremiumContract.Presenter presenter) {

    }

    /**
     * Receives the results of the purchase flow created in initBilling.
     */
    private class PurchaseListener extends EmptyRequestListener<Purchase> {
        @Override
        public void onSuccess(@Nonnull Purchase purchase) {
            super.onSuccess(purchase);

            // The presenter stores the subscription flag and then shows the success dialog.
            presenter.onSuccessPurchase();
        }

        @Override
        public void onError(int response, @Nonnull Exception e) {
            super.onError(response, e);

            // A user cancel returns quietly, with no dialog.
            if (response == ResponseCodes.USER_CANCELED) {
                //Do nothing cos user canceled the purchase

                return;
            }

            presenter.onFailedPurchase();
        }
    }
}
