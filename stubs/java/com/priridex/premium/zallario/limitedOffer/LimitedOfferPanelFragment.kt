// Stand-in for the maker's premium panels library (com.priridex.premium.zallario): the limited-offer panel, one
// free-trial plan with the benefit rows.
package com.priridex.premium.zallario.limitedOffer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.priridex.premium.zallario.base.BasePanelLauncher
import com.priridex.premium.zallario.base.PanelFragment
import com.priridex.premium.zallario.base.withParameters
import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.launcher.PanelCreator
import com.zenvafen.premium.R
import com.zenvafen.premium.databinding.LibPremiumPriridexActivityLimitedOfferPremiumBinding

class LimitedOfferPanelFragment : PanelFragment() {

    override val analyticsName = "limited_offer"

    private var binding: LibPremiumPriridexActivityLimitedOfferPremiumBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LibPremiumPriridexActivityLimitedOfferPremiumBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        val details = vmFactory.limitedOfferDetails.also { it.load(requireContext()) }
        binding.detail1 = details.getOrNull(0)
        binding.detail2 = details.getOrNull(1)
        binding.detail3 = details.getOrNull(2)
        binding.detail4 = details.getOrNull(3)
        binding.detail5 = details.getOrNull(4)
        binding.detail6 = details.getOrNull(5)
        binding.option = vm.option(premiumHelper.getSubscriptionLimitedOffer().productId)
        binding.lifecycleOwner = viewLifecycleOwner

        binding.imageViewClose.setOnClickListener { close() }
        panelData.getInt(BasePanelLauncher.K_APP_ICON).takeIf { it != 0 }?.let { binding.imageViewLogo.setImageResource(it) }
        binding.linearLayoutInfoMessage.findViewById<TextView>(R.id.textViewPrimaryDescription)?.text =
            panelData.getString(LimitedOfferPanelLauncher.K_PRIMARY_DESCRIPTION)
        vm.loadOptions()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        fun productIds(premiumHelper: PremiumHelper): List<String> =
            listOf(premiumHelper.getSubscriptionLimitedOffer().productId)

        fun newInstance(parameters: PanelCreator.Parameters): LimitedOfferPanelFragment =
            LimitedOfferPanelFragment().withParameters(parameters)
    }
}
