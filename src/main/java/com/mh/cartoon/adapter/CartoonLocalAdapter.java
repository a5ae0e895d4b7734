/*
 * Binds cached comics to rows of item_local, showing title, cover image and the stored count in
 * two text fields. The isEdit flag switches every row between the resume block and a checkbox
 * image, and each item's own check state picks the checkbox drawable. Changing the flag alone does
 * not redraw rows already on screen; they pick it up on their next bind.
 */
package com.mh.cartoon.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mh.cartoon.R;
import com.mh.cartoon.bean.CartoonLocal;

public class CartoonLocalAdapter extends BaseQuickAdapter<CartoonLocal, BaseViewHolder> {
    boolean isEdit = false;


    public CartoonLocalAdapter(int layoutResId) {
        super(R.layout.item_local);
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CartoonLocal cartoonBean) {
        baseViewHolder.setText(R.id.titleTv, cartoonBean.getTitle());
        SimpleDraweeView draweeView = baseViewHolder.getView(R.id.pic);
        draweeView.setImageURI(Uri.parse(cartoonBean.getCover()));
        baseViewHolder.setText(R.id.lookTv, "续看" + cartoonBean.getCount() + "话");
        baseViewHolder.setText(R.id.introTv,"已成功缓存"+cartoonBean.getCount()+"个章节");
        View view= baseViewHolder.getView(R.id.xukanLL);
        ImageView imageView=baseViewHolder.getView(R.id.mCheckBox);
        // Both branches set both views because a recycled holder keeps the visibility it had for
        // its previous item.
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
