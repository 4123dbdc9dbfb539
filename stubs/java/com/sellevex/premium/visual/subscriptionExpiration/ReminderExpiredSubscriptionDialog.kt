// Stand-in for the maker's premium/billing library (com.sellevex.premium): the dialog that reminds the user a
// subscription is about to end or has ended, offering to subscribe again. The host activity implements Listener.
package com.sellevex.premium.visual.subscriptionExpiration

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

class ReminderExpiredSubscriptionDialog : DialogFragment() {

    interface Listener {
        fun onResubscription(productId: String)

        fun onCancelResubscription(productId: String)
    }

    private val productId: String
        get() = requireArguments().getString(ARG_PRODUCT_ID)!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val message = SpannableStringBuilder()
            .append(args.getCharSequence(ARG_PRIVATE_MESSAGE))
            .append("\n\n")
            .append(args.getCharSequence(ARG_FREE_MESSAGE))
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setMessage(message)
            .setPositiveButton("Subscribe again") { _, _ -> listener()?.onResubscription(productId) }
            .setNegativeButton("No, thanks") { _, _ -> listener()?.onCancelResubscription(productId) }
            .create()
    }

    private fun listener(): Listener? = activity as? Listener

    companion object {
        private const val ARG_PRODUCT_ID = "product_id"
        private const val ARG_TITLE = "title"
        private const val ARG_PRIVATE_MESSAGE = "private_message"
        private const val ARG_FREE_MESSAGE = "free_message"

        @JvmStatic
        fun newInstance(
            productId: String,
            title: String,
            privateMessage: CharSequence,
            freeMessage: CharSequence
        ): ReminderExpiredSubscriptionDialog = ReminderExpiredSubscriptionDialog().apply {
            arguments = bundleOf(
                ARG_PRODUCT_ID to productId,
                ARG_TITLE to title,
                ARG_PRIVATE_MESSAGE to privateMessage,
                ARG_FREE_MESSAGE to freeMessage
            )
        }
    }
}
