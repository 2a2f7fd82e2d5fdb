/*
 * Renders a goods detail page as a two-row list: type 1 is the header with name, required level,
 * ticket cost, price, remaining stock and an image carousel, and type 2 is the HTML description
 * shown in a WebView. Both rows read the same goods detail response carried by each
 * TicketExchangeItem, so every item of either type needs a non-null response.
 */
package com.zenrara.ijintui.jointdevelopment.mine.adapter;

import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.home.model.GlideImageLoader;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.TicketExchangeItem;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.Arrays;
import java.util.List;

public class TicketExchangeAdapter extends BaseMultiItemQuickAdapter<TicketExchangeItem, BaseViewHolder> {
    public TicketExchangeAdapter(List data) {
        super(data);
        addItemType(1, R.layout.activity_ticket_exchange_bannar);
        addItemType(2, R.layout.activity_ticket_exchange_webview);
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketExchangeItem item) {

        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.goodsName,item.getGoodsDetailResponse().getGoodsName());
                helper.setText(R.id.level,String.format("资格：%s以上铁友",item.getGoodsDetailResponse().getLevel()));
                helper.setText(R.id.ticket,String.format("车票：%s张",item.getGoodsDetailResponse().getTicket()));
                helper.setText(R.id.price,String.format("支付：%s元人民币",item.getGoodsDetailResponse().getPrice()));
                // Limit and bought count arrive as strings and are parsed with Integer.valueOf, so
                // both must be decimal integers or a NumberFormatException is thrown; the shown
                // stock is their difference, e.g. limit "100" and bought "30" give 70.
                String limit = item.getGoodsDetailResponse().getLimitCount();
                String count = item.getGoodsDetailResponse().getBuyCount();
                helper.setText(R.id.limitCount,String.format("限量：%s部",
                        String.valueOf(Integer.valueOf(limit) - Integer.valueOf(count))));

                Banner mBanner = helper.getView(R.id.banar);
                // Image addresses come as one comma-separated string, so "a.jpg,b.jpg" becomes a
                // two-page banner; an empty or null string hides the banner instead.
                if(!TextUtils.isEmpty(item.getGoodsDetailResponse().getGoodsImgs())){
                    mBanner.setVisibility(View.VISIBLE);
                    mBanner.setBannerStyle(0);
                    mBanner.setImageLoader(new GlideImageLoader());
                    final List<String> images = Arrays.asList(item.getGoodsDetailResponse().getGoodsImgs().split("\\,"));
                    mBanner.setImages(images);
                    mBanner.setBannerAnimation(Transformer.DepthPage);
                    mBanner.isAutoPlay(false);
                    mBanner.setDelayTime(1500);
                    mBanner.start();
                }else{
                    mBanner.setVisibility(View.GONE);
                }

                break;
            case 2:
                // With an empty or null description the WebView is not touched at all.
                if(!TextUtils.isEmpty(item.getGoodsDetailResponse().getDescription())){
                    WebView webView = helper.getView(R.id.weview);
                    WebSettings webSettings = webView.getSettings();
                    //如果访问的页面中有Javascript，则webview必须设置支持Javascript。
                    webSettings.setJavaScriptEnabled(true);
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // Lets the description pull http resources regardless of the page's
                        // scheme; the setting only exists from Lollipop on, hence the version
                        // check.
                        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                    }
                    webView.setWebViewClient(
                            new WebViewClient() {
                                @Override
                                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                                    // Any certificate error cancels the request, so resources from
                                    // such hosts do not load.
                                    handler.cancel();
                                }
                                @Override
                                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                    // Links open inside this same WebView rather than being handed
                                    // to another app; returning true tells the WebView the URL has
                                    // been handled here.
                                    view.loadUrl(url);
                                    return true;
                                }
                                @Override
                                public void onPageFinished(WebView view, String url) {
                                    super.onPageFinished(view, url);
                                    // Scale images down to the page width
                                    view.loadUrl("javascript:(function(){var objs = document.getElementsByTagName('img'); for(var i=0;i<objs.length;i++)  {var img = objs[i];       img.style.maxWidth = '100%'; img.style.height = 'auto';  }})()");
                                }
                            }
                    );
                    // The HTML is loaded with no base URL, so only absolute resource addresses
                    // inside it can be resolved.
                    webView.loadDataWithBaseURL(null,item.getGoodsDetailResponse().getDescription(),"text/html","utf-8",null);
                }
                break;
        }
    }
}
