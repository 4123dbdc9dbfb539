package com.sellevex.converters.zamzar.download

/**
 * The Zamzar client counts its downloads the same way as the CloudConvert client.
 */
typealias CountingSource = com.sellevex.converters.cloudconvert.download.CountingSource
