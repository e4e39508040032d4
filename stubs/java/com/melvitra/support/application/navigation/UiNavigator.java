package com.melvitra.support.application.navigation;

// Stand-in for the maker's support library (com.melvitra.support, not served): the navigation
// calls an app's navigator implements.

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

public interface UiNavigator {

  void setActivity(AppCompatActivity activity);

  void showFragment(Fragment newFragment, int containerViewId, boolean addToBackStack, boolean animate);

  void addFragment(Fragment newFragment, int containerViewId, boolean addToBackStack, boolean animate);

  void checkIsActivitySet();

  void startActivity(Class<?> clazz, Bundle extras);

  void finish();

  void showDialog(DialogFragment dialogFragment);

  void startIntent(Intent intent);

  void showCustomTab(String url);

  void gotoSettings();
}
