package com.brivanix.weather.weatherproject.youtube.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brivanix.weather.weatherproject.R;
import com.brivanix.weather.weatherproject.youtube.base.BaseRecyclerAdapter;
import com.brivanix.weather.weatherproject.youtube.model.bean.db.GifsEntity;
import com.brivanix.weather.weatherproject.youtube.utils.BgImgUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * The gif detail: the gif itself across the top with its download and share buttons, then the
 * related gifs; a tap on a related gif tells the listener.
 */
public class GifDetailRecyclerViewAdapter extends BaseRecyclerAdapter<GifsEntity> {
    /**
     * Position 0 is always the header gif, so list item i sits at position i + 1.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_GIF = 1;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, GifsEntity gifsEntity);

        void onHeaderImgDownloadClick(GifsEntity gifsEntity);

        void onHeaderImgShareClick(GifsEntity gifsEntity);
    }

    private final GifsEntity header;
    private OnItemClickListener onItemClickListener;

    public GifDetailRecyclerViewAdapter(Context context, List<GifsEntity> listData, GifsEntity header) {
        super(context, listData);
        this.header = header;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_GIF;
    }

    @Override
    public int getItemCount() {
        // One more than the list for the header, so an empty list still shows the header.
        return mListData.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(viewType == TYPE_HEADER ? R.layout.item_gif_detail_header : R.layout.item_gif_related, parent, false);
        if (viewType == TYPE_HEADER) {
            // The cast requires a StaggeredGridLayoutManager. Full span lets the header cross
            // every column.
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            params.setFullSpan(true);
        }
        // Views are looked up at bind time, so the holder keeps no fields.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Undoes the header offset: position 1 is list item 0.
        final GifsEntity gif = position == 0 ? header : mListData.get(position - 1);
        Glide.with(mContext).asGif().load(gif.getUrl())
                .apply(new RequestOptions().placeholder(BgImgUtil.getRadomBgImg()).error(R.mipmap.default_error_img))
                .into((ImageView) holder.itemView.findViewById(R.id.gif_image));
        if (position == 0) {
            // Only the header gets the download and share buttons. Their taps go to the listener
            // with the header gif.
            holder.itemView.findViewById(R.id.gif_download).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener, taps do nothing.
                    if (onItemClickListener != null) {
                        onItemClickListener.onHeaderImgDownloadClick(gif);
                    }
                }
            });
            holder.itemView.findViewById(R.id.gif_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onHeaderImgShareClick(gif);
                    }
                }
            });
        } else {
            // The position passed on counts the header, so it is one more than the gif's list
            // index.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position, gif);
                    }
                }
            });
        }
    }
}
