/*
 * Binds each ContentImg page to a row holding a SimpleDraweeView and an intro TextView. The image
 * loads from the local file when localPath is set and from the remote url otherwise. Both branches
 * attach the same listener. On success it sizes the view to the image's own aspect ratio and hides
 * the intro. On failure loadDetailPic shows the cover and intro of whichever detail bean
 * CartoonReadActivity's companion currently holds, so the activity must set that static state
 * before a page can fail.
 */
package com.mh.cartoon.adapter;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.mh.cartoon.CartoonReadActivity;
import com.mh.cartoon.R;
import com.mh.cartoon.bean.ContentImg;

public class ReadAdapter extends BaseQuickAdapter<ContentImg, BaseViewHolder> {

    /**
     * The row layout is always item_read_layout; the layoutResId argument is not passed on.
     */
    public ReadAdapter(int layoutResId) {
        super(R.layout.item_read_layout);
    }

    @Override
    public ContentImg getItem(int position) {
        return super.getItem(position);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ContentImg contentImg) {
        SimpleDraweeView pic = baseViewHolder.getView(R.id.pic);
        TextView introTv = baseViewHolder.getView(R.id.introTv);
        if (TextUtils.isEmpty(contentImg.getLocalPath())) {
            pic.setController(Fresco.newDraweeControllerBuilder()
                    .setControllerListener(new BaseControllerListener<ImageInfo>() {
                        @Override
                        public void onFinalImageSet(
                                String id,
                                @Nullable ImageInfo imageInfo,
                                @Nullable Animatable anim) {
                            if (imageInfo != null) {
                                // WRAP_CONTENT lets the aspect ratio derive the height from the
                                // width. An 800x1200 image gives 800/1200f ≈ 0.667, so a
                                // 360px-wide view becomes about 540px tall. The float cast matters
                                // because integer division would give 0 here.
                                pic.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                pic.setAspectRatio(imageInfo.getWidth() / ((float) imageInfo.getHeight()));
                            }
                            // The intro is hidden on every final image set, even when imageInfo is
                            // null. A recycled row that earlier showed the fallback intro is
                            // cleared again this way.
                            introTv.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {
                            super.onFailure(id, throwable);
                            loadDetailPic(introTv, pic);
                        }
                    })
                    .setUri(Uri.parse(contentImg.getUrl()))
                    .build());
        } else {
            pic.setController(Fresco.newDraweeControllerBuilder()
                    .setControllerListener(new BaseControllerListener<ImageInfo>() {
                        @Override
                        public void onFinalImageSet(
                                String id,
                                @Nullable ImageInfo imageInfo,
                                @Nullable Animatable anim) {
                            if (imageInfo != null) {
                                pic.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                pic.setAspectRatio(imageInfo.getWidth() / ((float) imageInfo.getHeight()));
                            }
                            introTv.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {
                            super.onFailure(id, throwable);
                            loadDetailPic(introTv, pic);
                        }
                    })
                    .setUri(Uri.parse("file://"+contentImg.getLocalPath()))
                    .build());
        }
    }

    /**
     * Fallback for a failed page. If both the online and the local detail bean are non-null, the
     * local one's intro and cover win because they are applied second. If both are null, only the
     * fixed 0.75 ratio is applied, so a width of 300 gives a height of 400.
     */
    private void loadDetailPic(TextView introTv, SimpleDraweeView pic) {
        if (CartoonReadActivity.Companion.getDetailBean() != null) {
            introTv.setText(CartoonReadActivity.Companion.getDetailBean().getIntro());
            pic.setImageURI(Uri.parse(CartoonReadActivity.Companion.getDetailBean().getCover()));
            introTv.setVisibility(View.VISIBLE);
        }
        if (CartoonReadActivity.Companion.getDetailLocalBean() != null) {
            introTv.setText(CartoonReadActivity.Companion.getDetailLocalBean().getIntro());
            pic.setImageURI(Uri.parse(CartoonReadActivity.Companion.getDetailLocalBean().getCover()));
            introTv.setVisibility(View.VISIBLE);
        }
        pic.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        pic.setAspectRatio(0.75f);
    }


}
