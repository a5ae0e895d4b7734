/*
 * Fills one search-result row per CartoonBean with title, author, intro and an update line, and
 * loads a cover image with Fresco from the cover URL.
 */
package com.mh.cartoon.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mh.cartoon.R;
import com.mh.cartoon.bean.CartoonBean;

public class SearchAdapter extends BaseQuickAdapter<CartoonBean, BaseViewHolder> {

    public SearchAdapter(int layoutResId) {
        super(R.layout.item_searchlayout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CartoonBean cartoonBean) {
        baseViewHolder.setText(R.id.titleTv, cartoonBean.getTitle());
        baseViewHolder.setText(R.id.authorTv, cartoonBean.getAuthor());
        baseViewHolder.setText(R.id.introTv, cartoonBean.getIntro());
        // The intro view is hidden when the text is null or empty, so rows without one collapse
        // instead of leaving a blank line.
        if (!TextUtils.isEmpty(cartoonBean.getIntro())) {
            baseViewHolder.getView(R.id.introTv).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.introTv, cartoonBean.getIntro());
        } else {
            baseViewHolder.getView(R.id.introTv).setVisibility(View.GONE);
        }
        // Prefers last over update for the update line. update is shown only when last is null or
        // empty.
        if (!TextUtils.isEmpty(cartoonBean.getLast())) {
            baseViewHolder.setText(R.id.updateTv, cartoonBean.getLast());
        } else {
            baseViewHolder.setText(R.id.updateTv, cartoonBean.getUpdate());
        }
        SimpleDraweeView pic = baseViewHolder.getView(R.id.pic);
        pic.setImageURI(Uri.parse(cartoonBean.getCover()));

    }
}
