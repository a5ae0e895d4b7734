/*
 * Feeds the home grid from a list of comics into which setNewData inserts ad placeholders. Rows of
 * type 0 show title, author and cover; rows of type 1 load a native ad into a TemplateView each
 * time they are bound. Positions passed to getPostionData count the placeholders, since they index
 * the expanded list handed to the base adapter.
 */
package com.mh.cartoon.adapter;

import android.net.Uri;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.mh.cartoon.CartoonConfig;
import com.mh.cartoon.R;
import com.mh.cartoon.bean.CartoonBean;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends BaseMultiItemQuickAdapter<CartoonBean, BaseViewHolder> {
    public HomeAdapter(int layoutResId) {
        super(new ArrayList<>());
        // Type 1 is the key the placeholders built in setNewData carry, mapping them to the ad
        // layout.
        addItemType(1, R.layout.item_native_ad_layout);
        addItemType(0, R.layout.item_home_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CartoonBean cartoonBean) {
            if (baseViewHolder.getItemViewType() == 0) {
            baseViewHolder.setText(R.id.titleTv, cartoonBean.getTitle());
            baseViewHolder.setText(R.id.authorTv, cartoonBean.getAuthor());
            SimpleDraweeView draweeView = baseViewHolder.getView(R.id.pic);
            draweeView.setImageURI(Uri.parse(cartoonBean.getCover()));
        } else {
                 final  TemplateView  template = baseViewHolder.getView(R.id.templateView);
                AdLoader adLoader = new AdLoader.Builder(template.getContext(), CartoonConfig.Companion.getNativeID())
                        .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                            @Override
                            public void onNativeAdLoaded(NativeAd nativeAd) {
                                template.setVisibility(View.VISIBLE);
                                if (template != null) {

                                    template.setNativeAd(nativeAd);
                                }

                            }
                        })
                        .build();
                // The template stays hidden from the request until onNativeAdLoaded shows it, so a
                // recycled row does not show the previous ad while the new one loads.
                template.setVisibility(View.GONE);
                adLoader.loadAd(new AdRequest.Builder().build());


        }

        }


    public CartoonBean getPostionData(int postion) {
        return mData.get(postion);
    }

    @Override
    public void setNewData(List<CartoonBean> list) {
        // A null list is ignored and the current rows stay as they are.
        if (list == null) {
            return;
        }
        List<CartoonBean> data = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            data.add(list.get(i));
            // an ad placeholder follows every ninth item
            if ((i + 1) % 9 == 0) {
                // For 20 comics the loop yields 22 rows, with placeholders at positions 9 and 19;
                // a list shorter than nine gets none.
                CartoonBean cartoonBean=new CartoonBean("0000");
                cartoonBean.setType(1);
                data.add(cartoonBean);

            }
        }
        super.setNewData(data);
    }
}
