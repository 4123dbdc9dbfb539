/*
 * Drives one file conversion through one of two remote services and reports each stage to the
 * view. startConversion opens the chosen file as a stream and picks a chain by output format: the
 * ZamzarService chain or the CloudConvertService chain. Each chain loads the app configuration if
 * needed, shows the dialog, uploads, waits 3.5 seconds via Handler before polling progress,
 * downloads, and ends in onFinishDownloadFile, which writes the result under downloadPath. The
 * stream, the process URL and the current file live in fields shared across the asynchronous
 * callbacks, so startConversion must run before any later step. Every failure callback funnels
 * into onErrorConversion.
 */
package com.zallario.file.converter;

import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.zallario.file.converter.config.AppConfigService;
import com.zallario.file.converter.main_behaviour.MainBehaviourView;
import com.zallario.file.converter.service.CloudConvertService;
import com.zallario.file.converter.service.ZamzarService;
import com.zallario.file.converter.util.FileUtil;
import com.zallario.file.converter.util.PrefUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ConversionProcess {

    private AppCompatActivity activity;
    private CloudConvertService cloudConvertService;
    private MainBehaviourView mainBehaviourView;
    /**
     * The source file given at construction and handed down the CloudConvertService upload chain;
     * onFinishDownloadFile replaces it with the written output file.
     */
    private File currentFile;
    private String downloadPath;
    private String selectedInputFormat;
    private String selectedOutputFormat;
    private FileUtil fileUtil;
    private String selectedOutputName;
    /**
     * URL from the response that creates the CloudConvertService process; the upload and every
     * progress poll use this field rather than the url arguments passed between methods.
     */
    private String fileProcessUrl;
    private ZamzarService zamzarService;
    /**
     * Opened in startConversion and read later by whichever service chain runs, so that method
     * must be called first on each instance.
     */
    private InputStream inputStream;
    /**
     * Selects which service setProcessCanceled sends the cancel to.
     */
    private boolean isCloudConvert;
    /**
     * When true, processAdvertisementBeforeStartConversion does nothing.
     */
    private boolean isPremium;

    /**
     * Only stores its arguments; the stream, the process URL and the service flag stay unset until
     * startConversion runs.
     */
    public ConversionProcess(
            AppCompatActivity activity,
            CloudConvertService cloudConvertService,
            ZamzarService zamzarService,
            MainBehaviourView mainBehaviourView,
            File currentFile,
            String downloadPath,
            String selectedInputFormat,
            String selectedOutputFormat,
            FileUtil fileUtil,
            String selectedOutputName,
            boolean isPremium
    ) {
        this.activity = activity;
        this.cloudConvertService = cloudConvertService;
        this.zamzarService = zamzarService;
        this.mainBehaviourView = mainBehaviourView;
        this.downloadPath = downloadPath;
        this.currentFile = currentFile;
        this.selectedInputFormat = selectedInputFormat;
        this.selectedOutputFormat = selectedOutputFormat;
        this.fileUtil = fileUtil;
        this.selectedOutputName = selectedOutputName;
        this.isPremium = isPremium;
    }

    public void startConversion(File file) {
        //prepara file per l'upload
        try {
            // The File's path string is parsed back into a Uri for the content resolver; if it
            // cannot be opened, FileNotFoundException sends the view to showFileNotFound and no
            // service starts.
            inputStream = activity.getContentResolver().openInputStream(Uri.parse(file.getPath()));
            // Spreadsheet and presentation outputs (xls, xlsx, ppt, pptx) go to ZamzarService and
            // every other format to CloudConvertService, so pdf takes the else branch. The match
            // is case-sensitive, so XLSX also goes to CloudConvertService.
            if (selectedOutputFormat.equals("xls") || selectedOutputFormat.equals("xlsx") || selectedOutputFormat.equals("ppt") || selectedOutputFormat.equals("pptx")) {
                zamzarStartConversionProcess(file);
                // The flag is set only after the service call returns. If opening the stream
                // throws, no service starts, the view shows the error, and the flag keeps its
                // previous value (false on a new instance).
                isCloudConvert = false;
            } else {
                createCloudConvertProcess(file);
                isCloudConvert = true;
            }
        } catch (FileNotFoundException fnfe) {
            fnfe.printStackTrace();
            if (mainBehaviourView != null) mainBehaviourView.showFileNotFound();
        } catch (SecurityException sc) {
            sc.printStackTrace();
            if (mainBehaviourView != null) mainBehaviourView.showSomethingWentWrong();
        }
    }

    /**
     * Offers premium only when the stored conversion use count is exactly 1 or 3, then logs the ad
     * count and increments it.
     */
    public void processAdvertisementBeforeStartConversion() {
        if (!isPremium) {
            int conversionUseCount = PrefUtil.getConversionUseCount(activity);
            int advertisementCount = PrefUtil.getAdsCount();
            if (conversionUseCount == 1 || conversionUseCount == 3) {
                if (mainBehaviourView != null) mainBehaviourView.showPremium();
            }
            Log.d("adsCount", (advertisementCount + ""));
            PrefUtil.increaseAdsCount();
        }
    }

    /**
     * With isDeleted the item is cancelled with an empty message and the dialog keeps its state;
     * otherwise the error text is passed on, the dialog is marked STATUS ERROR and its text is set
     * to the conversion_error string.
     */
    public void onErrorConversion(String error, boolean isDeleted) {
        if (mainBehaviourView != null) {
            if (isDeleted) {
                mainBehaviourView.conversionCanceled("");
            } else {
                mainBehaviourView.conversionCanceled(error);
                mainBehaviourView.setConversionDialogState("STATUS ERROR");
                mainBehaviourView.setConversionDialogTextConverting(activity.getResources().getString(R.string.conversion_error));
            }
        }
    }


    public void createCloudConvertProcess(File file) {
        // Without a ready app configuration, it is downloaded first and this method is re-entered
        // on success, so the API key below is read from a loaded configuration; a failed download
        // only shows a generic error.
        if (!PrefUtil.isAppConfigReady()) {
            AppConfigService.getInstance().downloadAppConfig(new AppConfigService.AppConfigInterface() {
                @Override
                public void onSuccess() {
                    createCloudConvertProcess(file);
                }

                @Override
                public void onFailure() {
                    if (mainBehaviourView != null)
                        mainBehaviourView.showSomethingWentWrong();
                }
            });
        } else {
            String cloudConvertAPIKey = PrefUtil.getAppConfig().getKeys().getCloudConvertKey();

            if (mainBehaviourView != null) {
                mainBehaviourView.showDialog(selectedOutputFormat);
                mainBehaviourView.setConversionDialogInputFormat(selectedInputFormat);
                // The list item names the future output rather than the source: for downloadPath
                // /sdcard/Download, name report and format pdf it is /sdcard/Download/report.pdf.
                mainBehaviourView.addItem(new ConvertedFile(
                        new File(downloadPath + "/" + selectedOutputName + "." + selectedOutputFormat),
                        "STATUS ON UPLOADING",
                        activity.getResources().getString(R.string.converted_file_state_uploading)
                ), true);
            }
            cloudConvertService.createConversionProcess(cloudConvertAPIKey, selectedInputFormat, selectedOutputFormat, new CloudConvertService.CreateConversionCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    try {
                        // If the response lacks url, the exception is only printed and
                        // fileProcessUrl keeps its previous value (null on a new instance), while
                        // the upload still goes ahead.
                        fileProcessUrl = response.getString("url");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    prepareUploadingFile(file);
                    // The use count grows once the remote process exists, before any upload or
                    // conversion has finished.
                    PrefUtil.addConversionUseCount(activity);
                }

                @Override
                public void onFailure(String error, boolean isDeleted) {
                    onErrorConversion(error, isDeleted);
                }
            });
        }
    }

    public void prepareUploadingFile(File file) {
        if (mainBehaviourView != null)
            mainBehaviourView.setConversionDialogTextConverting(activity.getResources().getString(R.string.uploading));

        // The name comes from the last path segment and, if that still holds slashes, from the
        // part after the last one.
        Uri contentUri = Uri.parse(file.getAbsolutePath());
        String fileName = contentUri.getLastPathSegment();
        String [] split = fileName.split("/");
        String originalFileName = split[split.length -1];

        // With no dot, lastIndexOf returns -1, so the whole name becomes checkExtension. With
        // input format png: photo.png stays, photo.jpg becomes photo.jpg.png and photo becomes
        // photo.png. Only a name ending in a dot, such as photo., gives an empty extension and
        // becomes photo..png. The check is case-sensitive, so photo.PNG becomes photo.PNG.png.
        String checkExtension = originalFileName.substring(originalFileName.lastIndexOf(".")+1);
        Log.d("checkExtension", checkExtension);
        if(!checkExtension.equals("")){
            Timber.d("checkExtension %s", checkExtension);
            if (!checkExtension.equals(selectedInputFormat)){
                originalFileName = originalFileName + "." + selectedInputFormat;
            }
        } else {
            originalFileName = originalFileName + "." + selectedInputFormat;
        }

        // Reads the stream opened in startConversion; the callback's originalFileName shadows the
        // local one and is the name the service reports back.
        cloudConvertService.prepareUploadFile(inputStream, originalFileName, new CloudConvertService.PrepareUploadingFileCallback() {
            @Override
            public void onSuccess(String originalFileName, File fileToUpload) {
                // Passes the currentFile field, not this method's file argument, down the chain.
                startCloudConvertUploading(currentFile, fileToUpload, originalFileName);
            }

            @Override
            public void onFailure(String error, boolean isDeleted) {
                onErrorConversion(error, isDeleted);
            }
        });
    }

    public void startCloudConvertUploading(File currentFile, File fileToUpload, String originalFileName) {
        cloudConvertService.createUploadProcess(selectedOutputFormat, fileToUpload, fileProcessUrl, originalFileName, new CloudConvertService.UploadFileCallback() {
            @Override
            public void onCreateUploadProcess(String url) {
                // Stores the upload URL on the service itself; this class keeps no copy of it.
                cloudConvertService.setUrl(url);
            }

            @Override
            public void onUpload(int percentage) {
                if (mainBehaviourView != null) {
                    mainBehaviourView.setConversionDialogPercentage(percentage);
                    mainBehaviourView.updateConvertedFileProgress(percentage, "STATUS ON UPLOADING");
                }
            }

            @Override
            public void onFinishUpload() {
                // The url given here is empty; polling reads fileProcessUrl instead.
                startCloudConvertProcess(currentFile, "");
            }

            @Override
            public void onFailure(String error, boolean isDeleted) {
                onErrorConversion(error, isDeleted);
            }
        });
    }

    public void startCloudConvertProcess(File file, String url) {
        if (mainBehaviourView != null) {
            mainBehaviourView.setConversionDialogTextConverting(activity.getResources().getString(R.string.converted_file_state_converting));
            mainBehaviourView.updateConvertedFileProgress(0, "STATUS ON CONVERTING");
        }
        // A Handler built without a Looper argument posts to the calling thread's Looper, so this
        // must run on a thread that has one, such as the main thread, or the constructor throws.
        Handler handler = new Handler();
        // The first progress poll waits 3500 ms after the upload finishes.
        handler.postDelayed(() -> updateCloudConvertProgress(file, url), 3500);
    }

    public void updateCloudConvertProgress(File file, String url) {
        // Each call makes one request against fileProcessUrl; the url argument is only carried
        // forward to the next poll.
        cloudConvertService.updateConversionProgress(fileProcessUrl, new CloudConvertService.ConvertFileCallback() {
            @Override
            public void onConversion(int percentage) {
                if (mainBehaviourView != null) {
                    mainBehaviourView.setConversionDialogPercentage(percentage);
                    mainBehaviourView.updateConvertedFileProgress(percentage, "STATUS ON CONVERTING");
                }
            }

            @Override
            public void onUpdateProgress(JSONObject response) {
                Log.d("updateConversion", response.toString());
                try {
                    // Any step other than finished schedules another poll 3500 ms later, so
                    // polling repeats until the step is finished, the service reports failure, or
                    // the JSON cannot be read.
                    if (response.getString("step").equals("finished")) {
                        if (mainBehaviourView != null) {
                            mainBehaviourView.setConversionDialogTextConverting(activity.getResources().getString(R.string.downloading));
                            mainBehaviourView.updateConvertedFileProgress(0, "STATUS ON DOWNLOADING");
                        }
                        // The download address is output.url in the finished response; a missing
                        // output or url falls to the catch below and ends as an error, not a
                        // cancel.
                        JSONObject output = response.getJSONObject("output");
                        startCloudConvertDownload(file, output.getString("url"));
                    } else {
                        Handler handler = new Handler();
                        handler.postDelayed(() -> updateCloudConvertProgress(file, url), 3500);
                    }
                } catch (JSONException jsone) {
                    jsone.printStackTrace();
                    // A missing step key also lands here, reported with the exception's message
                    // and isDeleted false, so the dialog shows the error state.
                    onErrorConversion(jsone.getMessage(), false);
                }
            }

            @Override
            public void onFailure(String error, boolean isDeleted) {
                onErrorConversion(error, isDeleted);
            }
        });
    }

    public void startCloudConvertDownload(File file, String url) {
        if (mainBehaviourView != null)
            mainBehaviourView.setConversionDialogTextConverting(activity.getResources().getString(R.string.downloading));

        // The file argument plays no part in the download; where the result goes is decided in
        // onFinishDownloadFile.
        cloudConvertService.downloadFile(url, new CloudConvertService.DownloadFileCallback() {
            @Override
            public void onDownload(int percentage) {
                if (mainBehaviourView != null) {
                    mainBehaviourView.setConversionDialogPercentage(percentage);
                    mainBehaviourView.updateConvertedFileProgress(percentage, "STATUS ON DOWNLOADING");
                }
            }

            @Override
            public void onFinishDownload(File downloadedFile) {
                onFinishDownloadFile(downloadedFile);
            }

            @Override
            public void onFailure(String error, boolean isDeleted) {
                onErrorConversion(error, isDeleted);
            }
        });
    }

    public void zamzarStartConversionProcess(File file) {
        // Same configuration bootstrap as createCloudConvertProcess: fetch it, then re-enter on
        // success.
        if (!PrefUtil.isAppConfigReady()) {
            AppConfigService.getInstance().downloadAppConfig(new AppConfigService.AppConfigInterface() {
                @Override
                public void onSuccess() {
                    zamzarStartConversionProcess(file);
                }

                @Override
                public void onFailure() {
                    if (mainBehaviourView != null)
                        mainBehaviourView.showSomethingWentWrong();
                }
            });
        } else {
            if (mainBehaviourView != null) {
                mainBehaviourView.showDialog(selectedOutputFormat);
                mainBehaviourView.setConversionDialogInputFormat(selectedInputFormat);
                mainBehaviourView.addItem(new ConvertedFile(
                        new File(downloadPath + "/" + selectedOutputName + "." + selectedOutputFormat),
                        "STATUS ON UPLOADING",
                        activity.getResources().getString(R.string.converted_file_state_uploading)
                ), true);
            }
            String zamzarAPIKey = PrefUtil.getAppConfig().getKeys().getZamzarKey();
            // The upload uses the stream from startConversion and the source file's name
            // unchanged, with no extension correction like the one in prepareUploadingFile.
            zamzarService.startConversionProcess(zamzarAPIKey, inputStream, file.getName(), selectedOutputFormat, new ZamzarService.StartConversionCallback() {
                @Override
                public void onUpload(int percentage) {
                    // Upload progress only moves the dialog percentage; the list item is not
                    // updated here.
                    onUploadFile(percentage);
                }

                @Override
                public void onSuccess(String fileID) {
                    if (mainBehaviourView != null) {
                        mainBehaviourView.setConversionDialogTextConverting(activity.getResources().getString(R.string.converted_file_state_converting));
                        mainBehaviourView.updateConvertedFileProgress(0, "STATUS ON CONVERTING");
                    }
                    Handler handler = new Handler();
                    // Conversion polling starts 3500 ms after the upload succeeds, using the file
                    // ID the service returned.
                    handler.postDelayed(() -> zamzarUpdateConversionProgress(fileID), 3500);
                }

                @Override
                public void onFailure(String error, boolean isDeleted) {
                    onErrorConversion(error, isDeleted);
                }
            });
        }
    }

    public void zamzarUpdateConversionProgress(String fileID) {
        // Relies on the configuration being loaded, which zamzarStartConversionProcess ensured
        // before starting.
        String zamzarAPIKey = PrefUtil.getAppConfig().getKeys().getZamzarKey();
        // Unlike updateCloudConvertProgress, this method posts no follow-up poll of its own.
        zamzarService.updateConversionProgress(zamzarAPIKey, fileID, new ZamzarService.UpdateConversionCallback() {
            @Override
            public void onUpdate(int percentage) {
                // Conversion progress goes through the same helper as upload progress, so it too
                // moves only the dialog percentage.
                onUploadFile(percentage);
            }

            @Override
            public void onSuccess(String targetFile) {
                // The value reported on success is used as the URL to download.
                zamzarDownloadFile(targetFile);
            }

            @Override
            public void onFailure(String error, boolean isDeleted) {
                onErrorConversion(error, isDeleted);
            }
        });
    }

    public void zamzarDownloadFile(String fileUrl) {
        if (mainBehaviourView != null) {
            mainBehaviourView.setConversionDialogTextConverting(activity.getResources().getString(R.string.downloading));
        }

        String zamzarAPIKey = PrefUtil.getAppConfig().getKeys().getZamzarKey();

        ZamzarService.DownloadFileCallback downloadFileCallback = new ZamzarService.DownloadFileCallback() {
            @Override
            public void onDownload(int percentage) {
                if (mainBehaviourView != null) {
                    mainBehaviourView.setConversionDialogPercentage(percentage);
                    mainBehaviourView.updateConvertedFileProgress(percentage, "STATUS ON DOWNLOADING");
                }
            }

            @Override
            public void onFinishDownload(File downloadedFile) {
                onFinishDownloadFile(downloadedFile);
            }

            @Override
            public void onFailure(String error, boolean isDeleted) {
                onErrorConversion(error, isDeleted);
            }
        };
        // Download progress updates both the dialog and the list item; on completion the shared
        // onFinishDownloadFile writes the result.
        zamzarService.downloadConversionProgress(zamzarAPIKey, fileUrl, downloadFileCallback);
    }

    /**
     * Shared by the ZamzarService upload and conversion callbacks; a null view makes it a no-op.
     */
    public void onUploadFile(int percentage) {
        if (mainBehaviourView != null) mainBehaviourView.setConversionDialogPercentage(percentage);
    }

    public void onFinishDownloadFile(File downloadedFile) {
        // Both service chains end here: the downloaded file is written under downloadPath with
        // selectedOutputName and selectedOutputFormat, and the path FileUtil returns becomes the
        // new currentFile.
        fileUtil.writeDownloadConvertedFile(
                downloadPath,
                selectedOutputName,
                selectedOutputFormat,
                downloadedFile,
                new FileUtil.CopyFileCallback() {
                    @Override
                    public void onSuccess(String path) {
                        currentFile = new File(path);
                        // Counted only after the write succeeds; a failed write reports an error
                        // without counting.
                        PrefUtil.addSuccessfulConversionCount(activity);
                        if (mainBehaviourView != null) {
                            mainBehaviourView.setCurrentFile(currentFile);
                            mainBehaviourView.publishConvertedFile(Uri.fromFile(currentFile));

                            // Only these dialog updates are wrapped in runOnUiThread;
                            // setCurrentFile and publishConvertedFile above run on whatever thread
                            // delivers the callback.
                            activity.runOnUiThread(() -> {
                                mainBehaviourView.setConversionDialogState("STATUS FINISHED");
                                mainBehaviourView.setConversionDialogFile(currentFile);
                                mainBehaviourView.updateConversionFinished();
                            });

                            // The count is read after the increment above; rating is offered only
                            // when the dialog is closed and that read returns 0.
                            if (!mainBehaviourView.isConversionDialogOpen() && PrefUtil.getSuccessfulConversionCount(activity) == 0) {
                                mainBehaviourView.initAppRating();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        onErrorConversion(error, false);
                    }
                }
        );
    }

    public void setProcessCanceled() {
        // The flag is set only after the start call returns, so a cancel before that goes to
        // whichever service the flag already names. If the chosen service is null, nothing is
        // cancelled, because neither branch falls back to the other service.
        if (cloudConvertService != null && isCloudConvert) {
            cloudConvertService.setProcessCanceled();
        } else if (zamzarService != null && !isCloudConvert) {
            zamzarService.setProcessCanceled();
        }
    }
}
