package com.baidu.mapapi.http.wrapper;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs a request: the MD5 hex of its query pairs, sorted by key and joined as k=v&k=v.
 */
public class SignUtils {

    /**
     * Covers every query pair of params but sign, plus phoneInfo. With encodeValues the values are
     * URL-encoded in the signed text, as they are on the wire.
     */
    public static String signParams(Object params, Map<String, String> phoneInfo, boolean encodeValues)
            throws Exception {
        Map<String, String> sorted = new TreeMap<>(HttpManager.queryPairs(params));
        if (phoneInfo != null) {
            sorted.putAll(phoneInfo);
        }
        sorted.remove("sign");
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> pair : sorted.entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            String value = encodeValues ? URLEncoder.encode(pair.getValue(), "UTF-8") : pair.getValue();
            text.append(pair.getKey()).append('=').append(value);
        }
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
