package com.sellevex.converters.zamzar.upload

/**
 * The Zamzar client counts its uploads the same way as the CloudConvert client.
 */
typealias CountingSink = com.sellevex.converters.cloudconvert.upload.CountingSink
