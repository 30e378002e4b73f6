/*
 * Drives SdkActivity under Robolectric. The layout must show a TextView and a button labelled
 * Login. Clicking the button must start another app's login activity or, when nothing resolves
 * that intent, leave the screen open.
 */
package cn.selnedor.get;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.fanghe.scan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkActivityTest {

    @Test
    public void showsTextAndLoginButton() {
        SdkActivity activity = Robolectric.buildActivity(SdkActivity.class).setup().get();
        assertTrue(activity.findViewById(R.id.tv) instanceof TextView);
        Button button = activity.findViewById(R.id.login);
        assertEquals("Login", button.getText().toString());
    }

    @Test
    public void clickOpensTheOtherAppsLogin() {
        SdkActivity activity = Robolectric.buildActivity(SdkActivity.class).setup().get();
        activity.findViewById(R.id.login).performClick();
        // The intent is read back from the shadow's record of started activities, not launched.
        // Its data string carries the target class name as well.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("cn.gz3create.moregit", started.getComponent().getPackageName());
        assertEquals("cn.gz3create.moregit.ui.activity.user.LoginActivity", started.getComponent().getClassName());
        assertEquals("cn.gz3create.moregit.ui.activity.user.LoginActivity", started.getDataString());
    }

    @Test
    public void clickWithoutTheOtherAppKeepsTheScreen() {
        // With activity checking on, Robolectric's startActivity throws ActivityNotFoundException
        // for an intent that no activity resolves. This test therefore shows that SdkActivity
        // handles the failure and does not finish.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        SdkActivity activity = Robolectric.buildActivity(SdkActivity.class).setup().get();
        activity.findViewById(R.id.login).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
