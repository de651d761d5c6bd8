/*
 * Shows a return-or-exchange notice screen. It reads an ApologizeParams bundle from the "params"
 * intent extra, builds explanation HTML off the main thread, and sets up one main button and an
 * optional bottom text according to the popup's roeSceneId. Each click sends a report event tagged
 * with the mp and roeSceneKey values from params, then does one of four things: closes the screen,
 * opens the info-fill screen, claims rewards through the view model, or starts the apply flow for
 * a result. The first report is sent from onCreate with no entity, and each click sends another
 * with its own entity string.
 */
package com.zalleren.android.business.order.v2.returnorexchange

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.order.bean.CheckTicketPop
import com.zalleren.android.business.order.bean.ProductTicketEntity
import com.zalleren.android.business.order.bean.ReturnReasonEntity
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.extensions.formatAsHtml
import com.zalleren.android.extensions.launchWithLoadingAndCollectCustom
import kotlinx.android.parcel.Parcelize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ApologizeActivity : BaseActivityV2() {

    private lateinit var tvExplain: TextView
    private lateinit var tvBottomStillHaveQuestion: TextView
    private lateinit var tvButton: TextView

    /**
     * Resolved once, on first access. It is null if the extra is missing or holds a different
     * Parcelable type, so every reader uses safe calls and falls back to "" in report events.
     */
    internal val params: ApologizeParams? by lazy {
        intent?.getParcelableExtra<Parcelable>("params") as? ApologizeParams
    }
    /**
     * NewInstanceFactory builds the view model through a no-argument constructor, so
     * ReturnOrExchangeViewModel must keep one.
     */
    internal val viewModel: ReturnOrExchangeViewModel by viewModels { ViewModelProvider.NewInstanceFactory() }

    @Parcelize
    data class ApologizeParams(
        val popupInfo: CheckTicketPop? = null,
        val requestType: Int? = null,
        val productInfo: ProductTicketEntity? = null,
        val orderId: String? = null,
        val longOrderId: String? = null,
        val selectedReason: ReturnReasonEntity.ReturnReason? = null,
        val ticketId: String? = null,
        val mp: String? = null,
    ) : Parcelable

    /**
     * Registered as a field initializer so the launcher exists before the activity is started.
     * Only RESULT_OK from the apply screen sets the same result here and closes this screen,
     * passing success back up the chain. Any other result leaves this screen open.
     */
    private val ticketApplyLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            }
        }

    private fun onIssueResolvedClick(view: View) {
        ReportUtils.sendReportEvent(
            ReportUtils.createRoeEvent(
                params?.mp ?: "", params?.popupInfo?.roeSceneKey ?: "", CTR_ENTITY_ISSUE_RESOLVED_CLICK
            ), ECtrLogAction.CLICK
        )
        finish()
    }

    private fun onGotItClick(view: View) {
        ReportUtils.sendReportEvent(
            ReportUtils.createRoeEvent(
                params?.mp ?: "", params?.popupInfo?.roeSceneKey ?: "", CTR_ENTITY_GOT_IT_CLICK
            ), ECtrLogAction.CLICK
        )
        finish()
    }

    private fun onFillReturnInfoClick(view: View) {
        ReportUtils.sendReportEvent(
            ReportUtils.createRoeEvent(
                params?.mp ?: "", params?.popupInfo?.roeSceneKey ?: "", CTR_ENTITY_FILL_RETURN_INFO_CLICK
            ), ECtrLogAction.CLICK
        )
        // The ticket id travels under the "requestId" key. This screen does not finish, so it
        // stays behind the info-fill screen in the back stack.
        val intent = Intent(this@ApologizeActivity, ReturnRelatedInfoFillActivity::class.java)
        intent.putExtra("orderId", params?.orderId)
        intent.putExtra("requestId", params?.ticketId)
        startActivity(intent)
    }

    //领取优惠券点击
    private fun onClaimRewardsClick(view: View) {
        ReportUtils.sendReportEvent(
            ReportUtils.createRoeEvent(
                params?.mp ?: "", params?.popupInfo?.roeSceneKey ?: "", CTR_ENTITY_CLAIM_REWARDS_CLICK
            ), ECtrLogAction.CLICK
        )
        // With no order id the click only sends the report event. No claim is made and the screen
        // stays open.
        if (params?.orderId != null) {
            // The claim call goes in the first block, and the second block, which closes the
            // screen, is handed to the helper as its follow-up step.
            launchWithLoadingAndCollectCustom({
                viewModel.claimRewards(params?.orderId)
            }, {
                finish()
            })
        }
    }

    //底部按钮点击,进入工单申请
    private fun onBottomCreateTicketClick(entity: String, view: View) {
        ReportUtils.sendReportEvent(
            ReportUtils.createRoeEvent(
                params?.mp ?: "", params?.popupInfo?.roeSceneKey ?: "", entity
            ), ECtrLogAction.CLICK
        )
        // The apply params are built by position, so this argument order must match the
        // RoeApplyParams constructor. The scene id is taken from popupInfo, not from a field of
        // its own.
        val intent = Intent(this@ApologizeActivity, ReturnOrExchangeApplyActivity::class.java)
        intent.putExtra(
            "params",
            ReturnOrExchangeApplyActivity.RoeApplyParams(
                params?.productInfo,
                params?.requestType,
                params?.orderId,
                params?.longOrderId,
                params?.selectedReason,
                params?.popupInfo?.roeSceneId,
            )
        )
        // Started for a result so ticketApplyLauncher can close this screen once the apply flow
        // returns RESULT_OK.
        ticketApplyLauncher.launch(intent)
    }

    private fun onContactUsLaterClick(view: View) {
        ReportUtils.sendReportEvent(
            ReportUtils.createRoeEvent(
                params?.mp ?: "", params?.popupInfo?.roeSceneKey ?: "", CTR_ENTITY_CONTACT_US_LATER
            ), ECtrLogAction.CLICK
        )
        finish()
    }

    /**
     * One click handler serves several scenes, and the entity string decides which report key the
     * bottom text sends.
     */
    private fun setBottomCreateTicketListener(entity: String) {
        tvBottomStillHaveQuestion.setOnClickListener {
            onBottomCreateTicketClick(entity, it)
        }
    }

    private fun setClaimRewardsListener() {
        tvButton.setOnClickListener {
            onClaimRewardsClick(it)
        }
    }

    // 根据弹窗场景id设置按钮文案和点击事件
    private fun initButton() {
        // If popupInfo is null or the id matches no branch, nothing is set here, and both views
        // keep their layout text with no click listeners. For example, 5010 hides the bottom text
        // and leaves only the reward button, while 5121 pairs a "contact us later" button with a
        // bottom "contact us now" link.
        when (params?.popupInfo?.roeSceneId) {
            5001,
            5002,
            5005 -> {
                tvBottomStillHaveQuestion.visibility = View.VISIBLE
                tvBottomStillHaveQuestion.text = getString(R.string.still_have_question)
                tvButton.text = getString(R.string.issue_resolved)
                setBottomCreateTicketListener(CTR_ENTITY_STILL_HAVE_QUESTION)
                tvButton.setOnClickListener {
                    onIssueResolvedClick(it)
                }
            }
            5003 -> {
                tvBottomStillHaveQuestion.visibility = View.VISIBLE
                tvBottomStillHaveQuestion.text = getString(R.string.still_have_question)
                setBottomCreateTicketListener(CTR_ENTITY_STILL_HAVE_QUESTION)
                tvButton.text = getString(R.string.ticket_fill_in_return_info)
                tvButton.setOnClickListener {
                    onFillReturnInfoClick(it)
                }
            }
            5004 -> {
                tvBottomStillHaveQuestion.visibility = View.VISIBLE
                tvBottomStillHaveQuestion.text = getString(R.string.still_have_question)
                setBottomCreateTicketListener(CTR_ENTITY_STILL_HAVE_QUESTION)
                tvButton.text = getString(R.string.ticket_wait_notification)
                tvButton.setOnClickListener {
                    onGotItClick(it)
                }
            }
            5006,
            5007,
            5009,
            5011 -> {
                tvBottomStillHaveQuestion.visibility = View.VISIBLE
                tvBottomStillHaveQuestion.text = getString(R.string.still_have_question)
                setBottomCreateTicketListener(CTR_ENTITY_STILL_HAVE_QUESTION)
                tvButton.text = getString(R.string.ticket_keep_with_rewards)
                setClaimRewardsListener()
            }
            5008,
            5161,
            5081,
            5061,
            5091,
            5041,
            5021 -> {
                // Unlike the still-have-question scenes, these show a prefer-to-return prompt in a
                // darker text color, and they report CTR_ENTITY_PREFER_RETURN when tapped.
                tvBottomStillHaveQuestion.visibility = View.VISIBLE
                tvButton.text = getString(R.string.ticket_keep_with_rewards)
                tvBottomStillHaveQuestion.text = getString(R.string.ticket_prefer_to_return)
                setBottomCreateTicketListener(CTR_ENTITY_PREFER_RETURN)
                tvBottomStillHaveQuestion.setTextColor(resources.getColor(R.color.color_333333))
                setClaimRewardsListener()

            }
            5010,
            5012 -> {
                // Hiding the view is enough here, so no bottom listener is set for these two
                // scenes.
                tvBottomStillHaveQuestion.visibility = View.GONE
                tvButton.text = getString(R.string.ticket_keep_with_rewards)
                setClaimRewardsListener()
            }
            5121 -> {
                tvBottomStillHaveQuestion.visibility = View.VISIBLE
                tvButton.text = getString(R.string.ticket_contact_us_later)
                tvBottomStillHaveQuestion.text = getString(R.string.ticket_contact_us_now)
                setBottomCreateTicketListener(CTR_ENTITY_CONTACT_US_NOW)
                // The same darker text color as the prefer-to-return scenes. Other branches keep
                // the color from the layout.
                tvBottomStillHaveQuestion.setTextColor(resources.getColor(R.color.color_333333))
                tvButton.setOnClickListener {
                    onContactUsLaterClick(it)
                }
            }
        }
    }

    /**
     * Called from links in the explanation text. An empty url is ignored, so no blank web page is
     * opened.
     */
    internal fun startWebActivity(url: String) {
        if (url.isEmpty()) {
            return
        }
        val intent = Intent(this, WebViewCookiesActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("extra_status_dark", true)
        intent.putExtra("extra_title_bg_color", R.color.white)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_return_apologize)
        title = getString(R.string.ticket_important_tips)
        tvExplain = findViewById(R.id.tvExplain)
        tvBottomStillHaveQuestion = findViewById(R.id.tvBottomStillHaveQuestion)
        tvButton = findViewById(R.id.tvButton)
        // The HTML is built on the IO dispatcher and applied back on lifecycleScope's main
        // dispatcher. The job is cancelled if the activity is destroyed before it completes.
        lifecycleScope.launch {
            val html = withContext(Dispatchers.IO) {
                // The builder gets this activity and the IO coroutine scope, and returns the HTML
                // shown in tvExplain.
                ApologizeHtmlBuilder(this@ApologizeActivity).invoke(this)
            }
            // 说明中的链接点击后打开网页
            tvExplain.formatAsHtml(
                html,
                ContextCompat.getColor(this@ApologizeActivity, R.color.color_2D6FFF)
            ) { url ->
                startWebActivity(url.url)
            }
        }
        // Runs right after the views are bound, since the lateinit fields must be set first. It
        // does not wait for the HTML, so the buttons work while the explanation is still loading.
        initButton()
        // 数据上报 - 基础信息
        ReportUtils.sendReportEvent(
            ReportUtils.createRoeEvent(
                params?.mp ?: "", params?.popupInfo?.roeSceneKey ?: ""
            ), ECtrLogAction.SHOW
        )
    }

    /**
     * These strings are the entity keys sent with click report events.
     * CTR_ENTITY_STILL_HAVE_QUESTION is the only one not private, so it can also be read outside
     * this class.
     */
    companion object {

        const val CTR_ENTITY_STILL_HAVE_QUESTION = "still.have.questions"

        private const val CTR_ENTITY_PREFER_RETURN = "prefer.to.return"

        private const val CTR_ENTITY_CONTACT_US_NOW = "contact.us.now"

        private const val CTR_ENTITY_ISSUE_RESOLVED_CLICK = "Issue.resolved"

        private const val CTR_ENTITY_GOT_IT_CLICK = "Got.it"

        private const val CTR_ENTITY_FILL_RETURN_INFO_CLICK = "Fill.in.the.Return.Info"

        private const val CTR_ENTITY_CLAIM_REWARDS_CLICK = "keep.it.with.a.reward"

        private const val CTR_ENTITY_CONTACT_US_LATER = "contact.us.later"
    }
}
