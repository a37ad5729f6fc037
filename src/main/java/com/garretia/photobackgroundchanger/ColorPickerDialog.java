/*
 * Shows a color picker inside an alert dialog, starting from a given color, and reports the picked
 * color to a callback only when OK is pressed. Both buttons share one click listener: OK reads the
 * picker's current color and passes it on, while cancel just dismisses without calling back.
 */
package com.garretia.photobackgroundchanger;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.widget.RelativeLayout;

public class ColorPickerDialog extends AlertDialog {

    /**
     * Invoked on each OK press with the picker's color at that moment.
     */
    private final OnColorSelectedListener onColorSelectedListener;

    private MultiColorPicker colorPickerView;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ColorPickerDialog(Context context, int initialColor, OnColorSelectedListener onColorSelectedListener) {
        super(context);
        this.onColorSelectedListener = onColorSelectedListener;

        RelativeLayout mainLayout = new RelativeLayout(context);
        ActionBar.LayoutParams mainLayoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT);

        colorPickerView = new MultiColorPicker(context);
        colorPickerView.setColor(initialColor);
        mainLayout.addView(colorPickerView, mainLayoutParams);

        // Java runs field initializers after super() returns and before the constructor body, so
        // the listener passed here is already assigned.
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), onClickListener);
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), onClickListener);
        setView(mainLayout);
    }

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    private DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
        private Dialog alertDialog;

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Any button other than OK or cancel matches no case and does nothing.
            switch (which) {
                case Dialog.BUTTON_POSITIVE:
                    int selectedColor = colorPickerView.getColor();
                    onColorSelectedListener.onColorSelected(selectedColor);
                    dialog.dismiss();
                    break;

                case Dialog.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    break;
            }
        }
    };

}
