/*
 * Builds a plain Dialog rather than an AlertDialog. The title feature is removed, the subclass's
 * view becomes the whole content, and the window gets a white background. The width is 85% of the
 * screen and the height wraps the content; a 1080 px wide display gives (int)(1080 * 0.85) = 918
 * px.
 */
package com.cydania.souvenirhouse.widget.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * DialogFragment whose whole content is the view the subclass builds in onCreateDialogView, shown
 * without a title at 85% of the screen width.
 */
public abstract class AbstractCustomDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        // requestWindowFeature has to come before setContentView, or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(onCreateDialogView());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            // The window size is set after the content, so the layout's own root width does not
            // decide it.
            window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    public abstract View onCreateDialogView();
}
