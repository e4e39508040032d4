/*
 * Finds every generated view binding class of this package on the test classpath and inflates each
 * under the app theme, so that a layout which fails to inflate, or leaves a bound view null, is
 * reported. Failures are collected across all bindings and compared with an empty list at the end,
 * so one run names every broken layout rather than the first. A second test inflates the main
 * screen's binding and checks its bottom navigation.
 */
package at.renrovia.autostrom.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * The layouts and menus the code relies on. A plain Application keeps the
 * app's own start out of these checks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

  /**
   * The app theme is needed so that theme attributes used in the layouts can resolve.
   */
  private final Context context =
      new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Autostrom);

  @Test
  public void everyBindingInflatesAndBindsItsLayoutUnderTheAppTheme() throws Exception {
    Set<String> bindings = compiledBindings();
    // Guards against a classpath where no class folder is found, which would let the loop pass
    // without checking anything.
    assertFalse(bindings.isEmpty());
    LayoutInflater inflater = LayoutInflater.from(context);
    List<String> failures = new ArrayList<>();
    for (String name : bindings) {
      Class<?> type = Class.forName(getClass().getPackage().getName() + "." + name);
      try {
        ViewBinding binding;
        // Each binding gets its own parent, which a merge layout needs to inflate into.
        FrameLayout parent = new FrameLayout(context);
        try {
          binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
              .invoke(null, inflater, parent, false);
        } catch (NoSuchMethodException mergeLayout) {
          // a <merge> layout inflates into its parent
          binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
              .invoke(null, inflater, parent);
        }
        // Public instance fields are what the binding bound; a null one means an element the
        // binding expects was not found in the inflated layout.
        for (Field field : type.getFields()) {
          if (!Modifier.isStatic(field.getModifiers()) && field.get(binding) == null) {
            failures.add(name + "." + field.getName() + " is null");
          }
        }
      } catch (InvocationTargetException e) {
        // Reflection wraps errors thrown during inflation; the cause carries the real one.
        failures.add(name + ": " + e.getCause());
      }
    }
    assertEquals(Collections.emptyList(), failures);
  }

  @Test
  public void mainNavigationStartsOnTheChargeTab() {
    ActivityMainBinding binding = ActivityMainBinding.inflate(LayoutInflater.from(context));
    assertEquals(R.id.action_charge, binding.navigation.getSelectedItemId());
    // The menu must hold five items, with the charge tab selected at the start.
    assertEquals(5, binding.navigation.getMenu().size());
  }

  /** The binding classes that the build compiled (classes dir of this package). */
  private Set<String> compiledBindings() throws Exception {
    Set<String> names = new TreeSet<>();
    // One URL comes back per classpath entry that holds this package; only folders on disk
    // ("file") can be listed, so entries inside jars are skipped.
    for (URL url : Collections.list(getClass().getClassLoader().getResources("at/renrovia/autostrom/databinding"))) {
      if (!"file".equals(url.getProtocol())) {
        continue;
      }
      for (String file : new File(url.toURI()).list()) {
        // "$" marks nested classes, and the suffix keeps non-binding classes out; for example
        // "ActivityMainBinding.class" becomes "ActivityMainBinding".
        if (file.endsWith("Binding.class") && !file.contains("$")) {
          names.add(file.substring(0, file.length() - ".class".length()));
        }
      }
    }
    return names;
  }
}
