/*
 * Checks the bike navigation, walk navigation and map platform version classes. Each must report a
 * kit name that ends in "_v" followed by that same class's API version.
 */
package com.baidu.mapapi.bikenavi;

import static org.junit.Assert.assertTrue;

import com.baidu.mapapi.walknavi.WalkNaviVersionInfo;

import org.junit.Test;

public class BikeNaviVersionInfoTest {

    @Test
    public void kitNameEndsWithTheApiVersion() {
        assertTrue(BikeNaviVersionInfo.getKitName().endsWith("_v" + BikeNaviVersionInfo.getApiVersion()));
        assertTrue(WalkNaviVersionInfo.getKitName().endsWith("_v" + WalkNaviVersionInfo.getApiVersion()));
        assertTrue(com.baidu.mapsdkplatform.comapi.map.VersionInfo.getKitName().endsWith("_v" + com.baidu.mapsdkplatform.comapi.map.VersionInfo.getApiVersion()));
    }
}
