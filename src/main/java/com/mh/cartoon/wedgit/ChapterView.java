/*
 * Draws the three looks of a chapter button from two flags: download, set by setDownload, and the
 * view's selected state. Each setter calls refresh, so the look always matches the latest state.
 */
package com.mh.cartoon.wedgit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.mh.cartoon.R;

/**
 * A chapter button. A plain chapter has dark text on a light background; the last-read chapter
 * (setDownload) has bold text in selected_color; a chosen chapter (setSelected) is filled with
 * selected_color and has white text.
 */
public class ChapterView extends AppCompatTextView {
    private int selectedColor;
    private boolean download;

    public ChapterView(Context context) {
        this(context, null);
    }

    public ChapterView(Context context, AttributeSet attrs) {
        // Without a style argument, the view uses the theme's usual text view style.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ChapterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ChapterView);
        // The selected_color XML attribute sets the accent colour; if it is absent,
        // base_color_orange is used.
        selectedColor = a.getColor(R.styleable.ChapterView_selected_color,
                ContextCompat.getColor(context, R.color.base_color_orange));
        a.recycle();
        // Refreshing at construction gives a new view the plain look, because download starts
        // false.
        refresh();
    }

    public void setDownload(boolean download) {
        this.download = download;
        refresh();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        refresh();
    }

    /**
     * Selection decides the colours first. The bold weight depends only on download, so a chosen
     * last-read chapter shows bold white text on selectedColor.
     */
    private void refresh() {
        if (isSelected()) {
            setBackgroundColor(selectedColor);
            setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.light_gray));
            setTextColor(download ? selectedColor : ContextCompat.getColor(getContext(), R.color.text_color));
        }
        // A null typeface keeps the current family and changes only its weight.
        setTypeface(null, download ? Typeface.BOLD : Typeface.NORMAL);
    }
}
