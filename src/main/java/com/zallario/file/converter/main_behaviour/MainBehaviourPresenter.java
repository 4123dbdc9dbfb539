/*
 * Presenter for the converter's main screen: it takes user actions from a MainBehaviourView, keeps
 * the shared selection state (current file, current folder, input and output formats, target path
 * of a copy or move) and tells the view what to show next. A new conversion goes
 * onClickAddNewFile, then prepareConversionProcess, then the view's prepareUri, then prepareUri
 * here, which picks a choice sheet; after that selectOutputFormat and selectOutputName build and
 * start a ConversionProcess. The other handlers act on converted files and folders: preview,
 * share, rename, recursive delete, a copy or move dialog walked one folder at a time, and adding
 * existing files to a folder. setMainBehaviourView must run before any handler, and the click
 * handlers that set currentFile or currentFolder must run before the menu actions that read them.
 */
package com.zallario.file.converter.main_behaviour;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.sellevex.premium.PremiumHelper;
import com.jaredrummler.android.processes.AndroidProcesses;
import com.jaredrummler.android.processes.models.AndroidAppProcess;
import com.zallario.file.converter.BasePresenter;
import com.zallario.file.converter.ConvertedFile;
import com.zallario.file.converter.R;
import com.zallario.file.converter.application.App;
import com.zallario.file.converter.config.AppConfigService;
import com.zallario.file.converter.conversion.ConversionProcess;
import com.zallario.file.converter.data.ConfigRepository;
import com.zallario.file.converter.data.ConfigRepositoryFirebase;
import com.zallario.file.converter.home.android.HomeFragment;
import com.zallario.file.converter.util.FileUtil;
import com.zallario.file.converter.util.PrefUtil;
import com.zenvafen.helper.FilesUtil;
import com.zenvafen.helper.Helper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class MainBehaviourPresenter implements BasePresenter {
    private AppCompatActivity activity;
    private MainBehaviourView mainBehaviourView;
    private final Context context;
    /**
     * The file the next menu action works on: set by a file or folder tap and by prepareUri,
     * cleared by onClickAddNewFile and after a successful move of a single file.
     */
    private File currentFile;
    private File currentFolder;
    /**
     * Directory shown in the copy or move dialog; it starts at FileUtil.defaultPath and gains or
     * loses one "/"-separated segment per step.
     */
    private String currentFolderPathToMove;
    /**
     * Paths picked in the add-files dialog; null until onClickedAddNewFiles creates it, so the add
     * and remove helpers below need that call first.
     */
    private List<String> filesSelectedToAddFolder;
    /**
     * Full Uri string of the input, parsed back into a Uri for the PDF page count and used for the
     * suggested output name.
     */
    private String sourceFilePath;
    /**
     * Normalized lowercase input extension, such as "jpg" for "JPEG", written by checkExtension
     * and read by the sheet lookups and the conversion.
     */
    private String selectedInputFormat;
    private ConversionProcess conversionProcess;
    /**
     * File built from only the path part of the prepared Uri; onClickManagePDF uses it when the
     * action does not come from the converted-file menu.
     */
    private File noConverted;
    private String selectedOutputFormat;
    private String selectedOutputName;
    private final PremiumHelper premiumHelper;
    private final FileUtil fileUtil;
    private ArrayList<String> docPaths = new ArrayList<>();
    /**
     * Set to true when the format sheet is shown and to false when a conversion starts.
     */
    private boolean showingSelectFormat;
    private boolean isMovingFileAction;
    private int currentFilePosition;
    /**
     * Destination directory of the current level of a recursive folder copy or move;
     * workWithFolder extends it by one name per sub-folder and trims it back afterwards.
     */
    private String pathVarToMoveFolder;
    /**
     * Cached, date-sorted listing of FileUtil.currentPath, refreshed by populateConvertedFileList
     * and filled lazily by onPopulatedConvertedFiles.
     */
    private List<Object> folderFiles;
    private boolean isConversionInProgress;
    @Inject
    ConfigRepository configRepository;
    @Inject
    ConfigRepositoryFirebase firebaseConfig;


    /**
     * The inject call fills configRepository and firebaseConfig, so firebaseConfig is ready before
     * any ConversionProcess is built.
     */
    public MainBehaviourPresenter(Context context, PremiumHelper premiumHelper, FileUtil fileUtil) {
        this.context = context;
        this.premiumHelper = premiumHelper;
        this.fileUtil = fileUtil;
        App.getInstance().getApplicationComponent().inject(this);
    }
    /**
     * Every handler below reports through this view, so it must be set before the first one runs.
     */
    void setMainBehaviourView(MainBehaviourView mainBehaviourView) {
        this.mainBehaviourView = mainBehaviourView;
    }

    /**
     * The activity is passed to ConversionProcess and to the store-page helper, so it must be set
     * before those paths run.
     */
    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns true whenever the manager reports an active network entry; it does not ask whether
     * that network is connected. A missing ConnectivityManager counts as no network.
     */
    boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = null;
        if (cm != null) {
            networkInfo = cm.getActiveNetworkInfo();
        }

        // if no network is available networkInfo will be null
        if (networkInfo != null) {
            return true;
        }
        return false;
    }

    /**
     * Walks the process list from AndroidProcesses and compares package names without regard to
     * case, stopping at the first match. A process whose package cannot be resolved is logged and
     * skipped, so it never counts as a match.
     */
    boolean isAppRunning(Context context, String packageName) {
        boolean isAppRunning = false;
        List<AndroidAppProcess> processes = AndroidProcesses.getRunningAppProcesses();
        for (AndroidAppProcess process : processes) {
            try {
                PackageInfo info = process.getPackageInfo(context, 0);
                if (info.packageName.equalsIgnoreCase(packageName)) {
                    isAppRunning = true;
                    break;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return isAppRunning;
    }

    void setCurrentFile(File file) {
        currentFile = file;
    }

    void setCurrentFilePosition(int currentFilePosition) {
        this.currentFilePosition = currentFilePosition;
    }

    /**
     * Checks run in a fixed order: network, loaded app config, no conversion in progress, then
     * free storage. Only when all pass does the file picker open. currentFile is cleared before
     * the checks whatever their outcome.
     */
    void onClickAddNewFile() {
        if (isNetworkAvailable()) {
            currentFile = null;
            if (PrefUtil.isAppConfigReady()) {
                if (!isConversionInProgress) {
                    if (isStorageEnough())
                        mainBehaviourView.showFileSelectionList();
                    else
                        mainBehaviourView.showNotEnoughStorage(PrefUtil.getAppConfig().getRequiredStorage());
                } else
                    mainBehaviourView.showConversionInProgress();
            } else {
                // Downloads the config and, on success, calls this method again so all checks
                // rerun with the loaded config; a failed download is reported as a network
                // problem.
                loadAppConfig(new AppConfigService.AppConfigInterface() {
                    @Override
                    public void onSuccess() {
                        onClickAddNewFile();
                    }

                    @Override
                    public void onFailure() {
                        mainBehaviourView.showCheckNetwork();
                    }
                });
            }
        } else {
            mainBehaviourView.showCheckNetwork();
        }
    }

    /**
     * The comparison is strict, so equal values fail: required 500 and available 500 shows the
     * not-enough-storage message.
     */
    private boolean isStorageEnough() {
        long requiredStorage = PrefUtil.getAppConfig().getRequiredStorage();
        long availableStorage = mainBehaviourView.getAvailableStorage();

        return (availableStorage > requiredStorage);
    }

    private void loadAppConfig(AppConfigService.AppConfigInterface appConfigInterface) {
        AppConfigService.getInstance().downloadAppConfig(appConfigInterface);
    }

    /**
     * The extension is the text after the last dot, compared case-sensitively: "a.pdf" gets the
     * PDF menu, while "a.PDF" or a name with no dot falls through to the generic converted-file
     * menu.
     */
    void onClickConvertedFileItem(@NonNull File currentFile) {
        this.currentFile = currentFile;
        if (this.currentFile.exists()) {
            String extension = this.currentFile.getName().substring(this.currentFile.getName().lastIndexOf(".") + 1);
            int choices = R.menu.menu_converted_file;
            if (extension.equals("pdf")) {
                choices = R.menu.menu_converted_pdf;
            } else if (extension.equals("doc") || extension.equals("docx") || extension.equals("txt")) {
                choices = R.menu.menu_converted_doc_text;
            } else if (extension.equals("jpg")) {
                choices = R.menu.menu_converted_jpg;
            } else if (extension.equals("png")) {
                choices = R.menu.menu_converted_png;
            }
            mainBehaviourView.showConvertedFileMenu(choices);
        } else {
            mainBehaviourView.showFileNotFoundMenu();
        }
    }

    void onClickManagePDF(int manageUtility, boolean isConvertedFileMenu) {
        // From the converted-file menu it acts on the tapped file; otherwise it acts on the input
        // file that prepareUri recorded.
        File file = isConvertedFileMenu  ? currentFile : noConverted;
        mainBehaviourView.sharePDFToManagerPDFWithOption(file, manageUtility);
    }

    List<String> getFilesSelectedToAdd() {
        return filesSelectedToAddFolder;
    }

    void setCurrentFolder(File file) {
        currentFolder = file;
    }


    /**
     * Clearing the format makes prepareUri derive it again from the Uri instead of reusing the
     * previous pick.
     */
    void setSelectedInputFormat() {
        selectedInputFormat = null;
    }


    /**
     * For a content Uri the extension is read from the content Uri before FilesUtil.contentToFile
     * replaces uri with the copied file's Uri. On IOException an error is shown and nothing is
     * passed on. Any other Uri goes to the view unchanged.
     */
    void prepareConversionProcess(Uri uri) {
        if(uri.toString().contains("content://")){
            try {
                selectedInputFormat = fileUtil.getFileExtension(uri);
                uri = FilesUtil.contentToFile(uri, context);
            } catch (IOException e) {
                e.printStackTrace();
                mainBehaviourView.showSomethingWentWrong();
                return;
            }
            checkExtension(selectedInputFormat);
            mainBehaviourView.prepareUri(Uri.fromFile(new File(uri.getPath())));
        }else {
            selectedInputFormat = fileUtil.getFileExtension(uri);
            checkExtension(selectedInputFormat);
            mainBehaviourView.prepareUri(uri);
        }
    }

    /**
     * Looks for the input in three places, in order: a parcelable Uri under "SELECTED_DOCS", then
     * the intent's data string, then a string list under the same key. Only the first path of a
     * list is prepared, and the whole list is kept in docPaths.
     */
    void prepareConversionProcess(Intent data) {
        Uri uri = data.getParcelableExtra("SELECTED_DOCS");
        if (uri != null) {
            if(uri.toString().contains("content://")){
                try {
                    selectedInputFormat = fileUtil.getFileExtension(uri);
                    uri = FilesUtil.contentToFile(uri, context);
                } catch (IOException e) {
                    e.printStackTrace();
                    mainBehaviourView.showSomethingWentWrong();
                    return;
                }
                checkExtension(selectedInputFormat);
                mainBehaviourView.prepareUri(Uri.fromFile(new File(uri.getPath())));
            }else {
                selectedInputFormat = fileUtil.getFileExtension(uri);
                checkExtension(selectedInputFormat);
                mainBehaviourView.prepareUri(uri);
            }


        } else {
            // In the data-string and list branches the format is not normalized here; prepareUri
            // does it through checkExtension.
            docPaths = new ArrayList<>();
            String dataString = data.getDataString();

            if (dataString != null) {
                Uri uriStream = Uri.parse(dataString);

                if(dataString.contains("content://")) {
                    try {
                        uriStream = FilesUtil.contentToFile(uriStream, context);
                    } catch (IOException e) {
                        e.printStackTrace();
                        mainBehaviourView.showSomethingWentWrong();
                        return;
                    }
                }
                selectedInputFormat = fileUtil.getFileExtension(uriStream);
                mainBehaviourView.prepareUri(uriStream);
            } else if (data.getStringArrayListExtra("SELECTED_DOCS") != null) {
                docPaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
                // An empty list under "SELECTED_DOCS" throws IndexOutOfBoundsException here.
                String path = docPaths.get(0);
                Uri uriC = Uri.fromFile(new File(path));
                selectedInputFormat = fileUtil.getFileExtension(uriC);
                mainBehaviourView.prepareUri(uriC);

            } else {
                mainBehaviourView.showNotSupportedFormat();
            }
        }
    }

    /**
     * Writes the canonical lowercase form into selectedInputFormat and returns nothing; "JPEG" and
     * "jpg" both become "jpg". A null or unlisted extension leaves selectedInputFormat as it was,
     * so an upper-case "M4A" stays upper-case and falls to the default branch of the
     * case-sensitive switches below.
     */
    private void checkExtension(String extension) {
        if (extension != null) {
            if (extension.equalsIgnoreCase( "doc")) {
                selectedInputFormat  = "doc";;
            } else if (extension.equalsIgnoreCase( "docx")) {
                selectedInputFormat  = "docx";;
            } else if (extension.equalsIgnoreCase( "pdf")) {
                selectedInputFormat  = "pdf";;
            } else if (extension.equalsIgnoreCase( "ppt")) {
                selectedInputFormat  = "ppt";;
            } else if (extension.equalsIgnoreCase("pptx")) {
                selectedInputFormat  = "pptx";;
            } else if (extension.equalsIgnoreCase( "xls")) {
                selectedInputFormat  = "xls";;
            } else if (extension.equalsIgnoreCase( "xlsx")) {
                selectedInputFormat  = "xlsx";;
            } else if (extension.equalsIgnoreCase( "odt")) {
                selectedInputFormat  = "odt";;
            }  else if (extension.equalsIgnoreCase( "rtf")) {
                selectedInputFormat  = "rtf";;
            }  else if (extension.equalsIgnoreCase( "jpeg")||extension.equalsIgnoreCase("jpg")) {
                selectedInputFormat  = "jpg";;
            }  else if (extension.equalsIgnoreCase( "png")) {
                selectedInputFormat  = "png";;
            }  else if (extension.equalsIgnoreCase( "gif")) {
                selectedInputFormat  = "gif";;
            }  else if (extension.equalsIgnoreCase( "bmp")) {
                selectedInputFormat  = "bmp";;
            }  else if (extension.equalsIgnoreCase( "avi")) {
                selectedInputFormat  = "avi";;
            }  else if (extension.equalsIgnoreCase( "flv")) {
                selectedInputFormat  = "flv";;
            }  else if (extension.equalsIgnoreCase( "mp4")) {
                selectedInputFormat  = "mp4";;
            }  else if (extension.equalsIgnoreCase( "mpg")) {
                selectedInputFormat  = "mpg";;
            }  else if (extension.equalsIgnoreCase( "wmv")) {
                selectedInputFormat  = "wmv";;
            }  else if (extension.equalsIgnoreCase( "mp3")) {
                selectedInputFormat  = "mp3";;
            }  else if (extension.equalsIgnoreCase( "mov")) {
                selectedInputFormat  = "mov";;
            }
        }

    }

    /**
     * currentFile is built from the whole Uri string, while noConverted uses only uri.getPath().
     * The format is derived from the Uri only when no earlier step set it, and is then normalized.
     */
    void prepareUri(Uri uri) {
        sourceFilePath = uri.toString();
        currentFile = new File(sourceFilePath);
        noConverted = new File(uri.getPath());

        if(selectedInputFormat == null)
            selectedInputFormat = fileUtil.getFileExtension(uri);

        checkExtension(selectedInputFormat);

        // Only a format that ConvertedFile accepts opens the sheet, and showingSelectFormat marks
        // that a format sheet is open.
        if (ConvertedFile.isFormatValid(selectedInputFormat)) {
            showingSelectFormat = true;
            mainBehaviourView.showConversionChoices(getConversionChoiceSheetId(selectedInputFormat), getConversionChoiceSheetTitle(selectedInputFormat));
        } else {
            mainBehaviourView.showNotSupportedFormat();
        }
    }

    /**
     * Maps a normalized extension to the title of the choice sheet; any other value, including an
     * upper-case one, gets the generic R.string.convert.
     */
    int getConversionChoiceSheetTitle(String format) {
        switch (format) {
             case "doc":
            case "docx":
                return R.string.convert_word_to;
            case "ppt":
            case "pptx":
                return R.string.convert_power_point_to;
            case "xls":
            case "xlsx":
                return R.string.convert_excel_to;
            case "pdf":
                return R.string.convert_pdf_to;
            case "rtf":
                return R.string.convert_rtf_to;
            case "odt":
                return R.string.convert_odt_to;
            case "png":
                return R.string.home_screen_convert_png_to;
            case "jpg":
                return R.string.home_screen_convert_jpg_to;
            case "gif":
                return R.string.convert_gif_to;
            case "bmp":
                return R.string.convert_bmp_to;
            case "avi":
                return R.string.convert_avi_to;
            case "flv":
                return R.string.convert_flv_to;
            case "mp4":
                return R.string.convert_mp4_to;
            case "mpg":
                return R.string.convert_mpg_to;
            case "wmv":
                return R.string.convert_wmv_to;
            case "mp3":
                return R.string.convert_mp3_to;
            case "m4a":
                return R.string.convert_m4a_to;
            case "aac":
                return R.string.convert_aac_to;
            case "ogg":
                return R.string.convert_ogg_to;
            case "wma":
                return R.string.convert_wma_to;
            case "wav":
                return R.string.convert_wav_to;
            case "azw":
                return R.string.convert_azw_to;
            case "azw3":
                return R.string.convert_azw3_to;
            case "epub":
                return R.string.convert_epub_to;
            case "html":
                return R.string.convert_html_to;
            case "flac":
                return R.string.convert_flac_to;
            case "mobi":
                return R.string.convert_mobi_to;
            case "txt":
                return R.string.convert_text_to;
            case "iso":
                return R.string.convert_iso_to;
            case "cbr":
                return R.string.convert_cbr_to;
            case "jar":
                return R.string.convert_jar_to;
            case "7z":
                return R.string.convert_seven_z_to;
            case "rar":
                return R.string.convert_rar_to;
            case "cbz":
                return R.string.convert_cbz_to;
            case "tar":
                return R.string.convert_tar_to;
            case "zip":
                return R.string.convert_zip_to;
            default:
                return R.string.convert;

        }
    }

    /**
     * Returns the menu of output choices for a normalized extension, and 0 for anything unknown,
     * which onClickBackFromSelectFormat treats as unsupported. Word, PDF, RTF, ODT and text inputs
     * get a smaller menu for users without premium.
     */
    int getConversionChoiceSheetId(String format) {
        switch (format) {
             case "doc":
            case "docx":
                if (premiumHelper.isUserPremium())
                    return R.menu.menu_conversion_from_word;
                else
                    return R.menu.menu_conversion_from_word_no_premium;
            case "ppt":
                return R.menu.menu_conversion_from_ppt;
            case "pptx":
                return R.menu.menu_conversion_from_pptx;
            case "xls":
                return R.menu.menu_conversion_from_xls;
            case "xlsx":
                return R.menu.menu_conversion_from_xlsx;
            case "pdf":
                if (premiumHelper.isUserPremium())
                    return R.menu.menu_conversion_from_pdf;
                else {
                    // Without premium, a PDF on a device below API 23 (Build.VERSION_CODES.M) gets
                    // its own reduced menu.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        return R.menu.menu_conversion_from_pdf_no_premium_less_than_5;
                    } else {
                        return R.menu.menu_conversion_from_pdf_no_premium;
                    }
                }

            case "rtf":
                if (premiumHelper.isUserPremium())
                    return R.menu.menu_conversion_from_rtf;
                else
                    return R.menu.menu_conversion_from_rtf_no_premium;
            case "odt":
                if (premiumHelper.isUserPremium())
                    return R.menu.menu_conversion_from_odt;
                else
                    return R.menu.menu_conversion_from_odt_no_premium;
            case "png":
                return R.menu.menu_conversion_from_png;
            case "jpg":
                return R.menu.menu_conversion_from_jpg;
            case "bmp":
                return R.menu.menu_conversion_from_bmp;
            case "gif":
                // HomeFragment.video is consumed here: the flag is reset when read, so only the
                // next GIF lookup gets the video menu. A second lookup of the same GIF, as the
                // back handler does, returns the plain GIF menu.
                if(HomeFragment.video == false)
                    return R.menu.menu_conversion_from_gif;
                else {
                    HomeFragment.video = false;
                    return R.menu.menu_conversion_from_gif_video;
                }
            case "avi":
                return R.menu.menu_conversion_from_avi;
            case "flv":
                return R.menu.menu_conversion_from_flv;
            case "mp4":
                return R.menu.menu_conversion_from_mp4;
            case "mpg":
                return R.menu.menu_conversion_from_mpg;
            case "wmv":
                return R.menu.menu_conversion_from_wmv;
            case "mp3":
                return R.menu.menu_conversion_from_mp3;
            case "m4a":
                return R.menu.menu_conversion_from_m4a;
            case "aac":
                return R.menu.menu_conversion_from_aac;
            case "wma":
                return R.menu.menu_conversion_from_wma;
            case "wav":
                return R.menu.menu_conversion_from_wav;
            case "azw":
                return R.menu.menu_conversion_from_azw;
            case "azw3":
                return R.menu.menu_conversion_from_azw3;
            case "epub":
                return R.menu.menu_conversion_from_epub;
            case "html":
                return R.menu.menu_conversion_from_html;
            case "flac":
                return R.menu.menu_conversion_from_flac;
            case "mobi":
                return R.menu.menu_conversion_from_mobi;
            case "ogg":
                return R.menu.menu_conversion_from_ogg;
            case "txt":
                if (premiumHelper.isUserPremium())
                    return R.menu.menu_conversion_from_text;
                else
                    return R.menu.menu_conversion_from_text_no_premium;
            case "iso":
                return R.menu.menu_conversion_from_iso;
            case "cbr":
                return R.menu.menu_conversion_from_cbr;
            case "jar":
                return R.menu.menu_conversion_from_jar;
            case "7z":
                return R.menu.menu_conversion_from_7z;
            case "rar":
                return R.menu.menu_conversion_from_rar;
            case "cbz":
                return R.menu.menu_conversion_from_cbz;
            case "tar":
                return R.menu.menu_conversion_from_tar;
            case "zip":
                return R.menu.menu_conversion_from_zip;
            default:
                return 0;
        }
    }

    void onClickWord() {
        mainBehaviourView.showWordChoices();
    }

    /**
     * Acts only on PDF input: with no currentFile the stored selectedInputFormat decides, and it
     * must then be non-null; otherwise the tapped file's extension decides. Any other format does
     * nothing, and users without premium see the premium screen.
     */
    void onClickPowerPoint() {
        if (currentFile == null) {
            if (selectedInputFormat.equals("pdf")) {
                if (premiumHelper.isUserPremium())
                    mainBehaviourView.showPowerPointChoices();
                else
                    mainBehaviourView.showPremium();
            }
        } else if (currentFile.getName().substring(currentFile.getName().lastIndexOf(".") + 1).equals("pdf")) {
            if (premiumHelper.isUserPremium())
                mainBehaviourView.showPowerPointChoices();
            else
                mainBehaviourView.showPremium();
        }
    }

    /**
     * Same gate as onClickPowerPoint, opening the Excel choices instead.
     */
    void onClickExcel() {
        if (currentFile == null) {
            if (selectedInputFormat.equals("pdf")) {
                if (premiumHelper.isUserPremium())
                    mainBehaviourView.showExcelChoices();
                else
                    mainBehaviourView.showPremium();
            }
        } else if (currentFile.getName().substring(currentFile.getName().lastIndexOf(".") + 1).equals("pdf")) {
            if (premiumHelper.isUserPremium())
                mainBehaviourView.showExcelChoices();
            else
                mainBehaviourView.showPremium();
        }
    }

    void onClickExcelConversionAdvice() {
        mainBehaviourView.showExcelConversionAdvice();
    }

    void onClickPowerPointConversionAdvice() {
        mainBehaviourView.showPowerPointConversionAdvice();
    }

    void onClickAdviceWithoutPremium() {
        mainBehaviourView.showPremium();
    }

    /**
     * With no currentFile the sheet is rebuilt from selectedInputFormat with no validity check.
     * Otherwise the tapped file's extension picks the sheet, and it is shown only if that id is
     * non-zero and the stored input format is valid.
     */
    void onClickBackFromSelectFormat() {
        if (currentFile == null) {
            mainBehaviourView.showConversionChoices(getConversionChoiceSheetId(selectedInputFormat), getConversionChoiceSheetTitle(selectedInputFormat));
        } else {
            String format = currentFile.getName().substring(currentFile.getName().lastIndexOf(".") + 1);
            int id = getConversionChoiceSheetId(format);
            if (id != 0 && ConvertedFile.isFormatValid(selectedInputFormat)) {
                mainBehaviourView.showConversionChoices(id, getConversionChoiceSheetTitle(format));
            } else {
                mainBehaviourView.showNotSupportedFormat();
            }
        }
    }

    /**
     * Image output from a PDF is allowed only for a single page: a 3-page file shows the
     * not-supported message for the chosen image format.
     */
    void selectImageOutput(String format) {
        int pages = mainBehaviourView.getPDFPageCount(Uri.parse(sourceFilePath));
        if (pages == 1) {
            selectOutputFormat(format);
        } else {
            mainBehaviourView.showNotSupportPDFToImage(format);
        }
    }

    /**
     * Suggests the input file name with "." plus the format removed: "report.pdf" with format
     * "pdf" gives "report". The replace is case-sensitive, so "report.PDF" keeps its extension in
     * the suggestion.
     */
    void selectOutputFormat(String format) {
        selectedOutputFormat = format;
        mainBehaviourView.showEnterName(MainBehaviourImpl.DIALOG_ENTER_NAME_REQUEST, new File(sourceFilePath).getName().replace("." + selectedInputFormat, ""));
    }

    /**
     * Runs only while a free conversion is left or the user is premium. currentFolder must be set,
     * because its path is the output location. Each call replaces conversionProcess, so
     * cancelProgress reaches only the newest process.
     */
    void selectOutputName(String name) {
        if (PrefUtil.isFreeConversionAvailable(context) || premiumHelper.isUserPremium()) {
            showingSelectFormat = false;
            selectedOutputName = name;
            conversionProcess = new ConversionProcess(activity, mainBehaviourView, currentFile , currentFolder.getAbsolutePath(), selectedInputFormat,selectedOutputFormat, selectedOutputName, premiumHelper.isUserPremium(), firebaseConfig);
            // The advertisement step is started before the conversion itself.
            conversionProcess.processAdvertisementBeforeStartConversion();
            conversionProcess.startConversion();
        } else {
            mainBehaviourView.showConversionLimit();
        }
    }

    /**
     * PDF, video and audio files get dedicated previews, with MP4 apart from the other video
     * types. Every other file goes out through a FileProvider Uri whose authority is the package
     * name plus ".provider", with a MIME type looked up from the extension, which is null for an
     * extension the platform map does not know.
     */
    void onClickPreviewConvertedFile() {
        if (currentFile.exists()) {
            Uri data = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", currentFile);
            String mimeType = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(currentFile.getName().substring(currentFile.getName().lastIndexOf(".") + 1));

            switch (currentFile.getName().substring(currentFile.getName().lastIndexOf(".") + 1)) {
                case "pdf":
                    mainBehaviourView.showPDFPreview(currentFile.getAbsolutePath());
                    break;
                case "avi":
                case "mpg":
                case "wmv":
                case "flv":
                    mainBehaviourView.showVideoPreviewWMV(currentFile);
                    break;
                case "mp4":
                    mainBehaviourView.showVideoPreviewMP4(currentFile);
                    break;
                case "mp3":
                case "m4a":
                case "ogg":
                case "wav":
                case "flac":
                case "aac":
                    mainBehaviourView.showMusicPreview(currentFile);
                    break;
                default:
                    mainBehaviourView.showPreviewConvertedFile(data, mimeType, currentFile.getName().substring(currentFile.getName().lastIndexOf(".") + 1));
            }
        } else
            mainBehaviourView.showFileNotFound();
    }

    /**
     * Feeds a converted file back in as new input; selectedInputFormat is reused if still set,
     * otherwise derived from the file.
     */
    void onClickConvertConvertedFile() {
        prepareUri(Uri.fromFile(currentFile));
    }

    /**
     * Below API 23 a plain file Uri is shared; from API 23 on a FileProvider Uri is used, with the
     * application package name plus ".provider" as authority.
     */
    void onClickShareConvertedFile(Context context) {
        Uri uri;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            uri = Uri.fromFile(currentFile);
        else
            uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", currentFile);
        String mimeType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(currentFile.getName().substring(currentFile.getName().lastIndexOf(".") + 1));
        mainBehaviourView.showShareConvertedFile(uri, mimeType);
    }

    void onClickedRenameConvertedFile() {
        mainBehaviourView.showEnterName(MainBehaviourImpl.DIALOG_RENAME_FILE_REQUEST, currentFile.getName());
    }

    void onClickDeleteConvertedFile() {
        mainBehaviourView.showDelete(currentFile.getName(), false);
    }

    /**
     * Opens a fixed companion package when it is installed, passing the file path parsed as a Uri
     * in EXTRA_STREAM after granting it read access; otherwise opens that package's store page.
     * FLAG_ACTIVITY_NEW_TASK lets startActivity run from a non-activity context.
     */
    void onClickEditPDFConvertedFile() {
        if (Helper.isAppInstalled(context, "com.zallario.pdf.editor.reader")) {
            Uri uri = Uri.parse(currentFile.getAbsolutePath());
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.zallario.pdf.editor.reader");
            launchIntent.setType("application/pdf");
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            launchIntent.putExtra(Intent.EXTRA_STREAM, uri);
            Helper.grantPermissionForIntent(context, launchIntent, uri);
            context.startActivity(launchIntent);
        } else
            Helper.showPlayStoreForApp(activity, "com.zallario.pdf.editor.reader");
    }

    void onClickTranslateConvertedFile() {
        mainBehaviourView.sharePDFToCameraTranslator(currentFile);
    }

    /**
     * An empty folderName opens the dialog at FileUtil.defaultPath. A name moves one level down,
     * or one level up when isBackPath is true: "/s/T" with "A" becomes "/s/T/A", and going back
     * from there gives "/s/T". Only the first opening checks whether any target folder exists at
     * all.
     */
    void onClickedCopyToFolder(String folderName, boolean isBackPath, boolean isAFolder) {
        if (folderName.equals("")) {
            // A copy never deletes the source, even after a move whose folder dialog was cancelled.
            isMovingFileAction = false;
            currentFolderPathToMove = FileUtil.defaultPath;
        } else {
            if (!isBackPath)
                currentFolderPathToMove = currentFolderPathToMove.concat("/").concat(folderName);
            else
                currentFolderPathToMove = currentFolderPathToMove.substring(0, currentFolderPathToMove.lastIndexOf("/"));
        }

        List<File> folders = getAvailableFolders(currentFolderPathToMove, isAFolder);

        if (folderName.equals("")) {
            if (!folders.isEmpty()) {
                mainBehaviourView.showSelectFolder(currentFile, isAFolder);
            } else {
                // For a folder the message names currentFolder, for a file it names currentFile.
                mainBehaviourView.showConvertedFileExistsInAllFolder(isAFolder ? currentFolder.getName() : currentFile.getName());
            }
        } else {
            mainBehaviourView.showSelectFolder(currentFile, isAFolder);
        }
    }

    /**
     * Walks the same dialog as onClickedCopyToFolder; only the flag set on the first opening
     * differs.
     */
    void onClickedMoveToFolder(String folderName, boolean isBackPath, boolean isAFolder) {
        if (folderName.equals("")) {
            // Marks the flow as a move; the flag is cleared in onFinishedSelectFolder and when a
            // copy flow starts.
            isMovingFileAction = true;
            currentFolderPathToMove = FileUtil.defaultPath;
        } else {
            if (!isBackPath)
                currentFolderPathToMove = currentFolderPathToMove.concat("/").concat(folderName);
            else
                currentFolderPathToMove = currentFolderPathToMove.substring(0, currentFolderPathToMove.lastIndexOf("/"));
        }

        List<File> folders = getAvailableFolders(currentFolderPathToMove, isAFolder);

        if (folderName.equals("")) {
            if (!folders.isEmpty()) {
                mainBehaviourView.showSelectFolder(currentFile, isAFolder);
            } else {
                mainBehaviourView.showConvertedFileExistsInAllFolder(isAFolder ? currentFolder.getName() : currentFile.getName());
            }
        } else {
            mainBehaviourView.showSelectFolder(currentFile, isAFolder);
        }
    }

    void onClickedRename() {
        if (currentFile != null) {
            mainBehaviourView.showEnterName(MainBehaviourImpl.DIALOG_RENAME_FILE_REQUEST, currentFile.getName());
        }
    }

    /**
     * The clash check and the rename both use FileUtil.currentPath, not the file's own parent:
     * renaming "a.pdf" to "b" checks currentPath + "/b.pdf". After the rename the whole list is
     * loaded again.
     */
    void onRenamed(String name) {
        if (currentFile != null) {
            // renameFile appends the extension as given, so it carries its dot.
            String extension = "." + FileUtil.getExtension(currentFile);
            if (!new File(FileUtil.currentPath + "/" + name + extension).exists()) {
                fileUtil.renameFile(currentFile, name, FileUtil.currentPath, extension);
                mainBehaviourView.updateItem(currentFile);
                populateConvertedFileList();
            } else {
                mainBehaviourView.showNameIsTaken(name);
            }
        }
    }

    /**
     * Deletes a folder recursively, or a single file when isAFolder is false. A null path
     * starts from currentFolder. Children go first because File.delete fails on a non-empty
     * directory.
     */
    void onClickedDelete(String path, boolean isAFolder) {
        List<File> tempDocs;
        if (isAFolder) {
            if (path == null ) {
                if (currentFolder == null) {
                    Timber.e(new Exception("MainBehaviourPresenter.currentFolder es nulo"),
                            "Error al eliminar un directorio");
                    return;
                }

                File[] fileList = currentFolder.listFiles();
                if (fileList != null) {
                    tempDocs = Arrays.asList(fileList);
                } else {
                    tempDocs = Collections.emptyList();
                    Timber.e(new Exception("MainBehaviourPresenter.currentFolder.listFiles('"
                             + currentFolder.getAbsolutePath()
                            +"') devuelve null (no es un directorio o IOException)"));
                }

            } else {
                // listFiles returns null when the path is not a readable directory, and
                // Arrays.asList then throws.
                tempDocs = Arrays.asList(new File(path).listFiles());
            }

            for (File file : tempDocs) {
                // Sub-folders are emptied by recursion before their own delete.
                if (file.isDirectory())
                    onClickedDelete(file.getAbsolutePath(), true);
                file.delete();
            }

            // A sub-folder is only emptied here; the loop of its parent's call deletes it.
            if (path != null) return;

            // A folder row is removed with position -1.
            mainBehaviourView.removeItem(currentFolder, -1);

            String before = currentFolder.getAbsolutePath();
            currentFolder.delete();
            // After the delete, currentFolder points at the parent, so "/s/Docs/A" becomes
            // "/s/Docs".
            currentFolder = new File(before.substring(0, before.lastIndexOf("/")));
        } else {
            currentFile.delete();
            // The row position is the one of the last file tap, so it is used only for a file.
            mainBehaviourView.removeItem(currentFile, currentFilePosition);
        }

        // The toast names a folder or a file to match the kind of delete.
        mainBehaviourView.showToastMessage(isAFolder ? context.getResources().getString(R.string.folder_deleted) : context.getResources().getString(R.string.file_deleted_from_folder));
    }

    /**
     * currentFile is set to the folder too, so the copy and move dialogs, which compare against
     * currentFile, work on the folder.
     */
    void onClickedFolder(@NonNull File file) {
        setCurrentFolder(file);
        currentFile = file;
        mainBehaviourView.showFolderMenu();
    }

    /**
     * The new folder goes under FileUtil.currentPath; an existing name is refused, and mkdirs also
     * creates any missing parents.
     */
    void onFinishedCreateFolder(String folderName) {
        File file = new File(FileUtil.currentPath + "/" + folderName);
        if (file.exists()) {
            mainBehaviourView.showNameIsTaken(folderName);
        } else {
            file.mkdirs();
            mainBehaviourView.addItem(file, false);
        }
    }

    /**
     * The finish button is off when the shown directory already holds an entry with currentFile's
     * name, matched by name alone through containsFile. listFiles returning null for that path
     * makes Arrays.asList throw.
     */
    void onPopulatedFolders(boolean isAFolder) {
        List<File> folders = getAvailableFolders(currentFolderPathToMove, isAFolder);
        List<File> filesInFolder = Arrays.asList(new File(currentFolderPathToMove).listFiles());
        mainBehaviourView.enableSelectFolderFinishButton(!containsFile(filesInFolder, currentFile));
        mainBehaviourView.populateFolder(currentFolderPathToMove, folders);
    }

    /**
     * Here the clash check uses File.equals, which compares paths, not names as onPopulatedFolders
     * does. Whatever the outcome, the move flag is cleared at the end, so the next dialog starts
     * as a copy unless a move handler sets it again.
     */
    void onFinishedSelectFolder(boolean isAFolder) {
        mainBehaviourView.finishSelectedFolder();

        // listFiles returning null for the target path makes Arrays.asList throw on the next line.
        File[] fileList = new File(currentFolderPathToMove).listFiles();

        boolean contains = Arrays.asList(fileList).contains(currentFile);
        if (!contains) {
            if (!isAFolder) {
                workWithFile();
                mainBehaviourView.showToastMessage(isMovingFileAction ? context.getResources().getString(R.string.file_moved) : context.getResources().getString(R.string.file_copied));
            } else {
                // A null path makes workWithFolder start from currentFolder and set its own
                // destination.
                workWithFolder(null);
                getItems();
                mainBehaviourView.showToastMessage(isMovingFileAction ? context.getResources().getString(R.string.folder_moved) : context.getResources().getString(R.string.folder_copied));
            }
        } else {
            mainBehaviourView.showFileExistsOnPathDialog(currentFile.getName(), currentFolderPathToMove.substring(currentFolderPathToMove.lastIndexOf("/") + 1));
        }

        isMovingFileAction = false;
    }

    private void workWithFile() {
        // The copy happens first; the original is deleted only for a move whose copy succeeded,
        // and currentFile is cleared only if that delete succeeded.
        boolean copied = fileUtil.addFileToFolder(currentFile, currentFolderPathToMove);

        if (isMovingFileAction && copied) {
            if (currentFile.delete()) {
                currentFile = null;
            }
        }

        // Reloads the list of FileUtil.currentPath so a moved file disappears and a copy shows up.
        getItems();
    }

    // Copies (or moves) the folder recursively; a null path starts from currentFolder
    private void workWithFolder(String path) {
        List<File> tempDocs;
        File folderToMove;

        // Only the top call sets the destination, to the target path plus the folder's name;
        // recursive calls reuse the shared field. Example: currentFolder "/s/A" and target "/s/T"
        // give "/s/T/A".
        if (path == null) {
            folderToMove = currentFolder;
            pathVarToMoveFolder = currentFolderPathToMove;
            pathVarToMoveFolder = pathVarToMoveFolder + "/" + folderToMove.getName();
        } else {
            folderToMove = new File(path);
        }

        File newDir = new File(pathVarToMoveFolder);

        if (!newDir.exists()){
            newDir.mkdirs();
        }

        // listFiles returning null for a path that is not a readable directory makes Arrays.asList
        // throw.
        tempDocs = Arrays.asList(folderToMove.listFiles());

        for (File file : tempDocs) {
            // Sub-folders are recursed into. Everything else is copied as a file.
            boolean copied = true;
            if (file.isDirectory()) {
                // With sub-folder "B" the path grows to "/s/T/A/B" for the recursive call and is
                // trimmed back to "/s/T/A" afterwards, so the later entries of this level land in
                // the right place.
                pathVarToMoveFolder = pathVarToMoveFolder + "/" + file.getName();
                File newHomeDir = new File(pathVarToMoveFolder);

                if (!newHomeDir.exists()){
                    newHomeDir.mkdirs();
                }
                workWithFolder(file.getAbsolutePath());
                pathVarToMoveFolder = pathVarToMoveFolder.substring(0, pathVarToMoveFolder.lastIndexOf("/"));

            } else
                copied = fileUtil.addFileToFolder(file, pathVarToMoveFolder);

            // When moving, each entry is deleted right after it is copied, so the source folder is
            // empty by the time it is deleted below. A file whose copy failed stays.
            if (isMovingFileAction && copied)
                file.delete();
        }

        // File.delete fails on a non-empty directory, so a source folder that still holds a file
        // whose copy failed stays in place.
        if (isMovingFileAction)
            folderToMove.delete();
    }

    /**
     * Loads the same sorted listing as populateConvertedFileList but does not store it in
     * folderFiles.
     */
    void getItems() {
        mainBehaviourView.setItems(fileUtil.compareLastModifiedFile(fileUtil.showAllDocuments(false, false, FileUtil.currentPath)));
    }

    /**
     * Matches by name only, so "/x/a.pdf" and "/y/a.pdf" count as the same file.
     */
    private boolean containsFile(List<File> list, File file) {
        for (File listFile : list) {
            if (listFile.getName().equals(file.getName())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Every entry returned by showAllDocuments is cast to File, so any other type would throw. For
     * a folder move, names containing a dot and currentFolder itself are left out; for a file,
     * every entry is kept.
     */
    private List<File> getAvailableFolders(String path, boolean isAFolder) {
        List<Object> filesPath = fileUtil.showAllDocuments(false, true, path);
        List<File> folders = new ArrayList<>();

        for (Object object : filesPath) {
            File file = (File) object;

            if (isAFolder && (file.getName().contains(".") || file.equals(currentFolder)))
                continue;

            folders.add(file);
        }

        return folders;
    }

    void onFinishedRenameFolder(String folderName) {
        // The parent path is everything before the last "/", and a null extension is passed for a
        // folder; the list is loaded again afterwards.
        fileUtil.renameFile(currentFolder, folderName, currentFolder.getAbsolutePath().substring(0, currentFolder.getAbsolutePath().lastIndexOf("/")), null);
        populateConvertedFileList();
    }

    void populateConvertedFileList() {
        folderFiles = fileUtil.compareLastModifiedFile(fileUtil.showAllDocuments(false, false, FileUtil.currentPath));
        mainBehaviourView.setItems(folderFiles);
    }

    /**
     * Setting the static FileUtil.currentPath makes the later listings and renames work inside the
     * opened folder.
     */
    void onClickedOpenFolder() {
        FileUtil.currentPath = currentFolder.getAbsolutePath();
        mainBehaviourView.openFolderSingleActivity(currentFolder.getAbsolutePath());
    }

    /**
     * Starts a fresh selection, then lists candidate files from currentFolder's parent directory;
     * an empty result shows the no-converted-files message instead of the dialog.
     */
    void onClickedAddNewFiles() {
        filesSelectedToAddFolder = new ArrayList<>();
        List<Object> files = fileUtil.showAllDocuments(true, false, currentFolder.getAbsolutePath().substring(0, currentFolder.getAbsolutePath().lastIndexOf("/")));

        if (!files.isEmpty()) {
            mainBehaviourView.showAddNewFile(currentFolder.getName());
        } else {
            mainBehaviourView.showNoConvertedFiles();
        }
    }

    void onClickedRenameFolder() {
        mainBehaviourView.showEnterName(MainBehaviourImpl.DIALOG_RENAME_FOLDER_REQUEST, currentFolder.getName());
    }

    void onClickedDeleteFolder() {
        mainBehaviourView.showDelete(currentFolder.getName(), true);
    }

    /**
     * Requires the list created by onClickedAddNewFiles.
     */
    void addFileSelected(String file) {
        filesSelectedToAddFolder.add(file);
    }

    /**
     * Removes the first equal path; a path that is not there leaves the list unchanged.
     */
    void removeFileSelected(String file) {
        filesSelectedToAddFolder.remove(file);
    }

    boolean isConversionInProgress() {
        return this.isConversionInProgress;
    }

    /**
     * onClickAddNewFile reads this flag to refuse a new pick while a conversion runs.
     */
    void setConversionProgress(boolean isInProgress) {
        this.isConversionInProgress = isInProgress;
    }

    void cancelProgress() {
        // Only the most recently started process is cancelled, and nothing happens if none was
        // started.
        if(conversionProcess != null)
            conversionProcess.setProcessCanceled();
    }

    void onAddedPreparedConvertedFileToFolder(String path) {
        addFileSelected(path);
        mainBehaviourView.enableAddFileFinishButton(true);
    }

    void onRemovedPreparedConvertedFileToFolder(String path) {
        removeFileSelected(path);
        // The finish button stays enabled only while at least one path is selected.
        mainBehaviourView.enableAddFileFinishButton(!getFilesSelectedToAdd().isEmpty());
    }

    boolean onContainsPreparedConverterFileOnFolder(String path) {
        return getFilesSelectedToAdd().contains(path);
    }

    void onPopulatedConvertedFiles() {
        if (folderFiles == null) {
            folderFiles = fileUtil.compareLastModifiedFile(fileUtil.showAllDocuments(false, false, FileUtil.currentPath));
        }

        // Candidates come from the parent of currentFolder, the same directory
        // onClickedAddNewFiles checked.
        List<Object> availableFilesToAdd = fileUtil.showAllDocuments(true, false, currentFolder.getAbsolutePath().substring(0, currentFolder.getAbsolutePath().lastIndexOf("/")));

        // The entries of currentFolder itself, as plain Files: folderFiles holds the ConvertedFile
        // rows of the listed directory, which neither pass the File test nor sit in currentFolder.
        for (Object object : fileUtil.showAllDocuments(false, false, currentFolder.getAbsolutePath())) {
            if (object instanceof File) {
                File filePath = (File) object;

                if (currentFolder.listFiles() != null) {
                    List<File> fileList = Arrays.asList(currentFolder.listFiles());

                    // An entry whose name has a dot is skipped when it is not among
                    // currentFolder's own entries.
                    if (filePath.getName().contains(".") && !fileList.contains(filePath))
                        continue;

                    // A name already in currentFolder is removed from the candidates by rebuilding
                    // its path in the parent: "x.pdf" inside "/s/A" removes "/s/x.pdf", so a file
                    // already added is not offered again.
                    availableFilesToAdd.remove(new File(currentFolder.getAbsolutePath().substring(0, currentFolder.getAbsolutePath().lastIndexOf("/") + 1).concat(filePath.getAbsolutePath().substring(filePath.getAbsolutePath().lastIndexOf("/") + 1))));
                }
            }
        }

        mainBehaviourView.populateConvertedFiles(availableFilesToAdd);
    }

    void onFinishedAddFiles() {
        // Adds every selected path to currentFolder, then asks the view to reload that folder's
        // files.
        fileUtil.addFilesToFolder(getFilesSelectedToAdd(), currentFolder);
        mainBehaviourView.populateFolderFiles();
        mainBehaviourView.showToastMessage(context.getResources().getString(R.string.files_added));
    }

    @Override
    public void start() {

    }
}
