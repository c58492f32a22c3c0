package com.baidu.mapapi.search.core;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class jTest {

    @Test
    public void nameIsBuiltFromTheVersion() {
        assertTrue(j.b().endsWith("_v" + j.a()));
    }
}
