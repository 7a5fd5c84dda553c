package com.brivanix.weather.weatherproject.youtube.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivanix.weather.weatherproject.R;
import com.brivanix.weather.weatherproject.youtube.base.BaseRecyclerAdapter;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.YouTubeVideoEntity;
import com.brivanix.weather.weatherproject.youtube.utils.BgImgUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * The video list: each video's thumbnail and title; a tap tells the listener.
 */
public class VedioNewsNoVedioRecyclerAdapter extends BaseRecyclerAdapter<YouTubeVideoEntity> {
    public interface OnItemClickListener {
        void onItemClick(int position, YouTubeVideoEntity youTubeVideoEntity);
    }

    private OnItemClickListener onItemClickListener;

    public VedioNewsNoVedioRecyclerAdapter(Activity activity, Context context, List<YouTubeVideoEntity> listData, boolean isYouTubeInstalled) {
        super(context, listData);
    }

    /**
     * For subclasses, which bind the same rows from just a context and a list.
     */
    protected VedioNewsNoVedioRecyclerAdapter(Context context, List<YouTubeVideoEntity> listData) {
        super(context, listData);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever the view type.
        return new VideoCommenViewHolder(mInflater.inflate(R.layout.item_video_commen, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final YouTubeVideoEntity entity = mListData.get(position);
        // The cast holds because onCreateViewHolder only ever makes VideoCommenViewHolder. A
        // subclass that overrides it must keep that.
        VideoCommenViewHolder holder = (VideoCommenViewHolder) viewHolder;
        holder.vedioTitle.setText(entity.getTitle());
        // A random background shows while the thumbnail loads. The error image replaces it if the
        // load fails.
        Glide.with(mContext).load(entity.getThumbnailsHighUrl())
                .apply(new RequestOptions().placeholder(BgImgUtil.getRadomBgImg()).error(R.mipmap.default_error_img))
                .into(holder.videoImg);
        // Only the item layout takes the tap. The position and entity are the ones bound here, and
        // without a listener the tap does nothing.
        holder.vedioLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, entity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    /**
     * Finds the three views once per holder rather than on every bind.
     */
    public static class VideoCommenViewHolder extends RecyclerView.ViewHolder {
        public final View vedioLayout;
        public final ImageView videoImg;
        public final TextView vedioTitle;

        public VideoCommenViewHolder(View itemView) {
            super(itemView);
            vedioLayout = itemView.findViewById(R.id.item_video_layout);
            videoImg = (ImageView) itemView.findViewById(R.id.item_video_img);
            vedioTitle = (TextView) itemView.findViewById(R.id.item_video_title);
        }
    }
}
