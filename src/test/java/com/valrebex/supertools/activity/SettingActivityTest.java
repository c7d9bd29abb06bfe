/*
 * Robolectric test for SettingActivity: its two rows start PreviewActivity and ContactUsActivity,
 * and the top bar's left text finishes both the settings screen and the preview screen.
 */
package com.valrebex.supertools.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.valrebex.supertools.R;
import com.valrebex.supertools.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.resetPrefs();
    }

    /** Job 10: the rows open the preview and the contact screens; back closes them. */
    @Test
    public void rowsOpenPreviewAndContact() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The preview row reuses the id activity_main_text_tail from the main layout.
        settings.findViewById(R.id.activity_main_text_tail).performClick();
        assertEquals(PreviewActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.activity_setting_contact).performClick();
        assertEquals(ContactUsActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // The preview is built on its own, with no Intent from settings, so it must start without
        // any extras.
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        preview.findViewById(R.id.view_top_bar_left_text).performClick();
        assertTrue(preview.isFinishing());
        settings.findViewById(R.id.view_top_bar_left_text).performClick();
        assertTrue(settings.isFinishing());
    }
}
