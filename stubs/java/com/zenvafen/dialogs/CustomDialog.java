// Stand-in for the maker's dialogs library (com.zenvafen.dialogs.CustomDialog): a dialog with title, icon,
// message, optional text input, positive/negative buttons and a native-ad slot; it reports the pressed
// button and, for an input dialog, the typed value.
package com.zenvafen.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.sellevex.mediacion.core.LoadingAdListener;
import com.sellevex.mediacion.core.NativeAdDelegate;

public class CustomDialog extends DialogFragment {

    public static final String TAG = "CustomDialog";

    public enum CustomDialogButton {
        POSITIVE,
        NEGATIVE
    }

    public interface OnCustomDialogButtonClickListener {
        void onDialogButtonClick(CustomDialogButton customDialogButton);
    }

    public interface OnCustomDialogInputValueListener {
        void onInputValue(CustomDialogButton customDialogButton, String inputValue);
    }

    public interface ProvideNativeAdDelegateListener {
        NativeAdDelegate onGetNativeAdDelegate(RelativeLayout banner);
    }

    private Builder builder;
    private OnCustomDialogButtonClickListener buttonListener;
    private OnCustomDialogInputValueListener inputValueListener;
    private EditText input;
    private NativeAdDelegate nativeAdDelegate;

    public CustomDialog setButtonListener(OnCustomDialogButtonClickListener listener) {
        this.buttonListener = listener;
        return this;
    }

    public CustomDialog setInputValueListener(OnCustomDialogInputValueListener listener) {
        this.inputValueListener = listener;
        return this;
    }

    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog the system restores has lost its texts and listeners: it closes.
        if (builder == null) dismissAllowingStateLoss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        if (builder == null) return new Dialog(context);
        setCancelable(builder.cancelable);

        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        if (builder.titleRes != 0) dialog.setTitle(builder.titleRes);
        if (builder.titleIconRes != 0) dialog.setIcon(builder.titleIconRes);
        if (builder.messageRes != 0) dialog.setMessage(builder.messageRes);
        if (builder.message != null) dialog.setMessage(builder.message);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, 0, padding, 0);
        if (builder.inputHintRes != 0 || builder.inputHint != null) {
            input = new EditText(context);
            input.setId(android.R.id.input);
            input.setSingleLine(true);
            input.setHint(builder.inputHintRes != 0 ? context.getString(builder.inputHintRes) : builder.inputHint);
            content.addView(input);
        }
        if (builder.nativeAdDelegateProvider != null && builder.showAd) {
            RelativeLayout adSlot = new RelativeLayout(context);
            content.addView(adSlot);
            nativeAdDelegate = builder.nativeAdDelegateProvider.onGetNativeAdDelegate(adSlot);
            loadAd(context);
        }
        dialog.setView(content);

        if (builder.positiveRes != 0) {
            dialog.setPositiveButton(builder.positiveRes, (d, which) -> onButton(CustomDialogButton.POSITIVE));
        }
        if (builder.negativeRes != 0) {
            dialog.setNegativeButton(builder.negativeRes, (d, which) -> onButton(CustomDialogButton.NEGATIVE));
        }
        return dialog.create();
    }

    private void loadAd(Context context) {
        if (nativeAdDelegate == null) return;
        nativeAdDelegate.onCreate(context);
        nativeAdDelegate.loadAd(new LoadingAdListener<NativeAdDelegate>() {
            @Override
            public void onAdLoaded(NativeAdDelegate delegate) {
            }

            @Override
            public void onAdLoadFailed(NativeAdDelegate delegate, AdLoadError adLoadError) {
            }
        });
    }

    /** An input dialog hands its value on OK to the input listener; every other press goes to the button listener. */
    private void onButton(CustomDialogButton button) {
        if (button == CustomDialogButton.POSITIVE && input != null && inputValueListener != null) {
            inputValueListener.onInputValue(button, input.getText().toString());
        } else if (buttonListener != null) {
            buttonListener.onDialogButtonClick(button);
        }
    }

    @Override
    public void onDestroy() {
        if (nativeAdDelegate != null) nativeAdDelegate.onDestroy();
        super.onDestroy();
    }

    public static class Builder {
        private final DialogStyle style;
        private int titleRes;
        private int titleIconRes;
        private int messageRes;
        private CharSequence message;
        private int inputHintRes;
        private String inputHint;
        private int positiveRes;
        private int negativeRes;
        private boolean cancelable = true;
        private boolean showAd = true;
        private ProvideNativeAdDelegateListener nativeAdDelegateProvider;

        public Builder(DialogStyle style) {
            this.style = style;
        }

        public Builder title(int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public Builder titleIconRes(int titleIconRes) {
            this.titleIconRes = titleIconRes;
            return this;
        }

        public Builder message(int messageRes) {
            this.messageRes = messageRes;
            this.message = null;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            this.messageRes = 0;
            return this;
        }

        public Builder inputHint(int inputHintRes) {
            this.inputHintRes = inputHintRes;
            return this;
        }

        public Builder inputHint(String inputHint) {
            this.inputHint = TextUtils.isEmpty(inputHint) ? "" : inputHint;
            return this;
        }

        public Builder positive(int positiveRes) {
            this.positiveRes = positiveRes;
            return this;
        }

        public Builder negative(int negativeRes) {
            this.negativeRes = negativeRes;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder showAd(boolean showAd) {
            this.showAd = showAd;
            return this;
        }

        public Builder nativeAdDelegateProvider(ProvideNativeAdDelegateListener provider) {
            this.nativeAdDelegateProvider = provider;
            return this;
        }

        public CustomDialog build(Context context) {
            CustomDialog dialog = new CustomDialog();
            dialog.builder = this;
            return dialog;
        }
    }
}
