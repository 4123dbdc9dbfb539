/*
 * Runs a file conversion in the background in two stages: the input is copied into a cache file,
 * then a GeneralConverterV2 over CloudConvert and Zamzar backends converts it and streams progress
 * to the caller. Both stages share currentJob, so cancelConversion stops whichever stage is
 * running. If the app config has not loaded, convert downloads it and then retries.
 */
package com.zallario.file.converter.conversion

import android.content.Context

import com.sellevex.converters.cloudconvert.CloudConvertConverter
import com.sellevex.converters.core.v2.ConverterV2
import com.sellevex.converters.general.GeneralConverterV2
import com.sellevex.converters.utils.file.ConverterFileUtil
import com.sellevex.converters.zamzar.ZamzarConverterV2
import com.zallario.file.converter.config.AppConfigService
import com.zallario.file.converter.data.ConfigRepository
import com.zallario.file.converter.util.PrefUtil

import java.io.File

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch

class ConversionProcessBridgeV2(
    private val context: Context,
    private val configRepository: ConfigRepository
) {
    /**
     * Created at construction, so the folder exists before the converter's file factory below
     * places files in it.
     */
    private val cacheFolder = File(context.cacheDir, "Cache").apply { mkdirs() }
    /**
     * Built on first use in convert, after the config check passes, so both keys are read once at
     * that point; system properties can override each backend's base address.
     */
    private val converter: ConverterV2 by lazy {
        val key = configRepository.cloudKeyV2
        GeneralConverterV2(listOf(
            CloudConvertConverter(key, System.getProperty("converter.cloudconvert.url", "https://api.cloudconvert.com")),
            ZamzarConverterV2(PrefUtil.getAppConfig().keys.zamzarKey, System.getProperty("converter.zamzar.url", "https://api.zamzar.com"))
        )) { File(cacheFolder, it) }
    }
    /**
     * Holds the copy job at first, then the conversion job once convert reassigns it.
     */
    private var currentJob: Job? = null

    private fun createCloudConvert(): CloudConvertConverter {
        val key = PrefUtil.getAppConfig().keys.cloudConvertKeyV2
        return CloudConvertConverter(key)
    }

    fun cancelConversion() {
        currentJob?.cancel()
        currentJob = null
    }

    fun startConversion(data: ConversionProcessBridgeV2Data) {
        // The input is first copied into a cache file; if that throws, errorListener gets the
        // error and no conversion starts, nor does one after a cancel during the copy. The job
        // starts once it is in currentJob, so convert's later assignment is not overwritten.
        currentJob = GlobalScope.launch(Dispatchers.IO, CoroutineStart.LAZY) {
            val file = try{
                ConverterFileUtil.createCacheFile(data.input.file, context)
            }catch (e:Throwable){
                data.errorListener(e)
                null
            }
            file?.takeIf { isActive }?.also {
                // Only the input is swapped for one built from the cache file; the output and both
                // listeners pass through unchanged.
                convert(data.copy(input= data.input.copy(it)))
            }
        }
        currentJob?.start()
    }

    private fun convert(data: ConversionProcessBridgeV2Data) {
        currentJob = GlobalScope.launch(Dispatchers.IO) {
            if (PrefUtil.isAppConfigReady()) {
                converter.startConversion(data.input, data.output)
                    .catch {
                        // Flow errors switch to the main thread before errorListener runs, while
                        // progress delivered in collect stays on the IO thread.
                        withContext(Dispatchers.Main) {
                            data.errorListener(it)
                        }
                    }
                    .collect {
                        data.listener(it)
                    }
            } else {
                // Config not loaded yet: fetch it, then retry the conversion
                AppConfigService.getInstance().downloadAppConfig(object : AppConfigService.AppConfigInterface {
                    override fun onSuccess() {
                        // Re-enters convert, which checks the config again and stores its new job
                        // in currentJob.
                        convert(data)
                    }

                    override fun onFailure() {
                        data.errorListener(Exception("No network error"))
                    }
                })
            }
        }
    }
}
