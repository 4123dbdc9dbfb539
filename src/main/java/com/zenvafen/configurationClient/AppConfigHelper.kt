/*
 * Downloads a configuration string through one or more AppConfigClients, falling back from one to
 * the next. Each Parameters entry becomes a client built from its credentials, its domain and the
 * shared debug flag. The client is paired with the platform, product and variation to request.
 */
package com.zenvafen.configurationClient

class AppConfigHelper(parameters: Array<Parameters>, debug: Boolean = false) {
    private data class ClientEx (val client: AppConfigClient, val platform: String, val product: String, val variation: String)

    data class Parameters (
        val domain: String,
        val user: String,
        val password: String,
        val platform: String,
        val product: String,
        val variation: String,
    )

    private val clients = parameters.map { param: Parameters ->
        ClientEx(AppConfigClient(param.user, param.password, param.domain, debug), param.platform, param.product, param.variation)
    }.toTypedArray()

    /**
     * With an empty array, the download loop would never assign lastException, and the throw would
     * fail on an uninitialized lateinit.
     */
    init {
        if (parameters.isEmpty())
            throw IllegalArgumentException("Debe pasar al menos unos parámetros de configuración")
    }

    // Tries each client in order and rethrows the last failure if none succeeds.
    fun downloadApplicationConfiguration(): String {
        lateinit var lastException: Exception
        for (ex in clients) {
            try {
                return ex.client.downloadConfiguration(ex.platform,ex.product,ex.variation)
            } catch (e: Exception) {
                lastException = e
            }
        }
        throw lastException
    }
}
