/*
 * Extends the library UiNavigator with result-based activity flow, back handling, date and time
 * pickers, file opening and popping the fragment back stack. RenroviaNavigator implements all of
 * these against a single current activity.
 */
package at.renrovia.autostrom.application;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melvitra.support.application.navigation.UiNavigator;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.io.File;

public interface RenroviaUiNavigator extends UiNavigator {
  void startActivityForResult(Class<?> clazz, Bundle extras, int requestCode);

  void setActivityResult(int resultCode, Bundle data);

  void backPressed();

  AppCompatActivity getActivity();

  void showTimePicker(TimePickerDialog timePickerDialog);

  void showDatePicker(DatePickerDialog datePickerDialog);

  void openFile(File file, String mimeType);

  void popBackStack();
}
