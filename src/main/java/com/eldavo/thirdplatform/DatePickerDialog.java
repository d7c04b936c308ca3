package com.eldavo.thirdplatform;

import android.app.Activity;
import android.widget.DatePicker;

/**
 * Shows the platform's date picker on a given date; the date the player sets goes to the script
 * side as onDatePickerResult (the month counted from 0, as Android counts it).
 */
public class DatePickerDialog {
    public static void open(final Activity activity, final int year, final int month, final int day) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new android.app.DatePickerDialog(activity, new android.app.DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int pickedYear, int pickedMonth, int pickedDay) {
                        String script = String.format("cc.director.emit('onDatePickerResult', %d, %d, %d);",
                                pickedYear, pickedMonth, pickedDay);
                        ThirdPlatform.getInstance().safeRunScript(script);
                    }
                }, year, month, day).show();
            }
        });
    }
}
