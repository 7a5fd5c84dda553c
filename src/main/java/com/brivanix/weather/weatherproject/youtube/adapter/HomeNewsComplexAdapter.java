/*
 * Feeds a RecyclerView a mixed news feed in which data items are interleaved with native ad rows
 * and optionally followed by a loading footer. getItemCount adds the ad slots and the footer to
 * the data size. getItemViewType maps each adapter position to the footer, an ad slot, or a data
 * item whose class picks the row style; for a NewsEntity, its image count decides.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder turns the adapter position
 * back into a data index by subtracting getAdCount before filling the holder and loading images
 * through Glide with the two shared RequestOptions. Clicks report that data index and the entity
 * to the listener passed to setOnItemClickListener.
 */
package com.brivanix.weather.weatherproject.youtube.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivanix.weather.weatherproject.MyApplication;
import com.brivanix.weather.weatherproject.R;
import com.brivanix.weather.weatherproject.youtube.base.BaseRecyclerAdapter;
import com.brivanix.weather.weatherproject.youtube.model.bean.INewsBean;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.DoubleGifsEntity;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.GifsEntity;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.NewsEntity;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.YouTubeVideoEntity;
import com.brivanix.weather.weatherproject.youtube.utils.AdUtil;
import com.brivanix.weather.weatherproject.youtube.utils.BgImgUtil;
import com.brivanix.weather.weatherproject.youtube.utils.LogUtil;
import com.brivanix.weather.weatherproject.youtube.app.Constants;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public class HomeNewsComplexAdapter extends BaseRecyclerAdapter<INewsBean> {
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; they must
     * differ from each other and from the ad ids below.
     */
    private static final int ITEM_TEXT = 491;
    private static final int ITEM_ONE_IMG = 379;
    private static final int ITEM_THREE_IMG = 918;
    private static final int ITEM_FOOTER_TYPE = 551;
    private static final int ITEM_VIDEO_NEWS = 608;

    private static final int ITEM_GIF_NEWS = 879;//GIF
    private static final int ITEM_DOUBLE_GIF = 121;//DoubleGIF
    /**
     * 小图广告
     */
    private static final int ITEM_AD_SMALL = 3;
    /**
     * 中图广告
     */
    private static final int ITEM_AD_MED = 2;
    /**
     * 大图广告
     */
    private static final int ITEM_AD_BIG = 1;


    /**
     * Together with FIRST_ADS_INDEX this places an ad at adapter position 2 and then every
     * ADS_SPACE + 1 = 6 positions (2, 8, 14, ...), leaving five data rows between ads.
     */
    private static final int ADS_SPACE = 5;//广告间隔
    private static final int FIRST_ADS_INDEX = 2;//第一条广告的索引

    /**
     * When true, one footer row is counted after all data and ads, but only when the list is
     * non-empty.
     */
    private boolean showFooter = true;

    private RequestOptions glideRequestOptions;
    private RequestOptions gifRequestOptions;

    public HomeNewsComplexAdapter(Context context, List<INewsBean> listData) {
        this(context, listData, true);
    }

    /**
     * Passing false for showFooter drops the trailing footer row; the two-argument constructor
     * passes true.
     */
    public HomeNewsComplexAdapter(Context context, List<INewsBean> listData, boolean showFooter) {
        super(context, listData);
        this.showFooter = showFooter;

        // These option objects are shared by every row. The GIF branches overwrite their
        // placeholder and error images in place on each bind, so the settings leak into later
        // loads that use the same object.
        glideRequestOptions = new RequestOptions()
                .placeholder(R.mipmap.default_loading_img)
                .error(R.mipmap.default_error_img);

        // GIF options cache the decoded resource on disk and scale it with fitCenter.
        gifRequestOptions = new RequestOptions()
                .placeholder(R.mipmap.default_loading_img)
                .error(R.mipmap.default_error_img)
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .fitCenter();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;

        if (viewType == ITEM_TEXT) {
            holder = new HomeNewsComplexAdapter.TextViewHolder(mInflater.inflate(R.layout.item_recycler_text, viewGroup, false));
        } else if (viewType == ITEM_ONE_IMG) {
            holder = new HomeNewsComplexAdapter.OneImgViewHolder(mInflater.inflate(R.layout.item_recyler_one_img, viewGroup, false));
        } else if (viewType == ITEM_THREE_IMG) {
            holder = new HomeNewsComplexAdapter.ThreeImgViewHolder(mInflater.inflate(R.layout.item_recyler_three_img, viewGroup, false));
        } else if (viewType == ITEM_FOOTER_TYPE) {
            holder = new HomeNewsComplexAdapter.FooterViewHolder(mInflater.inflate(R.layout.item_recycler_footer, viewGroup, false));
        } else if (viewType == ITEM_AD_SMALL) {
            // Small and medium ads inflate the same layout; only the holder class differs, and
            // with it the ad kind passed to AdUtil on bind.
            holder = new HomeNewsComplexAdapter.AdSmallViewHolder(mInflater.inflate(R.layout.item_recycler_news_ad, viewGroup, false));
        } else if (viewType == ITEM_AD_MED) {
            holder = new HomeNewsComplexAdapter.AdMedViewHolder(mInflater.inflate(R.layout.item_recycler_news_ad, viewGroup, false));
        } else if (viewType == ITEM_VIDEO_NEWS) {//视频
            // Video rows reuse the holder and layout declared in VedioNewsNoVedioRecyclerAdapter.
            holder = new VedioNewsNoVedioRecyclerAdapter.VideoCommenViewHolder(mInflater.inflate(R.layout.item_video_commen, viewGroup, false));
        } else if (viewType == ITEM_GIF_NEWS) {//GIF
            holder = new HomeNewsComplexAdapter.BigGifViewHolder(mInflater.inflate(R.layout.item_recycler_gif, viewGroup, false));
        } else if (viewType == ITEM_DOUBLE_GIF) {//DoubleGIF
            holder = new DoubleGifViewHolder(mInflater.inflate(R.layout.item_double_gif, viewGroup, false));
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        LogUtil.printDLog("适配器：：position-" + position);
        // Adapter positions include ad rows, so subtracting the ads up to this position gives the
        // data index. For example, position 9 has ads at 2 and 8, so getAdCount returns 2 and
        // listPos is 7. Ad and footer holders ignore listPos.
        final int listPos = position - getAdCount(position);  // 减去前面的广告数，得到数据索引

        if (listPos < 0) {
            return;
        }
        // 文本新闻holder 绑定
        if (viewHolder instanceof HomeNewsComplexAdapter.TextViewHolder) {
            LogUtil.printDLog("适配器：：holder-TextViewHolder");
            // Returns null instead of throwing when listPos is past the end, which skips the bind
            // below.
            final NewsEntity entity = getEntityFromListData(listPos);

            if (entity != null) {
                ((HomeNewsComplexAdapter.TextViewHolder) viewHolder).titleTv.setText(entity.getTitle());
                ((HomeNewsComplexAdapter.TextViewHolder) viewHolder).sourceTv.setText(entity.getSource());

                // The listener is checked at bind time. A listener set later reaches text,
                // one-image and three-image rows only after they are bound again.
                if (mOnItemClickListener != null) {
                    ((HomeNewsComplexAdapter.TextViewHolder) viewHolder).contentRelativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnItemClickListener.onItemClick(listPos, entity);
                        }
                    });
                }
            }
        }
        // 单图新闻holder 绑定
        else if (viewHolder instanceof HomeNewsComplexAdapter.OneImgViewHolder) {
            LogUtil.printDLog("适配器：：holder-OneImgViewHolder");
            final NewsEntity entity = getEntityFromListData(listPos);

            // Only getImgs().get(0) is shown. This includes entities with two non-empty images,
            // which getItemViewType also routes to this row style.
            if (entity != null) {
                ((HomeNewsComplexAdapter.OneImgViewHolder) viewHolder).titleTv.setText(entity.getTitle());
                ((HomeNewsComplexAdapter.OneImgViewHolder) viewHolder).sourceTv.setText(entity.getSource());

                //glide 加载图片
                Glide.with(mContext).load(entity.getImgs().get(0)).apply(glideRequestOptions).into(((HomeNewsComplexAdapter.OneImgViewHolder) viewHolder).newsIv);

                if (mOnItemClickListener != null) {
                    ((HomeNewsComplexAdapter.OneImgViewHolder) viewHolder).contentRelativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnItemClickListener.onItemClick(listPos, entity);
                        }
                    });
                }
            }
        }
        // 三图新闻holder 绑定
        else if (viewHolder instanceof HomeNewsComplexAdapter.ThreeImgViewHolder) {
            LogUtil.printDLog("适配器：：holder-ThreeImgViewHolder");
            // The three loads read indexes 0 to 2 of getImgs(). getItemViewType routes an entity
            // here when at least three of its entries are non-empty.
            final NewsEntity entity = getEntityFromListData(listPos);

            if (entity != null) {
                ((HomeNewsComplexAdapter.ThreeImgViewHolder) viewHolder).titleTv.setText(entity.getTitle());
                ((HomeNewsComplexAdapter.ThreeImgViewHolder) viewHolder).sourceTv.setText(entity.getSource());

                //glide 加载图片
                Glide.with(mContext).load(entity.getImgs().get(0)).apply(glideRequestOptions).into(((HomeNewsComplexAdapter.ThreeImgViewHolder) viewHolder).newsIv1);
                Glide.with(mContext).load(entity.getImgs().get(1)).apply(glideRequestOptions).into(((HomeNewsComplexAdapter.ThreeImgViewHolder) viewHolder).newsIv2);
                Glide.with(mContext).load(entity.getImgs().get(2)).apply(glideRequestOptions).into(((HomeNewsComplexAdapter.ThreeImgViewHolder) viewHolder).newsIv3);

                if (mOnItemClickListener != null) {
                    ((HomeNewsComplexAdapter.ThreeImgViewHolder) viewHolder).contentRelativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnItemClickListener.onItemClick(listPos, entity);
                        }
                    });
                }
            }
        }
        //添加中图广告holder 绑定
        else if (viewHolder instanceof HomeNewsComplexAdapter.AdMedViewHolder) {
            ((HomeNewsComplexAdapter.AdMedViewHolder) viewHolder).adFrameLayout.removeAllViews();
            // The frame was emptied just above because a recycled holder may still hold an ad from
            // another position; without that, the earlier ad view would stay next to the newly
            // added one.
            AdUtil.addNativeAd(mContext, ((HomeNewsComplexAdapter.AdMedViewHolder) viewHolder).adFrameLayout, Constants.AD_NATIVE_MED);
        }
        //添加小图广告holder 绑定
        else if (viewHolder instanceof HomeNewsComplexAdapter.AdSmallViewHolder) {
            ((HomeNewsComplexAdapter.AdSmallViewHolder) viewHolder).adFrameLayout.removeAllViews();
            // Same clearing and loading as the medium ad, with the small native ad kind.
            AdUtil.addNativeAd(mContext, ((HomeNewsComplexAdapter.AdSmallViewHolder) viewHolder).adFrameLayout, Constants.AD_NATIVE_SMALL);
        }
        //视频
        else if (viewHolder instanceof VedioNewsNoVedioRecyclerAdapter.VideoCommenViewHolder) {
            LogUtil.printDLog("video -->" + position + ":" + listPos);
            final YouTubeVideoEntity entity = getEntityFromListData(listPos);
            if (entity != null) {
                // A copy of the shared glideRequestOptions gets the random placeholders, so text and
                // image rows keep the defaults from the constructor.
                RequestOptions videoRequestOptions = glideRequestOptions.clone();
                videoRequestOptions.placeholder(BgImgUtil.getRadomBgImg());
                videoRequestOptions.error(BgImgUtil.getRadomBgImg());
                Glide.with(mContext)
                        .load(entity.getThumbnailsHighUrl())
                        .apply(videoRequestOptions)
                        .into(((VedioNewsNoVedioRecyclerAdapter.VideoCommenViewHolder) viewHolder).videoImg);
                ((VedioNewsNoVedioRecyclerAdapter.VideoCommenViewHolder) viewHolder).vedioTitle.setText(entity.getTitle());

                ((VedioNewsNoVedioRecyclerAdapter.VideoCommenViewHolder) viewHolder).vedioLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike the text and image rows, this checks the listener at click time,
                        // so a listener set after binding still receives video clicks.
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(listPos, entity);
                        }
                    }
                });
            }
        }
        //GIF
        else if (viewHolder instanceof HomeNewsComplexAdapter.BigGifViewHolder) {
            LogUtil.printDLog("gif -->" + position + ":" + listPos);
            final GifsEntity entity = getEntityFromListData(listPos);
            if (entity != null) {
                //对布局需要的宽高设置
                HomeNewsComplexAdapter.BigGifViewHolder bigGifViewHolder = (HomeNewsComplexAdapter.BigGifViewHolder) viewHolder;
                // Start state: the still preview in iv with the play icon over it; the animated
                // view and the spinner stay hidden until a tap.
                bigGifViewHolder.ivReal.setVisibility(View.GONE);
                bigGifViewHolder.playGif.setVisibility(View.VISIBLE);
                bigGifViewHolder.loadGif.setVisibility(View.GONE);

                //按GIF宽高比例展示，宽度减去10
                ViewGroup.LayoutParams layoutParams = bigGifViewHolder.ivReal.getLayoutParams();
                // Scales the GIF's height to the row width with integer math. For example, a
                // screen width of 1080 gives 1070, and a 400x300 GIF gives 1070 * 300 / 400 = 802.
                // A width of 0 from the entity would throw ArithmeticException.
                int width = MyApplication.screenWidth - 10;
                int height = entity.getHeight();
                int gifWidth = entity.getWidth();
                layoutParams.height = width * height / gifWidth;
                bigGifViewHolder.ivReal.setLayoutParams(layoutParams);
                bigGifViewHolder.iv.getLayoutParams().height = layoutParams.height;
                // iv now gets ivReal's LayoutParams object, so both views share one params
                // instance carrying the computed height.
                bigGifViewHolder.iv.setLayoutParams(layoutParams);

                final String url = entity.getUrl();
                bigGifViewHolder.itemView.setTag(url);
                gifRequestOptions.placeholder(BgImgUtil.getRadomBgImg());
                gifRequestOptions.error(BgImgUtil.getRadomBgImg());
                // asBitmap decodes only a still frame for the preview, so nothing animates until
                // the user taps.
                Glide.with(mContext)
                        .asBitmap()
                        .load(url)
                        .apply(gifRequestOptions)
                        .into(bigGifViewHolder.iv);

                final HomeNewsComplexAdapter.BigGifViewHolder finalHolder = bigGifViewHolder;
                bigGifViewHolder.iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v != null) {
                            finalHolder.playGif.setVisibility(View.GONE);
                            // INVISIBLE, unlike GONE, keeps ivReal taking up its space in the
                            // layout while the animated GIF loads into it and the spinner shows.
                            finalHolder.ivReal.setVisibility(View.INVISIBLE);
                            finalHolder.loadGif.setVisibility(View.VISIBLE);

                            // The animated load uses the entity captured at bind time, so it plays
                            // the GIF this holder was last bound to.
                            Glide.with(mContext)
                                    .asGif()
                                    .load(entity.getUrl())
                                    .apply(gifRequestOptions)
                                    .listener(new RequestListener<GifDrawable>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                            // Returning false lets Glide show the error drawable
                                            // in the real view, shown in place of the spinner.
                                            finalHolder.ivReal.setVisibility(View.VISIBLE);
                                            finalHolder.loadGif.setVisibility(View.GONE);
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                            // Returning false lets Glide put the GIF into ivReal
                                            // itself; here the play icon and the spinner are only
                                            // hidden.
                                            finalHolder.playGif.setVisibility(View.GONE);
                                            finalHolder.ivReal.setVisibility(View.VISIBLE);
                                            finalHolder.loadGif.setVisibility(View.GONE);
                                            return false;
                                        }
                                    })
                                    .into(finalHolder.ivReal);
                        }
                    }
                });
            }
        }
        //DoubleGIF
        else if (viewHolder instanceof DoubleGifViewHolder) {
            final DoubleGifsEntity doubleGifsEntity = getEntityFromListData(listPos);
            // Both halves must be present. Otherwise nothing is set, and a recycled row keeps the
            // images and click handlers from its previous bind.
            if (doubleGifsEntity != null && doubleGifsEntity.getOneGifsEntity() != null && doubleGifsEntity.getSecondGifsEntity() != null) {
                gifRequestOptions.placeholder(BgImgUtil.getRadomBgImg());
                gifRequestOptions.error(BgImgUtil.getRadomBgImg());
                ((DoubleGifViewHolder) viewHolder).gif_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            // Both halves report the same data index and differ only in which
                            // GifsEntity they pass.
                            mOnItemClickListener.onItemClick(listPos, doubleGifsEntity.getOneGifsEntity());
                        }
                    }
                });
                ((DoubleGifViewHolder) viewHolder).gif_second.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(listPos, doubleGifsEntity.getSecondGifsEntity());
                        }
                    }
                });
                // Unlike the big GIF row, both GIFs load animated right away, without a tap.
                Glide.with(mContext)
                        .asGif()
                        .load(doubleGifsEntity.getOneGifsEntity().getUrl())
                        .apply(gifRequestOptions)
                        .into(((DoubleGifViewHolder) viewHolder).gif_one);
                Glide.with(mContext)
                        .asGif()
                        .load(doubleGifsEntity.getSecondGifsEntity().getUrl())
                        .apply(gifRequestOptions)
                        .into(((DoubleGifViewHolder) viewHolder).gif_second);
            }
        } else if (viewHolder instanceof HomeNewsComplexAdapter.FooterViewHolder) {
            //加载更多进度条 加载 holder 绑定
        }
    }

    /**
     * Fetches a data item typed as whatever the caller assigns it to. Any exception from get, such
     * as an index past the end, is printed and yields null. Because the cast to T is unchecked, a
     * type mismatch surfaces as a ClassCastException at the caller's assignment, not here.
     */
    private <T> T getEntityFromListData(int position) {
        INewsBean entity = null;

        try {
            entity = mListData.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (T) entity;
    }

    @Override
    public int getItemCount() {
        // Counts one ad once there are at least two items, plus one per five items beyond the
        // first two, then adds the footer. For example, 8 items give adCount (int)(1 + 6 / 5f) = 2
        // and a size of 8 + 2 + 1 = 11: ads at 2 and 8, the footer at 10. An empty list gives 0
        // rows and no footer.
        int size = 0;
        int adCount = 0;
        if (mListData.size() > 0) {
            if (mListData.size() > 1) {
                adCount += 1;
            }

            if (mListData.size() > 2) {
                // The compound assignment narrows the float sum back to int and drops the
                // fraction, so 13 items give (int)(1 + 11 / 5f) = 3.
                adCount += (mListData.size() - 2) / (float) ADS_SPACE;
            }
            LogUtil.printDLog("====adCount 为======" + adCount);
            if (showFooter) {
                size = mListData.size() + adCount + 1;
            } else {
                size = mListData.size() + adCount;
            }
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = ITEM_FOOTER_TYPE;

        // The footer check runs first, so with showFooter on, the last row is never taken as an ad
        // or data slot.
        if (showFooter && position + 1 == getItemCount()) {
            viewType = ITEM_FOOTER_TYPE;
            return viewType;
        }
        // 在 FIRST_ADS_INDEX 及其后每隔 ADS_SPACE+1 的位置设置广告
        if (position == FIRST_ADS_INDEX) {
            viewType = ITEM_AD_MED;//目前固定为中图广告
            return viewType;
        } else if (position > FIRST_ADS_INDEX && (position - FIRST_ADS_INDEX) % (ADS_SPACE + 1) == 0) {
            viewType = ITEM_AD_MED;//目前固定为中图广告
            return viewType;
        } else {
            viewType = ITEM_TEXT;
        }

        // realPosition is the data index, as in onBindViewHolder. This get is not guarded like
        // getEntityFromListData, so an index past the end throws here.
        int realPosition = position - getAdCount(position);
        INewsBean entity = mListData.get(realPosition);

        if (entity instanceof NewsEntity) {
            NewsEntity startNewsEntity = (NewsEntity) entity;

            // Counts only non-empty image URLs, so ["a", "", "b"] counts 2 and selects the
            // one-image row.
            int length = 0;
            for (String string : startNewsEntity.getImgs()) {
                if (!TextUtils.isEmpty(string)) {
                    length++;
                }
            }

            if (length <= 0) {
                viewType = ITEM_TEXT;
            }
            // 一张或两张图按单图样式展示
            else if (length == 1 || length == 2) {
                viewType = ITEM_ONE_IMG;
            } else {
                viewType = ITEM_THREE_IMG;
            }
        }
        // 视频 评论
        else if (entity instanceof YouTubeVideoEntity) {
            viewType = ITEM_VIDEO_NEWS;
        }
        //GIF
        else if (entity instanceof GifsEntity) {
            viewType = ITEM_GIF_NEWS;
        } else if (entity instanceof DoubleGifsEntity) {
            viewType = ITEM_DOUBLE_GIF;
        } else {
            // Any other INewsBean subtype is shown as a medium ad slot.
            viewType = ITEM_AD_MED;//目前固定为中图广告
        }
        return viewType;
    }

    /**
     * Counts the ad rows at or before an adapter position: 1 from position 2 on, plus one more
     * each time position reaches 2 + 6k. For example, 7 gives (int)(1 + 5 / 6f) = 1, and 8 gives
     * 2. The += truncates the float sum back to int, and the result depends only on position.
     */
    public static int getAdCount(int position) {
        int adCount = 0;
        if (position > 1) {
            adCount += 1;
        }
        if (position > FIRST_ADS_INDEX) {
            adCount += (position - FIRST_ADS_INDEX) / (float) (ADS_SPACE + 1);
        }

        return adCount;
    }

    /**
     * Uses the same ad-slot test as getItemViewType but skips the footer check; returns true for
     * 2, 8, 14 and so on.
     */
    public static boolean isAdItem(int position) {
        boolean isAdItem = false;
        if (position == FIRST_ADS_INDEX) {
            isAdItem = true;
        } else if (position > FIRST_ADS_INDEX && (position - FIRST_ADS_INDEX) % (ADS_SPACE + 1) == 0) {
            isAdItem = true;
        }
        return isAdItem;
    }

    /**
     * 回调 监听
     */
    public interface OnItemClickListener {
        /**
         * position is the index into the data list with ads removed, not the adapter position.
         */
        void onItemClick(int position, INewsBean entity);
    }

    public HomeNewsComplexAdapter.OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(HomeNewsComplexAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Null until setOnItemClickListener is called; every path that calls it checks for null first.
     */
    private HomeNewsComplexAdapter.OnItemClickListener mOnItemClickListener;

    public static class TextViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_content_layout)
        RelativeLayout contentRelativeLayout;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.source_tv)
        TextView sourceTv;

        public TextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class OneImgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_content_layout)
        RelativeLayout contentRelativeLayout;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.source_tv)
        TextView sourceTv;
        @BindView(R.id.news_iv)
        ImageView newsIv;

        public OneImgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ThreeImgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_content_layout)
        RelativeLayout contentRelativeLayout;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.source_tv)
        TextView sourceTv;
        @BindView(R.id.imgs_ll)
        LinearLayout imgsLl;
        @BindView(R.id.news_iv_1)
        ImageView newsIv1;
        @BindView(R.id.news_iv_2)
        ImageView newsIv2;
        @BindView(R.id.news_iv_3)
        ImageView newsIv3;

        public ThreeImgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 中图广告
     */
    public static class AdMedViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ad_frame_layout)
        FrameLayout adFrameLayout;

        public AdMedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 小图广告
     */
    public static class AdSmallViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ad_frame_layout)
        FrameLayout adFrameLayout;

        public AdSmallViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 大图广告
     */
    public static class AdBigViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ad_frame_layout)
        FrameLayout adFrameLayout;

        public AdBigViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 底部加载进度
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        /**
         * onBindViewHolder leaves this row as inflated, so the bar shows whatever the layout sets.
         */
        @BindView(R.id.progress_bar)
        ProgressBar progressBar;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 大图GIF
     */
    public static class BigGifViewHolder extends RecyclerView.ViewHolder {
        /**
         * iv holds the still preview and takes taps, playGif is the play overlay, loadGif is the
         * spinner during the animated load, and ivReal shows the animated GIF.
         */
        @BindView(R.id.iv_gif)
        ImageView iv;
        @BindView(R.id.play_gif)
        ImageView playGif;
        @BindView(R.id.load_gif)
        ProgressBar loadGif;
        @BindView(R.id.iv_gif_real)
        ImageView ivReal;

        public BigGifViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 双图GIF
     */
    public static class DoubleGifViewHolder extends RecyclerView.ViewHolder {
        /**
         * gif_one and gif_second each show one half of a DoubleGifsEntity, and a tap on either
         * reports that half.
         */
        @BindView(R.id.gif_one)
        ImageView gif_one;
        @BindView(R.id.gif_second)
        ImageView gif_second;

        public DoubleGifViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
