// Stand-in for the maker's analytics library (com.zenvafen.analytics): sends app events to the planted senders.
package com.zenvafen.analytics.events

import android.os.Bundle

object AnalyticsSender {

    interface Sender {
        fun send(event: String, params: Bundle?)
    }

    private val senders = mutableListOf<Sender>()

    /**
     * A sender replaces an earlier one of the same class.
     */
    @JvmStatic
    fun plant(sender: Sender) {
        synchronized(senders) {
            senders.removeAll { it.javaClass == sender.javaClass }
            senders.add(sender)
        }
    }

    @JvmStatic
    fun event(event: String, params: Bundle? = null) {
        synchronized(senders) { senders.toList() }.forEach { it.send(event, params) }
    }
}
