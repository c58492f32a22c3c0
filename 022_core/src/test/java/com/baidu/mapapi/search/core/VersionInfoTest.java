/*
 * Checks that the kit name ends with "_v" plus the version that getKitName builds it from.
 */
package com.baidu.mapapi.search.core;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VersionInfoTest {

    @Test
    public void nameIsBuiltFromTheVersion() {
        assertTrue(VersionInfo.getKitName().endsWith("_v" + VersionInfo.getApiVersion()));
    }
}
