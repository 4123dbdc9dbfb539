/*
 * Maps Zamzar's status strings to constants.
 */
package com.sellevex.converters.zamzar.api.model

/**
 * Job statuses as Zamzar labels them.
 */
enum class StatusZamzar(val label: String) {
    WAITING("initialising"),
    PROCESSING("converting"),
    FINISHED("successful"),
    ERROR("failed"),
    CANCELED("cancelled"),
    ;

    companion object {
        /**
         * An exact, case-sensitive match on label; null or an unknown status returns null.
         */
        fun convert(status: String?): StatusZamzar? = values().firstOrNull { it.label == status }
    }
}
