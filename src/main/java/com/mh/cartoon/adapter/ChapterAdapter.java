/*
 * Lists chapter titles as ChapterView buttons and flags the one whose title equals the last-viewed
 * title of the comic supplied through setCb.
 */
package com.mh.cartoon.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mh.cartoon.R;
import com.mh.cartoon.bean.CartoonBean;
import com.mh.cartoon.bean.ChapterBean;
import com.mh.cartoon.wedgit.ChapterView;

public class ChapterAdapter extends BaseQuickAdapter<ChapterBean, BaseViewHolder> {


    private CartoonBean dbBean;

    /**
     * Rows already bound keep their old flag until rebound, so a caller replacing the comic needs
     * to refresh the adapter.
     */
    public void setCb(CartoonBean cb) {
        this.dbBean = cb;
    }

    public ChapterAdapter(int layoutResId) {
        super(R.layout.tiem_detail_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChapterBean chapterBean) {
        baseViewHolder.setText(R.id.bt, chapterBean.getTitle());
        ChapterView textView = baseViewHolder.getView(R.id.bt);
        // With no comic set or an empty history title nothing is flagged; chapters sharing that
        // title would all be flagged.
        if (dbBean != null && !TextUtils.isEmpty(dbBean.getHistoryTitle()) && TextUtils.equals(dbBean.getHistoryTitle(), chapterBean.getTitle())) {
            textView.setDownload(true);
        } else {
            textView.setDownload(false);
        }
    }
}
