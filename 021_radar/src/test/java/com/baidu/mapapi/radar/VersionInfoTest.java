/*
 * Checks that the radar module's kit name ends with "_v" followed by its API version.
 */
package com.baidu.mapapi.radar;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VersionInfoTest {

    @Test
    public void kitNameEndsWithTheApiVersion() {
        assertTrue(VersionInfo.getKitName().endsWith("_v" + VersionInfo.getApiVersion()));
    }
}
