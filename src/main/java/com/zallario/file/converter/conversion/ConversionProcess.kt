/*
 * Runs one file conversion through ConversionProcessBridgeV2 and mirrors its progress into an
 * optional MainBehaviourView. The constructor creates the download folder and fixes the output
 * path. It then builds a ConversionProcessBridgeV2Data whose progress and error callbacks turn
 * each bridge step into a UI update launched on the main dispatcher. The canceled and finished
 * flags are shared by those coroutines, and once either is set, later progress updates are
 * dropped. Callers construct it, call startConversion, and may call setProcessCanceled to stop it.
 */
package com.zallario.file.converter.conversion

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.sellevex.converters.core.Status
import com.sellevex.converters.core.v2.ConversionStepProgress
import com.sellevex.converters.core.v2.ResourceSimple
import com.sellevex.converters.utils.file.ConverterFileUtil
import com.zallario.file.converter.ConvertedFile
import com.zallario.file.converter.R
import com.zallario.file.converter.data.ConfigRepository
import com.zallario.file.converter.main_behaviour.MainBehaviourView
import com.zallario.file.converter.util.PrefUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class ConversionProcess(
    private val activity: AppCompatActivity,
    private val mainBehaviourView: MainBehaviourView?,
    currentFile: File,
    downloadPath: String,
    selectedInputFormat: String,
    selectedOutputFormat: String,
    selectedOutputName: String,
    private val isPremium: Boolean,
    private val configRepository: ConfigRepository
) {

    private val conversionBridgeV2: ConversionProcessBridgeV2
    private val outputFile: File
    private val conversionData: ConversionProcessBridgeV2Data

    /**
     * Set by setProcessCanceled and checked inside each convertState coroutine.
     */
    private var canceled = false
    /**
     * Set by controlFinishUi only when a view is attached. Once it is true, convertState ignores
     * further progress.
     */
    private var finished = false

    init {
        conversionBridgeV2 = ConversionProcessBridgeV2(
            context = activity,
            configRepository = configRepository
        )

        // mkdirs returns false without throwing when the folder already exists, so repeated
        // conversions into the same folder go ahead.
        File(downloadPath).mkdirs()
        // The output name first passes through getFixedFileName with the target format, and is
        // then joined to downloadPath with a slash.
        outputFile = File(downloadPath + "/" + ConverterFileUtil.getFixedFileName(
            selectedOutputName,
            selectedOutputFormat
        ))

        // The first resource is the input as picked and the second is the output path just built.
        // The two lambdas are the progress and error callbacks the bridge invokes.
        conversionData = ConversionProcessBridgeV2Data(
            ResourceSimple(currentFile, selectedInputFormat),
            ResourceSimple(outputFile, selectedOutputFormat),
            { conversionStepProgress ->
                if (conversionStepProgress is ConversionStepProgress.Preprocessing) {
                    convertState(conversionStepProgress.percentage, Status.PREPROCESSING)
                }
                else if (conversionStepProgress is ConversionStepProgress.Uploading) {
                    convertState(conversionStepProgress.percentage, Status.UPLOADING)
                } else if (conversionStepProgress is ConversionStepProgress.Converting) {
                    convertState(conversionStepProgress.percentage, Status.CONVERTING)
                } else if (conversionStepProgress is ConversionStepProgress.Downloading) {
                    convertState(conversionStepProgress.percentage, Status.DOWNLOADING)

                    // Only the Downloading step at exactly 100 counts as completion. The success
                    // count is written here directly, while the finish UI is only launched as a
                    // coroutine.
                    if (conversionStepProgress.percentage == 100) {
                        controlFinishUi(outputFile)
                        PrefUtil.addSuccessfulConversionCount(this.activity)
                    }
                }
            },
            {
                Timber.d(it, "Error durante la conversion")
                // Falls back to a fixed text when the throwable has no message.
                onErrorConversion(it.message ?: "Error durante la conversion")
            }
        )
    }

    /**
     * Shows the dialog and list entry first, records the use, then hands conversionData to the
     * bridge. Progress arrives later through the callbacks set in init.
     */
    fun startConversion() {
        startConversionUi()
        PrefUtil.addConversionUseCount(this.activity)
        conversionBridgeV2.startConversion(conversionData)
    }

    private fun startConversionUi() {
        // Without a view nothing is shown, but the conversion still starts.
        if (mainBehaviourView != null) {
            mainBehaviourView.showDialog(conversionData.output.format)
            mainBehaviourView.setConversionDialogInputFormat(conversionData.input.format)

            // The list entry starts in the uploading state, matching the status string that
            // controlUploadingUi later sends.
            mainBehaviourView.addItem(
                ConvertedFile(
                    conversionData.output.file,
                    "STATUS ON UPLOADING",
                    this.activity.resources.getString(
                        R.string.converted_file_state_uploading
                    )
                ),
                true
            )
        }
    }

    private fun convertState(percent: Int, status: Status): Job {
        // Each progress callback launches a coroutine on the main dispatcher. The flags are
        // checked when it runs, not when it is launched, so an update queued just before a cancel
        // or finish is skipped.
        return GlobalScope.launch(Dispatchers.Main) {
            if (!canceled && !finished) {
                // Any other status leaves the UI unchanged.
                when (status) {
                    Status.PREPROCESSING -> controlUploadingUi(0)
                    Status.UPLOADING -> controlUploadingUi(percent)
                    Status.CONVERTING -> controlConvertingUi(percent)
                    Status.DOWNLOADING -> controlDownloadingUi(percent)
                    else -> {}
                }
            }
        }
    }

    private fun controlUploadingUi(percentage: Int) {
        controlStatusUi(
            R.string.uploading,
            percentage,
            "STATUS ON UPLOADING"
        )
    }

    private fun controlConvertingUi(percentage: Int) {
        controlStatusUi(
            R.string.converted_file_state_converting,
            percentage,
            "STATUS ON CONVERTING"
        )
    }

    private fun controlDownloadingUi(percentage: Int) {
        controlStatusUi(
            R.string.downloading,
            percentage,
            "STATUS ON DOWNLOADING"
        )
    }

    /**
     * Updates the dialog text, the dialog percentage and the list entry together. For example,
     * Converting at 40 sets the converting text, puts 40 in the dialog, and gives the entry 40
     * with "STATUS ON CONVERTING".
     */
    private fun controlStatusUi(text: Int, percentage: Int, statusUi: String) {
        if (mainBehaviourView != null) {
            mainBehaviourView.setConversionDialogTextConverting(
                this.activity.resources.getString(text)
            )
            mainBehaviourView.setConversionDialogPercentage(percentage)
            mainBehaviourView.updateConvertedFileProgress(
                percentage,
                statusUi
            )
        }
    }

    private fun controlFinishUi(file: File): Job {
        // Runs on main. It marks the process finished so later progress is ignored, then switches
        // the current file, dialog and list to the finished state.
        return GlobalScope.launch(Dispatchers.Main) {
            mainBehaviourView?.apply {
                finished = true
                setCurrentFile(file)
                publishConvertedFile(Uri.fromFile(file))

                setConversionDialogState("STATUS FINISHED")
                setConversionProgress(false)
                setConversionDialogFile(file)

                updateConversionFinished()

                // The rating prompt is offered only while the conversion dialog is closed and the
                // stored successful count reads zero.
                if (!isConversionDialogOpen) {
                    if (PrefUtil.getSuccessfulConversionCount(activity) == 0) {
                        initAppRating()
                    }
                }
            }
        }
    }

    fun processAdvertisementBeforeStartConversion() {
        // Premium users skip this entirely. Free users see the premium screen when the stored use
        // count is exactly 1 or 3, and the ads count grows on every call. Called before
        // startConversion, it sees the count recorded by earlier runs.
        if (!isPremium) {
            val conversionUseCount: Int = PrefUtil.getConversionUseCount(this.activity)
            if (conversionUseCount == 1 || conversionUseCount == 3) {
                mainBehaviourView?.apply {
                    showPremium()
                }
            }
            PrefUtil.increaseAdsCount()
        }
    }

    fun setProcessCanceled() {
        // canceled is set before the bridge is told to stop, so progress coroutines still queued
        // see it and skip their update.
        this.canceled = true
        this.conversionBridgeV2.cancelConversion()
        mainBehaviourView?.apply {
            conversionCanceled("")
        }
    }

    private fun onErrorConversion(errorMessage: String): Job {
        // This path ignores both flags, so it updates the view even after a cancel. It reports the
        // message through conversionCanceled, then sets the error state and text.
        return GlobalScope.launch(Dispatchers.Main) {
            mainBehaviourView?.apply {
                conversionCanceled(errorMessage)

                setConversionDialogState("STATUS ERROR")
                setConversionDialogTextConverting(
                    activity.resources.getString(R.string.conversion_error)
                )
            }
        }
    }

}
