/*
 * Shows one of three full-window promotional dialogs, chosen by an integer index stored in the
 * fragment arguments by newInstance. onCreateView inflates the layout for that index, and
 * onViewCreated wires the same index's download button to open a store page and its close icon to
 * dismiss. checkSizeWindow makes the window background transparent and sizes it to a fraction of
 * the screen. It runs when the view is created and again on each resume, so the size is re-applied
 * after the dialog comes back.
 */
package com.zallario.file.converter.home.android;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.zallario.file.converter.R;
import com.zenvafen.helper.Helper;

public class AlertDialogApps extends DialogFragment {

    public AlertDialogApps() {
        // The style only applies to a dialog created after it is set.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppDialogTheme);
    }

    /**
     * index must be 0, 1 or 2. Any other value makes onCreateView return null, so no listeners are
     * wired.
     */
    public static AlertDialogApps newInstance(int index) {
        AlertDialogApps frag = new AlertDialogApps();
        Bundle args = new Bundle();
        // The key "anIntToSend" must match the reads in onCreateView and onViewCreated.
        args.putInt("anIntToSend", index);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The index must match the one onCreateView used, since the button and close ids looked up
        // below exist only in that index's layout.
        int index = getArguments().getInt("anIntToSend");
        if (index == 0) {
            Button downloadPdfApp = view.findViewById(R.id.download_pdfmanager);
            // Helper receives the hosting activity and the target app's package id; the dialog
            // stays open after the click.
            downloadPdfApp.setOnClickListener(v -> {
                Helper.showPlayStoreForApp(getActivity(), "com.zallario.pdf.manager.editor");
            });

            ImageView close = view.findViewById(R.id.close_pdf_manager_fragment);
            close.setOnClickListener(v -> dismiss());
        }
        if (index == 1) {
            Button downloadTranslatorApp = view.findViewById(R.id.download_camera_translator);
            downloadTranslatorApp.setOnClickListener(v -> {
                Helper.showPlayStoreForApp(getActivity(), "com.zenvafen.cameratranslator");
            });

            ImageView close = view.findViewById(R.id.close_document_translator_fragment);
            close.setOnClickListener(v -> dismiss());
        }
        if (index == 2) {
            Button downloadCamApp = view.findViewById(R.id.download_cam_scanner);
            downloadCamApp.setOnClickListener(v -> {
                Helper.showPlayStoreForApp(getActivity(), "com.zenvafen.scannerdocument");
            });

            ImageView close = view.findViewById(R.id.close_cam_scanner_fragment);
            close.setOnClickListener(v -> dismiss());
        }

        // Applies the window size again now that the content view is attached.
        checkSizeWindow();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkSizeWindow();
    }

    public void onCreate() {
        super.onResume();
        checkSizeWindow();
    }

    private void checkSizeWindow() {
        // A transparent window background lets only the inflated layout's own shape show around
        // its edges.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = getDialog().getWindow();
        Point size = new Point();
        Display display = window.getWindowManager().getDefaultDisplay();
        // getSize fills the point with the display width and height in pixels.
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        // Dialog takes 80% of the screen width and 90% of its height
        window.setLayout((int) (width * 0.8), (int) (height * 0.9));
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstance) {

        int index = getArguments().getInt("anIntToSend");

        View view = null;
        if (index == 0) {
            view = inflater.inflate(R.layout.alert_managepdf, null);
        }

        if (index == 1) {
            view = inflater.inflate(R.layout.alert_documenttranslator, null);

        }

        if (index == 2) {
            view = inflater.inflate(R.layout.alert_camscanner, null);

        }

        // Sizing runs here too, because the dialog already exists when the view is being created.
        checkSizeWindow();

        return view;
    }
}
