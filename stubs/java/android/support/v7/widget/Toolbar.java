package android.support.v7.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for appcompat's Toolbar (not served): the framework's Toolbar, which also keeps the
 * views that show its title and subtitle in mTitleTextView and mSubtitleTextView.
 */
public class Toolbar extends android.widget.Toolbar {
    private TextView mTitleTextView;
    private TextView mSubtitleTextView;

    /**
     * Only this constructor here; appcompat's Toolbar also has others.
     */
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        mTitleTextView = findTextView(title);
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        super.setSubtitle(subtitle);
        mSubtitleTextView = findTextView(subtitle);
    }

    private TextView findTextView(CharSequence text) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TextView && TextUtils.equals(((TextView) getChildAt(i)).getText(), text)) {
                return (TextView) getChildAt(i);
            }
        }
        return null;
    }
}
