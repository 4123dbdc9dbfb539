// Stand-in for the maker's premium panels library (com.priridex.premium.zallario): the panel that lists all plans:
// the free-trial year in the content card and week, month and year in the bottom sheet.
package com.priridex.premium.zallario.otherPlans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.priridex.premium.zallario.base.BasePanelLauncher
import com.priridex.premium.zallario.base.PanelFragment
import com.priridex.premium.zallario.base.withParameters
import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.launcher.PanelCreator
import com.zenvafen.premium.databinding.LibPremiumPriridexActivityConversationPanelBinding

class OtherPlansPanelFragment : PanelFragment() {

    override val analyticsName = "other_plans"

    private var binding: LibPremiumPriridexActivityConversationPanelBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LibPremiumPriridexActivityConversationPanelBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        val details = vmFactory.otherPlansDetails.also { it.load(requireContext()) }
        binding.detail1 = details.getOrNull(0)
        binding.detail2 = details.getOrNull(1)
        binding.detail3 = details.getOrNull(2)
        binding.detail4 = details.getOrNull(3)
        binding.detail5 = details.getOrNull(4)
        binding.optionYearTrial = vm.option(premiumHelper.getSubscriptionYearlyTrial().productId)
        binding.optionWeek = vm.option(premiumHelper.getSubscriptionWeekly().productId)
        binding.optionMonth = vm.option(premiumHelper.getSubscriptionMonthly().productId)
        binding.optionYear = vm.option(premiumHelper.getSubscriptionYearly().productId)
        binding.lifecycleOwner = viewLifecycleOwner

        val content = binding.layoutConversationPanelContent
        content.imageViewClose.setOnClickListener { close() }
        panelData.getInt(BasePanelLauncher.K_APP_ICON).takeIf { it != 0 }?.let { content.imageViewLogo.setImageResource(it) }
        vm.loadOptions()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        fun productIds(premiumHelper: PremiumHelper): List<String> = listOf(
            premiumHelper.getSubscriptionYearlyTrial(),
            premiumHelper.getSubscriptionWeekly(),
            premiumHelper.getSubscriptionMonthly(),
            premiumHelper.getSubscriptionYearly()
        ).map { it.productId }

        fun newInstance(parameters: PanelCreator.Parameters): OtherPlansPanelFragment =
            OtherPlansPanelFragment().withParameters(parameters)
    }
}
