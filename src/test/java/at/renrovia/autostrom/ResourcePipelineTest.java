package at.renrovia.autostrom;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;

import at.renrovia.autostrom.databinding.IncludeOfflineBannerBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcePipelineTest {

  @Test
  public void bindingInflatesItsLayoutWithTheLibraryTheme() {
    ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
    IncludeOfflineBannerBinding binding = IncludeOfflineBannerBinding.inflate(LayoutInflater.from(context));
    assertEquals(context.getString(R.string.offline_banner_text), binding.outOfflineBannerText.getText().toString());
  }
}
