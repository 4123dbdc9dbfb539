/*
 * Shows a dialog that follows one file conversion: first a progress layout with a status text and
 * a percentage, then a result layout with the output file's name, date, size and type icon, plus
 * preview, share, convert and rename actions. Progress data arrives through static fields, filled
 * by the setters and by showTextConverting, and nothing is redrawn until onResume reads them and
 * switches to the result layout once a file is set and the run was not cancelled. Each action
 * passes the file to the static MainBehaviourView and then closes through closeDialog. For
 * non-premium users a native ad is created in onCreateView and loaded in onStart, and the
 * remaining free conversions are shown from the app config.
 */
package com.zallario.file.converter.home;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.mediacion.core.LoadingAdListener;
import com.sellevex.mediacion.core.NativeAdDelegate;
import com.sellevex.mediacion.core.NativeAdMediationDelegate;
import com.sellevex.premium.PremiumHelper;
import com.zallario.file.converter.R;
import com.zallario.file.converter.ads.delegates.ConversionPanelAdsDelegate;
import com.zallario.file.converter.application.App;
import com.zallario.file.converter.config.AppConfigService;
import com.zallario.file.converter.main_behaviour.MainBehaviourView;
import com.zallario.file.converter.util.PrefUtil;
import com.zenvafen.helper.AppRating;
import com.zenvafen.helper.Helper;

import java.io.File;
import java.text.SimpleDateFormat;

import javax.inject.Inject;

import timber.log.Timber;

public class ConversionPanel extends DialogFragment {

    /**
     * Decides in onViewCreated, onStart and initAd whether the ad and the remaining-count text are
     * used at all; it is filled by the member injector called from onCreateView.
     */
    @Inject
    PremiumHelper premiumHelper;
    /**
     * Supplies the native ad delegate bound to the bottom banner container.
     */
    @Inject
    ConversionPanelAdsDelegate adsDelegate;
    @BindView(R.id.close_image_view)
    ImageView closeImageView;
    @BindView(R.id.conversion_completed)
    LinearLayout conversionComplete;
    @BindView(R.id.conversion_failure)
    LinearLayout conversionFailure;
    @BindView(R.id.cancel_card_view)
    CardView cancelConversionButton;

    /**
     * The progress layout and the finished layout below are the panel's two top-level states;
     * onViewCreated shows progress and changeLayout swaps them.
     */
    @BindView(R.id.conversion_progress)
    RelativeLayout conversionProgressLayout;
    @BindView(R.id.conversion_finished)
    RelativeLayout conversionFinishedLayout;
    @BindView(R.id.conversion_in_process)
    TextView conversionInProcess;

    @BindView(R.id.convert_text)
    TextView convertText;
    @BindView(R.id.progress_bar_conversion)
    ProgressBar progressBarConversion;
    @BindView(R.id.percentage)
    TextView percentage;
    @BindView(R.id.status_progress)
    TextView statusText;
    @BindView(R.id.top_bar)
    RelativeLayout topBar;
    @BindView(R.id.try_again)
    CardView tryAgain;


    //image view for the file
    @BindView(R.id.file_name_panel)
    TextView fileNamePreview;
    @BindView(R.id.info_file_size)
    TextView fileNameInfoSize;
    @BindView(R.id.info_file_date)
    TextView fileNameInfoPreview;
    @BindView(R.id.image_icon_preview)
    ImageView imageIconPreview;
    //buttons for actions related to the file
    @BindView(R.id.preview_button)
    ImageView imagePreviewFile;
    @BindView(R.id.share_button)
    ImageView imageShareFile;
    @BindView(R.id.convert_button)
    ImageView imageConvertFile;
    @BindView(R.id.rename_button)
    ImageView imageRenameFile;
    //Text
    @BindView(R.id.rename_text)
    TextView renameText;
    @BindView(R.id.text_conversions_remaining)
    TextView conversionRemaining;
    @BindView(R.id.card_banner_conversion)
    CardView cardBannerBottom;
    @BindView(R.id.banner_conversion)
    RelativeLayout bannerBottom;

    // Ad view
    private NativeAdMediationDelegate nativeAdDelegate;

    @BindView(R.id.rate_panel)
    LinearLayout ratePanel;
    /**
     * Static so newInstance can set it before the fragment has a context; it is used for
     * preference reads and for formatting the file size.
     */
    private static Context myContext;
    /**
     * Receives the file actions, the cancel request, the network warning and the rating prompt;
     * every use checks it for null first.
     */
    private static MainBehaviourView mainBehaviourView;
    // For Conversion state activity
    public static final String STATUS_FINISHED = "STATUS FINISHED";
    public static final String STATUS_ERROR = "STATUS ERROR";
    public static final String STATUS_ON_PROGRESS = "STATUS ON PROGRESS";

    //values of preview
    public static int showTextConverting;
    /**
     * Set true by the cancel button; nothing in this class resets it.
     */
    public static boolean cancelButtonPressed;

    /**
     * A non-null file makes changeLayout switch to the finished layout. closeDialog and
     * newInstance clear it.
     */
    public static File file;
    public static String fileInputFormat;
    /**
     * Progress percent read by showPercentage; 0 hides the label instead of showing "0%".
     */
    public static int showPercentage;
    /**
     * Free status text; when non-null, onResume applies it after the stage text, so it replaces
     * the text picked by showTextConverting.
     */
    private static String state;
    /**
     * changeLayout calls equals on this whenever file is non-null and the run was not cancelled,
     * so it must be set before the file in that case.
     */
    private static String conversionStatus;

    /**
     * Reset to false on each view creation and set true once the native ad loads.
     */
    private static boolean adLoaded;
    /**
     * closed and success belong to each instance and are reset in onCreateView; cancelled is
     * static, shared with setCancelled, and blocks both the result layout and the ad.
     */
    private boolean closed;
    private boolean success;
    private static boolean cancelled;

    /**
     * Stores the context and the main view in static fields shared by every panel, so a later call
     * replaces them for any panel still on screen.
     */
    public static ConversionPanel newInstance(final Context context, final AppCompatActivity activity, MainBehaviourView mainActivityView, String outputFormat) {
        ConversionPanel conversionPanel = new ConversionPanel();
        myContext = context;
        mainBehaviourView = mainActivityView;
        // a new conversion's panel starts in the progress layout, even when the last result panel
        // was dismissed (back, outside tap) without closeDialog clearing the file
        file = null;
        return conversionPanel;
    }

    public ConversionPanel() {

    }

    /**
     * Runs each time the dialog comes to the foreground, so this is where pushed progress becomes
     * visible: it resizes the window, shows the stage text, switches the layout when visible, and
     * then applies any explicit state string.
     */
    @Override
    public void onResume() {

        super.onResume();
        checkSizeWindow();
        // -1 means there is no stage to show; closeDialog sets it.
        if (showTextConverting != -1 && statusText != null)
            updateTextConverting();
        // changeLayout only runs while the fragment is visible.
        if (isVisible()) {
            changeLayout();
        }

        if (state != null) {
            statusText.setText(state);
            showPercentage();
        }
    }


    public void onCreate() {
        super.onResume();
        checkSizeWindow();
    }

    /**
     * Makes the window background transparent and sizes the dialog to 90% of the display in each
     * direction, centred; for example, a 1080x2280 display gives 972x2052. getDialog() must be
     * non-null here, as it is in onResume.
     */
    private void checkSizeWindow() {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppDialogTheme);
        // Change size of activity dialog
        final Window window = getDialog().getWindow();
        Point size = new Point();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        // The int cast truncates, so a width of 1081 gives 972.9, which becomes 972.
        window.setLayout((int) (width * 0.9), (int) (height * 0.9));
        window.setGravity(Gravity.CENTER);
    }

    /**
     * Maps stage codes to status text: 0 starting, 1 uploading, 2 converting, 3 downloading, 5
     * failed. Any other value, including 4, leaves the text unchanged. Each stage that is shown
     * also refreshes the percentage label.
     */
    private void updateTextConverting() {
        switch (showTextConverting) {
            case 0:
                statusText.setText(getText(R.string.starting));
                showPercentage();
                break;
            case 1:
                statusText.setText(getResources().getString(R.string.uploading));
                showPercentage();
                break;
            case 2:
                statusText.setText(getResources().getString(R.string.converting));
                showPercentage();
                break;
            case 3:
                statusText.setText(getResources().getString(R.string.downloading));
                showPercentage();
                break;
            case 5:
                statusText.setText(getResources().getString(R.string.failed_to_convert));
                showPercentage();
                break;
            case -1:
                break;
        }

    }

    /**
     * Any non-zero value is shown with a percent sign, so 42 becomes "42%".
     */
    private void showPercentage() {
        if (showPercentage != 0) {
            percentage.setVisibility(View.VISIBLE);
            percentage.setText(String.valueOf(showPercentage) + "%");
        } else {
            percentage.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Locks the activity to portrait while the panel's view is created.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        final View view = inflater.inflate(R.layout.panel_conversion, container, false);
        // Binding must come before initAd, which uses the bound banner card, and the injection
        // must come before it too, because initAd reads premiumHelper.
        ButterKnife.bind(this, view);
        ((App) getActivity().getApplication()).getApplicationComponent().inject(this);
        // Marks the panel as closed, then closes it through closeDialog, which may start the
        // rating prompt.
        closeImageView.setOnClickListener(v -> {
            closed = true;
            closeDialog();
        });
        // The flags are reset before initAd because initAd reads closed and cancelled; cancelled
        // is static, so a cancel on the previous panel would otherwise hide this panel's ad.
        adLoaded = false;
        cancelled = false;
        closed = false;
        success = false;
        initAd();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cancelling sets both static flags before asking the main view to stop, so a later
        // changeLayout keeps the progress layout instead of showing a result.
        cancelConversionButton.setOnClickListener(v -> {
            cancelled = true;
            cancelButtonPressed = true;
            if (mainBehaviourView != null)
                mainBehaviourView.cancelProgress();
            closeDialog();
        });

        // Every new view starts in the progress layout; changeLayout in onResume may switch it
        // straight away if a file is already set.
        conversionFinishedLayout.setVisibility(View.GONE);
        conversionProgressLayout.setVisibility(View.VISIBLE);

        // The remaining count needs the app config, so it is downloaded first if not ready. If the
        // download fails, the panel asks the user to check the network and closes. State loss is
        // allowed there because the callback can arrive after the state is saved. It can also
        // arrive after the user closed the panel, so the count is shown only while it is added.
        if (!premiumHelper.isUserPremium()) {
            if (PrefUtil.isAppConfigReady()) {
                showConversionRemaining();
            } else {
                AppConfigService.getInstance().downloadAppConfig(new AppConfigService.AppConfigInterface() {
                    @Override
                    public void onSuccess() {
                        if (isAdded())
                            showConversionRemaining();
                    }

                    @Override
                    public void onFailure() {
                        if (mainBehaviourView != null)
                            mainBehaviourView.showCheckNetwork();
                        dismissAllowingStateLoss();
                    }

                });
            }
        } else {
            conversionRemaining.setVisibility(View.GONE);
        }

        // The rate panel is wired only while rating prompts are enabled; tapping it turns off
        // further prompts, opens the app's store page and closes the panel.
        if (!AppRating.getInstance().isRateMyAppDisabled()) {
            ratePanel.setOnClickListener(v -> {
                AppRating.getInstance().disableShowAppRate();
                Helper.showPlayStoreForApp(getActivity(), getActivity().getPackageName());
                closeDialog();
            });
        } else {
            ratePanel.setVisibility(View.GONE);
        }


        // Each file action makes the static file the main view's current file before calling the
        // action, then closes the panel, which clears file.
        imagePreviewFile.setOnClickListener(v -> {
            if (mainBehaviourView != null) {
                mainBehaviourView.setCurrentFile(file);
                mainBehaviourView.previewFile();
            }
            closeDialog();
        });
        imageShareFile.setOnClickListener(v -> {
            if (mainBehaviourView != null) {
                mainBehaviourView.setCurrentFile(file);
                mainBehaviourView.shareFile();
            }
            closeDialog();
        });
        imageConvertFile.setOnClickListener(v -> {
            if (mainBehaviourView != null) {
                mainBehaviourView.setCurrentFile(file);
                mainBehaviourView.convertFile();
            }
            closeDialog();
        });
        imageRenameFile.setOnClickListener (v -> {
            if (mainBehaviourView != null) {
                mainBehaviourView.setCurrentFile(file);
                mainBehaviourView.renameFile();
            }
            closeDialog();
        });

    }

    /**
     * The ad is loaded only after createNativeAd has run in onCreateView, which uses the same
     * premium check.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!premiumHelper.isUserPremium()) {
            showNativeAd();
        }
    }

    /**
     * The ad delegate is released with the fragment; it is null when createNativeAd never ran, for
     * example for premium users.
     */
    @Override
    public void onDestroy() {
        if (nativeAdDelegate != null) {
            nativeAdDelegate.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Shows limit minus used count, e.g. limit 5 and 2 used shows 3. The count already includes
     * this conversion (it is added before the panel's view exists), so the last free one shows 0.
     */
    private void showConversionRemaining(){
        int conversionLimit = PrefUtil.getAppConfig().getConvertLimit();
        int conversionCount = PrefUtil.getConversionUseCount(myContext);
        // The difference is shown as it is, so a count above the limit gives a negative number.
        conversionRemaining.setText(String.format(getString(R.string.conversion_remaining), String.valueOf(conversionLimit - conversionCount)));
    }

    /**
     * Binds the ad to the banner container and starts its lifecycle with the fragment's context;
     * showNativeAd later loads into this delegate.
     */
    private void createNativeAd() {
        nativeAdDelegate = adsDelegate.getNativeAd(bannerBottom);
        nativeAdDelegate.onCreate(getContext());
    }

    /**
     * The listener marks a loaded ad and logs the outcome; the layout does not change either way.
     */
    private void showNativeAd() {
        // Loading happens on every onStart, so a panel restarted from the background requests a
        // new ad each time.
        nativeAdDelegate.loadAd(new LoadingAdListener<NativeAdDelegate>() {
            @Override
            public void onAdLoaded(@NonNull NativeAdDelegate ad) {
                adLoaded = true;
                Timber.d("NativeAd cargado correctamente por: %s", ad);
            }

            @Override
            public void onAdLoadFailed(@NonNull NativeAdDelegate ad, @NonNull AdLoadError error) {
                Timber.e("Error (%s) al cargar el NativeAd mediante: %s", error, ad);
            }

        });
    }

    private void initAd(){
        if (!premiumHelper.isUserPremium() && !closed && !cancelled) {
            createNativeAd();
        } else {
            // When no ad is created, the whole banner card is hidden so no empty card is left.
            cardBannerBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Because the flag is static, it affects whichever panel is shown or shown next, until the
     * next onCreateView resets it.
     */
    public void setCancelled() {
        cancelled = true;
    }

    /**
     * Returns the static flag, so it reflects the most recently created panel's ad.
     */
    public boolean getAdLoaded() {
        return adLoaded;
    }

    /**
     * The setters only store values in static fields; the view changes at the next onResume.
     */
    public void setFileInputFormat(String extension) {
        fileInputFormat = extension;

    }

    public void setPercentage(int newPercentage) {
        showPercentage = newPercentage;

    }

    public void setFile(File mFile) {
        file = mFile;
    }
    public void setState(String newState) {
        state = newState;
    }

    public void setStatus(String newConversionState) {
        conversionStatus = newConversionState;
    }

    /**
     * Shows the result layout once a file exists and the run was not cancelled. A finished status
     * fills in the name, modified date, size and icon, and sets success so closeDialog can offer a
     * rating. An error status only recolours the top bar and the close icon.
     */
    private void changeLayout() {
        if (file != null && !cancelled) {
            conversionInProcess.setVisibility(View.GONE);
            conversionFinishedLayout.setVisibility(View.VISIBLE);
            conversionProgressLayout.setVisibility(View.GONE);
            fileNamePreview.setText(file.getName());
            if (conversionStatus.equals(STATUS_FINISHED)) {
                conversionComplete.setVisibility(View.VISIBLE);
                conversionFailure.setVisibility(View.INVISIBLE);
                // Formats the modification time in milliseconds as year-month-day / hour:minute in
                // the default locale and time zone.
                String lastModDate = new SimpleDateFormat("yyyy-MM-dd / HH:mm").format(file.lastModified());
                fileNameInfoPreview.setText(lastModDate);
                // The size uses the platform's short file size format for the given context.
                fileNameInfoSize.setText(Formatter.formatShortFileSize(myContext, file.length()));
                setImageIcon();
                // Tapping the completed block closes the panel like the close icon does, but
                // without setting closed.
                conversionComplete.setOnClickListener(view -> {
                    closeDialog();
                });
                success = true;
            } else if (conversionStatus.equals(STATUS_ERROR)) {
                topBar.setBackgroundColor(getResources().getColor(R.color.red_cancel));
                // Tinting a drawable needs API 21; mutate gives this drawable its own state, so
                // the tint does not reach other users of the same resource.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    closeImageView.getDrawable().mutate().setTint(getResources().getColor(R.color.red_dark_editor));
                }
            }
        }
    }


    /**
     * Picks the icon from the text after the last dot, matched case-sensitively, so "clip.MP4"
     * gives "MP4" and changes nothing. A name without a dot uses the whole name, because
     * lastIndexOf returns -1. Audio, video and image types only set the icon; document, e-book and
     * archive types also give the preview button the eye drawable; unlisted extensions change
     * nothing.
     */
    private void setImageIcon() {

        String extension = file.getName().substring(file.getName().lastIndexOf(".") + 1);
        switch (extension) {
            case "aac": {
                imageIconPreview.setImageResource(R.drawable.ic_aac);
                break;
            }
            case "avi": {
                imageIconPreview.setImageResource(R.drawable.ic_avi);
                break;
            }
            case "bmp": {
                imageIconPreview.setImageResource(R.drawable.ic_bmp);
                break;
            }
            case "flac": {
                imageIconPreview.setImageResource(R.drawable.ic_flac);
                break;
            }
            case "flv": {
                imageIconPreview.setImageResource(R.drawable.ic_flv);
                break;
            }
            case "gif": {
                imageIconPreview.setImageResource(R.drawable.ic_gif);
                break;
            }
            case "jpg": {
                imageIconPreview.setImageResource(R.drawable.ic_jpg);
                break;
            }
            case "m4a": {
                imageIconPreview.setImageResource(R.drawable.ic_m4a);
                break;
            }
            case "mp3": {
                imageIconPreview.setImageResource(R.drawable.ic_mp3);
                break;
            }
            case "mpg": {
                imageIconPreview.setImageResource(R.drawable.ic_mpg);
                break;
            }
            case "mp4": {
                imageIconPreview.setImageResource(R.drawable.ic_mp4);
                break;
            }
            case "ogg": {
                imageIconPreview.setImageResource(R.drawable.ic_ogg);
                break;
            }
            case "png": {
                imageIconPreview.setImageResource(R.drawable.ic_png);
                break;
            }
            case "wav": {
                imageIconPreview.setImageResource(R.drawable.ic_wav);
                break;
            }
            case "wma": {
                imageIconPreview.setImageResource(R.drawable.ic_wma);
                break;
            }
            case "wmv": {
                imageIconPreview.setImageResource(R.drawable.ic_wmv);
                break;
            }

            case "7z": {
                imagePreviewFile.setImageResource(R.drawable.ic_eye);
                imageIconPreview.setImageResource(R.drawable.ic_7z);
                break;
            }
            case "azw": {
                imagePreviewFile.setImageResource(R.drawable.ic_eye);
                imageIconPreview.setImageResource(R.drawable.ic_azw);
                break;
            }
            case "azw3": {
                imagePreviewFile.setImageResource(R.drawable.ic_eye);
                imageIconPreview.setImageResource(R.drawable.ic_azw3);
                break;
            }
            case "cbr": {
                imagePreviewFile.setImageResource(R.drawable.ic_eye);
                imageIconPreview.setImageResource(R.drawable.ic_cbr);
                break;
            }
            case "cbz": {
                imagePreviewFile.setImageResource(R.drawable.ic_eye);
                imageIconPreview.setImageResource(R.drawable.ic_cbz);
                break;
            }
            case "doc":
            case "docx": {
                imagePreviewFile.setImageResource(R.drawable.ic_eye);
                imageIconPreview.setImageResource(R.drawable.ic_word);
                break;
            }
            case "epub": {
                imagePreviewFile.setImageResource(R.drawable.ic_eye);
                imageIconPreview.setImageResource(R.drawable.ic_epub);
                break;
            }
            case "html": {
                imagePreviewFile.setImageResource(R.drawable.ic_eye);
                imageIconPreview.setImageResource(R.drawable.ic_html);
                break;
            }
            case "iso": {
                imagePreviewFile.setImageResource(R.drawable.ic_eye);
                imageIconPreview.setImageResource(R.drawable.ic_iso);
                break;
            }
            case "jar": {
                imagePreviewFile.setImageResource(R.drawable.ic_eye);
                imageIconPreview.setImageResource(R.drawable.ic_jar);
                break;
            }
            case "mobi": {
                imagePreviewFile.setImageResource(R.drawable.ic_eye);
                imageIconPreview.setImageResource(R.drawable.ic_mobi);
                break;
            }
            case "odt": {
                imagePreviewFile.setImageResource(R.drawable.ic_eye);
                imageIconPreview.setImageResource(R.drawable.ic_odt);
                break;
            }
            case "pdf": {
                imagePreviewFile.setImageResource(R.drawable.ic_eye);
                imageIconPreview.setImageResource(R.drawable.ic_pdf);
                break;
            }
            case "xls":
            case "xlsx": {
                imagePreviewFile.setImageResource(R.drawable.ic_eye);
                imageIconPreview.setImageResource(R.drawable.ic_excel);
                break;
            }
            case "ppt":
            case "pptx": {
                imagePreviewFile.setImageResource(R.drawable.ic_eye);
                imageIconPreview.setImageResource(R.drawable.ic_ppt);
                break;
            }
            case "rar": {
                imagePreviewFile.setImageResource(R.drawable.ic_eye);
                imageIconPreview.setImageResource(R.drawable.ic_rar);
                break;
            }
            case "rtf": {
                imagePreviewFile.setImageResource(R.drawable.ic_eye);
                imageIconPreview.setImageResource(R.drawable.ic_rtf);
                break;
            }
            case "tar": {
                imagePreviewFile.setImageResource(R.drawable.ic_eye);
                imageIconPreview.setImageResource(R.drawable.ic_tar);
                break;
            }
            case "txt": {
                imagePreviewFile.setImageResource(R.drawable.ic_eye);
                imageIconPreview.setImageResource(R.drawable.ic_txt);
                break;
            }
            case "zip": {
                imagePreviewFile.setImageResource(R.drawable.ic_eye);
                imageIconPreview.setImageResource(R.drawable.ic_zip);
                break;
            }
        }
    }

    /**
     * Resets the stage to -1 and clears file so the next panel does not open on a stale result.
     * The rating prompt starts only after a successful conversion, and only while the stored
     * successful-conversion count is 0.
     */
    public void closeDialog() {
        showTextConverting = -1;
        dismissAllowingStateLoss();
        file = null;
        if (success) {
            if (PrefUtil.getSuccessfulConversionCount(myContext) == 0) {
                if (mainBehaviourView != null) mainBehaviourView.initAppRating();
            }
        }
    }

}
