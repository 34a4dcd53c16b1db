// Small replacement for the outside library com.mukesh:otpview (OTP input view), which no package
// registry serves. Only the calls the app makes.
package com.mukesh;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.ralrobex.highcourtmvvm.R;

/**
 * An edit field for a one-time password: at most OtpItemCount characters (6 by default). The
 * completion listener hears the OTP each time the last digit is entered.
 */
public class OtpView extends AppCompatEditText {
    private static final int DEFAULT_ITEM_COUNT = 6;

    private int itemCount = DEFAULT_ITEM_COUNT;
    private OnOtpCompletionListener onOtpCompletionListener;

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OtpView);
        try {
            itemCount = a.getInt(R.styleable.OtpView_OtpItemCount, DEFAULT_ITEM_COUNT);
        } finally {
            a.recycle();
        }
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(itemCount)});
    }

    public void setOtpCompletionListener(OnOtpCompletionListener otpCompletionListener) {
        this.onOtpCompletionListener = otpCompletionListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also called from the superclass constructor, before the listener can be set.
        if (onOtpCompletionListener != null && text != null && lengthAfter > 0
                && text.length() == itemCount) {
            onOtpCompletionListener.onOtpCompleted(text.toString());
        }
    }
}
