/*
 * Acts as the Android view layer of the main screen: a presenter calls in here to show dialogs,
 * bottom sheets, previews and permission prompts, and the sheets and dialogs call back into that
 * presenter with the user's choice. Anything that needs a window runs through
 * setCheckActivityNullListener, which reads the activity from a weak reference and quietly skips
 * the work or returns a fallback when the activity is missing. List changes go to
 * ActionsOnAdapterListener and conversion-dialog changes go to FileConversionListener. Both are
 * plain fields that callers must set before the forwarding methods run. Copy or move mode for the
 * folder dialog, conversion cancelling and the document-type choice live in private flags that
 * span several calls, so menu, dialog and presenter callbacks must arrive in the order the flows
 * expect.
 */
package com.zallario.file.converter.main_behaviour;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.text.format.Formatter;
import android.view.MenuItem;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.model.PremiumPanelReason;
import com.github.barteksc.pdfviewer.source.UriSource;
import com.kennyc.bottomsheet.BottomSheet;
import com.kennyc.bottomsheet.BottomSheetListener;
import com.zallario.file.converter.R;
import com.zallario.file.converter.ads.delegates.MainBehaviourAdsDelegate;
import com.zallario.file.converter.ads.delegates.NativeAdsDialogsDelegate;
import com.zallario.file.converter.application.App;
import com.zallario.file.converter.folder.single.android.AddFileToFolderDialog;
import com.zallario.file.converter.folder.single.android.FolderSingleActivity;
import com.zallario.file.converter.folder.single.android.SelectFolderDialog;
import com.zallario.file.converter.home.android.AlertDialogApps;
import com.zallario.file.converter.home.android.HomeFragment;
import com.zallario.file.converter.main_behaviour.adapter.AddConvertedFileAdapter;
import com.zallario.file.converter.main_behaviour.adapter.SelectFolderAdapter;
import com.zallario.file.converter.pdf_preview.PDFPreviewActivity;
import com.zallario.file.converter.permissions.PermissionManager;
import com.zallario.file.converter.previews.MusicPreviewDialogFragment;
import com.zallario.file.converter.previews.VideoPreviewFullScreenActivity;
import com.zallario.file.converter.util.ActivityUtils;
import com.zallario.file.converter.util.PrefUtil;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.priridex.premium.zallario.otherPlans.OtherPlansPanelLauncher;
import com.zenvafen.dialogs.CustomDialog;
import com.zenvafen.dialogs.DialogStyle;
import com.zenvafen.helper.AppRating;
import com.zenvafen.helper.FragmentHelper;
import com.zenvafen.helper.Helper;

import github.nisrulz.easydeviceinfo.base.EasyMemoryMod;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

public class MainBehaviourImpl extends MainBehaviourKt
        implements SelectFolderAdapter.SelectFolderAdapterListener, SelectFolderDialog.SelectFolderDialogListener,
        AddFileToFolderDialog.AddFileToFolderDialogListener,
        AddConvertedFileAdapter.AddConvertedFileAdapterListener {

    /**
     * Request codes for showEnterName. Each one picks that dialog's input hint and decides which
     * presenter or folder method gets the typed name. A code outside these three still shows the
     * dialog with the file-name hint, but OK does nothing.
     */
    public static final int DIALOG_RENAME_FILE_REQUEST = 10;
    public static final int DIALOG_ENTER_NAME_REQUEST = 11;
    public static final int DIALOG_RENAME_FOLDER_REQUEST = 12;

    /**
     * Passed as the request code to requestPermissions, so the activity's permission result comes
     * back tagged with 0 for storage and 1 for camera. showConversionChoices uses the storage code
     * when write access is missing.
     */
    public static final int REQUEST_STORAGE_PERMISSION_FROM_INCOMING_INTENT = 0;
    public static final int REQUEST_CAMERA_PERMISSION_FROM_INCOMING_INTENT = 1;

    /**
     * Fragment tag used both to look up an existing music preview and to show a new one. The two
     * uses must keep the same value, or duplicate previews can stack.
     */
    private static final String TAG_MUSIC_PREVIEW_DIALOG = "MUSIC_PREVIEW";

    /**
     * The context given at construction. The toast, the media scan broadcast and several dialog
     * builds use it directly, so those work even when no activity is set.
     */
    private Context context;

    /**
     * Filled in by the application component inside setActivity. Until setActivity has run,
     * getGrantedWriteExternalPermission has no manager to ask.
     */
    @Inject
    PermissionManager permissionManager;

    /**
     * The presenter that drives this view. The constructor registers this object with it, and most
     * menu and dialog callbacks end up as one presenter call.
     */
    private MainBehaviourPresenter presenter;

    /**
     * Move and copy mode for the folder dialog. Set by the menus (each start clears the other
     * mode, since a cancelled dialog clears nothing), read by enterFolder and onBackFolder, and
     * cleared by finishSelectedFolder.
     */
    private boolean isMovingOnFolderAction;
    private boolean isCopyingOnFolderAction;

    /**
     * Becomes true in cancelProgress and false again in conversionCanceled. In between,
     * showConversionInProgress shows a wait-only dialog instead of offering to cancel a second
     * time.
     */
    private boolean isProgressCanceled;

    /**
     * Receives list changes such as set, insert, update, remove and progress. The forwarding
     * methods below call it without a null check, so setActionsOnAdapterListener must come first,
     * and again after onDestroy clears it.
     */
    private ActionsOnAdapterListener actionsOnAdapterListener;
    /**
     * Receives conversion-dialog updates. Like the adapter listener, it is used unguarded, so
     * every conversion-dialog forward and conversionCanceled need it set.
     */
    private FileConversionListener fileConversionListener;
    private FolderToolbarListener folderToolbarListener;

    /**
     * Holding the activity only weakly means this object does not keep a finished activity alive.
     * Once the activity is collected, calls fall through to runWithoutActivity.
     */
    private WeakReference<AppCompatActivity> weakReferenceActivity;
    private CheckActivityNullListener mCheckActivityNullListener;
    MusicPreviewDialogFragment musicPreviewDialogFragment;

    /**
     * Asked before most dialogs and sheets are built. A premium user gets no native ad delegate
     * and no bottom-sheet ad id.
     */
    private PremiumHelper premiumHelper;
    private OtherPlansPanelLauncher otherPlansPanelLauncher;
    /**
     * Request code handed to the premium panel builder in showPremium. The result of that panel
     * comes back to the activity under 101.
     */
    private final int REQUEST_CODE_PANEL_OTHER_PLANS = 101;

    public boolean video;

    /**
     * Set to true when the user picks documents, e-books or archives in showFileSelectionList, and
     * reset there each time the sheet opens. In showConversionChoices it makes jpg and png go to
     * selectImageOutput instead of selectOutputFormat, and is cleared once used.
     */
    private boolean document = false;

    /**
     * Injected in setActivity like permissionManager. It supplies the native ad delegates handed
     * to initCustomDialogBuilder, so dialogs that call it need setActivity to have run.
     */
    @Inject
    MainBehaviourAdsDelegate adsDelegate;

    /**
     * Stores the collaborators and hands this view to the presenter at once, so the presenter can
     * call back before any activity is attached. Those early calls then hit the no-activity path.
     */
    public MainBehaviourImpl(Context context, MainBehaviourPresenter presenter,
                             PremiumHelper premiumHelper,
                             OtherPlansPanelLauncher otherPlansPanelLauncher){
        this.context = context;
        this.presenter = presenter;
        this.premiumHelper = premiumHelper;
        this.otherPlansPanelLauncher = otherPlansPanelLauncher;
        // Registration happens before isProgressCanceled is set. That is harmless only because the
        // flag already defaults to false.
        presenter.setMainBehaviourView(this);
        isProgressCanceled = false;
    }

    /**
     * Drops the three listener references so this object no longer points at UI that is being torn
     * down. Any later list or conversion forward needs the listeners set again first.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (actionsOnAdapterListener != null){
            actionsOnAdapterListener = null;
        }
        if (fileConversionListener != null){
            fileConversionListener = null;
        }
        if (folderToolbarListener != null){
            folderToolbarListener = null;
        }
    }

    /**
     * Must run before UI calls that rely on injection. It also hands the same activity to the
     * presenter and then injects permissionManager and adsDelegate from the application component.
     * Calling it again with a new activity replaces the weak reference.
     */
    @Override
    public void setActivity(AppCompatActivity activity) {
        weakReferenceActivity = new WeakReference<>(activity);
        presenter.setActivity(activity);
        ((App) activity.getApplication()).getApplicationComponent().inject(this);
    }

    /**
     * Runs exactly one branch of the listener and returns its value. It uses runWithActivity when
     * a reference exists and its activity is still alive, and runWithoutActivity when setActivity
     * never ran or the activity was collected. Callers that unbox the result rely on both branches
     * returning non-null.
     */
    private <T> T setCheckActivityNullListener(CheckActivityNullListener<T> listener) {
        if (weakReferenceActivity != null){
            AppCompatActivity activity = weakReferenceActivity.get();
            if (activity != null){
                return listener.runWithActivity(activity);
            } else {
                return listener.runWithoutActivity();
            }
        } else {
            return listener.runWithoutActivity();
        }
    }
    /**
     * Without an activity nothing happens. The caller gets no signal either way.
     */
    @Override
    public void finishActivity() {
        setCheckActivityNullListener(new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                activity.finish();
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        });
    }

    @Override
    public boolean initAppRating() {
        // Returns true when the rating prompt is disabled or there is no activity. It returns
        // false once the rating dialog has been built and shown, and in that case only the positive
        // button opens the store page.
        Boolean rateMyAppDisabled = setCheckActivityNullListener(new CheckActivityNullListener<Boolean>() {
            @Override
            public Boolean runWithActivity(AppCompatActivity activity) {
                AppRating appRating = AppRating.getInstance();
                if (!appRating.isRateMyAppDisabled()){
                    // The rating dialog takes its ad slot from getDialogRate, while the other
                    // dialogs here use getDialogCustom. A premium user gets null and so no ad.
                    NativeAdsDialogsDelegate nativeAdsDialogsDelegate = null;
                    if (!premiumHelper.isUserPremium()) {
                        nativeAdsDialogsDelegate = adsDelegate.getDialogRate();
                    }
                    initCustomDialogBuilder(nativeAdsDialogsDelegate)
                            .titleIconRes(R.drawable.ic_star_white_48dp)
                            .title(R.string.rate_us_title)
                            .message(R.string.please_take_a_monent_to_rate)
                            .positive(R.string.rate)
                            .negative(R.string.button_no_thanks)
                            .build(activity)
                            .setButtonListener(button -> {
                                if (button.equals(CustomDialog.CustomDialogButton.POSITIVE)){
                                    Helper.showPlayStoreForApp(activity, activity.getPackageName());
                                }
                            })
                            .show(activity.getSupportFragmentManager());
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public Boolean runWithoutActivity() {
                return true;
            }
        });
        return rateMyAppDisabled;
    }

    /**
     * Returns the free external memory reported for the activity, or 0 when there is no activity.
     * A caller comparing this to a required size will therefore treat a missing activity as no
     * space.
     */
    @Override
    public long getAvailableStorage() {
        Long size = setCheckActivityNullListener(new CheckActivityNullListener<Long>() {
            @Override
            public Long runWithActivity(AppCompatActivity activity) {
                EasyMemoryMod deviceInfo = new EasyMemoryMod(activity);
                return deviceInfo.getAvailableExternalMemorySize();
            }

            @Override
            public Long runWithoutActivity() {
                return 0L;
            }
        });
        return size;
    }

    @Override
    public void setCurrentFile(File file) {
        presenter.setCurrentFile(file);
    }

    @Override
    public void onClickAddNewFile() {
        presenter.onClickAddNewFile();
    }

    /**
     * While a conversion runs, a tap only shows the in-progress dialog. Otherwise the position is
     * stored first so the presenter's click handling can use it.
     */
    @Override
    public void clickConvertedFile(File convertedFile, int position) {
        if (!isConversionInProgress()){
            presenter.setCurrentFilePosition(position);
            presenter.onClickConvertedFileItem(convertedFile);
        } else {
            showConversionInProgress();
        }
    }

    /**
     * Opens the PDF through Pdfium from its URI, reads the page count and closes the document
     * before returning. An IOException or a missing activity gives -1, so callers should treat
     * negative values as unknown.
     */
    @Override
    public int getPDFPageCount(Uri pdfFile) {
        Integer pageCount = setCheckActivityNullListener(new CheckActivityNullListener<Integer>() {
            @Override
            public Integer runWithActivity(AppCompatActivity activity) {
                PdfiumCore pdfiumCore = new PdfiumCore(activity);
                UriSource uriSource = new UriSource(pdfFile);
                try {
                    PdfDocument pdf = uriSource.createDocument(activity, pdfiumCore, null);
                    int pageCount = pdfiumCore.getPageCount(pdf);
                    // The native document is released before the count is returned, so each call
                    // opens and closes its own handle.
                    pdfiumCore.closeDocument(pdf);
                    return pageCount;
                } catch (IOException e) {
                    e.printStackTrace();
                    return -1;
                }
            }

            @Override
            public Integer runWithoutActivity() {
                return -1;
            }
        });
        return pageCount;

    }


    /**
     * Delegates to the injected manager and does not look at the activity, so it needs setActivity
     * to have injected that manager.
     */
    @Override
    public boolean getGrantedWriteExternalPermission() {
        return permissionManager.getGrantedWriteExternalPermission();
    }

    /**
     * Checks CAMERA with ContextCompat against the live activity. With no activity it reports
     * false, the same as a denied permission.
     */
    @Override
    public boolean getGrantedCameraPermission() {
        Boolean permission = setCheckActivityNullListener(new CheckActivityNullListener<Boolean>() {
            @Override
            public Boolean runWithActivity(AppCompatActivity activity) {
                return  ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            }

            @Override
            public Boolean runWithoutActivity() {
                return false;
            }
        });
        return permission;
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE with the given request code, so the result reaches the
     * activity's permission callback under that code.
     */
    @Override
    public void requestWriteExternalPermission(int request) {
        setCheckActivityNullListener(new CheckActivityNullListener<Void>(){
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                // Below API 23 permissions are granted at install time and nothing is requested.
                // Both rationale branches then make the same request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (activity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                request);
                    } else {
                        activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                request);
                    }
                }
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        });
    }

    /**
     * Same pattern as the storage request but for CAMERA. Below API 23 nothing is requested, and
     * without an activity the call does nothing.
     */
    @Override
    public void requestCameraPermission(int request) {
        setCheckActivityNullListener(new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (activity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                        activity.requestPermissions(new String[]{Manifest.permission.CAMERA},
                                request);
                    } else {
                        activity.requestPermissions(new String[]{Manifest.permission.CAMERA},
                                request);
                    }
                }
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        });
    }

    @Override
    public void setActionsOnAdapterListener(ActionsOnAdapterListener listener) {
        this.actionsOnAdapterListener = listener;
    }

    @Override
    public void setFileConversionListener(FileConversionListener listener) {
        this.fileConversionListener = listener;
    }

    @Override
    public void setFolderToolbarListener(FolderToolbarListener listener) {
        this.folderToolbarListener = listener;
    }

    /**
     * Passes the full list on to the adapter listener. This and the item methods below need
     * actionsOnAdapterListener to be set.
     */
    @Override
    public void setItems(List<Object> items) {
        actionsOnAdapterListener.setItems(items);
    }

    /**
     * The boolean is passed through unchanged as the listener's second insert argument.
     */
    @Override
    public void addItem(Object item, boolean isFolder) {
        actionsOnAdapterListener.insertItem(item, isFolder);
    }

    @Override
    public void updateItem(Object item) {
        actionsOnAdapterListener.updateItem(item);
    }

    /**
     * Forwards progress as given, with no range check. cancelProgress uses this with 0 and a
     * canceling status string.
     */
    @Override
    public void updateConvertedFileProgress(int percentage, String status) {
        actionsOnAdapterListener.updateConvertedFileProgress(percentage, status);
    }

    /**
     * Updates the list first. A toast follows only when the conversion dialog is closed, so an
     * open dialog is not doubled by a toast. Last, the presenter is told no conversion is running,
     * which releases the in-progress guards.
     */
    @Override
    public void updateConversionFinished() {
        actionsOnAdapterListener.updateConversionFinished();
        if (!isConversionDialogOpen()){
            showToastMessage(context.getResources().getString(R.string.conversion_finished));
        }
        setConversionProgress(false);
    }

    @Override
    public void removeItem(Object item, int position) {
        actionsOnAdapterListener.removeItem(item, position);
    }

    @Override
    public void setCurrentFolder(File currentFolder) {
        presenter.setCurrentFolder(currentFolder);
    }

    @Override
    public void populateFolderFiles() {
        presenter.populateConvertedFileList();
    }

    @Override
    public void prepareUri(Uri uri) {
        presenter.prepareUri(uri);
    }

    @Override
    public void prepareConversionProcess(Uri uri) {
        presenter.prepareConversionProcess(uri);
    }

    /**
     * Marks cancelling before anything else, so any in-progress dialog shown from now on is the
     * wait-only kind. It then resets the list row to 0 with a canceling status and asks the
     * presenter to stop.
     */
    @Override
    public void cancelProgress() {
        isProgressCanceled = true;
        updateConvertedFileProgress(0, "STATUS ON CANCELING");
        presenter.cancelProgress();
    }

    /**
     * Broadcasts a media scanner scan request for the URI so other apps that read the media store
     * can find the new file.
     */
    @Override
    public void publishConvertedFile(Uri uri) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }

    /**
     * These forwards pass conversion-dialog state straight to fileConversionListener without
     * change or null checks.
     */
    @Override
    public void setConversionDialogState(String state) {
        fileConversionListener.updateConversionDialogState(state);
    }

    @Override
    public void setConversionDialogInputFormat(String format) {
        fileConversionListener.setConversionDialogInputFormat(format);
    }

    @Override
    public void setConversionDialogPercentage(int percentage) {
        fileConversionListener.updateConversionDialogPercentage(percentage);
    }

    @Override
    public void setConversionDialogFile(File file) {
        fileConversionListener.setConversionDialogFile(file);
    }

    @Override
    public void setConversionDialogTextConverting(String textConverting) {
        fileConversionListener.updateConversionDialogTextConverting(textConverting);
    }

    /**
     * Asks the listener, so updateConversionFinished can choose between the dialog and a toast.
     */
    @Override
    public boolean isConversionDialogOpen() {
        return fileConversionListener.isConversionDialogOpen();
    }

    /**
     * Uses the stored context rather than the activity, so a toast can appear even when the
     * activity reference is gone.
     */
    @Override
    public void showToastMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /* ****************************************************************************
    * show messages
    *******************************************************************************/

    @Override
    public void showDenyPermissionAdviceDialog() {
        // Non-cancelable dialog whose positive button opens the system app-details settings for
        // this package, so the user can grant a permission they denied.
        setCheckActivityNullListener(new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                // getDialogCustom is passed here without a premium check, but
                // initCustomDialogBuilder checks again and drops the ad for premium users. The
                // dialog is built with the stored context and shown on the activity's fragment
                // manager.
                CustomDialog customDialog = initCustomDialogBuilder(adsDelegate.getDialogCustom())
                        .title(R.string.application_name)
                        .titleIconRes(R.mipmap.icon_launcher)
                        .message(R.string.deny_permission_advice)
                        .positive(R.string.go_to_app_setting)
                        .negative(R.string.close)
                        .cancelable(false)
                        .build(context);
                customDialog.setButtonListener(customDialogButton -> {
                    switch (customDialogButton){
                        case POSITIVE:
                            // Builds a package URI from the app's package name for
                            // ACTION_APPLICATION_DETAILS_SETTINGS and starts it from the activity.
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                            intent.setData(uri);
                            activity.startActivity(intent);
                            break;
                    }
                });
                customDialog.show(activity.getSupportFragmentManager());
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        });
    }

    /**
     * Plain close-only dialog with no callback. Closing it starts nothing.
     */
    @Override
    public void showCheckNetwork() {
        setCheckActivityNullListener(new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                NativeAdsDialogsDelegate nativeAdsDialogsDelegate = null;
                if (!premiumHelper.isUserPremium()) {
                    nativeAdsDialogsDelegate = adsDelegate.getDialogCustom();
                }
                initCustomDialogBuilder(nativeAdsDialogsDelegate)
                        .titleIconRes(R.mipmap.icon_launcher)
                        .message(R.string.please_check_internet)
                        .positive(R.string.close)
                        .build(activity)
                        .show(activity.getSupportFragmentManager());
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        });
    }

    @Override
    public void showNotEnoughStorage(long requiredStorage) {
        setCheckActivityNullListener(new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                // Formats the required byte count for display, so 1048576 is shown in the device's
                // locale as about one megabyte.
                String formattedFileSize = Formatter.formatFileSize(activity, requiredStorage);
                NativeAdsDialogsDelegate nativeAdsDialogsDelegate = null;
                if (!premiumHelper.isUserPremium()) {
                    nativeAdsDialogsDelegate = adsDelegate.getDialogCustom();
                }
                initCustomDialogBuilder(nativeAdsDialogsDelegate)
                        .title(R.string.home_screen_insufficient_storage)
                        .message(activity.getResources().getString(R.string.home_screen_insufficient_storage_advise,
                                formattedFileSize))
                        .positive(R.string.ok)
                        .build(activity)
                        .show(activity.getSupportFragmentManager());
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        });
    }

    /**
     * Opens the premium panel with reason UNKNOWN, built against the activity with request code
     * 101. showConversionLimit's OK button also ends up here.
     */
    @Override
    public void showPremium() {
        setCheckActivityNullListener(new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                premiumHelper.openPremiumActivity(otherPlansPanelLauncher.newBuilder()
                        .panelPremiumReason(PremiumPanelReason.UNKNOWN)
                        .build(activity, REQUEST_CODE_PANEL_OTHER_PLANS));
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        });
    }

    /**
     * Shows the given menu resource as a bottom sheet and routes each item. Preview, convert,
     * share, rename and copy go to the helper methods further down, and the rest go to the
     * presenter or showManagePDFMenu. Ids not handled in the switch are ignored.
     */
    @Override
    public void showConvertedFileMenu(int menu) {
        setCheckActivityNullListener(new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                new BottomSheet.Builder(activity)
                        .setSheet(menu)
                        .setListener(new BottomSheetListener() {
                            @Override
                            public void onSheetShown(@NonNull BottomSheet bottomSheet, @Nullable Object o) {

                            }

                            @Override
                            public void onSheetItemSelected(@NonNull BottomSheet bottomSheet, MenuItem menuItem, @Nullable Object o) {
                                switch (menuItem.getItemId()) {
                                    case R.id.menu_preview:
                                        previewFile();
                                        break;
                                    case R.id.menu_convert:
                                        convertFile();
                                        break;
                                    case R.id.menu_share:
                                        shareFile();
                                        break;
                                    case R.id.menu_rename:
                                        renameFile();
                                        break;
                                    case R.id.menu_copy_to_folder:
                                        copyFileOnFolder();
                                        break;
                                    case R.id.menu_move_to_folder:
                                        // Starts the move flow with an empty folder name, no back
                                        // step, and false for the third argument, meaning a file
                                        // rather than a folder. The folder menu passes true there.
                                        // The flags are set first: the folder dialog the presenter
                                        // creates reads the move flag for its title, and its later
                                        // callbacks are routed to move.
                                        isCopyingOnFolderAction = false;
                                        isMovingOnFolderAction = true;
                                        presenter.onClickedMoveToFolder("", false, false);
                                        break;
                                    case R.id.menu_edit_pdf:
                                        presenter.onClickEditPDFConvertedFile();
                                        break;
                                    case R.id.menu_manage_pdf:
                                        // true marks that the PDF tools were opened from the
                                        // converted-file menu. showConversionChoices passes false.
                                        showManagePDFMenu(true);
                                        break;
                                    case R.id.menu_delete:
                                        presenter.onClickDeleteConvertedFile();
                                        break;
                                    case R.id.menu_translate:
                                        presenter.onClickTranslateConvertedFile();
                                        break;
                                }
                            }

                            @Override
                            public void onSheetDismissed(@NonNull BottomSheet bottomSheet, @Nullable Object o, int i) {

                            }
                        }).show();
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        });
    }

    /**
     * Offers only deletion for an entry whose file is missing. It goes through the same presenter
     * delete call as the converted-file menu.
     */
    @Override
    public void showFileNotFoundMenu() {
        setCheckActivityNullListener(new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                new BottomSheet.Builder(activity)
                        .setSheet(R.menu.menu_file_not_found)
                        .setListener(new BottomSheetListener() {
                            @Override
                            public void onSheetShown(@NonNull BottomSheet bottomSheet, @Nullable Object o) {

                            }

                            @Override
                            public void onSheetItemSelected(@NonNull BottomSheet bottomSheet, MenuItem menuItem, @Nullable Object o) {
                                if (menuItem.getItemId() == R.id.menu_delete){
                                    presenter.onClickDeleteConvertedFile();
                                }
                            }

                            @Override
                            public void onSheetDismissed(@NonNull BottomSheet bottomSheet, @Nullable Object o, int i) {

                            }
                        }).show();
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        });
    }

    /**
     * Non-cancelable dialog stating the limit from PrefUtil. Its OK button leads to showPremium,
     * so closing it also opens the premium panel.
     */
    @Override
    public void showConversionLimit() {
        setCheckActivityNullListener(new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                // Passes getDialogCustom without a premium check and relies on
                // initCustomDialogBuilder to drop it for premium users.
                CustomDialog customDialog = initCustomDialogBuilder(adsDelegate.getDialogCustom())
                        .title(R.string.application_name)
                        .titleIconRes(R.mipmap.icon_launcher)
                        .message(activity.getResources().getString(R.string.conversion_over_limit,
                                PrefUtil.getConversionLimit()))
                        .positive(R.string.ok)
                        .cancelable(false)
                        .build(activity);
                customDialog.setButtonListener(customDialogButton -> {
                    switch (customDialogButton){
                        case POSITIVE:
                            showPremium();
                            break;
                    }
                });
                customDialog.show(activity.getSupportFragmentManager());
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        });
    }

    /**
     * Its only button calls onClickAddNewFile, so closing the unsupported-format notice starts
     * file selection again.
     */
    @Override
    public void showNotSupportedFormat() {
        setCheckActivityNullListener(new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                NativeAdsDialogsDelegate nativeAdsDialogsDelegate = null;
                if (!premiumHelper.isUserPremium()) {
                    nativeAdsDialogsDelegate = adsDelegate.getDialogCustom();
                }
                CustomDialog customDialog = initCustomDialogBuilder(nativeAdsDialogsDelegate)
                        .message(R.string.not_support_format)
                        .positive(R.string.close)
                        .build(context);
                customDialog.setButtonListener(customDialogButton -> {
                    switch (customDialogButton){
                        case POSITIVE:
                            presenter.onClickAddNewFile();
                            break;
                    }
                });
                customDialog.show(activity.getSupportFragmentManager());
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        });
    }

    /**
     * Shows the file-type picker and starts the matching selector. It also records whether the
     * chosen type is document-like, which later changes how image outputs are picked.
     */
    @Override
    public void showFileSelectionList() {
        setCheckActivityNullListener(new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                BottomSheet.Builder builder = new BottomSheet.Builder(activity,  R.style.MyBottomSheetStyle);

                    if (!premiumHelper.isUserPremium()) {
                        builder.setAd(activity.getResources().getString(R.string.menu_native_banner_bottom_ad_id));
                    }

                    builder.setSheet(R.menu.menu_type_file)
                            .setTitle(R.string.select_type);

                    // Cleared before the listener can set it, so a stale true from an earlier pick
                    // cannot reach the next format menu.
                    document=false;


                builder.setListener(new BottomSheetListener() {
                                        @Override
                                        public void onSheetShown(@NonNull BottomSheet bottomSheet, @Nullable Object o) {

                                        }

                                        @Override
                                        public void onSheetItemSelected(@NonNull BottomSheet bottomSheet, MenuItem menuItem, @Nullable Object o) {
                                            switch (menuItem.getItemId()) {
                                                case R.id.image_files:
                                                    openImagesSelector();
                                                    break;
                                                case R.id.video_files:
                                                    // HomeFragment.video is set when the video type is
                                                    // chosen; the presenter reads and clears it when
                                                    // it picks the gif menu.
                                                    HomeFragment.video = true;
                                                    openVideosSelector();
                                                    break;
                                                case R.id.music_files:
                                                    openMusicsSelector();
                                                    break;
                                                // Documents, e-books and archives all set document
                                                // before their selectors open. Images, videos and
                                                // music leave it false.
                                                case R.id.document_files:
                                                        document=true;
                                                        openDocumentSelector();
                                                    break;
                                                case R.id.e_books_files:
                                                        document=true;
                                                        openEbooksSelector();
                                                    break;
                                                case R.id.archives_files:
                                                        document=true;
                                                        openArchivesSelector();
                                                    break;

                                            }
                                        }

                                        @Override
                                        public void onSheetDismissed(@NonNull BottomSheet bottomSheet, @Nullable Object o, int i) {

                                        }

                                    });
                    // Shown through showSheet so a window-token failure does not crash the caller.
                    showSheet(builder);
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        });
    }

    /**
     * With no write permission it only requests it under code 0 and shows nothing on this call.
     * Otherwise it shows the given format menu, with an ad for non-premium users, and turns each
     * item into a presenter call.
     */
    @Override
    public void showConversionChoices(int conversionChoices, int title) {
        setCheckActivityNullListener(new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                if (!getGrantedWriteExternalPermission()){
                    requestWriteExternalPermission(REQUEST_STORAGE_PERMISSION_FROM_INCOMING_INTENT);
                } else {
                    BottomSheet.Builder builder = new BottomSheet.Builder(activity, R.style.MyBottomSheetStyle);
                    if (!premiumHelper.isUserPremium()) {
                        builder.setAd(activity.getResources().getString(R.string.menu_native_banner_bottom_ad_id));
                    }
                    builder.setSheet(conversionChoices)
                            .setTitle(title);
                    builder.setListener(new BottomSheetListener() {
                        @Override
                        public void onSheetShown(@NonNull BottomSheet bottomSheet, @Nullable Object o) {

                        }

                        @Override
                        public void onSheetItemSelected(@NonNull BottomSheet bottomSheet, MenuItem menuItem, @Nullable Object o) {
                            switch (menuItem.getItemId()) {
                                // For document-type input the jpg choice goes to selectImageOutput
                                // and clears document. Otherwise it is a normal output format. png
                                // below follows the same rule, and the other formats ignore the
                                // flag.
                                case R.id.to_jpg:
                                    if(!document)
                                    presenter.selectOutputFormat("jpg");
                                    else {
                                        document=false;
                                        presenter.selectImageOutput("jpg");
                                    }
                                    break;
                                // Each direct format passes a lowercase extension to
                                // selectOutputFormat. Note that to_text sends txt, not the id's
                                // spelling.
                                case R.id.to_bmp:
                                    presenter.selectOutputFormat("bmp");
                                    break;
                                case R.id.to_gif:
                                    presenter.selectOutputFormat("gif");
                                    break;
                                case R.id.to_png:
                                    if(!document)
                                    presenter.selectOutputFormat("png");
                                    else {
                                        document=false;
                                        presenter.selectImageOutput("png");
                                    }
                                    break;
                                case R.id.to_MP4:
                                    presenter.selectOutputFormat("mp4");
                                    break;
                                case R.id.to_flv:
                                    presenter.selectOutputFormat("flv");
                                    break;
                                case R.id.to_avi:
                                    presenter.selectOutputFormat("avi");
                                    break;
                                case R.id.to_wmv:
                                    presenter.selectOutputFormat("wmv");
                                    break;
                                case R.id.to_mpg:
                                    presenter.selectOutputFormat("mpg");
                                    break;
                                case R.id.to_mp3:
                                    presenter.selectOutputFormat("mp3");
                                    break;
                                case R.id.to_wav:
                                    presenter.selectOutputFormat("wav");
                                    break;
                                case R.id.to_wma:
                                    presenter.selectOutputFormat("wma");
                                    break;
                                case R.id.to_flac:
                                    presenter.selectOutputFormat("flac");
                                    break;
                                case R.id.to_aac:
                                    presenter.selectOutputFormat("aac");
                                    break;
                                case R.id.to_m4a:
                                    presenter.selectOutputFormat("m4a");
                                    break;
                                case R.id.to_ogg:
                                    presenter.selectOutputFormat("ogg");
                                    break;
                                case R.id.to_pdf:
                                    presenter.selectOutputFormat("pdf");
                                    break;
                                case R.id.to_odt:
                                    presenter.selectOutputFormat("odt");
                                    break;
                                case R.id.to_text:
                                    presenter.selectOutputFormat("txt");
                                    break;
                                case R.id.to_rtf:
                                    presenter.selectOutputFormat("rtf");
                                    break;
                                case R.id.to_ppt:
                                    presenter.selectOutputFormat("ppt");
                                    break;
                                case R.id.to_pptx:
                                    presenter.selectOutputFormat("pptx");
                                    break;
                                case R.id.to_xls:
                                    presenter.selectOutputFormat("xls");
                                    break;
                                case R.id.to_xlsx:
                                    presenter.selectOutputFormat("xlsx");
                                    break;
                                case R.id.to_html:
                                    presenter.selectOutputFormat("html");
                                    break;
                                case R.id.to_epub:
                                    presenter.selectOutputFormat("epub");
                                    break;
                                case R.id.to_mobi:
                                    presenter.selectOutputFormat("mobi");
                                    break;
                                case R.id.to_azw3:
                                    presenter.selectOutputFormat("azw3");
                                    break;
                                case R.id.to_zip:
                                    presenter.selectOutputFormat("zip");
                                    break;
                                case R.id.to_7z:
                                    presenter.selectOutputFormat("7z");
                                    break;
                                case R.id.to_rar:
                                    presenter.selectOutputFormat("rar");
                                    break;
                                case R.id.to_tar:
                                    presenter.selectOutputFormat("tar");
                                    break;
                                // Word, PowerPoint and Excel do not pick a format here. The
                                // presenter opens a second sheet such as showWordChoices, whose
                                // cancel calls onClickBackFromSelectFormat.
                                case R.id.to_word:
                                    presenter.onClickWord();
                                    break;
                                case R.id.to_power_point:
                                    presenter.onClickPowerPoint();
                                    break;
                                case R.id.to_exel:
                                    presenter.onClickExcel();
                                    break;
                                // The advice items lead to showExcelConversionAdvice or
                                // showPowerPointConversionAdvice. The no-premium variants share
                                // one presenter call.
                                case R.id.excel_conversion_advice:
                                    presenter.onClickExcelConversionAdvice();
                                    break;
                                case R.id.powerpoint_conversion_advice:
                                    presenter.onClickPowerPointConversionAdvice();
                                    break;
                                case R.id.excel_conversion_advice_no_premium:
                                case R.id.powerpoint_conversion_advice_no_premium:
                                    presenter.onClickAdviceWithoutPremium();
                                    break;
                                // false tells the presenter the PDF tools came from the format
                                // menu, not from the converted-file menu.
                                case R.id.menu_manage_pdf:
                                    showManagePDFMenu(false);
                                    break;

                            }
                        }

                        @Override
                        public void onSheetDismissed(@NonNull BottomSheet bottomSheet, @Nullable Object o, int i) {

                        }


                    });
                    showSheet(builder);
                }
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        });
    }

    /**
     * Used only by the file-type sheet and the conversion-choices sheet. The other sheets call
     * show directly and get no such protection.
     */
    private void showSheet(BottomSheet.Builder builder) {
        try {
            builder.create().show();
        } catch (WindowManager.BadTokenException e) {
            // the sheet can't be attached to the window; ignored
        }
    }

    /**
     * Close-only notice with no callback, unlike showFileNotFoundMenu, which offers deletion.
     */
    @Override
    public void showFileNotFound() {
        setCheckActivityNullListener(new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                NativeAdsDialogsDelegate nativeAdsDialogsDelegate = null;
                if (!premiumHelper.isUserPremium()) {
                    nativeAdsDialogsDelegate = adsDelegate.getDialogCustom();
                }
                initCustomDialogBuilder(nativeAdsDialogsDelegate)
                        .message(R.string.file_not_found)
                        .positive(R.string.close)
                        .build(activity)
                        .show(activity.getSupportFragmentManager());
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        });
    }

    /**
     * The output format is inserted into the message text so the user sees which image type cannot
     * be made from the PDF.
     */
    @Override
    public void showNotSupportPDFToImage(String outputFormat) {
        setCheckActivityNullListener(new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                NativeAdsDialogsDelegate nativeAdsDialogsDelegate = null;
                if (!premiumHelper.isUserPremium()) {
                    nativeAdsDialogsDelegate = adsDelegate.getDialogCustom();
                }
                initCustomDialogBuilder(nativeAdsDialogsDelegate)
                        .message(activity.getResources().getString(R.string.home_screen_cannot_convert_pdf_to_image,
                                outputFormat))
                        .positive(R.string.close)
                        .build(activity)
                        .show(activity.getSupportFragmentManager());
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        });
    }

    /**
     * Shows a text-input dialog and forces the soft keyboard open after it appears. Both buttons
     * toggle the keyboard again. A positive press sends the value to the presenter or to
     * onFinishedRenameFolder according to dialogCode.
     */
    @Override
    public void showEnterName(int dialogCode, String name) {
        setCheckActivityNullListener(new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                String inputHint;
                // DIALOG_RENAME_FILE_REQUEST has no case of its own and gets the default file-name
                // hint, as does any unknown code.
                switch (dialogCode){
                    case DIALOG_ENTER_NAME_REQUEST:
                        inputHint = activity.getResources().getString(R.string.enter_output_new_name);
                        break;
                    case DIALOG_RENAME_FOLDER_REQUEST:
                        inputHint = activity.getResources().getString(R.string.enter_folder_name);
                        break;
                    default:
                        inputHint = activity.getResources().getString(R.string.enter_file_name);
                        break;
                }
                NativeAdsDialogsDelegate nativeAdsDialogsDelegate = null;
                if (!premiumHelper.isUserPremium()) {
                    nativeAdsDialogsDelegate = adsDelegate.getDialogCustom();
                }
                CustomDialog customDialog = initCustomDialogBuilder(nativeAdsDialogsDelegate)
                        .title(R.string.enter_output_name)
                        .titleIconRes(R.drawable.ic_custom_rename)
                        .inputHint(inputHint)
                        .positive(R.string.ok)
                        .negative(R.string.cancel)
                        .build(activity);
                customDialog.setButtonListener(customDialogButton -> {
                    switch (customDialogButton){
                        case NEGATIVE:
                            InputMethodManager inputManager = (InputMethodManager) activity
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                            break;
                    }
                });
                // The input listener fires for the button together with the typed value. Only
                // POSITIVE is acted on, and the keyboard is toggled before routing.
                customDialog.setInputValueListener((customDialogButton, inputValue) -> {
                    InputMethodManager inputManager = (InputMethodManager) activity
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    switch (customDialogButton){
                        case POSITIVE:
                            // DIALOG_ENTER_NAME_REQUEST sets the output name,
                            // DIALOG_RENAME_FOLDER_REQUEST renames a folder, and
                            // DIALOG_RENAME_FILE_REQUEST renames a converted file. Any other code
                            // drops the value.
                            switch (dialogCode){
                                case DIALOG_ENTER_NAME_REQUEST:
                                    presenter.selectOutputName(inputValue);
                                    break;
                                case DIALOG_RENAME_FOLDER_REQUEST:
                                    onFinishedRenameFolder(inputValue);
                                    break;
                                case DIALOG_RENAME_FILE_REQUEST:
                                    presenter.onRenamed(inputValue);
                                    break;
                            }
                            break;
                    }
                });
                customDialog.show(activity.getSupportFragmentManager());
                // Runs after show so the keyboard appears with the input field. The cancel and
                // confirm handlers toggle it back.
                InputMethodManager inputManager = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        });
    }

    /**
     * The message is built from HTML and flattened with toString, so markup is stripped and only
     * the text stays. OK calls onClickedRename on the presenter.
     */
    @Override
    public void showNameIsTaken(String name) {
        setCheckActivityNullListener(new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                Spanned message = Html.fromHtml(activity.getResources().getString(R.string.name_is_taken_select_new_name, name));
                NativeAdsDialogsDelegate nativeAdsDialogsDelegate = null;
                if (!premiumHelper.isUserPremium()) {
                    nativeAdsDialogsDelegate = adsDelegate.getDialogCustom();
                }
                CustomDialog customDialog = initCustomDialogBuilder(nativeAdsDialogsDelegate)
                        .message(message.toString())
                        .positive(R.string.ok)
                        .build(activity);
                customDialog.setButtonListener(customDialogButton -> {
                    switch (customDialogButton){
                        case POSITIVE:
                            presenter.onClickedRename();
                            break;
                    }
                });
                customDialog.show(activity.getSupportFragmentManager());
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        });
    }

    /**
     * Confirmation before delete. Both branches pass null as the item and only the folder flag
     * differs, so the presenter must already know which item is meant.
     */
    @Override
    public void showDelete(String name, boolean isFolderSelected) {
        setCheckActivityNullListener(new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                Spanned message = Html.fromHtml(activity.getResources()
                        .getString(R.string.will_be_deleted_from_history_and_folder, name));

                NativeAdsDialogsDelegate nativeAdsDialogsDelegate = null;
                if (!premiumHelper.isUserPremium()) {
                    nativeAdsDialogsDelegate = adsDelegate.getDialogCustom();
                }
                CustomDialog customDialog = initCustomDialogBuilder(nativeAdsDialogsDelegate)
                        .title(R.string.are_you_sure)
                        .titleIconRes(R.drawable.ic_custom_delete)
                        .message(message.toString())
                        .positive(R.string.ok)
                        .negative(R.string.cancel)
                        .build(activity);
                customDialog.setButtonListener(customDialogButton -> {
                    switch (customDialogButton){
                        case POSITIVE:
                            if (isFolderSelected){
                                presenter.onClickedDelete(null, true);
                            } else {
                                presenter.onClickedDelete(null, false);
                            }
                            break;
                    }
                });
                customDialog.show(activity.getSupportFragmentManager());
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        });
    }

    /**
     * Opens the video in an outside player chooser instead of the built-in full-screen player.
     */
    @Override
    public void showVideoPreviewWMV(File video) {
        setCheckActivityNullListener(new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                // The authority is the package name plus .provider. FileProvider needs a provider
                // declared with exactly that authority, or getUriForFile throws.
                Uri fileUri = FileProvider.getUriForFile(activity,
                        activity.getApplicationContext().getPackageName() + ".provider",
                        video);
                Intent intent = new Intent(Intent.ACTION_VIEW, fileUri);
                intent.setDataAndType(fileUri, "video/*");
                // The read grant lets the chosen player open the content URI it receives.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(Intent.createChooser(intent, "Preview with"));
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        });
    }

    /**
     * Uses the app's own full-screen player with the file path and name. FLAG_ACTIVITY_NEW_TASK is
     * set before starting it.
     */
    @Override
    public void showVideoPreviewMP4(File video) {
        setCheckActivityNullListener(new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                Intent intent = VideoPreviewFullScreenActivity.Companion.createIntent(activity,
                        video.getAbsolutePath(),
                        video.getName());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        });
    }

    /**
     * Reuses the tagged fragment if one exists. In that case the passed file is not shown and only
     * the field is updated to the fragment that was found.
     */
    @Override
    public void showMusicPreview(File file) {
        setCheckActivityNullListener(new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                musicPreviewDialogFragment =
                        (MusicPreviewDialogFragment) fragmentManager.findFragmentByTag(TAG_MUSIC_PREVIEW_DIALOG);
                if (musicPreviewDialogFragment == null) {
                    musicPreviewDialogFragment = MusicPreviewDialogFragment.Companion.newInstance(file.getAbsolutePath(),
                            file.getName());
                    musicPreviewDialogFragment.show(fragmentManager, TAG_MUSIC_PREVIEW_DIALOG);
                }
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        });
    }

    /**
     * Hands the path to PDFPreviewActivity's static starter, using the current activity.
     */
    @Override
    public void showPDFPreview(String path) {
        setCheckActivityNullListener(new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                PDFPreviewActivity.startPDFPreviewActivity(activity, path);
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        });
    }

    @Override
    public void showPreviewConvertedFile(Uri file, String mimeType, String fileExtension) {
        setCheckActivityNullListener(new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(file, mimeType);
                try {
                    String title = activity.getResources().getString(R.string.open_with);
                    Intent chooser = Intent.createChooser(intent, title);
                    // The URI grant is applied to the inner view intent before the chooser starts,
                    // so the app the user picks can read the file.
                    ActivityUtils.grantPermissionForIntent(activity,intent,  file);
                    activity.startActivity(chooser);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    String title = activity.getResources().getString(R.string.open_with);
                    activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse("market://search?q="+mimeType)), title));
                }
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        });
    }

    /**
     * Sends the URI as EXTRA_STREAM with the given MIME type through a chooser titled with the
     * share_to string.
     */
    @Override
    public void showShareConvertedFile(Uri file, String mime) {
        setCheckActivityNullListener(new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, file);
                shareIntent.setType(mime);
                activity.startActivity(Intent.createChooser(shareIntent,
                        activity.getResources().getText(R.string.share_to)));
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        });
    }

    /**
     * Opens the conversion dialog through the listener. Later setConversionDialog calls update
     * that dialog.
     */
    @Override
    public void showDialog(String outputFormat) {
        fileConversionListener.showConversionDialog(outputFormat);
    }

    /**
     * Generic close-only error dialog, with an ad for non-premium users.
     */
    @Override
    public void showSomethingWentWrong() {
        setCheckActivityNullListener(new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                NativeAdsDialogsDelegate nativeAdsDialogsDelegate = null;
                if (!premiumHelper.isUserPremium()) {
                    nativeAdsDialogsDelegate = adsDelegate.getDialogCustom();
                }
                initCustomDialogBuilder(nativeAdsDialogsDelegate)
                        .message(R.string.home_screen_something_went_wrong)
                        .positive(R.string.close)
                        .build(activity)
                        .show(activity.getSupportFragmentManager());
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        });
    }

    /**
     * Second-level sheet for Word output. doc or docx goes to selectOutputFormat, and cancelling
     * the sheet calls onClickBackFromSelectFormat.
     */
    @Override
    public void showWordChoices() {
        setCheckActivityNullListener(new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                BottomSheet.Builder builder = new BottomSheet.Builder(activity, R.style.MyBottomSheetStyle);
                builder.setTitle(activity.getResources().getString(R.string.select_format));
                builder.setSheet(R.menu.menu_word_choices);
                builder.setListener(new BottomSheetListener() {
                    @Override
                    public void onSheetShown(@NonNull BottomSheet bottomSheet, @Nullable Object o) {

                    }

                    @Override
                    public void onSheetItemSelected(@NonNull BottomSheet bottomSheet, MenuItem menuItem, @Nullable Object o) {
                        switch (menuItem.getItemId()) {
                            case R.id.to_doc:
                                presenter.selectOutputFormat("doc");
                                break;
                            case R.id.to_docx:
                                presenter.selectOutputFormat("docx");
                                break;
                        }
                    }

                    @Override
                    public void onSheetDismissed(@NonNull BottomSheet bottomSheet, @Nullable Object o, int i) {

                    }
                });
                BottomSheet bottomSheet = builder.create();
                // The cancel listener is how backing out of the format sheet reaches the
                // presenter. The item listener handles only selection.
                bottomSheet.setOnCancelListener(dialogInterface -> presenter.onClickBackFromSelectFormat());
                bottomSheet.show();
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        });
    }

    /**
     * Same structure as showWordChoices but with ppt and pptx.
     */
    @Override
    public void showPowerPointChoices() {
        setCheckActivityNullListener(new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                BottomSheet.Builder builder = new BottomSheet.Builder(activity, R.style.MyBottomSheetStyle);
                builder.setTitle(activity.getResources().getString(R.string.select_format));
                builder.setSheet(R.menu.menu_power_point_choices);
                builder.setListener(new BottomSheetListener() {
                    @Override
                    public void onSheetShown(@NonNull BottomSheet bottomSheet, @Nullable Object o) {

                    }

                    @Override
                    public void onSheetItemSelected(@NonNull BottomSheet bottomSheet, MenuItem menuItem, @Nullable Object o) {
                        switch (menuItem.getItemId()) {
                            case R.id.to_ppt:
                                presenter.selectOutputFormat("ppt");
                                break;
                            case R.id.to_pptx:
                                presenter.selectOutputFormat("pptx");
                                break;
                        }
                    }

                    @Override
                    public void onSheetDismissed(@NonNull BottomSheet bottomSheet, @Nullable Object o, int i) {

                    }
                });
                BottomSheet bottomSheet = builder.create();
                bottomSheet.setOnCancelListener(dialogInterface -> presenter.onClickBackFromSelectFormat());
                bottomSheet.show();
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        });
    }

    /**
     * Same structure with xls and xlsx. Unlike the Word and PowerPoint sheets, this builder is not
     * given MyBottomSheetStyle.
     */
    @Override
    public void showExcelChoices() {
        setCheckActivityNullListener(new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                BottomSheet.Builder builder = new BottomSheet.Builder(activity);
                builder.setTitle(activity.getResources().getString(R.string.select_format));
                builder.setSheet(R.menu.menu_excel_choices);
                builder.setListener(new BottomSheetListener() {
                    @Override
                    public void onSheetShown(@NonNull BottomSheet bottomSheet, @Nullable Object o) {

                    }

                    @Override
                    public void onSheetItemSelected(@NonNull BottomSheet bottomSheet, MenuItem menuItem, @Nullable Object o) {
                        switch (menuItem.getItemId()) {
                            case R.id.to_xls:
                                presenter.selectOutputFormat("xls");
                                break;
                            case R.id.to_xlsx:
                                presenter.selectOutputFormat("xlsx");
                                break;
                        }
                    }

                    @Override
                    public void onSheetDismissed(@NonNull BottomSheet bottomSheet, @Nullable Object o, int i) {

                    }
                });
                BottomSheet bottomSheet = builder.create();
                bottomSheet.setOnCancelListener(dialogInterface -> presenter.onClickBackFromSelectFormat());
                bottomSheet.show();
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        });
    }

    /**
     * Offers PDF as the fallback output. The positive button selects pdf, and close does nothing.
     */
    @Override
    public void showExcelConversionAdvice() {
        setCheckActivityNullListener(new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                NativeAdsDialogsDelegate nativeAdsDialogsDelegate = null;
                if (!premiumHelper.isUserPremium()) {
                    nativeAdsDialogsDelegate = adsDelegate.getDialogCustom();
                }
                CustomDialog customDialog = initCustomDialogBuilder(nativeAdsDialogsDelegate)
                        .message(R.string.home_screen_excel_conversion_advice_dialog)
                        .positive(R.string.home_screen_convert_to_pdf)
                        .negative(R.string.close)
                        .build(context);
                customDialog.setButtonListener(customDialogButton -> {
                    switch (customDialogButton){
                        case POSITIVE:
                            presenter.selectOutputFormat("pdf");
                            break;
                    }
                });
                customDialog.show(activity.getSupportFragmentManager());
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        });
    }

    /**
     * Same as the Excel advice but with the PowerPoint message. Its positive button also selects
     * pdf.
     */
    @Override
    public void showPowerPointConversionAdvice() {
        setCheckActivityNullListener(new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                NativeAdsDialogsDelegate nativeAdsDialogsDelegate = null;
                if (!premiumHelper.isUserPremium()) {
                    nativeAdsDialogsDelegate = adsDelegate.getDialogCustom();
                }
                CustomDialog customDialog = initCustomDialogBuilder(nativeAdsDialogsDelegate)
                        .message(R.string.home_screen_powerpoint_conversion_advice_dialog)
                        .positive(R.string.home_screen_convert_to_pdf)
                        .negative(R.string.close)
                        .build(context);
                customDialog.setButtonListener(customDialogButton -> {
                    switch (customDialogButton){
                        case POSITIVE:
                            presenter.selectOutputFormat("pdf");
                            break;
                    }
                });
                customDialog.show(activity.getSupportFragmentManager());
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        });
    }

    /* ****************************************************************************
    * Conversion menu converted file methods
    *******************************************************************************/

    @Override
    public void previewFile() {
        // The preview helpers below are called from showConvertedFileMenu's items and each
        // forwards to one presenter call.
        presenter.onClickPreviewConvertedFile();
    }

    /**
     * Maps the four PDF tools to fixed indexes for onClickManagePDF: compress 0, split 1, merge 2
     * and watermark 3. isConvertedFileMenu tells the presenter which menu started the flow.
     */
    @Override
    public void showManagePDFMenu(boolean isConvertedFileMenu) {
        setCheckActivityNullListener(new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                new BottomSheet.Builder(activity)
                        .setSheet(R.menu.menu_manage_pdf)
                        .setTitle(R.string.manage_pdf_title)
                        .setListener(new BottomSheetListener() {
                            @Override
                            public void onSheetShown(@NonNull BottomSheet bottomSheet, @Nullable Object o) {
                            }

                            @Override
                            public void onSheetItemSelected(@NonNull BottomSheet bottomSheet, MenuItem menuItem, @Nullable Object o) {
                                switch (menuItem.getItemId()) {
                                    case R.id.menu_compress:
                                        presenter.onClickManagePDF(0,
                                                isConvertedFileMenu);
                                        break;
                                    case R.id.menu_split:
                                        presenter.onClickManagePDF(1,
                                                isConvertedFileMenu);
                                        break;
                                    case R.id.menu_merge:
                                        presenter.onClickManagePDF(2, isConvertedFileMenu);
                                        break;
                                    case R.id.menu_watermark:
                                        presenter.onClickManagePDF(3,
                                                isConvertedFileMenu);
                                        break;
                                }
                            }

                            @Override
                            public void onSheetDismissed(@NonNull BottomSheet bottomSheet, @Nullable Object o, int i) {
                            }
                        }).show();
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        });
    }

    /**
     * The input format must be set on the presenter before onClickConvertConvertedFile so the
     * conversion starts from the file's own type.
     */
    @Override
    public void convertFile() {
        presenter.setSelectedInputFormat();
        presenter.onClickConvertConvertedFile();
    }

    /**
     * Passes the stored context, not the activity, to the presenter's share handling.
     */
    @Override
    public void shareFile() {
        presenter.onClickShareConvertedFile(context);
    }

    @Override
    public void renameFile() {
        presenter.onClickedRenameConvertedFile();
    }

    @Override
    public void copyFileOnFolder() {
        // Same arguments as the move flow in the converted-file menu. The flag makes enterFolder
        // and onBackFolder continue as a copy until finishSelectedFolder clears it. A move left set
        // by a cancelled folder dialog is cleared first.
        isMovingOnFolderAction = false;
        isCopyingOnFolderAction = true;
        presenter.onClickedCopyToFolder("", false, false);
    }

    /* ****************************************************************************
    * Select folder dialog listener
    *******************************************************************************/

    @Override
    public void populateFolder(String currentFolderPath, List<File> folders) {
        // Reaches the folder dialog by its fragment tag. If that dialog has been dismissed, the
        // folder list is dropped without error.
        setCheckActivityNullListener(new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                SelectFolderDialog selectFolderDialog =
                        (SelectFolderDialog) FragmentHelper.getFragment(activity,
                                "SelectFolderDialog");
                if (selectFolderDialog != null){
                    selectFolderDialog.populateFolders(currentFolderPath, folders);
                }
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        });
    }

    /**
     * Text-input dialog for a new folder name. It is built with the stored context and shown on
     * the activity, and forces the keyboard open like showEnterName. Only a positive press passes
     * the name to onFinishedCreateFolder.
     */
    @Override
    public void showCreateFolder() {
        setCheckActivityNullListener(new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                NativeAdsDialogsDelegate nativeAdsDialogsDelegate = null;
                if (!premiumHelper.isUserPremium()) {
                    nativeAdsDialogsDelegate = adsDelegate.getDialogCustom();
                }
                CustomDialog customDialog = initCustomDialogBuilder(nativeAdsDialogsDelegate)
                        .title(R.string.enter_output_name)
                        .titleIconRes(R.drawable.ic_custom_rename)
                        .inputHint(R.string.enter_folder_name)
                        .positive(R.string.ok)
                        .negative(R.string.cancel)
                        .build(context);
                customDialog.setButtonListener(customDialogButton -> {
                    switch (customDialogButton){
                        case NEGATIVE:
                            InputMethodManager inputManager = (InputMethodManager) context
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                            break;
                    }
                });
                // Unlike showEnterName, the keyboard is toggled only on positive here, and the
                // negative case is handled by the button listener above.
                customDialog.setInputValueListener((customDialogButton, inputValue) -> {
                    switch (customDialogButton){
                        case POSITIVE:
                            InputMethodManager inputManager = (InputMethodManager) context
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                            presenter.onFinishedCreateFolder(inputValue);
                            break;
                    }
                });
                customDialog.show(activity.getSupportFragmentManager());
                InputMethodManager inputManager = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        });
    }

    /**
     * Creates the folder dialog only when none is under the tag. It passes the current move flag,
     * so the flag must be set first. If the dialog already exists, the presenter is asked to
     * refill it instead of stacking a second one.
     */
    @Override
    public void showSelectFolder(File currentFile, boolean isAFolder) {
        setCheckActivityNullListener(new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                SelectFolderDialog selectFolderDialog = (SelectFolderDialog) FragmentHelper
                        .getFragment(activity, "SelectFolderDialog");
                // The third argument is the literal true, and the fourth is isMovingOnFolderAction
                // as it stands at this moment.
                if (selectFolderDialog == null){
                    SelectFolderDialog.newInstance(MainBehaviourImpl.this, isAFolder,
                            true, isMovingOnFolderAction)
                            .show(activity.getSupportFragmentManager(), "SelectFolderDialog");
                } else {
                    presenter.onPopulatedFolders(isAFolder);
                }
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        });
    }

    /**
     * Forwards a folder tap from the folder adapter to the presenter.
     */
    @Override
    public void clickFolder(File folder) {
        presenter.onClickedFolder(folder);
    }

    /**
     * Folder long-press menu. Open is blocked while a conversion runs, and copy and move set their
     * flag and pass true as the third argument, meaning a folder instead of a file.
     */
    @Override
    public void showFolderMenu() {
        setCheckActivityNullListener(new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                new BottomSheet.Builder(activity, R.style.MyBottomSheetStyle)
                        .setSheet(R.menu.menu_folder)
                        .setListener(new BottomSheetListener() {
                            @Override
                            public void onSheetShown(@NonNull BottomSheet bottomSheet, @Nullable Object o) {

                            }

                            @Override
                            public void onSheetItemSelected(@NonNull BottomSheet bottomSheet, MenuItem menuItem, @Nullable Object o) {
                                switch (menuItem.getItemId()){
                                    case R.id.menu_open:
                                        if (!isConversionInProgress()){
                                            presenter.onClickedOpenFolder();
                                        } else {
                                            showConversionInProgress();
                                        }
                                        break;
                                    case R.id.menu_add_files:
                                        presenter.onClickedAddNewFiles();
                                        break;
                                    // Clears move before setting copy, matching the converted-file
                                    // copy flow, so the folder dialog's callbacks continue as a
                                    // copy.
                                    case R.id.menu_copy_to_other_folders:
                                        isMovingOnFolderAction = false;
                                        isCopyingOnFolderAction = true;
                                        presenter.onClickedCopyToFolder("", false, true);
                                        break;
                                    case R.id.menu_rename:
                                        presenter.onClickedRenameFolder();
                                        break;
                                    case R.id.menu_move_to_other_folders:
                                        isCopyingOnFolderAction = false;
                                        isMovingOnFolderAction = true;
                                        presenter.onClickedMoveToFolder("", false, true);
                                        break;
                                    case R.id.menu_delete:
                                        presenter.onClickedDeleteFolder();
                                        break;
                                }
                            }

                            @Override
                            public void onSheetDismissed(@NonNull BottomSheet bottomSheet, @Nullable Object o, int i) {

                            }
                        })
                        .show();
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        });
    }

    /**
     * Opens the folder screen for the given path from the current activity.
     */
    @Override
    public void openFolderSingleActivity(String folderPath) {
        setCheckActivityNullListener(new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                FolderSingleActivity.start(activity, folderPath);
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        });
    }

    /**
     * Close-only notice, with an ad for non-premium users, telling the user there are no converted
     * files.
     */
    @Override
    public void showNoConvertedFiles() {
        setCheckActivityNullListener(new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                NativeAdsDialogsDelegate nativeAdsDialogsDelegate = null;
                if (!premiumHelper.isUserPremium()) {
                    nativeAdsDialogsDelegate = adsDelegate.getDialogCustom();
                }
                initCustomDialogBuilder(nativeAdsDialogsDelegate)
                        .message(R.string.you_dont_have_any_files)
                        .positive(R.string.close)
                        .build(activity)
                        .show(activity.getSupportFragmentManager());
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        });
    }

    @Override
    public void showAddNewFile(String folderName) {
        setCheckActivityNullListener(new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                // At most one add-file dialog exists under this tag. A second request while it is
                // showing is ignored, even with a different folderName.
                AddFileToFolderDialog addFileToFolderDialog = (AddFileToFolderDialog) FragmentHelper.getFragment(activity, "AddFileToFolderDialog");
                if (addFileToFolderDialog == null){
                    AddFileToFolderDialog.create(MainBehaviourImpl.this, folderName)
                            .show(activity.getSupportFragmentManager(), "AddFileToFolderDialog");
                }
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        });
    }

    /**
     * The message is built from HTML and flattened to plain text. API 24 and above use
     * FROM_HTML_MODE_LEGACY, and older devices use the one-argument form that those versions
     * support.
     */
    @Override
    public void showConvertedFileExistsInAllFolder(String convertedFileName) {
        setCheckActivityNullListener(new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                String spannedString;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    Spanned htmlText = Html.fromHtml(activity.getResources().getString(R.string.exists_in_all_folder, convertedFileName), Html.FROM_HTML_MODE_LEGACY);
                    spannedString = htmlText.toString();
                } else {
                    Spanned htmlText = Html.fromHtml(activity.getResources().getString(R.string.exists_in_all_folder, convertedFileName));
                    spannedString = htmlText.toString();
                }
                NativeAdsDialogsDelegate nativeAdsDialogsDelegate = null;
                if (!premiumHelper.isUserPremium()) {
                    nativeAdsDialogsDelegate = adsDelegate.getDialogCustom();
                }
                initCustomDialogBuilder(nativeAdsDialogsDelegate)
                        .message(spannedString)
                        .positive(R.string.close)
                        .build(activity)
                        .show(activity.getSupportFragmentManager());
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        });
    }

    /**
     * The name and path are both inserted into the message. The dialog is built with the stored
     * context and shown on the activity.
     */
    @Override
    public void showFileExistsOnPathDialog(String name, String path) {
        setCheckActivityNullListener(new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                NativeAdsDialogsDelegate nativeAdsDialogsDelegate = null;
                if (!premiumHelper.isUserPremium()) {
                    nativeAdsDialogsDelegate = adsDelegate.getDialogCustom();
                }
                initCustomDialogBuilder(nativeAdsDialogsDelegate)
                        .message(activity.getResources().getString(R.string.file_already_exists_on_folder,
                                name, path))
                        .positive(R.string.close)
                        .build(context)
                        .show(activity.getSupportFragmentManager());
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        });
    }

    /**
     * Fills the add-file dialog found by tag. If it is not showing, the list is dropped.
     */
    @Override
    public void populateConvertedFiles(List<Object> convertedFiles) {
        setCheckActivityNullListener(new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                AddFileToFolderDialog addFileToFolderDialog = ((AddFileToFolderDialog) FragmentHelper.getFragment(activity, "AddFileToFolderDialog"));
                if (addFileToFolderDialog != null){
                    addFileToFolderDialog.populateConvertedFiles(convertedFiles);
                }
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        });
    }

    /**
     * Uses the same tag lookup as populateConvertedFiles. The button state is lost if the dialog
     * is gone.
     */
    @Override
    public void enableAddFileFinishButton(boolean isEnabled) {
        setCheckActivityNullListener(new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                AddFileToFolderDialog addFileToFolderDialog = ((AddFileToFolderDialog) FragmentHelper.getFragment(activity, "AddFileToFolderDialog"));
                if (addFileToFolderDialog != null){
                    addFileToFolderDialog.setEnableFinishButton(isEnabled);
                }
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        });
    }

    /**
     * Tag lookup as in populateFolder, so it only affects a folder dialog that is still attached.
     */
    @Override
    public void enableSelectFolderFinishButton(boolean isEnabled) {
        setCheckActivityNullListener(new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                SelectFolderDialog selectFolderDialog =
                        ((SelectFolderDialog) FragmentHelper.getFragment(activity,
                                "SelectFolderDialog"));
                if (selectFolderDialog != null){
                    selectFolderDialog.setEnableFinishButton(isEnabled);
                }
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        });
    }

    /**
     * Called from showEnterName for DIALOG_RENAME_FOLDER_REQUEST, and forwards the name to the
     * presenter.
     */
    @Override
    public void onFinishedRenameFolder(String newName) {
        presenter.onFinishedRenameFolder(newName);
    }

    /**
     * Ends a copy or move so later enterFolder and onBackFolder calls do nothing until a menu sets
     * a flag again.
     */
    @Override
    public void finishSelectedFolder() {
        isCopyingOnFolderAction = false;
        isMovingOnFolderAction = false;
    }

    /**
     * Hands the PDF and the chosen tool index to the external app named in the call. The entry
     * activity depends on whether the presenter reports that app as running. If the app is not
     * installed, AlertDialogApps opens with index 0.
     */
    @Override
    public void sharePDFToManagerPDFWithOption(File pdfFile,  int manageUtility) {
        setCheckActivityNullListener(new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                if (Helper.isAppInstalled(activity, "com.zallario.pdf.manager.editor")){
                    if (presenter.isAppRunning(activity, "com.zallario.pdf.manager.editor")){
                        Helper.sharePDFToAppWithOptionSelected(activity, pdfFile,
                                "com.zallario.pdf.manager.editor",
                                "com.zallario.pdf.manager.editor.home.android.HomeActivity",
                                manageUtility);
                    } else {
                        Helper.sharePDFToAppWithOptionSelected(activity, pdfFile,
                                "com.zallario.pdf.manager.editor",
                                "com.zallario.pdf.manager.editor.LoadingActivity",
                                manageUtility);
                    }
                } else {
                    AlertDialogApps alertDialogApps = AlertDialogApps.newInstance(0);
                    alertDialogApps.show(activity.getSupportFragmentManager(), "dialog");
                }
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        });
    }

    /**
     * Same pattern as sharePDFToManagerPDFWithOption without a tool index. A missing app shows
     * AlertDialogApps with index 1.
     */
    @Override
    public void sharePDFToCameraTranslator(File pdfFile) {
        setCheckActivityNullListener(new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                if (Helper.isAppInstalled(activity, "com.zenvafen.cameratranslator")){
                    if (presenter.isAppRunning(activity, "com.zenvafen.cameratranslator")){
                        Helper.sharePDFToApp(activity, pdfFile,
                                "com.zenvafen.cameratranslator",
                                "com.zenvafen.cameratranslator.home.HomeActivity");
                    } else {
                        Helper.sharePDFToApp(activity, pdfFile,
                                "com.zenvafen.cameratranslator",
                                "com.zenvafen.cameratranslator.loading.LoadingActivity");
                    }
                } else {
                    AlertDialogApps alertDialogApps =
                            AlertDialogApps.newInstance(1);
                    alertDialogApps.show(activity.getSupportFragmentManager(), "dialog");
                }
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        });
    }

    /**
     * The presenter owns the conversion-running flag. This view only reads it through here and
     * changes it through setConversionProgress.
     */
    @Override
    public boolean isConversionInProgress() {
        return presenter.isConversionInProgress();
    }

    @Override
    public void setConversionProgress(boolean isInProgress) {
        presenter.setConversionProgress(isInProgress);
    }

    /**
     * Shown when a guarded action is tried during a conversion. Before cancelling it offers wait
     * or cancel, and cancel calls cancelProgress. After cancelling it offers only wait, so a
     * second cancel cannot be sent.
     */
    @Override
    public void showConversionInProgress() {
        setCheckActivityNullListener(new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                NativeAdsDialogsDelegate nativeAdsDialogsDelegate = null;
                if (!premiumHelper.isUserPremium()) {
                    nativeAdsDialogsDelegate = adsDelegate.getDialogCustom();
                }
                CustomDialog.Builder builder = initCustomDialogBuilder(nativeAdsDialogsDelegate);
                CustomDialog customDialog;
                if (!isProgressCanceled){
                    customDialog = builder
                            .title(R.string.conversion_in_progress_title)
                            .message(R.string.conversion_in_progress_content)
                            .positive(R.string.conversion_in_progress_wait)
                            .negative(R.string.conversion_in_progress_cancel)
                            .build(context);
                    customDialog.setButtonListener(customDialogButton -> {
                        switch (customDialogButton){
                            case NEGATIVE:
                                cancelProgress();
                                break;
                        }
                    });
                } else {
                    // The wait-only variant's button listener does nothing, so the dialog just
                    // closes.
                    customDialog = builder
                            .title(R.string.conversion_in_progress_wait)
                            .message(R.string.wait_canceling_message)
                            .positive(R.string.conversion_in_progress_wait)
                            .build(context);
                    customDialog.setButtonListener(customDialogButton -> {
                        switch (customDialogButton){
                            case POSITIVE:
                                break;
                        }
                    });
                }

                customDialog.show(activity.getSupportFragmentManager());
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        });
    }

    /**
     * The flag is reset first, so the next conversion's in-progress dialog offers cancel again. It
     * then closes the conversion dialog with the message, removes the row, and clears the running
     * state.
     */
    @Override
    public void conversionCanceled(String message) {
        isProgressCanceled = false;
        fileConversionListener.cancelConversion(message);
        // No item and position -1 are passed here instead of a specific row.
        actionsOnAdapterListener.removeItem(null, -1);
        setConversionProgress(false);
    }

    /* ****************************************************************************
     * Select folder pages listener
     *******************************************************************************/

    @Override
    public void enterFolder(String folderName, boolean isFolderSelectedAction) {
        // Copy wins if both flags are set. If neither is set, entering a folder does nothing. The
        // false argument marks a forward step, and onBackFolder passes true.
        if (isCopyingOnFolderAction){
            presenter.onClickedCopyToFolder(folderName, false, isFolderSelectedAction);
        } else if (isMovingOnFolderAction) {
            presenter.onClickedMoveToFolder(folderName, false, isFolderSelectedAction);
        }
    }

    @Override
    public void onBackFolder(String currentPath, boolean isFolderSelectedAction) {
        // Going back reuses the same presenter entry with the current path and true, so copy and
        // move keep working at the parent level.
        if (isCopyingOnFolderAction){
            presenter.onClickedCopyToFolder(currentPath, true, isFolderSelectedAction);
        } else if (isMovingOnFolderAction) {
            presenter.onClickedMoveToFolder(currentPath, true, isFolderSelectedAction);
        }
    }

    /**
     * Called by the folder dialog once its list is filled, and passes the flag through to the
     * presenter.
     */
    @Override
    public void onPopulatedFolders(boolean isAFolder) {
        presenter.onPopulatedFolders(isAFolder);
    }

    /**
     * Confirms the chosen folder through the presenter. The flags stay set until
     * finishSelectedFolder clears them.
     */
    @Override
    public void onFinishedSelectFolder(boolean isFolderSelectedAction) {
        presenter.onFinishedSelectFolder(isFolderSelectedAction);
    }

    /* ****************************************************************************
     * Add file pages listener
     *******************************************************************************/

    @Override
    public void addConvertedFile(String convertedFilePath) {
        // These add-file callbacks keep the presenter's pending selection for the add-file dialog,
        // adding, removing or checking a path.
        presenter.onAddedPreparedConvertedFileToFolder(convertedFilePath);
    }

    @Override
    public void removeConvertedFile(String convertedFilePath) {
        presenter.onRemovedPreparedConvertedFileToFolder(convertedFilePath);
    }

    /**
     * The dialog uses this to show whether a path is already in the pending selection.
     */
    @Override
    public boolean containsFile(String convertedFilePath) {
        return presenter.onContainsPreparedConverterFileOnFolder(convertedFilePath);
    }

    /**
     * Reported by the add-file dialog after its list is shown, and forwarded to the presenter.
     */
    @Override
    public void onPopulatedConvertedFiles() {
        presenter.onPopulatedConvertedFiles();
    }

    /**
     * Confirms the pending selection through the presenter. Going back from the add-file dialog
     * below does nothing here.
     */
    @Override
    public void onFinishedAddFiles() {
        presenter.onFinishedAddFiles();
    }

    @Override
    public void onPressedBackFromAddFiles() {
    }

    /* ****************************************************************************
     * helper listener methods
     *******************************************************************************/

    private interface CheckActivityNullListener<T> {
        /**
         * Lets setCheckActivityNullListener return a typed result from whichever branch runs. Void
         * callers return null from both branches.
         */
        T runWithActivity(AppCompatActivity activity);
        T runWithoutActivity();
    }

    /**
     * Receives list changes from this view. Its second insert parameter gets addItem's isFolder
     * flag as is.
     */
    public interface ActionsOnAdapterListener{
        void setItems(List<Object> items);
        void insertItem(Object item, boolean shouldUpdate);
        void updateItem(Object item);
        void removeItem(Object item, int position);
        void updateConvertedFileProgress(int percentage, String status);
        void updateConversionFinished();
    }

    /**
     * Set through setFolderToolbarListener and cleared in onDestroy, with one method for the
     * title.
     */
    public interface FolderToolbarListener {
        void setToolbarTitle(String title);
    }

    /**
     * Receives conversion-dialog changes from this view. isConversionDialogOpen decides whether
     * the finish toast appears, and cancelConversion is called when a cancel completes.
     */
    public interface FileConversionListener {
        void showConversionDialog(String outputFormat);
        void updateConversionDialogPercentage(int percentage);
        void updateConversionDialogTextConverting(String text);
        boolean isConversionDialogOpen();
        void updateConversionDialogState(String state);
        void setConversionDialogInputFormat(String inputFormat);
        void setConversionDialogFile(File file);
        void cancelConversion(String message);
    }

    /**
     * Starts each custom dialog in the ZALLARIO style and attaches the ad provider only when one
     * is given and the user is not premium. Because of this check, callers that pass
     * getDialogCustom without checking premium still show no ad to premium users.
     */
    private CustomDialog.Builder initCustomDialogBuilder(CustomDialog.ProvideNativeAdDelegateListener nativeAdDelegateListener){
        CustomDialog.Builder builder = new CustomDialog.Builder(DialogStyle.ZALLARIO);

        if (nativeAdDelegateListener != null) {
            if (!premiumHelper.isUserPremium()) {
                builder.nativeAdDelegateProvider(nativeAdDelegateListener);
            }
        }
        return builder;
    }

}
