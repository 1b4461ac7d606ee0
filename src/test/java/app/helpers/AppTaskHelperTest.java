package app.helpers;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.util.AppManager;

import com.renbefen.punjsurah.datautils.DataBaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTaskHelperTest {

    @Before
    public void freshProcess() {
        // Both singletons live for the whole process; each test starts as a new launch does.
        AppManager.instance = null;
        AppManager.dbHelper = null;
        AppTaskHelper.instance = null;
    }

    @Test
    public void savedIntAndBooleanAreReadBackFromTheInstalledDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        // As SplashActivity: install the database from the assets, then hand a helper to AppManager.
        try (DataBaseHelper installer = new DataBaseHelper(context)) {
            installer.createDatabase();
        }
        AppManager.init(new DataBaseHelper(context));
        AppTaskHelper config = AppTaskHelper.getInstance();

        config.saveInt(4, "active_surah");
        config.saveBoolean("night_mode", true);

        // The installed rows hold 1 and false, and the defaults given here differ from the saved values.
        assertEquals(4, config.getIntConfig("active_surah", 1));
        assertEquals(Boolean.TRUE, config.getBooleanConfig("night_mode", false));
    }
}
