/*
 * Binds saved comics to item_collect rows: title, cover, an update line and an intro line chosen
 * from the comic's fields. As in the cached-list adapter, the isEdit flag swaps the resume block
 * for a checkbox image whose drawable follows the item's check state, and rows show a new flag
 * only when rebound.
 */
package com.mh.cartoon.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mh.cartoon.R;
import com.mh.cartoon.bean.CartoonBean;

public class CollectAdapter extends BaseQuickAdapter<CartoonBean, BaseViewHolder> {
    boolean isEdit = false;


    public CollectAdapter(int layoutResId) {
        super(R.layout.item_collect);
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CartoonBean cartoonBean) {
        baseViewHolder.setText(R.id.titleTv, cartoonBean.getTitle());
        SimpleDraweeView draweeView = baseViewHolder.getView(R.id.pic);
        draweeView.setImageURI(Uri.parse(cartoonBean.getCover()));
        // The latest-chapter text wins when non-empty; otherwise the update field fills the same
        // view, so the view is written on every bind and never keeps a recycled value.
        if (!TextUtils.isEmpty(cartoonBean.getLast())) {
           baseViewHolder.setText(R.id.updateTv, cartoonBean.getLast());
        } else {
           baseViewHolder.setText(R.id.updateTv, cartoonBean.getUpdate());
        }
        // Only a null history title shows the author; an empty but non-null one still takes the
        // last-viewed branch with nothing after the label.
        if(cartoonBean.getHistoryTitle()==null){
            baseViewHolder. setText(R.id.introTv, "作者：" + cartoonBean.getAuthor());
        }else {
            baseViewHolder. setText(R.id.introTv, "上次观看到：" + cartoonBean.getHistoryTitle());
        }
        View view= baseViewHolder.getView(R.id.xukanLL);
        ImageView imageView=baseViewHolder.getView(R.id.mCheckBox);
        if (isEdit) {
            view.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
        }
        if (cartoonBean.isCheck()) {
            imageView.setImageResource(R.drawable.ic_cb_s);
        } else {
            imageView.setImageResource(R.drawable.ic_cb_n);
        }
    }
}
