/*
 * Checks Converter.WGStoGCJ on input in millionths of a degree: inside China the point shifts a
 * little, outside it comes back unchanged, and an out-of-range latitude gives null.
 */
package com.baidu.mapapi.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;

public class ConverterTest {

    @Test
    public void chinaIsOffsetOutsideUnchangedOutOfRangeNull() {
        // Tiananmen: GCJ-02 lies about 0.0014 degrees north and 0.0062 degrees east of WGS-84.
        LatLng beijing = Converter.WGStoGCJ(39908692, 116397477);
        assertEquals(39.908692 + 0.00140, beijing.latitude, 0.0002);
        assertEquals(116.397477 + 0.00624, beijing.longitude, 0.0002);

        LatLng paris = Converter.WGStoGCJ(48858370, 2294481);
        assertEquals(48.858370, paris.latitude, 1e-9);
        assertEquals(2.294481, paris.longitude, 1e-9);

        // 91000000 is 91 degrees, beyond the north pole.
        assertNull(Converter.WGStoGCJ(91000000, 116397477));
    }
}
