/*
 * Robolectric tests checking that every generated R constant resolves to the app resource of the
 * same type and name, and that the manifest's label, icon, theme and splash-screen background use
 * those same ids.
 */
package mg.nyherinnyboky.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
  @Test
  public void everyIdNamesTheAppsResourceOfItsTypeAndName() throws Exception {
    Resources resources = RuntimeEnvironment.getApplication().getResources();
    // Each nested class of R holds one resource type, so its simple name must match the type name
    // the resources report.
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        String name = resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id);
        // Dotted resource names appear with underscores in R fields, e.g. style
        // Theme.App.SplashScreen becomes Theme_App_SplashScreen.
        assertEquals(type.getSimpleName() + "/" + field.getName(), name.replace('.', '_'));
      }
    }
  }

  @Test
  public void appStartsFromItsManifestWithRsIds() {
    Application app = RuntimeEnvironment.getApplication();
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals(R.string.app_name, info.labelRes);
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);

    Resources.Theme splash = app.getResources().newTheme();
    splash.applyStyle(R.style.Theme_App_SplashScreen, true);
    TypedValue background = new TypedValue();
    // Passing true follows references, so resourceId is the final drawable rather than an
    // intermediate attribute.
    assertTrue(splash.resolveAttribute(android.R.attr.windowBackground, background, true));
    assertEquals(R.drawable.splashscreen, background.resourceId);
    assertTrue(app.getDrawable(background.resourceId) instanceof LayerDrawable);
  }
}
