// Stand-in for the maker's analytics library (com.zenvafen.analytics): the sender for Google's analytics service.
// Nothing leaves the device: events go to the local log.
package com.zenvafen.analytics.gms

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.zenvafen.analytics.events.AnalyticsSender

class SenderGms(context: Context) : AnalyticsSender.Sender {

    override fun send(event: String, params: Bundle?) {
        Log.i("Analytics", "$event ${params ?: ""}")
    }
}
