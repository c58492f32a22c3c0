/*
 * Checks that the module's version description contains an underscore followed by its API version.
 */
package com.baidu.mapapi;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VersionInfoTest {

    @Test
    public void descriptionCarriesTheApiVersion() {
        assertTrue(VersionInfo.getVersionDesc().contains("_" + VersionInfo.getApiVersion()));
    }
}
