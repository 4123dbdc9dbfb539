package com.sellevex.converters.exception

/**
 * Error raised by the converters library (unsupported pair, bad service answer, ...).
 */
class ConverterException(message: String, cause: Throwable? = null) : Exception(message, cause)
