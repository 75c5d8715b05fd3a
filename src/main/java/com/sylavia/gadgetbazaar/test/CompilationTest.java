/*
 * Constructs one ReferralInfo and reads LightPurple, discarding both; any change to that
 * constructor's six-argument signature breaks this file's build.
 */
package com.sylavia.gadgetbazaar.test;

import com.sylavia.gadgetbazaar.data.model.ReferralInfo;
import com.sylavia.gadgetbazaar.ui.theme.ColorKt;

public final class CompilationTest {
    public final void testImports() {
        new ReferralInfo("user_id", "test_id", "Test User", 200.0d, System.currentTimeMillis(), "pending");
        ColorKt.getLightPurple();
    }
}
