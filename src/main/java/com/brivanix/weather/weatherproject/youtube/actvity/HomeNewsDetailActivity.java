/*
 * Shows one news article by id in a WebView, with a title, a source link, share and save controls
 * and a native ad. initEventAndData configures the WebView, shows the loading bar and asks the
 * presenter to load the article. The presenter then calls back setTitle, setWebViewData,
 * setSaveStateView and the loading toggles. Article HTML passes through changeImgWidth before
 * display, and clicks on the link, save and share views reach onViewClicked, which hands each to
 * the presenter and logs an analytics event.
 */
package com.brivanix.weather.weatherproject.youtube.actvity;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivanix.weather.weatherproject.R;
import com.brivanix.weather.weatherproject.youtube.base.BaseActivity;
import com.brivanix.weather.weatherproject.youtube.contract.HomeNewsDetailContract;
import com.brivanix.weather.weatherproject.youtube.presenter.HomeNewsDetailPresenter;
import com.brivanix.weather.weatherproject.youtube.utils.AdUtil;
import com.brivanix.weather.weatherproject.youtube.utils.LogUtil;
import com.brivanix.weather.weatherproject.youtube.app.Constants;

import app.notification.AdEventTracker;
import org.jsoup.select.Elements;
import org.jsoup.nodes.Element;
import org.jsoup.Jsoup;

import org.jsoup.nodes.Document;

/**
 * 新闻详情界面
 */
public class HomeNewsDetailActivity extends BaseActivity<HomeNewsDetailPresenter> implements HomeNewsDetailContract.View {

    /**
     * Intent key for the article id as a long; without it the id falls back to 1.
     */
    public static final String INTENT_ARG_NEWS_ID = "news_id";
    @BindView(R.id.content_webview)
    WebView contentWebview;
    @BindView(R.id.link_tv)
    TextView linkTv;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.loading_progress_bar)
    ProgressBar loadingProgressBar;
    @BindView(R.id.ad_frame_layout)
    FrameLayout adFrameLayout;
    @BindView(R.id.iv_save)
    ImageView ivSave;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    private long newsId;
    /**
     * Last save state reported by the presenter; the save click sends its negation, so each tap
     * asks to flip it.
     */
    private boolean isSave = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_home_news_detail;
    }

    @Override
    protected void initEventAndData() {
        newsId = getIntent().getLongExtra(INTENT_ARG_NEWS_ID, 1);

        contentWebview.getSettings().setJavaScriptEnabled(true);// 支持js
        contentWebview.getSettings().setDefaultTextEncodingName("utf-8");//设置字体编码
        // Single-column layout with overview mode fits the page to the screen width, which matches
        // the full-width images produced by changeImgWidth.
        contentWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        contentWebview.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        loadingProgressBar.setVisibility(View.VISIBLE);
        mPresenter.initViewData(newsId);
        setToolBar(toolBar, "");
        // The save button starts hidden, and setSaveStateView only changes its icon, not its
        // visibility.
        ivSave.setVisibility(View.GONE);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        AdUtil.addNativeAd(mContext, adFrameLayout, Constants.AD_NATIVE_MED);
        LogUtil.printDLog("打开id----------->" + newsId);

        AdEventTracker.getInstance(this).sendEvent("页面进入", "新闻详情页面");
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void setWebViewData(String text) {
        // Images are forced to full width before loading, so they fit the single-column layout.
        // With a base URL the HTML is taken as it is, so '#' and '%' in it are not read as a URL's.
        contentWebview.loadDataWithBaseURL(null,
                changeImgWidth(text),
                "text/html", "UTF-8", null);
        // The link and the ad area are shown only after content arrives.
        loadingProgressBar.setVisibility(View.GONE);
        linkTv.setVisibility(View.VISIBLE);
        adFrameLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTitle(String title) {
        centerTitle.setText(title);
    }

    @Override
    public void setSaveStateView(boolean isSave) {
        ivSave.setImageResource(isSave ? R.mipmap.icon_save_1 : R.mipmap.icon_saved_0);
        this.isSave = isSave;
    }

    @Override
    public void endLoading() {
        loadingProgressBar.setVisibility(View.GONE);
        contentWebview.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoading() {
        loadingProgressBar.setVisibility(View.VISIBLE);
        contentWebview.setVisibility(View.GONE);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void useNightMode(boolean isNight) {

    }

    /**
     * Rewrites every img tag to fill the width: any non-empty height is removed and width is set
     * to 100%, so the height follows the image's own proportions. For example, <img src="a.png"
     * width="300" height="200"> becomes <img src="a.png" width="100%">. Jsoup.parse wraps the
     * input in html, head and body, so the returned string is a whole document even for a
     * fragment. Text with no images is only parsed and printed again.
     */
    public static String changeImgWidth(String text) {
        final Document document = Jsoup.parse(text);
        final Elements imgElements = document.getElementsByTag("img");
        LogUtil.printDLog("适配屏幕的宽高------------------>前:" + imgElements);
        if (imgElements.size() != 0) {
            for (Element imgElement : imgElements) {
                try {
                    if (!TextUtils.isEmpty(imgElement.attr("height"))){
                        imgElement.removeAttr("height");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Runs even when removing the height threw, so width is set on every image.
                imgElement.attr("width", "100%");
            }
        }
        LogUtil.printDLog("适配屏幕的宽高------------------>后:" + imgElements);

        return document.toString();
    }


    @OnClick({R.id.link_tv, R.id.iv_save, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.link_tv:
                AdEventTracker.getInstance(mContext).sendEvent("新闻详情页面", "查看原文点击");

                mPresenter.linkSource();
                break;
            case R.id.iv_save:
                // Sends the opposite of the last reported state; isSave itself changes only when
                // the presenter calls setSaveStateView back.
                mPresenter.setSaveSate(!isSave, newsId);
                AdEventTracker.getInstance(this).sendEvent("新闻详情页面点击", "收藏按钮点击");

                break;
            case R.id.iv_share:
                mPresenter.shareToUser();

                AdEventTracker.getInstance(this).sendEvent("新闻详情页面点击", "分享按钮点击");

                break;
        }
    }
}
