/*
 * Connects the app to the converter module. startConversion runs on an IO coroutine: if the app
 * config is not ready it downloads it and calls itself again, otherwise it copies the input to a
 * cache file and passes a ConversionData to a GeneralConverter built from a CloudConverter and a
 * ZamzarConverter. Progress goes straight to the caller. On finish the output is reported and then
 * media-scanned. Errors are logged and sent to onError.
 */
package com.zallario.file.converter.conversion

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import com.sellevex.converters.cloud.CloudConverter
import com.sellevex.converters.core.Converter
import com.sellevex.converters.core.Status
import com.sellevex.converters.general.GeneralConverter
import com.sellevex.converters.model.ConversionData
import com.sellevex.converters.utils.file.ConverterFileUtil
import com.sellevex.converters.zamzar.ZamzarConverter
import com.zallario.file.converter.config.AppConfigService
import com.zallario.file.converter.util.PrefUtil
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * This class is used to communicate between app module and converter module.
 */
class ConvesionProcessBridge(internal val context: Context) {
    /**
     * Built on first access, which reads API keys from the app config, so every use sits behind a
     * PrefUtil.isAppConfigReady check.
     */
    private val converter: Converter by lazy {
        GeneralConverter(context, getConverters())
    }

    /**
     * Each call creates two new converters, both with overwrite and debug off; this list order is
     * the order GeneralConverter receives.
     */
    private fun getConverters(): MutableList<Converter> {
        val localConverters = mutableListOf<Converter>()
        localConverters.add(
            CloudConverter(
                context,
                PrefUtil.getAppConfig().keys.cloudConvertKeyV2,
                overWrite = false,
                debug = false
            )
        )
        localConverters.add(
            ZamzarConverter(
                context,
                PrefUtil.getAppConfig().keys.zamzarKey,
                overWrite = false,
                debug = false
            )
        )
        return localConverters
    }

    /**
     * Failures while logging are swallowed so the caller's onError still runs.
     */
    private fun logExceptionTimber(exception: Exception) {
        try {
            Timber.tag("Error conversion").e(exception)
        } catch (e: Exception) {
        }
    }

    private fun sendConversionFinish(
        file: File,
        onConversionProgress: ((Int, Status) -> Unit),
        onConversionFinish: ((File) -> Unit)
    ) {
        // The caller gets the file before the FINISHED status at 100; the scan and broadcast then
        // add the file to the media store.
        onConversionFinish.invoke(file)
        onConversionProgress.invoke(100, Status.FINISHED)
        MediaScannerConnection.scanFile(context, arrayOf(file.toString()), null, null)
        context.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(file)
            )
        )
    }

    fun cancelConversion() {
        // Skips when the config is not ready, so the lazy converter is never built before its keys
        // exist.
        if (PrefUtil.isAppConfigReady()) {
            converter.cancelConversion()
        }
    }

    fun startConversion(data: ConvesionProcessBridgeData) {
        // Any Exception, such as an IOException from the cache copy, is reported to onError, on
        // the main thread. Any other throwable is rethrown.
        val handler = CoroutineExceptionHandler { _, exception ->
            if (exception is Exception) {
                // Switches to the main thread so onError on this path runs there.
                GlobalScope.launch(Dispatchers.Main) {
                    logExceptionTimber(exception)
                    data.onError.invoke(exception)
                }
            } else {
                throw exception
            }
        }

        GlobalScope.launch(Dispatchers.IO + handler) {
            // download the app config first if it isn't ready yet
            if (!PrefUtil.isAppConfigReady()) {
                AppConfigService.getInstance()
                    .downloadAppConfig(object : AppConfigService.AppConfigInterface {
                        override fun onSuccess() {
                            // Starts over in a new coroutine; the config is now ready, so this
                            // branch is skipped.
                            startConversion(data)
                        }

                        override fun onFailure() {
                            // onError receives null here rather than an exception.
                            data.onError.invoke(null)
                        }
                    })
                return@launch
            }
            // The conversion reads this cache copy, not the caller's file; a failed copy goes to
            // the handler above.
            val cacheFile = ConverterFileUtil.createCacheFile(data.inputFile, context)
            val conversionData = ConversionData(
                inputFormat = data.inputFormat,
                outputFormat = data.outputFormat,
                outputFile = data.fileDestination,
                inputFile = cacheFile
            )
            converter.startConversion(conversionData,
                data.onConversionProgress, { file: File ->
                    sendConversionFinish(
                        file,
                        data.onConversionProgress,
                        data.onConversionFinish
                    )
                })
            { exception ->
                if (exception != null) {
                    // Null errors from the converter are forwarded without logging.
                    logExceptionTimber(exception)
                }
                data.onError.invoke(exception)
            }
        }

    }
}
