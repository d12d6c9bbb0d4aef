/*
 * Places an image ad inside a RelativeLayout and animates it in and out. loadAd looks up the ad
 * config by id and sizes the image and its container from that config and the cached screen size.
 * It then anchors the container by the config's gravity and starts a Fresco image load. When the
 * final image arrives, the controller listener calls showAd, which reports the impression once and
 * plays an entry animation chosen by style first, then by gravity; hideAd plays the matching exit
 * animation. The isAdShow flag ties these calls to the shared animation listener, which hides the
 * container only after an exit animation ends.
 */
package com.app.ad.view

import android.content.Context
import android.graphics.drawable.Animatable
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout
import com.app.TvApplication
import com.app.service.response.RspConfig
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.umeng.analytics.MobclickAgent
import hdlive.tv.R
import unnamed.AdManager
import unnamed.ChildAdManager
import unnamed.IvaAdManager
import unnamed.RequestHelper
import unnamed.ResourceUtil
import unnamed.ScreenUtil

class AdContainer : RelativeLayout {
    private var mContext: Context

    private lateinit var mRoot: View
    private lateinit var mIVAContainer: View
    private lateinit var mIVAImage: SimpleDraweeView


    var isAdShow = false
        private set
    /**
     * Replaced on every loadAd call, including calls that return early; reportShow reads its id
     * and show URLs.
     */
    private var ivaBean: RspConfig.DataBean.AdBeanX.ConfigsBean.AdBean.UnitsBean.IvaBean? = null

    /**
     * Copied from the config in loadAd; showAd and hideAd choose their animations from these, so
     * they keep the previous ad's values when loadAd returns early.
     */
    private var gravity = 0
    private var style = 0
    /**
     * Image size plus padding counted on both sides; totalHeight also sets the slide distance of
     * the center animations.
     */
    private var totalWidth = 0
    private var totalHeight = 0

    // Shows the container while an animation runs and hides it once a hide animation ends
    private val animationListener: Animation.AnimationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            mIVAContainer.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animation) {
            // isAdShow is false only after hideAd, so the end of an entry animation leaves the
            // container visible.
            if (!isAdShow) {
                mIVAContainer.visibility = View.GONE
            }
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }

    /**
     * Every constructor inflates the layout; the views loadAd and showAd use are set
     * there.
     */
    constructor(context: Context) : super(context) {
        this.mContext = context
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.mContext = context
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.mContext = context
        initViews()
    }

    private fun initViews() {
        // Inflating with this as the root attaches the layout directly to this container.
        mRoot = View.inflate(mContext, R.layout.ad_view, this)
        mIVAContainer = mRoot.findViewById(R.id.iva_container)
        mIVAImage = mRoot.findViewById(R.id.iva_img) as SimpleDraweeView
        mIVAContainer.visibility = View.GONE
    }

    /**
     * 加载广告
     *
     * @param ivaId 广告ID
     */
    fun loadAd(ivaId: Int) {
        ivaBean = ChildAdManager.getOrCreateInstance().findIvaById(ivaId)
        // A missing config or a gravity of 0 leaves the layout untouched and loads no image.
        if (ivaBean == null || ivaBean!!.gravity == 0) {
            return
        }
        gravity = ivaBean?.gravity ?: 0
        style = ivaBean?.style ?: 0
        // Config sizes are in px_1 units and are multiplied into pixels here.
        var width = ResourceUtil.getDimensionPixelSize2(R.dimen.px_1) * ivaBean!!.width
        var height = ResourceUtil.getDimensionPixelSize2(R.dimen.px_1) * ivaBean!!.height
        val padding = ResourceUtil.getDimensionPixelSize2(R.dimen.px_1) * ivaBean!!.padding
        // fill_type 1 stretches to the screen width keeping the aspect ratio, 2 stretches to the
        // screen height, 3 fills the screen, and any other value keeps the scaled config size.
        // Example for 1: a 200x100 image on a 1920-wide screen gives height 100*1920/200 = 960
        // with integer division, then width 1920. The height is computed first because it needs
        // the old width.
        when (ivaBean?.fill_type) {
            1 -> {
                height = height * ScreenUtil.getCachedWidth() / width
                width = ScreenUtil.getCachedWidth()
            }
            2 -> {
                width = width * ScreenUtil.getCachedHeight() / height
                height = ScreenUtil.getCachedHeight()
            }
            3 -> {
                width = ScreenUtil.getCachedWidth()
                height = ScreenUtil.getCachedHeight()
            }
            else -> {
            }
        }
        val imageLp = LayoutParams(width, height)
        mIVAImage.layoutParams = imageLp
        totalWidth = padding * 2 + width
        totalHeight = padding * 2 + height
        val layoutParams = LayoutParams(totalWidth, totalHeight)
        // Each gravity pins the container to one side or corner and puts padding only on the sides
        // facing that edge, while center adds no padding. A gravity that matches none of these
        // gets no rule, so the container sits at the top left.
        if (gravity == IvaAdManager.left) {
            layoutParams.addRule(ALIGN_PARENT_LEFT)
            layoutParams.addRule(CENTER_VERTICAL)
            mIVAContainer.setPadding(padding, 0, 0, 0)
        } else if (gravity == IvaAdManager.right) {
            layoutParams.addRule(ALIGN_PARENT_RIGHT)
            layoutParams.addRule(CENTER_VERTICAL)
            mIVAContainer.setPadding(0, 0, padding, 0)
        } else if (gravity == IvaAdManager.top) {
            layoutParams.addRule(ALIGN_PARENT_TOP)
            layoutParams.addRule(CENTER_HORIZONTAL)
            mIVAContainer.setPadding(0, padding, 0, 0)
        } else if (gravity == IvaAdManager.bottom) {
            layoutParams.addRule(ALIGN_PARENT_BOTTOM)
            layoutParams.addRule(CENTER_HORIZONTAL)
            mIVAContainer.setPadding(0, 0, 0, padding)
        } else if (gravity == IvaAdManager.center) {
            layoutParams.addRule(CENTER_IN_PARENT)
        } else if (gravity == IvaAdManager.bottomLeft) {
            layoutParams.addRule(ALIGN_PARENT_LEFT)
            layoutParams.addRule(ALIGN_PARENT_BOTTOM)
            // The two bottom corners also lift the container px_18 above the bottom edge.
            layoutParams.bottomMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.px_18)
            mIVAContainer.setPadding(padding, 0, 0, padding)
        } else if (gravity == IvaAdManager.bottomRight) {
            layoutParams.addRule(ALIGN_PARENT_RIGHT)
            layoutParams.addRule(ALIGN_PARENT_BOTTOM)
            layoutParams.bottomMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.px_18)
            mIVAContainer.setPadding(0, 0, padding, padding)
        }
        // Only a final image with non-null info triggers showAd; intermediate images are ignored
        // and failures are only logged.
        val controllerListener: ControllerListener<ImageInfo> = object : BaseControllerListener<ImageInfo>() {
            override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, anim: Animatable?) {
                onImageReady(id, imageInfo, anim)
            }

            override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) {
                onImageIntermediate(id, imageInfo)
            }

            fun onImageReady(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                if (imageInfo != null) {
                    showAd()
                }
            }

            fun onImageIntermediate(id: String?, imageInfo: ImageInfo?) {
            }

            override fun onFailure(id: String?, throwable: Throwable?) {
                Log.d(logTag, "onFailure: ${throwable!!}")
            }
        }
        mIVAContainer.layoutParams = layoutParams
        mIVAContainer.requestLayout()
        val uri = Uri.parse(ivaBean!!.image_url)
        val controller = Fresco.newDraweeControllerBuilder()
            .setAutoPlayAnimations(true)
            .setControllerListener(controllerListener)
            .setUri(uri)
            .build()
        // The container stays visible while the image loads, and showAd switches it to INVISIBLE
        // until its entry animation starts.
        mIVAContainer.visibility = View.VISIBLE
        mIVAImage.controller = controller
    }

    private fun showAd() {
        // The flag makes repeated final-image callbacks report and animate only once per show.
        if (!isAdShow) {
            reportShow()
            isAdShow = true
            Log.d(logTag, "showAd")
            // Kept invisible so nothing appears before onAnimationStart sets the container
            // visible.
            mIVAContainer.visibility = View.INVISIBLE
            var animation: Animation? = null
            // Alpha style takes precedence over gravity, and the two bottom corners get an entry
            // animation only when the style is alpha.
            if (style == IvaAdManager.alpha) {
                animation = AnimationUtils.loadAnimation(mContext, R.anim.ad_alpha_in)
            } else if (gravity == IvaAdManager.left) {
                animation = AnimationUtils.loadAnimation(mContext, R.anim.ad_left_in)
            } else if (gravity == IvaAdManager.right) {
                animation = AnimationUtils.loadAnimation(mContext, R.anim.ad_right_in)
            } else if (gravity == IvaAdManager.top) {
                animation = AnimationUtils.loadAnimation(mContext, R.anim.ad_top_in)
            } else if (gravity == IvaAdManager.bottom) {
                animation = AnimationUtils.loadAnimation(mContext, R.anim.ad_bottom_in)
            } else if (gravity == IvaAdManager.center) {
                // Here height is this view's own height. The slide starts (height + totalHeight)/2
                // below its place, for example (1080 + 400)/2 = 740 px, and ends in place over 800
                // ms.
                animation = TranslateAnimation(0F, 0F, ((height + totalHeight) / 2).toFloat(), 0F)
                animation.duration = 800
            }
            animation?.let {
                it.setAnimationListener(animationListener)
                mIVAContainer.startAnimation(it)
            }
            // Without an animation the listener never runs, so visibility is set directly.
            if (animation == null) {
                mIVAContainer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 隐藏广告
     */
    fun hideAd() {
        // Clearing the flag first lets the listener hide the container when the exit animation
        // ends.
        if (isAdShow) {
            isAdShow = false
            Log.d(logTag, "hideAd")
            var animation: Animation? = null
            if (style == IvaAdManager.alpha) {
                animation = AnimationUtils.loadAnimation(mContext, R.anim.ad_alpha_out)
            } else if (gravity == IvaAdManager.left) {
                animation = AnimationUtils.loadAnimation(mContext, R.anim.ad_left_out)
            } else if (gravity == IvaAdManager.right) {
                animation = AnimationUtils.loadAnimation(mContext, R.anim.ad_right_out)
            } else if (gravity == IvaAdManager.top) {
                animation = AnimationUtils.loadAnimation(mContext, R.anim.ad_top_out)
            } else if (gravity == IvaAdManager.bottom) {
                animation = AnimationUtils.loadAnimation(mContext, R.anim.ad_bottom_out)
            } else if (gravity == IvaAdManager.center) {
                // Mirrors the center entry animation, sliding down from its place by the same
                // distance.
                animation = TranslateAnimation(0F, 0F, 0F, ((height + totalHeight) / 2).toFloat())
                animation.duration = 800
            }
            animation?.let {
                it.setAnimationListener(animationListener)
                mIVAContainer.startAnimation(animation)
            }
        }
    }

    /**
     * Requests each show URL, logs the iva_ad_show analytics event and records the ad id with
     * AdManager's EVENT_2 type; a null config reports nothing.
     */
    private fun reportShow() {
        if (ivaBean != null) {
            val urls = ivaBean?.show_urls
            if (urls != null && urls.isNotEmpty()) {
                for (url in urls) {
                    RequestHelper.requestAndLog(url)
                }
            }
            MobclickAgent.onEvent(TvApplication.instance, "iva_ad_show")
            ChildAdManager.getOrCreateInstance().recordAdIds(ivaBean!!.id, AdManager.EventType.INSTANCE.getEVENT_2())
        }
    }

    companion object {
        /**
         * The tag used by every log call in this class.
         */
        var logTag = "IVAAdManager"
    }
}
