/*
 * Empty placeholder class that declares no fields, constructors or methods.
 */
package com.baidu.mapapi.search.core;

public class SearchUtils {

}
