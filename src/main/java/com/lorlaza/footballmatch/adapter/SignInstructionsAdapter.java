/*
 * Lists sign-in event entries, each row an image with its explanation text. onCreate inflates
 * item_sign_instruction into a ViewHolder bound by ButterKnife. bindViewHolder reads the EventLogo
 * at the position from the inherited items list, loads imgUrl into the image through GlideUtils,
 * and sets illustrate as the caption.
 */
package com.lorlaza.footballmatch.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.EventLogo;
import com.lorlaza.footballmatch.imageloader.glide.GlideUtils;
import com.lorlaza.footballmatch.imageloader.glide.GlideRequest;

/*
 *
 * 功能描述：签到事件图片和签到说明
 *
 */
public class SignInstructionsAdapter extends BaseRecyclerAdapter {

    private Context context;

    public SignInstructionsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign_instruction, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, Object o) {
        // Other holder types are skipped; each item must be an EventLogo or the cast fails.
        if (holder instanceof ViewHolder) {
            EventLogo eventLogo = (EventLogo) items.get(position);
            // thumbnail(0.1f) has Glide show a version at a tenth of the size while the full image
            // loads. into starts the request and replaces any earlier load on the same recycled
            // ImageView.
            GlideRequest<Drawable> drawableGlideRequest = GlideUtils.withContext(context)
                    .load(eventLogo.imgUrl)
                    .thumbnail(0.1f);
            drawableGlideRequest.into(((ViewHolder) holder).img);
            ((ViewHolder) holder).name.setText(eventLogo.illustrate);

        }

    }

    class ViewHolder extends BaseRecyclerAdapter.Holder {

        @BindView(R.id.iv_sign_img)
        ImageView img;
        @BindView(R.id.tv_sign_name)
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
