/*
 * Shows the thank-you layout and passes its two taps, go premium and continue, to the host
 * activity through OnClickedFragmentThankYouListener. The host becomes the listener in onAttach
 * and is released in onDetach, so taps after detaching are ignored.
 */
package com.zallario.file.converter.thank;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallario.file.converter.R;

public class FragmentThankYou extends Fragment {

    public static final String TAG = "FRAGMENT_THANK_YOU";

    /**
     * Null before onAttach and after onDetach; both click handlers check it for that reason.
     */
    OnClickedFragmentThankYouListener listener;

    @BindView(R.id.go_premium_button)
    Button goPremiumButton;

    @BindView(R.id.continue_text_view)
    TextView continueTextView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_thank_you, container, false);
        ButterKnife.bind(this, view);

        // Consumes every touch on the root view so that touches do not reach views under the
        // fragment.
        view.setOnTouchListener((v, event) -> true);

        goPremiumButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickedGoPremium();
            }
        });

        continueTextView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClosedFragmentThankYou();
            }
        });

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; any other host makes this cast throw
        // ClassCastException.
        listener = (OnClickedFragmentThankYouListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Implemented by the host activity; onClickedGoPremium is for the premium button and
     * onClosedFragmentThankYou for the continue text.
     */
    public interface OnClickedFragmentThankYouListener {
        void onClickedGoPremium();
        void onClosedFragmentThankYou();
    }

}
