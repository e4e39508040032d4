package com.melvitra.support.application;

// Stand-in for the maker's support library (com.melvitra.support, not served): the base activity
// that keeps the application's navigator pointed at the activity in front.

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class CoreActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Set before super.onCreate, so restored fragments and the subclass already find it.
    ((CoreApplication) getApplication()).navigator().setActivity(this);
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onResume() {
    super.onResume();
    ((CoreApplication) getApplication()).navigator().setActivity(this);
  }
}
